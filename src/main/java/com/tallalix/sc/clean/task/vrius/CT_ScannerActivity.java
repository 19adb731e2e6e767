package com.tallalix.sc.clean.task.vrius;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.tallalix.sc.clean.task.R;
import com.tallalix.sc.clean.task.databinding.CtScannerActivityBinding;
import com.tallalix.sc.clean.task.databinding.CtVirusScannerEndBinding;
import com.tallalix.sc.clean.task.databinding.CtVirusScannerStartBinding;
import com.tallalix.sc.clean.task.databinding.CtVriusStatusItemViewBinding;
import com.tallalix.sc.clean.task.utils.CT_Utils;
import com.tallalix.sc.clean.task.vrius.mode.ScanResultEntityBean;
import com.tallalix.sc.clean.task.vrius.mode.VriusScannerBean;
import com.tallalix.sc.clean.task.vrius.scanner.CT_ScannerVirusItemAdapter;
import com.tallalix.sc.common.buried.C_GlobalActivity;
import com.tallalix.sc.common.statistics.DataStatisticsManager;
import com.tallalix.sc.common.utils.log.CommonLog;
import com.trustlook.sdk.cloudscan.CloudScanClient;
import com.trustlook.sdk.cloudscan.CloudScanListener;
import com.trustlook.sdk.data.AppInfo;
import com.trustlook.sdk.data.Region;

import java.util.ArrayList;
import java.util.List;

/**
 * 病毒扫描: a cloud quick scan of the installed apps. Apps scoring above 5 are risky; they are
 * listed for uninstalling, and the result screen gets how many are still installed.
 */
public class CT_ScannerActivity extends C_GlobalActivity {
    private static final String TAG = "CT_ScannerActivity";
    private static final String VIRUS_CLEAN_OK_ACTIVITY = "com.tallalix.sc.clean.task.vrius.CT_VirusCleanOkActivity";

    private CtScannerActivityBinding binding;
    private CloudScanClient mScanClient;
    private final List<VriusScannerBean> mScannerBeans = new ArrayList<>();
    private final List<ScanResultEntityBean> mVirusList = new ArrayList<>();
    private CT_VirusAdapter mVirusAdapter;
    private CT_ScannerVirusItemAdapter mVirusItemAdapter;
    private boolean mUninstalling;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataStatisticsManager.onEventObject(mContext, "virus_ing_s");
        binding = CtScannerActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        CtVirusScannerStartBinding start = binding.ctVirusScannerStart;
        CtVirusScannerEndBinding end = binding.ctVirusScannerEnd;

        for (String title : getResources().getStringArray(R.array.ct_virus_scan_type_list)) {
            mScannerBeans.add(new VriusScannerBean(title, VriusScannerBean.CHECKING_STATUS, false));
        }
        mVirusAdapter = new CT_VirusAdapter(mScannerBeans);
        start.rvScannerVirusType.setLayoutManager(new LinearLayoutManager(this));
        start.rvScannerVirusType.setAdapter(mVirusAdapter);
        start.ivHeaderBackScaning.setOnClickListener(v -> onBackPressed());
        start.ctVirusScannerBtn.setOnClickListener(v -> onBackPressed());

