package store;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.obtezo.security.lite.activity.VirusBeanListToken;
import com.tallalix.sc.common.utils.CommonSharedP;
import com.tallalix.sc.common.utils.log.CommonLog;
import com.trustlook.sdk.cloudscan.CloudScanClient;
import com.trustlook.sdk.cloudscan.CloudScanListener;
import com.trustlook.sdk.data.AppInfo;

import java.util.ArrayList;
import java.util.List;

import bean.ScanTimeSetting;
import bean.VirusScanItem;
import pelmelix.common.module.update.UpdateManager;

/** State of the scheduled virus scan, shared by the alarm receiver and the scan it starts. */
public final class AutoVirusScanConfig {
    public static AutoVirusScanConfig instance;
    public final ArrayList<ScanTimeSetting> clearDayList = new ArrayList<>();
    public boolean needScan;
    public UpdateManager updateManager;
    public CloudScanClient cloudScanClient;

    /**
     * The scheduled scan (the receiver runs it on its single thread): a quick scan of the
     * installed apps whose result, the risky apps (score above 5) out of those scanned, is added
     * to the list the automatic virus scan screen shows ("autoBeanList").
     */
    public void startScan() {
        cloudScanClient.startQuickScan(new CloudScanListener() {
            @Override
            public void onScanFinished(List<AppInfo> list) {
                int risky = 0;
                for (AppInfo appInfo : list) {
                    if (appInfo.getScore() > 5) {
                        risky++;
                    }
                }
                addResult("autoBeanList", new VirusScanItem(System.currentTimeMillis(), String.valueOf(risky),
                        String.valueOf(list.size())));
                needScan = false;
            }

            @Override
            public void onScanError(int step, String description) {
                CommonLog.e("AutoClearVirus", "scan error " + step + ": " + description);
                needScan = false;
            }
        });
    }

    /** Adds one result to the stored list under key. */
    static synchronized void addResult(String key, VirusScanItem item) {
        String stored = CommonSharedP.get(Utils.getApp(), key, "");
        List<VirusScanItem> items = stored.isEmpty() ? new ArrayList<>()
                : GsonUtils.fromJson(stored, new VirusBeanListToken().getType());
        items.add(item);
        CommonSharedP.set(Utils.getApp(), key, GsonUtils.toJson(items));
    }
}
