/*
 * Lets the user edit a PowerModel's settings, mainly screen brightness, in a dialog flagged
 * isBottom. It binds a SaverModelViewModel taken from the host context, which must be both a
 * ViewModelStoreOwner and a LifecycleOwner, and seeds it with the model. Three things are then
 * kept in step: the brightness seek bar, the automatic-brightness checkbox and the LiveData
 * brightness index. The index observer is attached again in onStart and removed in onStop. OK
 * writes the view model's values back through onProcess and hands the result to the callback;
 * cancel only dismisses.
 */
package com.android.ui.dialog;

import android.content.Context;
import android.graphics.PorterDuff;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.android.battery.R;
import com.android.battery.databinding.BatSavermodelOwnerDialogBinding;
import com.android.common.dialog.BaseDialog;
import com.android.common.logger.Logger;
import com.android.common.util.ToastUtil;
import com.android.ui.savermodel.power.entity.PowerModel;
import com.android.util.SysUtil;

public class SaverModelDialog extends BaseDialog {
    /**
     * The callback may be null; the OK handler checks it before calling.
     */
    public Callback callback;
    private BatSavermodelOwnerDialogBinding binding;
    private PowerModel powerModel;
    private SaverModelViewModel viewModel;
    private Observer<Integer> indexObserver;
    /**
     * Maps each brightness index to a bar position. Index 0 means automatic, and the observer sets
     * the bar to 0 itself in that case, so this array is read only for indexes 1 to 5; for
     * example, index 3 puts the bar at 50.
     */
    private int[] brightnesslevels = {0, 5, 25, 50, 75, 100};
    public SaverModelDialog(@NonNull Context context, PowerModel powerModel, Callback callback) {
        super(context);
        isBottom = true;
        this.powerModel = powerModel;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (BatSavermodelOwnerDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.bat_savermodel_owner_dialog, null, false, null);
        binding.setDlg(this);

        // Because the view model comes from the host's store, it is shared with anything else on
        // that host and outlives the dialog. A context that is not a ViewModelStoreOwner throws
        // ClassCastException.
        viewModel = new ViewModelProvider((ViewModelStoreOwner) mContext).get(SaverModelViewModel.class);

        binding.setViewmodel(viewModel);
        // Bound LiveData expressions in the layout refresh while the host's lifecycle is active.
        binding.setLifecycleOwner((LifecycleOwner) mContext);
        setContentView(binding.getRoot());

        // Tints the thumb and the track with bat_blue; SRC_ATOP keeps each drawable's own shape.
        binding.batExpandOwnerLl.batBatseekBar.getThumb().setColorFilter(getContext().getResources().getColor(R.color.bat_blue), PorterDuff.Mode.SRC_ATOP);
        binding.batExpandOwnerLl.batBatseekBar.getProgressDrawable().setColorFilter(getContext().getResources().getColor(R.color.bat_blue), PorterDuff.Mode.SRC_ATOP);

        // Stretches the window to full width. The edited attributes take effect through
        // setAttributes.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        // init seeds the view-model state that the listeners in initView and the checks in
        // initData read, so it must run before both.
        viewModel.init(powerModel);

        TextView ok = findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The handler keeps running after dismiss. onProcess returns the model with the
                // edited values, and that model replaces the field before it is logged and passed
                // to the callback.
                powerModel = viewModel.onProcess(powerModel);
                Logger.d("ccc diy model:" + powerModel.toString());
                ToastUtil.show(mContext.getString(R.string.bat_changemodel_success));
                if (callback != null) {
                    callback.onOk(powerModel);
                }
            }
        });
        TextView cancel = findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // On devices with no light sensor, the automatic-brightness checkbox is hidden but keeps
        // its space (INVISIBLE), while textView11 is removed from the layout (GONE).
        SensorManager sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);//光线
        if (sensor == null) {
            binding.batExpandOwnerLl.batDlgCheckbox.setVisibility(View.INVISIBLE);
            binding.batExpandOwnerLl.textView11.setVisibility(View.GONE);
        }

        initView();
        initData();
    }

    private void initData() {
        // The stored level goes on the bar only when a model exists and automatic brightness is
        // off. If screentype is 0, checking the box here fires the listener in initView, which
        // resets the bar to 0 and turns automatic on.
        if (!(powerModel == null || viewModel.autoScreenSwitch.getValue())) {
            binding.batExpandOwnerLl.batBatseekBar.setProgress(powerModel.screenLevel);
            binding.batExpandOwnerLl.batDlgCheckbox.setChecked(powerModel.screentype == 0);
        }
    }

    private void initView() {
        binding.batExpandOwnerLl.batBatseekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            private static final int SEEK_BAR_VALID_MIN = 1;
            private static final int SEEK_BAR_VALID_MAX = 100;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 is what the checkbox and index 0 set for automatic mode, so it is not
                // forwarded; only levels from 1 upward reach the view model as a manual value.
                if (progress >= SEEK_BAR_VALID_MIN) {
                    viewModel.onBrightnessBarUpdated(seekBar.getProgress());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // When the finger lifts, the final level of 1 or more is also published through
                // ScreenSeekbar.
                if (seekBar.getProgress() >= SEEK_BAR_VALID_MIN) {
                    viewModel.ScreenSeekbar.setValue(seekBar.getProgress());
                }
            }
        });

        // The checkbox and the bar drive each other. Checking clears and locks the bar and turns
        // automatic on. Unchecking restores the view model's brightnessManual and unlocks the bar
        // and btnScreen. Both paths report the new state through onAutoChecked.
        binding.batExpandOwnerLl.batDlgCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //设置自动
            if (isChecked) {
                binding.batExpandOwnerLl.batBatseekBar.setProgress(0);
                binding.batExpandOwnerLl.batBatseekBar.setEnabled(false);
                viewModel.autoScreenSwitch.setValue(true);
                viewModel.onAutoChecked(isChecked);
            } else {
                binding.batExpandOwnerLl.batBatseekBar.setProgress(viewModel.brightnessManual);
                binding.batExpandOwnerLl.batBatseekBar.setEnabled(true);
                binding.batExpandOwnerLl.btnScreen.setEnabled(true);
                viewModel.autoScreenSwitch.setValue(false);
                viewModel.onAutoChecked(isChecked);
            }
        });

        // Mirrors the index onto the controls. Index 0 locks the bar at 0 and checks the box;
        // indexes 1 to 5 unlock the bar and set it from brightnesslevels, so index 2 gives 25.
        // Calling setChecked here also fires the checkbox listener above, and an index outside the
        // table is ignored.
        indexObserver = index -> {
            if (index == 0) {
                binding.batExpandOwnerLl.batBatseekBar.setProgress(0);
                binding.batExpandOwnerLl.batBatseekBar.setEnabled(false);
                viewModel.autoScreenSwitch.setValue(true);
                binding.batExpandOwnerLl.batDlgCheckbox.setChecked(true);
            } else {
                binding.batExpandOwnerLl.batBatseekBar.setEnabled(true);
                binding.batExpandOwnerLl.btnScreen.setEnabled(true);
                viewModel.autoScreenSwitch.setValue(false);
                binding.batExpandOwnerLl.batDlgCheckbox.setChecked(false);
                try {
                    binding.batExpandOwnerLl.batBatseekBar.setProgress(brightnesslevels[index]);
                } catch (Exception e) {
                }
            }
        };
        // LiveData ignores adding the same observer again with the same owner. After onStop
        // removes the observer, the call in onStart adds it back and the current index is
        // delivered again.
        viewModel.LivescreenOnIndex.observe((LifecycleOwner) mContext, indexObserver);
        //没有卡时禁用流量设置
        if(!SysUtil.isSimOK(mContext)){
            binding.batExpandOwnerLl.btnDataTraffic.setEnabled(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (viewModel != null && indexObserver != null) {
            viewModel.LivescreenOnIndex.observe((LifecycleOwner) mContext, indexObserver);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (viewModel != null && indexObserver != null) {
            viewModel.LivescreenOnIndex.removeObserver(indexObserver);
        }
    }

    /**
     * onOk receives the model built by onProcess when OK is pressed.
     */
    public interface Callback {
        void onOk(PowerModel powerModel);
        void onCancle();
    }

}
