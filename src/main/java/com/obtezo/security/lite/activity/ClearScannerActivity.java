package com.obtezo.security.lite.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ddu.security.R;
import com.google.gson.Gson;
import com.obtezo.security.lite.adapter.QqCleanAdapter;
import com.tallalix.sc.clean.task.utils.CT_Utils;
import com.tallalix.sc.common.buried.C_GlobalActivity;

import java.util.ArrayList;

import app.databinding.QqClearBinding;
import model.QqCleanItem;
import pelmelix.fg.creator.ManagerCreatorF;
import pelmelix.fg.module.cleanV2.CleanManager;
import pelmelix.fg.module.cleanV2.ICleanTaskCallBack;
import pelmelix.fg.module.cleanV2.IScanTaskCallBack;
import pelmelix.fg.module.cleanV2.RubbishEntity;
import pelmelix.fg.module.cleanV2.RubbishHolder;
import store.RubbishJsonStore;

/**
 * WeChat or QQ special clean: scans the chat app's files by type, stores the result for the
 * browse screens, cleans the suggested part (cache and logs), then offers the deep clean
 * (ClearFinishActivity). The title comes from the extra subTitle, or from the start action.
 */
public class ClearScannerActivity extends C_GlobalActivity {
    public static final String ACTION_QQ_CLEAN = "com.tallalix.secureguard.action.QQ_CLEAN";
    /** The file group each row shows: cache, pictures, videos, voice, files. */
    private static final int[] ROW_GROUPS = {4, 1, 1002, 2, 3};

    public CleanManager privateScanner;
    public String clearTitle;
    public String totalSizeText;
    public String descText;
    public TextView sizeView;
    public TextView unitView;
    public TextView descView;
    public TextView pathView;
    public Button stopButton;
    public final ArrayList<QqCleanItem> items = new ArrayList<>();
    public QqCleanAdapter adapter;
    /** Set on the SDK's worker thread when the scan or the clean ends. */
    public volatile RubbishHolder scanResult;
    public volatile boolean cleanDone;
    public long cleanedSize;

