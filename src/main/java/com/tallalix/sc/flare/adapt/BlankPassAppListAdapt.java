/*
 * Lists apps with one switch each and mirrors every switch change into the policy table through
 * the content resolver, keyed by package and the adapter's op code. Switching on adds a row with
 * mode 5 unless one already exists for that package and op. Switching off deletes the matching
 * rows. For op 51 on Android 11 and later, a second row with op 65 is added or removed alongside
 * it.
 */
package com.tallalix.sc.flare.adapt;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Build;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tallalix.sc.common.utils.CommonApplication;
import com.tallalix.sc.common.view.SuperTextView;
import com.tallalix.sc.flare.R;
import com.tallalix.sc.flare.bean.BlankPassAppBean;
import com.tallalix.sc.flare.db.SqlHelper;

import java.util.List;

public class BlankPassAppListAdapt extends BaseQuickAdapter<BlankPassAppBean, BaseViewHolder> {
    public ContentResolver contentResolver = CommonApplication.getContext().getContentResolver();
    public int opCode;

    public BlankPassAppListAdapt(@Nullable List<BlankPassAppBean> data, int opCode) {
        super(R.layout.lf_blank_pass_app_item, data);
        this.opCode = opCode;
    }

    @Override
    public void convert(BaseViewHolder helper, BlankPassAppBean appBean) {
        SuperTextView item = helper.getView(R.id.app_item);
        // The listener is detached before the checked state is set. Otherwise a recycled view
        // would fire the previous row's listener and write the table for the wrong app.
        item.setSwitchCheckedChangeListener(null);
        item.setLeftIcon(appBean.icon);
        item.setLeftString(appBean.name);
        item.setSwitchIsChecked(appBean.open);
        item.setSwitchCheckedChangeListener(new SuperTextView.OnSwitchCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                appBean.open = isChecked;
                if (isChecked) {
                    //加入
                    Cursor cursor = contentResolver.query(SqlHelper.FLARE_POLICY_URI, null, "pkgName=? AND op = " + opCode, new String[]{appBean.pkgName}, null);
                    // With a null cursor the table is left unchanged, although the bean already
                    // holds the new state.
                    if (null == cursor) return;
                    // Inserting only when no row matches avoids duplicate rows. The companion op
                    // 65 row is likewise inserted only in this branch.
                    if (!cursor.moveToFirst()) {
                        ContentValues values = new ContentValues();
                        values.put("pkgName", appBean.pkgName);
                        values.put("op", opCode);
                        values.put("mode", 5);
                        contentResolver.insert(SqlHelper.FLARE_POLICY_URI, values);
                        if (opCode == 51 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            ContentValues values1 = new ContentValues();
                            values1.put("pkgName", appBean.pkgName);
                            values1.put("op", 65);
                            values1.put("mode", 5);
                            contentResolver.insert(SqlHelper.FLARE_POLICY_URI, values1);
                        }
                    }
                    cursor.close();
                } else {
                    //删除
                    contentResolver.delete(SqlHelper.FLARE_POLICY_URI, "pkgName = ? AND op =" + opCode, new String[]{appBean.pkgName});
                    if (opCode == 51 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        contentResolver.delete(SqlHelper.FLARE_POLICY_URI, "pkgName = ? AND op =65", new String[]{appBean.pkgName});
                    }
                }
            }
        });

    }
}
