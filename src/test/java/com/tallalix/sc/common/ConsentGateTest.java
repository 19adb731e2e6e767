package com.tallalix.sc.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ddu.security.R;
import com.ixvirex.libbase.ui.empty.EmptyActivity;
import com.tallalix.lite.ui.activity.WebActivity;
import com.tallalix.sc.common.buried.useragreement.C_SettingPreference;
import com.tallalix.sc.common.buried.useragreement.C_UserAgreement;
import com.tallalix.sc.common.view.C_LoadingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

/** The consent gate of every C_GlobalActivity, seen through the libbase frame screen. */
@RunWith(RobolectricTestRunner.class)
public class ConsentGateTest {
    @Before
    public void freshConsent() throws Exception {
        Field f = C_SettingPreference.class.getDeclaredField("INSTANCE");
        f.setAccessible(true);
        f.set(null, null);
    }

    private static DialogFragment privacyDialog(EmptyActivity activity) {
        ShadowLooper.idleMainLooper();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PrivacyDialog");
    }

    @Test
    public void agreeRecordsConsentAndOpensTheFrame() {
        EmptyActivity activity = Robolectric.buildActivity(EmptyActivity.class).setup().get();
        DialogFragment dialog = privacyDialog(activity);
        assertNotNull(dialog);
        View empty = activity.findViewById(R.id.lv_empty);
        assertEquals(View.GONE, empty.getVisibility());

        dialog.requireView().findViewById(R.id.tv_agree).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(C_UserAgreement.isAgreed());
        assertNull(privacyDialog(activity));
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("Files", ((TextView) activity.findViewById(R.id.tv_toolbar_title)).getText().toString());
        assertEquals(activity.getString(R.string.lib_empty_text),
                ((TextView) activity.findViewById(R.id.tv_empty)).getText().toString());

        boolean[] clicked = {false};
        activity.setRightBtn("Edit", v -> clicked[0] = true);
        activity.findViewById(R.id.btn_toolbar_right).performClick();
        assertTrue(clicked[0]);
        activity.showProgressDialog(activity, 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof C_LoadingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        activity.dismissProgressDialog();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        activity.findViewById(R.id.ibtn_toolbar_left).performClick();
        assertTrue(activity.isFinishing());

        EmptyActivity next = Robolectric.buildActivity(EmptyActivity.class).setup().get();
        assertNull(privacyDialog(next));
    }

    @Test
    public void disagreeFinishesWithoutConsent() {
        ActivityController<EmptyActivity> controller = Robolectric.buildActivity(EmptyActivity.class).setup();
        privacyDialog(controller.get()).requireView().findViewById(R.id.tv_disagree).performClick();
        assertTrue(controller.get().isFinishing());
        assertFalse(C_UserAgreement.isAgreed());
    }

    @Test
    public void policyLinkOpensWebPage() {
        EmptyActivity activity = Robolectric.buildActivity(EmptyActivity.class).setup().get();
        TextView content = privacyDialog(activity).requireView().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertTrue(links.length >= 3);
        links[0].onClick(content);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(C_UserAgreement.EN_PRIVACY_STATEMENT_URL, started.getStringExtra("web_url"));
    }
}
