package com.tallalix.sc.flare;

import static com.tallalix.sc.flare.Appops.install;
import static com.tallalix.sc.flare.Appops.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PermissionInfo;
import android.database.Cursor;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallalix.sc.common.utils.CommonSharedP;
import com.tallalix.sc.common.view.SuperTextView;
import com.tallalix.sc.flare.db.SqlHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

/** Blank pass: per group, the user apps that ask for its permissions, each switch a policy row. */
@RunWith(RobolectricTestRunner.class)
public class BlankPassActivityTest {
    @Test
    public void countsAppsPerGroupAndWritesPolicyRows() {
        Application app = Appops.setUp();
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        for (String name : new String[] {Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG, Manifest.permission.CAMERA}) {
            PermissionInfo info = new PermissionInfo();
            info.name = name;
            info.packageName = "android";
            info.group = "android.permission-group.UNDEFINED";
            pm.addPermissionInfo(info);
        }
        install("com.example.chat", "Chat", Manifest.permission.READ_CONTACTS);
        install("com.example.dialer", "Dialer", Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS);
        install("com.example.cam", "Cam", Manifest.permission.CAMERA);
        ContentValues chat = new ContentValues();
        chat.put("pkgName", "com.example.chat");
        chat.put("op", 4);
        chat.put("mode", 5);
        app.getContentResolver().insert(SqlHelper.FLARE_POLICY_URI, chat);

        BlankPassActivity menu = Robolectric.buildActivity(BlankPassActivity.class).setup().get();
        RecyclerView groups = menu.findViewById(R.id.blank_pass_menu);
        waitUntil(() -> groups.getAdapter() != null && groups.getChildCount() == 5);
        // rows: phone, call log, contacts, SMS, calendar
        assertEquals("1 apps", ((TextView) groups.getChildAt(2).findViewById(R.id.count)).getText().toString());
        assertEquals("0 apps", ((TextView) groups.getChildAt(1).findViewById(R.id.count)).getText().toString());
        groups.getChildAt(2).performClick();
        Intent contacts = shadowOf(menu).getNextStartedActivity();
        assertEquals(Manifest.permission_group.CONTACTS, contacts.getStringExtra("groupName"));

        BlankPassAppListActivity list = Robolectric.buildActivity(BlankPassAppListActivity.class, contacts).setup().get();
        RecyclerView apps = list.findViewById(R.id.app_list);
        waitUntil(() -> apps.getAdapter() != null && apps.getChildCount() == 2);
        // the app with a policy row first; the camera-only app is not listed
        SuperTextView first = apps.getChildAt(0).findViewById(R.id.app_item);
        SuperTextView second = apps.getChildAt(1).findViewById(R.id.app_item);
        assertTrue(first.getSwitchIsChecked());
        assertFalse(second.getSwitchIsChecked());

        first.getSwitch().performClick();
        second.getSwitch().performClick();
        assertEquals(0, rows("com.example.chat"));
        assertEquals(1, rows("com.example.dialer"));
    }

    @Test
    public void smartSwitchAppliesTheServerListOnceTurnedOn() {
        Application app = Appops.setUp();
        CommonSharedP.set(app, "common_config_blank_pass", "{\"ver\":2,\"open\":[\"com.example.a\",\"com.example.b\"],\"close\":[\"com.example.b\"]}");
        BlankPassActivity menu = Robolectric.buildActivity(BlankPassActivity.class).setup().get();
        SuperTextView smart = menu.findViewById(R.id.smart_open);
        smart.getSwitch().performClick();
        assertEquals(0, rows("com.example.a"));
        smart.getSwitch().performClick();
        // one row per op for the opened app; the app listed in both lists ends closed
        assertEquals(1, rows("com.example.a"));
        try (Cursor c = app.getContentResolver().query(SqlHelper.FLARE_POLICY_URI, null, "mode=5", null, null)) {
            assertEquals(6, c.getCount());
        }
    }

    private static int rows(String pkg) {
        try (Cursor c = org.robolectric.RuntimeEnvironment.getApplication().getContentResolver()
                .query(SqlHelper.FLARE_POLICY_URI, null, "pkgName=? AND op=4 AND mode=5", new String[] {pkg}, null)) {
            return c.getCount();
        }
    }
}
