/*
 * Keeps one shared current State, which AnimationManager replaces when its animation set ends.
 */
package com.tallalix.dynamicisland.states

object StateManager {

    var currentState: State = State()
        get() = field

}
