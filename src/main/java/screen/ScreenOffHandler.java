package screen;

import android.content.Context;

import com.tallalix.sc.common.utils.CommonSharedP;

/** Notes when the screen last went off (or a manual kill was asked for). */
public final class ScreenOffHandler {

    public static void handle(Context context) {
        CommonSharedP.set(context, "last_screen_off_time", System.currentTimeMillis());
    }
}
