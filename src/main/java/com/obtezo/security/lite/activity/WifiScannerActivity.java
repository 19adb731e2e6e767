/*
 * Shows a Wi‑Fi check screen with a three-row scan list, a clock that updates every second and an
 * optional ad. onCreate binds the layout, requests fine location with request code 1001 and starts
 * loading the ad. The rest of the setup waits for onRequestPermissionsResult. On a grant it
 * creates the WifiScanViewModel, observes scanState, runs the scan on a pool thread, shows the
 * current SSID, fills the list and starts the clock. onBackPressed shows a ready ad once before
 * the activity can exit, and onStop clears every pending handler callback.
 */
package com.obtezo.security.lite.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.WifiScannerBinding;
import callback.AdLoadListener;
import callback.ScanStateObserver;
import com.android.common.dialog.ClickRouter;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.ddu.security.R;
import com.tallalix.libadsprovider.TallalixAdHelper;
import com.tallalix.libadsprovider.base.config.TallalixAdConfig;
import com.tallalix.libadsprovider.base.core.Ad;
import com.tallalix.libadsprovider.utils.TallalixAdUtils;
import com.tallalix.sc.common.buried.C_GlobalActivity;
import com.tallalix.sc.common.statistics.DataStatisticsManager;
import com.tallalix.sc.common.utils.CommonThreadPool;
import com.obtezo.security.lite.adapter.WifiScannerAdapter;
import g7.WifiScanItem;
import viewmodel.WifiScanViewModel;

import java.util.ArrayList;

public class WifiScannerActivity extends C_GlobalActivity {
    public WifiScannerBinding binding;
    public WifiScanViewModel viewModel;
    public WifiScannerAdapter adapter;
    /**
     * Raw list of WifiScanItem rows; it stays null until location permission is granted.
     */
    public ArrayList wifiItems;
    public Ad ad;
    /**
     * Must be true before onBackPressed will show the ad; nothing in this class sets it.
     */
    public boolean adReady = false;
    /**
     * Limits the back-press ad to one showing, so the next back press exits normally.
     */
    public boolean adShown = false;

    public static final int DEFAULT_INDEX = 0;
    /**
     * Bound to the main looper so timerTask can update views.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reschedules itself before updating the text, so ticks continue even if setText throws.
     * Removing first keeps at most one pending copy.
     */
    public Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            try {
                handler.removeCallbacks(timerTask);
                handler.postDelayed(timerTask, 1000);
                binding.timeText.setText(TimeUtils.getNowString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public final void onBackPressed() {
        // The first back press with a ready ad shows the ad and stays on this screen. When loading
        // was disabled or the ad is not ready, back exits at once.
        if (ad != null && adReady && !adShown) {
            ad.show(this);
            adShown = true;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.sc_wifi_scanner);
        // Request code 1001 must match the check in onRequestPermissionsResult, because the scan
        // and list setup happen only there.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
        binding.actionButton.setOnClickListener(new ClickRouter(this, 4));
        DataStatisticsManager.onEventObject(this, "tool_network_detection_s");
        // The ad loads only when the SE_WIFI_SCAN_END placement is enabled; otherwise ad stays
        // null and back press just exits.
        if (TallalixAdUtils.isEnabled(this, "SE_WIFI_SCAN_END")) {
            TallalixAdConfig config = TallalixAdHelper.getADConfig("SE_WIFI_SCAN_END");
            ad = TallalixAdHelper.getTallalixAd().load(this, config, new AdLoadListener(this));
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            // Only the first result is checked because only one permission was requested. A denial
            // shows a toast and leaves the list empty and the clock stopped.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                viewModel = new ViewModelProvider(this).get(WifiScanViewModel.class);
                viewModel.scanState.observe(this, new ScanStateObserver(this));
                // The observer is registered before the pool thread starts, so scan results reach
                // the UI through scanState.
                CommonThreadPool.execute(() -> viewModel.scan(this));
                // Falls back to an empty name when the Wi‑Fi service, the connection info or the
                // SSID is missing, so the label shows only its prefix.
                String wlanName = "";
                WifiManager wifiManager = (WifiManager) Utils.getApp().getApplicationContext().getSystemService("wifi");
                if (wifiManager != null) {
                    WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                    if (connectionInfo != null) {
                        String ssid = connectionInfo.getSSID();
                        // An empty or null SSID skips the stripping. A quoted value such as "Lab"
                        // with quotes (5 chars) keeps characters 1 to 3 and becomes Lab, while a
                        // value of two characters or fewer is left as it is.
                        if (!TextUtils.isEmpty(ssid)) {
                            // the SSID is reported wrapped in double quotes; strip them
                            wlanName = ssid.length() > 2 && ssid.charAt(0) == '"' && ssid.charAt(ssid.length() - 1) == '"'
                                    ? ssid.substring(1, ssid.length() - 1) : ssid;
                        }
                    }
                }
                binding.currentWifiText.setText(getString(R.string.sc_current_wifi) + wlanName);
                // Three fixed rows, shown in the order they are added here.
                wifiItems = new ArrayList<>();
                wifiItems.add(new WifiScanItem(getString(R.string.sc_wlan_scan)));
                wifiItems.add(new WifiScanItem(getString(R.string.sc_dns_scan)));
                wifiItems.add(new WifiScanItem(getString(R.string.sc_sslstrip_scan)));
                adapter = new WifiScannerAdapter(wifiItems);
                binding.scanList.setAdapter(adapter);
                binding.scanList.setLayoutManager(new LinearLayoutManager(WifiScannerActivity.this));
                // The first tick comes one second after the grant. If it is granted again, the
                // removeCallbacks in run folds the two chains back into one.
                handler.postDelayed(timerTask, 1000);
            } else {
                ToastUtils.showShort(R.string.permission_prompt);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Removes every pending callback on this handler, including the clock ticks.
        handler.removeCallbacksAndMessages(null);
    }
}
