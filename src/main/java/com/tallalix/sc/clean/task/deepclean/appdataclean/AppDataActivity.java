/*
 * Lists per-app data entries, lets the user select some, and deletes the selected ones after a
 * confirmation dialog. getValue loads appDataList on a background task and posts uiRunnable, which
 * builds the adapter over that same list. readyList holds the selected beans and is shared with
 * the adapter, which changes it through getReadyList and setReadyList. A content observer on
 * external audio media is given the handler, and the handler reloads on message 272. After each
 * load or delete, sendEventBean publishes the remaining total size, and gotoEmpty leaves the
 * screen if the list is empty while the activity is in the foreground.
 */
package com.tallalix.sc.clean.task.deepclean.appdataclean;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.RecyclerItemAdapter.OnItemClickListener;
import com.blankj.utilcode.util.ToastUtils;
import com.ixvirex.libbase.base.BaseActivity;
import com.tallalix.sc.clean.task.R;
import com.tallalix.sc.clean.task.model.BigFile;
import com.tallalix.sc.clean.task.utils.AppDataContentObserver;
import com.tallalix.sc.clean.task.utils.BigFileUtils;
import com.tallalix.sc.clean.task.utils.CT_Variable;
import com.tallalix.sc.clean.task.utils.FileSizeUtil;
import com.tallalix.sc.clean.task.utils.PermissionsUtils;
import dialog.BaseDialog.ConfirmDialogListener;
import dialog.ConfirmDialog;
import event.AppPackageEvent;
import app.common.BackgroundExecutor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Future;

import org.greenrobot.eventbus.EventBus;

