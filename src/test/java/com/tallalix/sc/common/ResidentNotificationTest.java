package com.tallalix.sc.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.FrameLayout;

import com.ddu.security.R;
import com.tallalix.sc.common.buried.residentnotification.ResidentNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resident quick-action notification follows its switch and its buttons start the tools. */
@RunWith(RobolectricTestRunner.class)
public class ResidentNotificationTest {
    private static final int ID = -2090897736;

    @Test
    public void switchOnPostsTheActionsAndSwitchOffRemovesThem() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ResidentNotification.init(app);
        assertNull(shadowOf(nm).getNotification(ID));

        ResidentNotification.update(app, true);
        Notification n = shadowOf(nm).getNotification(ID);
        assertNotNull(n);
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        FrameLayout parent = new FrameLayout(app);
        parent.addView(n.contentView.apply(app, parent));
        String[] actions = {"android.intent.action.CT_CLEAN_TASK", "android.intent.action.CT_VIRUS_TASK",
                "android.intent.action.ONE_CLICK_OPTIMIZATION", "android.intent.action.LIGHT_SETTINGS",
                "android.intent.action.MAIN_ACTIVITY"};
        int[] ids = {R.id.sc_clean, R.id.sc_scanner, R.id.sc_one_optimization, R.id.sc_notification_setting,
                R.id.sc_app_name};
        for (int i = 0; i < ids.length; i++) {
            parent.findViewById(ids[i]).performClick();
            assertEquals(actions[i], shadowOf(app).getNextStartedActivity().getAction());
        }
        parent.findViewById(R.id.sc_uninstall).performClick();
        assertNotNull(shadowOf(app).getNextStartedActivity());

        ResidentNotification.update(app, false);
        assertNull(shadowOf(nm).getNotification(ID));
    }
}
