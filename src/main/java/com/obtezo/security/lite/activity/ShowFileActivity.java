/*
 * Shows the files recorded for two fixed app package names in the saved scan result, split into
 * files changed in the last seven days and older ones. onCreate reads the stored JSON through
 * RubbishJsonStore, parses it with Gson and calls scanRubbish for each matching entity.
 * scanRubbish keeps paths by extension and non-zero size and appends them to recentFiles or
 * lastWeekFiles. buildFileGroups turns those two lists into the fileTypeList groups and the
 * totalSize shown at the top. The adapter and the click listeners are wired last. None of the
 * lists is ever cleared, so each step is meant to run once per onCreate.
 */
package com.obtezo.security.lite.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ddu.security.R;
import com.tallalix.sc.clean.task.utils.CT_Utils;
import com.tallalix.sc.common.buried.C_GlobalActivity;
import com.google.gson.Gson;
import com.obtezo.security.lite.adapter.FileTypeAdapter;
import com.obtezo.security.lite.bean.FileTypeBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import handlers.ClickHandler;
import store.RubbishJsonStore;

import pelmelix.fg.creator.ManagerCreatorF;
import pelmelix.fg.module.cleanV2.AppGroupDesc;
import pelmelix.fg.module.cleanV2.CleanManager;
import pelmelix.fg.module.cleanV2.RubbishEntity;
import pelmelix.fg.module.cleanV2.RubbishHolder;

/**
 * Passes itself to FileTypeAdapter as the adapter listener, and to the select-all and delete
 * handlers, which get the whole activity and so can reach every public field below.
 */
public class ShowFileActivity extends C_GlobalActivity implements FileTypeAdapter.FileTypeAdapterListener {
    //垃圾清理管理器
    public CleanManager cleanManager;
    /**
     * Overwritten on each group id looked up in scanRubbish, so it ends up holding the result of
     * the last lookup, which may be null.
     */
    public AppGroupDesc groupInfo;
    public FileTypeAdapter fileAdapter;

    //标签名
    public String logTag = "ShowFileActivity";
    public RecyclerView recyclerView;
    //当前分组文件大小
    public long recentSize = 0;
    //总文件大小
    public long totalSize = 0;
    //空闲文件大小
    public long spareSize = 0;
    //上次扫描的大小
    public long lastScanSize = 0;
    //两个分组中已选文件的大小
    public long firstGroupSize = 0;
    public long secondGroupSize = 0;
    //两个分组是否全选
    public boolean allSelected = false;
    //已删除大小，返回给结果页
    public long deletedSize = 0;
    //是否扫描过
    public boolean hasScanned = false;
    //总文件大小
    public TextView totalSizeView;
    //删除文件大小
    public TextView deleteView;
    //大图标
    public ImageView totalCircleImage;
    //文件分组列表
    public ArrayList<FileTypeBean> fileTypeList = new ArrayList<>();
    /**
     * Raw list holding FileTypeBean.FileEntry items for files last modified at or before the
     * seven-day cutoff; readers must cast each item, as buildFileGroups does.
     */
    public ArrayList lastWeekFiles = new ArrayList<FileTypeBean.FileEntry>();

    /**
     * Raw list holding FileTypeBean.FileEntry items for files modified after the cutoff; it
     * becomes the first group in fileTypeList.
     */
    public ArrayList recentFiles = new ArrayList<FileTypeBean.FileEntry>();
    //上部分

    public LinearLayout topLayout;
    public LinearLayout bottomLayout;

