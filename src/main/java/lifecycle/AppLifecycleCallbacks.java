package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * Counts the app's live activities in "guide_p"/"global_activity_count", which
 * DelayedServiceStarter reads to tell whether the process is in the foreground.
 */
public class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /** A new process has no activities yet: a count left by a killed one starts again at 0. */
    public AppLifecycleCallbacks(Context context) {
        context.getSharedPreferences("guide_p", Context.MODE_MULTI_PROCESS).edit().putInt("global_activity_count", 0).apply();
    }

    private static void add(Context context, int delta) {
        SharedPreferences sp = context.getSharedPreferences("guide_p", Context.MODE_MULTI_PROCESS);
        sp.edit().putInt("global_activity_count", Math.max(0, sp.getInt("global_activity_count", 0) + delta)).apply();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        add(activity, 1);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        add(activity, -1);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
