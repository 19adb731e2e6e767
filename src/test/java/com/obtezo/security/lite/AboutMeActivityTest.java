package com.obtezo.security.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ddu.security.R;
import com.obtezo.security.lite.agreement.AboutMeActivity;
import com.obtezo.security.lite.agreement.UserAgreementActivity;
import com.tallalix.lite.ui.activity.WebActivity;
import com.tallalix.sc.common.buried.useragreement.C_UserAgreement;
import com.tallalix.sc.common.view.SuperTextView;
import com.tallalix.updateself.update.UpdateManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import preference.RecommendPreference;

@RunWith(RobolectricTestRunner.class)
public class AboutMeActivityTest {
    private AboutMeActivity about;
    private Field lastClick;

    @Before
    public void open() throws Exception {
        Consent.reset(true);
        lastClick = UpdateManager.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.set(null, 0L);
        about = Robolectric.buildActivity(AboutMeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    private Intent click(int row) {
        about.findViewById(row).performClick();
        return shadowOf(about).getNextStartedActivity();
    }

    @Test
    public void rowsOpenTheirPagesAndTheUpdateCheck() throws Exception {
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.checksum)).getText().toString());

        SuperTextView recommend = about.findViewById(R.id.switch_recommend_new);
        assertTrue(recommend.getSwitchIsChecked());
        recommend.getSwitch().performClick();
        assertFalse(RecommendPreference.isEnabled(about));

        Intent agreement = click(R.id.super_agreement);
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(C_UserAgreement.EN_USER_AGREEMENT_URL, agreement.getStringExtra("web_url"));

        Intent concise = click(R.id.super_privacy_concise);
        assertEquals(UserAgreementActivity.class.getName(), concise.getComponent().getClassName());
        assertEquals(C_UserAgreement.PRIVACY_CONCISE, concise.getStringExtra("entrance"));
        assertEquals(C_UserAgreement.QUALIFICATION_STATEMENT, click(R.id.super_electron_terminal).getStringExtra("entrance"));
        assertEquals(C_UserAgreement.THIRDPARTY, click(R.id.super_thirdparty_privacy).getStringExtra("entrance"));
        // teen mode opens the health-control app's binding screen
        Intent teen = click(R.id.super_teen_mode);
        assertEquals("com.tallalix.intent.action.SHOW_PRE_BINDING_UI", teen.getAction());
        assertEquals("com.tallalix.healthcontrol", teen.getPackage());

        // the self-update's manual query takes the tap (it records its time against double taps)
        about.findViewById(R.id.super_check_update).performClick();
        assertTrue((long) lastClick.get(null) > 0);

        about.findViewById(R.id.img_left).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void agreementPageFollowsItsEntrance() {
        Intent intent = new Intent(about, UserAgreementActivity.class).putExtra("entrance", C_UserAgreement.PRIVACY_CONCISE);
        UserAgreementActivity page = Robolectric.buildActivity(UserAgreementActivity.class, intent).setup().get();
        assertEquals(page.getString(R.string.zy_privacy_policy_concise_version), page.titleView.getText().toString());
        assertEquals(C_UserAgreement.PRIVACY_CONCISE_URL, shadowOf(page.webView).getLastLoadedUrl());

        UserAgreementActivity fallback = Robolectric.buildActivity(UserAgreementActivity.class).setup().get();
        assertEquals(C_UserAgreement.EN_PRIVACY_STATEMENT_URL, shadowOf(fallback.webView).getLastLoadedUrl());
        fallback.findViewById(R.id.iv_title_left).performClick();
        assertTrue(fallback.isFinishing());
    }
}
