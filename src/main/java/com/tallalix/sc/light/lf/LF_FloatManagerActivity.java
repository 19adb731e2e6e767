/*
 * Shows the installed apps covered by float-window protection and keeps each app's stored state in
 * step with its overlay setting. onCreate fetches the list from LF_FloatUtils on the main thread
 * and passes every item's state to LF_ReflectionUtils. It then builds the adapter on a
 * single-thread executor and attaches it back on the UI thread. Each onResume rereads the overlay
 * op mode per package, writes it into the items and replaces the adapter, so changes made
 * elsewhere show up on return.
 */
package com.tallalix.sc.light.lf;

import android.app.AppOpsManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallalix.sc.common.buried.C_GlobalActivity;
import com.tallalix.sc.common.logs.L_Log;
import com.tallalix.sc.common.utils.C_Thread_Manager;
import com.tallalix.sc.light.Light_AppInfo;
import com.tallalix.sc.light.R;

import java.util.ArrayList;

/**
 * 悬浮窗防护
 */
public class LF_FloatManagerActivity extends C_GlobalActivity {
    /**
     * Shared by onCreate, the background adapter task and onResume; it is null when getAppDataList
     * finds no qualifying app.
     */
    public ArrayList<Light_AppInfo> appDataList;

    private LF_FloatManagerAdapt lf_floatManagerAdapt;

    private ProgressBar progressBar;

    private RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lf_floatmanager_activity);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        progressBar = findViewById(R.id.lf_float_manager_refresh);
        recyclerView = findViewById(R.id.lf_float_manager_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // This call runs on the main thread before the progress bar is hidden; a null or empty
        // result gives setDefaultState nothing to do.
        appDataList = LF_FloatUtils.getInstance().getAppDataList(this);
        setDefaultState(appDataList);

        // Only the adapter construction runs on the executor; the views are changed inside
        // runOnUiThread because views may only be touched on the UI thread.
        C_Thread_Manager.getInstance(getApplicationContext()).getSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                lf_floatManagerAdapt = new LF_FloatManagerAdapt(LF_FloatManagerActivity.this, appDataList);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty list only adds a short toast; the progress bar is still hidden
                        // and the empty adapter is still attached.
                        if (lf_floatManagerAdapt.getItemCount() == 0) {
                            Toast.makeText(LF_FloatManagerActivity.this, R.string.lf_pure_background_detail_nunu, Toast.LENGTH_SHORT).show();
                        }

                        progressBar.setVisibility(View.GONE);
                        recyclerView.setAdapter(lf_floatManagerAdapt);
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so updateState can attach its own adapter
        // before the background task sets its adapter.
        updateState(appDataList);
    }

    /**
     * Passes each item's current state to LF_ReflectionUtils in list order; a null or empty list
     * is skipped.
     */
    private void setDefaultState(ArrayList<Light_AppInfo> list) {
        if (list == null || list.size() <= 0) {
            return;
        }

        for (Light_AppInfo appInfo : list) {
            boolean newMode = appInfo.getState();
            L_Log.logI("LF_FloatManagerActivity setDefaultState pkgname = " + appInfo.getPkgName() + ", state == " + newMode);
            LF_ReflectionUtils.setFloatEnabled(appInfo.getPkgName(), newMode);
        }
    }

    private void updateState(ArrayList<Light_AppInfo> list) {
        if (list != null && list.size() > 0) {
            for (Light_AppInfo appInfo : list) {
                int currentMode = LF_ReflectionUtils.getOverlayOpMode(appInfo.getPkgName());
                boolean newMode = true;
                // Only MODE_ALLOWED counts as on; any other mode, such as ignored or default,
                // marks the item off.
                if (currentMode == AppOpsManager.MODE_ALLOWED) {
                    appInfo.setState(true);
                } else {
                    appInfo.setState(false);
                    newMode = false;
                }
                L_Log.logI("LF_FloatManagerActivity updateState pkgname = " + appInfo.getPkgName() + ", state == " + newMode);
                LF_ReflectionUtils.setFloatEnabled(appInfo.getPkgName(), newMode);
            }
        }
        // A new adapter is built over the same list so the rows show the states just written.
        lf_floatManagerAdapt = new LF_FloatManagerAdapt(this, list);
        recyclerView.setAdapter(lf_floatManagerAdapt);
        lf_floatManagerAdapt.notifyDataSetChanged();
    }
}
