/*
 * Builds one 500 ms AnimatorSet that moves IslandRootView from the geometry in
 * StateManager.currentState to endState. The direction is fixed at construction: a growing or
 * equal width counts as opening. The set holds a reveal animator from IconShape. When opening, it
 * gets the start and end rects in that order. When closing, it gets them swapped with its last
 * flag true. An overshoot or anticipate-overshoot curve is chosen to match. When the set ends,
 * endState becomes the current state, so the next manager starts from it.
 */
package com.tallalix.dynamicisland.window

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.util.Property
import android.view.View
import com.tallalix.dynamicisland.graphics.IconShape
import com.tallalix.dynamicisland.states.State
import com.tallalix.dynamicisland.states.StateManager
import com.tallalix.dynamicisland.view.IslandRootView

class AnimationManager(
    private val islandRootView: IslandRootView,
    private val endState: State
) {
    companion object {
        /**
         * Sets scaleX and scaleY together and reads back scaleX, so one animator scales a view
         * uniformly.
         */
        val SCALE_PROPERTY: Property<View, Float> =
            object : Property<View, Float>(
                Float::class.java, "scale"
            ) {
                override fun get(view: View): Float {
                    return view.scaleX
                }

                override fun set(view: View, value: Float) {
                    view.scaleX = value
                    view.scaleY = value
                }
            }
    }

    /**
     * Read once at construction, so a manager built before an earlier set ends starts from that
     * earlier state.
     */
    private val startState: State = StateManager.currentState
    private val open: Boolean = startState.width <= endState.width

    /**
     * When closing, the values run from end to start.
     */
    private fun getAnimator(
        view: View,
        property: Property<View, Float>,
        start: Float, end: Float
    ): Animator {
        val animator: ObjectAnimator
        if (open) {
            animator = ObjectAnimator.ofFloat(view, property, start, end)
        } else {
            animator = ObjectAnimator.ofFloat(view, property, end, start)
        }
        return animator
    }

    private fun play(set: AnimatorSet, animator: Animator) {
        play(set, animator, animator.startDelay, set.duration)
    }

    private fun play(
        set: AnimatorSet,
        animator: Animator,
        delay: Long, duration: Long
    ) {
        animator.startDelay = delay
        animator.duration = duration
        set.play(animator)
    }

    /**
     * Each access builds a new set and attaches a new listener.
     */
    val animatorSet: AnimatorSet get() {
        val set = AnimatorSet()
        set.duration = 500

        val startRect = Rect(
            startState.x,
            startState.y,
            startState.x + startState.width,
            startState.y + startState.height
        )
        val endRect = Rect(
            endState.x,
            endState.y,
            endState.x + endState.width,
            endState.y + endState.height
        )
        val radius = endState.radius

        val revealAnimator: Animator
        if (open) {
            revealAnimator = IconShape.getShape().createRevealAnimator(
                islandRootView, startRect, endRect, radius, false
            )
        } else {
            revealAnimator = IconShape.getShape().createRevealAnimator(
                islandRootView, endRect, startRect, radius, true
            )
        }
        play(set, revealAnimator)

        if (open) {
            set.interpolator = TestOvershootInterpolator(0.8f)
        } else {
            set.interpolator = TestAnticipateOvershootInterpolator(0.8f)
        }

        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                StateManager.currentState = endState
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        return set
    }

}
