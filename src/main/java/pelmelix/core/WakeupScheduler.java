package pelmelix.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs a task when the alarm of its action fires; one pending task per action.
 */
class WakeupScheduler {
    private final AlarmScheduler alarmScheduler;
    private final Map<String, BroadcastReceiver> receivers = new HashMap<>();

    WakeupScheduler(AlarmScheduler alarmScheduler) {
        this.alarmScheduler = alarmScheduler;
    }

    synchronized void schedule(final String action, long delayMillis, final Runnable task) {
        cancel(action);
        Context context = AppContextHelper.getContext();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                cancel(action);
                task.run();
            }
        };
        receivers.put(action, receiver);
        ContextCompat.registerReceiver(context, receiver, new IntentFilter(action), AppContextHelper.getPermission(), null, ContextCompat.RECEIVER_NOT_EXPORTED);
        alarmScheduler.schedule(context, action, delayMillis);
    }

    synchronized void cancel(String action) {
        Context context = AppContextHelper.getContext();
        BroadcastReceiver receiver = receivers.remove(action);
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
        alarmScheduler.cancel(context, action);
    }
}