    //按最近七天和七天前分组
    public final void buildFileGroups() {

        // Both groups are added when either list has entries, so one of them can be an empty group
        // with size 0.
        if (recentFiles.size() > 0 || lastWeekFiles.size() > 0) {

            // recentSize is reused as the running sum for each list in turn; after this method it
            // holds the older group's size, not the recent one.
            recentSize = 0;
            for (FileTypeBean.FileEntry info: (ArrayList<FileTypeBean.FileEntry>) recentFiles) {
                recentSize += (long) (info.size);
            }
            // Example: recent sizes of 100, 200 and 300 bytes give 600 here; an older list
            // totalling 50 then brings totalSize to 650.
            totalSize = recentSize;
            fileTypeList.add(
                    new FileTypeBean(recentSize, false, false,
                            getString(R.string.sc_tms_file_recent_seven_day), recentFiles, 0));

            recentSize = 0;
            for (FileTypeBean.FileEntry info: (ArrayList<FileTypeBean.FileEntry>) lastWeekFiles) {
                recentSize += (long) (info.size);
            }
            totalSize += recentSize;
            // Appended after the recent group, so the adapter lists the recent group first and the
            // older one second. Calling the method again would append duplicate groups.
            fileTypeList.add(
                    new FileTypeBean(recentSize, false, false,
                            getString(R.string.sc_tms_file_last_seven_day), lastWeekFiles, 0));
        }else {
            //扫描为空页面展示更不同
            topLayout.setVisibility(View.GONE);
            // Needs topLayout and bottomLayout to be set already, which onCreate does before it
            // calls this method.
            bottomLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Adds each qualifying path of ent to recentFiles or lastWeekFiles. It runs once per matching
     * entity, so results from several entities pile up in the same lists.
     */
    public final void scanRubbish(RubbishEntity ent) {
        Integer[] group_ids = ent.getmGroupIds();
        // These group lookups only feed the log and groupInfo; they play no part in choosing which
        // paths are kept.
        if (group_ids != null && cleanManager != null) {
            for (Integer id : group_ids) {
                groupInfo = cleanManager.getGroupInfo(id);
                if (groupInfo != null) {
                    Log.e(logTag, "group_info_ok title:" + groupInfo.mTitle + "group desc:"
                            + groupInfo.mDesc + "group id:" + groupInfo.mGroupId);
                }
            }
        }

        //扫描储存的文件
        List<String> FilePathList = ent.getRubbishKey();
        if (FilePathList != null) {
            // Sorts the entity's own list in place, so files inside each group follow path order,
            // one entity after another.
            Collections.sort(FilePathList);
            for (String scanFile : FilePathList) {
                Log.e(logTag, "scanFile:" + scanFile);
                // Case-sensitive suffix match against a fixed list of extensions; any other path
                // is only logged.
                if(scanFile.endsWith(".txt") || scanFile.endsWith(".apk") || scanFile.endsWith(".zip") || scanFile.endsWith(".rar") || scanFile.endsWith(".pdf") || scanFile.endsWith(".html") || scanFile.endsWith(".xlsx")|| scanFile.endsWith(".docx") || scanFile.endsWith(".pptx") || scanFile.endsWith(".vcf")){
                    // Skips paths whose size, as formatted by CT_Utils.transformShortType, is the
                    // string "0B". File.length returns 0 for a path that does not exist.
                    if (!"0B".equals(CT_Utils.transformShortType(new File(scanFile).length(),true))) {

                        Date date = new Date(new File(scanFile).lastModified());
                        Date dateNow = new Date(System.currentTimeMillis());

                        Calendar calendar = Calendar.getInstance();
                        //七天前的时间点
                        calendar.setTime(dateNow);
                        // The cutoff is the current moment moved back seven calendar days by
                        // Calendar, not by a fixed count of milliseconds.
                        calendar.add(Calendar.DATE, -7);
                        long TimeInervalBefore = calendar.getTime().getTime();
                        // Strictly after the cutoff: a file modified at exactly the cutoff
                        // millisecond goes to lastWeekFiles.
                        boolean afterTimeInerval = (TimeInervalBefore < date.getTime()) ? true : false;
                        if(afterTimeInerval){
                            // The last argument is the suffix from the final dot, for example
                            // ".pdf" for "a.b.pdf". A dot is always present because the suffix
                            // check has already passed.
                            recentFiles.add(
                                    new FileTypeBean.FileEntry(new File(scanFile).getName(),
                                            new File(scanFile).length(),
                                            new File(scanFile).lastModified(),scanFile,scanFile.substring(scanFile.lastIndexOf(".")))

                            );
                        }else {

                            lastWeekFiles.add(
                                    new FileTypeBean.FileEntry(new File(scanFile).getName(),
                                            new File(scanFile).length(),
                                            new File(scanFile).lastModified(),scanFile,scanFile.substring(scanFile.lastIndexOf(".")))
                            );
                        }

                    }
                }
                // Runs for every path, including those filtered out above.
                Log.e(logTag,"scanFileSize: "+ CT_Utils.transformShortType(new File(scanFile).length(),true));

            }
        }

    }

    /**
     * Data is loaded and scanned before any view is looked up. buildFileGroups reads topLayout and
     * bottomLayout, so it has to stay after those findViewById calls.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setContentView(R.layout.sc_activity_file_show);

        //获取CleanManager对象
        cleanManager = ManagerCreatorF.getManager(CleanManager.class);

        // 扫描结果数据直接从持久化的json解析获得
        String jsonFile = RubbishJsonStore.getInstance().readJson();
        Gson gson = new Gson();
        // Gson returns null for a null read result; the check below then skips scanning and leaves
        // every list empty.
        RubbishHolder holder = gson.fromJson(jsonFile, RubbishHolder.class);

        if (holder != null) {
            Collection<RubbishEntity> lists = null;
            RubbishEntity ent = null;
            lists = holder.getmInstallRubbishes().values();
            if (lists != null) {
                Iterator<RubbishEntity> it = lists.iterator();
                while (it.hasNext()) {
                    ent = it.next();
                    // Only these two package names are scanned. Each match sets the title again,
                    // so when both are present the title comes from whichever entity the iteration
                    // reaches last.
                    if(ent.getPackageName().equals("com.tencent.mobileqq"))
                    {
                        setTitle(getString(R.string.sc_qq_file_label));
                        scanRubbish(ent);
                    }else if(ent.getPackageName().equals("com.tencent.mm")){
                        setTitle(getString(R.string.sc_wx_file_label));
                        scanRubbish(ent);
                    }


                }

            }
        }

        //布局初始化
        totalSizeView = findViewById(R.id.tv_total_size);
        deleteView = findViewById(R.id.tv_delete);
        totalCircleImage = findViewById(R.id.im_total_circle);
        recyclerView = findViewById(R.id.rv_list_file);
        topLayout = findViewById(R.id.ll_top_layout);
        bottomLayout = findViewById(R.id.ll_bottom_layout);
        buildFileGroups();
        // totalSize is set only inside buildFileGroups, so this line must follow it; with no kept
        // files it shows the formatted value of 0.
        totalSizeView.setText(CT_Utils.transformShortType(totalSize,true));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        //初始化文件列表
        fileAdapter = new FileTypeAdapter(fileTypeList, this,this);
        // Inflated without a parent view; the same empty-state layout is used by all four pages.
        View emptyView = LayoutInflater.from(ShowFileActivity.this).inflate(R.layout.sc_activity_voice_not_list_show, null);
        fileAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(fileAdapter);

        // The listener is given the activity itself, so it works on the fields and lists above.
        totalCircleImage.setOnClickListener(new FileSelectAllListener(this));
        //删除按钮
        deleteView.setOnClickListener(new ClickHandler(this));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the manager obtained in onCreate and clears the field, so any later scanRubbish
        // call skips the group lookups.
        if (cleanManager != null) {
            cleanManager.onDestroy();
        }
        cleanManager = null;
    }
    /**
     * Only delegates to the base class.
     */
    @Override
    public final void onResume() {
        super.onResume();
    }

}
