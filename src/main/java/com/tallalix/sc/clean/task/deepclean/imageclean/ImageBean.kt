/*
 * A Serializable holder for an image path, its size as a string, and a selection flag that starts
 * false.
 */
package com.tallalix.sc.clean.task.deepclean.imageclean

import java.io.Serializable

class ImageBean(path: String, strSize: String) : Serializable {
    var srcPath: String
    var strSize: String
    var isSelect = false

    init {
        srcPath = path
        this.strSize = strSize
    }
}
