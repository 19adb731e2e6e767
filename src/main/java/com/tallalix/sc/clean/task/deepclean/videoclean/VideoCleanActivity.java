/*
 * Lists the video files found by BigFileUtils, lets the user select them and deletes the selection
 * after a confirmation dialog. initData builds the handler and ready list and starts a background
 * scan, whose result is copied into videoList on the handler's thread before uiRunnable attaches a
 * new VideoAdapter. videoList and readyList are shared with the adapter, which edits them on
 * checkbox taps, and each change of selection recomputes the toolbar and delete-button state.
 * Messages with what 273 on the handler, which is also given to the content observer, trigger a
 * rescan at most once per ten seconds and only while the activity is paused. After list changes,
 * sendEventBean publishes the remaining total size.
 */
package com.tallalix.sc.clean.task.deepclean.videoclean;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.RecyclerItemAdapter.OnItemClickListener;
import com.blankj.utilcode.util.ToastUtils;
import com.ixvirex.libbase.base.BaseActivity;
import com.tallalix.sc.clean.task.R;
import com.tallalix.sc.clean.task.model.BigFile;
import com.tallalix.sc.clean.task.utils.BigFileUtils;
import com.tallalix.sc.clean.task.utils.CT_Variable;
import com.tallalix.sc.clean.task.utils.FileSizeUtil;
import com.tallalix.sc.clean.task.utils.PermissionsUtils;
import com.tallalix.sc.clean.task.utils.VideoContentObserver;
import dialog.BaseDialog;
import dialog.ConfirmDialog;
import event.AppPackageEvent;
import app.common.BackgroundExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import org.greenrobot.eventbus.EventBus;

