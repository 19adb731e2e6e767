package manager;

import android.app.Application;

public final class SecondaryManager {
    public final Application application;

    public SecondaryManager(Application application) {
        this.application = application;
    }
}