public class AppDataActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Selected entries, holding the same bean objects as appDataList, so the remove calls and size
     * comparisons against appDataList work on shared instances.
     */
    private List<AppCheckBean> readyList;
    /**
     * Entries filled by the background load; it is cleared before each observer-triggered reload
     * so addAll does not duplicate rows.
     */
    private List<AppCheckBean> appDataList;
    private ArrayList<String> appCheckStringList;
    private RecyclerView mRecyclerAppData;
    /**
     * The single entry that deleteOneRunnable removes; it must be set before that runnable runs.
     */
    private AppCheckBean readyFile;
    private TextView mBtnDelete;
    private AppDataContentObserver appDataContentObserver;
    private ConfirmDialog deleteDialog;
    /**
     * True only between onResume and onPause; it decides whether an empty list finishes through
     * the empty screen (foreground) or silently (background).
     */
    private boolean isFocus = false;
    private AppDataAdapter appDataAdapter;
    private Handler handler;
    private Context mContext;
    private BigFileUtils bigFileUtils;
    private Thread getValueThread;
    /**
     * Minimum gap in milliseconds (10 s) between reloads triggered by handler messages.
     */
    private static final int REFRESHINTERVAL = 10 * 1000;
    /**
     * Time of the last observer-triggered reload; 0 means none yet, so the first message always
     * passes the interval check.
     */
    private long refreshTime = 0;
    private boolean isAllSelect;
    /**
     * Pending load task; a new reload starts only when this is null or done, and onDestroy cancels
     * it.
     */
    private Future<String> mFuture;
    private Context mApplicationContext;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_data;
    }

    @Override
    public void initView() {
        mRecyclerAppData = findViewById(R.id.recycler_app_data);
        mRecyclerAppData.setLayoutManager(new LinearLayoutManager(this));
        mBtnDelete = findViewById(R.id.btn_delete_data);
        setToolbarShow();
        setCenterTitle(R.string.app_data);
        setLeftBtn(R.drawable.c_tab_back_icon_new, getBackClick);
        setRightBtnBlueText(getString(R.string.all_select));

    }

    @Override
    public void initFirst() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Any open delete confirmation is dismissed on a configuration change, so the user has to
        // press delete again.
        super.onConfigurationChanged(newConfig);
        if (deleteDialog != null) {
            deleteDialog.dismiss();
        }
    }

    @Override
    public void initData() {
        mContext = this;
        mApplicationContext = this.getApplicationContext();
        // The no-argument Handler binds to the looper of the thread that calls initData;
        // uiRunnable and deleteRunnable run on that thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // reload at most once per interval, and only while not in the foreground
                if (msg.what == 272) {
                    // Messages inside the interval are dropped, not deferred: with the last reload
                    // at t, a message at t+4000 is ignored because 4000 is not greater than 10000.
                    if (refreshTime == 0 || System.currentTimeMillis() - refreshTime > REFRESHINTERVAL) {
                        // Also skips while a load is still running, so two tasks never append to
                        // appDataList at the same time.
                        if (!isFocus && (mFuture == null || mFuture.isDone())) {
                            refreshTime = System.currentTimeMillis();
                            appDataList.clear();
                            readyList.clear();
                            // Resets the title and buttons, because the selection has just been
                            // cleared.
                            normalStatus();
                            getValue();
                        }
                    }
                }
            }
        };
        appDataList = new ArrayList<>();
        readyList = new ArrayList<>();
        appCheckStringList = new ArrayList<>();
        bigFileUtils = new BigFileUtils(mApplicationContext);
        // The progress dialog shown next is dismissed by uiRunnable once the first load finishes.
        getValue();
        showProgressDialog(mContext,R.string.c_loading);
        // The observer is created after the lists exist, because messages it leads to clear and
        // refill them.
        appDataContentObserver = new AppDataContentObserver(this, handler);
        registerContentObserver();
    }

    private void registerContentObserver() {
        Uri iamgeuri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        // Passing true also reports changes to URIs below the audio collection.
        getContentResolver().registerContentObserver(iamgeuri, true, appDataContentObserver);
    }

    private void getValue() {
        // The returned future gates reloads in the handler and is cancelled in onDestroy.
        mFuture = BackgroundExecutor.submitTask(
                new Runnable() {
                    @Override
                    public void run() {
                        appDataList.addAll(bigFileUtils.getAppDataFiles());
                        Iterator iterator = appDataList.iterator();
                        while (iterator.hasNext()) {
                            BigFile bigFile = (BigFile) iterator.next();
                            appCheckStringList.add(bigFile.getFilePath());
                        }
                        // If the list is empty in the background, it publishes the zero total and
                        // finishes from the worker thread. In every other case the result goes to
                        // uiRunnable, whose gotoEmpty handles an empty list in the foreground.
                        if (appDataList.size() <= 0 && !isFocus) {
                            sendEventBean();
                            finish();
                        } else {
                            // Read into a local because onDestroy sets the field to null; checking
                            // and posting the same reference avoids a null between the two steps.
                            Handler h = handler;
                            if (h != null) {
                                h.post(uiRunnable);
                            }
                        }
                    }
                }
        );
    }

    /**
     * Posted to the handler from the dialog's OK button. It deletes each selected entry and drops
     * it from appDataList, then clears the selection, publishes the new total and resets the
     * buttons. The adapter is refreshed only while entries remain.
     */
    public Runnable deleteRunnable = new Runnable() {
        @Override
        public void run() {

            if (readyList.size() > 0) {
                // Records whether every entry was selected before deleting: 3 selected of 3 gives
                // true, 2 of 3 gives false.
                isAllSelect = readyList.size() == appDataList.size() ? true : false;
                for (AppCheckBean info : readyList) {
                    bigFileUtils.deleteAppDataFile(info);
                    appDataList.remove(info);

                }
                readyList.clear();
                sendEventBean();
                gotoEmpty();
                normalStatus();
                if (appDataAdapter != null && appDataList.size() > 0) {
                    appDataAdapter.notifyDataSetChanged();
                }
            } else {
                // Reached when the selection is empty by the time the runnable runs.
                ToastUtils.showShort(R.string.delete_message);
                readyList.clear();
            }

        }
    };


    /**
     * Deletes the file of readyFile alone, removes it from both lists, and then recomputes the
     * selection state and button labels from what is left.
     */
    public Runnable deleteOneRunnable = new Runnable() {
        @Override
        public void run() {
            bigFileUtils.deleteFile(readyFile.getFile());
            appDataList.remove(readyFile);
            readyList.remove(readyFile);
            sendEventBean();
            gotoEmpty();
            if (appDataAdapter != null && appDataList.size() > 0) {
                appDataAdapter.notifyDataSetChanged();
            }

            if (readyList.size() > 0) {
                selectedStatus();
            } else {
                normalStatus();
            }

            // Equal sizes, which includes both lists being empty, show the cancel-all label and
            // keep delete enabled.
            if (readyList.size() == appDataList.size()) {
                setRightBtnBlueText(getString(R.string.cancal_all_select));
                mBtnDelete.setEnabled(true);
            } else {
                setRightBtnBlueText(getString(R.string.all_select));
                mBtnDelete.setEnabled(readyList.size() > 0);
            }

        }
    };


    /**
     * Runs on the handler thread after a load. It publishes the total and may leave the screen if
     * the list is empty. It then builds a new adapter over the same appDataList instance, so later
     * removals in this activity show after notifyDataSetChanged.
     */
    public Runnable uiRunnable = new Runnable() {

        @Override
        public void run() {
            sendEventBean();
            gotoEmpty();
            appDataAdapter = new AppDataAdapter(mContext, appDataList, AppDataActivity.this, mBtnDelete);
            mRecyclerAppData.setAdapter(appDataAdapter);
            if (appDataAdapter != null) {
                appDataAdapter.notifyDataSetChanged();
            }
            appDataAdapter.setOnItemClickListener(onItemClickListener);
            dismissProgressDialog();
            // Wires the right button to backClick, which toggles select-all.
            setRightBtn(getString(R.string.all_select), backClick);
        }
    };

    /**
     * Only acts in the foreground; in the background an empty load finishes directly in getValue.
     */
    private void gotoEmpty() {
        if (appDataList.size() <= 0 && isFocus) {
            PermissionsUtils.gotoEmpty(mContext, 14);
            finish();
        }
    }

    @Override
    public void initListener() {
        mBtnDelete.setOnClickListener(this);
    }

    public OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
            if (isFastDoubleClick()) {
                return;
            }
            // Setting the checkbox fires the adapter's change listener, which copies the checked
            // state into the bean at this position.
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox_deletefile);
            if (!checkBox.isChecked()) {
                readyList.add(appDataList.get(position));
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
                readyList.remove(appDataList.get(position));
            }
            setStatus();
        }

        @Override
        public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {

            // Returning true consumes long clicks without doing anything else.
            return true;
        }
    };

    /**
     * Toggles select-all: with 2 of 5 selected, all 5 become selected; with 5 of 5, all are
     * cleared. An empty list takes the clear branch, because 0 < 0 is false.
     */
    public View.OnClickListener backClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isFastDoubleClick()) {
                return;
            }
            if (readyList.size() < appDataList.size()) {
                readyList.clear();
                readyList.addAll(appDataList);
                for (AppCheckBean bean : appDataList) {
                    bean.setChecked(true);
                }
            } else {
                readyList.clear();
                for (AppCheckBean bean : appDataList) {
                    bean.setChecked(false);
                }
            }
            if (appDataAdapter != null) {
                appDataAdapter.notifyDataSetChanged();
            }

            if (readyList.size() > 0) {
                selectedStatus();
            } else {
                normalStatus();
                setRightBtnBlueText(getString(R.string.all_select));
            }

        }
    };

    private void setStatus() {
        if (readyList.size() > 0) {
            selectedStatus();
        } else {
            normalStatus();
        }
    }

    /**
     * Unselected state: the left button goes back, and delete is disabled and faded. The right
     * label reads cancel-all only when both lists have equal size.
     */
    private void normalStatus() {
        setLeftBtn(R.drawable.c_tab_back_icon_new, getBackClick);
        setCenterTitle(R.string.app_data);
        mBtnDelete.setText(R.string.delete_select_file_desc);
        mBtnDelete.setTextColor(mContext.getResources().getColor(R.color.ct_blue_color_30,null));
        if (readyList.size() == appDataList.size()) {
            setRightBtnBlueText(getString(R.string.cancal_all_select));
        } else {
            setRightBtnBlueText(getString(R.string.all_select));
        }
        mBtnDelete.setEnabled(false);
    }

    public View.OnClickListener getBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    };

    /**
     * Selected state: the left button clears the selection instead of going back. The delete label
     * shows the formatted total size of the selected entries.
     */
    private void selectedStatus() {
        setLeftBtn(R.drawable.c_tab_back_icon_new, clearClick);

        if (readyList.size() == appDataList.size()) {
            setRightBtnBlueText(getString(R.string.cancal_all_select));
        } else {
            setRightBtnBlueText(getString(R.string.all_select));
        }
        mBtnDelete.setEnabled(true);
        mBtnDelete.setTextColor(mContext.getResources().getColor(R.color.ct_blue_color,null));
        mBtnDelete.setText(getString(R.string.delete_select_file_desc) + "(" + FileSizeUtil.FormetFileSize(BigFileUtils.getAppDataListSize(readyList)) + ")");
    }

    /**
     * Clears the selection without deleting anything, unchecking every bean so that rebinding
     * shows empty boxes.
     */
    public View.OnClickListener clearClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            readyList.clear();
            for (AppCheckBean bean : appDataList) {
                bean.setChecked(false);
            }
            if (appDataAdapter != null) {
                appDataAdapter.notifyDataSetChanged();
            }
            normalStatus();
            setRightBtnBlueText(getString(R.string.all_select));

        }
    };

    /**
     * Used by the adapter to swap the left button when its checkbox clicks change the selection.
     */
    public View.OnClickListener getClearClick() {
        return clearClick;
    }

    public View.OnClickListener getGetBackClick() {
        return getBackClick;
    }

    @Override
    public void onClick(View view) {
        // Only the delete button is handled here; a fast second tap and an empty selection both
        // return before any dialog is shown.
        if (view.getId() == R.id.btn_delete_data) {
            if (isFastDoubleClick()) {
                return;
            }
            if (readyList.size() <= 0) {
                ToastUtils.showShort(R.string.delete_message);
                readyList.clear();
                return;
            }

            // The message is formatted with the number of selected entries. OK posts
            // deleteRunnable rather than running it inline, so deletion happens on the handler
            // thread after the dialog callback.
            deleteDialog = new ConfirmDialog(mContext, String.format(getString(R.string.delete_noall_dialog_message), readyList.size()), mContext.getString(R.string.delete_file_desc), mContext.getString(R.string.delete), mContext.getString(R.string.sc_bt_cancle), new ConfirmDialogListener() {
                @Override
                public void onOk() {
                    // The handler is null after onDestroy, so a late OK does nothing.
                    if (handler != null) {
                        handler.post(deleteRunnable);
                    }
                }

                @Override
                public void onCancle() {
                }
            });
            deleteDialog.show();
        }
    }

    /**
     * The adapter gets this list instance and changes it in place.
     */
    public List<AppCheckBean> getReadyList() {
        return readyList;
    }

    public void setReadyList(List<AppCheckBean> readyList) {
        this.readyList = readyList;
    }

    /**
     * Sends the total size of the remaining entries as an AppPackageEvent with key
     * isDeleteAppCheck. The same total is stored under deepcleanAppDataSize.
     */
    private void sendEventBean() {
        long totalSize = BigFileUtils.getAppDataListSize(appDataList);
        AppPackageEvent appPackageEvent = new AppPackageEvent();
        appPackageEvent.key = "isDeleteAppCheck";
        appPackageEvent.value = totalSize;
        // Posted sticky, so subscribers that register later still receive the latest total.
        EventBus.getDefault().postSticky(appPackageEvent);
        CT_Variable.putLong("deepcleanAppDataSize", totalSize);
    }

    /**
     * The adapter passes back its own list, which is the instance built in uiRunnable.
     */
    public void setAppDataList(List<AppCheckBean> appDataList) {
        this.appDataList = appDataList;
    }

    @Override
    public void onResume() {
        super.onResume();
        isFocus = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isFocus = false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getValueThread != null) {
            getValueThread.interrupt();
            getValueThread = null;
        }
        if (handler != null) {
            // Dropping pending callbacks stops uiRunnable or deleteRunnable from running on a
            // destroyed activity; nulling the handler makes the background load skip its post.
            handler.removeCallbacksAndMessages(null);
            handler = null;
            // Unregistering inside the null check means it runs at most once, even if onDestroy is
            // called again.
            getContentResolver().unregisterContentObserver(appDataContentObserver);
        }
        if (mFuture != null) {
            // Passing true interrupts the load if it is still running.
            mFuture.cancel(true);
        }
    }
}
