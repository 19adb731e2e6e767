/*
 * Keeps one island overlay on screen: a root window that draws content clipped to a rounded
 * rectangle, and a small separate touch window sized to the current island state. The constructor
 * calls addRootView, which loads geometry into Config through reset, adds both windows and ties
 * visibility and touch to rotation and the notch setting on each layout. The addContentView
 * overloads insert a child, wait for its first measure, then animate the root toward a new State
 * through AnimationManager while scaling or fading the child; animateClose animates back to a
 * default State. Shared state is currentAnimator, the main-thread handler holding the auto-close
 * timer, Config and StateManager.currentState, and every path that starts an animation turns touch
 * off until it ends.
 */
package com.tallalix.dynamicisland.window

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Path
import android.graphics.Point
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.content.ContextCompat
import androidx.core.os.postDelayed
import androidx.core.util.Consumer
import androidx.core.view.doOnPreDraw
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import com.tallalix.dynamicisland.MediaManager
import com.tallalix.dynamicisland.states.Config
import com.tallalix.dynamicisland.states.State
import com.tallalix.dynamicisland.states.StateManager
import com.tallalix.dynamicisland.utils.DynamicIslandUtils
import com.tallalix.dynamicisland.utils.NotchUtils
import com.tallalix.dynamicisland.view.ContentView
import com.tallalix.dynamicisland.view.IslandRootView
import com.google.gson.Gson
import kotlin.math.abs

/**
 * The constructor is private, so getInstance is the only way to build one, and it always passes
 * the application context.
 */
class IslandWindowNew private constructor(private val context: Context) {
    /**
     * Holds the animation in flight and is cleared in its end listener; each method that starts a
     * new one cancels this first so two animators do not drive islandRootView together.
     */
    internal var currentAnimator: AnimatorSet? = null
    /**
     * Set by addRootView before the windows are added and cleared by removeRootView; both
     * addContentView overloads and animateClose do nothing while it is false.
     */
    var isShowing = false
    val islandRootView: IslandRootView = IslandRootView(context)
    val mWindowManager: WindowManager =
        ContextCompat.getSystemService(context, WindowManager::class.java)!!
    val mediaManager: MediaManager = MediaManager(context)
    internal val screenWidth: Int = ScreenUtils.getScreenWidth()
    /**
     * Real display height including system bars, taken from getRealSize, or -1 when the window
     * service is unavailable.
     */
    private val screenHeight: Int =
        (Utils.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager?).let { windowManager ->
            if (windowManager == null) {
                -1
            } else {
                val point = Point()
                windowManager.defaultDisplay.getRealSize(point)
                point.y
            }
        }
    private val mStatusBarHeight: Int = BarUtils.getStatusBarHeight()

    // Falls back to the status bar height when no notch is reported
    private val mNotchHeight: Int = NotchUtils.getNotchHeight().let { if (it != 0) it else mStatusBarHeight }
    /**
     * Params of the root window; the no-argument constructor leaves width and height at match
     * parent, so the root covers the screen and the clip path decides what is visible.
     * addTouchView copies its type, flags, format and gravity.
     */
    internal val rootViewLayoutParams: WindowManager.LayoutParams = WindowManager.LayoutParams().apply {
        type = getWindowType()
        format = 1
        // not focusable | not touchable | layout in screen | no limits
        flags = 792
        // top | left
        gravity = 51
    }
    /**
     * Rounded rectangle at the island bounds, rebuilt by reset and updateConfigParams and handed
     * to setClipPath.
     */
    private val path: Path = Path()
    /**
     * Separate window that takes taps, so the full-screen root window can stay not touchable; it
     * relays clicks and touches to the root's first child.
     */
    internal val touchView = View(context)
    /**
     * Kept so a repeated addRootView removes the earlier listener instead of stacking a second
     * one.
     */
    private var rootLayoutListener: View.OnLayoutChangeListener? = null

    /**
     * Property initializers and init blocks run in declaration order, so handler below is not yet
     * assigned here; none of the calls addRootView makes during construction touch it.
     */
    init {
        addRootView()
    }