        mVirusItemAdapter = new CT_ScannerVirusItemAdapter(mVirusList);
        end.ctVirusTrojanHorseList.setLayoutManager(new LinearLayoutManager(this));
        end.ctVirusTrojanHorseList.setAdapter(mVirusItemAdapter);
        mVirusItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            ScanResultEntityBean bean = mVirusList.get(position);
            bean.setSelect(!bean.isSelect());
            adapter.notifyItemChanged(position);
            updateSelectAll();
        });
        end.ctVirusTrojanHorseSelectAll.setOnClickListener(v -> {
            boolean select = !isAllSelected();
            for (ScanResultEntityBean bean : mVirusList) {
                bean.setSelect(select);
            }
            mVirusItemAdapter.notifyDataSetChanged();
            updateSelectAll();
        });
        end.ctVirusTrojanHorseMore.setOnClickListener(v -> end.ctVirusTrojanHorseList.setVisibility(
                end.ctVirusTrojanHorseList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        end.ivHeaderBackFinished.setOnClickListener(v -> finish());
        end.ctCleanNowVirusBtn.setOnClickListener(v -> uninstallSelected());
    }

    @Override
    public void doAfterAgree() {
        super.doAfterAgree();
        // onStart calls this again on every return: the scan runs once.
        if (mScanClient != null) {
            return;
        }
        mScanClient = new CloudScanClient.Builder(this).setRegion(Region.INTL)
                .setConnectionTimeout(30 * 1000).setSocketTimeout(30 * 1000).build();
        mScanClient.startQuickScan(new CloudScanListener() {
            @Override
            public void onScanProgress(int current, int total, AppInfo app) {
                int percent = Math.min(100, current * 100 / total);
                runOnUiThread(() -> {
                    binding.ctVirusScannerStart.tvProcess.setText(String.valueOf(percent));
                    binding.ctVirusScannerStart.tvScannerDetails.setText(app.getAppName());
                });
            }

            @Override
            public void onScanFinished(List<AppInfo> list) {
                List<ScanResultEntityBean> risky = new ArrayList<>();
                for (AppInfo appInfo : list) {
                    if (appInfo.getScore() > 5) {
                        risky.add(new ScanResultEntityBean(CT_Utils.getAppIcon(mContext, appInfo.getPackageName()),
                                true, true, appInfo));
                    }
                }
                runOnUiThread(() -> showScanEnd(risky));
            }

            @Override
            public void onScanError(int step, String description) {
                CommonLog.e(TAG, "onScanError " + step + " " + description);
                runOnUiThread(() -> {
                    ToastUtils.showShort(R.string.ct_virus_scan_failed);
                    finish();
                });
            }
        });
    }

    private void showScanEnd(List<ScanResultEntityBean> risky) {
        if (isFinishing()) {
            return;
        }
        mVirusList.addAll(risky);
        for (VriusScannerBean bean : mScannerBeans) {
            bean.setScannerType(VriusScannerBean.SCANNER_DONE_TYPE);
            bean.isRisk = !mVirusList.isEmpty();
        }
        mVirusAdapter.notifyDataSetChanged();
        binding.ctVirusScannerStart.tvProcess.setText("100");
        if (mVirusList.isEmpty()) {
            showResult();
            return;
        }
        CtVirusScannerEndBinding end = binding.ctVirusScannerEnd;
        end.ctVirusStatus.setText(getString(R.string.ct_virus_found, mVirusList.size()));
        end.ctVirusTrojanHorseSize.setText(String.valueOf(mVirusList.size()));
        for (VriusScannerBean bean : mScannerBeans) {
            CtVriusStatusItemViewBinding item = CtVriusStatusItemViewBinding.inflate(getLayoutInflater(), end.llScanDetails, true);
            item.ctVirusEndStatusTitle.setText(bean.title);
            item.ctVriusEndStatusIcon.setImageResource(bean.isRisk ? R.drawable.ct_vrius_scanner_error_status
                    : R.drawable.ct_virus_scanner_success_status);
        }
        mVirusItemAdapter.notifyDataSetChanged();
        updateSelectAll();
        binding.ctVirusScannerStart.getRoot().setVisibility(View.GONE);
        end.getRoot().setVisibility(View.VISIBLE);
    }

    private boolean isAllSelected() {
        for (ScanResultEntityBean bean : mVirusList) {
            if (!bean.isSelect()) {
                return false;
            }
        }
        return true;
    }

    private void updateSelectAll() {
        binding.ctVirusScannerEnd.ctVirusTrojanHorseSelectAll.setImageResource(isAllSelected()
                ? R.drawable.ct_virus_scanner_success_status : R.drawable.ct_unselect_icon);
    }

    /** Asks the system to uninstall each chosen app; the result follows when this screen is back. */
    private void uninstallSelected() {
        for (ScanResultEntityBean bean : mVirusList) {
            if (bean.isSelect() && bean.isInstallApk(this)) {
                startActivity(new Intent(Intent.ACTION_DELETE,
                        Uri.parse("package:" + bean.getScanResultEntity().getPackageName())));
                mUninstalling = true;
            }
        }
        if (!mUninstalling) {
            showResult();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mUninstalling) {
            mUninstalling = false;
            showResult();
        }
    }

    /** The result screen gets the number of risky apps still installed. */
    private void showResult() {
        int virusSize = 0;
        for (ScanResultEntityBean bean : mVirusList) {
            if (bean.isInstallApk(this)) {
                virusSize++;
            }
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(getPackageName(), VIRUS_CLEAN_OK_ACTIVITY));
        intent.putExtra("virusSize", virusSize);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (mScanClient != null) {
            mScanClient.cancelScan();
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (mScanClient != null) {
            mScanClient.cancelScan();
        }
        super.onDestroy();
    }
}
