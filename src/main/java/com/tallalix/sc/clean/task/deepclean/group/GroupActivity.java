/*
 * Shows every photo returned by PhotoRepository in a four-column grid, lets the user pick some,
 * and deletes the picked files after a confirmation dialog. initData starts a background query
 * whose result is posted to the main handler, copied into gropList and handed to uiRunnable, which
 * builds the adapter. gropList holds all shown photos and readyList holds the selection; both are
 * shared with GropAdapter, and the toolbar and delete-button labels are recomputed from their
 * sizes. A content observer on external images can trigger a throttled reload. Loads and deletions
 * post the repository's total photo size on EventBus.
 */
package com.tallalix.sc.clean.task.deepclean.group;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.RecyclerItemAdapter;
import dialog.BaseDialog;
import dialog.ConfirmDialog;
import event.AppPackageEvent;
import app.common.BackgroundExecutor;

import com.blankj.utilcode.util.ToastUtils;
import com.ixvirex.libbase.base.BaseActivity;
import com.tallalix.sc.clean.task.R;
import com.tallalix.sc.clean.task.model.DeepCleanPhoto;
import com.tallalix.sc.clean.task.utils.BigFileUtils;
import com.tallalix.sc.clean.task.utils.CT_Variable;
import com.tallalix.sc.clean.task.utils.FileSizeUtil;
import com.tallalix.sc.clean.task.utils.ImageContentObserver;
import com.tallalix.sc.clean.task.utils.PermissionsUtils;
import com.tallalix.sc.clean.task.utils.PhotoRepository;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import org.greenrobot.eventbus.EventBus;

