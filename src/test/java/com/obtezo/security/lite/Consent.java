package com.obtezo.security.lite;

import com.tallalix.sc.common.buried.useragreement.C_SettingPreference;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Test helper: a fresh consent state for each test (the preference object is a process-wide cache). */
public final class Consent {
    public static void reset(boolean agreed) throws Exception {
        Field f = C_SettingPreference.class.getDeclaredField("INSTANCE");
        f.setAccessible(true);
        f.set(null, null);
        C_SettingPreference.getINSTANCE(RuntimeEnvironment.getApplication()).setShowXy(!agreed);
    }
}
