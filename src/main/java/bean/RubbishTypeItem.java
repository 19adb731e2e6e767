package bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A tile of the chat clean result: a file type with its icon and size text. */
public class RubbishTypeItem implements MultiItemEntity {
    public final String title;
    public final int icon;
    public final String size;

    public RubbishTypeItem(String title, int icon, String size) {
        this.title = title;
        this.icon = icon;
        this.size = size;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
