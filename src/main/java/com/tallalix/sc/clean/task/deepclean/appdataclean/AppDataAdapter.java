/*
 * Binds each AppCheckBean to a row that shows the app icon, the app name and the formatted size,
 * with the detail line hidden. The list is the activity's own appDataList instance, so removals
 * made there appear after notifyDataSetChanged. A checkbox tap toggles the bean in the activity's
 * readyList and updates the left, right and delete buttons directly, in the same way as
 * selectedStatus and normalStatus.
 */
package com.tallalix.sc.clean.task.deepclean.appdataclean;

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

public class AppDataAdapter extends BaseRecyclerAdapter {
    private List<AppCheckBean> dataList;
    private Context mContext;
    private AppDataActivity activity;
    private BigFileUtils bigFileUtils;
    /**
     * The activity's delete button; each checkbox click updates its label, color and enabled
     * state.
     */
    private TextView btnTextView;

    public AppDataAdapter(Context context, List<AppCheckBean> appDataList, AppDataActivity activity, TextView textView) {
        super(context, R.layout.item_dov, appDataList);
        this.dataList = appDataList;
        mContext = context;
        this.activity = activity;
        btnTextView = textView;
        bigFileUtils = new BigFileUtils(context);
    }

    /**
     * Left empty because all binding is done in the onBindViewHolder override below.
     */
    @Override
    public void convert(ViewHolder holder, Object o, int position) {

    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ImageView icon = (ImageView) holder.getView(R.id.im_file_icon);
        TextView title = (TextView) holder.getView(R.id.tv_title);
        TextView details = (TextView) holder.getView(R.id.tv_details);
        TextView detailsSize = (TextView) holder.getView(R.id.tv_details_size);
        CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox_deletefile);
        icon.setImageDrawable(dataList.get(position).getAppInfo().getIcon());
        title.setText(dataList.get(position).getAppInfo().getName());
        detailsSize.setText(FileSizeUtil.FormetFileSize(dataList.get(position).getSize()));
        details.setVisibility(View.GONE);
        // The listener is replaced before setChecked. Otherwise setChecked on a recycled view
        // would fire the previous row's listener and write this row's state into another bean at
        // the old position.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                // Guards the captured position, which can point past the end after entries were
                // removed.
                if (position < dataList.size()) {
                    dataList.get(position).setChecked(isCheck);
                }
            }
        });
        checkBox.setChecked(dataList.get(position).isChecked());
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-reads the position at click time because the bound position can be stale.
                // getAdapterPosition returns -1 when the holder is not bound.
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition < 0 || currentPosition >= dataList.size()) {
                    return;
                }
                AppCheckBean bean = dataList.get(currentPosition);
                List<AppCheckBean> readyList = activity.getReadyList();
                // The toggle depends on the list's contains and remove, not on the checkbox's
                // state.
                if (readyList.contains(bean)) {
                    readyList.remove(bean);
                    bean.setChecked(false);
                } else {
                    readyList.add(bean);
                    bean.setChecked(true);
                }
                activity.setReadyList(readyList);
                activity.setAppDataList(dataList);
                // Same result as selectedStatus: the left button clears, and delete shows the
                // selected size.
                if (readyList.size() > 0) {
                    activity.setLeftBtn(R.drawable.c_tab_back_icon_new, activity.getClearClick());
                    btnTextView.setText(mContext.getString(R.string.delete_select_file_desc) + "(" + FileSizeUtil.FormetFileSize(BigFileUtils.getAppDataListSize(readyList)) + ")");
                    btnTextView.setEnabled(true);
                    btnTextView.setTextColor(mContext.getResources().getColor(R.color.ct_blue_color, null));
                    // Every entry selected, for example 3 of 3, switches the right label to
                    // cancel-all.
                    if (readyList.size() == dataList.size()) {
                        activity.setRightBtnBlueText(mContext.getString(R.string.cancal_all_select));
                    } else {
                        activity.setRightBtnBlueText(mContext.getString(R.string.all_select));
                    }
                } else {
                    // Same result as normalStatus with nothing selected: the left button goes back
                    // and delete is disabled.
                    activity.setLeftBtn(R.drawable.c_tab_back_icon_new, activity.getGetBackClick());
                    btnTextView.setEnabled(false);
                    btnTextView.setText(mContext.getString(R.string.delete_select_file_desc));
                    btnTextView.setTextColor(mContext.getResources().getColor(R.color.ct_blue_color_30,null));
                    activity.setRightBtnBlueText(mContext.getString(R.string.all_select));
                }

            }
        });
    }

}
