package store;

import android.content.Context;

import com.tallalix.sc.common.utils.CommonSharedP;

/**
 * The phone's security score when no scan result is stored: 100 right after a one-click
 * optimization ("optimize_click_time"), 5 points less for each day since, never below 60.
 */
public final class SecurityScoreUtils {
    private static final long DAY = 24 * 60 * 60 * 1000L;

    public static int getScore(Context context) {
        long last = CommonSharedP.get(context, "optimize_click_time", 0L);
        long days = last == 0L ? 8 : Math.min(8, Math.abs(System.currentTimeMillis() - last) / DAY);
        return (int) (100 - days * 5);
    }
}
