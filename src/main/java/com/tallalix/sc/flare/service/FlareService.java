/*
 * Shows a timed overlay popup listing apps taken from the stored records, built each time the
 * service is started with an intent. onStartCommand keeps the "from" extra and calls add, which
 * reads SqlHelper.getTop100 on a pool thread and passes the list as message 100 to a main-looper
 * handler. addView then checks its gates, builds the window parameters and the horizontal list,
 * and adds the view through the WindowManager with an enter animation. The popup is taken down by
 * removeView, reached from the close button, the open button, any list item or the end of a
 * 10-second countdown. Its exit-animation listener clears showing and stops the service, and the
 * pop view, showing and count are shared across these main-thread steps.
 */
package com.tallalix.sc.flare.service;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tallalix.healthcontrol.external.HCManager;
import com.tallalix.sc.common.statistics.DataStatisticsManager;
import com.tallalix.sc.common.utils.C_C_Util;
import com.tallalix.sc.common.utils.CommonSharedP;
import com.tallalix.sc.common.utils.CommonStatistic;
import com.tallalix.sc.common.utils.CommonThreadPool;
import com.tallalix.sc.common.utils.log.CommonLog;
import com.tallalix.sc.flare.AllRecordActivity;
import com.tallalix.sc.flare.R;
import com.tallalix.sc.flare.SettingActivity;
import com.tallalix.sc.flare.bean.FlareRecordBean;
import com.tallalix.sc.flare.db.SqlHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FlareService extends Service {
    /**
     * Item type that marks the extra placeholder entry appended after the first six records, drawn
     * with a fixed "more" icon instead of an app icon.
     */
    private final int IS_MORE_APP_ICON = 1;
    /**
     * Number shown in the countdown view, reset to 10 for every popup and decremented after each
     * tick is displayed.
     */
    public int count = 10;
    /**
     * Source tag from the most recent start intent; the value "home" makes addView require one of
     * three listed foreground packages.
     */
    public String from;
    public WindowManager windowManager;
    /**
     * Rebuilt by initLayout for every popup before the view is added.
     */
    public WindowManager.LayoutParams lp;
    private View mAdsLogo;
    private TextView mAdsTitle;
    private TextView mAdsSubtitle;
    private ImageView mAdsClose;
    private View pop;
    /**
     * True from a successful windowManager.addView until the exit animation ends, so a second
     * start while a popup is up adds nothing.
     */
    private boolean showing;
    private static final String TAG = "FlareService";

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        // Loaded once here; getTypeString indexes into this array.
        typeString = getResources().getStringArray(R.array.lf_typeString);
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent does nothing, and START_NOT_STICKY means the system does not recreate the
        // service with a null intent after killing it.
        if (intent != null) {
            from = intent.getStringExtra("from");
            add();
        }
        return START_NOT_STICKY;
    }

    private void add() {
        // The database read runs off the main thread; only the resulting list is handed to the
        // main-looper handler, where views may be created.
        CommonThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                List<FlareRecordBean> top100 = SqlHelper.getTop100();
                // With no records no message is sent, so no popup appears and the service stops
                // itself on this path.
                if (top100.isEmpty()) {
                    FlareService.this.stopSelf();
                    return;
                }
                Message message = new Message();
                message.obj = top100;
                message.what = 100;
                handler.sendMessage(message);
            }
        });
    }


    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Only message 100, sent by add, carries a record list; other codes are ignored.
            if (msg.what == 100) {
                List<FlareRecordBean> records = (List<FlareRecordBean>) msg.obj;
                addView(records);
            }

        }
    };
    private HashMap<Integer, String> typeMap = new HashMap<>();
    public String[] typeString;

    private void addView(List<FlareRecordBean> records) {
        // Gates run in order: the global setting, then the foreground-package check for "home"
        // starts, then the showing flag. Returning at any of them leaves the existing state
        // untouched.
        if (!SettingActivity.canShowFlarePop()) return;
        if ("home".equals(from)) {
            String pkg = C_C_Util.getTopActivityPackageName(this);
            if (
                    !(pkg.equals("com.tallalix.freemelite.odm") || pkg.equals("com.tallalix.freemelite.big.odm")
                            || pkg.equals("com.DDU.launcher"))) {
                return;
            }
        }
        if (showing) {
            return;
        }
        List<FlareRecordBean> list = new ArrayList<>();
        // Caps the list at six records plus a placeholder. For example, 8 records give 7 items
        // (six apps and "more"), exactly 6 also give 7, and 4 records give just those 4.
        if (records.size() >= 6) {
            for (int i = 0; i < 6; i++) {
                list.add(records.get(i));
            }
            FlareRecordBean recordBean = new FlareRecordBean();
            recordBean.setItemType(IS_MORE_APP_ICON);
            list.add(recordBean);
        } else {
            list.addAll(records);
        }
        count = 10;
        initLayout();
        pop = LayoutInflater.from(this).inflate(R.layout.lf_pop_view, null);
        mAdsLogo = pop.findViewById(R.id.logo_ads_icon);
        mAdsTitle = pop.findViewById(R.id.tv_ads_title);
        mAdsClose = pop.findViewById(R.id.ad_close_icon);
        mAdsSubtitle = pop.findViewById(R.id.tv_ads_subtitle);

        RecyclerView recy = pop.findViewById(R.id.lf_app_recy);
        recy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Each row shows either the placeholder icon or the icon looked up by the record's
        // pkgName. Tapping any row opens AllRecordActivity and starts removing the popup.
        BaseQuickAdapter<FlareRecordBean, BaseViewHolder> adapter = new BaseQuickAdapter<FlareRecordBean, BaseViewHolder>(R.layout.lf_pop_app, list) {
            @Override
            protected void convert(BaseViewHolder helper, FlareRecordBean item) {
                //icon
                if (item.getItemType() == IS_MORE_APP_ICON) {
                    helper.setImageResource(R.id.lf_app_icon, R.drawable.lf_more_app_icon);
                } else {
                    helper.setImageDrawable(R.id.lf_app_icon, AppUtils.getAppIcon(item.pkgName));
                }

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(FlareService.this, AllRecordActivity.class);
                        // A Service has no activity task of its own, so the new-task flag is
                        // needed to start an activity from it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        removeView(pop);
                    }
                });
            }
        };
        recy.setAdapter(adapter);

        // The ad-request statistic event is sent only when the teen mode is neither enabled nor
        // supported on the phone.
        if (!HCManager.getInstance().isTeenEnable(Utils.getApp()) && !HCManager.getInstance().isTeenPhoneSupport()) {
            Log.d("umad", "loadNativeBannerAd");
            HashMap<String, String> map = new HashMap<>();
            map.put("flare_native_ad", "request");
            CommonStatistic.onEvent(Utils.getApp(), "umeng_ad_event", map);
        }
        mAdsSubtitle = pop.findViewById(R.id.tv_ads_subtitle);

        TextView title = pop.findViewById(R.id.title);
        // The count in the title comes from a fresh getTop100 query, not from the possibly
        // truncated list shown below it.
        title.setText(String.format(getResources().getString(R.string.lf_privacy_permissions), SqlHelper.getTop100().size()));
        TextView close = pop.findViewById(R.id.close);
        close.setOnClickListener(v -> handleCloseClick(v));
        final TextView countView = pop.findViewById(R.id.count);

        // Ticks about every second over 10 seconds; the first tick at start shows 10, after which
        // count is decremented. onFinish removes the popup if nothing else has done so.
        new CountDownTimer(10000, 1000) {
            @Override public void onTick(long l) {
                countView.setText("" + count);
                count--;
            }

            @Override
            public void onFinish() {
                removeView(pop);
            }
        }.start();
        TextView open = pop.findViewById(R.id.open);
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataStatisticsManager.onEventObject(FlareService.this, "flare_on_c");
                FlareService.this.startActivity(new Intent(FlareService.this, AllRecordActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                removeView(pop);
            }
        });

        try {
            // If the window manager rejects the view, the exception is logged and the service
            // stops. showing stays false and no animation or statistics follow.
            windowManager.addView(pop, lp);
        } catch (Exception e) {
            CommonLog.d("tallalix_ad", "addView : e = " + e);
            stopSelf();
            return;
        }

        // Scaling pivots on the top edge, horizontally at half the screen width.
        pop.setPivotX(ScreenUtils.getScreenWidth() / 2);
        pop.setPivotY(0);
        Animator animator = AnimatorInflater.loadAnimator(this, R.animator.lf_pop_add);
        animator.setTarget(pop);
        animator.start();
        // Set only after the view is really attached, and paired with the reset in removeView's
        // animation listener.
        showing = true;
        // Stores the display time in milliseconds under this preference key.
        CommonSharedP.set(this, "key_flare_pop_show_time", System.currentTimeMillis());
        DataStatisticsManager.onEventObject(this, "flare_s");
    }

    /**
     * Any index outside the array, for example 5 on a 3-entry array, is caught and gives an empty
     * string.
     */
    private String getTypeString(int type) {
        String str = "";
        try {
            return typeString[type];
        } catch (Exception e) {
        }
        return str;
    }

    private void handleCloseClick(View v) {
        DataStatisticsManager.onEventObject(this, "flare_off_c");
        removeView(pop);
    }

    /**
     * The exit animation runs first; only its end callback hides the view, detaches it from the
     * window manager, clears showing and stops the service. Failures inside the callback are
     * printed, and failures loading the animator are logged.
     */
    private void removeView(final View pop) {
        try {
            Animator animator = AnimatorInflater.loadAnimator(this, R.animator.lf_pop_remove);
            animator.setTarget(pop);
            animator.start();
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    try {
                        if (pop != null) {
                            pop.setVisibility(View.GONE);
                            windowManager.removeView(pop);
                            showing = false;
                            FlareService.this.stopSelf();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            CommonLog.d("tallalix_ad", "removeView : e = " + e);
        }
    }

    private void initLayout() {
        Point outSize = new Point();
        // The display size is read in pixels, and the smaller side is used as the width so the
        // popup has the same width in either orientation.
        windowManager.getDefaultDisplay().getSize(outSize);
        int width = outSize.x;
        int height = outSize.y;

        lp = new WindowManager.LayoutParams();
        // API 26 and later require TYPE_APPLICATION_OVERLAY for app overlay windows; older
        // versions use TYPE_PHONE.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            lp.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        lp.format = PixelFormat.RGBA_8888;
        // The window never takes key focus, and touches outside it pass through to the windows
        // behind.
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        lp.gravity = Gravity.TOP;
        width = Math.min(width, height);
        // For example, a 1080x2340 display gives a 1050-pixel-wide popup pinned to the top by the
        // gravity, with height fitted to content.
        lp.width = width - 30;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Maps type codes 1 through 11 to their localized descriptions.
     */
    private void initTypeMap() {
        typeMap.put(1, getResources().getString(R.string.lf_auto_start));
        typeMap.put(2, getResources().getString(R.string.lf_read_sdcard));
        typeMap.put(3, getResources().getString(R.string.lf_read_device_info));
        typeMap.put(4, getResources().getString(R.string.lf_read_clip_board));
        typeMap.put(5, getResources().getString(R.string.lf_use_audio_record));
        typeMap.put(6, getResources().getString(R.string.lf_get_location));
        typeMap.put(7, getResources().getString(R.string.lf_start_from_desk));
        typeMap.put(8, getResources().getString(R.string.lf_use_camera));
        typeMap.put(9, getResources().getString(R.string.lf_read_applist));
        typeMap.put(10, getResources().getString(R.string.lf_get_phone_book));
        typeMap.put(11, getResources().getString(R.string.lf_get_call_log));
    }
}
