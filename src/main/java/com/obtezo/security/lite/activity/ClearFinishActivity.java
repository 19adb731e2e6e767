/*
 * Shows the result screen after a clean: the freed size passed in the intent, four category tiles
 * (pictures, videos, files, voice) with their sizes, and action buttons and rows shown only when
 * certain packages are installed. computeSizes fills the four byte totals and their text, and
 * buildTypeItems turns that text into tiles for typeAdapter. That is why buildTypeItems must run
 * after computeSizes and onto a cleared typeItems. On creation the totals come from summing the
 * sizes of files listed in the stored scan JSON for two fixed packages. When the child screen
 * started with request code 1 returns OK, its reported deleted bytes are subtracted, the tiles are
 * rebuilt, and cleanManager rescans both packages through scanCallback.
 */
package com.obtezo.security.lite.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bean.RubbishTypeItem;

import com.android.ui.home.guard.CallbackDelegate;
import com.android.ui.home.guard.IndexedClickListener;
import com.android.ui.home.guard.SwitchClickListener;
import com.ddu.security.R;
import com.tallalix.healthcontrol.external.HCManager;
import com.tallalix.sc.common.utils.CommonPackage;
import com.tallalix.sc.clean.task.utils.CT_Utils;
import com.tallalix.sc.common.buried.C_GlobalActivity;
import com.tallalix.sc.common.utils.log.CommonLog;
import com.google.gson.Gson;
import com.obtezo.security.lite.adapter.RubbishTypeAdapter;

import config.MarketAppConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import store.RubbishJsonStore;

import click.AgreeClickListener;

import pelmelix.fg.creator.ManagerCreatorF;
import pelmelix.fg.module.cleanV2.CleanManager;
import pelmelix.fg.module.cleanV2.IScanTaskCallBack;
import pelmelix.fg.module.cleanV2.RubbishEntity;
import pelmelix.fg.module.cleanV2.RubbishHolder;

public class ClearFinishActivity extends C_GlobalActivity {
    public static final int DEFAULT_ID = 0;
    public LinearLayout updateLayout;
    public LinearLayout uninstallLayout;
    public LinearLayout gameCenterLayout;
    public LinearLayout topView;
    public TextView cacheSizeView;
    public TextView cacheUnitView;
    public RecyclerView typeRecycler;

    public RubbishTypeAdapter typeAdapter;
    /**
     * Backing list held by typeAdapter; it is changed in place and the adapter notified, never
     * swapped for a new list.
     */
    public ArrayList typeItems = new ArrayList();

    /**
     * These flags are set once in onCreate from package checks; a false value hides the matching
     * row.
     */
    public boolean hasUpdateApp = false;
    public boolean hasGameCenter = false;
    public boolean hasUninstallApp = false;
    public String subTitle = "";
    /**
     * Display text for the four totals; it stays null until computeSizes parses stored scan data
     * or applies a deletion.
     */
    public String picSizeText;
    public String videoSizeText;
    public String voiceSizeText;
    public String fileSizeText;
    /**
     * Byte totals built from File.length(); they are reset to zero only when the stored JSON
     * parses to a holder.
     */
    public long picSize;
    public long videoSize;
    public long voiceSize;
    public long fileSize;
    /**
     * Copied from the child's result; once true, computeSizes takes the subtract path.
     */
    public boolean hasDeleted;
    /**
     * Bytes the child screen reports as freed in each category; a missing extra reads as 0,
     * leaving that total unchanged.
     */
    public long deletedPicSize;
    public long deletedVideoSize;
    public long deletedVoiceSize;
    public long deletedFileSize;
    /**
     * Both are set at the end of onCreate, before any activity result can arrive.
     */
    public CleanManager cleanManager;
    public ScanCallback scanCallback;

    /**
     * Callback passed to both privateAppScan calls that follow a deletion.
     */
    public final class ScanCallback implements IScanTaskCallBack {
        @Override
        public void onRubbishFound(RubbishEntity rubbishEntity) {
        }

        @Override
        public void onScanFinished(RubbishHolder rubbishHolder) {
        }

        @Override
        public void onScanCanceled(RubbishHolder rubbishHolder) {
        }

        @Override
        public void onDirectoryChange(String s, int i) {
        }

        @Override
        public void onScanError(int i, RubbishHolder rubbishHolder) {
        }

        @Override
        public void onScanStarted() {
        }
    }

