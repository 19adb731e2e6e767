package com.obtezo.security.lite.activity;

import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.control.Operation;
import com.android.control.SysCtl;
import com.blankj.utilcode.util.ToastUtils;
import com.ddu.security.R;
import com.tallalix.sc.clean.task.utils.CT_Utils;
import com.tallalix.sc.clean.task.vrius.mode.ScanResultEntityBean;
import com.tallalix.sc.clean.task.vrius.mode.ScanResultEntityBeanOptimiza;
import com.tallalix.sc.clean.task.vrius.mode.VriusScannerBean;
import com.tallalix.sc.common.buried.C_GlobalActivity;
import com.tallalix.sc.common.statistics.DataStatisticsManager;
import com.tallalix.sc.common.utils.C_SystemInfoUtils;
import com.tallalix.sc.common.utils.CommonSharedP;
import com.tallalix.sc.common.utils.log.CommonLog;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.trustlook.sdk.cloudscan.CloudScanClient;
import com.trustlook.sdk.cloudscan.CloudScanListener;
import com.trustlook.sdk.data.AppInfo;
import com.trustlook.sdk.data.Region;
import com.obtezo.security.lite.adapter.OneStepClearAdapter;
import com.obtezo.security.lite.newstyle.SC_MainActivity;
import com.obtezo.security.lite.view.CircleProgressView;

import anim.ProgressUpdateListener;

import video.PlayerListener;

import g7.OneStepClearItem;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import store.AlarmScheduler;

public class SC_OneClickOptimizationActivity extends C_GlobalActivity {
    public int score;
    public RecyclerView resultRecycler;
    public OneStepClearAdapter adapter;
    public Button cleanButton;
    public TextView scoreText;
    public TextView descText;
    public CloudScanClient scanClient;
    public String currentAppName;
    public String progressText;

    public int pendingTasks = 1;
    public ArrayList virusList = new ArrayList();
    public ArrayList riskList = new ArrayList();
    public ArrayList scannerBeans = new ArrayList();
    public ArrayList<ScanResultEntityBeanOptimiza> optimizeResults = new ArrayList<ScanResultEntityBeanOptimiza>();
    public String wlanScanResult = "";
    public ArrayList<OneStepClearItem> itemList = new ArrayList<OneStepClearItem>();// 空对象集合
    public static final int BASE_INDEX = 0;
    public boolean scanFinished;

