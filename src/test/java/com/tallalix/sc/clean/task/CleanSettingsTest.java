package com.tallalix.sc.clean.task;

import static com.tallalix.sc.clean.task.CleanTestSupport.installLauncherApp;
import static com.tallalix.sc.clean.task.CleanTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ddu.security.R;
import com.tallalix.sc.common.db.cleantask.CT_ConfigUtils;
import com.tallalix.sc.common.utils.C_Server_Config_Util;
import com.tallalix.sc.common.view.SuperTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** Lock-screen clean settings: the switch the background service reads, and the white list. */
@RunWith(RobolectricTestRunner.class)
public class CleanSettingsTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = CleanTestSupport.freshApp();
        installLauncherApp(app, "com.example.mail", "Mail");
        installLauncherApp(app, "com.example.game", "Game");
    }

    private static SuperTextView row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.stv_white_list_item);
    }

    private static String name(SuperTextView row) {
        return ((TextView) ((android.view.ViewGroup) row.getChildAt(1)).getChildAt(1)).getText().toString();
    }

    @Test
    public void switchReachesTheServiceAndWhiteListKeepsAppsRunning() throws Exception {
        CT_ConfigUtils config = CT_ConfigUtils.getInstance(app);
        // the server's clean-task list hides the game
        C_Server_Config_Util.setSecurityNetSP(app, C_Server_Config_Util.C_SERVER_RESPONSE,
                "{\"data\":[{\"ct\":[{\"pkg\":\"com.example.game\",\"show\":0,\"state\":1}]}]}");
        ActivityController<CT_Settings> controller = Robolectric.buildActivity(CT_Settings.class).setup();
        CT_Settings a = controller.get();
        SuperTextView lockScreen = a.findViewById(R.id.stv_lock_screen_clean);
        RecyclerView list = a.findViewById(R.id.ct_app_list);
        TextView count = a.findViewById(R.id.tv_app_white_list);

        // on by default, as the service has it: the apps show by name, none kept yet
        assertTrue(lockScreen.getSwitchIsChecked());
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(a.getString(R.string.ct_white_list) + " 0/2", count.getText().toString());
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        assertEquals(Arrays.asList("Mail", "Phone Manager"), Arrays.asList(name(row(list, 0)), name(row(list, 1))));

        row(list, 1).getSwitch().performClick();
        assertEquals(a.getString(R.string.ct_white_list) + " 1/2", count.getText().toString());
        assertTrue(Arrays.asList(config.getWhitePkgName().split(",")).contains("com.ddu.security_0"));

        lockScreen.getSwitch().performClick();
        assertEquals("0", config.getScreenOnOff());
        assertEquals(View.GONE, list.getVisibility());
        waitFor(() -> a.getString(R.string.ct_white_list).equals(count.getText().toString()));
        controller.pause().stop().destroy();

        // opened again: off, and the kept app now leads the list
        ActivityController<CT_Settings> again = Robolectric.buildActivity(CT_Settings.class).setup();
        assertFalse(((SuperTextView) again.get().findViewById(R.id.stv_lock_screen_clean)).getSwitchIsChecked());
        ((SuperTextView) again.get().findViewById(R.id.stv_lock_screen_clean)).getSwitch().performClick();
        assertEquals("1", config.getScreenOnOff());
        RecyclerView list2 = again.get().findViewById(R.id.ct_app_list);
        waitFor(() -> list2.getAdapter() != null && list2.getAdapter().getItemCount() == 2);
        list2.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list2.layout(0, 0, 720, 1280);
        assertEquals("Phone Manager", name(row(list2, 0)));
        assertTrue(row(list2, 0).getSwitchIsChecked());
    }

    @Test
    public void firstRunTipOpensTheSettings() {
        CT_ConfigUtils.getInstance(app).setFistTipShow(false);
        ActivityController<CT_Dialog> controller = Robolectric.buildActivity(CT_Dialog.class).setup();
        CT_Dialog dialog = controller.get();
        assertEquals(dialog.getString(R.string.ct_dialog_title),
                ((TextView) dialog.findViewById(R.id.c_l_tv_title)).getText().toString());

        dialog.findViewById(R.id.c_l_dialog_ok).performClick();
        assertEquals(CT_Settings.class.getName(), shadowOf(dialog).getNextStartedActivity().getComponent().getClassName());
        assertTrue(dialog.isFinishing());
        controller.destroy();
        assertTrue(CT_ConfigUtils.getInstance(app).getFistTipShow());
    }
}
