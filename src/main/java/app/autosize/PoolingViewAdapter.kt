/*
 * Configures AutoSize for each activity and supplies fixed integer codes. Before AutoSize adapts
 * an activity, onAdaptBefore writes the current screen size and a design size that depends on
 * orientation into the global AutoSizeConfig singleton, so every later adaptation shares those
 * values. The companion gives Java callers static helpers: one releases pooling-container
 * listeners on a view tree, one rounds an int up to a power of two, and one checks an array range.
 * The other overrides return fixed numbers or do nothing.
 */
package app.autosize

import android.app.Activity
import android.content.res.Configuration
import android.view.View

import androidx.customview.poolingcontainer.callPoolingContainerOnRelease

import codes.ExtraCodeProvider
import codes.TypeCodeProvider

import holder.LazyHolder

import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.utils.ScreenUtils

class PoolingViewAdapter : onAdaptListener, TypeCodeProvider, ExtraCodeProvider {
    companion object {
        /**
         * One LazyHolder shared by all instances, exposed as a static field so Java code can read
         * it as PoolingViewAdapter.helper.
         */
        @JvmField
        val helper = LazyHolder()

        // Releases the pooling-container listeners of the view and all its descendants, last registered first.
        @JvmStatic
        fun notifyDetached(viewGroup: View) {
            viewGroup.callPoolingContainerOnRelease()
        }

        // Smallest power of two not below x, capped at 2^30; 1 for non-positive input.
        @JvmStatic
        fun nextPowerOfTwo(x: Int): Int {
            // Non-positive input returns 1. Otherwise shl binds more loosely than minus, so the
            // shift count is 32 - numberOfLeadingZeros(x - 1). For x = 5, x - 1 = 4 has 29 leading
            // zeros, giving 1 shl 3 = 8. For x = 8, 7 also has 29, giving 8. For x = 1, 0 has 32
            // leading zeros, giving 1 shl 0 = 1.
            return if (x > 0) {
                // Anything above 2^30 would need 2^31, which is not a positive Int, so such input
                // stops at 2^30.
                if (x >= 1 shl 30) {
                    1 shl 30
                } else 1 shl 32 - Integer.numberOfLeadingZeros(x - 1)
            } else {
                1
            }
        }

        // True when offset/len is negative or the range runs past arrayLen.
        @JvmStatic
        fun isRangeInvalid(offset: Int, len: Int, arrayLen: Int): Boolean {
            val end = offset + len
            // OR-ing the four values sets the sign bit if any of them is negative. One comparison
            // therefore catches a negative offset or len, an offset + len that overflowed Int, and
            // an end past arrayLen. Example: offset 2, len 3, arrayLen 4 gives end 5 and arrayLen
            // - end = -1, so the result is true. Offset 4, len 0, arrayLen 4 gives 0 and is valid.
            return (offset or len or end or (arrayLen - end)).toLong() < 0
        }
    }


    /**
     * AutoSize calls this before adapting target. Everything is written into the AutoSizeConfig
     * singleton, so the values stay in force until the next call overwrites them.
     */
    override fun onAdaptBefore(target: Any, activity: Activity) {
        // Index 0 of the returned size is used as the width and index 1 as the height; the size is
        // fetched once per index.
        AutoSizeConfig.getInstance().setScreenWidth(ScreenUtils.getScreenSize(activity)[0])
        AutoSizeConfig.getInstance().setScreenHeight(ScreenUtils.getScreenSize(activity)[1])
        // Landscape swaps the two design numbers so the larger one follows the wider axis.
        // Portrait and every other orientation value take the else branch.
        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AutoSizeConfig.getInstance()
                .setDesignWidthInDp(770)
                .setDesignHeightInDp(360)
        } else {
            AutoSizeConfig.getInstance()
                .setDesignWidthInDp(360)
                .setDesignHeightInDp(770)
        }
    }

    /**
     * Nothing is undone after adaptation, so the values set in onAdaptBefore persist.
     */
    override fun onAdaptAfter(target: Any, activity: Activity) {

    }

    /**
     * The provider overrides from here on return fixed literals, and each numbered method returns
     * the number in its name. The three unnumbered ones return 0, and the Unit-returning ones have
     * empty bodies, so callers get the same result on every call.
     */
    override fun zeroConstant(): Int {
        return 0
    }
    override fun defaultConstant(): Int {
        return 0
    }
    override fun baseConstant(): Int {
        return 0
    }

    override fun noOp() {

    }
    override fun noAction() {

    }
    override fun doNothing() {

    }
    override fun constant27(): Int {
        return 27
    }

    override fun constant28(): Int {
        return 28
    }

    override fun constant15(): Int {
        return 15
    }

    override fun constant23(): Int {
        return 23
    }

    override fun constant5(): Int {
        return 5
    }

    override fun constant24(): Int {
        return 24
    }

    override fun constant8(): Int {
        return 8
    }

    override fun constant18(): Int {
        return 18
    }

    override fun constant34(): Int {
        return 34
    }

    override fun constant35(): Int {
        return 35
    }

    override fun constant9(): Int {
        return 9
    }

    override fun constant6(): Int {
        return 6
    }

    override fun constant31(): Int {
        return 31
    }

    override fun constant42(): Int {
        return 42
    }

    override fun skip() {

    }
    override fun constant17(): Int {
        return 17
    }

    override fun constant10(): Int {
        return 10
    }

    override fun constant41(): Int {
        return 41
    }

    override fun constant4(): Int {
        return 4
    }

    override fun constant37(): Int {
        return 37
    }

    override fun constant12(): Int {
        return 12
    }

    override fun constant26(): Int {
        return 26
    }

    override fun constant50(): Int {
        return 50
    }

    override fun constant16(): Int {
        return 16
    }

    override fun constant19(): Int {
        return 19
    }

    override fun constant14(): Int {
        return 14
    }

    override fun constant36(): Int {
        return 36
    }

    override fun constant45(): Int {
        return 45
    }

    override fun constant52(): Int {
        return 52
    }

    override fun constant47(): Int {
        return 47
    }

    override fun constant39(): Int {
        return 39
    }

    override fun constant11(): Int {
        return 11
    }

    override fun constant46(): Int {
        return 46
    }

    override fun constant21(): Int {
        return 21
    }

    override fun constant20(): Int {
        return 20
    }

    override fun constant29(): Int {
        return 29
    }

    override fun constant30(): Int {
        return 30
    }

    override fun constant48(): Int {
        return 48
    }

    override fun constant32(): Int {
        return 32
    }

    override fun constant49(): Int {
        return 49
    }

    override fun constant33(): Int {
        return 33
    }

    override fun constant38(): Int {
        return 38
    }

    override fun constant44(): Int {
        return 44
    }

    override fun constant40(): Int {
        return 40
    }

    override fun constant25(): Int {
        return 25
    }

    override fun constant13(): Int {
        return 13
    }

    override fun constant22(): Int {
        return 22
    }

    override fun constant7(): Int {
        return 7
    }

    override fun constant51(): Int {
        return 51
    }

    /**
     * The class is not abstract, so any member added to either provider interface needs a matching
     * override here.
     */
    override fun constant43(): Int {
        return 43
    }


}
