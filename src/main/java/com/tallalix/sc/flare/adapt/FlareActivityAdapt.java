package com.tallalix.sc.flare.adapt;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * FlareActivity's pages: stores the classes of the fragments added and creates one per position.
 */
public class FlareActivityAdapt extends FragmentStateAdapter {
    private final List<Class<? extends Fragment>> fragments = new ArrayList<>();

    public FlareActivityAdapt(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment.getClass());
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        try {
            return fragments.get(position).newInstance();
        } catch (IllegalAccessException | InstantiationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
