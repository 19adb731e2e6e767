/*
 * Extends BigFile so a file entry can also hold an installed app's details, null until set.
 */
package com.tallalix.sc.clean.task.deepclean.appdataclean

import com.blankj.utilcode.util.AppUtils
import com.tallalix.sc.clean.task.model.BigFile

class AppCheckBean : BigFile() {

    var appInfo: AppUtils.AppInfo? = null
}
