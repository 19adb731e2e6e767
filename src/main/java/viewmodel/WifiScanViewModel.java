package viewmodel;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ddu.security.R;

import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

/**
 * The network check of WifiScannerActivity: the Wi-Fi's security, its DNS servers and an SSL-strip
 * probe, each worked out from what the phone reports. scanState counts the finished checks (1-3);
 * status (1 passed, 2 flagged) and detail hold their results in the order WLAN, DNS, SSL strip.
 */
public final class WifiScanViewModel extends ViewModel {
    /** Public resolvers trusted besides the local network's own. */
    private static final List<String> KNOWN_DNS = Arrays.asList("8.8.8.8", "8.8.4.4", "1.1.1.1", "1.0.0.1",
            "9.9.9.9", "114.114.114.114", "114.114.115.115", "223.5.5.5", "223.6.6.6", "119.29.29.29", "180.76.76.76");

    public final MutableLiveData<Integer> scanState = new MutableLiveData<>();
    public final int[] status = new int[3];
    public final String[] detail = new String[3];

    /** Runs the three checks in turn; call it off the main thread. */
    public void scan(Context context) {
        Context app = context.getApplicationContext();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        checkWlan(app, wifi);
        checkDns(app, wifi);
        checkSslStrip(app);
    }

    private void done(int index, boolean passed, String text) {
        status[index] = passed ? 1 : 2;
        detail[index] = text;
        scanState.postValue(index + 1);
    }

    private void checkWlan(Context app, WifiManager wifi) {
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        if (info == null || info.getNetworkId() == -1 || info.getBSSID() == null) {
            done(0, false, app.getString(R.string.sc_wlan_not_connected));
            return;
        }
        String capabilities = null;
        for (ScanResult result : wifi.getScanResults()) {
            if (info.getBSSID().equalsIgnoreCase(result.BSSID)) {
                capabilities = result.capabilities;
            }
        }
        if (capabilities == null) {
            done(0, false, app.getString(R.string.sc_wlan_unknown));
        } else if (capabilities.contains("WEP")) {
            done(0, false, app.getString(R.string.sc_wlan_wep));
        } else if (capabilities.contains("WPA") || capabilities.contains("RSN") || capabilities.contains("SAE")
                || capabilities.contains("EAP")) {
            done(0, true, app.getString(R.string.sc_wlan_encrypted));
        } else {
            done(0, false, app.getString(R.string.sc_wlan_open));
        }
    }

    private void checkDns(Context app, WifiManager wifi) {
        DhcpInfo dhcp = wifi == null ? null : wifi.getDhcpInfo();
        if (dhcp == null || (dhcp.dns1 == 0 && dhcp.dns2 == 0)) {
            done(1, false, app.getString(R.string.sc_dns_none));
            return;
        }
        StringBuilder servers = new StringBuilder();
        for (int dns : new int[]{dhcp.dns1, dhcp.dns2}) {
            if (dns == 0) {
                continue;
            }
            InetAddress address = toAddress(dns);
            String host = address.getHostAddress();
            if (!address.isSiteLocalAddress() && !address.isLinkLocalAddress() && !address.isLoopbackAddress()
                    && dns != dhcp.gateway && !KNOWN_DNS.contains(host)) {
                done(1, false, app.getString(R.string.sc_dns_unknown, host));
                return;
            }
            servers.append(servers.length() == 0 ? "" : ", ").append(host);
        }
        done(1, true, app.getString(R.string.sc_dns_ok, servers));
    }

    /** DhcpInfo keeps IPv4 addresses as little-endian ints. */
    private static InetAddress toAddress(int ip) {
        try {
            return InetAddress.getByAddress(new byte[]{(byte) ip, (byte) (ip >> 8), (byte) (ip >> 16), (byte) (ip >> 24)});
        } catch (java.net.UnknownHostException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Fetches a page that its site always moves to HTTPS (setting tallalix.sslprobe.url). An
     * answer over plain HTTP means someone on the network strips the upgrade.
     */
    private void checkSslStrip(Context app) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(System.getProperty("tallalix.sslprobe.url", "http://github.com/"))
                    .openConnection();
            connection.setInstanceFollowRedirects(false);
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            int code = connection.getResponseCode();
            String location = connection.getHeaderField("Location");
            if (code / 100 == 3 && location != null && location.startsWith("https://")) {
                done(2, true, app.getString(R.string.sc_ssl_ok));
            } else {
                done(2, false, app.getString(R.string.sc_ssl_stripped));
            }
        } catch (Exception e) {
            done(2, false, app.getString(R.string.sc_ssl_failed));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
