package updater;

import android.content.Context;

import preference.RecommendPreference;

/** Stores the settings screen's recommendation switch. */
public final class SwitchStatusUpdater {
    private final Context context;

    public SwitchStatusUpdater(Context context) {
        this.context = context;
    }

    public void update(boolean enabled) {
        RecommendPreference.setEnabled(context, enabled);
    }
}
