package pelmelix.core;

import android.os.Looper;

/**
 * What KeepAliveManager reads from its service: the prefix of its alarm actions, the looper its
 * state changes run on and the default timings.
 */
public class ServiceContext {
    public final Config config = new Config();
    private final String prefix;
    private final Looper looper;

    public ServiceContext(String prefix, Looper looper) {
        this.prefix = prefix;
        this.looper = looper;
    }

    public String getPrefix() {
        return prefix;
    }

    public Looper getLooper() {
        return looper;
    }

    public static class Config {
        public int clientId;
        public int timeoutSec;
        public int sendTimeoutSec;
        public int idleSec;
        public int retrySec;
        public boolean keepAfterSendEnabled;
    }
}
