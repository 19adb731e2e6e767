package com.tallalix.sc.light;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.ddu.security.R;
import com.tallalix.sc.light.la.LA_AssStartReceiver;
import com.tallalix.sc.light.la.LA_AutoRunAssociation;
import com.tallalix.sc.light.la.LA_AutoRunHistory;
import com.tallalix.sc.light.la.LA_AutoRunManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A start the system reports is recorded and notified, and opens the associated-start screens and their history. */
@RunWith(RobolectricTestRunner.class)
public class AutoRunAssociationTest {
    @Test
    public void reportedStartIsRecordedBlockedAndShownInHistory() throws Exception {
        Application app = LightTestKit.agreedApp();
        LightTestKit.install("com.sina.weibo", "Weibo", false, null);
        LightTestKit.install("com.example.caller", "Caller", false, null);

        LA_AutoRunManager manager = Robolectric.buildActivity(LA_AutoRunManager.class).setup().get();
        assertEquals(View.GONE, manager.findViewById(R.id.la_autorun_association).getVisibility());

        new LA_AssStartReceiver().onReceive(app, new Intent()
                .putExtra("cp", "com.example.caller").putExtra("tp", "com.sina.weibo").putExtra("action", "x"));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Caller tried to start Weibo",
                shadowOf(shadowOf(nm).getNotification(11231)).getContentTitle().toString());

        manager = Robolectric.buildActivity(LA_AutoRunManager.class).setup().get();
        View assRow = manager.findViewById(R.id.la_autorun_association);
        assertEquals(View.VISIBLE, assRow.getVisibility());
        assRow.performClick();
        Intent next = shadowOf(manager).getNextStartedActivity();
        assertEquals(LA_AutoRunAssociation.class.getName(), next.getComponent().getClassName());

        LA_AutoRunAssociation ass = Robolectric.buildActivity(LA_AutoRunAssociation.class, next).setup().get();
        TextView hint = ass.findViewById(R.id.la_ass_tv);
        assertEquals("1 apps may be started by other apps", hint.getText().toString());
        ListView list = ass.findViewById(R.id.la_ass_list);
        View row = list.getAdapter().getView(0, null, list);
        ((Switch) row.findViewById(R.id.la_ass_item_switch)).setChecked(false);
        TextView info = ShadowDialog.getLatestDialog().findViewById(R.id.la_ass_text_info_id);
        assertEquals("Weibo was started by 1 apps:", info.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.la_ass_open).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("0 apps may be started by other apps", hint.getText().toString());

        ass.findViewById(R.id.la_ass_history_lay).performClick();
        Intent history = shadowOf(ass).getNextStartedActivity();
        assertNotNull(history);
        LA_AutoRunHistory his = Robolectric.buildActivity(LA_AutoRunHistory.class, history).setup().get();
        ListView hList = his.findViewById(R.id.la_history_list);
        assertEquals(1, hList.getAdapter().getCount());
        View hRow = hList.getAdapter().getView(0, null, hList);
        assertEquals("Caller started Weibo",
                ((TextView) hRow.findViewById(R.id.la_history_item_appName)).getText().toString());
        assertEquals("Blocked 1 times today",
                ((TextView) hRow.findViewById(R.id.la_history_item_hint)).getText().toString());
    }
}
