package callback;

import androidx.lifecycle.Observer;

import com.ddu.security.R;
import com.obtezo.security.lite.activity.WifiScannerActivity;

import g7.WifiScanItem;

/** Shows each finished network check in its row; when all three are done the button reads "Done". */
public final class ScanStateObserver implements Observer<Integer> {
    public final WifiScannerActivity activity;

    public ScanStateObserver(WifiScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer done) {
        for (int i = 0; i < done; i++) {
            WifiScanItem item = (WifiScanItem) activity.wifiItems.get(i);
            item.status = activity.viewModel.status[i];
            item.description = activity.viewModel.detail[i];
        }
        activity.adapter.notifyDataSetChanged();
        if (done == activity.wifiItems.size()) {
            activity.binding.actionButton.setText(R.string.sc_wifi_scan_done);
        }
    }
}
