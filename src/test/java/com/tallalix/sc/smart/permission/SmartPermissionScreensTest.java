package com.tallalix.sc.smart.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SmartPermissionScreensTest {
    private static final String CAMERA = Manifest.permission.CAMERA;
    private static final String LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    private Application app;

    @Before
    public void setUp() {
        app = Phone.setUp();
    }

    private static RecyclerView listOf(SmartPermission_MainActivity activity, String pageTag) {
        androidx.fragment.app.Fragment page = activity.getSupportFragmentManager().findFragmentByTag(pageTag);
        return page.getView().findViewById(R.id.recyclerView);
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static boolean checked(View row) {
        return ((SwitchCompat) row.findViewById(R.id.sp_switch_on_off)).isChecked();
    }

    @Test
    public void appsTabListsAppsWithDangerousGroupsAndOpensTheirDetail() {
        Phone.install("com.example.maps", "Maps", 34, 10071, new String[] {CAMERA, LOCATION, "android.permission.INTERNET"}, false, true);
        Phone.install("com.example.notes", "Notes", 34, 10072, new String[] {"android.permission.INTERNET"});
        Phone.install("com.example.system", "System", 34, 10073, new String[] {CAMERA}, true)
                .applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
        SmartPermission_MainActivity activity = Robolectric.buildActivity(SmartPermission_MainActivity.class).setup().get();

        Phone.waitUntil(() -> listOf(activity, "f0").getAdapter() != null);
        RecyclerView apps = listOf(activity, "f0");
        assertEquals(1, apps.getAdapter().getItemCount());
        View maps = row(apps, 0);
        assertEquals("Maps", text(maps, R.id.sp_app_title));
        assertEquals("2 permission groups", text(maps, R.id.sp_tv_grant_num));

        maps.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SmartPermission_AppDetail.class.getName(), started.getComponent().getClassName());
        assertEquals("com.example.maps", started.getStringExtra("packageName"));
    }

    @Test
    public void groupsTabCountsGrantedAppsAndOpensTheGroupDetail() {
        Phone.install("com.example.maps", "Maps", 34, 10071, new String[] {CAMERA, LOCATION}, true, false);
        Phone.install("com.example.scan", "Scanner", 34, 10072, new String[] {CAMERA}, false);
        SmartPermission_MainActivity activity = Robolectric.buildActivity(SmartPermission_MainActivity.class).setup().get();

        Phone.waitUntil(() -> listOf(activity, "f1").getAdapter() != null);
        RecyclerView groups = listOf(activity, "f1");
        assertEquals(2, groups.getAdapter().getItemCount());
        assertEquals("Location", text(row(groups, 1), R.id.sp_app_title));
        assertEquals("0/1", text(row(groups, 1), R.id.sp_tv_grant_num));
        View camera = row(groups, 0);
        assertEquals("Camera", text(camera, R.id.sp_app_title));
        assertEquals("1/2", text(camera, R.id.sp_tv_grant_num));

        camera.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SmartPermission_PermissionDetail.class.getName(), started.getComponent().getClassName());
        assertEquals(Manifest.permission_group.CAMERA, started.getStringExtra("groupName"));
        assertEquals("Camera", started.getStringExtra("groupLabel"));
        ArrayList<CharSequence> apps = started.getCharSequenceArrayListExtra("allPackageName");
        assertEquals(2, apps.size());
        assertTrue(apps.containsAll(Arrays.asList("com.example.maps", "com.example.scan")));
    }

    @Test
    public void appDetailSwitchRevokesALegacyAppsGroupThroughItsAppOp() {
        Phone.install("com.example.old", "Old Maps", 22, 10074, new String[] {CAMERA, LOCATION}, true, true);
        Intent intent = new Intent(app, SmartPermission_AppDetail.class).putExtra("packageName", "com.example.old");
        SmartPermission_AppDetail activity = Robolectric.buildActivity(SmartPermission_AppDetail.class, intent).setup().get();

        Phone.waitUntil(() -> activity.adapter != null);
        assertEquals("Old Maps", ((TextView) activity.findViewById(R.id.sp_tv_app_name)).getText().toString());
        assertEquals(2, activity.adapter.getItemCount());
        View location = row(activity.recyclerView, 1);
        assertEquals("Location", text(location, R.id.sp_app_title));
        assertTrue(checked(location));

        location.performClick();
        assertFalse(checked(location));
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        Phone.waitUntil(() -> appOps.checkOpNoThrow(AppOpsManager.OPSTR_FINE_LOCATION, 10074, "com.example.old") == AppOpsManager.MODE_IGNORED);

        // Opened again, the screen shows the state the system now holds.
        SmartPermission_AppDetail again = Robolectric.buildActivity(SmartPermission_AppDetail.class, intent).setup().get();
        Phone.waitUntil(() -> again.adapter != null);
        assertEquals("Camera", text(row(again.recyclerView, 0), R.id.sp_app_title));
        assertTrue(checked(row(again.recyclerView, 0)));
        assertFalse(checked(row(again.recyclerView, 1)));
    }

    @Test
    public void permissionDetailSwitchKeepsTheChoiceWhenTheGrantServiceFails() {
        Phone.install("com.example.scan", "Scanner", 34, 10072, new String[] {CAMERA}, false);
        Intent intent = new Intent(app, SmartPermission_PermissionDetail.class)
                .putCharSequenceArrayListExtra("allPackageName", new ArrayList<>(Arrays.asList("com.example.scan")))
                .putExtra("groupLabel", "Camera")
                .putExtra("groupName", Manifest.permission_group.CAMERA);
        SmartPermission_PermissionDetail activity = Robolectric.buildActivity(SmartPermission_PermissionDetail.class, intent).setup().get();

        assertEquals("Camera Permissions", activity.getTitle().toString());
        Phone.waitUntil(() -> activity.adapter != null);
        View scanner = row(activity.recyclerView, 0);
        assertEquals("Scanner", text(scanner, R.id.sp_app_title));
        assertFalse(checked(scanner));

        scanner.performClick();
        // The hidden permission service refuses the call here; the failure is logged.
        Phone.waitUntil(() -> ShadowLog.getLogsForTag("SP_SmartPermission").stream()
                .anyMatch(log -> log.msg.startsWith("doGrantPermission  err")));
        activity.adapter.notifyDataSetChanged();
        assertTrue(checked(row(activity.recyclerView, 0)));
    }
}
