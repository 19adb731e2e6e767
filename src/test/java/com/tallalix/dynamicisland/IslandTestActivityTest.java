package com.tallalix.dynamicisland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tallalix.dynamicisland.service.NotificationMonitor;
import com.tallalix.dynamicisland.states.Config;
import com.tallalix.dynamicisland.states.StateManager;
import com.tallalix.dynamicisland.window.IslandWindowNew;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The test screen pushes sample notices and tunes the island's geometry. */
@RunWith(RobolectricTestRunner.class)
public class IslandTestActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private IslandTestActivity activity;

    @Before
    public void open() {
        ReflectionHelpers.setStaticField(IslandWindowNew.class, "instance", null);
        IslandWindowNew.getInstance().setShowing(true);
        activity = Robolectric.buildActivity(IslandTestActivity.class).setup().get();
    }

    private void slide(int seekBar, int progress) {
        ((SeekBar) activity.findViewById(seekBar)).setProgress(progress);
    }

    @Test
    public void buttonsPushNoticesAndSlidersTuneTheIsland() {
        activity.findViewById(R.id.di_earphone).performClick();
        TextView notice = (TextView) IslandWindowNew.getInstance().getIslandRootView().getChildAt(0);
        assertEquals(activity.getString(R.string.di_earphone_connected), notice.getText().toString());

        slide(R.id.seek_bar_x, 100);
        slide(R.id.seek_bar_y, 10);
        slide(R.id.seek_bar_width, 120);
        slide(R.id.seek_bar_height, 20);
        slide(R.id.seek_bar_radius, 30);
        assertEquals(100, Config.INSTANCE.getX());
        assertEquals(10, Config.INSTANCE.getY());
        assertEquals(120, Config.INSTANCE.getWidth());
        assertEquals(20, Config.INSTANCE.getHeight());
        assertEquals(30f, Config.INSTANCE.getRadius(), 0f);
        assertEquals(30f, StateManager.INSTANCE.getCurrentState().getRadius(), 0f);
        assertEquals("x =100", ((TextView) activity.findViewById(R.id.seek_bar_x_text)).getText().toString());
        // shown content was laid out for the old geometry and is dropped
        assertNull(IslandWindowNew.getInstance().getIslandRootView().getChildAt(0));
    }

    @Test
    public void notificationAccessOpensTheListenerSettingsOnceGranted() {
        activity.findViewById(R.id.di_notice).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        String listener = new ComponentName(app, NotificationMonitor.class).flattenToString();
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", listener);
        activity.findViewById(R.id.di_notice).performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, settings.getAction());
        assertEquals(listener, settings.getStringExtra(IslandTestActivity.EXTRA_FRAGMENT_ARG_KEY));
    }
}
