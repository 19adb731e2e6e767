package store;

import com.trustlook.sdk.cloudscan.CloudScanClient;

import java.util.ArrayList;

import bean.ScanTimeSetting;
import pelmelix.common.module.update.UpdateManager;

/** State of the scheduled virus scan, shared by the alarm receiver and the scan it starts. */
public final class AutoVirusScanConfig {
    public static AutoVirusScanConfig instance;
    public final ArrayList<ScanTimeSetting> clearDayList = new ArrayList<>();
    public boolean needScan;
    public UpdateManager updateManager;
    public CloudScanClient cloudScanClient;
}
