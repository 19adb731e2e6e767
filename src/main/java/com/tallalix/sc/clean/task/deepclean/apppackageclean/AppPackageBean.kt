/*
 * Extends BigFile so a file entry can also carry a RubbishEntity, which stays null until assigned.
 */
package com.tallalix.sc.clean.task.deepclean.apppackageclean

import com.tallalix.sc.clean.task.model.BigFile
import pelmelix.fg.module.cleanV2.RubbishEntity

class AppPackageBean : BigFile() {
    var entry: RubbishEntity? = null
}
