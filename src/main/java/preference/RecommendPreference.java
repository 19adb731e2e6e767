package preference;

import android.content.Context;

import com.tallalix.sc.common.utils.CommonSharedP;

/** The user's "personalized recommendations" switch (on until turned off). */
public final class RecommendPreference {
    public static final String KEY = "key_recommend_switch";

    public static boolean isEnabled(Context context) {
        return CommonSharedP.get(context, KEY, true);
    }

    public static void setEnabled(Context context, boolean enabled) {
        CommonSharedP.set(context, KEY, enabled);
    }
}
