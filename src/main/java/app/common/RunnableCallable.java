/*
 * Adapts a Runnable to a Callable that runs it and returns "true". Any exception from the runnable
 * propagates out of call.
 */
package app.common;

import java.util.concurrent.Callable;

public final class RunnableCallable implements Callable<String> {
    public final Runnable runnable;

    public RunnableCallable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public String call() throws Exception {
        runnable.run();
        return "true";
    }
}
