/*
 * Shows a screen of device details. onCreate inflates the data-bound layout, gets a
 * DeviceViewModel scoped to this activity and binds it with the activity as lifecycle owner so its
 * LiveData values reach the views. It then has the model fill every field once, passing the real
 * display size.
 */
package com.android.ui.home.deviceinfo;

import android.graphics.Point;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.android.battery.R;
import com.android.battery.databinding.ActivityDeviceInfoBinding;
import com.android.ui.BaseActivity;

public class DeviceInfoActivity extends BaseActivity {

    private ActivityDeviceInfoBinding binding;
    private DeviceViewModel model;

    /**
     * getRealSize reports the full display, including system bar areas. The array is height first,
     * then width, so a 1080 by 2400 portrait screen gives {2400, 1080}.
     */
    private int[] getSrceen() {
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getRealSize(point);
        return new int[]{point.y, point.x};
    }

    @Override
    public void serviceConnected() {

    }

    @Override
    public void powerChange() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_device_info);
        model = new ViewModelProvider(this).get(DeviceViewModel.class);
        binding.setViewmodel(model);
        binding.setLifecycleOwner(this);
        model.init(this,getSrceen());
    }
}
