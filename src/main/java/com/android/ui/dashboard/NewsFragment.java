/*
 * Shows the dashboard text in one TextView. When the view is created, the fragment gets its
 * DashboardViewModel, inflates the layout and copies every value of the model's text LiveData into
 * that TextView.
 */
package com.android.ui.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.android.battery.R;

public class NewsFragment extends Fragment {

    private DashboardViewModel dashboardViewModel;

    /**
     * Gives the ViewModel factory no extras; DashboardViewModel's no-argument constructor needs
     * none.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState)
    {
        dashboardViewModel =
                new ViewModelProvider(this).get(DashboardViewModel.class);
        View root = inflater.inflate(R.layout.fragment_dashboard, container, false);
        final TextView textView = root.findViewById(R.id.text_dashboard);
        // Observing with the view lifecycle owner ends delivery once the view is destroyed, and
        // the text that is already set arrives as soon as the view is started.
        dashboardViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });
        return root;
    }
}