    /** 0: the clean result once cleaning is done; 1: the folder or file at work; 2: the scan result once it is in. */
    public final Handler scanHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 0:
                    if (cleanDone) {
                        showCleanResult();
                    } else {
                        sendEmptyMessageDelayed(0, 500L);
                    }
                    break;
                case 1:
                    pathView.setText((String) msg.obj);
                    break;
                case 2:
                    if (scanResult != null) {
                        onScanResult(scanResult);
                    } else {
                        sendEmptyMessageDelayed(2, 500L);
                    }
                    break;
            }
        }
    };

    public final IScanTaskCallBack scanListener = new IScanTaskCallBack() {
        @Override
        public void onScanStarted() {
        }

        @Override
        public void onDirectoryChange(String path, int flag) {
            scanHandler.obtainMessage(1, path).sendToTarget();
        }

        @Override
        public void onRubbishFound(RubbishEntity entity) {
        }

        @Override
        public void onScanFinished(RubbishHolder holder) {
            scanResult = holder;
        }

        @Override
        public void onScanCanceled(RubbishHolder holder) {
            scanResult = holder;
        }

        @Override
        public void onScanError(int errorCode, RubbishHolder holder) {
            scanResult = holder;
        }
    };

    public final ICleanTaskCallBack cleanListener = new ICleanTaskCallBack() {
        @Override
        public void onCleanStarted() {
        }

        @Override
        public void onCleanProcessChange(int percent, String currentPath) {
            scanHandler.obtainMessage(1, currentPath).sendToTarget();
        }

        @Override
        public void onCleanFinished() {
            cleanDone = true;
        }

        @Override
        public void onCleanError(int errorCode) {
            cleanDone = true;
        }

        @Override
        public void onCleanCanceled() {
            cleanDone = true;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        clearTitle = getIntent().getStringExtra("subTitle");
        if (TextUtils.isEmpty(clearTitle)) {
            clearTitle = getString(ACTION_QQ_CLEAN.equals(getIntent().getAction())
                    ? R.string.ct_qq_clear_title : R.string.ct_weixin_clear_title);
        }
        setTitle(clearTitle);
        QqClearBinding binding = new QqClearBinding(null, getLayoutInflater().inflate(R.layout.sc_qq_clear, null));
        setContentView(binding.getRoot());
        sizeView = findViewById(R.id.cache_size);
        unitView = findViewById(R.id.cache_unit);
        descView = findViewById(R.id.scanning_text);
        pathView = findViewById(R.id.scanning_path);
        stopButton = findViewById(R.id.btn_stop);
        stopButton.setOnClickListener(this::onStopClick);
        descText = getString(R.string.sc_tms_scanning);

        items.add(new QqCleanItem(getString(R.string.sc_tms_cache_rubbish), false, true));
        items.add(new QqCleanItem(getString(R.string.sc_picture_label), true, false));
        items.add(new QqCleanItem(getString(R.string.sc_video_label), true, false));
        items.add(new QqCleanItem(getString(R.string.sc_voice_label), true, false));
        items.add(new QqCleanItem(getString(R.string.sc_file_label), true, false));
        RecyclerView list = findViewById(R.id.rv_qq_clear_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QqCleanAdapter(items);
        list.setAdapter(adapter);

        privateScanner = ManagerCreatorF.getManager(CleanManager.class);
        new ClearScanTask(this).execute();
    }

    /** Stores the result, shows each group's size and starts cleaning the suggested entries. */
    public void onScanResult(RubbishHolder holder) {
        RubbishJsonStore.getInstance().saveJson(new Gson().toJson(holder));
        long[] rowSizes = new long[ROW_GROUPS.length];
        long total = 0;
        cleanedSize = 0;
        for (RubbishEntity entity : holder.getmInstallRubbishes().values()) {
            total += entity.getSize();
            for (int i = 0; i < ROW_GROUPS.length; i++) {
                if (ROW_GROUPS[i] == entity.getmFileType()) {
                    rowSizes[i] += entity.getSize();
                }
            }
            // The SDK cleans only the entries chosen with status 1.
            if (entity.isSuggest()) {
                entity.setStatus(1);
                cleanedSize += entity.getSize();
            }
        }
        for (int i = 0; i < items.size(); i++) {
            items.get(i).state = 1;
            items.get(i).cacheSize = CT_Utils.transformShortType(rowSizes[i], true);
        }
        adapter.notifyDataSetChanged();
        sizeView.setText(CT_Utils.transformShortType(total, false));
        unitView.setText(CT_Utils.transformStringType(total));
        if (cleanedSize > 0) {
            descView.setText(R.string.sc_tms_cleaning);
            stopButton.setText(R.string.sc_tms_stop_clear);
            privateScanner.cleanRubbish(holder, cleanListener);
        } else {
            cleanDone = true;
        }
    }

    /** The freed size, and the way on: the deep clean when files are left, else closing. */
    public void showCleanResult() {
        sizeView.setText(CT_Utils.transformShortType(cleanedSize, false));
        unitView.setText(CT_Utils.transformStringType(cleanedSize));
        descView.setText(R.string.sc_tms_cleaned);
        pathView.setText("");
        stopButton.setText(scanResult.getAllRubbishFileSize() > cleanedSize
                ? R.string.sc_tms_deep_clean : R.string.sc_tms_no_cache_rubbish);
    }

    /** The button acts by its label: the stop and nothing-found labels close the screen. */
    public void onStopClick(View view) {
        String label = stopButton.getText().toString();
        if (label.equals(getString(R.string.sc_tms_stop_scan)) || label.equals(getString(R.string.sc_tms_stop_clear))
                || label.equals(getString(R.string.sc_tms_no_cache_rubbish))) {
            finish();
        } else if (label.equals(getString(R.string.sc_tms_deep_clean))) {
            startDeepClean();
        }
    }

    /** Opens the result screen with the freed size, where the chat app's files can be browsed. */
    public void startDeepClean() {
        Intent intent = new Intent(this, ClearFinishActivity.class);
        intent.putExtra("subTitle", clearTitle);
        intent.putExtra("clearSuggestData", CT_Utils.transformShortType(cleanedSize, false));
        intent.putExtra("entityFileUnit", CT_Utils.transformStringType(cleanedSize));
        startActivity(intent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        scanHandler.removeCallbacksAndMessages(null);
        privateScanner.onDestroy();
    }
}
