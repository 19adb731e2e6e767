package com.tallalix.sc.flare;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.tallalix.sc.common.statistics.DataStatisticsManager;
import com.tallalix.sc.common.view.CustomPopWindow;

import feature.FeatureEntry;
import feature.FeatureEntryAdapter;

/**
 * The meaning of first and second depends on type. Type 0 takes an AllRecordActivity and a popup,
 * type 1 a SettingActivity and a popup, and any other type an adapter and a FeatureEntry.
 */
public final class ComponentClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;

    public ComponentClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AllRecordActivity.onPopupItemClick(view, (CustomPopWindow) this.second, (AllRecordActivity) this.first);
                return;
            case 1:
                SettingActivity.onAdSettingClick((SettingActivity) this.first, (CustomPopWindow) this.second, view);
                return;
            default:
                FeatureEntryAdapter adapter = (FeatureEntryAdapter) this.first;
                FeatureEntry entry = (FeatureEntry) this.second;
                // Entries other than the two listed keep an empty channel, but the click-count
                // event is still sent for them.
                String channel = "";
                String className = entry.className;
                switch (className) {
                    case "com.tallalix.sc.clean.task.deepclean.DeepCleanActivity":
                        channel = "channel_clean_up";
                        DataStatisticsManager.onEventObject(adapter.context, "clean_c");
                        break;
                    case "com.tallalix.sc.clean.task.vrius.CT_ScannerActivity":
                        channel = "channel_virus_scanner";
                        DataStatisticsManager.onEventObject(adapter.context, "virus_c");
                        break;
                }
                DataStatisticsManager.onEventObject(adapter.context, "SecurityFeatureClickCountEvent", "SecurityFeatureClickCount", channel);
                Intent intent = new Intent();
                // An empty package makes className the intent action rather than a class.
                // Otherwise the intent names an explicit component.
                if (entry.packageName.isEmpty()) {
                    intent = new Intent(entry.className);
                } else {
                    intent.setComponent(new ComponentName(entry.packageName, entry.className));
                }
                adapter.context.startActivity(intent);
                return;
        }
    }
}
