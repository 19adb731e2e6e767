package menu;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ddu.security.R;

import g7.GuardianToolGroup;

import java.util.List;

/** The home screen's feature tools; a tap opens the tool's screen. */
public class ToolListAdapter extends BaseQuickAdapter<GuardianToolGroup.GuardianToolItem, BaseViewHolder> {
    public ToolListAdapter(Activity activity) {
        this(activity, GuardianToolGroup.tools(activity));
    }

    protected ToolListAdapter(Activity activity, List<GuardianToolGroup.GuardianToolItem> items) {
        super(R.layout.sc_fragment_phoneguardian_tool_item, items);
        setOnItemClickListener((adapter, view, position) -> activity.startActivity(getItem(position).intent));
    }

    @Override
    protected void convert(BaseViewHolder holder, GuardianToolGroup.GuardianToolItem item) {
        holder.setText(R.id.item_tv, item.title);
        holder.setImageResource(R.id.item_img, item.iconRes);
        holder.setGone(R.id.imVipFlag, true);
    }
}
