/*
 * Shows a vertical list of apps whose lock screen permission can be switched. The app list is
 * built on a single background thread. The adapter is then attached and the progress bar hidden on
 * the UI thread. mAdapter is written by the background task and read only inside the runnable that
 * task posts, so it is always set before the UI code uses it. An empty list shows a short toast,
 * but the empty adapter is still attached.
 */
package com.tallalix.sc.light.lockscreen;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallalix.sc.common.buried.C_GlobalActivity;
import com.tallalix.sc.common.utils.C_Thread_Manager;
import com.tallalix.sc.light.R;

public class LF_LockScreenManagerActivity extends C_GlobalActivity {
    private LF_LockScreenManagerAdapter mAdapter;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.lf_lock_screen_manager_activity);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        progressBar = findViewById(R.id.lf_lock_screen_refresh);
        recyclerView = findViewById(R.id.lf_lock_screen_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Building the list queries every installed package and reads preferences, so it runs off
        // the main thread.
        C_Thread_Manager.getInstance(getApplicationContext()).getSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                mAdapter = new LF_LockScreenManagerAdapter(LF_LockScreenManagerActivity.this, LS_Model.getInstance().getAllAppsForLockScreen(LF_LockScreenManagerActivity.this));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mAdapter.getItemCount() == 0) {
                            Toast.makeText(LF_LockScreenManagerActivity.this, R.string.lc_no_lock_screen_info, Toast.LENGTH_SHORT).show();
                        }
                        progressBar.setVisibility(View.GONE);
                        recyclerView.setAdapter(mAdapter);
                    }
                });
            }
        });
    }
}
