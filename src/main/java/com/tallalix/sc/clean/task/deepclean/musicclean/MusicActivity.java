/*
 * Lists the device's music files so the user can pick some and delete them. initData starts a
 * background scan through BigFileUtils. The result is posted to handler, appended to musicList and
 * shown by uiRunnable through a VoiceAdapter that shares that same list object. readyList holds
 * the chosen files; row clicks, the select-all button and the adapter's checkbox change it, and
 * normalStatus or selectedStatus redraw the toolbar and delete button from its size. After a load
 * or a delete, sendEventBean publishes the remaining total size, and gotoEmpty opens the empty
 * page once nothing is left while the screen is in the foreground.
 */
package com.tallalix.sc.clean.task.deepclean.musicclean;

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

import app.common.BackgroundExecutor;

import dialog.ConfirmDialog;
import dialog.BaseDialog.ConfirmDialogListener;

import com.blankj.utilcode.util.ToastUtils;
import com.ixvirex.libbase.base.BaseActivity;
import com.tallalix.sc.clean.task.R;
import com.tallalix.sc.clean.task.model.BigFile;
import com.tallalix.sc.clean.task.utils.BigFileUtils;
import com.tallalix.sc.clean.task.utils.CT_Variable;
import com.tallalix.sc.clean.task.utils.FileSizeUtil;
import com.tallalix.sc.clean.task.utils.AppDataContentObserver;
import com.tallalix.sc.clean.task.utils.PermissionsUtils;

import org.greenrobot.eventbus.EventBus;

import adapter.RecyclerItemAdapter.OnItemClickListener;

