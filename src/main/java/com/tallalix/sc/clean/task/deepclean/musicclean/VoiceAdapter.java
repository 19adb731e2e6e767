/*
 * Binds each BigFile in the list shared with MusicActivity to a row that shows an icon, the file's
 * name and its formatted size, with a checkbox. The checkbox mirrors the item's checked flag.
 * Tapping the checkbox adds the item to or removes it from the activity's readyList, then updates
 * the activity's toolbar buttons and delete button the same way selectedStatus and normalStatus
 * do.
 */
package com.tallalix.sc.clean.task.deepclean.musicclean;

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

public class VoiceAdapter extends BaseRecyclerAdapter {
    /**
     * The same list object the activity passes as musicList, so removals made there are seen here
     * on the next bind.
     */
    private List<BigFile> voiceList;
    private Context mContext;
    private MusicActivity MusicActivity;
    private TextView btnTextView;
    private BigFileUtils bigFileUtils;

    public VoiceAdapter(Context context, List<BigFile> datas,MusicActivity activty,TextView textView) {
        super(context, R.layout.item_dov, datas);
        voiceList = datas;
        mContext = context;
        MusicActivity=activty;
        btnTextView=textView;
        bigFileUtils=new BigFileUtils(mContext);
    }

    /**
     * Left empty because every row is bound in the onBindViewHolder override below.
     */
    @Override
    public void convert(ViewHolder holder, Object o, int position) {

    }
    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

                    ImageView imgHead = holder.getView(R.id.im_file_icon);
                    TextView title = holder.getView(R.id.tv_title);
                    TextView details = holder.getView(R.id.tv_details);
                    TextView details_size = holder.getView(R.id.tv_details_size);
                    // The details line stays hidden; only name and size are shown.
                    details.setVisibility(View.GONE);
                    CheckBox checkBox = holder.getView(R.id.checkbox_deletefile);

                    imgHead.setImageDrawable(MusicActivity.getDrawable(R.drawable.icon_mamanager_music));
                    title.setText(voiceList.get(position).getName());
                    details_size.setText(FileSizeUtil.FormetFileSize(voiceList.get(position).getSize()));
                    // A recycled row's checkbox still carries the listener for its previous
                    // position. Replacing it before setChecked makes the setChecked below write
                    // back to this row's own item and not the old one.
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Guards against a stale position once deletions have shortened the
                            // list.
                            if (position< voiceList.size()) {
                                voiceList.get(position).setChecked(isChecked);
                            }
                        }
                    });
                    checkBox.setChecked(voiceList.get(position).isChecked());
                    checkBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read when the click happens because the captured
                            // position can be stale after the list changes; -1 means the holder is
                            // no longer bound.
                            int currentPosition = holder.getAdapterPosition();
                            if (currentPosition < 0 || currentPosition >= voiceList.size()) {
                                return;
                            }
                            List<BigFile> readList = MusicActivity.getReadyList();
                            // contains and remove match items by equals, so the selection toggles
                            // on the same BigFile.
                            if (readList.contains(voiceList.get(currentPosition))) {
                                readList.remove(voiceList.get(currentPosition));
                                voiceList.get(currentPosition).setChecked(false);

                            } else {
                                readList.add(voiceList.get(currentPosition));
                                voiceList.get(currentPosition).setChecked(true);
                            }
                            // readList is the activity's own readyList, so these calls hand back
                            // the same references.
                            MusicActivity.setReadyList(readList);
                            MusicActivity.setMusicList(voiceList);
                            if(readList.size()>0){
                                MusicActivity.setLeftBtn(R.drawable.c_tab_back_icon_new,MusicActivity.getClearClick());
                                // Same label as MusicActivity.selectedStatus: the delete text plus
                                // the formatted total size of the selection.
                                btnTextView.setText(mContext.getString(R.string.delete_select_file_desc)+"("+FileSizeUtil.FormetFileSize(bigFileUtils.getVideoListSize(readList))+")");
                                btnTextView.setEnabled(true);
                                btnTextView.setTextColor(mContext.getResources().getColor(R.color.ct_blue_color,null));
                                if (readList.size()==voiceList.size()){
                                    MusicActivity.setRightBtnBlueText(mContext.getString(R.string.cancal_all_select));
                                }else {
                                    MusicActivity.setRightBtnBlueText(mContext.getString(R.string.all_select));
                                }
                            }else {
                                // An empty selection restores the back handler and the disabled
                                // delete button. In this branch the right button always shows the
                                // select-all label.
                                MusicActivity.setLeftBtn(R.drawable.c_tab_back_icon_new,MusicActivity.getGetBackClick());
                                btnTextView.setEnabled(false);
                                btnTextView.setText(mContext.getString(R.string.delete_select_file_desc));
                                btnTextView.setTextColor(mContext.getResources().getColor(R.color.ct_blue_color_30,null));
                                MusicActivity.setRightBtnBlueText(mContext.getString(R.string.all_select));
                            }

                        }
                    });

    }

}