    /**
     * This handler is created on the thread that builds the activity, so every case below runs
     * there and may touch views. Message codes: 261 scan started, 110 network error, 263 risky
     * apps found, 265 nothing found, 264 WLAN result, 4 score tick.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        public boolean handleMessage(@NonNull Message bundle) {
            switch (bundle.what) {
                case 261:
                    scoreText.setText(getString(R.string.ct_scanning));
                    itemList.get(0).iconRes = R.drawable.sc_onestep_system_icon_light;
                    break;

                case 110:
                    ToastUtils.showShort(R.string.sc_network_no_connected);
                    Intent intent = new Intent(SC_OneClickOptimizationActivity.this,
                            SC_MainActivity.class);
                    startActivity(intent);
                    finish();
                    break;

                case 263:
                    itemList.get(0).status = 1; // 病毒
                    adapter.notifyDataSetChanged();
                    // pendingTasks starts at 1, so the first 263 brings it to 0 and opens the
                    // finish screen. Any later 263 drives it negative and opens nothing more.
                    if (--pendingTasks == 0) {
                        startFinishActivity();
                    }
                    break;
                case 265:// 没有找到病毒扫描结束，应用被劫持栏 病毒图标为 及格
                    itemList.get(0).status = 1; // 病毒
                    adapter.notifyDataSetChanged();
                    int endscore = score;
                    startFinishActivity();
                    break;

                case 264:
                    // The sender must put a String in obj, or this cast throws.
                    wlanScanResult = (String) bundle.obj;
                    // Index 1 exists only when doAfterAgree added the network-check row, which
                    // happens only when isSupportNetworkCheck() is true.
                    itemList.get(1).status = 1; // 劫持
                    adapter.notifyDataSetChanged();
                    break;

                case 4:// 评分刷新
                    // Every tick writes the current local time to "sc_score_last_time" in
                    // "guide_p", overwriting the previous tick.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(System.currentTimeMillis());
                    String sc_score_last_time = simpleDateFormat.format(date);
                    SharedPreferences wPrefer = getSharedPreferences(
                            "guide_p", MODE_PRIVATE);
                    SharedPreferences.Editor editor = wPrefer.edit();
                    editor.putString("sc_score_last_time", sc_score_last_time);//上次手机卫士扫描时间
                    editor.apply();
                    // This re-post has no condition, so the tick chain keeps running after the
                    // score reaches 100. Only removeCallbacksAndMessages in onDestroy stops it.
                    handler.sendEmptyMessageDelayed(4, 1500);
                    if (C_SystemInfoUtils.isSupportNetworkCheck()) {
                        itemList.get(0).status = 1; // 病毒
                        adapter.notifyDataSetChanged();
                    }
                    if (score < 100) {
                        // The score climbs by 2 per tick and is capped at 100. From the default of
                        // 82 it takes 9 ticks to reach 100.
                        score += 2;
                        if (score >= 100) {
                            score = 100;
            
                            if (C_SystemInfoUtils.isSupportNetworkCheck()) {
                                //延迟3秒
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                    }
                                }, 3000);

                            }
                            ;
                        }
                        // Scores of 75 or lower use the sc_bt65 colour and higher scores use
                        // sc_bt100. This is the same threshold as in doAfterAgree.
                        if (score <= 75) {
                            scoreText.setTextColor(getResources().getColor(R.color.sc_bt65_text_color));
                            descText.setTextColor(getResources().getColor(R.color.sc_bt65_text_color));
                        } else {
                            scoreText.setTextColor(getResources().getColor(R.color.sc_bt100_text_color));
                            descText.setTextColor(getResources().getColor(R.color.sc_bt100_text_color));
                        }
                        handler.sendEmptyMessageDelayed(4, 1000);
                    }
                    break;
            }
            return false;
        }
    });

    public SimpleExoPlayer player = null;
    public PlayerView playerView = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataStatisticsManager.onEventObject(mContext,"one_s");
        // Only on devices with network-check support and a SIM card: this schedules the
        // connectivity alarm, turns Wi-Fi off and turns mobile data on. "open_mbdata" records that
        // mobile data was switched on here.
        if (C_SystemInfoUtils.isSupportNetworkCheck() && SysCtl.hasSimCard(mContext)) {
            // 设置检测网络连通状态的闹钟
            AlarmScheduler.schedule(SC_OneClickOptimizationActivity.this, "connect_network_alarm_intent_action",
                    AlarmScheduler.getTriggerTime(3, 0));
            if (Operation.getWifiEnable(mContext)) {                    // wifi是否打开
                Operation.setWifiEnable(mContext, false);
            }
            if (!SysCtl.getMobileDataState(mContext)) {                //移动数据是否打开
                SysCtl.setMobileDataEnabled(mContext, true);
                CommonSharedP.set(mContext, "open_mbdata", true);
            }
            new Handler().postDelayed(new Runnable() {
                public void run() {
                }
            }, 3000);
        }
        CommonSharedP.set(this, "optimize_click_time", System.currentTimeMillis());

    }

    @Override
    public final void doAfterAgree() {
        super.doAfterAgree();
        // onStart calls this again on every return: the scan runs once.
        if (scanClient != null) {
            return;
        }
        setContentView(R.layout.sc_onestep_clear_layout);
        // The cloud scan uses the INTL region, with 30 s connect and socket timeouts.
        scanClient = new CloudScanClient.Builder(this).setRegion(Region.INTL).setConnectionTimeout(30 * 1000).setSocketTimeout(30 * 1000).build();
        itemList.add(new OneStepClearItem(getString(R.string.sc_channel_virus_scanner), getString(R.string.scanning),
                R.drawable.sc_onestep_system_icon)); // 病毒
        //网络安全卫士
        if (C_SystemInfoUtils.isSupportNetworkCheck()) {
            itemList.add(new OneStepClearItem(getString(R.string.sc_security_protect), getString(R.string.sc_security_protect_open),
                    R.drawable.sc_onestep_security_protect)); // 劫持
        }
        scoreText = findViewById(R.id.score);
        cleanButton = findViewById(R.id.ct_onestep_clean_btn);
        descText = findViewById(R.id.tv_desc_info); // 底部提示

        //一键优化扫描动画加入
        CircleProgressView optimize_circle_progress = findViewById(R.id.optimize_circle_progress);
        // Both keyframes are 80, so the ring holds at 80 through each 30 s cycle and restarts
        // forever until the view is gone.
        ValueAnimator progressAnimator = ValueAnimator.ofPropertyValuesHolder(PropertyValuesHolder.ofKeyframe("progress",
                Keyframe.ofFloat(0.0f, 80.0f), Keyframe.ofFloat(1.0f, 80.0f)));
        progressAnimator.setDuration(30000);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.setRepeatCount(ValueAnimator.INFINITE);
        progressAnimator.setRepeatMode(ValueAnimator.RESTART);
        progressAnimator.addUpdateListener(new ProgressUpdateListener(optimize_circle_progress));
        optimize_circle_progress.progressAnimator = progressAnimator;
        progressAnimator.start();

        resultRecycler = findViewById(R.id.rv_onestep_clear);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        resultRecycler.setLayoutManager(linearLayoutManager); // 布局管理器
        adapter = new OneStepClearAdapter(itemList);
        resultRecycler.setAdapter(adapter); // 设置Adapter

        // Without an extra the score defaults to 82, and a positive stored "scoreResult" overrides
        // it. A score of exactly 100 skips the colouring and the background video.
        score = getIntent().getIntExtra("scoreResult", 82);
        if (score != 100) {
            if (CommonSharedP.get(this, "scoreResult", 0) > 0) {
                score = CommonSharedP.get(this, "scoreResult", 0);
            }
            if (score <= 75) {
                scoreText.setTextColor(getResources().getColor(R.color.sc_bt65_text_color));
            } else {
                scoreText.setTextColor(getResources().getColor(R.color.sc_bt100_text_color));
            }
            if (player == null) {
                // 参数可指定使用的轨道 ，缓存的buffer等。不是必须
                player = new SimpleExoPlayer.Builder(this).build();
                // 将播放器绑定到view，<Player>
                playerView = findViewById(R.id.svga_image_anim);
                playerView.setPlayer(player);
            }
            // This android.resource URI points at the raw "cell" clip in this package.
            // REPEAT_MODE_ONE below loops it.
            MediaItem mediaItem = MediaItem.fromUri(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.cell));

            // 将视频设置给播放器
            player.setMediaItem(mediaItem);
            // Add a listener to receive events from the player. The listener can just be an
            // instance of the Player.EventListener class or one of its subclasses
            player.addListener(new PlayerListener(this));
            // 准备好播放器，异步的
            player.prepare();
            player.setRepeatMode(SimpleExoPlayer.REPEAT_MODE_ONE);

            // start playback when ready
            player.setPlayWhenReady(true);
        }

        // The button and the back key both leave through exitWithScore with the current score.
        cleanButton.setOnClickListener(v -> exitWithScore(score));
        if (scanClient != null) {
            QuickScanListener listener = new QuickScanListener();
            scanClient.startQuickScan(listener);
        }
        // the score ticks up towards 100 while the scan runs
        handler.sendEmptyMessageDelayed(4, 1000);
    }

    /**
     * scanType is fixed to 258 in the constructor, so the scanType == 258 branches always run.
     */
    public final class QuickScanListener extends CloudScanListener {
        public final int scanType ;

