/*
 * Static UI helpers: converting dp to pixels with a screen density cached on first use, and
 * showing a short text toast.
 */
package com.android.common.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.Toast;

public class CommonUtils {

    /**
     * Screen density cache; -1 means not read yet, so the first dip2px call fills it from its
     * context and later calls reuse it.
     */
    public static float scale = -1f;

    public static int dip2px(Context context, float dpValue) {
        if (scale == -1) {
            scale = context.getResources().getDisplayMetrics().density;
        }
        // Adding 0.5 before truncating rounds positive results to nearest, e.g. 16dp at density
        // 2.75 gives 44.5, which becomes 44.
        return (int) (dpValue * scale + 0.5f);
    }

    public static void showTextToast(Context context, String textId) {
        try {
            // On API 25 only, the toast goes through ToastUtil instead.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                ToastUtil.show(textId);
            } else {
                Toast toast;
                toast = Toast.makeText(context, textId, Toast.LENGTH_SHORT);
                // A finishing Activity gets no toast; any exception while showing is swallowed
                // below.
                if (context instanceof Activity) {
                    if (!((Activity) context).isFinishing()) {
                        toast.show();
                    }
                } else {
                    toast.show();
                }
            }
        } catch (Exception e) {
        }
    }
}
