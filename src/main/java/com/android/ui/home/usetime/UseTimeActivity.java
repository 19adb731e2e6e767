/*
 * Shows the remaining-use-time screen. It binds UseTimeViewModel to the layout with the activity
 * as lifecycle owner, so LiveData updates redraw, then hands the connected BatteryService to the
 * model.
 */
package com.android.ui.home.usetime;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.android.battery.R;
import com.android.battery.databinding.ActivityUseTimeBinding;
import com.android.ui.BaseActivity;

public class UseTimeActivity extends BaseActivity {

    private ActivityUseTimeBinding binding;

    private UseTimeViewModel model;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_use_time);
        model = new ViewModelProvider(this).get(UseTimeViewModel.class);
        binding.setViewmodel(model);
        binding.setLifecycleOwner(this);
        // Runs after model is assigned, because serviceConnected dereferences model.
        connectService();
    }

    @Override
    public void serviceConnected() {
        model.init(mService);
    }

    @Override
    public void powerChange() {

    }
}
