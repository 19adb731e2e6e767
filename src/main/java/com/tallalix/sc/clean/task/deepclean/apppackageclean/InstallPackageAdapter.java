/*
 * Binds each AppPackageBean to a row and keeps three things in step when its checkbox changes: the
 * bean's checked flag, its entry status and the activity's selection list. It shares dataList with
 * the activity and edits the activity's toolbar and delete button directly, repeating the
 * activity's selected and normal states. convert is left empty because onBindViewHolder is
 * overridden in full.
 */
package com.tallalix.sc.clean.task.deepclean.apppackageclean;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tallalix.sc.clean.task.R;
import com.tallalix.sc.clean.task.utils.BigFileUtils;
import com.tallalix.sc.clean.task.utils.FileSizeUtil;

import adapter.BaseRecyclerAdapter;
import holder.ViewHolder;

import java.util.List;

import pelmelix.fg.module.cleanV2.RubbishEntity;

public class InstallPackageAdapter extends BaseRecyclerAdapter {
    private List<AppPackageBean> dataList;
    private Context mContext;
    private TextView btnTextView;
    private AppPackageActivity activity;
    private BigFileUtils bigFileUtils;
    
    /**
     * data is the activity's installAppList itself and btnTextView is its delete button, so
     * changes here are seen by both.
     */
    public InstallPackageAdapter(Context context, List<AppPackageBean> data, AppPackageActivity activity, TextView btnTextView) {
        super(context, R.layout.item_dov, data);
        this.dataList = data;
        this.mContext = context;
        this.activity = activity;
        this.btnTextView = btnTextView;

        bigFileUtils = new BigFileUtils(context);
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {}

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ImageView fileImage = holder.getView(R.id.im_file_icon);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvDetails = holder.getView(R.id.tv_details);
        TextView tvSize = holder.getView(R.id.tv_details_size);
        CheckBox deletefile = holder.getView(R.id.checkbox_deletefile);

        RubbishEntity entry = dataList.get(position).getEntry();
        // The early return leaves the holder's views and listeners as a previous binding left
        // them.
        if (entry == null)
            return;
        
        fileImage.setImageDrawable(mContext.getDrawable(R.drawable.icon_install_package));
        tvTitle.setText(entry.getAppName());

        tvSize.setText(FileSizeUtil.FormetFileSize(entry.getSize()));

        tvDetails.setVisibility(View.GONE);

        // The listener is attached before setChecked, so the resulting change reaches this row's
        // listener (only when the state actually changes), syncing status to isChecked. A listener
        // left from an earlier binding of the recycled holder would write to another row's index.
        deletefile.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The captured position can exceed the list size after rows are removed.
                if (position < dataList.size()) {
                    dataList.get(position).setChecked(b);
                    dataList.get(position).getEntry().setStatus(b ? 1 : 0);
                }
            }
        });

        deletefile.setChecked(dataList.get(position).isChecked());
        deletefile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because the captured one goes stale after
                // removals; NO_POSITION (-1) is rejected.
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition < 0 || currentPosition >= dataList.size()) {
                    return;
                }
                List<AppPackageBean> readyList = activity.getReadyList();
                // The checkbox has already toggled itself and fired the change listener before
                // onClick, so this only updates readyList membership and the checked flag.
                if (readyList.contains(dataList.get(currentPosition))) {
                    readyList.remove(dataList.get(currentPosition));
                    dataList.get(currentPosition).setChecked(false);
                } else {
                    readyList.add(dataList.get(currentPosition));
                    dataList.get(currentPosition).setChecked(true);
                }
                // These pass back the same list objects the activity already holds.
                activity.setReadyList(readyList);
                activity.setInstallAppList(dataList);
                // Same toolbar rules as the activity: e.g. 2 of 2 selected shows cancel-all, 1 of
                // 2 shows select-all, and none selected restores the plain back arrow.
                if (readyList.size() > 0) {
                    activity.setLeftBtn(R.drawable.c_tab_back_icon_new, activity.getClearClick());
                    btnTextView.setText(mContext.getString(R.string.delete_select_file_desc) + "(" + FileSizeUtil.FormetFileSize(BigFileUtils.getAppPackageListSize(readyList)) + ")");
                    btnTextView.setEnabled(true);
                    btnTextView.setTextColor(mContext.getResources().getColor(R.color.ct_blue_color, null));
                    if (readyList.size() == dataList.size()) {
                        activity.setRightBtnBlueText(mContext.getString(R.string.cancal_all_select));
                    } else {
                        activity.setRightBtnBlueText(mContext.getString(R.string.all_select));
                    }
                } else {
                    activity.setLeftBtn(R.drawable.c_tab_back_icon_new, activity.getGetBackClick());
                    btnTextView.setEnabled(false);
                    btnTextView.setText(mContext.getString(R.string.delete_select_file_desc));
                    btnTextView.setTextColor(mContext.getResources().getColor(R.color.ct_blue_color_30, null));
                    activity.setRightBtnBlueText(mContext.getString(R.string.all_select));
                }
            }
        });
    }
}
