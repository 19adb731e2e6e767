/*
 * Orders app items by label with a collator for Locale.CHINA, so labels follow that locale's
 * collation rules rather than raw char order.
 */
package app.appmanager;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public final class LabelComparator implements Comparator {
    // 排序采取中文的环境
    @Override
    public int compare(Object left, Object right) {
        final AppListModel.AppItem mLeft = (AppListModel.AppItem) left;
        final AppListModel.AppItem mRight = (AppListModel.AppItem) right;
        final Collator collator = Collator.getInstance(Locale.CHINA);
        return collator.compare(mLeft.label, mRight.label);
    }
}
