package menu;

import android.app.Activity;

import com.tallalix.sc.common.statistics.DataStatisticsManager;

/** Reports the start of a tab page to the statistics, named after its host screen. */
public final class FragmentTracker {
    public static void track(Activity activity) {
        if (activity != null) {
            DataStatisticsManager.getsDataStatistics().onPageStart(activity.getClass().getSimpleName());
        }
    }
}
