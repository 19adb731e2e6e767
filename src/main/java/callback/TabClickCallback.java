package callback;

import com.obtezo.security.lite.appmanager.AppTabAdapter;

/** The app manager's tab listener: a tapped tab (app.appmanager.TabClickListener) turns target's pager to it. */
public final class TabClickCallback implements AppTabAdapter.OnTabClickListener {
    public final Object target;

    public TabClickCallback(Object target) {
        this.target = target;
    }
}
