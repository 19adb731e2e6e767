/*
 * Orders app items by the model's usage time for each package, most-used first. The swapped
 * Long.compare arguments give descending order: 500 against 20 yields a negative result, so 500
 * leads.
 */
package app.appmanager;

import java.util.Comparator;

public final class UsageTimeComparator implements Comparator {
    public final AppListModel model;

    public UsageTimeComparator(AppListModel model) {
        this.model = model;
    }

    @Override
    public int compare(Object left, Object right) {
        final AppListModel.AppItem mLeft = (AppListModel.AppItem) left;
        final AppListModel.AppItem mRight = (AppListModel.AppItem) right;
        final long leftTime = model.getUsageTime(mLeft.packageName);
        final long rightTime = model.getUsageTime(mRight.packageName);
        return Long.compare(rightTime, leftTime);
    }
}
