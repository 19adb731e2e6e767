/*
 * Keeps the main screen's fragments in a map keyed by tag, creates them lazily and puts them in
 * the nav_host_fragment container. Only one fragment is visible at a time. The constructor removes
 * the fragments already held by the activity's fragment manager, so the map and the manager start
 * out matching. Callers run createFragment before show, because show only attaches and toggles
 * fragments that are already in the map. createFragment and show are synchronized; getHomFragment
 * is not.
 */
package com.android.ui;

import android.os.Build;
import android.util.ArrayMap;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.android.battery.R;
import com.android.ui.home.HomeFragment;
import com.android.ui.settings.SettingsFragment;

import java.util.List;

@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class MyFragment {

    public static final String HOME = "home";
    public static final String NEWS = "news";
    public static final String SETTINGS = "settings";
    private AppCompatActivity activity;
    /**
     * Each key doubles as the fragment-manager tag, which show uses to find out whether a fragment
     * is already added.
     */
    private ArrayMap<String, Fragment> map = new ArrayMap<>();

    /**
     * Each removal is committed with commitNow, so it finishes before any new fragment is added.
     */
    public MyFragment(AppCompatActivity activity) {
        this.activity = activity;
        List<Fragment> fs = activity.getSupportFragmentManager().getFragments();
        for (Fragment f : fs) {
            activity.getSupportFragmentManager().beginTransaction().remove(f)
                    .commitNow();
        }

    }

    /**
     * Only HOME and SETTINGS create an entry; a key already in the map is left alone.
     */
    public synchronized void createFragment(String k) {
        if (!map.containsKey(k)) {
            if (k.equals(HOME)) {
                HomeFragment mf = new HomeFragment();

                map.put(k, mf);
            }
            if (k.equals(NEWS)) {

            }
            if (k.equals(SETTINGS)) {
                map.put(k, new SettingsFragment());

            }
        }
    }

    /**
     * Creates the fragment lazily in the same way as createFragment, then returns the map entry
     * cast to HomeFragment; for NEWS there is no entry, so it returns null.
     */
    public HomeFragment getHomFragment(String k) {
        if (!map.containsKey(k)) {
            if (k.equals(HOME)) {
                HomeFragment mf = new HomeFragment();

                map.put(k, mf);
            }
            if (k.equals(NEWS)) {

            }
            if (k.equals(MyFragment.SETTINGS)) {
                map.put(k, new SettingsFragment());

            }
        }
        return (HomeFragment) map.get(k);
    }

    public synchronized void show(String k) {
        // Adds with commitNow so the fragment is attached before the show and hide transactions
        // below run.
        for (ArrayMap.Entry<String, Fragment> entry : map.entrySet()) {
            String tag = entry.getKey();
            Fragment fragment = entry.getValue();
            if (activity.getSupportFragmentManager().findFragmentByTag(tag) == null) {
                activity.getSupportFragmentManager().beginTransaction().add(R.id.nav_host_fragment,
                        fragment, tag).commitNow();
            }
        }

        // Example: with home and settings in the map, show("settings") hides home and shows
        // settings only if settings is hidden; a freshly added fragment is not hidden.
        for (ArrayMap.Entry<String, Fragment> entry : map.entrySet()) {
            String key = entry.getKey();
            Fragment value = entry.getValue();
            if (key.equals(k)) {
                if (value.isHidden()) {
                    activity.getSupportFragmentManager().beginTransaction().show(value)
                            .commit();
                }
            } else {
                activity.getSupportFragmentManager().beginTransaction().hide(value).commit();
            }
        }

    }
}