public class GroupActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView recyclerImage;
    private TextView btnDeleteiov;
    private boolean isAllSelect;
    private BigFileUtils bigFileUtils;
    private GropAdapter gropAdapter;
    /**
     * Also held by the adapter as its data, so its contents are replaced in place to keep the
     * adapter in step.
     */
    private List<DeepCleanPhoto> gropList = new ArrayList<>();
    /**
     * Photos selected for deletion. Comparing its count with gropList's chooses between the
     * select-all and cancel-all labels.
     */
    private List<DeepCleanPhoto> readyList;
    private ConfirmDialog deleteDialog;
    /**
     * Handles observer messages and posted work. onDestroy sets it to null, and the null checks
     * elsewhere rely on that.
     */
    private Handler handler;
    private ImageContentObserver imageContentObserver;
    private Future<String> mFuture;
    /**
     * True between onResume and onPause. Observer reloads run only while it is false, and
     * gotoEmpty acts only while it is true.
     */
    private boolean isFocus = false;
    private Context mContext;
    private Context mApplicationContext;
    private File selectFile;
    private int selectPos;
    private DeepCleanPhoto readyFile;
    private Thread getValueThread;
    /**
     * Time of the last observer-triggered reload, where 0 means none yet. Together with
     * REFRESHINTERVAL in milliseconds, it keeps reloads at least ten seconds apart.
     */
    private long refreshTime = 0;
    private static final int REFRESHINTERVAL = 10000;

    @Override
    public void initFirst() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group;
    }

    @Override
    public void initData() {
        mContext = this;
        mApplicationContext = getApplicationContext();
        // Created on the thread running initData, so posted work runs on that thread's looper. The
        // handler is passed to the observer below and used for load results and deletes.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // A 274 message reloads only when unfocused and outside the interval. Example:
                    // after a reload at time t, a message at t+4000 ms is dropped and one at
                    // t+10001 ms reloads. Both lists are cleared and the UI reset before the new
                    // query.
                    case 274:
                        if ((refreshTime == 0 || (System.currentTimeMillis() - refreshTime) > REFRESHINTERVAL) && !isFocus) {
                            refreshTime = System.currentTimeMillis();
                            gropList.clear();
                            readyList.clear();
                            normalStatus();
                            getValue();
                        }
                        break;
                }
            }
        };
        // readyList must exist before the observer is registered, because a reload message clears
        // it.
        readyList = new ArrayList<>();
        bigFileUtils = new BigFileUtils(mApplicationContext);

        // The result comes back through a post to this thread's handler, so it cannot run before
        // initData returns. That means the progress dialog shown next is dismissed afterwards, by
        // uiRunnable.
        getValue();

        showProgressDialog(mContext, R.string.c_loading);
        imageContentObserver = new ImageContentObserver(this, handler);
        // Registers for the external images URI including descendant URIs.
        registerContentObserver();
    }

    private void registerContentObserver() {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        getContentResolver().registerContentObserver(uri, true, imageContentObserver);
    }


    private void getValue() {
        // The photo query runs off the main thread. The result replaces gropList's contents in
        // place on the main thread, because the adapter holds this same list instance.
        mFuture = BackgroundExecutor.submitTask(() -> {
            List<DeepCleanPhoto> photos = PhotoRepository.getPhoto(mApplicationContext);
            // An empty result while focused is still posted, so uiRunnable's gotoEmpty can open
            // the empty page. An empty result while unfocused reports sizes and finishes directly
            // from the worker thread.
            if (photos.size() > 0 || isFocus) {
                // The handler is read once into a local because onDestroy may null the field.
                // After destruction the result is simply dropped.
                Handler h = handler;
                if (h != null) h.post(() -> {
                    gropList.clear();
                    gropList.addAll(photos);
                    uiRunnable.run();
                });
            } else {
                sendEventBean();
                finish();
            }
        });
    }


    @Override
    public void initView() {
        recyclerImage = findViewById(R.id.image_recycle);
        // This linear layout is replaced by a four-column grid in uiRunnable once data arrives.
        recyclerImage.setLayoutManager(new LinearLayoutManager(this));
        btnDeleteiov = findViewById(R.id.btn_delete_image);
        setToolbarShow();
        addBackIcon();
        setCenterTitle(R.string.image);
    }

    @Override
    public void initListener() {
        btnDeleteiov.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_delete_image) {
            if (isFastDoubleClick()) return;
            // A non-empty selection asks for confirmation, with the count formatted into the
            // message. The delete itself is posted to the handler from onOk.
            if (readyList.size() > 0) {
                deleteDialog = new ConfirmDialog(mContext,
                        String.format(getString(R.string.delete_noall_dialog_message), readyList.size()),
                        mContext.getString(R.string.delete_file_desc),
                        mContext.getString(R.string.delete),
                        mContext.getString(R.string.sc_bt_cancle), new BaseDialog.ConfirmDialogListener() {
                    @Override
                    public void onOk() {
                        if (handler != null) {
                            handler.post(deleteRunnable);
                        }
                    }

                    @Override
                    public void onCancle() {
                    }
                });

                deleteDialog.show();
            } else {
                ToastUtils.showShort(R.string.delete_message);
                readyList.clear();
            }
        }
    }

    /**
     * Deletes each selected file through the repository, drops it from gropList and then clears
     * the selection. The adapter is refreshed only while photos remain; an empty list goes to
     * gotoEmpty, which leaves the screen if focused. sendEventBean re-queries the repository, so
     * the posted size reflects the deletion.
     */
    public Runnable deleteRunnable = new Runnable() {
        public void run() {
            if (readyList.size() > 0) {
                isAllSelect = readyList.size() == gropList.size();
                for (DeepCleanPhoto photo : readyList) {
                    PhotoRepository.deleteFile(mContext, photo.getPath());
                    gropList.remove(photo);
                }

                if (gropAdapter != null && gropList.size() > 0) {
                    gropAdapter.notifyDataSetChanged();
                }
                readyList.clear();
                sendEventBean();
                gotoEmpty();
                normalStatus();
            } else {
                ToastUtils.showShort(R.string.delete_message);
                readyList.clear();
            }
        }
    };

    /**
     * Deletes only readyFile, removes it from both lists, then restores the selected or normal
     * state from what remains selected.
     */
    public Runnable deleteOneRunnable = new Runnable() {
        public void run() {
            PhotoRepository.deleteFile(mContext, readyFile.getPath());
            gropList.remove(readyFile);
            readyList.remove(readyFile);
            sendEventBean();
            gotoEmpty();
            if (gropAdapter != null && gropList.size() > 0) {
                gropAdapter.notifyDataSetChanged();
            }

            if (readyList.size() > 0) {
                selectedStatus();
            } else {
                normalStatus();
            }
            // Equal list sizes show the cancel-all text with delete enabled; otherwise the
            // select-all text shows and delete is disabled.
            if (readyList.size() == gropList.size()) {
                setRightBtnBlueText(getString(R.string.cancal_all_select));
                btnDeleteiov.setEnabled(true);
            } else {
                setRightBtnBlueText(getString(R.string.all_select));
                btnDeleteiov.setEnabled(false);
            }
        }
    };


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (deleteDialog != null)
            deleteDialog.dismiss();
    }

    //恢复正常状态
    private void normalStatus() {
        setLeftBtn(R.drawable.c_tab_back_icon_new, getBackClick);
        setCenterTitle(R.string.image);
        btnDeleteiov.setText(R.string.delete_select_file_desc);
        btnDeleteiov.setTextColor(getColor(R.color.ct_blue_color_30));
        // With both lists empty the sizes match (0 == 0) and the cancel-all text is chosen.
        // backClick and clearClick set the select-all text again after calling this.
        if (readyList.size() == gropList.size()) {
            setRightBtnBlueText(getString(R.string.cancal_all_select));
        } else {
            setRightBtnBlueText(getString(R.string.all_select));
        }
        btnDeleteiov.setEnabled(false);
    }


    private void selectedStatus() {
        // Used while something is selected: the left button clears the selection, and the delete
        // label carries the total size of readyList.
        setLeftBtn(R.drawable.c_tab_back_icon_new, clearClick);

        if (readyList.size() == gropList.size()) {
            setRightBtnBlueText(getString(R.string.cancal_all_select));
        } else {
            setRightBtnBlueText(getString(R.string.all_select));
        }

        btnDeleteiov.setEnabled(true);
        btnDeleteiov.setTextColor(mContext.getResources().getColor(R.color.ct_blue_color, null));
        btnDeleteiov.setText(getString(R.string.delete_select_file_desc) + "(" + FileSizeUtil.FormetFileSize(PhotoRepository.getPhotoListSize(mContext, readyList)) + ")");

    }

    /**
     * Left-button action for the unselected state, handed to the adapter through getGetBackClick.
     */
    public View.OnClickListener getBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    };

    /**
     * Installed as the right toolbar button by uiRunnable, this toggles select-all. With 2 of 5
     * selected it selects and checks all 5; with 5 of 5 it clears them. Flags are set on every
     * photo so that rebinding shows the change.
     */
    public View.OnClickListener backClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (isFastDoubleClick()) return;
            if (readyList.size() < gropList.size()) {
                readyList.clear();
                readyList.addAll(gropList);
                for (DeepCleanPhoto deepCleanPhoto : gropList) {
                    deepCleanPhoto.setCheck(true);
                }
            } else {
                readyList.clear();
                for (DeepCleanPhoto deepCleanPhoto : gropList) {
                    deepCleanPhoto.setCheck(false);
                }
            }
            if (gropAdapter != null) {
                gropAdapter.notifyDataSetChanged();
            }

            if (readyList.size() > 0) {
                selectedStatus();
            } else {
                normalStatus();
                setRightBtnBlueText(getString(R.string.all_select));
            }
        }
    };

    /**
     * Left-button action while something is selected. It empties the selection and unchecks every
     * photo.
     */
    public View.OnClickListener clearClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            readyList.clear();
            for (DeepCleanPhoto deepCleanPhoto : gropList) {
                deepCleanPhoto.setCheck(false);
            }
            if (gropAdapter != null) {
                gropAdapter.notifyDataSetChanged();
            }

            normalStatus();
            setRightBtnBlueText(getString(R.string.all_select));
        }
    };

    public View.OnClickListener getClearClick() {
        return clearClick;
    }

    public View.OnClickListener getGetBackClick() {
        return getBackClick;
    }

    /**
     * Queries the repository again instead of using gropList, so the size covers every photo found
     * now. It runs on whichever thread calls it, including getValue's worker. The same size is
     * stored under the deepcleanAllImageSize key.
     */
    private void sendEventBean() {
        AppPackageEvent appItemEvent = new AppPackageEvent();
        appItemEvent.key = "isImageFile";
        List<DeepCleanPhoto> photos = PhotoRepository.getPhoto(mApplicationContext);
        long size1 = PhotoRepository.getPhotoListSize(mContext, photos);
        appItemEvent.value = size1;
        EventBus.getDefault().post(appItemEvent);
        CT_Variable.putLong("deepcleanAllImageSize", size1);
    }

    /**
     * Runs on the handler after each load: it reports sizes, leaves if the list is empty and
     * focused, then builds a new adapter over the same gropList in a four-column grid. The right
     * button becomes the select-all toggle and the progress dialog is closed.
     */
    public Runnable uiRunnable = new Runnable() {
        @Override
        public void run() {
            sendEventBean();
            gotoEmpty();
            gropAdapter = new GropAdapter(mContext, gropList, GroupActivity.this, btnDeleteiov);
            recyclerImage.setAdapter(gropAdapter);
            recyclerImage.setLayoutManager(new GridLayoutManager(GroupActivity.this, 4));
            if (gropAdapter != null) {
                gropAdapter.notifyDataSetChanged();
            }
            gropAdapter.setOnItemClickListener(onItemClickListener);
            dismissProgressDialog();
            setRightBtnBlueText(getString(R.string.all_select));
            setRightBtn(getString(R.string.all_select), backClick);
        }
    };

    /**
     * Leaves for the empty page only when no photos remain and the activity is focused. While
     * unfocused, an empty list stays on screen.
     */
    private void gotoEmpty() {
        if (gropList.size() <= 0 && isFocus) {
            PermissionsUtils.gotoEmpty(mContext, 11);
            finish();
        }
    }

    /**
     * Picks the selected or normal toolbar state from readyList, then sets the right label from
     * the size comparison.
     */
    private void setStatus() {
        if (readyList.size() > 0) {
            setLeftBtn(R.drawable.c_tab_back_icon_new, clearClick);
            btnDeleteiov.setTextColor(getColor(R.color.ct_blue_color));
            btnDeleteiov.setText(getString(R.string.delete_select_file_desc) + "(" + FileSizeUtil.FormetFileSize(PhotoRepository.getPhotoListSize(mContext, readyList)) + ")");

            btnDeleteiov.setEnabled(true);
        } else {
            normalStatus();
        }
        if (readyList.size() == gropList.size()) {
            setRightBtnBlueText(getString(R.string.cancal_all_select));
        } else {
            setRightBtnBlueText(getString(R.string.all_select));
        }
    }

    /**
     * Tapping a cell opens the photo in an external viewer through a FileProvider content URI. The
     * authority is the package name plus .fileprovider and must match a declared provider, or
     * getUriForFile throws. Read permission is granted so the viewer can open the URI.
     */
    public RecyclerItemAdapter.OnItemClickListener onItemClickListener = new RecyclerItemAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            if (isFastDoubleClick()) return;
            String path = gropList.get(position).getPath();
            if (!TextUtils.isEmpty(path)) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri fileUri = FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", new File(path));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(fileUri, "image/*");
                startActivity(intent);

            }
        }

        // Returns true, reporting long presses as handled without acting on them.
        @Override
        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
            return true;
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clearing and nulling the handler drops pending posts and makes getValue's worker skip
        // its post. The observer is unregistered in the same branch because it was set up
        // alongside the handler, and the future is cancelled with interruption.
        if (getValueThread != null) {
            getValueThread.interrupt();
            getValueThread = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
            getContentResolver().unregisterContentObserver(imageContentObserver);
        }

        if (mFuture != null) {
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
        // If a previously selected file no longer exists, it is dropped from gropList when it
        // still sits at selectPos with the same path. gotoEmpty runs here before isFocus is set,
        // so after a pause it sees false and does not leave.
        if (selectFile != null && !selectFile.exists()) {
            if (gropList != null && gropList.size() > 0 && gropList.size() > selectPos) {
                if (gropList.get(selectPos).getPath().equals(selectFile.getPath())) {
                    gropList.remove(selectPos);
                }
                gotoEmpty();
                if (gropAdapter != null) {
                    gropAdapter.notifyDataSetChanged();
                }
            }
        }
        isFocus = true;
    }


    public List<DeepCleanPhoto> getReadyList() {
        return readyList;
    }


    /**
     * Replaces the reference. The adapter passes back the list it was built with, which is this
     * activity's gropList.
     */
    public void setGropList(List<DeepCleanPhoto> list) {
        gropList = list;
    }

    /**
     * Replaces the reference. The adapter passes back the list it got from getReadyList.
     */
    public void setReadyList(List<DeepCleanPhoto> list) {
        readyList = list;
    }

    public Context getmContext() {
        return mContext;
    }
}