public class VideoCleanActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView recyclerVideo;
    private List<BigFile> videoList = new ArrayList<>();
    private List<BigFile> readyList;
    private TextView btnDeleteiov;
    private VideoAdapter videoAdapter;
    private Thread getValueThread;
    /**
     * True from onResume to onPause; gates the observer-driven rescan, the empty-screen jump and
     * whether an empty scan closes the activity.
     */
    private boolean isFocus = false; // 是否可见
    private BigFileUtils bigFileUtils;
    private boolean isAllSelect;
    private ConfirmDialog deleteDialog;
    private Context mContext;
    private static final int REFRESHINTERVAL = 10 * 1000; // 更新videoList的时间间隔，避免过于频繁
    private Handler handler;
    /**
     * Millisecond timestamp of the last observer-driven rescan; zero means none has happened yet.
     */
    private long refreshTime = 0;
    private VideoContentObserver videoContentObserver;
    /**
     * Pending scan, cancelled in onDestroy.
     */
    private Future<String> mFuture;
    private File selectFile;
    private int selectPos;
    /**
     * Application context, used for the adapter and BigFileUtils.
     */
    private Context activityContext;
    private BigFile readyFile;

    /**
     * 获取视频文件进行显示
     */
    private void getValue() {
        // Scans off the main thread. The shared videoList is refilled and all UI work is done
        // on the handler's thread.
        mFuture = BackgroundExecutor.submitTask(new Runnable() {
            @Override
            public void run() {
                // The result is copied into a new list so that only the handler's thread touches
                // videoList.
                final List<BigFile> found = new ArrayList<>(bigFileUtils.getVideoFiles());
                // The field is read once into a local, so onDestroy nulling it after the check
                // cannot cause a null dereference.
                final Handler h = handler;
                // A destroyed activity has no handler, so the result is dropped.
                if (h == null) {
                    return;
                }
                h.post(new Runnable() {
                    @Override
                    public void run() {
                        // Refilled in place so the adapter's reference to the same list stays
                        // valid.
                        videoList.clear();
                        videoList.addAll(found);
                        // An empty result while paused publishes a zero size and closes; while
                        // focused, uiRunnable runs and gotoEmpty opens the empty screen.
                        if (videoList.size() > 0 || isFocus) {
                            uiRunnable.run();
                        } else {
                            sendEventBean();
                            finish();
                        }
                    }
                });
            }
        });

    }

    private void gotoEmpty() {
        // Acts only on an empty list while the activity is visible.
        if (videoList.size() <= 0 && isFocus) {
            PermissionsUtils.gotoEmpty(mContext, 9);
            finish();
        }
    }

    /**
     * 页面UI还原
     */
    private void normalStatus() {
        // Resets to the no-selection state. The right-button check compares sizes, so with both
        // lists empty (0 == 0) it shows the cancel text, which some callers overwrite afterwards.
        setLeftBtn(R.drawable.c_tab_back_icon_new, getBackClick);
        setCenterTitle(R.string.videoclean);
        btnDeleteiov.setText(R.string.delete_select_file_desc);
        btnDeleteiov.setTextColor(getColor(R.color.ct_blue_color_30));
        if (readyList.size() == videoList.size()) {
            setRightBtnBlueText(getString(R.string.cancal_all_select));
        } else {
            setRightBtnBlueText(getString(R.string.all_select));
        }
        btnDeleteiov.setEnabled(false);

    }

    public Runnable deleteRunnable = new Runnable() {
        @Override
        public void run() {
            // isAllSelect is recorded before the selection is consumed.
            if (readyList.size() > 0) {
                isAllSelect = readyList.size() == videoList.size();
                for (BigFile bigFile : readyList) {
                    // Each selected file is deleted and dropped from videoList; readyList itself
                    // is not modified while it is iterated.
                    bigFileUtils.deleteFile(bigFile.getFile());
                    videoList.remove(bigFile);
                }
                readyList.clear();
                // Published after the removals, so the posted size covers only the remaining
                // files.
                sendEventBean();
                gotoEmpty();
                normalStatus();
                // The adapter is refreshed only when entries remain.
                if (videoAdapter != null && videoList.size() > 0) {
                    videoAdapter.notifyDataSetChanged();
                }
            } else {
                ToastUtils.showShort(R.string.delete_message);
                readyList.clear();
            }
        }
    };
    /**
     * Deletes readyFile alone and removes it from both lists, then rebuilds the selection UI.
     */
    public Runnable deleteOneRunnable = new Runnable() {
        @Override
        public void run() {
            bigFileUtils.deleteFile(readyFile.getFile());
            videoList.remove(readyFile);
            readyList.remove(readyFile);
            sendEventBean();
            gotoEmpty();
            if (videoAdapter != null && videoList.size() > 0) {
                videoAdapter.notifyDataSetChanged();
            }
            if (readyList.size() > 0) {
                selectedStatus();
            } else {
                normalStatus();
            }
            // Runs after the status methods, so its result wins: the delete button stays enabled
            // only when every remaining entry is selected, including when both lists are empty.
            if (readyList.size() == videoList.size()) {
                setRightBtnBlueText(getString(R.string.cancal_all_select));
                btnDeleteiov.setEnabled(true);
            } else {
                setRightBtnBlueText(getString(R.string.all_select));
                btnDeleteiov.setEnabled(false);
            }
        }
    };

    public Runnable uiRunnable = new Runnable() {
        @Override
        public void run() {
            sendEventBean();
            gotoEmpty();
            // A new adapter is built on each run, bound to the shared videoList and this
            // activity's delete button.
            videoAdapter = new VideoAdapter(activityContext, videoList, VideoCleanActivity.this, btnDeleteiov);
            recyclerVideo.setAdapter(videoAdapter);
            if (videoAdapter != null) {
                videoAdapter.notifyDataSetChanged();
            }
            videoAdapter.setOnItemClickListener(onItemClickListener);
            // Closes the progress dialog opened in initData.
            dismissProgressDialog();
            setRightBtnBlueText(getString(R.string.all_select));
            // The right button toggles select all through backClick.
            setRightBtn(getString(R.string.all_select), backClick);
        }
    };
    public OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            // Ignores a rapid repeat tap.
            if (isFastDoubleClick()) {
                return;
            }
            String path = videoList.get(position).getFilePath();
            if (!TextUtils.isEmpty(path)) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The authority is the package name plus ".fileprovider", so it has to match
                    // the provider the app declares. Failures, such as a path outside the
                    // provider's roots or no app that can view it, are caught and printed.
                    Uri uriVideo = FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", new File(path));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The MIME type is always video/mp4, whatever the file's extension.
                    intent.setDataAndType(uriVideo, "video/mp4");
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        @Override
        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
            // Returning true consumes the long press without any action.
            return true;
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_clean;
    }

    public Context getmContext() {
        return mContext;
    }

    @Override
    public void initData() {
        mContext = this;
        activityContext = getApplicationContext();
        // Created on the thread that runs initData and uses that thread's looper.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 273) {
                    // Example: if the last rescan was 12000 ms ago, 12000 > 10000 and a rescan may
                    // start; at 8000 ms the message is ignored. refreshTime moves only when a
                    // rescan actually starts.
                    if (refreshTime == 0 || (System.currentTimeMillis() - refreshTime) > REFRESHINTERVAL) {
                        if (!isFocus) {
                            refreshTime = System.currentTimeMillis();
                            // Selection and list are cleared and the UI reset before the new scan
                            // fills videoList again.
                            videoList.clear();
                            readyList.clear();
                            normalStatus();
                            getValue();
                        }
                    }
                }
            }
        };
        // readyList exists before the scan result can reach uiRunnable or the status methods,
        // which read it.
        readyList = new ArrayList<>();
        bigFileUtils = new BigFileUtils(activityContext);
        getValue();
        // Dismissed by uiRunnable once the list is shown.
        showProgressDialog(mContext, R.string.c_loading);
        videoContentObserver = new VideoContentObserver(this, handler);
        registerContentObserver();
    }

    private void registerContentObserver() {
        Uri images = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // With true, changes reported for this URI and for its descendants are delivered.
        getContentResolver().registerContentObserver(images, true, videoContentObserver);
    }

    @Override
    public void initListener() {
        // Only the delete button is routed to onClick.
        btnDeleteiov.setOnClickListener(this);
    }

    @Override
    public void initFirst() {

    }

    @Override
    public void initView() {
        recyclerVideo = findViewById(R.id.recycler_video);
        recyclerVideo.setLayoutManager(new LinearLayoutManager(this));
        btnDeleteiov = findViewById(R.id.btn_delete_video);
        setToolbarShow();
        addBackIcon();
        setCenterTitle(R.string.videoclean);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_delete_video) {
            if (isFastDoubleClick()) {
                return;
            }
            // An empty selection shows a message instead of the dialog.
            if (readyList.size() <= 0) {
                ToastUtils.showShort(R.string.delete_message);
                readyList.clear();
                return;
            }
            // The dialog message is formatted with the number of selected files.
            deleteDialog = new ConfirmDialog(mContext, String.format(getString(R.string.delete_noall_dialog_message), readyList.size()),
                    mContext.getString(R.string.delete_file_desc), mContext.getString(R.string.delete),
                    mContext.getString(R.string.sc_bt_cancle), new BaseDialog.ConfirmDialogListener() {
                @Override
                public void onOk() {
                    // Deletion is posted to the handler, so it runs on the handler's thread and is
                    // skipped once the activity is destroyed.
                    if (handler != null)
                        handler.post(deleteRunnable);
                }

                @Override
                public void onCancle() {

                }
            });
            deleteDialog.show();
        }
    }

    /**
     * 选中文件后的页面UI
     */
    private void selectedStatus() {

        // The left button becomes clear-selection while files are selected.
        setLeftBtn(R.drawable.c_tab_back_icon_new, clearClick);
        if (readyList.size() == videoList.size()) {
            setRightBtnBlueText(getString(R.string.cancal_all_select));
        } else {
            setRightBtnBlueText(getString(R.string.all_select));
        }
        btnDeleteiov.setEnabled(true);
        btnDeleteiov.setTextColor(mContext.getResources().getColor(R.color.ct_blue_color, null));
        // The label carries the selection's total size from BigFileUtils.
        btnDeleteiov.setText(getString(R.string.delete_select_file_desc) + "(" + FileSizeUtil.FormetFileSize(bigFileUtils.getVideoListSize(readyList)) + ")");

    }

    /**
     * 返回
     */
    public View.OnClickListener getBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    };

    /**
     * 全选/取消全选
     */
    public View.OnClickListener backClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isFastDoubleClick()) {
                return;
            }
            // Toggle: if fewer entries are selected than listed, all are selected; otherwise all
            // are cleared. Example: 2 of 5 selected gives 5 of 5; 5 of 5 gives 0.
            if (readyList.size() < videoList.size()) {
                readyList.clear();
                readyList.addAll(videoList);
                for (BigFile bigFile : videoList) {
                    bigFile.setChecked(true);
                }

            } else {
                readyList.clear();
                for (BigFile bigFile : videoList) {
                    bigFile.setChecked(false);
                }
            }
            if (videoAdapter != null) {
                videoAdapter.notifyDataSetChanged();
            }
            if (readyList.size() > 0) {
                selectedStatus();
            } else {
                normalStatus();
                // Overwrites normalStatus's choice, which shows the cancel text when both lists
                // are empty.
                setRightBtnBlueText(getString(R.string.all_select));

            }

        }
    };

    /**
     * 取消全选
     */
    public View.OnClickListener clearClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clears both the ready list and every entry's checked flag so that rows rebind
            // unchecked.
            readyList.clear();
            for (BigFile bigFile : videoList) {
                bigFile.setChecked(false);
            }
            if (videoAdapter != null) {
                videoAdapter.notifyDataSetChanged();
            }
            normalStatus();
            setRightBtnBlueText(getString(R.string.all_select));

        }
    };

    /**
     * Used by the adapter to set the left button while files are selected.
     */
    public View.OnClickListener getClearClick() {
        return clearClick;
    }

    /**
     * Used by the adapter to restore the back action when the selection becomes empty.
     */
    public View.OnClickListener getGetBackClick() {
        return getBackClick;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getValueThread != null) {
            getValueThread.interrupt();
            getValueThread = null;
        }
        if (handler != null) {
            // Nulling the handler also makes a scan still in flight drop its result; the observer
            // is unregistered only when a handler existed.
            handler.removeCallbacksAndMessages(null);
            handler = null;
            getContentResolver().unregisterContentObserver(videoContentObserver);
        }
        if (mFuture != null)
            mFuture.cancel(true);
    }

    public List<BigFile> getReadyList() {
        return readyList;
    }

    /**
     * Replaces the reference; the adapter keeps its own, so the two stay in step only while the
     * same list object is passed, as the adapter does.
     */
    public void setReadyList(List<BigFile> readyList) {
        this.readyList = readyList;
    }

    public void setVideoList(List<BigFile> videoList) {
        this.videoList = videoList;
    }

    private void sendEventBean() {
        AppPackageEvent appPackageEvent = new AppPackageEvent();
        appPackageEvent.key = "isDeleteVideo";
        // Total size of the files still listed, which drops as files are deleted.
        long size = BigFileUtils.getBigListSize(videoList);
        appPackageEvent.value = size;
        // Sticky, so subscribers that register later still get the latest value; it is also stored
        // under its key.
        EventBus.getDefault().postSticky(appPackageEvent);
        CT_Variable.putLong("deepcleanVideoSize", size);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only when a remembered file has vanished; its entry is removed only if the path at
        // selectPos still matches.
        if (selectFile != null && !selectFile.exists()) {
            if (videoList != null && videoList.size() > 0 && videoList.size() > selectPos) {
                if (videoList.get(selectPos).getFile().getPath().equals(selectFile.getPath())) {
                    videoList.remove(selectPos);
                }
                gotoEmpty();
                if (videoAdapter != null) {
                    videoAdapter.notifyDataSetChanged();
                }
            }
        }
        // Set after the check, so gotoEmpty above sees the state from before the resume.
        isFocus = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isFocus = false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes an open delete confirmation when the configuration changes.
        if (deleteDialog != null)
            deleteDialog.dismiss();
    }

}
