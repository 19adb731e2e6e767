/*
 * Binds scanner rows. Each row shows the item's title and a status icon, which spins while the
 * item is still checking and stays still once the item is marked done.
 */
package com.tallalix.sc.clean.task.clean.scanner;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tallalix.sc.clean.task.R;
import com.tallalix.sc.clean.task.clean.scanner.mode.CT_ScannerItemBean;

import java.util.List;

public class CT_ScannerItemAdapter extends BaseQuickAdapter<CT_ScannerItemBean, BaseViewHolder> {
    public CT_ScannerItemAdapter(List<CT_ScannerItemBean> data) {
        super(R.layout.ct_virus_scanner_item_view, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CT_ScannerItemBean scannerItemBean) {
        ImageView view = baseViewHolder.getView(R.id.ct_virus_status);
        baseViewHolder.setText(R.id.ct_virus_title, scannerItemBean.title);

        // Holders are reused across rows, so any spin left over from an earlier binding is stopped
        // before the new state is drawn. Without this step, a finished row could keep rotating.
        view.clearAnimation();
        // Only scannerType 1 counts as done. Both 0 (the value every new item starts with) and 2
        // take the spinning branch.
        if (scannerItemBean.isScannerDoneType()) {
            baseViewHolder.setImageResource(R.id.ct_virus_status, R.drawable.ct_virus_scanner_success_status);
        } else {
            baseViewHolder.setImageResource(R.id.ct_virus_status, R.drawable.ct_vrius_scanner_checking_status);
            Animation loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.vrius_scanner_animation);
            loadAnimation.setInterpolator(new LinearInterpolator());
            view.startAnimation(loadAnimation);
        }
    }
}
