/*
 * Holds mutable geometry defaults; horizontalSpacing always reads back as no larger than x.
 */
package com.tallalix.dynamicisland.states

import kotlin.math.min

object Config {

    var debugable = false
    var x = 48
    var y = 23

    var width = 80
    var height = 80

    var radius = 96f

    var horizontalSpacing = 48
        get() {
            return min(field, x)
        }

}
