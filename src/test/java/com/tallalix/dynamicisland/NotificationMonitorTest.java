package com.tallalix.dynamicisland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.tallalix.dynamicisland.service.NotificationMonitor;
import com.tallalix.dynamicisland.window.IslandWindowNew;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** NotificationMonitor: a posted notification that passes its filter is shown on the island. */
@RunWith(RobolectricTestRunner.class)
public class NotificationMonitorTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startMonitor() {
        ReflectionHelpers.setStaticField(IslandWindowNew.class, "instance", null);
        IslandWindowNew.getInstance().setShowing(true);
        Robolectric.buildService(NotificationMonitor.class).create();
    }

    private TextView text(View notice, int id) {
        return notice.findViewById(id);
    }

    @Test
    public void postedNotificationShowsTitleBodyAppAndAction() {
        PendingIntent reply = PendingIntent.getBroadcast(app, 1, new Intent("reply"), PendingIntent.FLAG_IMMUTABLE);
        Notification.Action action = new Notification.Action.Builder(null, "Reply", reply).build();
        app.sendBroadcast(new Intent(app.getPackageName() + ".NOTIFICATION_POSTED")
                .setPackage(app.getPackageName())
                .putExtra("package_name", app.getPackageName())
                .putExtra("title", "Anna")
                .putExtra("body", "See you at 6")
                .putExtra("action", new Parcelable[]{action}));
        shadowOf(Looper.getMainLooper()).idle();

        View notice = IslandWindowNew.getInstance().getIslandRootView().getChildAt(0);
        assertEquals("Anna", text(notice, R.id.di_normal_notice_title).getText().toString());
        assertEquals("See you at 6", text(notice, R.id.di_normal_notice_des).getText().toString());
        assertEquals(app.getString(R.string.app_name), text(notice, R.id.di_name).getText().toString());
        TextView button = text(notice, R.id.btn1);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("Reply", button.getText().toString());
    }

    @Test
    public void notificationWithoutTitleOrBodyShowsNothing() {
        app.sendBroadcast(new Intent(app.getPackageName() + ".NOTIFICATION_POSTED")
                .setPackage(app.getPackageName())
                .putExtra("package_name", app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(IslandWindowNew.getInstance().getIslandRootView().getChildAt(0));
    }
}
