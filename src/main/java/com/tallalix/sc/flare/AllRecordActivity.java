/*
 * Lists stored flare records, loading them from SqlHelper off the UI thread and handing them to an
 * AllRecordAdapt on the UI thread. The first load in onCreate uses the stored maximum record day,
 * or 7 when none is stored. A type popup later reloads the list filtered by record type through
 * setAdapt. A menu popup offers clearing every record or choosing a 7, 30 or 90 day interval.
 * mDays, mCheckedId and records are shared between these paths, and going back may reopen
 * FlareActivity.
 */
package com.tallalix.sc.flare;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ThreadUtils;
import com.tallalix.healthcontrol.external.HCManager;
import com.tallalix.sc.common.buried.C_GlobalActivity;
import com.tallalix.sc.common.utils.CommonThreadPool;
import com.tallalix.sc.common.view.CustomPopWindow;
import com.tallalix.sc.flare.adapt.AllRecordAdapt;
import com.tallalix.sc.flare.bean.FlareRecordBean;
import com.tallalix.sc.flare.databinding.LfActivityAllRecordBinding;
import com.tallalix.sc.flare.db.SqlHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class AllRecordActivity extends C_GlobalActivity {
    /**
     * Record type codes passed to SqlHelper.getAllBySelectType; setAdapt maps the type popup's
     * radio ids to these, and an unknown id falls back to TYPE_ALL.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_AUTO_START = 1;
    public static final int TYPE_LINK_START = 2;
    public static final int TYPE_PROTECT_ACTION = 4;
    public static final int TYPE_PROTECT_PERMISSION = 3;
    public AllRecordAdapt adapt;
    public LfActivityAllRecordBinding binding;
    private boolean isShowAds;
    /**
     * View id of the last checked type radio button, not a TYPE_ code; it stays 0 until the first
     * choice, which both the popup and setAdapt treat as all records.
     */
    private int mCheckedId;

    /**
     * Overwritten from SqlHelper.getMaxRecordDay on every load, so this 7 lasts only until the
     * first query.
     */
    private int mDays = 7;
    /**
     * Set by the initial query only; filtered reloads in setAdapt go straight to the adapter, so
     * this list alone decides whether the clear entry is enabled.
     */
    private List<FlareRecordBean> records;
    /**
     * False when no maximum record day is stored, which hides the interval entry in the menu
     * popup.
     */
    private boolean enableSetMaxDay = true;

    /**
     * On confirm every stored record is deleted, the local list and adapter are emptied and the
     * empty view is shown; records must be non-null here, which the menu ensures by enabling this
     * entry only for a non-empty list.
     */
    private void clearRecord() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view = getLayoutInflater().inflate(R.layout.lf_clear_all_record_dialog, null);
        view.findViewById(R.id.confirm).setOnClickListener(v -> {
            SqlHelper.delAllRecords();
            AllRecordActivity.this.records.clear();
            AllRecordActivity.this.adapt.setList(null);
            AllRecordActivity.this.adapt.notifyDataSetChanged();
            AllRecordActivity.this.binding.emptyList.setVisibility(View.VISIBLE);
            bottomSheetDialog.dismiss();
        });
        view.findViewById(R.id.cancel).setOnClickListener(v -> AllRecordActivity.dismissClearDialog(bottomSheetDialog, v));
        bottomSheetDialog.setContentView(view);

        bottomSheetDialog.show();
    }

    private void loadNativeAds() {
    }

    /**
     * The empty view is only switched on here, never off; the list goes to the adapter either way.
     */
    private void applyRecords() {
        if (records.isEmpty()) {
            binding.emptyList.setVisibility(View.VISIBLE);
        }

        adapt.setList(records);
        adapt.notifyDataSetChanged();
    }

    /**
     * Runs on CommonThreadPool; for example a stored maximum of 30 gives mDays 30 and a visible
     * interval entry, while 0 gives mDays 7 and hides it.
     */
    private void queryRecords() {
        int maxRecordDay = SqlHelper.getMaxRecordDay();
        // 0 means the provider serves no maximum record day; fall back to 7 days
        enableSetMaxDay = maxRecordDay != 0;
        mDays = enableSetMaxDay ? maxRecordDay : 7;
        records = SqlHelper.getAllBySelectType(TYPE_ALL, mDays);
        // The adapter and views must be touched on the UI thread, so applying the result is posted
        // there.
        runOnUiThread(this::applyRecords);
    }

    /**
     * type is the checked radio button's view id; its label becomes the hint, the list is reloaded
     * for it, and the id is kept so the next popup opens with it checked.
     */
    void selectTypeChecked(View view, CustomPopWindow localDialog, RadioGroup radioGroup, int type) {
        RadioButton radioButton = view.findViewById(type);
        String text = radioButton.getText().toString();
        binding.selectTypeHint.setText(text);
        setAdapt(type);
        mCheckedId = type;
        localDialog.dissmiss();
    }

    private void goBack(View view) {
        onBackPressed();
    }

    private void openPopup(View view) {
        onPopupButtonClick(view);
    }

    private void openSelectType(View view) {
        onPopupButtonSelectTypeClick(view);
    }

    private void openSelectTypeHint(View view) {
        onPopupButtonSelectTypeClick(view);
    }

    /**
     * The current mDays is preselected; any value other than 7, 30 or 90 leaves nothing checked.
     */
    private void setInterval() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view = getLayoutInflater().inflate(R.layout.lf_layout_statistic_interval_dialog, null);

        RadioGroup radioGroup = view.findViewById(R.id.radio_group);
        TextView textView = view.findViewById(R.id.confirm);
        TextView textView2 = view.findViewById(R.id.cancel);

        if(mDays==90){
            radioGroup.check(R.id.time_3_month);
        }else if(mDays==30){
            radioGroup.check(R.id.time_30_day);
        }else if(mDays==7){
            radioGroup.check(R.id.time_7_day);
        }

        textView.setOnClickListener(v -> {
            // The choice is stored on an IO thread, then the list is reloaded with the current
            // type filter; setAdapt rereads the stored maximum, so it sees the new value. With
            // nothing checked, the old mDays is stored again.
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
                @Override
                public Object doInBackground() throws Throwable {
                    int id = radioGroup.getCheckedRadioButtonId();
                    if (id == R.id.time_7_day) {
                        mDays = 7;
                    } else if (id == R.id.time_30_day) {
                        mDays = 30;
                    } else if (id == R.id.time_3_month) {
                        mDays = 90;
                    }

                    SqlHelper.setMaxRecordDay(mDays);
                    AllRecordActivity.this.setAdapt(mCheckedId);
                    return null;
                }

                @Override
                public void onSuccess(Object o) {

                }
            });
            // Closes at once without waiting for the background save.
            bottomSheetDialog.dismiss();
        });

        textView2.setOnClickListener(view2 -> dismissIntervalDialog(bottomSheetDialog, view2));
        bottomSheetDialog.setContentView(view);

        bottomSheetDialog.show();
    }

    private void onPopupButtonClick(View view) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.lf_pop_all_record, null);

        CustomPopWindow.PopupWindowBuilder localDialog = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(inflate);

        CustomPopWindow callbackStruct = localDialog.create();
        CustomPopWindow remove = callbackStruct.showAsDropDown(view, 0, 13);

        TextView clearAll = (TextView) inflate.findViewById(R.id.lf_clear_all);
        clearAll.setOnClickListener(v -> {
            clearRecord();
            remove.dissmiss();
        });

        // Clearing is offered only when the initial list had records.
        if (records != null && records.size() > 0) {
            clearAll.setClickable(true);
            clearAll.setEnabled(true);
        } else {
            clearAll.setClickable(false);
            clearAll.setEnabled(false);
        }

        TextView statisticInterval = (TextView) inflate.findViewById(R.id.lf_statistic_interval);
        // The interval entry shows only where the provider serves a maximum day (enableSetMaxDay).
        int i = enableSetMaxDay ? View.VISIBLE : View.GONE;
        statisticInterval.setVisibility(i);
        statisticInterval.setOnClickListener(view1 -> {
            setInterval();
            remove.dissmiss();
        });
    }

    private void onPopupButtonSelectTypeClick(View view) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.lf_pop_all_record_select_type, null);
        CustomPopWindow removeAutoStart = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(inflate)
                .create()
                .showAsDropDown(view, 0, 13);

        RadioGroup radioGroup = (RadioGroup) inflate.findViewById(R.id.radio_group);
        // 0 is not a view id, so the default maps to the select_all button.
        if (mCheckedId == 0) {
            radioGroup.check(R.id.select_all);
        } else {
            radioGroup.check(mCheckedId);
        }

        // Attached after the initial check so that restoring the saved id does not trigger a
        // reload.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> selectTypeChecked(inflate, removeAutoStart, group, checkedId));
    }

    /**
     * mode is a radio view id, not a TYPE_ code. The query runs on an IO thread and onSuccess
     * updates views on the UI thread; a null or empty result shows the empty view and hides the
     * list, leaving the adapter's previous list in place.
     */
    private void setAdapt(int mode) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<FlareRecordBean>>() {
            @Override
            public List<FlareRecordBean> doInBackground() throws Throwable {
                int finalType = TYPE_ALL;
                if (mode == R.id.select_all) {
                    finalType = TYPE_ALL;
                } else if (mode == R.id.select_auto_start) {
                    finalType = TYPE_AUTO_START;
                } else if (mode == R.id.select_protect_permission) {
                    finalType = TYPE_PROTECT_PERMISSION;
                } else if (mode == R.id.select_protect_action) {
                    finalType = TYPE_PROTECT_ACTION;
                }

                // As in queryRecords, 0 (no maximum stored) means the 7-day default.
                int maxRecordDay = SqlHelper.getMaxRecordDay();
                mDays = maxRecordDay != 0 ? maxRecordDay : 7;
                return SqlHelper.getAllBySelectType(finalType, mDays);
            }

            @Override
            public void onSuccess(List<FlareRecordBean> list) {
                if (list == null || list.isEmpty()) {
                    binding.emptyList.setVisibility(View.VISIBLE);
                    binding.allRecord.setVisibility(View.INVISIBLE);
                } else {
                    binding.allRecord.setVisibility(View.VISIBLE);
                    binding.emptyList.setVisibility(View.GONE);
                    adapt.setList(list);
                    adapt.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the normal back handling, FlareActivity is started by class name unless the teen
        // mode checks report support or an enabled state.
        if (!HCManager.getInstance().isTeenPhoneSupport() && !HCManager.getInstance().isTeenEnable(this)) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(getPackageName(), "com.tallalix.sc.flare.FlareActivity"));
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        binding = (LfActivityAllRecordBinding) DataBindingUtil.setContentView(this, R.layout.lf_activity_all_record);

        loadNativeAds();

        getIntent();

        binding.back.setOnClickListener(v -> goBack(v));
        binding.more.setOnClickListener(v ->openPopup(v));
        binding.selectType.setOnClickListener(v -> openSelectType(v));
        binding.selectTypeHint.setOnClickListener(v -> openSelectTypeHint(v));

        // The adapter is assigned before the background query starts so that applyRecords finds
        // it; that post runs only after onCreate returns, by which time the adapter is attached.
        adapt = new AllRecordAdapt(this, false);
        CommonThreadPool.execute(() -> queryRecords());
        binding.allRecord.setAdapter(adapt);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    static void dismissClearDialog(BottomSheetDialog bottomSheetDialog, View view) {
        bottomSheetDialog.dismiss();
    }

    private static void dismissIntervalDialog(BottomSheetDialog bottomSheetDialog, View view) {
        bottomSheetDialog.dismiss();
    }
}
