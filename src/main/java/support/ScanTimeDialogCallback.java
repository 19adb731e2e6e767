package support;

import android.view.View;
import android.widget.TimePicker;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.ddu.security.R;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.obtezo.security.lite.adapter.WeekChooseAdapter;
import com.tallalix.sc.common.buried.C_GlobalActivity;
import com.tallalix.sc.common.utils.CommonSharedP;

import java.lang.reflect.Type;
import java.util.List;

import bean.ScanTimeSetting;
import store.AlarmScheduler;

/**
 * The time dialog of a scheduled scan: the days it runs on and its time. OK stores both under the
 * screen's keys, sets the screen's alarm for the new time and refreshes the screen's summary.
 */
public class ScanTimeDialogCallback extends OnBindView<CustomDialog> {
    private final C_GlobalActivity activity;
    private final String dayKey;
    private final String timeKey;
    private final String alarmAction;
    private final Type dayListType;
    private final List<ScanTimeSetting> defaultDays;

    public ScanTimeDialogCallback(C_GlobalActivity activity, String dayKey, String timeKey, String alarmAction,
            Type dayListType, List<ScanTimeSetting> defaultDays) {
        super(R.layout.scan_time_dialog);
        this.activity = activity;
        this.dayKey = dayKey;
        this.timeKey = timeKey;
        this.alarmAction = alarmAction;
        this.dayListType = dayListType;
        this.defaultDays = defaultDays;
    }

    @Override
    public void onBind(CustomDialog dialog, View v) {
        String stored = CommonSharedP.get(Utils.getApp(), dayKey, "");
        List<ScanTimeSetting> days = stored.isEmpty() ? defaultDays : GsonUtils.fromJson(stored, dayListType);
        WeekChooseAdapter adapter = new WeekChooseAdapter(days);
        adapter.listener = day -> {
            day.enabled = !day.enabled;
            adapter.notifyDataSetChanged();
        };
        RecyclerView dayList = v.findViewById(R.id.rv_week_choose);
        dayList.setLayoutManager(new GridLayoutManager(activity, days.size()));
        dayList.setAdapter(adapter);

        TimePicker picker = v.findViewById(R.id.time_picker);
        picker.setIs24HourView(true);
        String[] time = CommonSharedP.get(activity, timeKey, "07:30").split(":");
        picker.setHour(Integer.parseInt(time[0]));
        picker.setMinute(Integer.parseInt(time[1]));

        v.findViewById(R.id.btn_cancel).setOnClickListener(view -> dialog.dismiss());
        v.findViewById(R.id.btn_ok).setOnClickListener(view -> {
            CommonSharedP.set(Utils.getApp(), dayKey, GsonUtils.toJson(days));
            // the alarm compares this with the clock as "HH:mm"
            CommonSharedP.set(activity, timeKey, String.format("%02d:%02d", picker.getHour(), picker.getMinute()));
            AlarmScheduler.schedule(activity, alarmAction, AlarmScheduler.getTriggerTime(picker.getHour(), picker.getMinute()));
            dialog.dismiss();
            activity.onResume();
        });
    }
}
