/*
 * Builds the views shown inside the island window: a full music player card, a compact music pill,
 * and single-purpose notice cards for airplane mode, Bluetooth and wired earphones, charging, low
 * battery, mute, unlock, app notifications and Wi-Fi. Every view is inflated from the application
 * context and then either handed to IslandWindowNew directly (the two music views) or returned to
 * the caller (the notice cards). State is shared through one main-looper handler and three
 * runnables: one collapses the full player into the pill, one closes the island, and one refreshes
 * the player every second. The player's lateinit view fields are assigned only by addMusicNotice,
 * so refreshMedia and the one-second loop work only after it has run. Notice cards share one touch
 * listener, and an upward fling on any of them closes the island.
 */
package com.tallalix.dynamicisland.view

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.session.PlaybackState
import android.os.BatteryManager
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.provider.Settings
import android.text.TextUtils
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.IntentUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dinuscxj.progressbar.CircleProgressBar
import com.tallalix.dynamicisland.MediaManager
import com.tallalix.dynamicisland.R
import com.tallalix.dynamicisland.utils.DynamicIslandUtils
import com.tallalix.dynamicisland.window.IslandWindowNew

/**
 * Because the player views live in object-level fields, refreshMedia, the media callbacks and the
 * progress loop always act on the most recently built full player card.
 */
