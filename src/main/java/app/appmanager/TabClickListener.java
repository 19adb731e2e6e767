/*
 * Handles a click on one tab of the app manager's tab strip. It logs a statistics event for the
 * first two tabs and moves the activity's ViewPager2 to the tab's position. It reaches the
 * activity through the adapter's click listener, which must be a TabClickCallback whose target is
 * an AppManagerActivity.
 */
package app.appmanager;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import callback.TabClickCallback;
import com.tallalix.sc.common.statistics.DataStatisticsManager;
import com.obtezo.security.lite.appmanager.AppManagerActivity;
import com.obtezo.security.lite.appmanager.AppTabAdapter;

public final class TabClickListener implements View.OnClickListener {
    public final AppTabAdapter owner;
    public final int position;

    public TabClickListener(AppTabAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AppTabAdapter.OnTabClickListener listener = owner.tabClickListener;

        if(listener != null) {
            // Both casts throw ClassCastException if the adapter holds any other listener or
            // target type.
            AppManagerActivity activity = (AppManagerActivity) ((TabClickCallback) listener).target;
            ViewPager2 viewPager2 = activity.binding.viewPager;

            if (viewPager2 != null) {
                // Only positions 0 and 1 log an event; other tabs switch pages without one.
                if (position == 0) {
                    DataStatisticsManager.onEventObject(activity, "app_1_c");
                } else if (position == 1) {
                    DataStatisticsManager.onEventObject(activity, "app_2_c");
                }

                viewPager2.setCurrentItem(position);
            }
        }
    }
}
