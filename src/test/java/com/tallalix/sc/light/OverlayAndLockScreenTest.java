package com.tallalix.sc.light;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ddu.security.R;
import com.tallalix.sc.common.view.SuperTextView;
import com.tallalix.sc.light.lf.LF_FloatManagerActivity;
import com.tallalix.sc.light.lockscreen.LF_LockScreenManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Per-app overlay switches, and the lock-screen pop-up block list kept in prefs from first use on. */
@RunWith(RobolectricTestRunner.class)
public class OverlayAndLockScreenTest {
    private static CompoundButton switchOfRow(RecyclerView list, String pkg) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(new FrameLayout(list.getContext()), 0);
            list.getAdapter().bindViewHolder(holder, i);
            CompoundButton button = ((SuperTextView) holder.itemView).getSwitch();
            if (pkg.equals(((Light_AppInfo) button.getTag()).getPkgName())) {
                return button;
            }
        }
        throw new AssertionError(pkg + " not listed");
    }

    @Test
    public void overlayAppsAreListedAndToggled() throws Exception {
        LightTestKit.agreedApp();
        LightTestKit.install("com.example.overlay", "Overlay", false, new String[]{Manifest.permission.SYSTEM_ALERT_WINDOW});
        LightTestKit.install("com.example.plain", "Plain", false, new String[]{Manifest.permission.INTERNET});

        LF_FloatManagerActivity activity = Robolectric.buildActivity(LF_FloatManagerActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.lf_float_manager_list);
        LightTestKit.await(() -> list.getAdapter() != null
                && activity.findViewById(R.id.lf_float_manager_refresh).getVisibility() != android.view.View.VISIBLE);
        assertEquals(1, list.getAdapter().getItemCount());
        Light_AppInfo row = activity.appDataList.get(0);
        assertEquals("com.example.overlay", row.getPkgName());
        boolean before = row.getState();
        switchOfRow(list, "com.example.overlay").toggle();
        assertEquals(!before, row.getState());
    }

    @Test
    public void lockScreenBlockListStartsEmptyAndFollowsTheSwitches() throws Exception {
        Application app = LightTestKit.agreedApp();
        LightTestKit.install("com.example.popup", "Popup", false, null);

        LF_LockScreenManagerActivity activity = Robolectric.buildActivity(LF_LockScreenManagerActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.lf_lock_screen_list);
        LightTestKit.await(() -> list.getAdapter() != null);
        CompoundButton popup = switchOfRow(list, "com.example.popup");
        assertTrue(popup.isChecked());

        popup.toggle();
        String stored = app.getSharedPreferences("C_Server_Config_From_Net", Context.MODE_PRIVATE)
                .getString("lock_screen_black_list", "");
        assertTrue(stored, stored.contains("com.example.popup"));
        popup.toggle();
        stored = app.getSharedPreferences("C_Server_Config_From_Net", Context.MODE_PRIVATE)
                .getString("lock_screen_black_list", "");
        assertFalse(stored, stored.contains("com.example.popup"));
    }

    @Test
    public void emptyOverlayListSaysSo() throws Exception {
        LightTestKit.agreedApp();
        LF_FloatManagerActivity activity = Robolectric.buildActivity(LF_FloatManagerActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.lf_float_manager_list);
        LightTestKit.await(() -> list.getAdapter() != null
                && activity.findViewById(R.id.lf_float_manager_refresh).getVisibility() != android.view.View.VISIBLE);
        assertEquals(activity.getString(R.string.lf_pure_background_detail_nunu), ShadowToast.getTextOfLatestToast());
    }
}
