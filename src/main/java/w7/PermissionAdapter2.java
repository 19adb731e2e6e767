package w7;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ddu.security.R;

import java.util.List;

/** The install permission list: group headers and the permissions under them. */
public final class PermissionAdapter2 extends BaseMultiItemQuickAdapter<PermissionItem, BaseViewHolder> {
    public PermissionAdapter2(List<PermissionItem> data) {
        super(data);
        addItemType(1, R.layout.pi_permission_title_item);
        addItemType(2, R.layout.pi_permission_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, PermissionItem item) {
        holder.setText(R.id.permission_name, item.name);
        if (item.type == 2) {
            holder.setText(R.id.permission_desc, item.description);
        }
    }
}