    /**
     * Has two modes. After a deletion it subtracts the reported deleted bytes from the current
     * totals. Otherwise it recomputes the totals from file sizes in the stored scan JSON.
     */
    public final void computeSizes() {
        // Example: picSize 5000 with deletedPicSize 1200 leaves 3800, which is then reformatted;
        // each category is handled the same way.
        if (hasDeleted) {
            picSize -= deletedPicSize;
            picSizeText = CT_Utils.transformShortType(picSize, true);
            videoSize -= deletedVideoSize;
            videoSizeText = CT_Utils.transformShortType(videoSize, true);
            fileSize -= deletedFileSize;
            fileSizeText = CT_Utils.transformShortType(fileSize, true);
            voiceSize -= deletedVoiceSize;
            voiceSizeText = CT_Utils.transformShortType(voiceSize, true);
        } else {
            Gson gson = new Gson();
            // Reads the persisted scan result; if it parses to null, the totals and texts keep
            // their previous values.
            String rubbishJson = RubbishJsonStore.getInstance().readJson();
            RubbishHolder holder = gson.fromJson(rubbishJson, RubbishHolder.class);
            if (holder != null) {
                // Zeroed here so that a recompute replaces the older totals instead of adding to
                // them.
                picSize = 0L;
                videoSize = 0L;
                voiceSize = 0L;
                fileSize = 0L;
                // Only entries for two hard-coded package names contribute; entries for every
                // other package are skipped.
                for (RubbishEntity rubbishEntity : holder.getmInstallRubbishes().values()) {
                    if (rubbishEntity.getPackageName().equals("com.tencent.mobileqq")) {
                        List rubbishKeys = rubbishEntity.getRubbishKey();
                        if (rubbishKeys != null) {
                            // Sorting reorders the entity's key list in place; the sums do not
                            // depend on order.
                            Collections.sort(rubbishKeys);
                            Iterator it = rubbishKeys.iterator();
                            while (it.hasNext()) {
                                String filePath = (String) it.next();
                                // Extension checks are case-sensitive and the first match wins, so
                                // a path counts toward one category at most, and File.length()
                                // gives 0 for a missing file. Example: a.jpg of 1000 bytes and
                                // b.mp4 of 2000 bytes add 1000 to picSize and 2000 to videoSize,
                                // while a .gif adds nothing.
                                if (filePath.endsWith(".png") || filePath.endsWith(".jpg")) {
                                    picSize += new File(filePath).length();
                                } else if (filePath.endsWith(".mp4")) {
                                    videoSize += new File(filePath).length();
                                } else if (filePath.endsWith(".amr") || filePath.endsWith(".slk")) {
                                    voiceSize += new File(filePath).length();
                                } else if (filePath.endsWith(".txt") || filePath.endsWith(".apk") || filePath.endsWith(".zip") || filePath.endsWith(".rar") || filePath.endsWith(".pdf") || filePath.endsWith(".html") || filePath.endsWith(".xlsx") || filePath.endsWith(".docx") || filePath.endsWith(".pptx") || filePath.endsWith(".vcf")) {
                                    fileSize += new File(filePath).length();
                                }
                            }
                        }
                    } else if (rubbishEntity.getPackageName().equals("com.tencent.mm")) {
                        // Same classification as the branch above, applied to the second package.
                        List rubbishKeys2 = rubbishEntity.getRubbishKey();
                        if (rubbishKeys2 != null) {
                            Collections.sort(rubbishKeys2);
                            Iterator it2 = rubbishKeys2.iterator();
                            while (it2.hasNext()) {
                                String filePath2 = (String) it2.next();
                                if (filePath2.endsWith(".png") || filePath2.endsWith(".jpg")) {
                                    picSize += new File(filePath2).length();
                                } else if (filePath2.endsWith(".mp4")) {
                                    videoSize += new File(filePath2).length();
                                } else if (filePath2.endsWith(".amr") || filePath2.endsWith(".slk")) {
                                    voiceSize += new File(filePath2).length();
                                } else if (filePath2.endsWith(".txt") || filePath2.endsWith(".apk") || filePath2.endsWith(".zip") || filePath2.endsWith(".rar") || filePath2.endsWith(".pdf") || filePath2.endsWith(".html") || filePath2.endsWith(".xlsx") || filePath2.endsWith(".docx") || filePath2.endsWith(".pptx") || filePath2.endsWith(".vcf")) {
                                    fileSize += new File(filePath2).length();
                                }
                            }
                        }
                    }
                }
                // The text is refreshed only when a holder was parsed.
                picSizeText = CT_Utils.transformShortType(picSize, true);
                videoSizeText = CT_Utils.transformShortType(videoSize, true);
                voiceSizeText = CT_Utils.transformShortType(voiceSize, true);
                fileSizeText = CT_Utils.transformShortType(fileSize, true);
            }
        }
    }

