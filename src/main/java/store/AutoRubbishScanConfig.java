package store;

import android.text.format.Formatter;

import com.blankj.utilcode.util.Utils;
import com.tallalix.sc.common.logs.SC_Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import bean.ScanTimeSetting;
import bean.VirusScanItem;
import pelmelix.fg.module.cleanV2.CleanManager;
import pelmelix.fg.module.cleanV2.ICleanTaskCallBack;
import pelmelix.fg.module.cleanV2.IScanTaskCallBack;
import pelmelix.fg.module.cleanV2.RubbishEntity;
import pelmelix.fg.module.cleanV2.RubbishHolder;

/**
 * State of the scheduled rubbish clean: the receiver scans the disk with scanCallback, which cleans
 * what the cleaning SDK suggests and adds the size cleaned to the list the automatic clean screen
 * shows ("autoRubbishBeanList"). The run ends by clearing needScan.
 */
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
            List<RubbishEntity> all = new ArrayList<>(holder.getmApkRubbishes());
            all.addAll(holder.getmSystemRubbishes().values());
            all.addAll(holder.getmInstallRubbishes().values());
            all.addAll(holder.getmUnInstallRubbishes().values());
            for (RubbishEntity entity : all) {
                if (entity.isSuggest()) {
                    entity.setStatus(1);
                }
            }
            long size = holder.getSuggetRubbishFileSize();
            cleanManager.cleanRubbish(holder, new ICleanTaskCallBack() {
                @Override
                public void onCleanStarted() {
                }

                @Override
                public void onCleanProcessChange(int percent, String currentPath) {
                }

                @Override
                public void onCleanFinished() {
                    SC_Log.logII("auto rubbish clean finished");
                    AutoVirusScanConfig.addResult("autoRubbishBeanList", new VirusScanItem(System.currentTimeMillis(), "0",
                            Formatter.formatFileSize(Utils.getApp(), size)));
                    needScan = false;
                }

                @Override
                public void onCleanError(int errorCode) {
                    needScan = false;
                }

                @Override
                public void onCleanCanceled() {
                    needScan = false;
                }
            });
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
