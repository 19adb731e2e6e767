/*
 * Runs Runnables on a shared thread pool that is created lazily and returns a Future that yields
 * "true" when the runnable finishes. The pool has no core threads and uses a SynchronousQueue, so
 * each task takes an idle thread or a new one; threads idle for 60 seconds exit.
 */
package app.common;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BackgroundExecutor {
    public static ScheduledThreadPoolExecutor scheduledExecutor;
    public static ThreadPoolExecutor executor;

    public static synchronized Future<String> submitTask(Runnable runnable) {
        // The method is synchronized, so concurrent first calls create only one pool.
        if (executor == null) {
            executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue<>());
        }

        Callable<String> task = new Callable<String>() {
            @Override
            public String call() throws Exception {
                runnable.run();
                return "true";
            }
        };

        return executor.submit(task);
    }
}
