/*
 * Shows the stored flare records for one package, named by the "pkgName" intent extra, under a
 * header with that app's name and icon. Records load on CommonThreadPool and reach the adapter on
 * the UI thread. Buttons open the system permission screen for the package, stop it after a
 * confirmation, or run FlareUtils.checkUpdate. The running indicator and stop button follow
 * AppUtils.isAppRunning, checked again on every resume.
 */
package com.tallalix.sc.flare;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Process;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.AppUtils;
import com.tallalix.sc.common.buried.C_GlobalActivity;
import com.tallalix.sc.common.utils.CommonThreadPool;
import com.tallalix.sc.flare.adapt.AllRecordAdapt;
import com.tallalix.sc.flare.bean.FlareRecordBean;
import com.tallalix.sc.flare.databinding.LfActivityAppRecordBinding;
import com.tallalix.sc.flare.db.SqlHelper;
import com.tallalix.sc.flare.utils.FlareUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class AppRecordActivity extends C_GlobalActivity {
    public String appName;
    public LfActivityAppRecordBinding binding;

    public String pkgName;

    private static void applyRecordList(AllRecordAdapt allRecordAdapt, List list) {
        allRecordAdapt.setList(list);
        allRecordAdapt.notifyDataSetChanged();
    }

    /**
     * Runs off the UI thread; only the adapter update is posted back.
     */
    private void queryRecordList(AllRecordAdapt allRecordAdapt) {
        List<FlareRecordBean> allByPkgName = SqlHelper.getListByName(pkgName);
        runOnUiThread(() -> applyRecordList(allRecordAdapt, allByPkgName));
    }

    private void finishPage(View view) {
        finish();
    }

    /**
     * Opens the system permission manager for pkgName in the current user; FLAG_ACTIVITY_NEW_TASK
     * starts it as a separate task.
     */
    private void openPermissionSettings(View view) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.MANAGE_APP_PERMISSIONS");
        intent.putExtra("android.intent.extra.PACKAGE_NAME", pkgName);
        intent.putExtra("android.intent.extra.USER", Process.myUserHandle());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private static void dismissKillDialog(BottomSheetDialog bottomSheetDialog, View view) {
        bottomSheetDialog.dismiss();
    }

    private void showKillDialog(View view) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View inflate = getLayoutInflater().inflate(R.layout.lf_layout_kill_process_dialog, null);
        View cancelView = inflate.findViewById(R.id.cancel);
        View confirmView = inflate.findViewById(R.id.confirm);
        cancelView.setOnClickListener(v -> dismissKillDialog(bottomSheetDialog, v));
        // After the app is stopped, the indicator is hidden (4 is View.INVISIBLE) and the stop
        // button is disabled without re-checking; onResume checks the real state again.
        confirmView.setOnClickListener(view2 -> {
            FlareUtils.finishApp(this, this.pkgName);
            AppRecordActivity.this.binding.running.setVisibility(4);
            AppRecordActivity.this.binding.btnKill.setEnabled(false);
            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog.setContentView(inflate);
        bottomSheetDialog.show();
    }

    private void checkUpdate(View view) {
        FlareUtils.checkUpdate(this, pkgName, appName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int i = R.layout.lf_activity_app_record;
        binding = (LfActivityAppRecordBinding) DataBindingUtil.setContentView(this, i);
        pkgName = getIntent().getStringExtra("pkgName");

        appName = AppUtils.getAppName(pkgName);
        Drawable icon = AppUtils.getAppIcon(pkgName);

        AllRecordAdapt allRecordAdapt = new AllRecordAdapt(this, true);
        // The load's result is posted to the UI thread, so it can only arrive after onCreate
        // returns and the adapter is attached.
        CommonThreadPool.execute(() -> queryRecordList(allRecordAdapt));
        binding.record.setAdapter(allRecordAdapt);
        binding.title.setText(appName);
        binding.icon.setImageDrawable(icon);
        binding.back.setOnClickListener(view -> finishPage(view));
        binding.btnPermission.setOnClickListener(view -> openPermissionSettings(view));
        binding.btnKill.setOnClickListener(view -> showKillDialog(view));
        boolean isAppRunning = AppUtils.isAppRunning(pkgName);
        // 0 is View.VISIBLE and 4 View.INVISIBLE, so the indicator keeps its space when hidden;
        // the stop button is usable only while the app runs.
        binding.running.setVisibility(isAppRunning ? 0 : 4);
        binding.btnKill.setEnabled(isAppRunning);
        // 8 is View.GONE, so the update button is removed when FlareUtils.isNeedShow is false,
        // though its listener is still set.
        if (!FlareUtils.isNeedShow()) {
            binding.btnUpdate.setVisibility(8);
        }
        binding.btnUpdate.setOnClickListener(view -> checkUpdate(view));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checked on each resume, since the app may have started or stopped while this screen
        // was hidden, for example behind the permission screen.
        boolean isAppRunning = AppUtils.isAppRunning(pkgName);
        binding.running.setVisibility(isAppRunning ? 0 : 4);
        binding.btnKill.setEnabled(isAppRunning);
    }
}
