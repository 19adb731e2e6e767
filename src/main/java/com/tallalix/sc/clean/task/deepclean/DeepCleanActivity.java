/*
 * Shows how much device storage is used and how much each category could free: images (including
 * similar photos), music, video, install packages, app data and large files. Sizes are computed on
 * background threads and handed to the main thread through a Handler. Each result is shown in its
 * row's label, persisted in CT_Variable, and added into a cleanable total for the storage bar. A
 * scan time stored with the results lets a later visit reuse them for ten minutes instead of
 * rescanning. Sticky EventBus events from the detail screens overwrite single sizes after
 * deletions. A click on a row opens that category's screen by class name.
 */
package com.tallalix.sc.clean.task.deepclean;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.ixvirex.libbase.base.BaseActivity;
import com.tallalix.sc.clean.task.R;
import com.tallalix.sc.clean.task.deepclean.appdataclean.AppCheckBean;
import com.tallalix.sc.clean.task.deepclean.apppackageclean.AppPackageBean;
import com.tallalix.sc.clean.task.model.CleanGroup;
import com.tallalix.sc.clean.task.model.DeepCleanPhoto;
import com.tallalix.sc.clean.task.model.Group;
import com.tallalix.sc.clean.task.utils.BigFileUtils;
import com.tallalix.sc.clean.task.utils.CT_Variable;
import com.tallalix.sc.clean.task.utils.FileSizeUtil;
import com.tallalix.sc.clean.task.utils.ListDataSave;
import com.tallalix.sc.clean.task.utils.MemorySpaceCheck;
import com.tallalix.sc.clean.task.utils.PermissionsUtils;
import com.tallalix.sc.clean.task.utils.PhotoRepository;
import com.tallalix.sc.clean.task.utils.SimilarPhoto;
import com.tallalix.sc.common.buried.useragreement.C_UserAgreement;
import com.tallalix.sc.common.statistics.DataStatisticsManager;
import com.tallalix.sc.common.utils.CommonPackage;

import app.common.Launcher;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.AppPackageEvent;
import listener.PackageSizeListener;

/**
 * Storage overview screen: starts the size scans, keeps the scanned totals in fields shared
 * between scan threads and main-thread runnables, and routes each row's click to its detail screen
 * or to an empty-result screen.
 */
