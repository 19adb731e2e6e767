/*
 * Drives a periodic keep-alive cycle from time-of-day slots and a reference count. Each state
 * change runs as a Handler message on the service looper. Starting registers a broadcast receiver
 * and evaluates the current slot: this takes a reference, arms a release alarm after the slot's
 * connect time and arms a re-evaluation alarm after connect plus wait time. Alarm broadcasts
 * return through KeepAliveReceiver as handler messages, and sends can hold one extra reference
 * until a wakeup timer releases it. Whenever the count falls to zero or below, callback.onIdle
 * runs.
 */
package pelmelix.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class KeepAliveManager {
    private KeepAliveReceiver receiver;
    private Handler handler;
    private PushSender client;
    private KeepAliveCallback callback;
    private PowerManager powerManager;
    private AlarmScheduler alarmScheduler;
    private WakeupScheduler wakeupScheduler;
    private String cyAction;
    private String clAction;
    private String aseAction;
    /**
     * True while extendConnectOnSend holds its single extra reference; message 10 releases that
     * reference and clears the flag.
     */
    private boolean keepAfterSend;
    /**
     * Set by startKeepAlive and cleared by stopKeepAlive, so repeated start or stop calls are
     * ignored.
     */
    private boolean running;
    private KeepAliveRule cachedRule;
    /**
     * Number of current holders of the connection; increments and decrements keep it at zero or
     * above.
     */
    private AtomicInteger refCount;
    private Context context;
    private Runnable keepAliveRunnable;

    public KeepAliveManager(PushSender client, KeepAliveCallback callback) {
        refCount = new AtomicInteger(0);
        keepAfterSend = false;
        running = false;
        // Runs when the send wakeup fires and queues the release of the send reference five
        // seconds later.
        keepAliveRunnable = new KeepAliveTask() {
            @Override
            public void doRun() {
                Log.d("PELMELIX_SK", "mKeepAliveRunnable-doRun");
                handler.sendEmptyMessageDelayed(10, 5000L);
            }
        };
        context = AppContextHelper.getContext();
        this.client = client;
        this.callback = callback;
        ServiceContext serviceContext = callback.getConfig();
        int clientId = serviceContext.config.clientId;
        alarmScheduler = new AlarmScheduler(clientId);
        wakeupScheduler = new WakeupScheduler(alarmScheduler);

        try {
            // Stays null if the lookup throws; canKeepAlive then skips the screen check.
            powerManager = (PowerManager) this.context.getSystemService("power");
        } catch (Throwable ignored) {
        }

        String prefix = serviceContext.getPrefix();
        // Prefixed action names that the alarms and the receiver match on: cy triggers
        // re-evaluation, cl a release and ase the send wakeup.
        cyAction = prefix + "_" + "action.ka.cy";
        clAction = prefix + "_" + "action.ka.cl";
        aseAction = prefix + "_" + "action.ka.ase";
        // Message codes: 1 takes a reference and fires onRuleTriggered, 2 releases one, 3
        // re-evaluates the slot, 4 starts, 5 stops, and 10 drops the send reference if one is
        // held.
        handler = new Handler(serviceContext.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        incrementRefCount();
                        KeepAliveManager.this.callback.onRuleTriggered();
                        break;
                    case 2:
                        decrementRefCount();
                        break;
                    case 3:
                        updateAlarms();
                        break;
                    case 4:
                        startKeepAlive();
                        break;
                    case 5:
                        stopKeepAlive();
                        break;
                    case 10:
                        if (keepAfterSend) {
                            decrementRefCount();
                            keepAfterSend = false;
                        }
                }
            }
        };
    }

    /**
     * If the first slot starts after second 0, a midnight slot copying the connect and wait times
     * of the list's last element is prepended, so the day is covered from 0:00; then all slots are
     * sorted by start, and sort exceptions are swallowed.
     */
    private static void sortRules(List<TimeSlot> rules) {
        if (rules != null && rules.size() != 0) {
            if (rules.get(0).startSecond > 0) {
                TimeSlot last = rules.get(rules.size() - 1);
                TimeSlot timeRule = new TimeSlot();
                timeRule.startSecond = hoursToSeconds(0);
                timeRule.connectSeconds = last.connectSeconds;
                timeRule.waitSeconds = last.waitSeconds;
                rules.add(0, timeRule);
            }

            Comparator<TimeSlot> comparator = new Comparator<TimeSlot>() {
                public int compareSlots(TimeSlot a, TimeSlot b) {
                    return a.startSecond - b.startSecond;
                }

                @Override
                public int compare(TimeSlot o1, TimeSlot o2) {
                    return compareSlots(o1, o2);
                }
            };

            try {
                Collections.sort(rules, comparator);
            } catch (Exception ignored) {
            }
        }
    }

    private void stopKeepAlive() {
        Log.d("PELMELIX_SK", new StringBuilder("doStopKeepAlive, mIsRunning:[").append(running).append("]").toString());
        if (!running) {
            return;
        }
        // Alarms and queued cycle messages are cleared before one reference is released, which may
        // call onIdle.
        cancelAlarms();

        if (receiver != null) {
            try {
                context.unregisterReceiver(receiver);
                // Left unchanged if unregistering throws, so startKeepAlive will not register a
                // second receiver.
                receiver = null;
            } catch (Throwable e) {
                Log.d("PELMELIX_SK", "doStopKeepAlive, t:[" + e + "]");
            }
        }

        decrementRefCount();
        running = false;
    }

    // Returns the latest slot whose start time has already passed today.
    private TimeSlot findCurrentRule() {
        int currentTime = 0;
        KeepAliveRule rule = getRule();
        if (rule != null && rule.slots != null && rule.slots.size() > 0) {
            currentTime = currentSecondOfDay();
            int start = rule.slots.size() - 1;

            // Relies on slots sorted by start with one at second 0, as sortRules and defaultRules
            // provide. Example: at 14:00 (50400 s) the default slots give the 8:00 one, because
            // 15:00 is 54000 s.
            for (int index = start; index >= 0; index--) {
                TimeSlot timeRule = rule.slots.get(index);
                if (timeRule.startSecond <= currentTime) {
                    return timeRule;
                }
            }
        }

        return null;
    }

    /**
     * Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND; 09:30:15 gives 32400 + 1800 + 15 =
     * 34215.
     */
    private int currentSecondOfDay() {
        Calendar calendar = Calendar.getInstance();
        if (calendar == null) {
            return 0;
        } else {
            int secondsFromHours = calendar.get(11) * 3600;
            int secondsFromMins = calendar.get(12) * 60;
            int seconds = calendar.get(13);
            return secondsFromHours + secondsFromMins + seconds;
        }
    }

    private static final int hoursToSeconds(int hours) {
        return minutesToSeconds(hours * 60);
    }

    private static final int minutesToSeconds(int minutes) {
        return minutes * 60;
    }

    /**
     * A second start only reports onAlreadyRunning. The receiver listens for the cl and cy actions
     * under the app's permission, and message 3 evaluates the current slot right away.
     */
    private void startKeepAlive() {
        Log.d("PELMELIX_SK", "doStartKeepAlive");

        if (running) {
            callback.onAlreadyRunning();
        } else {
            if (receiver == null) {
                receiver = new KeepAliveReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction(clAction);
                filter.addAction(cyAction);

                try {
                    context.registerReceiver(receiver, filter, AppContextHelper.getPermission(), null);
                } catch (Throwable ignored) {
                }
            }

            handler.sendEmptyMessage(3);
            running = true;
            boolean keepAfterSendEnabled = callback.getConfig().config.keepAfterSendEnabled;
        }
    }

    public void scheduleStart() {
        // Removing a pending start first merges a burst of calls into one start, 100 ms after the
        // last call.
        handler.removeMessages(4);
        handler.sendEmptyMessageDelayed(4, 100L);
    }

    private void incrementRefCount() {
        // A negative count is reset to 0 before incrementing, so the result is at least 1.
        if (refCount.get() < 0) {
            refCount.set(0);
        }
        refCount.incrementAndGet();
    }

    public void scheduleStop() {
        // Merges bursts of stop requests the same way scheduleStart merges starts.
        handler.removeMessages(5);
        handler.sendEmptyMessageDelayed(5, 100L);
    }

    /**
     * Default day plan in seconds: from 0:00 connect 10 min then wait 60, from 8:00 connect 15 and
     * wait 15, from 15:00 connect 10 and wait 20.
     */
    private static ArrayList<TimeSlot> defaultRules() {
        ArrayList<TimeSlot> rules = new ArrayList();

        TimeSlot rule1 = new TimeSlot();
        rule1.startSecond = hoursToSeconds(0);
        rule1.connectSeconds = minutesToSeconds(10);
        rule1.waitSeconds = minutesToSeconds(60);
        rules.add(rule1);

        TimeSlot rule2 = new TimeSlot();
        rule2.startSecond = hoursToSeconds(8);
        rule2.connectSeconds = minutesToSeconds(15);
        rule2.waitSeconds = minutesToSeconds(15);
        rules.add(rule2);

        rule2 = new TimeSlot();
        rule2.startSecond = hoursToSeconds(15);
        rule2.connectSeconds = minutesToSeconds(10);
        rule2.waitSeconds = minutesToSeconds(20);
        rules.add(rule2);

        return rules;
    }

    /**
     * One cycle: when allowed, take a reference and arm the cl alarm to release it after
     * connectSeconds. The cy alarm fires after connect plus wait and re-runs this method even when
     * keep-alive was refused. Example: the default 8:00 slot gives 900000 ms and 1800000 ms. With
     * no matching slot, nothing is re-armed and the cycle ends.
     */
    private void updateAlarms() {
        TimeSlot currentRule = findCurrentRule();
        if (currentRule == null) {
            return;
        }
        cancelAlarms();
        if (canKeepAlive("execRule")) {
            handler.sendEmptyMessage(1);
            alarmScheduler.schedule(context, clAction, currentRule.connectSeconds * 1000);
        }
        alarmScheduler.schedule(context, cyAction, (currentRule.connectSeconds + currentRule.waitSeconds) * 1000);
    }

    /**
     * Also drops queued take, release and re-evaluate messages, so nothing left from the previous
     * cycle runs afterwards.
     */
    private void cancelAlarms() {
        alarmScheduler.cancel(context, clAction);
        alarmScheduler.cancel(context, cyAction);
        handler.removeMessages(2);
        handler.removeMessages(3);
        handler.removeMessages(1);
    }

    public int getRefCount() {
        return refCount.get();
    }

    public void resetRefCount() {
        refCount.set(0);
    }

    public void decrementRefCount() {
        int result = refCount.decrementAndGet();
        Log.d("PELMELIX_SK", "tryCloseConnectionAsyn, refCount:[" + result + "]");
        // At or below zero the count is pinned to 0 and onIdle fires, so 1 → 0 fires it, and so
        // does every extra release after that.
        if (result <= 0) {
            refCount.set(0);
            callback.onIdle();
        }
    }

    /**
     * Loads the rule once. A stored rule gets defaults filled in and its slots sorted; without
     * one, a rule is built from the service config and defaultRules, so the result is never null.
     */
    public synchronized KeepAliveRule getRule() {
        if (cachedRule != null) {
            return cachedRule;
        } else {
            cachedRule = client.loadRule();
            if (cachedRule != null) {
                fillRuleDefaults(cachedRule);
            } else {
                cachedRule = new KeepAliveRule();
                cachedRule.timeoutSeconds = callback.getConfig().config.timeoutSec;
                cachedRule.sendTimeoutSeconds = callback.getConfig().config.sendTimeoutSec;
                cachedRule.extraSlots = new ArrayList<>();
                cachedRule.slots = defaultRules();
                cachedRule.connectOnSend = true;
                cachedRule.screenOffCheck = true;
                cachedRule.idleSeconds = callback.getConfig().config.idleSec;
                cachedRule.retrySeconds = callback.getConfig().config.retrySec;
            }
            return cachedRule;
        }
    }

    public boolean canKeepAlive(String context) {
        KeepAliveRule rule = getRule();
        if (rule == null) {
            return true;
        }
        // Allowed by default. Without connectOnSend, NetworkTypeHelper must report 2; without
        // screenOffCheck, a screen that is off also refuses. A failed screen query counts as on.
        boolean canConnect = true;
        if (!rule.connectOnSend) {
            canConnect = 2 == NetworkTypeHelper.getNetworkType();
        }
        if (canConnect && !rule.screenOffCheck && powerManager != null) {
            boolean isScreenOff = false;
            try {
                isScreenOff = !powerManager.isScreenOn();
            } catch (Throwable ignored) {
            }
            if (isScreenOff) {
                return false;
            }
        }
        return canConnect;
    }

    public void extendConnectOnSend(final int timeInMillis) {
        // On the handler thread: holds one extra reference for max(sendTimeoutSeconds·1000,
        // timeInMillis) ms plus the runnable's 5 s, restarting the timer on every call. Example:
        // 20 s and 5000 ms give a 20000 ms wakeup. Repeated calls take no further reference.
        handler.post(new Runnable() {
            public void run() {
                long delay = getRule().sendTimeoutSeconds * 1000L;
                if (delay < timeInMillis) {
                    delay = timeInMillis;
                }
                Log.d("PELMELIX_SK", new StringBuilder("extendConnectOnSend, mIsKeepAfSendFlagHasSet:[").append(keepAfterSend).append("]").toString());
                if (!keepAfterSend) {
                    incrementRefCount();
                    keepAfterSend = true;
                }
                // Drops any release that is already queued, so the new window is not cut short.
                handler.removeMessages(10);
                wakeupScheduler.cancel(aseAction);
                wakeupScheduler.schedule(aseAction, delay, keepAliveRunnable);
            }
        });
    }

    public void scheduleTimeout(long delay) {
        // Queues the same release that the send timer triggers, after delay ms.
        handler.sendEmptyMessageDelayed(10, delay);
    }

    public void setRule(KeepAliveRule rule) {
        if (rule == null) {
            return;
        }
        // saveRule receives the rule before fillRuleDefaults runs on it; a null rule is ignored.
        synchronized (this) {
            cachedRule = rule;
            client.saveRule(rule);
            fillRuleDefaults(cachedRule);
        }
    }

    private void fillRuleDefaults(KeepAliveRule rule) {
        if (rule == null) {
            return;
        }

        // Missing slots become the defaults; otherwise slots are sorted, with a midnight slot
        // added if needed.
        if (rule.slots == null || rule.slots.size() <= 0) {
            rule.slots = defaultRules();
        } else {
            sortRules(rule.slots);
        }

        // Timeouts of 30 s or less become 30; non-positive send-timeout, idle and retry values
        // below come from the service config.
        if (rule.timeoutSeconds <= 30) {
            rule.timeoutSeconds = 30;
        }
        if (rule.sendTimeoutSeconds <= 0) {
            rule.sendTimeoutSeconds = callback.getConfig().config.sendTimeoutSec;
        }

        if (rule.idleSeconds <= 0) {
            rule.idleSeconds = callback.getConfig().config.idleSec;
        }
        if (rule.retrySeconds <= 0) {
            rule.retrySeconds = callback.getConfig().config.retrySec;
        }
    }

    public interface KeepAliveCallback {
        ServiceContext getConfig();

        void onAlreadyRunning();

        void onIdle();

        void onRuleTriggered();
    }

    public class KeepAliveReceiver extends ActionReceiver {
        private KeepAliveReceiver() {
        }

        @Override
        public void handleReceive(Context context, Intent intent) {
            // Maps alarm broadcasts to handler messages: cy to 3 (next cycle) and cl to 2
            // (release). Intents with no action, or addressed to another package, are ignored.
            String action = intent.getAction();
            String packageName = intent.getPackage();
            if (action != null && packageName != null && packageName.equals(AppContextHelper.getContext().getPackageName())) {
                if (action.equals(cyAction)) {
                    handler.sendEmptyMessage(3);
                } else if (action.equals(clAction)) {
                    handler.sendEmptyMessage(2);
                }
            }
        }
    }
}
