package com.tallalix.sc.clean.task.deepclean.appdataclean

import com.blankj.utilcode.util.d_2
import com.tallalix.sc.clean.task.model.BigFile

class AppCheckBean : BigFile() {

    /**
     * Nullable and unset by default, so readers must handle an entry whose appInfo was never
     * filled in.
     */
    var appInfo: d_2.a_2? = null
}