public class DeepCleanActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Age in milliseconds (10 minutes) below which setValue reuses the stored sizes instead of
     * running a full scan.
     */
    public static final int REFRESHTIME = 600000;

    private TextView storageUsed;
    private ProgressBar storageProgressBar;
    private LinearLayoutCompat imageClean;
    private LinearLayoutCompat videoClean;
    private LinearLayoutCompat musicClean;
    private LinearLayoutCompat packageApp;
    private LinearLayoutCompat appData;
    private LinearLayoutCompat bigFile;
    private LinearLayoutCompat wxClean;
    private LinearLayoutCompat qqClean;
    private TextView imagecleanSize;
    private TextView videoSize;
    private TextView musicSize;
    private TextView packageSize;
    private TextView appDataSize;
    private TextView bigfileSize;
    private boolean isFocus = false;
    private PackageSizeListener getPresetPackageSizeListener;
    private PackageSizeListener getInfrequentPackageSizeListener;
    private BigFileUtils bigFileUtils;
    private TMCleanPackageManager mTmCleanPackageManager;

    /**
     * Holds only the most recently started scan thread; each get...Value method overwrites it, so
     * onDestroy interrupts just that one.
     */
    private Thread getValueThread;
    /**
     * Created on the main thread in initData and cleared in onDestroy; post() checks it for null,
     * so results from scans that finish later are dropped.
     */
    private Handler handler;

    private long mBigFileSize;
    private long mMusicSize;
    private long mVideoSize;
    private long mImageSize;
    private long mAllImageSize;
    private long mSameImageSize;
    private long mPackageSize;
    private long mAppDataSize;
    /**
     * Cleanable bytes drawn on the storage bar, summed from image, music, video, package and
     * app-data results as their runnables run.
     */
    private long mCleanSize;
    /**
     * Time of the last per-category scan started from initData; 0 means never, which always
     * triggers a scan.
     */
    private long musicRefreshTime;
    private long videoRefreshTime;
    private long imageRefreshTime;
    private long packageRefreshTime;
    /**
     * True while an image scan started in initData is still running, so setValue does not
     * overwrite its pending label with stored image sizes.
     */
    private boolean isImageChange = false;
    /**
     * Launch source taken from the "start_from" extra; it drives a statistics event and the
     * back-press target.
     */
    public String mStartFrom = "";

    /**
     * Storage totals in bytes, read in initData; mUsedSize is total minus available, and a zero
     * total makes setProgress draw an empty bar.
     */
    private long mTotalSize;
    private long mUsedSize;
    private long mCanUsedSize;

    /**
     * Similar-photo groups from the latest image scan, persisted under "SimilarPhoto" by the image
     * runnables.
     */
    private List<Group> groups;

    private Context mContext;
    /**
     * Application context for work on background threads and for persistence, so the scans hold no
     * reference to the activity.
     */
    private Context mApplicationContext;


    /**
     * Rescans images only: all photos, their total size and the similar-photo groups, then posts
     * imageuiRunnable to show and store them.
     */
    private void getImageValue() {
        getValueThread = new Thread() {
            @Override
            public void run() {
                super.run();
                List<DeepCleanPhoto> photoList = PhotoRepository.getPhoto(mApplicationContext);
                mAllImageSize = PhotoRepository.getPhotoListSize(mApplicationContext, photoList);
                mImageSize = mAllImageSize;
                groups = SimilarPhoto.find(mApplicationContext, photoList);
                mSameImageSize = SimilarPhoto.getSameImageSize2(mApplicationContext, groups);
                // A similar-photo total larger than all photos together is treated as invalid and
                // shown as zero.
                if (mSameImageSize > mAllImageSize) {
                    mSameImageSize = 0;
                }
                post(imageuiRunnable);
            }
        };
        getValueThread.start();
    }


    /**
     * Scans music files on a new thread and posts musicuiRunnable; the BigFileUtils instance is
     * created lazily and shared with the other scans.
     */
    private void getMusicValue() {
        getValueThread = new Thread() {
            @Override
            public void run() {
                super.run();
                if (bigFileUtils == null) {
                    bigFileUtils = new BigFileUtils(mApplicationContext);
                }
                mMusicSize = bigFileUtils.getMusicListSize(bigFileUtils.getMusicFiles());
                post(musicuiRunnable);
            }
        };
        getValueThread.start();
    }

    private void getVideoValue() {
        getValueThread = new Thread() {
            @Override
            public void run() {
                super.run();
                if (bigFileUtils == null) {
                    bigFileUtils = new BigFileUtils(mApplicationContext);
                }
                mVideoSize = bigFileUtils.getVideoListSize(bigFileUtils.getVideoFiles());
                post(videouiRunnable);
            }
        };
        getValueThread.start();
    }

    /**
     * Starts a package scan through TMCleanPackageManager. Only the scanFinish overload with a
     * total size is handled: it stores the total and posts packageRunnable. The manager is kept in
     * a field so onDestroy can call onTmDestroy.
     */
    private void getPackageValue() {
        mTmCleanPackageManager = new TMCleanPackageManager(this, new TMCleanPackageManager.Callback() {
            @Override
            public void startScan() {

            }

            @Override
            public void scanFinish(List<AppPackageBean> list, long totalSize) {
                mPackageSize = totalSize;
                post(packageRunnable);
            }

            @Override
            public void scanFinish(List<AppPackageBean> list, String s) {
            }

            @Override
            public void scanFinish(Map<CleanGroup, List<AppPackageBean>> map, String s, String s1, String s2) {
            }
        });
        mTmCleanPackageManager.startScanAll();
    }

    /**
     * Runs on the main thread after a full scan from getValue. It shows the large-file, music,
     * video and image sizes and persists them with the scan time. It also stores the similar-photo
     * groups and adds the results to the storage bar.
     */
    public Runnable uiRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e("deepcleanSize", "uiRunnable = " + uiRunnable);
            bigfileSize.setText(FileSizeUtil.FormetFileSize(mBigFileSize));
            musicSize.setText(FileSizeUtil.FormetFileSize(mMusicSize));
            videoSize.setText(FileSizeUtil.FormetFileSize(mVideoSize));
            imagecleanSize.setText(FileSizeUtil.FormetFileSize(mImageSize));

            // This timestamp is what setValue compares with REFRESHTIME to decide whether the
            // stored sizes are still fresh.
            CT_Variable.putLong("deepcleantime", System.currentTimeMillis());
            CT_Variable.putLong("deepcleanBigFileSize", mBigFileSize);
            CT_Variable.putLong("deepcleanMusicSize", mMusicSize);
            CT_Variable.putLong("deepcleanVideoSize", mVideoSize);
            CT_Variable.putLong("deepcleanVideoSize", mVideoSize);
            CT_Variable.putLong("deepcleanImageSize", mImageSize);
            CT_Variable.putLong("deepcleanAllImageSize", mAllImageSize);
            CT_Variable.putLong("deepcleanSameImageSize", mSameImageSize);

            ListDataSave dataSave1 = new ListDataSave(mApplicationContext);
            dataSave1.setDataList("SimilarPhoto", groups);

            // Adds image + music + video to the cleanable total, keeping a package result that
            // arrived first. Package and app-data results are added to whatever total is held when
            // their runnables run.
            mCleanSize = mCleanSize + mImageSize + mMusicSize + mVideoSize;
            setProgress(storageProgressBar, mUsedSize, mCleanSize);
            isFocus = true;
        }
    };

    /**
     * Main-thread half of getImageValue: shows the image total, persists all three image sizes and
     * the groups, then clears isImageChange. It does not touch mCleanSize or the bar.
     */
    public Runnable imageuiRunnable = new Runnable() {
        @Override
        public void run() {
            imagecleanSize.setText(FileSizeUtil.FormetFileSize(mImageSize));

            CT_Variable.putLong("deepcleanImageSize", mImageSize);
            CT_Variable.putLong("deepcleanAllImageSize", mAllImageSize);
            CT_Variable.putLong("deepcleanSameImageSize", mSameImageSize);

            ListDataSave dataSave = new ListDataSave(mApplicationContext);
            dataSave.setDataList("SimilarPhoto", groups);

            isImageChange = false;
        }
    };

    /**
     * Shows and persists the music size from getMusicValue without changing the bar.
     */
    public Runnable musicuiRunnable = new Runnable() {
        @Override
        public void run() {
            musicSize.setText(FileSizeUtil.FormetFileSize(mMusicSize));

            CT_Variable.putLong("deepcleanMusicSize", mMusicSize);
        }
    };

    /**
     * Shows and persists the video size from getVideoValue without changing the bar.
     */
    public Runnable videouiRunnable = new Runnable() {
        @Override
        public void run() {
            videoSize.setText(FileSizeUtil.FormetFileSize(mVideoSize));

            CT_Variable.putLong("deepcleanVideoSize", mVideoSize);
        }
    };

    /**
     * Shows and persists the package total, then adds it to the cleanable total and redraws the
     * bar.
     */
    public Runnable packageRunnable = new Runnable() {
        @Override
        public void run() {

            packageSize.setText(FileSizeUtil.FormetFileSize(mPackageSize));

            CT_Variable.putLong("deepcleanPackageSize", mPackageSize);

            mCleanSize = mCleanSize + mPackageSize;
            setProgress(storageProgressBar, mUsedSize, mCleanSize);
        }
    };

    /**
     * Shows and persists the app-data size from getValue, then adds it to the cleanable total and
     * redraws the bar.
     */
    public Runnable appDataRunnable = new Runnable() {
        @Override
        public void run() {

            appDataSize.setText(FileSizeUtil.FormetFileSize(mAppDataSize));

            CT_Variable.putLong("deepcleanAppDataSize", mAppDataSize);

            mCleanSize = mCleanSize + mAppDataSize;
            setProgress(storageProgressBar, mUsedSize, mCleanSize);
        }
    };

    /**
     * Posts a result runnable to the main thread. It is a no-op after onDestroy has cleared the
     * handler, or when the runnable is null.
     */
    public void post(Runnable runnable) {
        Handler h = handler;
        if (h != null && runnable != null) {
            h.post(runnable);
        }
    }

    /**
     * Full scan on one background thread. It measures large files, images with similar groups,
     * music and video, then app data. Results are posted as uiRunnable followed by
     * appDataRunnable.
     */
    private void getValue() {
        // A full scan adds its sizes to the total from nothing, not to the last scan's total.
        mCleanSize = 0;
        getValueThread = new Thread() {
            @Override
            public void run() {
                super.run();
                if (bigFileUtils == null) {
                    bigFileUtils = new BigFileUtils(mApplicationContext);
                }
                mBigFileSize = bigFileUtils.getImageListSize();
                List<DeepCleanPhoto> photoList = PhotoRepository.getPhoto(mApplicationContext);
                // image
                mAllImageSize = PhotoRepository.getPhotoListSize(mApplicationContext, photoList);
                mImageSize = mAllImageSize;
                groups = SimilarPhoto.find(mApplicationContext, photoList);
                mSameImageSize = SimilarPhoto.getSameImageSize2(mApplicationContext, groups);

                // music
                mMusicSize = bigFileUtils.getMusicListSize(bigFileUtils.getMusicFiles());
                // video
                mVideoSize = bigFileUtils.getVideoListSize(bigFileUtils.getVideoFiles());
                // Posted before appDataRunnable from the same thread, so the handler adds the
                // image, music and video sizes to mCleanSize first and then adds the app-data size.
                post(uiRunnable);
                // AppData
                try {
                    // An empty app-data list still posts appDataRunnable with 0, so the label
                    // leaves its previous text for "0B".
                    List<AppCheckBean> appDataList = bigFileUtils.getAppDataFiles();
                    if (appDataList.size() <= 0) {
                        mAppDataSize = 0;
                        post(appDataRunnable);
                    } else {
                        mAppDataSize = BigFileUtils.getAppDataListSize(appDataList);
                        post(appDataRunnable);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        getValueThread.start();
    }

    /**
     * Draws the storage bar in percent of mTotalSize: secondary progress is the used share and
     * primary progress is the used share minus the cleanable share. Example: total 100 GB, used 60
     * GB, cleanable 5 GB gives 60 and 5, so secondary 60 and primary 55.
     */
    private void setProgress(ProgressBar progressBar, long number, long number2) {
        if (mTotalSize == 0) {
            progressBar.setSecondaryProgress(0);
            progressBar.setProgress(0);
        } else {
            // Multiplying before dividing keeps whole-percent precision; the quotient is at most
            // about 100, so the int cast cannot overflow.
            int progress = (int) (number * 100 / mTotalSize);
            int progress2 = (int) (number2 * 100 / mTotalSize);
            // A non-zero cleanable size below 1% would round to 0. It is raised to 1 so the bar
            // still shows it; for example, 0.5 GB of 100 GB gives 1, not 0.
            if (progress2 == 0 && number2 > 0) {
                progress2 = 1;
            }
            progressBar.setSecondaryProgress(progress);
            progressBar.setProgress(progress - progress2);
        }
    }

    /**
     * Decides between a full rescan and the stored sizes. With no stored scan time, or one older
     * than REFRESHTIME, it calls getValue; otherwise it loads every category from CT_Variable and
     * fills the labels at once.
     */
    public void setValue() {
        long nowTime = 0;
        // nowTime stays 0 when no scan time has been stored, which the check below treats like a
        // stale result.
        if (CT_Variable.isHave("deepcleantime")) {
            long lastTime = Long.parseLong(CT_Variable.getString("deepcleantime", ""));
            nowTime = System.currentTimeMillis() - lastTime;
        }

        if ((nowTime > REFRESHTIME) || nowTime == 0) {
            getValue();
        } else {

            mBigFileSize = CT_Variable.getLong("deepcleanBigFileSize", 0);
            mMusicSize = CT_Variable.getLong("deepcleanMusicSize", 0);
            mVideoSize = CT_Variable.getLong("deepcleanVideoSize", 0);
            mPackageSize = CT_Variable.getLong("deepcleanPackageSize", 0);
            mAppDataSize = CT_Variable.getLong("deepcleanAppDataSize", 0);

            bigfileSize.setText(FileSizeUtil.FormetFileSize(mBigFileSize));
            musicSize.setText(FileSizeUtil.FormetFileSize(mMusicSize));
            videoSize.setText(FileSizeUtil.FormetFileSize(mVideoSize));
            packageSize.setText(FileSizeUtil.FormetFileSize(mPackageSize));
            appDataSize.setText(FileSizeUtil.FormetFileSize(mAppDataSize));
            isFocus = true;
            // Stored image sizes are loaded only when no image scan from initData is pending;
            // otherwise imageuiRunnable fills that label when it runs.
            if (!isImageChange) {
                mImageSize = CT_Variable.getLong("deepcleanImageSize", 0);
                mAllImageSize = CT_Variable.getLong("deepcleanAllImageSize", 0);
                mSameImageSize = CT_Variable.getLong("deepcleanSameImageSize", 0);
                imagecleanSize.setText(FileSizeUtil.FormetFileSize(mImageSize));
            }
        }
    }


    @Override
    public void initFirst() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_deep_clean;
    }

    /**
     * checkPermissionResult calls the base init directly, which skips both checks in this
     * override.
     */
    @Override
    public void init() {
        // Without an accepted user agreement the base init does not run.
        if (!C_UserAgreement.isAgreed()) return;

        int resLayoutId = getLayoutId();
        // A non-positive layout id also skips the base init.
        if (resLayoutId <= 0) return;

        super.init();
    }

    /**
     * Creates the handler, then starts per-category scans whose last run is old enough, showing
     * "scanning" in their labels; the rest show stored sizes. It then reads the storage totals and
     * calls setValue, which may start a full scan on top. The size labels must already be bound
     * when this runs.
     */
    @Override
    public void initData() {
        mContext = this;
        mApplicationContext = Utils.getApp();
        handler = new Handler();
        // Music, video and packages rescan at most every 10 seconds per activity instance.
        if (musicRefreshTime == 0 || (System.currentTimeMillis() - musicRefreshTime) > 10000) {
            musicRefreshTime = System.currentTimeMillis();
            musicSize.setText(R.string.scanning);
            getMusicValue();
        } else {
            mMusicSize = CT_Variable.getLong("deepcleanMusicSize", 0);
            musicSize.setText(FileSizeUtil.FormetFileSize(mMusicSize));
        }
        if (videoRefreshTime == 0 || (System.currentTimeMillis() - videoRefreshTime) > 10000) {
            videoRefreshTime = System.currentTimeMillis();
            videoSize.setText(R.string.scanning);
            getVideoValue();
        } else {
            mVideoSize = CT_Variable.getLong("deepcleanVideoSize", 0);
            videoSize.setText(FileSizeUtil.FormetFileSize(mVideoSize));
        }
        // Images rescan after 500 ms, so in practice they rescan on almost every call; there is no
        // stored-value branch.
        if (imageRefreshTime == 0 || (System.currentTimeMillis() - imageRefreshTime) > 500) {
            isImageChange = true;
            imageRefreshTime = System.currentTimeMillis();
            imagecleanSize.setText(R.string.scanning);
            getImageValue();
        }
        if (packageRefreshTime == 0 || (System.currentTimeMillis() - packageRefreshTime) > 10000) {
            packageRefreshTime = System.currentTimeMillis();
            packageSize.setText(R.string.scanning);
            getPackageValue();
        } else {
            mPackageSize = CT_Variable.getLong("deepcleanPackageSize", 0);
            packageSize.setText(FileSizeUtil.FormetFileSize(mPackageSize));
        }


        // Used bytes are the SD total minus the system's available bytes, and the bar percentages
        // in setProgress are based on them.
        mCanUsedSize = MemorySpaceCheck.getSystemAvailableSize();
        mTotalSize = MemorySpaceCheck.getSDTotalSize();
        mUsedSize = mTotalSize - mCanUsedSize;

        // Builds the label as used text, used size, "/", total text and total size, each size
        // formatted by FileSizeUtil.
        StringBuffer buffer = new StringBuffer(mApplicationContext.getString(R.string.used));
        buffer.append(FileSizeUtil.FormetFileSize(mUsedSize));
        buffer.append("/" + getString(R.string.all));
        buffer.append(FileSizeUtil.FormetFileSize(mTotalSize));
        storageUsed.setText(buffer);
        setValue();
    }

    @Override
    public void initListener() {
        imageClean.setOnClickListener(this);
        videoClean.setOnClickListener(this);
        musicClean.setOnClickListener(this);
        packageApp.setOnClickListener(this);
        appData.setOnClickListener(this);
        bigFile.setOnClickListener(this);
        wxClean.setOnClickListener(this);
        qqClean.setOnClickListener(this);
    }

    /**
     * Logs the page-open event and the launch source when present, sets up the toolbar, and binds
     * every row and size label used by the other methods.
     */
    @Override
    public void initView() {

        DataStatisticsManager.onEventObject(mContext, "DeepCleanClickEvent", "DeepCleanClickCount", "OpenDeepPage");
        Intent data = getIntent();
        mStartFrom = data.getStringExtra("start_from");
        if (!TextUtils.isEmpty(mStartFrom)) {
            DataStatisticsManager.onEventObject(mContext, "SecurityFusionEvent", "SecurityFusionStartCount", mStartFrom);
        }

        setCenterTitle(R.string.sc_channel_clean_task);
        setToolbarShow();
        addBackIcon();

        storageUsed = (TextView) findViewById(R.id.tvSpaceDetails);
        storageProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        imageClean = (LinearLayoutCompat) findViewById(R.id.imageClean);
        videoClean = (LinearLayoutCompat) findViewById(R.id.videoClean);
        musicClean = (LinearLayoutCompat) findViewById(R.id.musicClean);
        packageApp = (LinearLayoutCompat) findViewById(R.id.packageApp);
        appData = (LinearLayoutCompat) findViewById(R.id.appData);
        bigFile = (LinearLayoutCompat) findViewById(R.id.bigFile);
        wxClean = (LinearLayoutCompat) findViewById(R.id.wxClean);
        qqClean = (LinearLayoutCompat) findViewById(R.id.qqClean);
        imagecleanSize = (TextView) findViewById(R.id.imageclean_size);
        videoSize = (TextView) findViewById(R.id.video_size);
        musicSize = (TextView) findViewById(R.id.music_size);
        packageSize = (TextView) findViewById(R.id.package_size);
        appDataSize = (TextView) findViewById(R.id.app_data_size);
        bigfileSize = (TextView) findViewById(R.id.bigfile_size);
    }

    /**
     * A non-empty launch source that contains neither "appstore" nor "market" opens the
     * main-activity intent before finishing; any other case just finishes.
     */
    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(mStartFrom) && !mStartFrom.contains("appstore") && !mStartFrom.contains("market")) {
            Intent intent = new Intent("android.intent.action.MAIN_ACTIVITY");
            startActivity(intent);
            finish();
        } else {
            // 直接退出
            finish();
        }
    }

    /**
     * Each size row ignores clicks while its label still reads "scanning". A label of exactly "0B"
     * opens the empty-result screen with that row's numeric code. Any other size opens the row's
     * detail screen by class name, and the image screen also gets the image and similar-image
     * sizes in a Bundle.
     */
    @Override
    public void onClick(View view) {
        if (isFastDoubleClick()) return;

        int id = view.getId();
        if (id == R.id.imageClean) {
            // The label text is the only scan-in-progress signal, so a click cannot open a screen
            // with a size that is not yet known.
            if (imagecleanSize.getText().toString().equals(mApplicationContext.getString(R.string.scanning))) {
                return;
            }
            DataStatisticsManager.onEventObject(mContext, "deep_clean_image_click");
            DataStatisticsManager.onEventObject(mContext, "DeepCleanClickEvent", "DeepCleanClickCount", "imageClean");
            if (imagecleanSize.getText().toString().equals("0B")) {
                PermissionsUtils.gotoEmpty(mContext, 11);
            } else {
                Bundle bundle = new Bundle();
                bundle.putLong("ImageCleanSize", mAllImageSize);
                bundle.putLong("SameImageCleanSize", mSameImageSize);
                Launcher.startActivityByName(this, "com.tallalix.sc.clean.task.deepclean.imageclean.ImageActivity", bundle);
            }
        } else if (id == R.id.videoClean) {
            if (videoSize.getText().toString().equals(mApplicationContext.getString(R.string.scanning))) {
                return;
            }
            DataStatisticsManager.onEventObject(mContext, "deep_clean_video_click");
            DataStatisticsManager.onEventObject(mContext, "DeepCleanClickEvent", "DeepCleanClickCount", "videoClean");
            if (videoSize.getText().toString().equals("0B")) {
                PermissionsUtils.gotoEmpty(mContext, 9);
            } else {
                Launcher.startActivityByName(this, "com.tallalix.sc.clean.task.deepclean.videoclean.VideoCleanActivity", null);
            }
        } else if (id == R.id.musicClean) {
            if (musicSize.getText().toString().equals(mApplicationContext.getString(R.string.scanning))) {
                return;
            }
            DataStatisticsManager.onEventObject(mContext, "deep_clean_audio_click");
            DataStatisticsManager.onEventObject(mContext, "DeepCleanClickEvent", "DeepCleanClickCount", "musicClean");
            if (musicSize.getText().toString().equals("0B")) {
                PermissionsUtils.gotoEmpty(mContext, 10);
            } else {
                Launcher.startActivityByName(this, "com.tallalix.sc.clean.task.deepclean.musicclean.MusicActivity", null);
            }
        } else if (id == R.id.packageApp) {
            if (packageSize.getText().toString().equals(mApplicationContext.getString(R.string.scanning))) {
                return;
            }
            DataStatisticsManager.onEventObject(mContext, "DeepCleanClickEvent", "DeepCleanClickCount", "packageApp");
            if (packageSize.getText().toString().equals("0B")) {
                PermissionsUtils.gotoEmpty(mContext, 13);
            } else {
                Launcher.startActivityByName(this, "com.tallalix.sc.clean.task.deepclean.apppackageclean.AppPackageActivity", null);
            }
        } else if (id == R.id.appData) {
            if (appDataSize.getText().toString().equals(mApplicationContext.getString(R.string.scanning))) {
                return;
            }
            DataStatisticsManager.onEventObject(mContext, "DeepCleanClickEvent", "DeepCleanClickCount", "appCacheData");
            if (appDataSize.getText().toString().equals("0B")) {
                PermissionsUtils.gotoEmpty(mContext, 14);
            } else {
                Launcher.startActivityByName(this, "com.tallalix.sc.clean.task.deepclean.appdataclean.AppDataActivity", null);
            }
        } else if (id == R.id.bigFile) {
            if (bigfileSize.getText().toString().equals(mApplicationContext.getString(R.string.scanning))) {
                return;
            }
            DataStatisticsManager.onEventObject(mContext, "deep_clean_largefile_click");
            if (bigfileSize.getText().toString().equals("0B")) {
                PermissionsUtils.gotoEmpty(mContext, 6);
            } else {
                Launcher.startActivityByName(this, "com.tallalix.sc.clean.task.deepclean.bigfileclean.BigFileActivity", null);
            }

            DataStatisticsManager.onEventObject(mContext, "DeepCleanClickEvent", "DeepCleanClickCount", "bigFile");
        } else if (id == R.id.wxClean) {
            // The two messenger rows open the shared scanner screen only when the app with that
            // package is installed; otherwise they show a toast. The Bundle carries the screen's
            // subtitle.
            if (!CommonPackage.isAppExist(mApplicationContext, "com.tencent.mm")) {
                ToastUtils.showShort(R.string.check_wx);
            } else {
                DataStatisticsManager.onEventObject(mContext, "DeepCleanClickEvent", "DeepCleanClickCount", "wxClean");
                Bundle bundle = new Bundle();
                bundle.putString("subTitle", getString(R.string.wxclean));
                Launcher.startActivityByName(this, "com.obtezo.security.lite.activity.ClearScannerActivity", bundle);
            }
        } else if (id == R.id.qqClean) {
            if (!CommonPackage.isAppExist(mApplicationContext, "com.tencent.mobileqq")) {
                ToastUtils.showShort(R.string.check_qq);
            } else {
                DataStatisticsManager.onEventObject(mContext, "DeepCleanClickEvent", "DeepCleanClickCount", "qqClean");
                Bundle bundle = new Bundle();
                bundle.putString("subTitle", getString(R.string.qqclean));
                Launcher.startActivityByName(this, "com.obtezo.security.lite.activity.ClearScannerActivity", bundle);
            }
        }
    }

    /**
     * Handles the return from the all-files-access request. Below Android 11 (R) it does nothing.
     * On R and later it runs the base init when access was granted; otherwise it shows a toast,
     * opens the main page and finishes.
     */
    private void checkPermissionResult(ActivityResult result) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return;
        } else {
            if (Environment.isExternalStorageManager()) {
                DeepCleanActivity.super.init();
            } else {
                ToastUtils.showShort(R.string.permission_request_result);
                Intent intent = new Intent("android.intent.action.TALLALIX_MAIN_PAGE");
                startActivity(intent);
                finish();
            }
            return;
        }
    }

    /**
     * Registered as a field initializer, so registration happens while the activity is being
     * constructed, before it is started, which ActivityResult launchers require.
     */
    public ActivityResultLauncher<Intent> requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::checkPermissionResult);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The all-files permission request starts before the base onCreate runs.
        PermissionsUtils.requestAllFilesPermission(this, requestPermissionLauncher);
        super.onCreate(savedInstanceState);
    }

    /**
     * Stops delivery of work to the activity: it interrupts the last scan thread and drops queued
     * runnables, so late results reach no views. It also releases the package manager's resources.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (getValueThread != null) {
            getValueThread.interrupt();
            getValueThread = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (mContext != null) {
            mContext = null;
        }
        if (getPresetPackageSizeListener != null) {
            getPresetPackageSizeListener = null;
        }
        if (getInfrequentPackageSizeListener != null) {
            getInfrequentPackageSizeListener = null;
        }
        if (mTmCleanPackageManager != null) {
            mTmCleanPackageManager.onTmDestroy();
        }
        System.gc();
    }

    @Override
    public void onPause() {
        super.onPause();
        isFocus = false;
    }

    /**
     * Registering in onStart delivers any sticky AppPackageEvent posted while a detail screen was
     * open, so sizes change on return; onStop unregisters.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Receives on the main thread the remaining size of a category after deletions in its detail
     * screen. The event key picks the category; the value replaces its size, label and stored
     * value. Unknown keys are ignored, and mCleanSize and the bar are left unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void setNowText(AppPackageEvent aPE) {
        if ("isDeleteBigFile".equals(aPE.key)) {
            mBigFileSize = aPE.value;
            bigfileSize.setText(FileSizeUtil.FormetFileSize(mBigFileSize));
            CT_Variable.putLong("deepcleanBigFileSize", mBigFileSize);
        } else if ("isDeleteAppCheck".equals(aPE.key)) {
            mAppDataSize = aPE.value;
            appDataSize.setText(FileSizeUtil.FormetFileSize(mAppDataSize));

            CT_Variable.putLong("deepcleanAppDataSize", mAppDataSize);
        } else if ("isDeleteAppPackage".equals(aPE.key)) {
            mPackageSize = aPE.value;
            packageSize.setText(FileSizeUtil.FormetFileSize(mPackageSize));

            CT_Variable.putLong("deepcleanPackageSize", mPackageSize);
        } else if ("isImageFile".equals(aPE.key)) {
            mAllImageSize = aPE.value;
            imagecleanSize.setText(FileSizeUtil.FormetFileSize(mAllImageSize));

            CT_Variable.putLong("deepcleanImageSize", mAllImageSize);

        } else if ("isDeleteVideo".equals(aPE.key)) {
            mVideoSize = aPE.value;
            videoSize.setText(FileSizeUtil.FormetFileSize(mVideoSize));

            CT_Variable.putLong("deepcleanVideoSize", mVideoSize);

        } else if ("isDeleteMusic".equals(aPE.key)) {
            mMusicSize = aPE.value;
            musicSize.setText(FileSizeUtil.FormetFileSize(mMusicSize));

            CT_Variable.putLong("deepcleanMusicSize", mMusicSize);

        }
    }
}
