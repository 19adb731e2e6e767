/*
 * Lists the .amr and .slk paths recorded for two fixed app package names in the saved scan result
 * as a four-column grid. onCreate parses the stored JSON with Gson and calls scanRubbish on each
 * matching entity. scanRubbish keeps an entity's files only when one of its group lookups returns
 * an accepted id, and adds PictureBean items to voiceItems. onCreate then sums file lengths into
 * totalSize, toggles the top and bottom areas with updateEmptyState, and gives this activity to
 * the item, select-all and delete listeners.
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

import com.ddu.security.R;
import com.tallalix.sc.clean.task.utils.CT_Utils;
import com.tallalix.sc.common.buried.C_GlobalActivity;
import com.google.gson.Gson;
import com.obtezo.security.lite.adapter.VoiceAdapter;
import com.obtezo.security.lite.adapter.VoiceItemClickListener;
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

public class ShowVoiceActivity extends C_GlobalActivity {
    //标签名
    public String logTag = "ShowVoiceActivity";
    public RecyclerView recyclerView;
    //总大小
    public long totalSize;
   //删除大小
    public long spareSize;
    //已删除大小，返回给结果页
    public long deletedSize;
    public int spareCount;
    //总文件大小
    public TextView totalSizeView;
    //删除文件大小
    public TextView deleteView;
    //大图标
    public ImageView totalCircleImage;
    //第一次加载
    public boolean isFirstLoad = true;
    //语音展示列表
    public ArrayList voiceItems = new ArrayList<PictureBean>();
    public VoiceAdapter voiceAdapter;
    //垃圾清理管理器
    public CleanManager cleanManager;
    /**
     * Holds the result of the last group lookup in scanRubbish, possibly null.
     */
    public AppGroupDesc groupInfo;
    //上部分
    public LinearLayout topLayout;
    public LinearLayout bottomLayout;
    /**
     * Sets both areas on every call, hidden for an empty list and visible otherwise; topLayout and
     * bottomLayout must be found before it runs.
     */
    public final void updateEmptyState() {
        if (voiceItems.size() == 0) {
            //扫描为空页面展示更不同
            topLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);

        } else {
            topLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds a PictureBean with the path and its formatted size for each .amr or .slk path, but only
     * when the group check below accepts the entity.
     */
    public final void scanRubbish(RubbishEntity ent) {
        Integer[] group_ids = ent.getmGroupIds();
        // Remains false when there are no group ids or no manager, in which case the entity
        // contributes nothing.
        boolean accepted = false;
        if (group_ids != null && cleanManager != null) {
            for (Integer id : group_ids) {
                // Acceptance depends on the mGroupId of the returned description rather than the
                // id passed in; a single matching lookup is enough.
                groupInfo = cleanManager.getGroupInfo(id);
                if (groupInfo != null) {
                    Log.e(logTag, "group_info_ok title:" + groupInfo.mTitle + "group desc:"
                            + groupInfo.mDesc + "group id:" + groupInfo.mGroupId+"getmFileType:"+ent.getmFileType());
                    //只处理这两个分组，其余跳过
                    if (groupInfo.mGroupId == 2 || groupInfo.mGroupId == 1002) {
                        accepted = true;
                    }
                }
            }
        }

        //扫描储存的文件
        List<String> FilePathList = ent.getRubbishKey();
        if (FilePathList != null) {
            // Sorted in place whether or not the entity is accepted, so kept files follow path
            // order.
            Collections.sort(FilePathList);
        }
        // The entity is accepted when any of its own ids resolves to an accepted group.
        // Otherwise the whole entity is skipped.
        if (FilePathList != null && accepted) {

            for(String scanVoice : FilePathList){
                Log.e(logTag, "scanVoice:" + scanVoice);
                // Case-sensitive suffix check; upper-case extensions are not kept.
                if(scanVoice.endsWith(".amr") || scanVoice.endsWith(".slk")){
                    // Paths whose size formats as the string "0B" are skipped; File.length gives 0
                    // for a missing file.
                    if (!"0B".equals(CT_Utils.transformShortType(new File(scanVoice).length(), true))) {
                        voiceItems.add(new PictureBean(scanVoice, CT_Utils.transformShortType(new File(scanVoice).length(), true)));

                    }
                }
                // Logged for each path of an accepted entity, kept or not.
                Log.e(logTag,"scanVoiceSize: "+ CT_Utils.transformShortType(new File(scanVoice).length(),true));

            }

        }


    }
    /**
     * Scanning must finish before totalSize is summed, and the layouts must be found before
     * updateEmptyState; the order below follows that.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setContentView(R.layout.sc_activity_voice_show);

        //获取CleanManager对象
        cleanManager = ManagerCreatorF.getManager(CleanManager.class);


        // 扫描结果数据直接从持久化的json解析获得
        String jsonFile = RubbishJsonStore.getInstance().readJson();
        Gson gson = new Gson();
        // With a null holder nothing is scanned, so both areas end up hidden.
        RubbishHolder holder = gson.fromJson(jsonFile, RubbishHolder.class);

        if (holder != null) {
            Collection<RubbishEntity> lists = null;
            RubbishEntity ent = null;
            lists = holder.getmInstallRubbishes().values();
            if (lists != null) {
                Iterator<RubbishEntity> it = lists.iterator();
                while (it.hasNext()) {
                    ent = it.next();
                    // Each match sets the title again, so with both packages present the entity
                    // iterated last decides it.
                    if(ent.getPackageName().equals("com.tencent.mobileqq"))
                    {
                        setTitle(getString(R.string.sc_qq_voice_label));
                        scanRubbish(ent);
                    }else if(ent.getPackageName().equals("com.tencent.mm")){
                        setTitle(getString(R.string.sc_wx_voice_label));
                        scanRubbish(ent);
                    }

                }

            }
        }
        totalSizeView = findViewById(R.id.tv_total_size);
        //求取文件总和
        for(int i = 0; i < voiceItems.size(); i++)
        {
            // Lengths are read from disk again here, for example 300 + 700 = 1000 bytes, and then
            // formatted for the header.
            totalSize = totalSize + new File(((PictureBean) voiceItems.get(i)).getSrcPath()).length();
        }
        totalSizeView.setText(CT_Utils.transformShortType(totalSize,true));

        deleteView = findViewById(R.id.tv_delete);
        totalCircleImage = findViewById(R.id.im_total_circle);
        recyclerView = findViewById(R.id.rv_list_image);
        topLayout = findViewById(R.id.ll_top_layout);
        bottomLayout = findViewById(R.id.ll_bottom_layout);

        updateEmptyState();

        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);

        recyclerView.setLayoutManager(layoutManager);
        // Built over voiceItems, the same list the select-all and delete listeners reach through
        // this activity.
        voiceAdapter = new VoiceAdapter(voiceItems);

        //空数组填充
        View emptyView = LayoutInflater.from(ShowVoiceActivity.this).inflate(R.layout.sc_activity_voice_not_list_show, null);
        voiceAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(voiceAdapter);
        // Unlike the picture and video pages, whole-item clicks rather than child-view clicks go
        // to the listener.
        voiceAdapter.setOnItemClickListener(new VoiceItemClickListener(this));
        totalCircleImage.setOnClickListener(new VoiceSelectAllListener(this));
        //删除按钮
        deleteView.setOnClickListener(new VoiceDeleteListener(this));

    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (cleanManager != null) {
            // Releases the manager obtained in onCreate and clears the field.
            cleanManager.onDestroy();
        }
        cleanManager = null;
    }

    @Override
    public final void onResume() {
        // Only delegates to the base class.
        super.onResume();

    }

}
