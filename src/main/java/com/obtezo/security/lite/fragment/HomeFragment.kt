/*
 * Shows the home screen with a security score, a looping background video, two grids of tools, a
 * grouped tool list and a bottom native ad. The score comes from shared preferences when a stored
 * value is above 0, and from SecurityScoreUtils otherwise. A broadcast receiver, onResume and
 * onActivityResult can each replace the score, and each change is redrawn through updateScoreUi.
 * onAttach starts a consent update whose listener either initialises the ad SDK or loads the
 * native ad, and the ad callback writes into binding. A content observer watches teen mode; when
 * that setting changes it posts "finish" on EventBus and ends the process.
 */
package com.obtezo.security.lite.fragment

import android.animation.Keyframe
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.ContentObserver
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import app.databinding.ScanResultBinding

import com.ddu.security.R
import com.android.common.dialog.ClickRouter
import com.tallalix.healthcontrol.external.HCManager
import com.tallalix.healthcontrol.external.mode.DataType
import com.tallalix.libadsprovider.TallalixAdHelper
import com.tallalix.libadsprovider.base.callback.SimpleTallalixAdCallback
import com.tallalix.libadsprovider.base.core.Ad
import com.tallalix.libadsprovider.utils.TallalixAdUtils
import com.tallalix.sc.common.statistics.DataStatisticsManager
import com.tallalix.sc.common.utils.CommonSharedP
import com.tallalix.sc.common.utils.UserMessagingManager
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.obtezo.security.lite.adapter.PhoneGuardianToolAdapter

import org.greenrobot.eventbus.EventBus

import g7.GuardianToolGroup

import ui.BaseFragment
import ui.PlayerStateListener
import ui.ScoreAnimatorListener

import click.AgreeClickListener

import menu.FragmentTracker
import menu.ShortcutListAdapter
import menu.ToolListAdapter

import anim.ProgressUpdateListener

import store.SecurityScoreUtils

class HomeFragment : BaseFragment() {
    /**
     * Set in onCreateView. updateScoreUi and the ad callback read it, so calling either earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ScanResultBinding
    private var progressAnimator: ValueAnimator? = null
    /**
     * Survives view recreation and is released only in onDestroy, so every view this fragment
     * inflates shares one player.
     */
    private var player: SimpleExoPlayer? = null

    val scoreRequestCode = 1

    /**
     * onActivityResult accepts this code or defaultValue (0). Since 0 is also
     * Activity.RESULT_CANCELED, a cancelled result still redraws the score.
     */
    private val scoreResultCode = 4
    /**
     * updateScoreUi treats 75 as the threshold, so the starting value of 65 draws the risk style.
     */
    var score = 65

    private var menuItems = ArrayList<GuardianToolGroup>()
    private lateinit var mToolBoxAdapter: PhoneGuardianToolAdapter

    // 监听青少年模式的变化
    private val teenModeObserver = TeenModeObserver(Handler(Looper.getMainLooper()))

    companion object {
        // Serves both as the default when reading the stored score and as an accepted result code.
        // A stored value of 0 or less counts as absent.
        const val defaultValue = 0
    }

    // 得分变化接收者

