package store;

import com.tallalix.sc.common.utils.log.CommonLog;

import pelmelix.common.module.update.UpdateManager;

/** Result of the virus-base check that precedes a scheduled virus scan. */
public final class VirusBaseUpdateCallback implements UpdateManager.CheckListener {
    public final AutoVirusScanConfig config;

    public VirusBaseUpdateCallback(AutoVirusScanConfig config) {
        this.config = config;
    }

    @Override
    public void onCheckFinished(int result) {
        CommonLog.d("AutoClearVirus", "virus base check result = " + result);
    }
}
