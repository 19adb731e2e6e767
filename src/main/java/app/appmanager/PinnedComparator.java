/*
 * Orders app items so that pinned packages, as reported by the model's isPinned, come before
 * unpinned ones. Items with the same pinned state compare equal.
 */
package app.appmanager;

import java.util.Comparator;

public final class PinnedComparator implements Comparator {
    public final AppListModel model;

    public PinnedComparator(AppListModel model) {
        this.model = model;
    }

    @Override
    public int compare(Object left, Object right) {
        final AppListModel.AppItem mLeft = (AppListModel.AppItem) left;
        final AppListModel.AppItem mRight = (AppListModel.AppItem) right;
        final boolean leftIsPinned = model.isPinned(mLeft.packageName);
        final boolean rightIsPinned = model.isPinned(mRight.packageName);
        // The arguments are swapped: left pinned and right not gives Boolean.compare(false, true),
        // which is negative, so left comes first.
        return Boolean.compare(rightIsPinned, leftIsPinned);
    }
}
