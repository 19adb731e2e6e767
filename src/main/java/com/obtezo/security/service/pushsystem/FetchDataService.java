package com.obtezo.security.service.pushsystem;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push-data fetch service that the home screen starts. Only what starting it needs is here;
 * its fetch belongs to the background-service part.
 */
public class FetchDataService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
