package com.tallalix.updateself.util;

import android.content.Context;
import android.widget.Toast;

public final class UiUtils {

    private UiUtils() {
    }

    public static void showToast(Context context, int resId) {
        showToast(context, context.getString(resId));
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
