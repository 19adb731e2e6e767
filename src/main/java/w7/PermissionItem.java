package w7;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A row of the install permission list: a group header (type 1) or a permission with its description (type 2). */
public final class PermissionItem implements MultiItemEntity {
    public final int type;
    public final String name;
    public final String description;

    public PermissionItem(int type, String name, String description) {
        this.type = type;
        this.name = name;
        this.description = description;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