    /**
     * Appends four tiles in the fixed order picture, video, file, voice, each with a label, an
     * icon and the current size text; it never clears, so callers must empty typeItems first or
     * the tiles repeat.
     */
    public final void buildTypeItems() {
        typeItems.add(new RubbishTypeItem(getString(R.string.sc_picture_label), R.drawable.sc_clear_photo, picSizeText));
        typeItems.add(new RubbishTypeItem(getString(R.string.sc_video_label), R.drawable.sc_clear_video, videoSizeText));
        typeItems.add(new RubbishTypeItem(getString(R.string.sc_file_label), R.drawable.sc_clear_file, fileSizeText));
        typeItems.add(new RubbishTypeItem(getString(R.string.sc_voice_label), R.drawable.sc_clear_voice, voiceSizeText));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled; any other result leaves the screen as it
        // is.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // A missing extra falls back to false or 0.
            hasDeleted = data.getBooleanExtra("hasDelete", false);
            deletedPicSize = data.getLongExtra("deletePictureSize", 0L);
            deletedVideoSize = data.getLongExtra("deleteVideoSize", 0L);
            deletedVoiceSize = data.getLongExtra("deleteVoiceSize", 0L);
            deletedFileSize = data.getLongExtra("deleteFileSize", 0L);
            // The order is clear, recompute, rebuild, then notify; without the clear, each result
            // would append four more tiles.
            typeItems.clear();
            computeSizes();
            buildTypeItems();
            typeAdapter.notifyDataSetChanged();


            CommonLog.d("ClearFinishActivity", "onActivityResult: " + CT_Utils.transformShortType(deletedPicSize, true) + "---" + CT_Utils.transformShortType(deletedVideoSize, true) + "---" + CT_Utils.transformShortType(deletedVoiceSize, true) + "---" + CT_Utils.transformShortType(deletedFileSize, true));
            // Starts a new scan of each of the two packages, both using the same callback.
            cleanManager.privateAppScan(scanCallback, "com.tencent.mobileqq");
            cleanManager.privateAppScan(scanCallback, "com.tencent.mm");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setContentView(R.layout.sc_clear_rubbishh_layout);
        updateLayout = findViewById(R.id.ll_app_update);
        gameCenterLayout = findViewById(R.id.ll_app_game_center);
        uninstallLayout = findViewById(R.id.ll_app_uninstall);
        topView = findViewById(R.id.ll_top_view);
        cacheSizeView = findViewById(R.id.cache_size);
        cacheUnitView = findViewById(R.id.cache_unit);

        // Size and unit text are shown exactly as passed; subTitle also becomes the title and is
        // compared with two title strings below.
        Intent intent = getIntent();
        String free = intent.getStringExtra("clearSuggestData");
        String clearSuggestUnit = intent.getStringExtra("entityFileUnit");
        subTitle = intent.getStringExtra("subTitle");
        setTitle(subTitle);
        cacheUnitView.setText(clearSuggestUnit);
        cacheSizeView.setText(free);

        typeRecycler = findViewById(R.id.rv_type_entrance);
        // Four columns, so the four tiles fill a single row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        typeRecycler.setLayoutManager(layoutManager);
        // The adapter holds typeItems itself, so the tiles that buildTypeItems adds later in
        // onCreate reach it without a new adapter.
        typeAdapter = new RubbishTypeAdapter(typeItems);
        typeRecycler.setAdapter(typeAdapter);

        //Operation buttons
        typeAdapter.setOnItemClickListener(new CallbackDelegate(this));
        findViewById(R.id.ct_network_detection_btn).setOnClickListener(new AgreeClickListener(this, 3));
        findViewById(R.id.ct_clean_garbage_btn).setOnClickListener(new SwitchClickListener(this, 4));
        findViewById(R.id.ct_uninstall_app_btn).setOnClickListener(new IndexedClickListener(this, 2));
        if (!HCManager.getInstance().isTeenEnable(this) && !HCManager.getInstance().isTeenPhoneSupport()) {
            FrameLayout llRenderAds = findViewById(R.id.llRenderAds);
            if (getString(R.string.ct_qq_clear_title).equals(subTitle)) {
            } else if (getString(R.string.ct_weixin_clear_title).equals(subTitle)) {
            }
        }
        // Sizes must be computed before the tiles are built, because each tile copies its size
        // text when it is created.
        computeSizes();
        buildTypeItems();
        // Each existence check runs while holding the lock on the CommonPackage class.
        synchronized (CommonPackage.class) {
            hasUpdateApp = CommonPackage.isAppExist(mContext, MarketAppConfig.getMarketPackageName());
        }
        synchronized (CommonPackage.class) {
            hasGameCenter = CommonPackage.isAppExist(mContext, "com.tallalix.game");
        }
        synchronized (CommonPackage.class) {
            hasUninstallApp = CommonPackage.isAppExist(mContext, MarketAppConfig.getMarketPackageName());
        }
        // Rows hidden here stay hidden for the life of this activity, since no later step
        // re-checks the packages.
        if (!hasUpdateApp) {
            updateLayout.setVisibility(View.GONE);
        }
        if (!hasGameCenter) {
            gameCenterLayout.setVisibility(View.GONE);
        }
        if (!hasUninstallApp) {
            uninstallLayout.setVisibility(View.GONE);
        }
        // Taken from ManagerCreatorF once the UI is ready; onActivityResult uses this field and
        // scanCallback.
        cleanManager = ManagerCreatorF.getManager(CleanManager.class);
        scanCallback = new ScanCallback();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
