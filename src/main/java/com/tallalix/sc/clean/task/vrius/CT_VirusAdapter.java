/*
 * Binds each VriusScannerBean in a scan list to a row of the ct_virus_scanner_item_view layout,
 * setting its title and a status icon. BaseQuickAdapter calls convert for every row it shows,
 * including recycled rows, so convert first stops any running animation and then picks the icon
 * from the bean's scannerType and isRisk.
 */
package com.tallalix.sc.clean.task.vrius;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tallalix.sc.clean.task.R;
import com.tallalix.sc.clean.task.vrius.mode.VriusScannerBean;

import java.util.List;

/**
 * VriusScannerBean adapter
 */
public class CT_VirusAdapter extends BaseQuickAdapter<VriusScannerBean, BaseViewHolder> {
    public CT_VirusAdapter(List<VriusScannerBean> data) {
        super(R.layout.ct_virus_scanner_item_view, data);
    }

    /**
     * Narrows a view found by id to TextView, failing with IllegalArgumentException rather than a
     * ClassCastException if the layout's title view is some other widget.
     */
    private TextView convertViewToTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        } else {
            throw new IllegalArgumentException("The provided view is not a TextView");
        }
    }

    @Override
    public void convert(BaseViewHolder helper, VriusScannerBean data) {
        ImageView statusIcon = helper.getView(R.id.ct_virus_status);
        helper.setText(R.id.ct_virus_title, data.title);
        // Rows are recycled, so without this call an animation started for an earlier bean would
        // keep running on this icon.
        statusIcon.clearAnimation();
        // The done type shows a final result with no animation: the error icon for a risky item,
        // the success icon otherwise.
        if (data.isScannerDoneType()) {
            if (data.isRisk) {
                helper.setImageResource(R.id.ct_virus_status, R.drawable.ct_vrius_scanner_error_status);
            } else {
                helper.setImageResource(R.id.ct_virus_status, R.drawable.ct_virus_scanner_success_status);
            }
            TextView textView = convertViewToTextView(helper.getView(R.id.ct_virus_title));
            textView.setTextColor(getContext().getColor(R.color.black_white));
        } else if (data.isScannerClearType()) {
            if (data.isRisk) {
                helper.setImageResource(R.id.ct_virus_status, R.drawable.ct_vrius_scanner_clean_status);
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.vrius_scanner_animation);
                LinearInterpolator lin = new LinearInterpolator();
                animation.setInterpolator(lin);
                statusIcon.startAnimation(animation);
            }
            TextView textView = convertViewToTextView(helper.getView(R.id.ct_virus_title));
            textView.setTextColor(getContext().getColor(R.color.black_white));
        } else {
            helper.setImageResource(R.id.ct_virus_status, R.drawable.c_processing_blue);
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.vrius_scanner_animation);
            LinearInterpolator lin = new LinearInterpolator();
            animation.setInterpolator(lin);
            statusIcon.startAnimation(animation);
            TextView textView = convertViewToTextView(helper.getView(R.id.ct_virus_title));
            textView.setTextColor(getContext().getColor(R.color.black_white));
        }
    }
}
