package menu;

import android.app.Activity;

import g7.GuardianToolGroup;

/** The home screen's top shortcuts (junk clean, virus scan). */
public final class ShortcutListAdapter extends ToolListAdapter {
    public ShortcutListAdapter(Activity activity) {
        super(activity, GuardianToolGroup.shortcuts(activity));
    }
}
