package com.tallalix.sc.clean.task.vrius.scanner;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tallalix.sc.clean.task.R;
import com.tallalix.sc.clean.task.vrius.mode.ScanResultEntityBean;

import java.util.List;

public class CT_ScannerVirusItemAdapter extends BaseQuickAdapter<ScanResultEntityBean, BaseViewHolder> {

    public CT_ScannerVirusItemAdapter(@Nullable List<ScanResultEntityBean> data) {
        super(R.layout.ct_clean_virus_list_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ScanResultEntityBean item) {
        if (item.isSelect()) {
            helper.setImageResource(R.id.ct_select, R.drawable.ct_virus_scanner_success_status);
        } else {
            helper.setImageResource(R.id.ct_select, R.drawable.ct_unselect_icon);
        }

        helper.setImageDrawable(R.id.ct_icon,item.getAppIcon());
        helper.setText(R.id.ct_app_name, item.getScanResultEntity().getAppName());
        helper.setText(R.id.ct_tv_install, item.isInstallApk(getContext()) ? R.string.ct_virus_apk : R.string.ct_virus_file);

    }
}
