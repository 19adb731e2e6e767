/*
 * Shows the total size of the device's photos and of its similar-photo groups, and opens
 * GroupActivity for either one. In initData, getValueRunnable is built to load photos from
 * PhotoRepository, compute both sizes, group them with SimilarPhoto and save the groups through
 * ListDataSave. It then posts uiRunnable to the main-thread handler, which displays and stores the
 * sizes. When ListDataSave reports no refresh is needed, the sizes come from the intent extras
 * instead. A MediaStore content observer messages the handler, which starts a delayed rescan at
 * most once per ten seconds. isFocus, set in onResume and onPause, decides what a zero total does,
 * and onDestroy stops pending work.
 */
package com.tallalix.sc.clean.task.deepclean.imageclean;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvirex.libbase.base.BaseActivity;
import com.tallalix.sc.clean.task.R;
import com.tallalix.sc.clean.task.model.DeepCleanPhoto;
import com.tallalix.sc.clean.task.model.Group;
import com.tallalix.sc.clean.task.utils.CT_Variable;
import com.tallalix.sc.clean.task.utils.FileSizeUtil;
import com.tallalix.sc.clean.task.utils.ImageContentObserver;
import com.tallalix.sc.clean.task.utils.ListDataSave;
import com.tallalix.sc.clean.task.utils.PermissionsUtils;
import com.tallalix.sc.clean.task.utils.PhotoRepository;
import com.tallalix.sc.clean.task.utils.SimilarPhoto;

import app.common.BackgroundExecutor;
import app.common.Launcher;
import app.common.RunnableCallable;

import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 图片，照片
 */
public class ImageActivity extends BaseActivity implements View.OnClickListener {
    private ConstraintLayout clSameimage;
    private TextView sameimageSize;
    private ConstraintLayout clAllimage;
    private TextView allimageSize;
    private Context mContext;

    /**
     * True only between onResume and onPause. It is read by the background scan and by uiRunnable
     * to choose between finishing silently and opening the empty screen.
     */
    private boolean isFocus = false;
    /**
     * Byte totals written by the background scan and read on the main thread; the handler resets
     * them to 0 when a rescan starts.
     */
    private long mAllImageSize;
    private long mSameImageSize;
    private Context mApplicationContext;
    /**
     * Holds the most recently submitted or scheduled scan so onDestroy can cancel it; each new
     * scan replaces it.
     */
    private Future<String> mFuture;
    private ImageContentObserver imageContentObserver;
    private Handler handler;
    private List<Group> groups;
    /**
     * Time of the last accepted image-change message; 0 means none has been accepted yet.
     */
    private long refreshTime = 0;

    //定时刷新10s
    public static final int REFRESHINTERVAL = 1000 * 10;

    /**
     * Creates the shared three-thread scheduled executor on first use, then schedules one scan to
     * run after REFRESHINTERVAL. For example, a change accepted at t=0 starts a scan at t=10s.
     */
    private void getScheduledValue() {
        Runnable getValueRunnable = this.getValueRunnable;
        if(BackgroundExecutor.scheduledExecutor == null){
            BackgroundExecutor.scheduledExecutor = new ScheduledThreadPoolExecutor(3);
        }
        RunnableCallable callable = new RunnableCallable(getValueRunnable);
        mFuture = BackgroundExecutor.scheduledExecutor.schedule(callable,REFRESHINTERVAL, TimeUnit.MILLISECONDS);

    }
    /**
     * Assigned in initData, so getValue and getScheduledValue must not run before it.
     */
    private Runnable getValueRunnable;

    /**
     * Runs the scan immediately on the background executor instead of after a delay.
     */
    private void getValue() {
        Runnable getValueRunnable = this.getValueRunnable;
        mFuture = BackgroundExecutor.submitTask(getValueRunnable);
    }

    /**
     * Posted through handler, so it runs on the main thread. Raw byte counts are stored as
     * strings, and the total also as the dashboard's image size.
     */
    public Runnable uiRunnable = new Runnable() {
        @Override
        public void run() {
            sameimageSize.setText(FileSizeUtil.FormetFileSize(mSameImageSize));
            allimageSize.setText(FileSizeUtil.FormetFileSize(mAllImageSize));
            CT_Variable.putString("deepcleanAllImageSize", "" + mAllImageSize);
            CT_Variable.putString("deepcleanSameImageSize", "" + mSameImageSize);
            CT_Variable.putLong("deepcleanImageSize", mAllImageSize);

            // Acts only when the total is zero and the screen is in the foreground.
            gotoEmpty();

            sendEventBean();

        }
    };

    /**
     * Opens the empty screen by class name, then finishes this activity so back navigation does
     * not return to an empty list.
     */
    private void gotoEmpty() {
        if (mAllImageSize == 0 && isFocus) {
            Bundle bundle = new Bundle();
            bundle.putInt("fileclass", 12);
            Launcher.startActivityByName(this, "com.ixvirex.libbase.ui.empty.EmptyActivity", bundle);
            finish();
        }
    }

    /**
     * 注册图片监听 监听图片变化
     */
    private void registerContentObserver() {
        // true: changes reported on URIs below this one are also delivered.
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // The observer is unregistered in onDestroy, in the same block that clears the handler.
        getContentResolver().registerContentObserver(uri, true, imageContentObserver);
    }