        public QuickScanListener() {
            scanType = 258;
        }

        @Override
        public void onScanStarted() {
            CommonLog.d("SC_OneClickOptimizationActivity", "onScanStarted, scanType:[]");
            handler.sendEmptyMessage(261);
        }

        @Override
        public void onScanFinished(List<AppInfo> list) {
            // The list is dereferenced directly, so the scan client must deliver a non-null list.
            Log.i("SC_OneClickOptimizationActivity", "onScanFinished" + list.size());
            CommonLog.d("SC_OneClickOptimizationActivity", "onScanFinished: ----" + scanType);
            if (scanType == 258) {
                scanFinished = true;
                if (isFinishing()) {
                    return;
                }
                if (riskList != null) {
                    riskList.clear();
                }
                // The loop walks backwards so that list.remove(i) never shifts an entry that has
                // not been visited yet. Afterwards the list holds only risky apps.
                for (int i = list.size() - 1; i >= 0; i--) {
                    boolean risky = false;
                    boolean isVirus = false;
                    AppInfo appInfo = list.get(i);
                    // An app counts as risky only when its cloud score is above 5. A score of
                    // exactly 5 is treated as clean.
                    risky = appInfo.getScore() > 5;
                    if (risky) {
                        isVirus = true;
                        Drawable icon = CT_Utils.getAppIcon(mContext, appInfo.getPackageName());
                        if (isVirus) {
                            virusList.add(new ScanResultEntityBean(icon, true, risky, appInfo));
                            optimizeResults.add(new ScanResultEntityBeanOptimiza(true, appInfo.getPackageName(), appInfo.getAppName()));
                        }
                        if (scannerBeans != null && scannerBeans.size() > 0) {
                            for (VriusScannerBean hard_bean : (ArrayList<VriusScannerBean>) scannerBeans) {
                                hard_bean.setScannerType(1);
                                if (!hard_bean.isRisk && scanFinished) {
                                    hard_bean.isRisk = true;
                                }
                            }
                        }
                        if (riskList != null) {//风险列表数据不为空则添加
                            riskList.add(new ScanResultEntityBean(icon, true, risky, appInfo));
                        }
                    } else {
                        list.remove(i); // 移除数据
                    }
                }
                // scanFinished was set to true at the top of this branch, so this return is never
                // taken here.
                if (!scanFinished) {
                    return;
                }
                Log.e("SC_OneClickOptimizationActivity", "mVirusList:" + virusList.size() + "---" + scannerBeans.size());
                // Each scanner bean adds a 300 ms sleep on the thread that delivered the callback.
                // For example, 4 beans delay the result by 1.2 s, and an empty list adds no delay.
                for (int i = 0; i < scannerBeans.size(); i++) {
                    ((VriusScannerBean) scannerBeans.get(i)).scannerType = 1;
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if (isFinishing()) {
                    return;
                }
                // Risky apps post 263, otherwise 265. Both are posted 500 ms later to the main
                // handler, which advances to the finish screen.
                boolean hasVirus = virusList != null && virusList.size() > 0;
                if (hasVirus) {
                    handler.sendEmptyMessageDelayed(263, 500);
                } else {
                    handler.sendEmptyMessageDelayed(265, 500); // 病毒
                }
            }
        }

        @Override
        public void onScanCanceled() {
            CommonLog.d("SC_OneClickOptimizationActivity", "onScanCanceled, scanType:[]");
        }

        @Override
        public void onScanError(int step, String description) {
            Log.i("SC_OneClickOptimizationActivity", "onScanError=" + step);
            // Only error step 6 is acted on. It posts 110, which shows the no-network toast and
            // returns to the main screen. Other steps are only logged.
            if (step == 6) {
                handler.sendEmptyMessage(110);
            }
        }

        @Override
        public void onScanProgress(int current, int total, AppInfo app) {
            currentAppName = app.getAppName();
            if (scanType == 258) {
                // The fraction is capped at 1. For example, current 9 of total 20 gives 0.45,
                // which formats as "45%" and is stripped to "45".
                float percent = (float) current / total;
                if (percent > 1) {
                    percent = 1;
                }
                // The ENGLISH locale makes the digits and the "%" sign predictable, so
                // Integer.valueOf can parse the result.
                NumberFormat percentFormat = NumberFormat.getPercentInstance(Locale.ENGLISH);
                String progressText0 = percentFormat.format((double) percent).replace("%", "");
                int progressInt = Integer.valueOf(progressText0).intValue();
                // The text is refreshed once progress passes 10 %, or the first time while nothing
                // is shown yet. The displayed text uses the default locale.
                if (progressInt > 10 || TextUtils.isEmpty(progressText)) {
                    progressText = NumberFormat.getPercentInstance().format(percent);
                    Log.e("SC_OneClickOptimizationActivity", "onScanProgress: " + progressText);
                    // The text change is posted to the UI thread instead of touching scoreText
                    // from this callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            scoreText.setText(progressText);
                        }
                    });
                }
            }
        }

        @Override
        public void onScanInterrupt() {
            CommonLog.d("SC_OneClickOptimizationActivity", "onScanInterrupt, scanType:[]");
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        exitWithScore(score);
    }

    public final void startFinishActivity() {
        Intent intent = new Intent(this, OneClickOptimizationFinishActivity.class);
        // The finish screen always receives a score of 100, whatever the scan found. It is started
        // with request code 2.
        intent.putExtra("scoreResult", 100);
        intent.putParcelableArrayListExtra("virusList", optimizeResults);
        intent.putExtra("wlanScanResult", wlanScanResult);
        startActivityForResult(intent, 2);
    }

    /**
     * Below 100, this broadcasts the field score, clears "sc_scan_finish", returns result code 4
     * and shows the stop toast. At 100, it returns the same code 4 and relaunches the main screen
     * only for notification starts or non-store sources.
     */
    public final void exitWithScore(int score) {
        if (score < 100) {
            Intent intent = new Intent("BROADCAST_SCORE_CHANGED");
            intent.putExtra("score", this.score);
            sendBroadcast(intent);
            SharedPreferences wPrefer = getSharedPreferences(
                    "guide_p", MODE_PRIVATE);
            SharedPreferences.Editor editor = wPrefer.edit();
            editor.putBoolean("sc_scan_finish", false);
            editor.apply();

            Intent intent1 = new Intent(SC_OneClickOptimizationActivity.this,
                    SC_MainActivity.class);
            intent1.putExtra("scoreResult", this.score);
            setResult(4, intent1);

            ToastUtils.showShort(R.string.sc_onestep_clean_stop_tips);
        } else {
            Intent intent = new Intent(SC_OneClickOptimizationActivity.this,
                    SC_MainActivity.class);
            intent.putExtra("scoreResult", score);
            setResult(4, intent);
            boolean toMain = false;
            // toMain is true only when mStartFrom is non-empty and contains neither "appstore" nor
            // "market".
            if (!TextUtils.isEmpty(mStartFrom)) {
                if (!mStartFrom.contains("appstore") && !mStartFrom.contains("market")) {
                    toMain = true;
                }
            }
            if (!TextUtils.isEmpty(mNotification) || toMain) {
                Intent actIntent = new Intent();
                actIntent.setComponent(new ComponentName(getPackageName(), "com.obtezo.security.lite.newstyle.SC_MainActivity"));
                startActivity(actIntent);
            }
        }
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This stops the self-repeating score tick and any pending 263/265 messages, so none of
        // them reach views after destroy.
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            // 释放掉
            player.release();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (player != null) {
            // 回退时暂停视频，主要是让出音频焦点
            player.pause();
        }
    }


}
