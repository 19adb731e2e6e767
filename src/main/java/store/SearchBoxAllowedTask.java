package store;

import android.content.Context;

public final class SearchBoxAllowedTask implements Runnable {
    public final SearchBoxAllowedManager manager;
    public final Context context;

    public SearchBoxAllowedTask(SearchBoxAllowedManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.allow(context);
    }
}
