/*
 * Orders app items by cache size, largest first, looking up each package in the model's appSizes
 * map.
 */
package app.appmanager;

import java.util.Comparator;

public final class CacheSizeComparator implements Comparator {
    public final AppListModel model;

    public CacheSizeComparator(AppListModel model) {
        this.model = model;
    }

    @Override
    public int compare(Object left, Object right) {
        final AppListModel.AppItem mLeft = (AppListModel.AppItem) left;
        final AppListModel.AppItem mRight = (AppListModel.AppItem) right;
        // The cast unboxes the value, so a package with no appSizes entry throws
        // NullPointerException; every sorted item needs a size.
        final long leftSize = (Long) model.appSizes.get(mLeft.packageName);
        final long rightSize = (Long) model.appSizes.get(mRight.packageName);
        // The arguments are swapped to get descending order: sizes 10 and 40 give a positive
        // result, so 40 sorts first.
        return Long.compare(rightSize, leftSize);
    }
}