    private val scoreReceiver = object : BroadcastReceiver() {
        // If the intent has no extras, the !! throws; if the extras lack the key, Bundle.getInt
        // gives 0. The value is persisted so the next onCreateView starts from it.
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "BROADCAST_SCORE_CHANGED" -> {
                    // 处理接收到的广播
                    score = intent?.extras?.getInt("score")!!
                    CommonSharedP.set(this@HomeFragment.context, "scoreResult", score)
                    updateScoreUi()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener keeps the attach context and this fragment, and its callbacks may later
        // call loadNativeAd.
        UserMessagingManager.requestConsentInfoUpdate(requireActivity(), installReferral(context, this))
    }

    /**
     * Reacts to any change of the teen mode value, whatever the new value is. Nothing after
     * killProcess runs in this process.
     */
    class TeenModeObserver(handler: Handler?) : ContentObserver(handler) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            EventBus.getDefault().post("finish")
            // 杀死APP
            android.os.Process.killProcess(android.os.Process.myPid())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataStatisticsManager.getsDataStatistics().onResume(activity)
        FragmentTracker.track(activity)
        // onDestroy removes this observer through the activity's content resolver.
        HCManager.getInstance()
            .registerContentObserver(context, DataType.TYPE_TEEN_MODE, teenModeObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, then ScanResultBinding.bind finds its views by id inside this
        // layout.
        val rootLayout = layoutInflater.inflate(R.layout.sc_main_activity, null, false)
        binding = ScanResultBinding.bind(rootLayout)
        binding.mainMenuList.adapter = ToolListAdapter(activity)
        binding.mainMenuList.layoutManager = GridLayoutManager(activity, 2)
        binding.mainMenuListTop.adapter = ShortcutListAdapter(activity)
        binding.mainMenuListTop.layoutManager = GridLayoutManager(activity, 2)

        // 点击设置按钮
        binding.setting.setOnClickListener(AgreeClickListener(this, 5))

        // 点击分数
        binding.tvClearResult.setOnClickListener(ClickRouter(this, 5))

        // 动画背景
        if (player == null) {
            // The player is built only once. When a view is recreated with a live player, it is
            // attached to the new view and playWhenReady is applied again.
            val context = context!!
            player = SimpleExoPlayer.Builder(context).build()
            // The video is a raw resource, addressed by its numeric id in an android.resource URI.
            val videoUri = Uri.parse(
                "android.resource://" + requireActivity().packageName + "/2131886081"
            )
            val mediaItem = MediaItem.fromUri(videoUri)
            player?.addMediaItem(mediaItem)
            player?.prepare()
            player?.addListener(PlayerStateListener(this))
        }
        binding.svgaImageAnim.player = player
        player?.playWhenReady = true

        activity?.apply {
            // A stored score above 0 wins. Stored 0 means the score is computed by
            // SecurityScoreUtils instead.
            score = if (CommonSharedP.get(context, "scoreResult", defaultValue) > defaultValue) {
                CommonSharedP.get(context, "scoreResult", defaultValue)
            } else {
                SecurityScoreUtils.getScore(activity)
            }

            updateScoreUi()
            // 初始化 ValueAnimator
            progressAnimator = ValueAnimator.ofInt(100, score).apply {
                addUpdateListener(ScoreAnimatorListener(this@HomeFragment))
                duration = 5000
            }
            
            // 启动动画
            progressAnimator?.start()
        }

        binding.mainMenuBtm.layoutManager = LinearLayoutManager(activity)
        menuItems = GuardianToolGroup.groups(requireContext())
        mToolBoxAdapter = PhoneGuardianToolAdapter("HomeFragment", menuItems)
        binding.mainMenuBtm.adapter = mToolBoxAdapter
        (binding.mainMenuBtm.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false

        if (requireContext() != null) {
            loadNativeAd(requireContext())
        }

        // 环形进度动画
        val progressOverlayView = binding.homeCircleProgress
        val targetProgress = score.toFloat()
        // Keyframes map the fraction as 0→0, 0.98→100 and 1→score.
        // AccelerateDecelerateInterpolator reaches a fraction of 0.98 at about 91% of the time, so
        // the ring fills to 100 and then drops to the score during roughly the last 450 ms of
        // 5000.
        val defaultAnimator = ValueAnimator.ofPropertyValuesHolder(
            PropertyValuesHolder.ofKeyframe(
                "progress",
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(0.98f, 100f),
                Keyframe.ofFloat(1f, targetProgress) // 在动画结束时达到目标值
            )
        )
        defaultAnimator.apply {
            duration =
                5000
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener(ProgressUpdateListener(progressOverlayView))
        }
        progressOverlayView.progressAnimator = defaultAnimator
        defaultAnimator.start()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registration happens only on API 26 and above, and onDestroy unregisters under the
            // same check. The not-exported flag keeps broadcasts from other apps out.
            activity?.registerReceiver(
                scoreReceiver,
                IntentFilter("BROADCAST_SCORE_CHANGED"),
                Context.RECEIVER_NOT_EXPORTED
            )
        }
        // An extra of exactly 100 on the activity's intent forces the score to 100. Any other
        // value, or no extra (read as 0), leaves the score as it is.
        if (100 == requireActivity().intent.getIntExtra("scoreResult", 0)) {
            binding.score.text = resources.getString(R.string.ct_virus_fast_scan)
            score = 100
            updateScoreUi()
        }
        // 设置进度
        binding.homeCircleProgress.setProgress(score.toFloat())
        // 刷新工具列表
        if (needsRefresh) {
            mToolBoxAdapter.notifyDataSetChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With code 4 or 0 and non-null data, the score comes from "scoreResult" in the extras. If
        // there are no extras it becomes 85; if the extras lack the key, Bundle.getInt gives 0,
        // which draws the risk style. With null data the score is unchanged but redrawn.
        if (requestCode == scoreRequestCode) {
            if (resultCode == scoreResultCode || resultCode == defaultValue) { // 处理其他 Activity 传递过来的参数
                if (data != null) {
                    score = data.extras?.getInt(
                        "scoreResult"
                    ) ?: 85
                    updateScoreUi()
                } else {
                    updateScoreUi()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity?.unregisterReceiver(scoreReceiver)
        }
        activity?.contentResolver?.unregisterContentObserver(teenModeObserver)
        // Nulling the player makes a later onCreateView build a fresh one instead of reusing a
        // released player.
        player?.release()
        player = null
        // Cancelling stops ScoreAnimatorListener from pushing values after destruction.
        progressAnimator?.cancel()
        progressAnimator = null
    }

    /**
     * Consent listener. While the stored initMobileAds flag is false (its default), it initialises
     * the ad SDK with the application context. Once the flag is true, it loads the native ad
     * instead. fragment.context!! throws if the fragment is detached by then.
     */
    class installReferral(val context: Context, val fragment: HomeFragment) :
        UserMessagingManager.ConsentInfoUpdateListener {

        override fun initializeMobileAdsSdk() {
            val initMobileAds = CommonSharedP.get(context, "initMobileAds", false)
            if (!initMobileAds) {
                val fragmentContext = fragment.context!!
                TallalixAdHelper.init(fragmentContext.applicationContext)
            } else {
                fragment.loadNativeAd(context)
            }
        }

        override fun resultConsent() {

        }
    }

    // 加载底部原生广告
    fun loadNativeAd(context: Context) {
        // Does nothing unless the placement is enabled. The context is cast to Activity, so a
        // non-Activity context throws ClassCastException. Called from onCreateView and from the
        // consent listener.
        if (TallalixAdUtils.isEnabled(context, "SE_HOME_BOTTOM_NATIVE")) {
            val adConfig = TallalixAdHelper.getADConfig("SE_HOME_BOTTOM_NATIVE")
            TallalixAdHelper.getTallalixAd().load(
                context as Activity,
                adConfig,
                NativeAdLoadCallback(context, this@HomeFragment)
            )
        }
    }

    class NativeAdLoadCallback(
        val context: Context,
        val fragment: HomeFragment
    ) : SimpleTallalixAdCallback() {
        /**
         * Shows the ad only while the activity is not finishing. It writes to fragment.binding, so
         * it relies on onCreateView having run.
         */
        override fun onAdLoadSuccess(ad: Ad) {
            super.onAdLoadSuccess(ad)
            if (!(context as Activity).isFinishing) {
                fragment.binding.nativeAdView.visibility = View.VISIBLE
                ad.show(fragment.binding.nativeAdView)
            }
        }
    }


    /**
     * Scores above 75 get the safe colours and description; 75 and below get the risk ones, so 76
     * is safe and 75 is risk. Both branches set the same title string. The background must be a
     * GradientDrawable or the cast throws, and the stroke is 1 px wide.
     */
    fun updateScoreUi() {
        binding.tvClearResult.text = score.toString()
        if (score > 75) {
            val safeColor = R.color.sc_bt_normal_solid_backgroundcolor
            val safeBtnColor = R.color.sc_bt_normal_stroke_backgroundcolor
            val safeTextColor = R.color.c_highlight_text2
            val safeTitleColor = R.color.sc_bt100_text_color
            val safeDesTitle = R.string.sc_desc_info
            val scoreBg = binding.tvClearResult.background as GradientDrawable
            scoreBg.setColor(resources.getColor(safeColor))
            scoreBg.setStroke(1, resources.getColor(safeBtnColor)) // 设置边线颜色和宽度
            binding.tvClearResult.setTextColor(resources.getColor(safeTextColor))
            binding.score.setTextColor(resources.getColor(safeTitleColor))
            binding.score.text = resources.getString(R.string.ct_virus_fast_scan)
            binding.tvDescInfo.text = resources.getString(safeDesTitle)
            binding.tvDescInfo.setTextColor(resources.getColor(safeTitleColor))

        } else {
            val riskColor = R.color.sc_bt65_solid_backgroundcolor
            val riskBtnColor = R.color.sc_bt65_stroke_backgroundcolor
            val riskTextColor = R.color.sc_bt65_text_color
            val riskDesTitle = R.string.sc_desc_info_dangerous

            val scoreBg = binding.tvClearResult.background as GradientDrawable
            scoreBg.setColor(resources.getColor(riskColor))
            scoreBg.setStroke(1, resources.getColor(riskBtnColor)) // 设置边线颜色和宽度
            binding.tvClearResult.setTextColor(resources.getColor(riskTextColor))
            binding.score.setTextColor(resources.getColor(riskTextColor))
            binding.score.text =
                resources.getString(R.string.ct_virus_fast_scan)
            binding.tvDescInfo.text = resources.getString(riskDesTitle)
            binding.tvDescInfo.setTextColor(resources.getColor(riskTextColor))
        }
    }
}