@SuppressLint("StaticFieldLeak")
object ContentView {
    /**
     * This is the application context, so every inflation and every Glide request here is tied to
     * the application and not to an activity or view.
     */
    private val context = Utils.getApp()
    private val layoutInflater = LayoutInflater.from(context)

    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun addMusicNotice() {
        val mMediaManager = IslandWindowNew.getInstance().mediaManager
        val musicView = LayoutInflater.from(context).inflate(R.layout.di_music_play, null)
        val view = musicView as ViewGroup
        try {
            if (mMediaManager.checkMedia() && mMediaManager.mediaController.metadata != null) {
                // The callback reads the object-level ivIcon, songPlayTime and songTotalTime when
                // it fires, so it updates whichever card last assigned those fields.
                mMediaManager.registerCallback(object : MediaManager.MediaActionListener {
                    override fun onImageDrawable(drawable: Drawable?) {
                        val requestOptions: RequestOptions = RequestOptions
                            .bitmapTransform(
                                RoundedCorners(
                                    DynamicIslandUtils.dp2px(
                                        context,
                                        32
                                    )
                                )
                            )
                        // A missing cover falls back to the bundled default image, loaded without
                        // the rounded-corner transform.
                        if (drawable == null) {
                            Glide.with(context).load(R.drawable.di_music_img_default_big)
                                .into(ivIcon)
                        } else {
                            // Using the current drawable as the placeholder keeps the old cover
                            // visible while the new one loads, so the image does not flash blank.
                            Glide.with(context).load(drawable).placeholder(ivIcon.drawable)
                                .apply(requestOptions).into(ivIcon)
                        }
                    }

                    // Play and pause state is not handled here; the one-second
                    // updateProcessRunnable redraws the play button and the waveform.
                    override fun onlaybackStateChanged(mediaState: PlaybackState?) {}
                    override fun onMusicTotaltime(totaltime: String) {
                        val playTime =
                            mMediaManager.mediaController.playbackState?.position ?: 0L
                        // The position is in milliseconds and integer division turns it into whole
                        // seconds, so 83500 ms becomes 83 before calculateTime formats it. With no
                        // playback state the time shows 0.
                        songPlayTime.text = DynamicIslandUtils.calculateTime(playTime / 1000)
                        songTotalTime.text = totaltime
                    }
                })
                // Clearing hideSmallMusic here means that a later addSmallMusicNotice(hide = true)
                // shows the pill again, even if the pill had been swiped away before.
                musicPrevY = 0f
                hideSmallMusic = false

                // collapse only once per swipe
                var needPostRc = false
                // Returning true on ACTION_DOWN is what lets this view receive the following MOVE
                // events. A move more than 10 px upward schedules rcRunnable, which swaps the card
                // for the pill. For example, a down at y=120 and a move to y=105 give −15, which
                // triggers the swap.
                view.setOnTouchListener { _: View?, event: MotionEvent ->
                    val currentY = event.y
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            musicPrevY = currentY
                            return@setOnTouchListener true
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // Zero acts as the "no origin yet" value, so a MOVE that arrives
                            // without a preceding DOWN takes its own y as the origin.
                            if (musicPrevY == 0f) {
                                musicPrevY = currentY
                            }
                            if (currentY - musicPrevY < -10 && !needPostRc) {
                                needPostRc = true
                                // Removing before posting keeps at most one rcRunnable pending, so
                                // the 50 ms collapse replaces the longer auto-collapse timer.
                                mHandler.removeCallbacks(rcRunnable)
                                mHandler.postDelayed(rcRunnable, 50)
                                return@setOnTouchListener true
                            }
                        }
                    }
                    // Any other event, or a move that is not far enough, is left unconsumed.
                    false
                }


                voisePlayingIcon = view.findViewById(R.id.vp_anim)
                musicSeekBar = view.findViewById(R.id.di_music_seekbar)
                // While the user drags the seek bar, musicSeekBarDragging pauses the progress
                // loop's updates, and both collapse runnables postpone themselves instead of
                // acting.
                musicSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {
                        musicSeekBarDragging = true
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                        musicSeekBarDragging = false
                        // The seek bar's progress is passed as a float, and MediaManager maps it
                        // to a playback position. The elapsed time is then read back straight away
                        // so that the label matches the new position.
                        mMediaManager.setProgress(seekBar.progress.toFloat())
                        val playTime =
                            mMediaManager.mediaController.playbackState?.position ?: 0L
                        songPlayTime.text = DynamicIslandUtils.calculateTime(playTime / 1000)
                        // The waveform is set with plain setImageResource, not Glide's asGif, so
                        // it is not animated by Glide here.
                        voisePlayingIcon.setImageResource(R.drawable.di_music_play_gif)
                    }
                })
                play = view.findViewById(R.id.di_music_play)
                songTitle = view.findViewById(R.id.di_music_title)
                songAuthor = view.findViewById(R.id.di_music_singer)
                songTotalTime = view.findViewById(R.id.tv_total_time)
                songPlayTime = view.findViewById(R.id.tv_play_time)
                // Tapping the title and artist row opens the music app through onMediaClick.
                val songSwitch = view.findViewById<LinearLayout>(R.id.ll_music_top)
                ivIcon = view.findViewById(R.id.di_music_icon)
                val pre = view.findViewById<View>(R.id.di_music_pre)
                val next = view.findViewById<View>(R.id.di_music_next)
                // This is the initial fill. Later track changes arrive through refreshMedia and
                // the one-second loop.
                songTitle.text = mMediaManager.title
                songAuthor.text = mMediaManager.author
                songTotalTime.text = mMediaManager.duration
                val requestOptions: RequestOptions = RequestOptions.bitmapTransform(
                    RoundedCorners(
                        DynamicIslandUtils.dp2px(context, 32)
                    )
                )
                if (mMediaManager.icon == null) {
                    Glide.with(context).load(R.drawable.di_music_img_default_big).into(ivIcon)
                } else {
                    Glide.with(context).load(mMediaManager.icon).apply(requestOptions).into(ivIcon)
                }
                songSwitch.setOnClickListener { onMediaClick(mMediaManager, it) }
                // The playing state decides both the button icon (pause while playing) and whether
                // the waveform is loaded as an animated GIF through Glide.
                if (mMediaManager.isPlaying) {
                    play.setImageResource(R.drawable.di_music_pause)
                    Glide.with(context).asGif().load(R.drawable.di_music_play_gif)
                        .into(voisePlayingIcon)
                } else {
                    play.setImageResource(R.drawable.di_music_play)
                    voisePlayingIcon.setImageResource(R.drawable.di_music_play_gif)
                }
                // Each control tap restarts a 5 s collapse timer, so the card stays open while the
                // user keeps interacting with it.
                play.setOnClickListener {
                    if (mMediaManager.isPlaying) {
                        mMediaManager.pause()
                        play.setImageResource(R.drawable.di_music_play)
                        voisePlayingIcon.setImageResource(R.drawable.di_music_play_gif)
                    } else {
                        mMediaManager.play()
                        play.setImageResource(R.drawable.di_music_pause)
                    }
                    mHandler.removeCallbacks(rcRunnable)
                    mHandler.postDelayed(rcRunnable, 5000)
                }
                // The 500 ms delay gives the player time to switch tracks before the title and
                // artist are read again.
                next.setOnClickListener {
                    mMediaManager.next()
                    // refresh the song info once the player has switched
                    view.postDelayed({ refreshMedia(mMediaManager) }, 500)
                    mHandler.removeCallbacks(rcRunnable)
                    mHandler.postDelayed(rcRunnable, 5000)
                }
                pre.setOnClickListener {
                    mMediaManager.pre()
                    view.postDelayed({ refreshMedia(mMediaManager) }, 500)
                    mHandler.removeCallbacks(rcRunnable)
                    mHandler.postDelayed(rcRunnable, 5000)
                }
                // The view is tagged "music" before it is handed to the island window.
                view.tag = "music"
                IslandWindowNew.getInstance().addContentView(view)

                //定时收起
                mHandler.postDelayed(rcRunnable, TIME_INTERVAL.toLong())
                // Starts the 1 s progress loop straight away, alongside the collapse timer, in
                // place of one already running.
                mHandler.removeCallbacks(updateProcessRunnable)
                // post runs the loop on the next pass of the main looper, and it then reposts
                // itself every second.
                mHandler.post(updateProcessRunnable)
            }
        } catch (e: Exception) {
            // The catch covers failures from the media controller and from the view lookups above.
            e.printStackTrace()
        }
    }

    /**
     * Sets the title and artist and forces the pause icon, which assumes that a track skip leaves
     * playback running. This reads lateinit fields, so it throws
     * UninitializedPropertyAccessException if addMusicNotice has never assigned them.
     */
    @JvmStatic
    fun refreshMedia(mMediaManager: MediaManager) {
        songTitle.text = mMediaManager.title
        songAuthor.text = mMediaManager.author
        play.setImageResource(R.drawable.di_music_pause)
    }

    /**
     * Delegates to MediaManager.startMusicApp. The tapped view is not consulted.
     */
    @JvmStatic
    fun onMediaClick(mMediaManager: MediaManager, v: View) {
        mMediaManager.startMusicApp()
    }

    /**
     * With hide=false the pill is always rebuilt. With hide=true it is skipped while
     * hideSmallMusic is set, which happens after the user swipes the pill away. resetPrev=true
     * clears that flag first, so the pill shows again.
     */
    @JvmStatic
    fun addSmallMusicNotice(hide: Boolean = false, resetPrev: Boolean = false) {
        if (resetPrev){
            hideSmallMusic = false
        }
        if (hide && hideSmallMusic){
            return
        }
        val mMediaManager = IslandWindowNew.getInstance().mediaManager
        val v = LayoutInflater.from(context).inflate(R.layout.di_music_play_small, null)
        val musicView = v as ViewGroup
        val imageView = musicView.findViewById<ImageView>(R.id.di_music_waveform)
        val ivIcon = musicView.findViewById<ImageView>(R.id.di_music_cover)
        if (mMediaManager.checkMedia() && mMediaManager.mediaController.metadata != null) {
            //屏蔽获取视频应用图标
            val packageName = mMediaManager.mediaController.packageName
            // This is a substring test on the controller's package name, for example a package
            // containing "movie". It returns before anything is added, so such apps get no pill.
            if (packageName.contains("video") || packageName.contains("movie")) {
                return
            }
            // Both the default image and the real cover are circle-cropped to fit the round slot
            // in the pill.
            if (mMediaManager.icon == null) {
                Glide.with(context).load(R.drawable.di_music_img_small)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(ivIcon)
            } else {
                Glide.with(context)
                    .load(mMediaManager.icon)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(ivIcon)
            }

            // This listener keeps the pill's cover and waveform in step with the player after the
            // pill is shown.
            mMediaManager.registerCallback(object : MediaManager.MediaActionListener {
                override fun onImageDrawable(drawable: Drawable?) {
                    if (drawable == null) {
                        Glide.with(context).load(R.drawable.di_music_img_small)
                            .apply(RequestOptions.bitmapTransform(CircleCrop())).into(ivIcon)
                    } else {
                        Glide.with(context).load(drawable)
                            .placeholder(ivIcon.drawable)
                            .apply(RequestOptions.bitmapTransform(CircleCrop())).into(ivIcon)
                    }
                }

                override fun onlaybackStateChanged(mediaState: PlaybackState?) {
                    // Only STATE_PLAYING animates the waveform. Paused, buffering, stopped or a
                    // null state all get the non-Glide image.
                    if (mediaState != null && PlaybackState.STATE_PLAYING == mediaState.state) {
                        Glide.with(context).asGif().load(R.drawable.di_music_play_gif)
                            .into(imageView)
                    } else {
                        imageView.setImageResource(R.drawable.di_music_play_gif)
                    }
                }

                // The pill has no time labels, so total-time updates are ignored.
                override fun onMusicTotaltime(totaltime: String) {}
            })
            if (mMediaManager.isPlaying) {
                Glide.with(context).asGif().load(R.drawable.di_music_play_gif)
                    .into(imageView)
            } else {
                imageView.setImageResource(R.drawable.di_music_play_gif)
            }

            // The swipe state is reset for each new pill so that leftover values from an earlier
            // gesture are not reused.
            smallMusicPrevY = 0f
            smallMusicMove = false
            // An upward move of more than 10 px closes the island after 50 ms, and a downward move
            // of more than 10 px opens the full player. A move within ±10 px is not counted as a
            // move, so the following UP is treated as a tap. For example, down at y=40 and move to
            // y=45 gives offset 5, and the UP then opens the full player.
            musicView.setOnTouchListener {_: View?, event: MotionEvent ->
                val currentY = event.y
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        smallMusicPrevY = currentY
                        return@setOnTouchListener true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        smallMusicMove = true
                        if (smallMusicPrevY == 0f) {
                            smallMusicPrevY = currentY
                        }
                        val offset = currentY - smallMusicPrevY
                        if (offset < -10) {
                            mHandler.removeCallbacks(rcSmallRunnable)
                            mHandler.postDelayed(rcSmallRunnable, 50)

                            // close notice by scroll up
                            hideSmallMusic = true
                            return@setOnTouchListener true
                        } else if (offset > 10) {
                            // show notice by scroll down
                            addMusicNotice()
                            return@setOnTouchListener true
                        } else {
                            // A small jitter does not count as a move, so a slightly shaky tap
                            // still opens the full player on UP.
                            smallMusicMove = false
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        if (!smallMusicMove) {
                            // show notice by clicking on icon
                            addMusicNotice()
                            return@setOnTouchListener true
                        } else {
                            // The UP that ends a real swipe only resets the flag for the next
                            // gesture.
                            smallMusicMove = false
                        }
                    }
                }
                false
            }
            IslandWindowNew.getInstance().addContentView(musicView, "")
        }
    }

    /**
     * Only the exact setting value "0" takes the first branch. A null value, or any other value,
     * takes the second branch, which also recolours the text and selects the state icon.
     */
    @JvmStatic
    fun airPlaneModeNotice(): View {
        @SuppressLint("InflateParams") val view: View =
            layoutInflater.inflate(R.layout.di_airplane_mode_notice, null)
        val msg = view.findViewById<TextView>(R.id.di_airplane_mode)
        val state = view.findViewById<ImageView>(R.id.di_airplane_state)
        val isOpen = Settings.Global.getString(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON)
        if (isOpen == "0") {
            msg.text = "已关闭"
            state.isSelected = false
        } else {
            msg.text = "已开启"
            msg.setTextColor(context.getColor(R.color.sc_wifi_safe_color))
            state.isSelected = true
        }
        // The shared listener closes the island on an upward fling.
        view.setOnTouchListener(myViewOnTouchListener)
        return view
    }

    @JvmStatic
    fun btEarphoneNotice(name: String, level: Int): View {
        @SuppressLint("InflateParams") val btEvent = layoutInflater.inflate(R.layout.di_bt_earphone_notice, null)
        btEvent.findViewById<CircleProgressBar>(R.id.di_bt_device_battery).setProgress(level)
        val earphoneName = btEvent.findViewById<TextView>(R.id.di_bt_device_name)
        earphoneName.text = name
        val leftEarphone = btEvent.findViewById<View>(R.id.di_bt_earphone_icon_left)
        val rightEarphone = btEvent.findViewById<View>(R.id.di_bt_earphone_icon_right)
        // The property is given by name ("translationY"), so ObjectAnimator calls the view's
        // setTranslationY by reflection.
        val animLeft = ObjectAnimator.ofFloat(leftEarphone, View.TRANSLATION_Y.name, 0f, -10f)
        animLeft.setDuration(1000).repeatCount = 0
        animLeft.setStartDelay(200)
        animLeft.start()
        val animRight = ObjectAnimator.ofFloat(rightEarphone, View.TRANSLATION_Y.name, 0f, 10f)
        animRight.setDuration(1000).repeatCount = 0
        animRight.setStartDelay(200)
        animRight.start()
        btEvent.setOnTouchListener(myViewOnTouchListener)
        return btEvent
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @JvmStatic
    fun chargingNotice(): View {
        @SuppressLint("InflateParams") val view = layoutInflater.inflate(R.layout.di_charging_notice, null)
        // The !! throws if the battery service is unavailable. The capacity is a percentage, so a
        // reading of 73 becomes batteryLevel 0.73 and the text "73%".
        val mBatteryManager = context.getSystemService(BatteryManager::class.java)!!
        val level = mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        val level_txt = view.findViewById<TextView>(R.id.di_charging_level)
        val batteryView = view.findViewById<BatteryView>(R.id.batteryView)
        batteryView.batteryLevel = level / 100f
        // The charging card differs from lowBatteryNotice only in its layout, its text id and this
        // colour.
        batteryView.setColor(Color.parseColor("#01FF92"))
        level_txt.text = "$level%"
        view.setOnTouchListener(myViewOnTouchListener)
        return view
    }

    @JvmStatic
    fun earphoneNotice(): View {
        @SuppressLint("InflateParams") val view = layoutInflater.inflate(R.layout.di_earphone_notice, null)
        view.setOnTouchListener(myViewOnTouchListener)
        return view
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @JvmStatic
    fun lowBatteryNotice(): View {
        // This builds the same battery reading and BatteryView fill as chargingNotice, with its
        // own layout and colour.
        @SuppressLint("InflateParams") val view = layoutInflater.inflate(R.layout.di_battery_low_notice, null)
        val mBatteryManager = context.getSystemService(BatteryManager::class.java)!!
        val level = mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        val level_txt = view.findViewById<TextView>(R.id.di_battery_level)
        val batteryView = view.findViewById<BatteryView>(R.id.batteryView)
        batteryView.batteryLevel = level / 100f
        batteryView.setColor(Color.parseColor("#F91010"))
        level_txt.text = "$level%"
        view.setOnTouchListener(myViewOnTouchListener)
        return view
    }

    /**
     * This card is inflated with no content to bind, and only gets the shared fling-to-close
     * listener.
     */
    @JvmStatic
    fun muteNotice(): View {
        val muteView = layoutInflater.inflate(R.layout.di_mute_notice, null)
        muteView.setOnTouchListener(myViewOnTouchListener)
        return muteView
    }

    @JvmStatic
    @JvmOverloads
    fun notice(
        packageName: String,
        label: String,
        title: String,
        content: String?,
        actions: Array<Parcelable>?,
        pIntent: PendingIntent? = null
    ): View {
        @SuppressLint("InflateParams") val view = layoutInflater.inflate(R.layout.di_normal_notice, null)
        val di_btn1 = view.findViewById<TextView>(R.id.btn1)
        val di_btn2 = view.findViewById<TextView>(R.id.btn2)
        val di_title = view.findViewById<TextView>(R.id.di_normal_notice_title)
        val di_name = view.findViewById<TextView>(R.id.di_name)
        val di_content = view.findViewById<TextView>(R.id.di_normal_notice_des)
        val di_icon = view.findViewById<ImageView>(R.id.di_notice_icon)
        di_icon.setImageDrawable(AppUtils.getAppIcon(packageName))
        di_title.text = title
        di_name.text = label
        if (TextUtils.isEmpty(content)) {
            di_content.visibility = View.GONE
        } else {
            di_content.text = content
        }
        if (actions != null && actions.isNotEmpty()) {
            // With three or more actions neither branch runs, so no action titles are set.
            if (actions.size == 2) {
                di_btn1.visibility = View.VISIBLE
                di_btn2.visibility = View.VISIBLE
                di_btn1.text = (actions[0] as Notification.Action).title
                di_btn2.text = (actions[1] as Notification.Action).title
            } else if (actions.size == 1) {
                di_btn1.text = (actions[0] as Notification.Action).title
                di_btn1.visibility = View.VISIBLE
            }
        }
        if (pIntent != null) {
            // A tap on the card sends the notification's intent and closes the island.
            view.setOnClickListener { v: View ->
                try {
                    pIntent.send()
                    IslandWindowNew.getInstance().animateClose()
                } catch (e: PendingIntent.CanceledException) {
                    // If the PendingIntent was cancelled, the launch intent of the
                    // package starts instead. This path does not close the island.
                    v.context.startActivity(IntentUtils.getLaunchAppIntent(packageName))
                }
            }
             // For the messaging package, the first button sends its own action only when its
             // title matches the copy_verify_code string; otherwise it sends the card's pIntent.
             // For other packages it always sends the first action's intent, which is skipped if
             // that intent is null.
             di_btn1.setOnClickListener { v: View? ->
                try {
                if ("com.android.messaging" == packageName) {
                    if (context.resources.getString(R.string.copy_verify_code) == di_btn1.text) {
                        (actions!![0] as Notification.Action).actionIntent?.send()
                    } else {
                        pIntent.send()
                    }
                } else {
                    (actions!![0] as Notification.Action).actionIntent?.send()
                }
                } catch (e: PendingIntent.CanceledException) {
                    e.printStackTrace()
                }
                // The island closes after a button tap even when sending failed with
                // CanceledException.
                IslandWindowNew.getInstance().animateClose()
            }

            // The second button always sends the second action's intent, and the island closes
            // afterwards whether or not the send succeeded.
            di_btn2.setOnClickListener {
                try {
                    (actions?.get(1) as Notification.Action).actionIntent?.send()
                } catch (e: PendingIntent.CanceledException) {
                    e.printStackTrace()
                }
                IslandWindowNew.getInstance().animateClose()
            }
        }
        // A View runs its own click handling only when its OnTouchListener returns false, so the
        // click listeners above fire only for touches the gesture detector does not consume.
        view.setOnTouchListener(myViewOnTouchListener)
        return view
    }

    @JvmStatic
    fun unLockNotice(): View {
        @SuppressLint("InflateParams") val view = layoutInflater.inflate(R.layout.di_unlock_notice, null)
        view.setOnTouchListener(myViewOnTouchListener)
        return view
    }

    /**
     * Fills the title, body and button text. A tap sends pIntent, or launches the package's app if
     * the intent was cancelled. Unlike notice, neither path closes the island.
     */
    @JvmStatic
    @JvmOverloads
    fun wifiNotice(
        packageName: String,
        title: String,
        body: String,
        btnStatu: String,
        pIntent: PendingIntent? = null
    ): View {
        @SuppressLint("InflateParams") val view = layoutInflater.inflate(R.layout.di_wifi_notice, null)
        val content = view.findViewById<TextView>(R.id.di_normal_notice_title)
        val msg_txt = view.findViewById<TextView>(R.id.di_normal_notice_des)
        val status = view.findViewById<TextView>(R.id.tv_btn_status)
        content.text = title
        msg_txt.text = body
        status.text = btnStatu
        if (pIntent != null) {
            view.setOnClickListener { v: View ->
                try {
                    pIntent.send()
                } catch (e: PendingIntent.CanceledException) {
                    v.context.startActivity(IntentUtils.getLaunchAppIntent(packageName))
                }
            }
        }
        view.setOnTouchListener(myViewOnTouchListener)
        return view
    }

    /**
     * Every timer in this object is posted to this main-looper handler, so the runnables can touch
     * views directly.
     */
    @SuppressLint("StaticFieldLeak")
    val mHandler = Handler(Looper.getMainLooper())
    /**
     * While the seek bar is being dragged, the collapse is put off by another 5 s. Otherwise the
     * pill is built with the default hide=false, so it appears even if the user had swiped it away
     * earlier.
     */
    private val rcRunnable: Runnable = Runnable {
        if (musicSeekBarDragging) {
            mHandler.postDelayed(rcRunnable, 5000)
        } else {
            addSmallMusicNotice()
        }
    }

    /**
     * This uses the same drag guard as rcRunnable, but it closes the whole island instead of
     * switching to the pill.
     */
    private val rcSmallRunnable: Runnable = Runnable {
        if (musicSeekBarDragging) {
            mHandler.postDelayed(rcSmallRunnable, 5000)
        } else {
            IslandWindowNew.getInstance().animateClose()
        }
    }

    /**
     * e1 can be null when the gesture's down event was not seen. A fling counts when it ends more
     * than 10 px above its start; for example, a start at y=80 and an end at y=30 give 50, which
     * closes the island.
     */
    private val onGestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(
            e1: MotionEvent?, e2: MotionEvent,
            velocityX: Float, velocityY: Float
        ): Boolean {
            if (e1 != null) {
                val y1 = e1.y
                val y2 = e2.y
                if (y1 - y2 > 10f) {
                    IslandWindowNew.getInstance().animateClose()
                    return true
                }
            }
            return false
        }
    }

    /**
     * A single detector, and therefore a single gesture state, is shared by every notice view
     * through myViewOnTouchListener.
     */
    var myViewGesture = GestureDetector(onGestureListener)

    /**
     * The detector's result is returned, so only a handled gesture consumes the touch event.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val myViewOnTouchListener = View.OnTouchListener { _, event ->
        myViewGesture.onTouchEvent(event)
    }

    /**
     * The fields from here down to voisePlayingIcon are assigned by addMusicNotice, and read by
     * refreshMedia, the media callbacks and updateProcessRunnable.
     */
    lateinit var songAuthor: TextView

    lateinit var songTitle: TextView

    lateinit var play: ImageView

    lateinit var ivIcon: ImageView

    lateinit var songPlayTime: TextView

    lateinit var songTotalTime: TextView

    lateinit var musicSeekBar: SeekBar

    /**
     * Set and cleared by the seek bar's tracking callbacks, and checked by both collapse runnables
     * and by the progress loop.
     */
    var musicSeekBarDragging = false

    lateinit var voisePlayingIcon: ImageView

    private const val TIME_INTERVAL = 5000 // 保持时间5秒，超过5秒后启动收起动画

    /**
     * This is the y origin of the full player's swipe. A value of 0f means no origin has been
     * recorded yet.
     */
    var musicPrevY = 0.0f

    /**
     * Set by an upward swipe on the pill, and cleared by addMusicNotice or by resetPrev. While it
     * is set, addSmallMusicNotice(hide = true) does nothing.
     */
    var hideSmallMusic = false
    /**
     * This is the y origin of the pill's swipe, using the same 0f "unset" convention as
     * musicPrevY.
     */
    var smallMusicPrevY = 0.0f
    /**
     * True once a MOVE passes the ±10 px threshold. It decides whether ACTION_UP counts as a tap.
     */
    var smallMusicMove = false

    /**
     * Runs on the main looper every 1000 ms. It skips the update while the seek bar is being
     * dragged but keeps reposting. A thrown exception, for example from unassigned views, is
     * printed and the loop is not rescheduled.
     */
    private val updateProcessRunnable: Runnable = object : Runnable {
        override fun run() {
            try {
                val mediaManager = IslandWindowNew.getInstance().mediaManager
                if (musicSeekBar == null) return
                if (!musicSeekBarDragging) {
                    // The progress value comes from MediaManager on the same scale that
                    // onStopTrackingTouch sends back through setProgress.
                    musicSeekBar.setProgress(mediaManager.progress)
                    val playTime = mediaManager.mediaController.playbackState?.position ?: 0L
                    songPlayTime.text = DynamicIslandUtils.calculateTime(playTime / 1000)
                    if (mediaManager.isPlaying) {
                        play.setImageResource(R.drawable.di_music_pause)
                        Glide.with(context).asGif().load(R.drawable.di_music_play_gif)
                            .into(voisePlayingIcon)
                        // The title and artist are rewritten on every tick, so a track change made
                        // elsewhere shows up within about a second.
                        songTitle.text = mediaManager.title
                        songAuthor.text = mediaManager.author
                    } else {
                        play.setImageResource(R.drawable.di_music_play)
                        voisePlayingIcon.setImageResource(R.drawable.di_music_play_gif)
                        songTitle.text = mediaManager.title
                        songAuthor.text = mediaManager.author
                    }
                }
                // Together with removeCallbacks in addMusicNotice, this single repost keeps at
                // most one instance of the loop pending on the handler.
                mHandler.postDelayed(this, 1000)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
