/*
 * Shows permission groups as icon-and-title rows. Tapping a row asks the system to open its screen
 * of apps for that permission group, using the group name from the row's tagged bean.
 */
package com.tallalix.sc.flare.adapt;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tallalix.sc.flare.R;
import com.tallalix.sc.flare.base.BaseBindingAdapter;
import com.tallalix.sc.flare.bean.FlarePermissionBean;
import com.tallalix.sc.flare.databinding.LfFlarePermissionItemBinding;

public class FlarePermissionAdapt extends BaseBindingAdapter<FlarePermissionBean, LfFlarePermissionItemBinding> {

    private Context mContext;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FlarePermissionBean bean = (FlarePermissionBean) v.getTag();
            start(bean.groupName);
        }

        // The same group string is sent both as the group-name extra and as the permission-name
        // extra. The new-task flag allows the launch from a context that is not an activity.
        private void start(String group) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MANAGE_PERMISSION_APPS);
            intent.putExtra(Intent.EXTRA_PERMISSION_GROUP_NAME, group);
            intent.putExtra(Intent.EXTRA_PERMISSION_NAME, group);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    };

    public FlarePermissionAdapt(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.lf_flare_permission_item;
    }

    @Override
    public void onBindItem(LfFlarePermissionItemBinding itemBinding, FlarePermissionBean item, RecyclerView.ViewHolder holder) {
        itemBinding.icon.setImageResource(item.iconId);
        itemBinding.title.setText(item.titleId);
        // Tagging the root with its bean lets the single shared listener tell which row was
        // tapped.
        itemBinding.getRoot().setTag(item);
        itemBinding.getRoot().setOnClickListener(clickListener);
    }
}
