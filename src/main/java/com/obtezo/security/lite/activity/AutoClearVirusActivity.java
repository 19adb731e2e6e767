/*
 * Shows and controls the automatic virus-clean setting: an on/off switch, a list of items saved
 * earlier, and a label describing the schedule. onCreate reads the saved items (Gson JSON under
 * "autoBeanList") into virusBeans for a vertical RecyclerView. It then restores the switch from
 * "key_auto_scan_virus_switch" and passes switch changes to a SwitchCheckedChangeListener. The
 * time-setting menu item opens a dialog built by VirusDialogCallback. onResume, run on every
 * return to the screen, rebuilds the week schedule from the "clear_day" and "save_settings_time"
 * preferences and rewrites the text under the switch.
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
import com.tallalix.sc.flare.SwitchCheckedChangeListener;
import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.obtezo.security.lite.adapter.VirusRubbishAdapter;

import app.databinding.AutoClearVirusBinding;

import support.VirusDialogCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

public class AutoClearVirusActivity extends C_GlobalActivity {
    public static final int DEFAULT_VALUE = 0;

    public AutoClearVirusBinding binding;

    /**
     * Filled once in onCreate from stored JSON; when nothing is stored it stays empty and no
     * adapter is set.
     */
    public ArrayList virusBeans = new ArrayList();

    //click week days
    public ArrayList selectedDayNames = new ArrayList();

    public long lastRunTime = 0;
    public int selectedIndex;
    public int pageIndex;

    /**
     * True until a stored day list contains a disabled day; this chooses which of the two label
     * formats onResume uses.
     */
    public boolean allDaysSelected = true;
    /**
     * Replaced in full by onResume whenever a stored day list exists.
     */
    public List<ScanTimeSetting> dayItems = new ArrayList<>();

    /**
     * Each call returns a new list of seven day entries: digit labels "1" to "7", or Chinese
     * weekday labels when the default locale language is "zh".
     */
    public static final ArrayList<ScanTimeSetting> buildDayItems() {
        ArrayList dayItems = new ArrayList();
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
        // Records the "auto_virus_s" page event on each creation.
        DataStatisticsManager.onEventObject(mContext, "auto_virus_s");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Creates the bound layout; every later step in onCreate reads views through binding.
        binding = (AutoClearVirusBinding) DataBindingUtil.setContentView(this, R.layout.auto_clear_virus);
        String beanList = CommonSharedP.get(this, "autoBeanList", "");
        // An empty or missing preference skips parsing, and the list view is left without an
        // adapter.
        if (!TextUtils.isEmpty(beanList)) {
            Gson gson = new Gson();
            // VirusBeanListToken supplies List<VirusScanItem> as the target type for Gson.
            virusBeans.addAll((List) gson.fromJson(beanList, new VirusBeanListToken().getType()));
            VirusRubbishAdapter adapter = new VirusRubbishAdapter(virusBeans, "Virus");
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        }
        // Defaults to off when the preference is absent.
        binding.switchView.setSwitchIsChecked(CommonSharedP.get(this, "key_auto_scan_virus_switch", false));
        binding.switchView.setSwitchCheckedChangeListener(new SwitchCheckedChangeListener(this,  1));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_time_setting, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Matches only the time-setting item; the superclass still receives every selection.
        if (R.id.wifi_tips_setting == item.getItemId()) {
            // not cancelable
            CustomDialog.build().setCustomView(new VirusDialogCallback(this)).setCancelable(false).show();
        }
        return super.onOptionsItemSelected(item);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public final void onResume() {
        super.onResume();
        // Expected as hours and minutes separated by ':', for example "21:0".
        String clearVirusSelectDate = CommonSharedP.get(this, "save_settings_time", "");
        String selectList = CommonSharedP.get(Utils.getApp(), "clear_day", "");
        // Without a stored day list, the earlier schedule state is kept, so all days remain
        // selected on first run.
        if (!TextUtils.isEmpty(selectList)) {
            dayItems.clear();
            Gson gson = new Gson();
            dayItems.addAll((List) gson.fromJson(selectList, new VirusDayListToken().getType()));
            selectedDayNames.clear();
            // Reset each pass so that a day re-enabled since the last resume is reflected.
            allDaysSelected = true;
            for (ScanTimeSetting scanTimeSetting : dayItems) {
                if (!scanTimeSetting.enabled) {
                    allDaysSelected = false;
                } else {
                    selectedDayNames.add(scanTimeSetting.dayName);
                }
            }
        }
        // No stored time means the label is not rewritten.
        if (!TextUtils.isEmpty(clearVirusSelectDate)) {
            String[] split = TextUtils.split(clearVirusSelectDate, ":");
            // With every day on, the hour and minute are passed as integers to clear_virus_time.
            // Otherwise "21:0" with days "6" and "7" gives "6、7 21:00" for clear_time.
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
     * Every name passes through String.valueOf before joining with "、"; the trailing space sits
     * between the day list and the time.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static String joinDayNames(ArrayList selectedDayNames) {
        return selectedDayNames.stream().map(String::valueOf).collect(Collectors.joining("、")) + " ";
    }

}
