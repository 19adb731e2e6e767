/*
 * Binds each photo in a shared list to a grid cell that shows a Glide-loaded thumbnail, the
 * photo's formatted size and a selection checkbox. The list it receives is the same object the
 * activity displays, so the check flags set here are visible to the activity's select-all and
 * delete logic. A checkbox click toggles the photo in the activity's ready list and writes both
 * lists back through the activity setters. It then redraws the delete button and the activity's
 * left and right toolbar buttons from the new selection count.
 */
package com.tallalix.sc.clean.task.deepclean.group;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tallalix.sc.clean.task.R;
import com.tallalix.sc.clean.task.model.DeepCleanPhoto;
import com.tallalix.sc.clean.task.utils.FileSizeUtil;
import com.tallalix.sc.clean.task.utils.PhotoRepository;
import com.tallalix.sc.clean.task.view.RoundImageView;
import com.tallalix.sc.common.utils.log.CommonLog;

import adapter.BaseRecyclerAdapter;
import holder.ViewHolder;

import java.util.List;

public class GropAdapter extends BaseRecyclerAdapter {

    /**
     * Same list object the activity shows, and the positions captured by the listeners index into
     * it.
     */
    private List<DeepCleanPhoto> videoList;
    private Context mContext;
    private GroupActivity groupActivity;
    /**
     * Delete button owned by the activity; checkbox clicks here rewrite its label, enabled state
     * and colour directly.
     */
    private TextView btnTextView;

    public GropAdapter(Context context, List<DeepCleanPhoto> list, GroupActivity groupActivity, TextView btnTextView) {
        // The item layout id goes to the base adapter. All binding happens in onBindViewHolder,
        // not in convert.
        super(context, R.layout.ct_media_image_item, list);
        videoList = list;
        mContext = context;
        this.groupActivity = groupActivity;
        this.btnTextView = btnTextView;
    }

    @Override
    public void convert(ViewHolder holder, Object object, int position) {

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The view is cast to RoundImageView, so the layout must place that view type at this id
        // or the cast throws.
        ImageView imageView = (RoundImageView) holder.getView(R.id.im_image);
        TextView textView = (TextView) holder.getView(R.id.tv_size);
        CheckBox checkbox = (CheckBox) holder.getView(R.id.checkbox_select);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Context context = mContext;
        String path = videoList.get(position).getPath();
        int iconResId = R.drawable.icon_mamanager_picture;
        // Without a context no thumbnail is requested. With one, a failed load shows the picture
        // placeholder icon.
        if (context != null) {
            Glide.with(context)
                .load(path)
                .error(iconResId)
                .into(imageView);
        } else {
            CommonLog.d("clean_ad", "Picture loading failed,context is null");
        }

        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        textView.setText(FileSizeUtil.FormetFileSize(videoList.get(position).getSize()));
        // The listener is replaced before setChecked below. On a recycled holder, the programmatic
        // check change then writes the new item's own flag back to that item, not into the item
        // the holder showed before.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The captured position can outlive a deletion that shrank the list, so it is
                // bounds-checked before use.
                if (position < videoList.size()) {
                    videoList.get(position).setCheck(isChecked);
                }
            }
        });
        checkbox.setChecked(videoList.get(position).isCheck());
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Membership in the ready list decides the toggle, using contains and remove and
                // so DeepCleanPhoto equality. The check flag is then set to agree with membership,
                // which overrides whatever the change listener stored just before.
                List<DeepCleanPhoto> list = groupActivity.getReadyList();
                if (list.contains(videoList.get(position))) {
                    list.remove(videoList.get(position));
                    videoList.get(position).setCheck(false);
                } else {
                    list.add(videoList.get(position));
                    videoList.get(position).setCheck(true);
                }
                // The ready list came from getReadyList and the adapter's list from the activity,
                // so these calls hand the same instances back.
                groupActivity.setReadyList(list);
                groupActivity.setGropList(videoList);

                // Example: selecting 3 of 10 photos enables delete with the selected total in
                // brackets and keeps the select-all text. Selecting all 10 switches the right
                // button to the cancel-all text.
                if (list.size() > 0) {
                    groupActivity.setLeftBtn(R.drawable.c_tab_back_icon_new, groupActivity.getClearClick());
                    btnTextView.setText(mContext.getString(R.string.delete_select_file_desc) + "("
                            + FileSizeUtil.FormetFileSize(PhotoRepository.getPhotoListSize(mContext, list)) + ")");
                    btnTextView.setEnabled(true);
                    btnTextView.setTextColor(mContext.getResources().getColor(R.color.ct_blue_color, null));
                    if (list.size() == videoList.size()) {
                        groupActivity.setRightBtnBlueText(mContext.getString(R.string.cancal_all_select));
                    } else {
                        groupActivity.setRightBtnBlueText(mContext.getString(R.string.all_select));
                    }
                } else {
                    // With nothing selected, the left button returns to plain back navigation and
                    // delete is disabled in the faded colour.
                    groupActivity.setLeftBtn(R.drawable.c_tab_back_icon_new, groupActivity.getGetBackClick());
                    btnTextView.setEnabled(false);
                    btnTextView.setText(mContext.getString(R.string.delete_select_file_desc));
                    btnTextView.setTextColor(mContext.getResources().getColor(R.color.ct_blue_color_30, null));
                    groupActivity.setRightBtnBlueText(mContext.getString(R.string.all_select));
                }
            }
        });
    }


}
