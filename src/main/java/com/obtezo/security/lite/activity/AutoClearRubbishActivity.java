/*
 * Shows and controls the automatic rubbish-clean setting: an on/off switch, a list of items saved
 * earlier, and a label describing the schedule. onCreate reads the saved items (Gson JSON under
 * "autoRubbishBeanList") into rubbishBeans and shows them in a vertical RecyclerView. It then
 * restores the switch from "key_auto_scan_rubbish_switch" and passes switch changes to
 * RubbishSwitchListener. The time-setting menu item opens a dialog built by RubbishDialogCallback.
 * onResume runs each time the screen comes back; it rebuilds dayItems, selectedDayNames and
 * allDaysSelected from stored preferences and rewrites the schedule text under the switch.
 */
package com.obtezo.security.lite.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bean.ScanTimeSetting;

import com.blankj.utilcode.util.Utils;
import com.ddu.security.R;
import com.tallalix.sc.common.buried.C_GlobalActivity;
import com.tallalix.sc.common.statistics.DataStatisticsManager;
import com.tallalix.sc.common.utils.CommonSharedP;
import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.obtezo.security.lite.adapter.VirusRubbishAdapter;

import app.databinding.AutoClearRubbishBinding;

import support.RubbishDialogCallback;
import support.RubbishSwitchListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

public class AutoClearRubbishActivity extends C_GlobalActivity {
    public static final int DEFAULT_VALUE = 0;

    public AutoClearRubbishBinding binding;

    /**
     * Items parsed from the saved JSON in onCreate; the list stays empty, and no adapter is
     * attached, when nothing is stored.
     */
    public ArrayList rubbishBeans = new ArrayList();

    //click week days
    public ArrayList selectedDayNames = new ArrayList();
    public long lastRunTime = 0;
    public int selectedIndex;
    public int pageIndex;
    /**
     * Starts true, so the all-days label is used until a stored day list says otherwise; onResume
     * resets it to true and clears it when it meets a disabled day.
     */
    public boolean allDaysSelected = true;
    /**
     * Week schedule read in onResume; whenever a stored list exists it is replaced outright rather
     * than merged.
     */
    public List<ScanTimeSetting> dayItems = new ArrayList<>();

    /**
     * Builds a new seven-entry week in display order on each call: labels "1" to "7", or Chinese
     * weekday characters when the default locale language is "zh".
     */
    public static final ArrayList<ScanTimeSetting> buildDayItems() {
        ArrayList<ScanTimeSetting> dayItems = new ArrayList<>();
        if (!Locale.getDefault().getLanguage().equals("zh")) {
            dayItems.add(new ScanTimeSetting("1"));
            dayItems.add(new ScanTimeSetting("2"));
            dayItems.add(new ScanTimeSetting("3"));
            dayItems.add(new ScanTimeSetting("4"));
            dayItems.add(new ScanTimeSetting("5"));
            dayItems.add(new ScanTimeSetting("6"));
            dayItems.add(new ScanTimeSetting("7"));
        } else {
            dayItems.add(new ScanTimeSetting("一"));
            dayItems.add(new ScanTimeSetting("二"));
            dayItems.add(new ScanTimeSetting("三"));
            dayItems.add(new ScanTimeSetting("四"));
            dayItems.add(new ScanTimeSetting("五"));
            dayItems.add(new ScanTimeSetting("六"));
            dayItems.add(new ScanTimeSetting("日"));
        }
        return dayItems;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records the page-open event "auto_clean_s" before any view is set up.
        DataStatisticsManager.onEventObject(mContext, "auto_clean_s");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Data binding inflates the layout; binding must exist before the list and switch below
        // are touched.
        binding = (AutoClearRubbishBinding) DataBindingUtil.setContentView(this, R.layout.auto_clear_rubbish);
        String beanList = CommonSharedP.get(this, "autoRubbishBeanList", "");
        // With no saved list, the RecyclerView gets neither an adapter nor a layout manager, so it
        // shows nothing.
        if (!TextUtils.isEmpty(beanList)) {
            Gson gson = new Gson();
            // The TypeToken keeps the element type as VirusScanItem, so Gson builds those objects
            // instead of generic maps.
            rubbishBeans.addAll((List) gson.fromJson(beanList, new RubbishBeanListToken().getType()));
            // The "Rubbish" tag goes to the same adapter class that the virus screen uses with a
            // "Virus" tag.
            VirusRubbishAdapter adapter = new VirusRubbishAdapter(rubbishBeans, "Rubbish");
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        }
        // The switch starts off when the preference has never been written.
        binding.switchView.setSwitchIsChecked(CommonSharedP.get(this, "key_auto_scan_rubbish_switch", false));
        binding.switchView.setSwitchCheckedChangeListener(new RubbishSwitchListener(this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_time_setting, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the time-setting item opens the dialog; every item, including the home-up arrow, is
        // still passed to the superclass.
        if (R.id.wifi_tips_setting == item.getItemId()) {
            // not cancelable
            CustomDialog.build().setCustomView(new RubbishDialogCallback(this)).setCancelable(false).show();
        }
        return super.onOptionsItemSelected(item);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public final void onResume() {
        super.onResume();
        // Stored schedule time, expected as hour and minute joined by ':'.
        String clearRubbishSelectDate = CommonSharedP.get(this, "rubbish_save_settings_time", "");
        String selectList = CommonSharedP.get(Utils.getApp(), "rubbish_clearday", "");
        // If no day list is stored, dayItems, selectedDayNames and allDaysSelected keep their
        // earlier values, which at first means all days.
        if (!TextUtils.isEmpty(selectList)) {
            dayItems.clear();
            Gson gson = new Gson();
            dayItems.addAll((List) gson.fromJson(selectList, new RubbishDayListToken().getType()));
            selectedDayNames.clear();
            // Reset before the loop so that one disabled day anywhere makes it false; enabled day
            // names are collected in list order.
            allDaysSelected = true;
            for (ScanTimeSetting dayItem : dayItems) {
                if (!dayItem.enabled) {
                    allDaysSelected = false;
                } else {
                    selectedDayNames.add(dayItem.dayName);
                }
            }
        }
        // With no stored time, the label keeps whatever text it already had.
        if (!TextUtils.isEmpty(clearRubbishSelectDate)) {
            String[] split = TextUtils.split(clearRubbishSelectDate, ":");
            // Example: "8:5" with every day enabled passes 8 and 5 to the clear_virus_time format;
            // with only days "1" and "3" enabled it builds "1、3 08:05" for the clear_time format.
            if (allDaysSelected) {
                binding.switchView.setLeftBottomString(String.format(mContext.getString(R.string.clear_virus_time), Integer.parseInt(split[0]), Integer.parseInt(split[1])));
            } else {
                String timeStr = String.format("%02d:%02d", Integer.parseInt(split[0]), Integer.parseInt(split[1]));
                String countStr = String.format("%s%s", joinDayNames(selectedDayNames), timeStr);
                binding.switchView.setLeftBottomString(String.format(mContext.getString(R.string.clear_time), countStr));
            }
        }
    }

    /**
     * Joins the names with "、" and adds a trailing space that separates them from the time; an
     * empty list gives just " ". Streams need API 24, which is why the annotation is there.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static String joinDayNames(ArrayList selectedDayNames) {
        return selectedDayNames.stream().map(String::valueOf).collect(Collectors.joining("、")) + " ";
    }
}
