package app.autosize;

import com.obtezo.security.lite.SC_SecurityService;
import com.tallalix.sc.clean.task.utils.CT_Utils;

/** The low-memory kill of the clean task's default list, run on the service's pool. */
public final class LowMemoryKillTask implements Runnable {
    public final SC_SecurityService service;

    public LowMemoryKillTask(SC_SecurityService service) {
        this.service = service;
    }

    @Override
    public void run() {
        CT_Utils.killLowMemoryDefaultTaskList(service.serviceInstance, null);
    }
}
