package com.obtezo.security.lite.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ddu.security.R;
import com.tallalix.sc.clean.task.vrius.mode.ScanResultEntityBeanOptimiza;
import com.tallalix.sc.common.buried.C_GlobalActivity;

import java.util.ArrayList;

/**
 * The end of a one-click optimization: the score, the risky apps the scan found (extras
 * "scoreResult", "virusList", "wlanScanResult") and the network check's result.
 */
public class OneClickOptimizationFinishActivity extends C_GlobalActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_onestep_finish_layout);
        ((TextView) findViewById(R.id.score)).setText(String.valueOf(getIntent().getIntExtra("scoreResult", 100)));
        ArrayList<ScanResultEntityBeanOptimiza> risky = getIntent().getParcelableArrayListExtra("virusList");
        ArrayList<String> rows = new ArrayList<>();
        if (risky != null) {
            for (ScanResultEntityBeanOptimiza app : risky) {
                rows.add(app.getPath() + "\n" + app.getPackageName());
            }
        }
        ((TextView) findViewById(R.id.tv_desc_info)).setText(rows.isEmpty()
                ? getString(R.string.sc_onestep_no_risk)
                : getResources().getQuantityString(R.plurals.sc_onestep_risk_apps, rows.size(), rows.size()));
        ((ListView) findViewById(R.id.risk_list)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        String wlan = getIntent().getStringExtra("wlanScanResult");
        TextView wlanView = findViewById(R.id.wlan_result);
        wlanView.setVisibility(TextUtils.isEmpty(wlan) ? View.GONE : View.VISIBLE);
        wlanView.setText(wlan);
        findViewById(R.id.ct_onestep_clean_btn).setOnClickListener(v -> finish());
    }
}
