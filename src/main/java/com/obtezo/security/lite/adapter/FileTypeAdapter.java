/*
 * Binds each file-type group row with the group's title and total size, a select-all circle, an
 * expand or collapse arrow, and a nested vertical list of the group's files served by a
 * FileTypeItemAdapter. Each bind builds a fresh inner adapter and attaches three listeners. The
 * listeners share the same bean, circle view, inner adapter and holder, so taps on a file, the
 * circle or the arrow all act on that one group's state. The bean's singleTotalFlag and arrowFlag
 * hold that state, and every bind redraws the views from them.
 */
package com.obtezo.security.lite.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ddu.security.R;
import com.tallalix.sc.clean.task.utils.CT_Utils;
import com.obtezo.security.lite.bean.FileTypeBean;

import java.util.ArrayList;

public final class FileTypeAdapter extends BaseQuickAdapter<FileTypeBean, BaseViewHolder> {

  public FileTypeAdapterListener listener;
  public Context context;

  public interface FileTypeAdapterListener {}

  public FileTypeAdapter(
      ArrayList<FileTypeBean> data, Context context, FileTypeAdapterListener listener) {
    super(R.layout.sc_activity_filelist_show, data);
    this.context = context;
    this.listener = listener;
  }

  @Override
  public final void convert(BaseViewHolder holder, FileTypeBean item) {
    holder.setText(R.id.item_recent_title, item.title);
    holder.setText(R.id.item_total_size, CT_Utils.transformShortType(item.size, true));
    ImageView itemArrow = holder.getView(R.id.item_arrow);
    ImageView itemTotalCircle = holder.getView(R.id.item_total_circle);
    TextView itemTotalSize = holder.getView(R.id.item_total_size);
    RecyclerView recyclerView = holder.getView(R.id.recyclerView);
    int drawable = 0;
    // The circle shows as selected only when the whole group is flagged as selected, and as
    // unselected otherwise.
    if (item.singleTotalFlag) {
      drawable = R.drawable.sc_select_bt;
    } else {
      drawable = R.drawable.sc_unselect_bt;
    }
    itemTotalCircle.setImageResource(drawable);
    // arrowFlag true means the group is shut, as FileTypeArrowClickListener leaves it.
    recyclerView.setVisibility(item.arrowFlag ? View.GONE : View.VISIBLE);
    itemArrow.setImageResource(item.arrowFlag ? R.drawable.sc_shrinkage_bt : R.drawable.sc_expand_bt);
    // A new layout manager and inner adapter are set on every bind because the holder may be
    // recycled from another group, and keeping the old adapter would show that group's files.
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    FileTypeItemAdapter fileTypeItemAdapter = new FileTypeItemAdapter(item.getList());
    recyclerView.setAdapter(fileTypeItemAdapter);
    fileTypeItemAdapter.setOnItemClickListener(
        new FileItemClickListener(this, item, itemTotalCircle, fileTypeItemAdapter, holder));
    itemTotalCircle.setOnClickListener(
        new SelectAllClickListener(this, item, itemTotalCircle, fileTypeItemAdapter, holder));

    // The arrow listener flips arrowFlag and sets the list's visibility itself, so opening or
    // closing a group needs no rebind of this row.
    itemArrow.setOnClickListener(
        new FileTypeArrowClickListener(item, recyclerView, itemArrow, fileTypeItemAdapter));
  }
}
