package support;

import com.obtezo.security.lite.activity.AutoClearRubbishActivity;
import com.obtezo.security.lite.activity.RubbishDayListToken;

/** The automatic clean's time dialog. */
public final class RubbishDialogCallback extends ScanTimeDialogCallback {
    public RubbishDialogCallback(AutoClearRubbishActivity activity) {
        super(activity, "rubbish_clearday", "rubbish_save_settings_time", "rubbish_alarm_intent_action",
                new RubbishDayListToken().getType(), AutoClearRubbishActivity.buildDayItems());
    }
}
