package com.tallalix.dynamicisland.states

/**
 * 状态类
 */
data class State(
    var x: Int = Config.x,
    var y: Int = Config.y,
    var width: Int = Config.width,
    var height: Int = Config.height,
    var radius: Float = Config.radius,
    var horizontalSpacing: Int = Config.horizontalSpacing
)
