package com.tallalix.updateself.util;

import android.content.Context;
import android.content.Intent;

import com.tallalix.updateself.app.UpdateSelfService;

public final class CommonUtil {

    private CommonUtil() {
    }

    /**
     * UpdateSelfService is an in-process singleton, not a Service, so the intent is handed to it
     * directly.
     */
    public static void startService(Context context, Intent intent) {
        UpdateSelfService.getInstance(context).onStartCommand(intent);
    }
}