import event.AppPackageEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public class MusicActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext;
    private Context mApplicationContext;
    private VoiceAdapter videoAdapter;
    private ConfirmDialog deleteDialog;
    private List<BigFile> musicList;
    private List<BigFile> readyList;
    private RecyclerView recyclerIov;
    private TextView btnDeleteiov;
    private boolean isAllSelect;
    private BigFile readyFile;
    private BigFileUtils bigFileUtils;
    private ArrayList<String> musicStringList;
    private Handler handler;
    private Thread getValueThread;
    private AppDataContentObserver musicContentObserver;
    private Future<String> mFuture;
    /**
     * True between onResume and onPause. It decides whether an empty scan closes the screen
     * quietly or shows the empty page, and it blocks media-store reloads while the screen is
     * visible.
     */
    private boolean isFocus=false;
    /**
     * Time in milliseconds of the last reload caused by a media-store change; 0 means there has
     * been none yet.
     */
    private long refreshTime=0;

    private final static int REFRESHINTERVAL = 10000;

    /**
     * Scans on BackgroundExecutor; mFuture is kept so onDestroy can cancel the scan.
     */
    private void getValue(){
        mFuture = BackgroundExecutor.submitTask(new Runnable() {
            @Override
            public void run() {
                // The copy is made on the background thread and is the only data handed across, so
                // musicList itself is changed only inside the posted runnable.
                final List<BigFile> files = new ArrayList<>(bigFileUtils.getMusicFiles());
                if (files.size() > 0 || isFocus) {
                    // Read once into a local because onDestroy sets handler to null; after that
                    // the result is dropped instead of posted.
                    final Handler h = handler;
                    if (h != null) {
                        h.post(new Runnable() {
                            @Override
                            public void run() {
                                musicList.addAll(files);
                                // Adds the paths of all of musicList, not only the files just
                                // found.
                                for (BigFile bigFile : musicList) {
                                    musicStringList.add(bigFile.getFilePath());
                                }
                                uiRunnable.run();
                            }
                        });
                    }
                } else {
                    // An empty scan while the screen is not in the foreground publishes the
                    // current size and closes the screen without showing the empty page.
                    sendEventBean();
                    finish();
                }
            }

        });
    }
    /**
     * Acts only when the list is empty and the screen is in the foreground: opens the empty page
     * through PermissionsUtils with the argument 10, then finishes.
     */
    private void gotoEmpty(){
        if (musicList.size()<=0&&isFocus){
            PermissionsUtils.gotoEmpty(mContext,10);
            finish();
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_clean;
    }

    @Override
    public void initData() {

        mContext=this;
        mApplicationContext=getApplicationContext();
        // A Handler built without a Looper uses the looper of the thread that runs initData; scan
        // results, deletes and reload messages all run through it.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 272: media store change reported by MusicContentObserver
                if(msg.what==272){
                    // Throttle example: after a reload at t=0, a change at 4000 ms is dropped
                    // because 4000 is not greater than 10000, while one at 12000 ms reloads.
                    // refreshTime of 0 lets the first change through.
                    if (refreshTime==0||System.currentTimeMillis() - refreshTime > REFRESHINTERVAL) {
                        if (!isFocus) {
                            refreshTime = System.currentTimeMillis();
                            // Both lists are cleared before the rescan because getValue appends to
                            // musicList rather than replacing it.
                            musicList.clear();
                            readyList.clear();
                            normalStatus();
                            getValue();
                        }
                    }
                }
            }
        };
        musicList=new ArrayList<>();
        readyList=new ArrayList<>();
        musicStringList=new ArrayList<>();
        bigFileUtils=new BigFileUtils(mApplicationContext);
        getValue();
        // The loading dialog stays up until uiRunnable dismisses it.
        showProgressDialog(mContext, R.string.c_loading);
        // The observer gets this handler, so media-store changes arrive here as messages.
        musicContentObserver=new AppDataContentObserver(this,handler);
        registerContentObserver();
    }

    @Override
    public void initFirst() {

    }

    @Override
    public void initListener() {
        btnDeleteiov.setOnClickListener(this);

    }
    @Override
    public void initView() {
        recyclerIov=findViewById(R.id.recycler_iov);
        recyclerIov.setLayoutManager(new LinearLayoutManager(this));
        btnDeleteiov=findViewById(R.id.btn_deleteiov);
        setToolbarShow();
        setCenterTitle(R.string.musicclean);
        setLeftBtn(R.drawable.c_tab_back_icon_new,getBackClick);
        setRightBtnBlueText(getString(R.string.all_select));
    }

    /**
     * Resets the left button to back and greys out and disables the delete button.
     */
    private void normalStatus(){
        setLeftBtn(R.drawable.c_tab_back_icon_new,getBackClick);
        btnDeleteiov.setText(R.string.delete_select_file_desc);
        btnDeleteiov.setTextColor(mContext.getResources().getColor(R.color.ct_blue_color_30,null));
        // With both lists empty the sizes also match, so the cancel-all label is shown.
        if (readyList.size()==musicList.size()){
            setRightBtnBlueText(getString(R.string.cancal_all_select));
        }else {
            setRightBtnBlueText(getString(R.string.all_select));
        }
        btnDeleteiov.setEnabled(false);
    }
    /**
     * Switches the left button to clearClick and enables the delete button, whose label shows the
     * summed size of readyList.
     */
    private void selectedStatus(){
        setLeftBtn(R.drawable.c_tab_back_icon_new,clearClick);
        if (readyList.size()==musicList.size()){
            setRightBtnBlueText(getString(R.string.cancal_all_select));
        }else {
            setRightBtnBlueText(getString(R.string.all_select));
        }
        btnDeleteiov.setEnabled(true);
        btnDeleteiov.setTextColor(mContext.getResources().getColor(R.color.ct_blue_color,null));
        btnDeleteiov.setText(getString(R.string.delete_select_file_desc)+"("+FileSizeUtil.FormetFileSize(bigFileUtils.getVideoListSize(readyList))+")");
    }
    /**
     * Used by VoiceAdapter to restore the same left-button handlers that normalStatus and
     * selectedStatus install.
     */
    public View.OnClickListener getGetBackClick(){
        return getBackClick;
    }
    public View.OnClickListener getClearClick(){
        return clearClick;
    }
    private void setStatus(){
        if (readyList.size()>0){
            selectedStatus();
        }else {
          normalStatus();
        }
    }
    public List<BigFile> getReadyList() {
        return readyList;
    }
    /**
     * VoiceAdapter calls these two setters with the list objects it already received from this
     * activity.
     */
    public void setReadyList(List<BigFile> readyList) {
        this.readyList = readyList;
    }
    public void setMusicList(List<BigFile> musicList) {
        this.musicList = musicList;
    }

    private void registerContentObserver() {
        //注册音频观察者
        Uri audioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        // With notifyForDescendants set to true, changes to single audio rows under the external
        // audio URI are also reported.
        getContentResolver().registerContentObserver(audioUri,
                true, musicContentObserver);

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_deleteiov:
                // Clicks that isFastDoubleClick rejects are ignored.
                if (isFastDoubleClick()){
                    return;
                }
                if (readyList.size() > 0) {
                    deleteDialog = new ConfirmDialog(mContext,
                            String.format(getString(R.string.delete_noall_dialog_message), readyList.size()),
                            mContext.getString(R.string.delete_file_desc),
                            mContext.getString(R.string.delete),
                            mContext.getString(R.string.sc_bt_cancle),
                            new ConfirmDialogListener() {

                                @Override
                                public void onOk() {
                                    if (handler != null) {
                                        // The delete is posted to handler rather than run in the
                                        // dialog callback; once onDestroy has set handler to null,
                                        // it is skipped.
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
     * Deletes every selected file, removes each from musicList by List.remove, which matches by
     * equals, then resets the selection, publishes the new size and may leave through gotoEmpty.
     */
    public Runnable deleteRunnable = new Runnable() {
        @Override
        public void run() {
            if (readyList.size() > 0) {
                isAllSelect = readyList.size() == musicList.size() ? true : false;
                for (BigFile bigFile : readyList) {
                    bigFileUtils.deleteFile(bigFile.getFile());
                    musicList.remove(bigFile);
                }
                // When the list becomes empty the adapter is not refreshed; gotoEmpty then closes
                // the screen if it is in the foreground.
                if (videoAdapter != null&&musicList.size()>0){
                    videoAdapter.notifyDataSetChanged();
                }
                readyList.clear();
                normalStatus();
                sendEventBean();
                gotoEmpty();

            } else {
                ToastUtils.showShort(R.string.delete_message);
                readyList.clear();
            }
        }
    };
    /**
     * Deletes only readyFile and removes it from both lists.
     */
    public Runnable deleteOneRunnable = new Runnable() {
        @Override
        public void run() {

            bigFileUtils.deleteFile(readyFile.getFile());
            musicList.remove(readyFile);
            readyList.remove(readyFile);
            sendEventBean();
            gotoEmpty();
            if (videoAdapter != null&&musicList.size()>0){
                videoAdapter.notifyDataSetChanged();
            }
            if (readyList.size()>0){
               selectedStatus();
            }else {
                normalStatus();
            }
            // Afterwards the delete button's enabled state depends only on whether every remaining
            // file is selected, replacing what selectedStatus or normalStatus set; for example, 2
            // selected of 5 leaves it disabled.
            if (readyList.size()==musicList.size()){
                setRightBtnBlueText(getString(R.string.cancal_all_select));
                btnDeleteiov.setEnabled(true);
            }else {
                setRightBtnBlueText(getString(R.string.all_select));
                btnDeleteiov.setEnabled(false);
            }
        }
    };
    /**
     * Builds a new adapter for each load around the shared musicList, then wires row clicks and
     * the select-all button.
     */
    public Runnable uiRunnable = new Runnable() {
        @Override
        public void run() {
            sendEventBean();
            gotoEmpty();
            videoAdapter = new VoiceAdapter(mContext, musicList,MusicActivity.this,btnDeleteiov);
            recyclerIov.setAdapter(videoAdapter);
            if (videoAdapter!=null){
                videoAdapter.notifyDataSetChanged();
            }
            videoAdapter.setOnItemClickListener(onItemClickListener);
            dismissProgressDialog();
            setRightBtn(getString(R.string.all_select),backClick);
        }
    };
    private void sendEventBean(){
        AppPackageEvent event = new AppPackageEvent();
        // Total byte size of the files still listed; 0 when musicList is empty.
        long size = BigFileUtils.getBigListSize(musicList);
        event.key=("isDeleteMusic");
        event.value=(size);
        // Posted as sticky, so EventBus also delivers the last value to subscribers that register
        // later.
        EventBus.getDefault().postSticky(event);
        CT_Variable.putLong("deepcleanMusicSize",size);
    }
    /**
     * The position indexes musicList, and the row's checkbox is flipped together with readyList
     * membership.
     */
    public OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, RecyclerView.ViewHolder vh, int position) {
            if (isFastDoubleClick()){
                return;
            }
            CheckBox checkBox = (CheckBox)view.findViewById(R.id.checkbox_deletefile);
            if (!checkBox.isChecked()) {
                readyList.add(musicList.get(position));
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
                readyList.remove(musicList.get(position));
            }
            setStatus();

        }

        @Override
        public boolean onItemLongClick(View view, RecyclerView.ViewHolder vh, int position) {
            // Long clicks are consumed with no action.
            return true;
        }
    };
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (deleteDialog != null)
            deleteDialog.dismiss();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getValueThread != null) {
            getValueThread.interrupt();
            getValueThread = null;
        }
        if (handler != null) {
            // Drops pending posts such as deleteRunnable and scan results. Setting handler to null
            // makes a scan that is still running skip its post.
            handler.removeCallbacksAndMessages(null);
            handler = null;
            getContentResolver().unregisterContentObserver(
                    musicContentObserver);
        }
        if (mFuture!=null){
            // cancel(true) interrupts the scan thread if it is still running.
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

    /**
     * Toggles select-all. With 3 of 5 selected, 3 < 5, so all 5 are selected; with 5 of 5, the
     * selection is cleared. With an empty list, 0 < 0 is false, so the clear branch runs.
     */
    public View.OnClickListener backClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isFastDoubleClick()){
                return;
            }
            if (readyList.size()<musicList.size()){
                readyList.clear();
                readyList.addAll(musicList);
                for(BigFile file:musicList){
                    file.setChecked(true);
                }
            }else {
                readyList.clear();
                for(BigFile file:musicList){
                    file.setChecked(false);
                }
            }
            if (videoAdapter != null){
                videoAdapter.notifyDataSetChanged();
            }
            if (readyList.size()>0){
                selectedStatus();
            }else {
                normalStatus();
                setRightBtnBlueText(getString(R.string.all_select));
            }

        }
    };

    public View.OnClickListener getBackClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
           onBackPressed();
        }
    };

    /**
     * Installed as the left button while files are selected; it unchecks every item and returns to
     * normal status.
     */
    public View.OnClickListener clearClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            readyList.clear();
            for(BigFile file:musicList){
                file.setChecked(false);
            }
            if (videoAdapter != null){
                videoAdapter.notifyDataSetChanged();
            }
            normalStatus();
            setRightBtnBlueText(getString(R.string.all_select));

        }
    };

}
