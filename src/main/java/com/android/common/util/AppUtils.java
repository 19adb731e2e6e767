package com.android.common.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.BarUtils;

public class AppUtils {
    public static int getStatusBarHeight(Context context) {
        return BarUtils.getStatusBarHeight();
    }

    /**
     * Hands a link the web view does not load itself (tel:, market:, ...) to the app that handles
     * it; nothing happens when none does.
     */
    public static void startBrowser(String url, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
