package com.obtezo.security.lite.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import com.ddu.security.R;
import com.sun.net.httpserver.HttpServer;
import com.tallalix.sc.common.buried.useragreement.C_UserAgreement;
import com.tallalix.sc.common.utils.CommonSharedP;

import g7.WifiScanItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/** The network check: after location access, the current Wi-Fi and its three checks. */
@RunWith(RobolectricTestRunner.class)
public class WifiScannerActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @Before
    public void setUp() {
        C_UserAgreement.confirm(app);
    }

    @After
    public void tearDown() {
        System.clearProperty("tallalix.sslprobe.url");
        if (server != null) {
            server.stop(0);
        }
    }

    /** A local page standing in for a site that moves plain HTTP to HTTPS (or, stripped, does not). */
    private void probePage(int code, String location) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            if (location != null) {
                exchange.getResponseHeaders().add("Location", location);
            }
            exchange.sendResponseHeaders(code, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("tallalix.sslprobe.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    private void connect(String capabilities, String dns1, String dns2) {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(info).setBSSID("02:00:00:00:00:01");
        shadowOf(info).setNetworkId(1);
        shadowOf(wifi).setConnectionInfo(info);
        ScanResult result = new ScanResult();
        result.SSID = "Home";
        result.BSSID = "02:00:00:00:00:01";
        result.capabilities = capabilities;
        shadowOf(wifi).setScanResults(Collections.singletonList(result));
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = ip("192.168.1.1");
        dhcp.dns1 = ip(dns1);
        dhcp.dns2 = dns2 == null ? 0 : ip(dns2);
        shadowOf(wifi).setDhcpInfo(dhcp);
    }

    private static int ip(String address) {
        String[] p = address.split("\\.");
        return Integer.parseInt(p[0]) | Integer.parseInt(p[1]) << 8 | Integer.parseInt(p[2]) << 16 | Integer.parseInt(p[3]) << 24;
    }

    private WifiScannerActivity scanAfterGrant() throws InterruptedException {
        WifiScannerActivity activity = Robolectric.buildActivity(WifiScannerActivity.class).setup().get();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(1001, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        await(() -> Integer.valueOf(3).equals(activity.viewModel.scanState.getValue()));
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void assertRow(WifiScannerActivity activity, int row, String name, int status, String description) {
        WifiScanItem item = (WifiScanItem) activity.wifiItems.get(row);
        assertEquals(name, item.name);
        assertEquals(status, item.status);
        assertEquals(description, item.description);
    }

    @Test
    public void checksTheConnectedWifiAndFlagsWhatIsWrong() throws Exception {
        connect("[WPA2-PSK-CCMP][ESS]", "192.168.1.1", "203.0.113.9");
        probePage(200, null);
        WifiScannerActivity activity = scanAfterGrant();

        assertEquals(activity.getString(R.string.sc_current_wifi) + "Home",
                ((TextView) activity.findViewById(R.id.current_wifi_text)).getText().toString());
        assertRow(activity, 0, activity.getString(R.string.sc_wlan_scan), 1, activity.getString(R.string.sc_wlan_encrypted));
        assertRow(activity, 1, activity.getString(R.string.sc_dns_scan), 2, activity.getString(R.string.sc_dns_unknown, "203.0.113.9"));
        assertRow(activity, 2, activity.getString(R.string.sc_sslstrip_scan), 2, activity.getString(R.string.sc_ssl_stripped));
        assertEquals(3, activity.binding.scanList.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.sc_wifi_scan_done), activity.binding.actionButton.getText().toString());

        // no ad is served: back leaves at once
        activity.binding.actionButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openWifiIsFlaggedWhileLocalDnsAndAnHttpsUpgradePass() throws Exception {
        // the end ad's slot is open: its load fails (no fill), and back still leaves
        CommonSharedP.set(app, "SE_WIFI_SCAN_END", "{\"adSlot\":\"SE_WIFI_SCAN_END\",\"adSwitch\":1,\"nowTime\":\"2020-01-01 00:00:00\"}");
        CommonSharedP.set(app, "ad_total_click_count", 9);
        CommonSharedP.set(app, "SE_WIFI_SCAN_END_ad_slot_click", 3);
        connect("[ESS]", "192.168.1.1", "8.8.8.8");
        probePage(301, "https://example.test/");
        WifiScannerActivity activity = scanAfterGrant();

        assertRow(activity, 0, activity.getString(R.string.sc_wlan_scan), 2, activity.getString(R.string.sc_wlan_open));
        assertRow(activity, 1, activity.getString(R.string.sc_dns_scan), 1, activity.getString(R.string.sc_dns_ok, "192.168.1.1, 8.8.8.8"));
        assertRow(activity, 2, activity.getString(R.string.sc_sslstrip_scan), 1, activity.getString(R.string.sc_ssl_ok));
        assertNotNull(activity.ad);
        assertFalse(activity.adReady);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutLocationAccessNothingIsChecked() throws InterruptedException {
        WifiScannerActivity activity = Robolectric.buildActivity(WifiScannerActivity.class).setup().get();
        activity.onRequestPermissionsResult(1001, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        await(() -> ShadowToast.shownToastCount() > 0);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.permission_prompt), toast.getText().toString());
        assertNull(activity.viewModel);
        assertNull(activity.binding.scanList.getAdapter());
    }
}
