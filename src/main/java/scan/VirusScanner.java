package scan;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obtezo.security.service.packageinstaller.ScanResultListener;
import com.trustlook.sdk.cloudscan.CloudScanClient;
import com.trustlook.sdk.cloudscan.CloudScanListener;
import com.trustlook.sdk.data.AppInfo;

import java.util.List;

/**
 * The package installer's cloud check of one APK: it starts at once and hands the listener, on
 * the main thread, whether the file scored above 5 (risky), or its failure.
 */
public final class VirusScanner {
    public CloudScanClient cloudScanClient;
    public Handler handler = new Handler(Looper.getMainLooper());

    public VirusScanner(Context context, ScanResultListener listener, String apkPath) {
        cloudScanClient = new CloudScanClient.Builder(context).build();
        cloudScanClient.startApkScan(apkPath, new CloudScanListener() {
            @Override
            public void onScanFinished(List<AppInfo> list) {
                boolean risky = !list.isEmpty() && list.get(0).getScore() > 5;
                post(() -> listener.onScanResult(risky));
            }

            @Override
            public void onScanError(int step, String description) {
                post(listener::onScanError);
            }
        });
    }

    private void post(Runnable runnable) {
        Handler h = handler;
        if (h != null) {
            h.post(runnable);
        }
    }
}
