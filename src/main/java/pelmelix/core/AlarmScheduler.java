package pelmelix.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/**
 * Wakes the device after a delay with a broadcast of the given action, addressed to this package.
 * The client id keeps the alarms of several clients apart.
 */
class AlarmScheduler {
    private final int clientId;

    AlarmScheduler(int clientId) {
        this.clientId = clientId;
    }

    void schedule(Context context, String action, long delayMillis) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delayMillis, pending(context, action));
    }

    void cancel(Context context, String action) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(pending(context, action));
    }

    private PendingIntent pending(Context context, String action) {
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(context, clientId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
