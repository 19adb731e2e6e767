/*
 * Shows scanned package files as checkable rows, lets the user select some or all of them, and
 * deletes the selection after a confirm dialog. initData starts a TMCleanPackageManager scan. Its
 * callback appends results to installAppList and posts uiRunnable, which builds the adapter. A
 * content observer on external media files feeds the handler, which reruns the scan. readyList
 * holds the current selection and is shared with InstallPackageAdapter through getters and
 * setters, while each entry's status flag (1 selected, 0 not) drives the manager's clean.
 * normalStatus and selectedStatus redraw the toolbar and delete button from the two lists' sizes,
 * and each deletion republishes the remaining total size.
 */
package com.tallalix.sc.clean.task.deepclean.apppackageclean;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.ixvirex.libbase.base.BaseActivity;
import com.tallalix.sc.clean.task.R;
import com.tallalix.sc.clean.task.deepclean.TMCleanPackageManager;
import com.tallalix.sc.clean.task.model.BigFile;
import com.tallalix.sc.clean.task.model.CleanGroup;
import com.tallalix.sc.clean.task.utils.AppDataContentObserver;
import com.tallalix.sc.clean.task.utils.BigFileUtils;
import com.tallalix.sc.clean.task.utils.CT_Variable;
import com.tallalix.sc.clean.task.utils.FileSizeUtil;
import com.tallalix.sc.clean.task.utils.PermissionsUtils;

