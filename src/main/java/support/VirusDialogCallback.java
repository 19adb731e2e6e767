package support;

import com.obtezo.security.lite.activity.AutoClearVirusActivity;
import com.obtezo.security.lite.activity.VirusDayListToken;

/** The automatic virus scan's time dialog. */
public final class VirusDialogCallback extends ScanTimeDialogCallback {
    public VirusDialogCallback(AutoClearVirusActivity activity) {
        super(activity, "clear_day", "save_settings_time", "alarm_intent_action",
                new VirusDayListToken().getType(), AutoClearVirusActivity.buildDayItems());
    }
}
