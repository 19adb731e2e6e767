/*
 * Binds each video entry to a row showing an icon, name, path, formatted size and a checkbox, and
 * turns checkbox taps into selection changes. A tap adds or removes the entry in the activity's
 * ready list, sets the entry's checked flag to match, and then updates the activity's toolbar
 * buttons and the delete button's text, enabled state and colour. The list passed in is held by
 * reference, so the adapter and the activity edit the same entries.
 */
package com.tallalix.sc.clean.task.deepclean.videoclean;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallalix.sc.clean.task.R;
import com.tallalix.sc.clean.task.model.BigFile;
import com.tallalix.sc.clean.task.utils.BigFileUtils;
import com.tallalix.sc.clean.task.utils.FileSizeUtil;

import adapter.BaseRecyclerAdapter;
import holder.ViewHolder;

import java.util.List;

public class VideoAdapter extends BaseRecyclerAdapter {
    private List<BigFile> videoList;
    private Context mContext;
    private VideoCleanActivity videoCleanActivity;
    private TextView btnTextView;
    private BigFileUtils bigFileUtils;

    public VideoAdapter(Context mContext, List<BigFile> mListData, VideoCleanActivity videoCleanActivity, TextView btDelete) {
        super(mContext, R.layout.item_dov, mListData);
        this.videoList = mListData;
        this.mContext = mContext;
        this.videoCleanActivity = videoCleanActivity;
        this.btnTextView = btDelete;
        bigFileUtils = new BigFileUtils(mContext);
    }

    /**
     * Left empty; rows are filled in onBindViewHolder instead.
     */
    @Override
    public void convert(ViewHolder holder, Object item, int position) {
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.im_file_icon);
        TextView title = (TextView) holder.getView(R.id.tv_title);
        TextView details = (TextView) holder.getView(R.id.tv_details);
        TextView detailsSize = (TextView) holder.getView(R.id.tv_details_size);
        CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox_deletefile);

        imageView.setImageDrawable(videoCleanActivity.getDrawable(R.drawable.icon_mamanager_video));
        title.setText(videoList.get(position).getName());
        details.setText(videoList.get(position).getFilePath());
        detailsSize.setText(FileSizeUtil.FormetFileSize(videoList.get(position).getSize()));
        // The new listener is attached before setChecked below, so the callback that setChecked
        // may fire writes to this row's entry and not to the entry of a recycled row's earlier
        // binding.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The position was captured at bind time and may be stale after entries were
                // removed, so it is bounds-checked before use.
                if (position < videoList.size()) {
                    videoList.get(position).setChecked(isChecked);
                }
            }
        });
        checkBox.setChecked(videoList.get(position).isChecked());
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the holder's current position rather than the captured one and returns on
                // -1 (no position) or any index past the list end.
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition < 0 || currentPosition >= videoList.size()) {
                    return;
                }
                List<BigFile> readyList = videoCleanActivity.getReadyList();
                // Membership, not the checkbox's own state, decides the toggle, and the checked
                // flag is then forced to match it; contains and remove rely on BigFile equality.
                if (readyList.contains(videoList.get(currentPosition))) {
                    readyList.remove(videoList.get(currentPosition));
                    videoList.get(currentPosition).setChecked(false);
                } else {
                    readyList.add(videoList.get(currentPosition));
                    videoList.get(currentPosition).setChecked(true);
                }
                // Both lists are the activity's own objects, mutated in place, so these calls hand
                // back the same references.
                videoCleanActivity.setReadyList(readyList);
                videoCleanActivity.setVideoList(videoList);
                // With at least one selection, the left button clears the selection and the delete
                // button is enabled and labelled with the selection's total size.
                if (readyList.size() > 0) {
                    videoCleanActivity.setLeftBtn(R.drawable.c_tab_back_icon_new, videoCleanActivity.getClearClick());
                    btnTextView.setText(mContext.getString(R.string.delete_select_file_desc) + "(" + FileSizeUtil.FormetFileSize(bigFileUtils.getVideoListSize(readyList)) + ")");
                    btnTextView.setEnabled(true);
                    btnTextView.setTextColor(mContext.getResources().getColor(R.color.ct_blue_color, null));
                    // Only counts are compared: with 4 listed and 4 selected the right button
                    // offers to cancel all; with 3 of 4 it offers select all.
                    if (readyList.size() == videoList.size()) {
                        videoCleanActivity.setRightBtnBlueText(mContext.getString(R.string.cancal_all_select));
                    } else {
                        videoCleanActivity.setRightBtnBlueText(mContext.getString(R.string.all_select));
                    }

                } else {
                    // With nothing selected, the left button goes back, and the delete button is
                    // disabled and dimmed.
                    videoCleanActivity.setLeftBtn(R.drawable.c_tab_back_icon_new, videoCleanActivity.getGetBackClick());
                    btnTextView.setEnabled(false);
                    btnTextView.setText(mContext.getString(R.string.delete_select_file_desc));
                    btnTextView.setTextColor(mContext.getResources().getColor(R.color.ct_blue_color_30, null));
                    videoCleanActivity.setRightBtnBlueText(mContext.getString(R.string.all_select));

                }
            }
        });
    }
}