import adapter.RecyclerItemAdapter;
import dialog.BaseDialog;
import dialog.ConfirmDialog;
import event.AppPackageEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AppPackageActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Minimum gap in milliseconds between two rescans triggered through the handler.
     */
    private static final int REFRESHINTERVAL = 10000;
    private RecyclerView recyclerPackage;
    
    private TextView mBtnDelete;

    private boolean isAllSelect;
    /**
     * True between onResume and onPause. It decides whether an empty result finishes quietly or
     * opens the empty page, and it blocks handler rescans while the page is shown.
     */
    private boolean isFocus = false;
    private Thread getValueThread;
    /**
     * Time of the last handler-triggered rescan; 0 means none has run yet, so the first message
     * rescans at once.
     */
    private long refreshTime = 0;

    private Handler handler;
    /**
     * deleteOneRunnable dereferences this, so it must be set before that runnable runs.
     */
    private AppPackageBean readyFile;
    private List<AppPackageBean> installAppList;
    private List<AppPackageBean> readyList;
    /**
     * Paths of scanned entries, appended again on every scan result.
     */
    private ArrayList<String> appCheckStringList;
    private AppDataContentObserver appDataContentObserver;
    private InstallPackageAdapter appDataAdapter;
    private Context mContext;
    private Context mApplicationContext;
    
    private ConfirmDialog deleteDialog;
    private BigFileUtils bigFileUtils;
    private TMCleanPackageManager mTmCleanPackageManager;
    @Override
    public int getLayoutId() {
        return R.layout.activity_app_package;
    }

    @Override
    public void initData() {
        mContext = this;
        mApplicationContext = getApplicationContext();

        installAppList = new ArrayList<>();
        readyList = new ArrayList<>();

        appCheckStringList = new ArrayList<>();
        bigFileUtils = new BigFileUtils(this.mApplicationContext);

        // Receives the observer's messages and the posted runnables, so list and view updates all
        // pass through it.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 数据变化时重新扫描，间隔不少于 REFRESHINTERVAL，且仅在页面不在前台时
                if (msg.what == 272) {
                    // Example: with the last rescan 4000 ms ago, 4000 is not above 10000 and the
                    // message is dropped; 12000 ms ago it rescans.
                    long absTime = System.currentTimeMillis() - refreshTime;
                    if (refreshTime == 0 || absTime > REFRESHINTERVAL) {
                        if (!isFocus) {
                            refreshTime = System.currentTimeMillis();
                            // Both lists are cleared first because scanFinish appends to
                            // installAppList rather than replacing it.
                            installAppList.clear();
                            readyList.clear();
                            normalStatus();
                            getValue();
                        }
                    }
                }
            }
        };

        getValue();
        // The progress dialog stays up until uiRunnable dismisses it after a result is shown.
        showProgressDialog(mContext, R.string.c_loading);

        // Built after the handler exists so the observer gets a non-null handler.
        appDataContentObserver = new AppDataContentObserver(this, handler);

        //注册监听
        registerContentObserver();

    }

    @Override
    public void initView() {
        recyclerPackage = findViewById(R.id.cleanspeed_listview);
        recyclerPackage.setLayoutManager(new LinearLayoutManager(this));
        // Kept as a TextView so it can be handed to the adapter, which restyles it on checkbox
        // clicks.
        mBtnDelete = (Button) findViewById(R.id.btn_delete_package);
        setToolbarShow();
        addBackIcon();
        setRightBtnVisibility(View.VISIBLE);
        setCenterTitle(R.string.app_package);
        // The right button only gets its select-all click handler in uiRunnable, so it does
        // nothing before the list appears.
        setRightBtnBlueText(getString(R.string.all_select));
        setLeftBtn(R.drawable.c_tab_back_icon_new, getBackClick);
    }

    @Override
    public void initFirst() {
        
    }

    @Override
    public void initListener() {
        mBtnDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_delete_package:
                if (isFastDoubleClick()) {
                    return;
                }
                // The dialog message is formatted with the selection count, e.g. 3 selected rows
                // put 3 into the template.
                if (readyList.size() > 0) {
                    deleteDialog = new ConfirmDialog(mContext, String.format(getString(R.string.delete_noall_dialog_message), readyList.size()),
                            mContext.getString(R.string.delete_file_desc),
                            mContext.getString(R.string.delete),
                            mContext.getString(R.string.sc_bt_cancle),
                            new BaseDialog.ConfirmDialogListener() {
                                @Override
                                public void onOk() {
                                    if (handler != null) {
                                        // Deletion is posted to the handler; if onDestroy has
                                        // already nulled it, nothing is deleted.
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
                
                break;
        }
    }

    /**
     * Each call builds a new manager and callback. Only scanFinish(List, String) uses its result;
     * the other callbacks are ignored.
     */
    private void getValue() {
        TMCleanPackageManager.Callback cb = new TMCleanPackageManager.Callback() {
            @Override
            public void startScan() {

            }

            @Override
            public void scanFinish(List<AppPackageBean> scanResult, String name) {
                installAppList.addAll(scanResult);
                for (BigFile bigFile : installAppList) {
                    appCheckStringList.add(bigFile.getFilePath());
                }

                // An empty result while not in the foreground closes the activity. An empty result
                // while focused still posts uiRunnable and shows an empty list.
                if (installAppList.size() <= 0 && !isFocus) {
                    finish();
                } else {
                    // The field is copied into a local because onDestroy sets it to null; the
                    // check stops posting after destroy.
                    Handler h = handler;
                    if (h != null) {
                        h.post(uiRunnable);
                    }
                }
            }

            @Override
            public void scanFinish(List<AppPackageBean> cacheList, long space) {

            }

            @Override
            public void scanFinish(Map<CleanGroup, List<AppPackageBean>> childList, String title0, String title1, String title2) {

            }
        };

        mTmCleanPackageManager = new TMCleanPackageManager(this, cb);
        mTmCleanPackageManager.startScanAll();
    }

    private void registerContentObserver() {
        // Watches every file under the external media content URI, descendants included.
        Uri uri = MediaStore.Files.getContentUri("external");
        getContentResolver().registerContentObserver(uri, true, appDataContentObserver);
    }

    public Runnable deleteRunnable = () -> {
        if (readyList.size() > 0) {
            isAllSelect = readyList.size() == installAppList.size();
            // One clean deletes every entry whose status is 1 (set by the checkbox listener or
            // select-all); only those entries are dropped from the list.
            mTmCleanPackageManager.startCleanRubbish();
            // A selected entry whose status is not 1 stays in installAppList.
            for (AppPackageBean file : readyList) {
                if (file.getEntry().getStatus() == 1) {
                    installAppList.remove(file);
                }
            }

            // The adapter is refreshed only while rows remain; the empty case is left to
            // gotoEmpty.
            if (appDataAdapter != null && installAppList.size() > 0) {
                appDataAdapter.notifyDataSetChanged();
            }

            readyList.clear();

            // The new size is published before gotoEmpty so it goes out even when the activity
            // finishes.
            sendEventBean();
            gotoEmpty();
            normalStatus();
        } else {
            ToastUtils.showShort(R.string.delete_message);
            readyList.clear();
        }
    };

    /**
     * Deletes only readyFile through BigFileUtils, drops it from both lists, then redraws the
     * toolbar and delete button.
     */
    public Runnable deleteOneRunnable = () -> {
        bigFileUtils.deleteFile(readyFile.getFile());
        installAppList.remove(readyFile);
        readyList.remove(readyFile);

        sendEventBean();
        gotoEmpty();

        if (appDataAdapter != null && installAppList.size() > 0) {
            appDataAdapter.notifyDataSetChanged();
        }

        if (readyList.size() > 0) {
            selectedStatus();
        } else {
            normalStatus();
        }

        // Example: with 2 rows left and both selected the label reads cancel-all and delete stays
        // enabled; with 1 of 2 selected it reads select-all and delete is disabled.
        if (readyList.size() == installAppList.size()) {
            setRightBtnBlueText(getString(R.string.cancal_all_select));
            mBtnDelete.setEnabled(true);

        } else {
            setRightBtnBlueText(getString(R.string.all_select));
            mBtnDelete.setEnabled(false);
        }

    };

    /**
     * Acts only while the page is focused; the unfocused empty case is handled in scanFinish.
     */
    private void gotoEmpty() {
        if (installAppList.size() <= 0 && isFocus) {
            PermissionsUtils.gotoEmpty(mContext, 13);
            finish();
        }
    }

    /**
     * A new adapter is created on each scan result over the same installAppList object, so later
     * removals show after notifyDataSetChanged.
     */
    public Runnable uiRunnable = () -> {
        appDataAdapter = new InstallPackageAdapter(mContext, installAppList, AppPackageActivity.this, mBtnDelete);
        recyclerPackage.setAdapter(appDataAdapter);
        if (appDataAdapter != null) {
            appDataAdapter.notifyDataSetChanged();
        }
        appDataAdapter.setOnItemClickListener(this.onItemClickListener);
        dismissProgressDialog();
        // From here the right button toggles select-all through backClick.
        setRightBtn(getString(R.string.all_select), this.backClick);
    };

    /**
     * Posted sticky so subscribers that register later still receive the remaining size, which is
     * also stored under a fixed key.
     */
    private void sendEventBean() {
        AppPackageEvent appPackage = new AppPackageEvent();
        Long folderSize = BigFileUtils.getAppPackageListSize(installAppList);
        appPackage.key = "isDeleteAppPackage";
        appPackage.value = folderSize;
        EventBus.getDefault().postSticky(appPackage);
        CT_Variable.putLong("deepcleanPackageSize", folderSize);
    }

    /**
     * Row taps toggle both the checkbox and readyList membership. setChecked fires the adapter's
     * change listener, which writes the bean's checked flag and entry status.
     */
    public RecyclerItemAdapter.OnItemClickListener onItemClickListener = new RecyclerItemAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            if (isFastDoubleClick()) {
                return;
            }

            CheckBox checkBox = view.findViewById(R.id.checkbox_deletefile);
            if (!checkBox.isChecked()) {
                // position indexes installAppList directly, the same list the adapter binds.
                readyList.add(installAppList.get(position));
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
                readyList.remove(installAppList.get(position));
            }

            setStatus();
        }

        @Override
        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
            return true;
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
     * Back arrow leaves the page, delete is disabled and faded. The right label reads cancel-all
     * whenever the counts match, including 0 of 0.
     */
    private void normalStatus() {
        setLeftBtn(R.drawable.c_tab_back_icon_new, getBackClick);
        setCenterTitle(R.string.app_package);
        mBtnDelete.setText(R.string.delete_select_file_desc);
        mBtnDelete.setTextColor(mContext.getResources().getColor(R.color.ct_blue_color_30, null));
        if (readyList.size() == installAppList.size()) {
            setRightBtnBlueText(getString(R.string.cancal_all_select));
        } else {
            setRightBtnBlueText(getString(R.string.all_select));
        }
        mBtnDelete.setEnabled(false);
    }

    private void selectedStatus() {
        // While something is selected, the back arrow clears the selection instead of leaving. The
        // delete label adds the selection's formatted total size.
        setLeftBtn(R.drawable.c_tab_back_icon_new, clearClick);
        if (readyList.size() == installAppList.size()) {
            setRightBtnBlueText(getString(R.string.cancal_all_select));

        } else {
            setRightBtnBlueText(getString(R.string.all_select));
        }
        mBtnDelete.setEnabled(true);
        mBtnDelete.setTextColor(mContext.getResources().getColor(R.color.ct_blue_color, null));
        mBtnDelete.setText(getString(R.string.delete_select_file_desc) + "(" + FileSizeUtil.FormetFileSize(BigFileUtils.getAppPackageListSize(readyList)) + ")");

    }

    //全选/取消全选
    public View.OnClickListener backClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isFastDoubleClick()) {
                return;
            }
            if (readyList.size() < installAppList.size()) {
                readyList.clear();
                readyList.addAll(installAppList);
                for (AppPackageBean bigFile : installAppList) {
                    bigFile.getEntry().setStatus(1);
                    bigFile.setChecked(true);
                }
            } else {
                readyList.clear();
                for (AppPackageBean bigFile : installAppList) {
                    bigFile.getEntry().setStatus(0);
                    bigFile.setChecked(false);
                }
            }

            if (appDataAdapter != null) {
                appDataAdapter.notifyDataSetChanged();
            }

            if (readyList.size() > 0) {
                selectedStatus();
            } else {
                normalStatus();
                // normalStatus would show cancel-all when installAppList is empty (0 equals 0), so
                // the label is forced back to select-all.
                setRightBtnBlueText(getString(R.string.all_select));
            }

        }
    };

    public View.OnClickListener getBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    };

    public View.OnClickListener clearClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Unlike backClick this has no double-click guard and always clears, then restores the
            // normal back behaviour.
            readyList.clear();
            for (AppPackageBean bigFile : installAppList) {
                bigFile.getEntry().setStatus(0);
                bigFile.setChecked(false);
            }

            if (appDataAdapter != null) {
                appDataAdapter.notifyDataSetChanged();
            }

            normalStatus();
            setRightBtnBlueText(getString(R.string.all_select));
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // getValueThread is not assigned by the code here, so this branch is skipped unless
        // something sets it.
        if (getValueThread != null) {
            getValueThread.interrupt();
            getValueThread = null;
        }
        if (handler != null) {
            // Pending runnables are dropped and the handler nulled, so posts from late scan
            // results are skipped. The observer is unregistered inside the same check, which runs
            // once.
            handler.removeCallbacksAndMessages(null);
            handler = null;
            getContentResolver().unregisterContentObserver(appDataContentObserver);
        }
        if (mTmCleanPackageManager != null) {
            mTmCleanPackageManager.onTmDestroy();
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
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The confirm dialog is dismissed on any configuration change.
        if (deleteDialog != null) {
            deleteDialog.dismiss();
        }
    }

    /**
     * The adapter reads and replaces the selection through these accessors; setReadyList swaps the
     * list reference itself.
     */
    public List<AppPackageBean> getReadyList() {
        return readyList;
    }

    public void setReadyList(List<AppPackageBean> readyList) {
        this.readyList = readyList;
    }

    public void setInstallAppList(List<AppPackageBean> installAppList) {
        this.installAppList = installAppList;
    }

    public View.OnClickListener getClearClick() {
        return clearClick;
    }

    public View.OnClickListener getGetBackClick() {
        return getBackClick;
    }
}
