/*
 * Builds a list of files from BigFileUtils.getMyFiles on a worker thread, wrapping each in a
 * BigFile with its length and an unchecked flag, then posts uiRunnable through the main-thread
 * handler to bind the adapter. The selection lives in two places that must stay in step: the
 * checked flag on each BigFile and the readyFileList. Item taps, the select-all toggle and
 * clearClick all update both, then setStatus redraws the delete button and the toolbar. Delete
 * goes through a ConfirmDialog whose OK posts deleteRunnable, which deletes the files, republishes
 * the remaining total size and leaves for the empty page once nothing is left.
 */
package com.tallalix.sc.clean.task.deepclean.bigfileclean;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixvirex.libbase.base.BaseActivity;
import com.tallalix.sc.clean.task.R;
import com.tallalix.sc.clean.task.model.BigFile;
import com.tallalix.sc.clean.task.utils.BigFileUtils;
import com.tallalix.sc.clean.task.utils.CT_Variable;
import com.tallalix.sc.clean.task.utils.FileSizeUtil;
import com.tallalix.sc.clean.task.utils.PermissionsUtils;

import dialog.BaseDialog;
import dialog.ConfirmDialog;
import event.AppPackageEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BigFileActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView recycler_bigfile;
    private TextView btn_deletebf;

    private BigFileAdapter bigFileAdapter;
    private BigFileUtils bigFileUtils;
    /**
     * Kept in a field so onDestroy can interrupt the loader.
     */
    private Thread getValueThread;
    /**
     * Set to null in onDestroy; the worker and uiRunnable both check it so that nothing runs
     * against a destroyed activity.
     */
    private Handler handler;
    private ConfirmDialog deleteDialog;

    public Context mContext;
    public Context mApplicationContext;

    public String externalStoragePath = Environment.getExternalStorageDirectory().getPath();
    public File root = new File(externalStoragePath);

    /**
     * Every loaded file in display order; the item click handler indexes it with the adapter
     * position.
     */
    private List<BigFile> myFiles = new ArrayList<>();
    /**
     * The selected subset; each entry is one of the same BigFile instances held in myFiles, with
     * its checked flag true.
     */
    private List<BigFile> readyFileList = new ArrayList<>();

    private boolean isAllSelect = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_file;
    }

    @Override
    public void initFirst() {

    }

    @Override
    public void initView() {
        recycler_bigfile = findViewById(R.id.recycler_bigfile);
        recycler_bigfile.setLayoutManager(new LinearLayoutManager(this));
        btn_deletebf = findViewById(R.id.btn_deletebf);
        setToolbarShow();
        addBackIcon();
        setRightBtnVisibility(View.VISIBLE);
        setCenterTitle(R.string.bigfile);
    }

    @Override
    public void initData() {
        // Handler() binds to the calling thread's looper, so the posted uiRunnable cannot run
        // before this method returns, and the progress dialog shown after getValue is always
        // dismissed afterwards.
        handler = new Handler();
        mContext = this;
        mApplicationContext = this.getApplicationContext();
        bigFileUtils = new BigFileUtils(mApplicationContext);
        getValue();
        showProgressDialog(mContext, R.string.c_loading);
    }

    @Override
    public void initListener() {
        btn_deletebf.setOnClickListener(this);
    }

    /*
     * 获取文件
     * */
    private void getValue() {
        getValueThread = new Thread() {
            @Override
            public void run() {
                super.run();
                myFiles.clear();
                readyFileList.clear();
                //取到文件
                List<File> files = bigFileUtils.getMyFiles();
                for (File file : files) {
                    BigFile bigFile = new BigFile();
                    bigFile.setFile(file);
                    //获取文件大小
                    long fen = file.length();
                    bigFile.setSize(fen);
                    bigFile.setChecked(false);
                    myFiles.add(bigFile);
                }

                // Reads the field once so onDestroy nulling it between the check and the post
                // cannot cause a null dereference.
                Handler h = handler;
                if (h != null) {
                    h.post(uiRunnable);
                }
            }
        };
        //启动线程
        getValueThread.start();
    }

    @Override
    public void onClick(View v) {
        if (isFastDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.btn_deletebf) {
            // With nothing selected the button is also disabled by setStatus, so this only guards
            // stray clicks.
            if (readyFileList.size() <= 0) {
                return;
            }
            // The selected count fills the format placeholder of the dialog message, e.g. 3
            // selected files give a message built with 3.
            deleteDialog = new ConfirmDialog(mContext, String.format(getString(R.string.delete_noall_dialog_message),
                    readyFileList.size()),
                    mContext.getString(R.string.delete_file_desc),
                    mContext.getString(R.string.delete),
                    mContext.getString(R.string.sc_bt_cancle),
                    new BaseDialog.ConfirmDialogListener() {
                        @Override
                        public void onOk() {
                            // Posting instead of deleting inline lets a destroyed activity, whose
                            // handler is null, skip the work entirely.
                            if (handler != null) {
                                handler.post(deleteRunnable);
                            }
                        }

                        @Override
                        public void onCancle() {
                        }
                    });
            deleteDialog.show();
            //点击删除按钮之后要弹出一个dialog。提示用户是否删除
            //需要删除的文件列表readyFileList
        }

    }

    //删除文件的操作，
    public Runnable deleteRunnable = new Runnable() {
        @Override
        public void run() {
            if (readyFileList.size() > 0) {
                //要说明是否删除了所有的文件
                isAllSelect = readyFileList.size() == myFiles.size();
                //删除文件之后，我们需要把myfiles中的数据也删除了
                for (BigFile bigFile : readyFileList) {
                    bigFileUtils.deleteFile(bigFile.getFile());
                    // Removal matches the same instance held in readyFileList, so the row
                    // disappears from the list the screen is built from.
                    myFiles.remove(bigFile);
                }
                // Runs after the loop so the published size covers only the files that remain.
                sendEventBean();
                gotoEmpty();

                // Resets the toolbar and delete button to the nothing-selected state, matching the
                // empty branch of setStatus.
                setLeftBtn(R.drawable.c_tab_back_icon_new, getBackClick);
                setCenterTitle(R.string.bigfile);
                btn_deletebf.setText(R.string.delete_select_file_desc);
                btn_deletebf.setTextColor(mContext.getResources().getColor(R.color.ct_blue_color_30, null));
                btn_deletebf.setEnabled(false);
                if (bigFileAdapter != null) {
                    //这里adapter中绑定的数据已经变化了
                    if (myFiles.size() > 0) {
                        bigFileAdapter.notifyDataSetChanged();
                    }
                }
                // Cleared only after the loop, which iterates this list.
                readyFileList.clear();
            } else {
                //这里提示用户要选择要删除的文件
                ToastUtils.showShort(R.string.delete_message);
                readyFileList.clear();
            }
        }
    };

    /**
     * Runs on the main thread once loading ends; it publishes the initial total, leaves at once if
     * nothing was found, then binds the adapter and installs the select-all toggle on the right
     * toolbar button.
     */
    public Runnable uiRunnable = new Runnable() {
        @Override
        public void run() {
            if (handler == null) {
                return;
            }
            sendEventBean();
            gotoEmpty();
            bigFileAdapter = new BigFileAdapter(myFiles);
            recycler_bigfile.setAdapter(bigFileAdapter);
            bigFileAdapter.notifyDataSetChanged();
            bigFileAdapter.setOnItemClickListener(onItemClickListener);
            dismissProgressDialog();
            setRightBtnBlueText(getString(R.string.all_select));
            setRightBtn(getString(R.string.all_select), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //全选
                    if (readyFileList.size() < myFiles.size()) {
                        readyFileList.clear();
                        // Clearing first keeps the list free of duplicates when some items were
                        // already selected.
                        readyFileList.addAll(myFiles); //其实就是把整个myfiles传过去到readyfilelist
                        for (BigFile f : myFiles) {
                            f.setChecked(true);
                        }
                    } else {
                        readyFileList.clear();
                        for (BigFile f : myFiles) {
                            f.setChecked(false);
                        }
                    }
                    bigFileAdapter.notifyDataSetChanged();
                    setStatus();
                }
            });
        }
    };

    /**
     * Decides by the checked flag before flipping it: a checked item leaves readyFileList, an
     * unchecked one joins it, and the contains checks keep it free of duplicates.
     */
    public OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            if (isFastDoubleClick()) {
                return;
            }
            BigFile bigFile = (BigFile) adapter.getItem(position);
            //我们点击事件是要改变选择框的状态，所以我们要在这里操作才改

            if (bigFile.isChecked()) {
                if (readyFileList.contains(myFiles.get(position))) {
                    //删除readylist的这个文件
                    readyFileList.remove(myFiles.get(position));
                }
            } else {
                if (!readyFileList.contains(myFiles.get(position))) {
                    readyFileList.add(myFiles.get(position));
                }
            }
            bigFile.setChecked(!bigFile.isChecked());
            // Redraws only the tapped row, then setStatus updates the button label and the
            // toolbar.
            bigFileAdapter.notifyItemChanged(position);
            setStatus();
        }
    };

    /**
     * Sums the sizes of the files still listed, posts them as a sticky event so a subscriber that
     * registers later still receives the last value, and stores the same number under a key.
     */
    private void sendEventBean() {
        long size = BigFileUtils.getBigListSize(myFiles);
        AppPackageEvent event = new AppPackageEvent();
        event.key = "isDeleteBigFile";
        event.value = size;
        EventBus.getDefault().postSticky(event);
        CT_Variable.putLong("deepcleanBigFileSize", size);
    }

    //取到左边返回箭头的事件
    public View.OnClickListener getBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    };

    /**
     * Example with a selection of a 1 MB and a 2 MB file: the left button clears the selection,
     * and the delete button is enabled and labelled with the formatted 3 MB sum.
     */
    private void setStatus() {
        if (readyFileList.size() > 0) {
            setLeftBtn(R.drawable.c_tab_back_icon_new, clearClick);
            btn_deletebf.setTextColor(getColor(R.color.ct_blue_color));
            //根据readlyfile长度，可以算出总大小，给删除按钮添加一个大小标签显示给用户，
            btn_deletebf.setText(getString(R.string.delete_select_file_desc) + "(" + FileSizeUtil.FormetFileSize(BigFileUtils.getBigListSize(readyFileList)) + ")");
            btn_deletebf.setEnabled(true);
            // The right button offers "cancel all" only when every file is selected, which the
            // toggle in uiRunnable then turns into a full clear.
            if (readyFileList.size() == myFiles.size()) {
                setRightBtnBlueText(getString(R.string.cancal_all_select));
            } else {
                setRightBtnBlueText(getString(R.string.all_select));
            }
        } else {
            setCenterTitle(R.string.bigfile);
            setLeftBtn(R.drawable.c_tab_back_icon_new, getBackClick);
            btn_deletebf.setText(R.string.delete_select_file_desc);
            btn_deletebf.setTextColor(mContext.getResources().getColor(R.color.ct_blue_color_30, null));
            btn_deletebf.setEnabled(false);
            setRightBtnBlueText(getString(R.string.all_select));
        }
    }

    /**
     * Drops the whole selection from the left toolbar button and restores the plain back action.
     */
    public View.OnClickListener clearClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            readyFileList.clear();
            for (BigFile f : myFiles) {
                f.setChecked(false);
            }
            if (bigFileAdapter != null) {
                bigFileAdapter.notifyDataSetChanged();
            }
            setLeftBtn(R.drawable.c_tab_back_icon_new, getBackClick);
            setCenterTitle(R.string.bigfile);
            btn_deletebf.setText(R.string.delete_select_file_desc);
            setRightBtnBlueText(getString(R.string.all_select));
            btn_deletebf.setTextColor(getColor(R.color.ct_blue_color_30));
            btn_deletebf.setEnabled(false);
        }
    };

    /**
     *  判断文件是否都删除了，如果myFiles为空，就跳转到空页面并关闭当前页面
     */
    private void gotoEmpty() {
        // Called both after loading and after each delete, so an empty result at either point ends
        // on the empty page.
        if (myFiles.size() <= 0) {
            PermissionsUtils.gotoEmpty(mContext, 6);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getValueThread != null) {
            getValueThread.interrupt();
            getValueThread = null;
        }
        if (handler != null) {
            // Drops any pending uiRunnable or deleteRunnable; nulling the field makes later posts
            // and the check in uiRunnable skip.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
