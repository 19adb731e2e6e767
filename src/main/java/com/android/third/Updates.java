/*
 * Exposes one shared instance created at class load; startUpgrade passes the caller's Context
 * straight to UpdateMonitor.doManualUpdate.
 */
package com.android.third;

import android.app.Application;
import android.content.Context;

import com.tallalix.updateself.update.UpdateMonitor;

public class Updates {

    private Updates() {

    }

    /**
     * Built when the class loads, so getInstance always returns this same non-null object.
     */
    private static Updates updates = new Updates();

    public static Updates getInstance() {
        return updates;
    }


    public void init(Application application) {
    }

    public void startUpgrade(Context context) {
        UpdateMonitor.doManualUpdate(context);
    }

}
