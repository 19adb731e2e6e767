/*
 * Binds one file entry of a file-type group to a row: an icon chosen by suffix, the name, a
 * formatted size, a date, and a check image that reflects selected. FileItemClickListener and
 * SelectAllClickListener set the selected flag and then call notifyItemChanged or
 * notifyDataSetChanged, so this binding redraws the check mark.
 */
package com.obtezo.security.lite.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ddu.security.R;
import com.tallalix.sc.clean.task.utils.CT_Utils;
import com.obtezo.security.lite.bean.FileTypeBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class FileTypeItemAdapter extends BaseQuickAdapter<FileTypeBean.FileEntry, BaseViewHolder> {

    /**
     * Keys include the leading dot and are matched exactly, case included; the .docx suffix maps
     * to the wps icon.
     */
    public static final Map<String, Integer> FILE_ICONS = new HashMap<String, Integer>() {
        {
            put(".txt", Integer.valueOf(R.drawable.sc_txt_item));
            put(".apk", Integer.valueOf(R.drawable.sc_apk_item));
            put(".zip", Integer.valueOf(R.drawable.sc_zip_item));
            put(".rar", Integer.valueOf(R.drawable.sc_rar_item));
            put(".pdf", Integer.valueOf(R.drawable.sc_pdf_item));
            put(".html", Integer.valueOf(R.drawable.sc_html_item));
            put(".xlsx", Integer.valueOf(R.drawable.sc_xlsx_item));
            put(".docx", Integer.valueOf(R.drawable.sc_wps_item));
            put(".pptx", Integer.valueOf(R.drawable.sc_ppt_item));
            put(".vcf", Integer.valueOf(R.drawable.sc_vcf_item));
        }
    };

    public FileTypeItemAdapter(List<FileTypeBean.FileEntry> list) {
        super(R.layout.sc_activity_file_item_show, list);
    }

    public void convert(BaseViewHolder baseViewHolder, FileTypeBean.FileEntry fileEntry) {
        boolean selected = fileEntry.selected;
        String suffix = fileEntry.suffix;
        baseViewHolder.setImageResource(R.id.item_file_format, FILE_ICONS.get(suffix));
        baseViewHolder.setText(R.id.item_single_title, fileEntry.name);
        baseViewHolder.setText(R.id.item_single_size, CT_Utils.transformShortType(fileEntry.size, true));
        long date = fileEntry.lastModified;
        // A lastModified of 0 shows an empty date instead of an epoch date.
        if (date == 0) {
            baseViewHolder.setText(R.id.item_single_date, "");
        } else {
            // Formats epoch milliseconds as year/month/day with slashes, in the default time zone;
            // a new formatter is built for each bind.
            baseViewHolder.setText(R.id.item_single_date, new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(new Date(date)));
        }
        ((ImageView) baseViewHolder.getView(R.id.item_single_circle)).setImageResource(selected ? R.drawable.sc_select_bt : R.drawable.sc_unselect_bt);
    }
}
