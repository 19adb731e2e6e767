package store;

import com.tallalix.sc.common.logs.SC_Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import bean.ScanTimeSetting;
import pelmelix.fg.module.cleanV2.CleanManager;
import pelmelix.fg.module.cleanV2.IScanTaskCallBack;
import pelmelix.fg.module.cleanV2.RubbishEntity;
import pelmelix.fg.module.cleanV2.RubbishHolder;

/** State of the scheduled rubbish scan; the scan ends by clearing needScan. */
public final class AutoRubbishScanConfig {
    public static AutoRubbishScanConfig instance;
    public final ArrayList<ScanTimeSetting> clearDayList = new ArrayList<>();
    public final Set<String> scanPaths = new HashSet<>();
    public boolean needScan;
    public CleanManager cleanManager;
    public final IScanTaskCallBack scanCallback = new IScanTaskCallBack() {
        @Override
        public void onScanStarted() {
        }

        @Override
        public void onDirectoryChange(String path, int flag) {
        }

        @Override
        public void onRubbishFound(RubbishEntity entity) {
        }

        @Override
        public void onScanFinished(RubbishHolder holder) {
            SC_Log.logII("auto rubbish scan finished");
            needScan = false;
        }

        @Override
        public void onScanCanceled(RubbishHolder holder) {
            needScan = false;
        }

        @Override
        public void onScanError(int errorCode, RubbishHolder holder) {
            needScan = false;
        }
    };
}
