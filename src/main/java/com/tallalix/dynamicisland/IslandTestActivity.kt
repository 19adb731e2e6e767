package com.tallalix.dynamicisland

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.tallalix.dynamicisland.service.NotificationMonitor
import com.tallalix.dynamicisland.states.Config
import com.tallalix.dynamicisland.utils.DynamicIslandUtils
import com.tallalix.dynamicisland.utils.NotchUtils
import com.tallalix.dynamicisland.view.ContentView
import com.tallalix.dynamicisland.window.IslandWindowNew
import com.tallalix.sc.common.utils.SettingsWrap

/**
 * This screen has buttons that push sample notices into IslandWindowNew and sliders that edit its
 * position, size and corner radius live.
 */
class IslandTestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val mn = ComponentName(this, NotificationMonitor::class.java)
        DynamicIslandUtils.toggleNotificationListenerService(this)
        setEnabled()
        setContentView(R.layout.di_island_test_activity)
        findViewById<View>(R.id.di_reset).setOnClickListener {
            IslandWindowNew.getInstance().addRootView()
            IslandWindowNew.getInstance().reset()
        }
        findViewById<View>(R.id.di_unlock).setOnClickListener {
            IslandWindowNew.getInstance().addContentView(
                ContentView.unLockNotice()
            )
        }
        findViewById<View>(R.id.di_earphone).setOnClickListener {
            IslandWindowNew.getInstance().addContentView(
                ContentView.earphoneNotice()
            )
        }
        findViewById<View>(R.id.di_bt_earphone).setOnClickListener {
            IslandWindowNew.getInstance().addContentView(
                ContentView.btEarphoneNotice(
                    "蓝牙耳机",
                    88
                )
            )
        }
        findViewById<View>(R.id.di_music).setOnClickListener {
            ContentView.addMusicNotice()
        }
        findViewById<View>(R.id.di_music_small).setOnClickListener {
            ContentView.addSmallMusicNotice(false, false)
        }
        findViewById<View>(R.id.di_battery_low).setOnClickListener {
            IslandWindowNew.getInstance().addContentView(
                ContentView.lowBatteryNotice()
            )
        }
        findViewById<View>(R.id.di_notice).setOnClickListener { toggleNotificationListenerAccess(this, it) }
        findViewById<View>(R.id.di_remove).setOnClickListener {
            IslandWindowNew.getInstance().removeRootView()
        }
        val seekBarX = findViewById<SeekBar>(R.id.seek_bar_x)
        val seekBarxText = findViewById<TextView>(R.id.seek_bar_x_text)
        // Progress is set before the listener is attached, so loading Config.x does not push an
        // update to the window. SeekBar clamps the value to max, so a stored x above the screen
        // width shows as max.
        seekBarX.max = ScreenUtils.getScreenWidth()
        seekBarX.progress = Config.x
        seekBarX.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The label is set inside the lambda, so it changes only when updateConfigParams
                // runs the block.
                IslandWindowNew.getInstance()
                    .updateConfigParams { state ->
                        state.x = progress
                        seekBarxText.text = "x =$progress"
                    }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }

        })


        val seekBarY = findViewById<SeekBar>(R.id.seek_bar_y)
        val seekBaryText = findViewById<TextView>(R.id.seek_bar_y_text)
        // The maximum is the larger of the status bar height and the notch height, so the slider
        // can always reach the notch height. For example, if the status bar is 80 and the notch is
        // 100, the range becomes 0..100.
        seekBarY.max = BarUtils.getStatusBarHeight().coerceAtLeast(NotchUtils.getNotchHeight())
        seekBarY.progress = Config.y
        seekBarY.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                IslandWindowNew.getInstance()
                    .updateConfigParams { state ->
                        state.y = progress
                        seekBaryText.text = "y=$progress"
                    }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }

        })
        val seekBarW = findViewById<SeekBar>(R.id.seek_bar_width)
        val seekBarWText = findViewById<TextView>(R.id.seek_bar_width_text)
        // Uses the same screen-width bound as the x slider.
        seekBarW.max = ScreenUtils.getScreenWidth()
        seekBarW.progress = Config.width
        seekBarW.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                IslandWindowNew.getInstance()
                    .updateConfigParams { state ->
                        state.width = progress
                        seekBarWText.text = "w= $progress"
                    }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }

        })
        val seekBarH = findViewById<SeekBar>(R.id.seek_bar_height)
        val seekBarHText = findViewById<TextView>(R.id.seek_bar_height_text)
        // Uses the same bound as the y slider, so the height can always reach the notch height.
        seekBarH.max = BarUtils.getStatusBarHeight().coerceAtLeast(NotchUtils.getNotchHeight())
        seekBarH.progress = Config.height
        seekBarH.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                IslandWindowNew.getInstance()
                    .updateConfigParams { state ->
                        state.height = progress
                        seekBarHText.text = "H=$progress"
                    }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }

        })

        val seekBarRadius = findViewById<SeekBar>(R.id.seek_bar_radius)
        val seekBarRText = findViewById<TextView>(R.id.seek_bar_radius_text)
        seekBarRadius.max = 100
        // Radius is a float but the slider works in whole steps from 0 to 100. A stored 12.7 shows
        // as 12, and the first move writes back a whole number.
        seekBarRadius.progress = Config.radius.toInt()
        seekBarRadius.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                IslandWindowNew.getInstance().updateConfigParams { state ->
                    state.radius = progress.toFloat()
                    seekBarRText.text = "radius=$progress"
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }

        })
    }


    /**
     * Returns true if any listed listener belongs to this package, whatever its class. A null or
     * empty setting gives false, and entries that fail to unflatten are skipped.
     */
    private fun isEnabled(): Boolean {
        val pkgName = this.packageName
        val flat: String? =
            Settings.Secure.getString(this.contentResolver, ENABLED_NOTIFICATION_LISTENERS)
        if (!TextUtils.isEmpty(flat)) {
            // TextUtils.isEmpty is true for null, so flat is non-null here.
            val names = flat!!.split(":").toTypedArray()
            for (i in names.indices) {
                val cn = ComponentName.unflattenFromString(names[i])
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.packageName)) {
                        return true
                    }
                }
            }
        }
        return false
    }


    private fun setEnabled(): Boolean {
        val pkgName = this.packageName

        // Read existing listeners from the setting
        val flat =
            Settings.Secure.getString(this.contentResolver, ENABLED_NOTIFICATION_LISTENERS)

        // Add this app's listener to the existing ones in the setting
        SettingsWrap.Secure.putString(
            this.contentResolver,
            ENABLED_NOTIFICATION_LISTENERS,
            "com.tallalix.secureguard/com.tallalix.dynamicisland.service.NotificationMonitor"
                .let { if (flat.isNullOrEmpty()) it else if (it in flat.split(":")) flat else "$flat:$it" }
        )

        return false
    }

    companion object {
        @JvmStatic
        fun toggleNotificationListenerAccess(activity: IslandTestActivity, v: View): Unit = with(activity) {
            // 获取通知监听器ComponentName
            val pkg: String? = Settings.Secure.getString(
                contentResolver,
                "enabled_notification_listeners"
            )
            val cn = ComponentName(this, NotificationMonitor::class.java)

            // 已经开启
            val granted = pkg != null &&
                (pkg.contains(cn.flattenToString()) || pkg.contains(cn.flattenToShortString()))

            // The setting holds colon-separated flattened component names, which may be stored in
            // long or short form, so both forms are checked. A null setting counts as not granted.
            if (granted) {
                val intent = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
                // Settings is launched in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                // The same flattened name goes both as a direct extra and inside the fragment-args
                // bundle, so either lookup on the settings side finds it.
                intent.putExtra(EXTRA_FRAGMENT_ARG_KEY, cn.flattenToString())
                val args = Bundle()
                args.putString(EXTRA_FRAGMENT_ARG_KEY, cn.flattenToString())
                intent.putExtra(EXTRA_SHOW_FRAGMENT_ARGS, args)
                startActivity(intent)
            } else {
                startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }

        const val EXTRA_FRAGMENT_ARG_KEY = ":settings:fragment_args_key"
        const val EXTRA_SHOW_FRAGMENT_ARGS = ":settings:show_fragment_args"
        private const val ENABLED_NOTIFICATION_LISTENERS = "enabled_notification_listeners"
        private const val NOTIFICATION_ENABLED_LISTENERS = "enabled_notification_listeners"
    }
}
