package com.obtezo.security.lite;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ddu.security.R;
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

    /** The tool tile whose label is the given text, in a grid or a list of tool groups; or null. */
    public static View tile(RecyclerView tools, String label) {
        for (int i = 0; i < tools.getChildCount(); i++) {
            RecyclerView group = tools.getChildAt(i).findViewById(R.id.recyclerView);
            View tile = group != null ? tile(group, label) : tools.getChildAt(i);
            TextView tv = tile == null ? null : tile.findViewById(R.id.item_tv);
            if (tv != null && label.contentEquals(tv.getText())) {
                return tile;
            }
        }
        return null;
    }
}
