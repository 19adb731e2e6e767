package pelmelix.core;

/**
 * A Runnable whose work is in doRun.
 */
abstract class KeepAliveTask implements Runnable {
    @Override
    public final void run() {
        doRun();
    }

    public abstract void doRun();
}
