/*
 * Dispatches a view click by type: 0 passes it to AllRecordActivity's switch handler, and every
 * other value opens FlareNotifySwitchActivity from a NotificationWarningActivity.
 */
package com.tallalix.sc.flare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obtezo.security.lite.NotificationWarningActivity;
import com.obtezo.security.lite.activity.FlareNotifySwitchActivity;

public final class NotifySwitchClickListener implements View.OnClickListener {
    public final int type;
    public final Activity activity;

    public NotifySwitchClickListener(Activity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AllRecordActivity.onSwitchClick((AllRecordActivity) this.activity, view);
                return;
            default:
                // The cast requires activity to be a NotificationWarningActivity for any type but
                // 0, and that activity then serves as the Context that starts the switch screen.
                Context context = (NotificationWarningActivity) this.activity;
                context.startActivity(new Intent(context, FlareNotifySwitchActivity.class));
                return;
        }
    }
}
