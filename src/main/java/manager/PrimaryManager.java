package manager;

import android.app.Application;

public final class PrimaryManager {
    public final Application application;

    public PrimaryManager(Application application) {
        this.application = application;
    }
}
