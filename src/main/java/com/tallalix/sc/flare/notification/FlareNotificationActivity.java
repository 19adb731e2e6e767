/*
 * Shows a popup that lists recently recorded apps as icons and closes itself after a ten-second
 * countdown. onCreate styles the system bars and calls initData, which runs sendTop100 on
 * CommonThreadPool; sendTop100 reads SqlHelper.getTop100 and posts the list as message 100 to the
 * main-thread handler, whose handleMessage calls addView to fill the RecyclerView and start the
 * timer. Tapping an icon, the open button or clFlareLayout opens AllRecordActivity and finishes;
 * close and scFlareLayout only finish. onStop sets mIsFinish, and onDestroy clears the handler, so
 * a query that finishes late has nowhere to post.
 */
package com.tallalix.sc.flare.notification;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tallalix.sc.common.statistics.DataStatisticsManager;
import com.tallalix.sc.common.utils.CommonSharedP;
import com.tallalix.sc.common.utils.CommonThreadPool;
import com.tallalix.sc.flare.AllRecordActivity;
import com.tallalix.sc.flare.R;
import com.tallalix.sc.flare.bean.FlareRecordBean;
import com.tallalix.sc.flare.databinding.ActivityFlareNotificationBinding;
import com.tallalix.sc.flare.db.SqlHelper;

import java.util.ArrayList;
import java.util.List;

public class FlareNotificationActivity extends Activity {
    private static final String TAG = "FlareNotificationActivity";
    /**
     * Item type of the extra trailing "more" entry that addView appends; convert checks it to show
     * the fixed icon instead of an app icon.
     */
    private final int IS_MORE_APP_ICON = 1;//更多
    public CountDownTimer mDownTimer;
    private ActivityFlareNotificationBinding notificationBinding;
    /**
     * Shown by onTick before it is decremented, so the first tick displays 10.
     */
    private int mDownCount = 10;
    /**
     * Set in onStop; sendTop100 checks it so no list is posted once the popup has stopped.
     */
    private boolean mIsFinish;
    private int mIsEnableClickCount = 0;
    private boolean isClose = false;
    /**
     * Bound to the main looper so that addView, which touches views, runs on the UI thread
     * although the list is read on a pool thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                //这里拿到msg,刷新UI
                List<FlareRecordBean> list = (List<FlareRecordBean>) msg.obj;
                addView(list);
            }
        }
    };

    private void addView(List<FlareRecordBean> list) {
        List<FlareRecordBean> stringList = new ArrayList<>();
        // For example, 9 records give the first 6 plus a "more" bean (7 items), 6 records also
        // give 7 items, and 5 records give 5 items with no "more" tile.
        if (list.size() >= 6) {
            for (int i = 0; i < 6; i++) {
                FlareRecordBean flareRecordBean = list.get(i);
                stringList.add(flareRecordBean);
            }
            // Only the item type is set on this bean; convert never reads its pkgName.
            FlareRecordBean bean = new FlareRecordBean();
            bean.setItemType(IS_MORE_APP_ICON);
            stringList.add(bean);
        } else {
            stringList.addAll(list);
        }
        notificationBinding.lfAppRecy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        BaseQuickAdapter<FlareRecordBean, BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<FlareRecordBean, BaseViewHolder>(R.layout.lf_pop_app, stringList) {
            @Override
            public void convert(BaseViewHolder helper, FlareRecordBean item) {
                if (item.getItemType() == IS_MORE_APP_ICON) {
                    helper.setImageResource(R.id.lf_app_icon, R.drawable.lf_more_app_icon);
                } else {
                    helper.setImageDrawable(R.id.lf_app_icon, AppUtils.getAppIcon(item.pkgName));
                }

                // Every item, the "more" tile included, opens the same full record list.
                helper.itemView.setOnClickListener(v -> {
                    startAllActivity();
                });
            }
        };
        notificationBinding.lfAppRecy.setAdapter(baseQuickAdapter);

        // The timer starts only when a list arrives: if getTop100 is empty, addView never runs and
        // the popup stays open until it is closed or stopped.
        mDownTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mIsEnableClickCount += 1;
                notificationBinding.count.setText(mDownCount + "");
                mDownCount--;
            }

            @Override
            public void onFinish() {
                // onDestroy cancels the timer, so this does not fire after an earlier close.
                finish();
            }
        };
        mDownTimer.start();

        notificationBinding.open.setOnClickListener(v -> {
            startAllActivity();
        });
        notificationBinding.clFlareLayout.setOnClickListener(v -> {
            startAllActivity();
        });

        // Written only when the list is actually shown, not on every launch of the activity.
        CommonSharedP.set(this, "key_flare_pop_show_time", System.currentTimeMillis());
    }

    /**
     * Keeps the database query off the main thread; the result returns through the handler.
     */
    private void initData() {
        CommonThreadPool.execute(() -> {
            sendTop100(this);
        });

    }

    private void initView() {
        // getTop100 is queried again here on the main thread, and its size fills the format string
        // of the title.
        notificationBinding.title.setText(String.format(getResources().getString(R.string.lf_privacy_permissions), SqlHelper.getTop100().size()));
        notificationBinding.close.setOnClickListener(v -> {
            DataStatisticsManager.onEventObject(this, "flare_off_c");
            finish();
        });
        // Cancels the timer before closing; the close button leaves this to onDestroy.
        notificationBinding.scFlareLayout.setOnClickListener(v -> {
            if (mDownTimer != null) {
                mDownTimer.cancel();
            }
            finish();
        });
    }

    /**
     * 判断是否是暗黑模式
     */
    public static boolean isDarkForSystem(Context context) {

        // True only for MODE_NIGHT_YES, so the auto and no modes both get the light styling.
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager.getNightMode() == UiModeManager.MODE_NIGHT_YES;
    }

    private void startAllActivity() {
        DataStatisticsManager.onEventObject(this, "flare_c");
        Intent intent = new Intent(this, AllRecordActivity.class);
        // NEW_TASK is set on the intent before the popup finishes itself.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets content draw behind the navigation bar, which the next line makes transparent.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);

        notificationBinding = (ActivityFlareNotificationBinding) DataBindingUtil.setContentView(
                this,
                R.layout.activity_flare_notification);
        // Dark mode clears the light-status-bar flag so that status icons stay light; light mode
        // sets it for dark icons on a transparent bar.
        if (isDarkForSystem(this)) {
            // 黑色模式
            getWindow().getDecorView().setSystemUiVisibility((getWindow().getDecorView()
                    .getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)));
            BarUtils.setStatusBarLightMode(getWindow(), false);
        } else {
            // 日光模式
            getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView()
                    .getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            BarUtils.transparentStatusBar(this);
            BarUtils.setStatusBarLightMode(getWindow(), true);
        }

        DataStatisticsManager.onEventObject(this, "flare_s");
        initData();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        if (handler != null) {
            // Removes any pending message 100, so addView cannot run on a destroyed view; the null
            // makes sendTop100 skip sending.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mIsFinish = true;
        // The popup does not survive being sent to the background.
        finish();
    }


    /**
     * Runs on a pool thread; an empty list returns before anything is posted, so the UI never gets
     * a list with no items.
     */
    public static void sendTop100(FlareNotificationActivity record) {
        // 先获取数据，然后发给handler，由handler刷新UI
        List<FlareRecordBean> list = SqlHelper.getTop100();
        if (list.isEmpty()) return;
        if (record.mIsFinish) {
            return;
        }
        Message message = new Message();
        message.obj = list;
        message.what = 100;
        Handler handler = record.handler;
        if (handler != null) {
            handler.sendMessage(message);
        }
    }

}