    internal val handler = Handler(Looper.getMainLooper())

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: IslandWindowNew? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): IslandWindowNew {
            // Created lazily; @Synchronized makes concurrent first calls share one instance.
            if (instance == null)
                instance = IslandWindowNew(Utils.getApp())
            return instance!!
        }
    }

    /**
     * Chooses the window type by API level: on 26 and later with the internal window permission it
     * reads the navigation bar panel constant by reflection, falling back to a fixed number if
     * that lookup throws; otherwise it uses fixed numbers.
     */
    private fun getWindowType(): Int {
        return if (Build.VERSION.SDK_INT >= 26) {
            if (PermissionUtils.isGranted("android.permission.INTERNAL_SYSTEM_WINDOW")) {
                try {
                    WindowManager.LayoutParams::class.java.getField("TYPE_NAVIGATION_BAR_PANEL").getInt(null)
                } catch (e: Exception) {
                    e.printStackTrace()
                    2024
                }
            } else {
                2038
            }
        } else {
            2006
        }
    }

    private fun addTouchView() {
        if (Config.debugable) {
            touchView.setBackgroundColor(0x44FF0000)
        }
        // Starts at the configured island rectangle with the root's flags, which include not
        // touchable; makeTouchable below keeps it that way until a layout or an animation end
        // enables it.
        val params = WindowManager.LayoutParams(
            Config.width,
            Config.height,
            rootViewLayoutParams.type,
            rootViewLayoutParams.flags,
            rootViewLayoutParams.format
        )
        params.gravity = rootViewLayoutParams.gravity
        params.x = Config.x
        params.y = Config.y
        mWindowManager.addView(touchView, params)
        makeTouchable(touchView, false)
        // Clicks go to the shown content if any, otherwise to the root, whose click listener adds
        // the music notice.
        touchView.setOnClickListener {
            val child = islandRootView.getChildAt(0)
            if (child != null) child.performClick() else islandRootView.performClick()
        }
        // Forwards touches to the shown content in screen coordinates
        touchView.setOnTouchListener { _, event ->
            val copy = MotionEvent.obtain(event)
            // Touch events arrive in touchView coordinates while the root starts at the screen
            // origin, so the copy is shifted by touchView's screen position: a tap at (10, 5) in a
            // touch view placed at (300, 20) reaches the child at (310, 25). Returning false when
            // there is no child lets the view's own handling, and so the click listener, run.
            val location = IntArray(2)
            touchView.getLocationOnScreen(location)
            copy.offsetLocation(location[0].toFloat(), location[1].toFloat())
            islandRootView.getChildAt(0)?.dispatchTouchEvent(copy) ?: false
        }
    }

    /**
     * Toggles FLAG_NOT_TOUCHABLE on an attached window and pushes the params; enabling also refits
     * touchView to the current state, whichever view was passed. The view must already be added to
     * the window manager or updateViewLayout throws.
     */
    internal fun makeTouchable(view: View, touchable: Boolean) {
        val params = view.layoutParams as WindowManager.LayoutParams
        if (touchable) {
            params.flags = params.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE.inv()
        } else {
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        }
        mWindowManager.updateViewLayout(view, params)
        if (touchable) {
            updateTouchPosition()
        }
    }

    // Places the touch area over the current state, enlarged by a third of the island height
    private fun updateTouchPosition() {
        val params = touchView.layoutParams as WindowManager.LayoutParams
        val currentState = StateManager.currentState
        // Integer division: with Config.height 80, extra is 26, so the area starts 13 px up and
        // left of the state and is 26 px wider and taller, centered on it.
        val extra = Config.height / 3
        params.x = currentState.x - extra / 2
        params.y = currentState.y - extra / 2
        params.width = currentState.width + extra
        params.height = currentState.height + extra
        mWindowManager.updateViewLayout(touchView, params)
    }

    fun addContentView(newView: View, autoCloseTime: Long = 4000L) {
        if (isShowing && DynamicIslandUtils.getSwitch()) {
            // Top padding of Config.y pushes content below the island top, and horizontalSpacing
            // insets both sides.
            newView.setPadding(
                newView.paddingLeft + Config.horizontalSpacing,
                newView.paddingTop + Config.y,
                newView.paddingRight + Config.horizontalSpacing,
                newView.paddingBottom
            )
            // Distance of the island from the horizontal screen center
            val offset = Config.x - (screenWidth / 2 - Config.width / 2)
            // Music views get half the island height on both sides and are exempt from the
            // auto-close below.
            if ("music" == newView.tag) {
                newView.setPadding(
                    newView.paddingLeft + Config.height / 2,
                    newView.paddingTop,
                    newView.paddingRight + Config.height / 2,
                    newView.paddingBottom
                )
            } else if (offset < -Config.height / 2) {
                newView.setPadding(
                    newView.paddingLeft + Config.width,
                    newView.paddingTop,
                    newView.paddingRight,
                    newView.paddingBottom
                )
            } else if (offset > Config.height / 2) {
                newView.setPadding(
                    newView.paddingLeft,
                    newView.paddingTop,
                    newView.paddingRight + Config.width,
                    newView.paddingBottom
                )
            } else {
                newView.setPadding(
                    newView.paddingLeft,
                    newView.paddingTop,
                    newView.paddingRight,
                    newView.paddingBottom
                )
            }
            // Replaces whatever content was shown; this overload does not cross-fade.
            islandRootView.removeAllViews()
            islandRootView.addView(newView)
            // Runs once the view is measured so its height is known; the target spans the root
            // width minus the spacing on both sides, and the height drops the Config.y top padding
            // added above.
            newView.doOnPreDraw { view ->
                val state = State()
                state.x = Config.horizontalSpacing
                state.width = islandRootView.width - Config.horizontalSpacing * 2
                state.height = view.height - Config.y
                currentAnimator?.cancel()
                val animatorSet = AnimationManager(islandRootView, state).animatorSet
                // Clearing the handler drops any pending auto-close, so new content restarts the
                // timer instead of closing early.
                animatorSet.doOnStart {
                    handler.removeCallbacksAndMessages(null)
                    makeTouchable(touchView, false)
                }
                animatorSet.doOnEnd {
                    makeTouchable(touchView, true)
                    currentAnimator = null
                    handler.postDelayed(autoCloseTime) {
                        if ("music" != newView.tag) {
                            animateClose()
                        }
                    }
                }
                // The pivot is the center of the current island relative to the target origin, so
                // the content grows out of the island rather than from its own center.
                newView.pivotX = StateManager.currentState.width / 2f + StateManager.currentState.x - state.x
                newView.pivotY = StateManager.currentState.height / 2f + StateManager.currentState.y - state.y
                animatorSet.play(ObjectAnimator.ofFloat(newView, AnimationManager.SCALE_PROPERTY, 0f, 1f))
                animatorSet.play(ObjectAnimator.ofFloat(newView, View.ALPHA, 0f, 1f))
                animatorSet.start()
                currentAnimator = animatorSet
            }
        }
    }

    /**
     * Keeps the current child, adds the new one wrapped to its content and at least the island
     * height, and cross-fades between them.
     */
    fun addContentView(newView: View, str: String) {
        if (isShowing && DynamicIslandUtils.getSwitch()) {
            val old = islandRootView.getChildAt(0)
            newView.minimumHeight = Config.height
            islandRootView.addView(newView, FrameLayout.LayoutParams(-2, -2))
            newView.doOnPreDraw { view ->
                val offset = Config.x - (screenWidth / 2 - Config.width / 2)
                mWindowManager.updateViewLayout(islandRootView, rootViewLayoutParams)
                val state = State()
                // Target width is the content plus the island plus half the island height, so the
                // island stays visible beside the content.
                state.width = view.width + Config.width + Config.height / 2
                // Grows to the right, to the left, or around the center depending on the island position
                if (offset < -Config.height / 2) {
                    // Example: Config.x 100, width 80, height 80 and content width 200 give
                    // state.width 320; offset -400 selects this branch, so state.x is 100, the
                    // view sits at 180 and is laid out 240 wide.
                    state.x = Config.x
                    view.x = state.x.toFloat() + Config.width
                    newView.layoutParams.width = state.width - Config.width
                } else if (offset > Config.height / 2) {
                    state.x = Config.x - state.width + Config.width
                    view.x = state.x.toFloat()
                    newView.layoutParams.width = state.width - Config.width
                } else {
                    state.x = Config.x - state.width / 2 + Config.width / 2
                    view.x = state.x.toFloat()
                    newView.layoutParams.width = state.width
                }
                newView.requestLayout()
                view.y = state.y.toFloat()
                state.height = view.height
                currentAnimator?.cancel()
                val animatorSet = AnimationManager(islandRootView, state).animatorSet
                animatorSet.doOnStart {
                    handler.removeCallbacksAndMessages(null)
                    makeTouchable(touchView, false)
                }
                if (old != null) {
                    animatorSet.play(ObjectAnimator.ofFloat(old, View.ALPHA, 1f, 0f))
                }
                // Scales only when the island grows wider than the current state; otherwise the
                // new content just fades in.
                if (state.width > StateManager.currentState.width) {
                    newView.pivotX = StateManager.currentState.width / 2f + StateManager.currentState.x - state.x
                    newView.pivotY = StateManager.currentState.height / 2f + StateManager.currentState.y - state.y
                    animatorSet.play(ObjectAnimator.ofFloat(newView, AnimationManager.SCALE_PROPERTY, 0f, 1f))
                }
                animatorSet.play(ObjectAnimator.ofFloat(newView, View.ALPHA, 0f, 1f))
                animatorSet.doOnEnd {
                    makeTouchable(touchView, true)
                    currentAnimator = null
                    handler.postDelayed(2000L) {
                    }
                    // The old child stays until the fade ends so both are visible during the
                    // transition.
                    if (old != null) {
                        islandRootView.removeView(old)
                    }
                }
                animatorSet.start()
                currentAnimator = animatorSet
            }
        }
    }

    fun addRootView() {
        try {
            if (!DynamicIslandUtils.isSupport()) {
                return
            }
            if (isShowing) {
                return
            }
            // Set before any window is added, so the catch below can call removeRootView, which
            // ignores removal errors for windows that never attached.
            isShowing = true
            // reset must run before addTouchView because the touch window is sized from Config.
            reset()
            addTouchView()
            islandRootView.removeAllViews()
            mWindowManager.addView(islandRootView, rootViewLayoutParams)
            // Only shown in the default rotation and while the display notch is not open
            rootLayoutListener?.let { islandRootView.removeOnLayoutChangeListener(it) }
            rootLayoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                if (mWindowManager.defaultDisplay.rotation == 0 && !DynamicIslandUtils.getDisplayNotchOpen()) {
                    islandRootView.alpha = 1f
                    makeTouchable(touchView, true)
                } else {
                    islandRootView.alpha = 0f
                    makeTouchable(touchView, false)
                }
            }
            islandRootView.addOnLayoutChangeListener(rootLayoutListener)
            islandRootView.setOnClickListener { ContentView.addMusicNotice() }
        } catch (e: Exception) {
            e.printStackTrace()
            removeRootView()
        }
    }

    /**
     * Animates to a default State and shrinks the current child toward the island; the end
     * listener removes the child and, unless controllersEmpty is true, adds the small music
     * notice.
     */
    fun animateClose(controllersEmpty: Boolean = false) {
        if (!isShowing) {
            return
        }
        currentAnimator?.cancel()
        handler.removeCallbacksAndMessages(null)
        val state = State()
        val animatorSet = AnimationManager(islandRootView, state).animatorSet
        animatorSet.doOnStart {
            makeTouchable(touchView, false)
        }
        val child = islandRootView.getChildAt(0)
        if (child != null) {
            // abs keeps the pivot non-negative when the default state lies left of or above the
            // current one.
            child.pivotX = abs(state.width / 2f + state.x - StateManager.currentState.x)
            child.pivotY = abs(state.height / 2f + state.y - StateManager.currentState.y)
            animatorSet.play(ObjectAnimator.ofFloat(child, AnimationManager.SCALE_PROPERTY, 1f, 0f))
        }
        animatorSet.doOnEnd {
            makeTouchable(touchView, true)
            currentAnimator = null
            islandRootView.removeView(child)
            if (!controllersEmpty) {
                ContentView.addSmallMusicNotice(true)
            }
        }
        animatorSet.start()
        currentAnimator = animatorSet
    }

    /**
     * Exceptions are swallowed so this can run when one or both windows were never attached, as
     * from the catch in addRootView.
     */
    fun removeRootView() {
        try {
            isShowing = false
            currentAnimator?.cancel()
            mWindowManager.removeView(touchView)
            mWindowManager.removeView(islandRootView)
            islandRootView.removeAllViews()
        } catch (e: Exception) {
        }
    }

    fun reset() {
        val configFromSystemEtc = DynamicIslandUtils.getConfigFromSystemEtc()
        // Gson returns null for a null or empty string, so both checks lead to the defaults; a
        // parsed config replaces all six Config fields.
        val state = Gson().fromJson(configFromSystemEtc, State::class.java)
        if (!configFromSystemEtc.isNullOrEmpty() && state != null) {
            Config.x = state.x
            Config.y = state.y
            Config.width = state.width
            Config.height = state.height
            Config.radius = state.radius
            Config.horizontalSpacing = state.horizontalSpacing
        } else {
            Config.width = 80
            // Centers the default island: with screenWidth 1080 and width 80, x is 500.
            Config.x = screenWidth / 2 - Config.width / 2
            Config.y = 23
            Config.height = 80
            Config.radius = 96f
            Config.horizontalSpacing = 48
        }
        path.reset()
        val radius = Config.radius
        path.addRoundRect(
            Config.x.toFloat(),
            Config.y.toFloat(),
            (Config.x + Config.width).toFloat(),
            (Config.y + Config.height).toFloat(),
            radius,
            radius,
            Path.Direction.CW
        )
        islandRootView.setClipPath(path)
        // The current state returns to a fresh default State, matching the state animateClose
        // targets.
        StateManager.currentState = State()
    }

    /**
     * The caller fills a fresh State, which becomes the current state and the Config geometry;
     * horizontalSpacing keeps its previous value. Pending timers and animations stop, and all
     * content is removed.
     */
    fun updateConfigParams(consumer: Consumer<State>) {
        currentAnimator?.cancel()
        handler.removeCallbacksAndMessages(null)
        val state = State()
        consumer.accept(state)
        StateManager.currentState = state
        Config.x = state.x
        Config.y = state.y
        Config.width = state.width
        Config.height = state.height
        Config.radius = state.radius
        path.reset()
        val radius = state.radius
        path.addRoundRect(
            state.x.toFloat(),
            state.y.toFloat(),
            (state.x + state.width).toFloat(),
            (state.y + state.height).toFloat(),
            radius,
            radius,
            Path.Direction.CW
        )
        islandRootView.setClipPath(path)
        islandRootView.removeAllViews()
    }
}