    @Override
    public void initFirst() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_clean;
    }

    private void sendEventBean() {
    }

    @Override
    public void initData() {
        mContext = this;
        mApplicationContext = this.getApplicationContext();
        // Runs off the main thread, so the views are touched only through uiRunnable posted to the
        // handler.
        getValueRunnable = new Runnable() {
            @Override
            public void run() {
                List<DeepCleanPhoto> photo = PhotoRepository.getPhoto(mApplicationContext);
                mAllImageSize = PhotoRepository.getPhotoListSize(mApplicationContext, photo);
                groups = SimilarPhoto.find(mApplicationContext, photo);

                ListDataSave dataSave = new ListDataSave(mApplicationContext);
                // The double cast through List<?> lets the List<Group> pass where List<Object> is
                // expected; it is unchecked.
                dataSave.setDataList("SimilarPhoto",(List<Object>) (List<?>)groups);  //存图片分组List

                mSameImageSize = SimilarPhoto.getSameImageSize2(mApplicationContext, groups);
                // A zero total while not focused finishes quietly. If the screen is focused,
                // uiRunnable runs and gotoEmpty opens the empty screen.
                if (mAllImageSize == 0 && !isFocus) {

                    sendEventBean();
                    finish();
                } else {
                    // Uses a local copy because onDestroy sets the handler to null on the main
                    // thread; the copy cannot change between the null check and post.
                    Handler h = handler;
                    if (h != null) {
                        h.post(uiRunnable);
                    }
                }
            }
        };
        // Created here on the main thread, before the observer that sends it the image-change
        // messages.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 274) {
                    if (msg.obj != null && TextUtils.equals("ImageChange", (CharSequence) msg.obj)) {
                        // The first message is always accepted; later ones only after more than
                        // ten seconds. For example, accepted at t=0, ignored at t=4s, accepted at
                        // t=12s.
                        if (refreshTime == 0 || System.currentTimeMillis() - refreshTime > REFRESHINTERVAL) {
                            refreshTime = System.currentTimeMillis();
                            // Clears both sizes and shows the scanning text until the delayed scan
                            // posts new values.
                            mSameImageSize = 0;
                            mAllImageSize = 0;
                            sameimageSize.setText(R.string.scanning);
                            allimageSize.setText(R.string.scanning);
                            getScheduledValue();
                        }

                    }
                }
            }
        };

        // Either starts a fresh scan or reuses sizes passed in by the launching screen; initView
        // must already have found the text views.
        if(ListDataSave.isNeedRefresh()){
            getValue();
        }else {
            //从Intent中获取值
            Bundle bundle = getIntent().getExtras();
            mAllImageSize = bundle.getLong("ImageCleanSize");
            mSameImageSize = bundle.getLong("SameImageCleanSize");
            allimageSize.setText(FileSizeUtil.FormetFileSize(mAllImageSize));
            sameimageSize.setText(FileSizeUtil.FormetFileSize(mSameImageSize));
        }
        // The observer needs the handler, so it is built only after the handler exists.
        imageContentObserver = new ImageContentObserver(this, handler);
        registerContentObserver();
    }

    @Override
    public void initListener() {
        clSameimage.setOnClickListener(this);
        clAllimage.setOnClickListener(this);
    }

    @Override
    public void initView() {
        clSameimage = (ConstraintLayout) findViewById(R.id.cl_sameimage);
        sameimageSize = (TextView) findViewById(R.id.sameimage_size);
        clAllimage = (ConstraintLayout) findViewById(R.id.cl_allimage);
        allimageSize = (TextView) findViewById(R.id.allimage_size);
        addBackIcon();
        setRightBtnVisibility(View.VISIBLE);
        setCenterTitle(R.string.image);
    }

    @Override
    public void onClick(View v) {
        if (isFastDoubleClick()) {
            return;
        }
        int i = v.getId();
        Bundle bundle = new Bundle();
        if (i == R.id.cl_sameimage) {
            // Chooses the branch by the text shown. "0B" goes to the empty screen, and a zero
            // field with other text (such as the scanning label after a reset) ignores the click.
            String strSameImageSize = sameimageSize.getText().toString();
            if ("0B".equals(strSameImageSize)) {
                PermissionsUtils.gotoEmpty(mContext, 7);
            } else {
                if (mSameImageSize == 0) {
                    return;
                }
                // GroupActivity receives the byte total under "size".
                bundle.putLong("size", mSameImageSize);
                Launcher.startActivityByName(this, "com.tallalix.sc.clean.task.deepclean.group.GroupActivity", bundle);
            }
        } else if (i == R.id.cl_allimage) {
            String strAllImageSize = allimageSize.getText().toString();
            if ("0B".equals(strAllImageSize)) {
                PermissionsUtils.gotoEmpty(mContext, 12);
            } else {
                if (mAllImageSize == 0) {
                    return;
                }
                bundle.putLong("size", mAllImageSize);

                Launcher.startActivityByName(this, "com.tallalix.sc.clean.task.deepclean.group.GroupActivity", bundle);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops a pending uiRunnable and any queued change messages. Nulling the field makes a
            // scan that is still running skip its post.
            handler.removeCallbacksAndMessages(null);
            handler = null;
            getContentResolver().unregisterContentObserver(imageContentObserver);
        }

        if (mFuture != null) {
            // cancel(true) drops a scheduled scan or interrupts one that is running.
            mFuture.cancel(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isFocus = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isFocus = true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
