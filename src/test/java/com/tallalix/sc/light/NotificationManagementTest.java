package com.tallalix.sc.light;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ddu.security.R;
import com.ixvirex.libbase.utils.ConfigSwitchUtils;
import com.ixvirex.libbase.utils.ConfigSwitchUtils.SwitchType;
import com.tallalix.sc.common.utils.CommonSharedP;
import com.tallalix.sc.common.view.SuperTextView;
import com.tallalix.sc.light.push.LN_PushActivity;
import com.tallalix.sc.light.setting.LN_NotificationRecommendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Per-app notification switches, and the recommendation switch turned off for a chosen number of days. */
@RunWith(RobolectricTestRunner.class)
public class NotificationManagementTest {
    @Test
    public void appsAreListedWithSwitchesAndTheMenuOpensRecommendations() throws Exception {
        LightTestKit.agreedApp();
        LightTestKit.install("com.example.chat", "Chat", false, null);
        LightTestKit.install("com.example.sys", "Sys", true, null);

        LN_PushActivity activity = Robolectric.buildActivity(LN_PushActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.ln_push_list);
        LightTestKit.await(() -> list.getAdapter().getItemCount() > 1);
        Light_AppInfo chat = null;
        CompoundButton chatSwitch = null;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(new FrameLayout(activity), 0);
            list.getAdapter().bindViewHolder(holder, i);
            CompoundButton button = ((SuperTextView) holder.itemView).getSwitch();
            Light_AppInfo info = (Light_AppInfo) button.getTag();
            assertFalse("com.example.sys".equals(info.getPkgName()));
            if ("com.example.chat".equals(info.getPkgName())) {
                chat = info;
                chatSwitch = button;
            }
        }
        boolean before = chat.getState();
        assertEquals(before, chatSwitch.isChecked());
        chatSwitch.toggle();
        assertEquals(!before, chat.getState());

        shadowOf(activity).clickMenuItem(R.id.notification_common_set);
        assertEquals(LN_NotificationRecommendActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void turningRecommendationsOffAsksForDays() throws Exception {
        Application app = LightTestKit.agreedApp();
        LN_NotificationRecommendActivity activity =
                Robolectric.buildActivity(LN_NotificationRecommendActivity.class).setup().get();
        SuperTextView row = activity.findViewById(R.id.stv_notification_recommend);
        assertTrue(row.getSwitchIsChecked());

        row.setSwitchIsChecked(false);
        ShadowDialog.getLatestDialog().findViewById(R.id.duration_cancel).performClick();
        assertTrue(row.getSwitchIsChecked());
        assertTrue(ConfigSwitchUtils.isSwitchOn(SwitchType.UM_AND_GOPUSH_ADS));

        row.setSwitchIsChecked(false);
        ShadowDialog.getLatestDialog().findViewById(R.id.duration_3).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.duration_ok).performClick();
        assertFalse(row.getSwitchIsChecked());
        assertFalse(ConfigSwitchUtils.isSwitchOn(SwitchType.UM_AND_GOPUSH_ADS));
        assertEquals(3, CommonSharedP.get(app, SwitchType.UM_AND_GOPUSH_ADS.setDurationKey, 0));

        row.setSwitchIsChecked(true);
        assertTrue(ConfigSwitchUtils.isSwitchOn(SwitchType.UM_AND_GOPUSH_ADS));
    }
}
