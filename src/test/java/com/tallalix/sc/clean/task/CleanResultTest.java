package com.tallalix.sc.clean.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ddu.security.R;
import com.tallalix.sc.clean.task.clean.CT_CleanOkActivity;
import com.tallalix.sc.clean.task.utils.CT_Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The clean result: the cleaned size and the shortcuts whose screens are on the device. */
@RunWith(RobolectricTestRunner.class)
public class CleanResultTest {
    private static CT_CleanOkActivity start(Intent intent) {
        return Robolectric.buildActivity(CT_CleanOkActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheCleanedSizeAndItsShortcuts() {
        CT_CleanOkActivity a = start(new Intent().putExtra("CleanRubbishSize", 3L * 1024 * 1024));
        assertEquals(String.format(a.getString(R.string.ct_successfully_cleaned_up), CT_Utils.transformShortType(3L * 1024 * 1024, true)),
                ((TextView) a.findViewById(R.id.clean_rubbish_result)).getText().toString());

        a.findViewById(R.id.ct_clean_weixin_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(a.getString(R.string.ct_weixin_clear_tips),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());

        a.findViewById(R.id.ct_uninstall_app_btn).performClick();
        Intent uninstall = shadowOf(a).getNextStartedActivity();
        assertEquals("com.ddu.appstore", uninstall.getComponent().getPackageName());

        CT_CleanOkActivity nothing = start(new Intent());
        assertEquals(nothing.getString(R.string.ct_no_extra_rubbish),
                ((TextView) nothing.findViewById(R.id.clean_rubbish_result)).getText().toString());
    }
}
