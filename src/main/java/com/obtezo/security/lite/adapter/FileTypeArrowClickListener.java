/*
 * Opens or shuts one file-type group when its arrow is tapped, keeping the bean's arrowFlag and
 * the two views in step with how FileTypeAdapter draws them on bind.
 */
package com.obtezo.security.lite.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ddu.security.R;
import com.obtezo.security.lite.bean.FileTypeBean;

public final class FileTypeArrowClickListener implements View.OnClickListener {
  public final FileTypeBean fileTypeBean;

  public final RecyclerView recyclerView;

  public final ImageView arrowView;

  public final FileTypeItemAdapter adapter;

  public FileTypeArrowClickListener(
      FileTypeBean fileTypeBean,
      RecyclerView recyclerView,
      ImageView arrowView,
      FileTypeItemAdapter adapter) {
    this.fileTypeBean = fileTypeBean;
    this.recyclerView = recyclerView;
    this.arrowView = arrowView;
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view) {
    // A shut group opens, showing its list and the expand icon. An open group hides its list and
    // shows the shrinkage icon.
    if (fileTypeBean.arrowFlag) {
      recyclerView.setVisibility(View.VISIBLE);
      arrowView.setImageResource(R.drawable.sc_expand_bt);
      fileTypeBean.setArrowFlag(false);
    } else {
      recyclerView.setVisibility(View.GONE);
      arrowView.setImageResource(R.drawable.sc_shrinkage_bt);
      fileTypeBean.setArrowFlag(true);
    }
    // Refreshes the inner file list so its rows are bound again once it is visible.
    adapter.notifyDataSetChanged();
  }
}
