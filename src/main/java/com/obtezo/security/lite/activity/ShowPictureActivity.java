/*
 * Lists the .png and .jpg paths recorded for two fixed app package names in the saved scan result
 * as a four-column grid. onCreate parses the stored JSON with Gson and calls scanRubbish on each
 * matching entity, which fills pictureItems with PictureBean entries. It then sums their on-disk
 * sizes into totalSize for the header and shows or hides the top and bottom areas through
 * updateEmptyState. Item clicks, the large icon and the delete view go to listeners that are given
 * this activity.
 */
package com.obtezo.security.lite.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.ui.home.guard.IndexedClickListener;
import com.android.ui.home.guard.SwitchClickListener;
import com.ddu.security.R;
import com.tallalix.sc.clean.task.utils.CT_Utils;
import com.tallalix.sc.common.buried.C_GlobalActivity;
import com.google.gson.Gson;
import com.obtezo.security.lite.adapter.PictureAdapter;
import com.obtezo.security.lite.adapter.PictureItemClickListener;
import com.obtezo.security.lite.bean.PictureBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import store.RubbishJsonStore;

import pelmelix.fg.creator.ManagerCreatorF;
import pelmelix.fg.module.cleanV2.AppGroupDesc;
import pelmelix.fg.module.cleanV2.CleanManager;
import pelmelix.fg.module.cleanV2.RubbishEntity;
import pelmelix.fg.module.cleanV2.RubbishHolder;

public class ShowPictureActivity extends C_GlobalActivity{
    public RecyclerView recyclerView;
    //总图片大小
    public long totalSize;
    //空闲图片大小
    public long spareSize;
    //图片查看总数量
    public int spareCount;
    //已删除大小，返回给结果页
    public long deletedSize;
    //总图片大小
    public TextView totalSizeView;
    //删除图片大小
    public TextView deleteView;
    //大图标
    public ImageView totalCircleImage;
    //第一次加载
    public boolean isFirstLoad = true;
    //图片展示列表
    public ArrayList pictureItems = new ArrayList<PictureBean>();
    public PictureAdapter pictureAdapter;
    //标签名
    public String logTag = "ShowPictureActivity";
    //垃圾清理管理器
    public CleanManager cleanManager;
    /**
     * Overwritten on every group lookup in scanRubbish, so it holds the last result, possibly
     * null.
     */
    public AppGroupDesc groupInfo;
    //上部分
    public LinearLayout topLayout;
    public LinearLayout bottomLayout;
    public static final int DEFAULT_FLAG = 0;

    /**
     * 根据列表是否为空显示或隐藏顶部和底部布局
     */
    public final void updateEmptyState() {
        // Sets both areas on each call, hidden for an empty list and visible otherwise, so it
        // stays correct if called again after the list changes. The layouts must already be found.
        if (pictureItems.size() == 0) {
            //扫描为空页面展示更不同
            topLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);

        } else {
            topLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each kept path becomes a PictureBean holding the path and its size text from
     * CT_Utils.transformShortType. Group ids are looked up only for logging and do not filter
     * anything.
     */
    public final void scanRubbish(RubbishEntity ent) {
        Integer[] group_ids = ent.getmGroupIds();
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
            // Sorted in place, so each entity's pictures appear in path order and are appended
            // after those of earlier entities.
            Collections.sort(FilePathList);
            for(String scanPicture : FilePathList){
                Log.e(logTag, "scanPicture:" + scanPicture);
                // Case-sensitive: a path ending in ".PNG" or ".jpeg" is not kept.
                if(scanPicture.endsWith(".png") || scanPicture.endsWith(".jpg")) {
                    // Skips paths whose formatted size is the string "0B". File.length gives 0 for
                    // a missing file.
                    if (!"0B".equals(CT_Utils.transformShortType(new File(scanPicture).length(), true))) {
                        pictureItems.add(new PictureBean(scanPicture,CT_Utils.transformShortType(new File(scanPicture).length(), true)));

                    }
                }
                // Logged for every path, kept or not.
                Log.e(logTag, "scanPictureSize: " + CT_Utils.transformShortType(new File(scanPicture).length(), true));

            }

        }

    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Order matters here: pictureItems is filled before totalSize is summed, and the layouts
        // are found before updateEmptyState reads them.
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setContentView(R.layout.sc_activity_picture_show);

        //获取CleanManager对象
        cleanManager = ManagerCreatorF.getManager(CleanManager.class);

        // 扫描结果数据直接从持久化的json解析获得
        String jsonFile = RubbishJsonStore.getInstance().readJson();
        Gson gson = new Gson();
        // A null holder skips scanning, leaving pictureItems empty, so both areas are then hidden.
        RubbishHolder holder = gson.fromJson(jsonFile, RubbishHolder.class);

        if (holder != null) {
            Collection<RubbishEntity> lists = null;
            RubbishEntity ent = null;
            lists = holder.getmInstallRubbishes().values();
            if (lists != null) {
                Iterator<RubbishEntity> it = lists.iterator();
                while (it.hasNext()) {
                    ent = it.next();
                    // Only these two package names are scanned; with both present, the title comes
                    // from the entity the iteration reaches last.
                    if(ent.getPackageName().equals("com.tencent.mobileqq"))
                    {
                        setTitle(getString(R.string.sc_qq_picture_label));
                        scanRubbish(ent);
                    }else if(ent.getPackageName().equals("com.tencent.mm")){
                        setTitle(getString(R.string.sc_wx_picture_label));
                        scanRubbish(ent);
                    }

                }

            }
        }

        totalSizeView = findViewById(R.id.tv_total_size);
        //求取文件总和
        for(int i = 0; i < pictureItems.size(); i++)
        {
            // Reads each file's length from disk again instead of reusing the stored size text.
            // For example, files of 1000 and 2500 bytes give 3500, which is formatted below.
            totalSize = totalSize + new File(((PictureBean) pictureItems.get(i)).getSrcPath()).length();
        }
        totalSizeView.setText(CT_Utils.transformShortType(totalSize,true));

        deleteView = findViewById(R.id.tv_delete);
        totalCircleImage = findViewById(R.id.im_total_circle);
        recyclerView = findViewById(R.id.rv_list_image);
        topLayout = findViewById(R.id.ll_top_layout);
        bottomLayout = findViewById(R.id.ll_bottom_layout);

        updateEmptyState();

        // Four items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);

        recyclerView.setLayoutManager(layoutManager);
        pictureAdapter = new PictureAdapter(pictureItems);

        //空数组填充
        View emptyView = LayoutInflater.from(ShowPictureActivity.this).inflate(R.layout.sc_activity_voice_not_list_show, null);
        pictureAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(pictureAdapter);
        // Clicks on child views inside an item go to PictureItemClickListener, which is given this
        // activity.
        pictureAdapter.setOnItemChildClickListener(new PictureItemClickListener(this));

        // The integer arguments are passed to the listeners exactly as given.
        totalCircleImage.setOnClickListener(new SwitchClickListener(this, 5));
        //删除按钮
        deleteView.setOnClickListener(new IndexedClickListener(this, 3));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the manager obtained in onCreate and clears the field so it is not used
        // afterwards.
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
