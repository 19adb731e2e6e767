/*
 * Binds history rows for two kinds of record, chosen by the scanType string passed to the
 * constructor. "Virus" shows safe or unsafe from item.result plus the app count. "Rubbish" shows
 * the cleaned size from item.amount and a fixed cleaned label. Any other type leaves both texts
 * unset, and every row then shows item.time formatted to the minute.
 */
package com.obtezo.security.lite.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ddu.security.R;
import bean.VirusScanItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class VirusRubbishAdapter extends BaseQuickAdapter<VirusScanItem, BaseViewHolder> {
    public SimpleDateFormat dateFormat;
    public String scanType;

    public VirusRubbishAdapter(@Nullable ArrayList data, String type) {
        super(R.layout.auto_clearvirus_item, data);
        // Built once and shared by every row; the pattern gives a four-digit year, two-digit month
        // and day, and 24-hour time.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        scanType = type;
    }

    @Override
    public final void convert(BaseViewHolder helper, VirusScanItem item) {
        TextView memSize = (TextView) helper.getView(R.id.memsize);
        TextView appNumber = (TextView) helper.getView(R.id.scan_app_number);
        if ("Virus".equals(scanType)) {
            // Only the exact result "0" counts as safe; any other value shows unsafe.
            if (item.result.equals("0")) {
                memSize.setText(R.string.scan_virus_safe);
            } else {
                memSize.setText(R.string.scan_virus_unsafe);
            }
            appNumber.setText(String.format(getContext().getString(R.string.scan_app_number), item.amount));
        } else if ("Rubbish".equals(scanType)) {
            memSize.setText(String.format(getContext().getString(R.string.clear_rubbish_size), item.amount));
            appNumber.setText(R.string.timing_has_cleaned);
        }
        // SimpleDateFormat.format accepts a Date or a Number of epoch milliseconds, so item.time
        // must be one of those.
        helper.setText(R.id.clear_time, dateFormat.format(item.time));
    }
}
