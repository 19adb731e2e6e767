/*
 * Routes a view click to one of four activity handlers chosen by the type given at construction,
 * and activity must match that type's class or the cast throws. Types 0 and 1 forward to static
 * handlers, and type 2 finishes the activity.
 */
package com.tallalix.sc.flare;

import android.app.Activity;
import android.view.View;

import com.tallalix.sc.flare.notification.FlareNotificationActivity;
import com.obtezo.security.lite.NotificationWarningActivity;
import com.obtezo.security.lite.activity.StorageInsufficient;

public final class ActivityActionClickListener implements View.OnClickListener {
    public final int type;
    public final Activity activity;

    public ActivityActionClickListener(Activity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AllRecordActivity.onActionClick((AllRecordActivity) this.activity, view);
                return;
            case 1:
                FlareNotificationActivity.onActionClick((FlareNotificationActivity) this.activity, view);
                return;
            case 2:
                ((NotificationWarningActivity) this.activity).finish();
                return;
            // Every other type lands here, so activity must then be a StorageInsufficient.
            default:
                ((StorageInsufficient) this.activity).finish();
                return;
        }
    }
}
