package com.android.ui.home.saverpower;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.android.battery.R;
import com.android.battery.databinding.ActivitySaverPowerBinding;
import com.android.battery.databinding.ActivitySaverPowerShowBinding;
import com.android.ui.BaseActivity;
import com.android.ui.home.checkpower.CheckPowerActivity;
import com.android.ui.home.usetime.UseTimeActivity;
import com.android.ui.savermodel.SaverModelActivity;

/**
 * Saver power: once the service connects, searches for 3 s, lists what can be saved with
 * checkboxes, and the button applies the ticked ones.
 */
public class SaverPowerActivity extends BaseActivity {
	private static final String LOCK_SCREEN_CLEAR_ACTION = "com.tallalix.clean.task.LOCK_SCREEN_CLEAR_ACTION";
	private static final String AUTO_RUN_MANAGER = "com.tallalix.sc.light.la.LA_AutoRunManager";
	private ActivitySaverPowerBinding binding;
	private SaverPowerViewModel viewModel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_saver_power);
		viewModel = new ViewModelProvider(this).get(SaverPowerViewModel.class);
		binding.setSaverpowermodel(viewModel);
		binding.setActivity(this);
		binding.setLifecycleOwner(this);
		ActivitySaverPowerShowBinding show = binding.batLlSaverpowerShow;
		for (CheckBox box : new CheckBox[]{show.batCheckbotCloseapp, show.batCheckboxOpenScreenauto,
				show.batCheckbotOpendark, show.batCheckboxScreenauto15, show.batCheckboxCloselocation}) {
			box.setOnCheckedChangeListener((button, checked) -> viewModel.btnenable.setValue(
					ticked(show.batLlCloseapp, show.batCheckbotCloseapp)
							|| ticked(show.batLlCloseScreenauto, show.batCheckboxOpenScreenauto)
							|| ticked(show.batLlOpenDarkmodel, show.batCheckbotOpendark)
							|| ticked(show.batLlScreenauto15, show.batCheckboxScreenauto15)
							|| ticked(show.batLlCloseLocation, show.batCheckboxCloselocation)));
		}
		connectService();
	}

	private static boolean ticked(View row, CheckBox box) {
		return row.getVisibility() == View.VISIBLE && box.isChecked();
	}

	@Override
	public void serviceConnected() {
		viewModel.startSearch(mService);
		new Handler(getMainLooper()).postDelayed(() -> {
			if (isFinishing()) {
				return;
			}
			binding.batLlSaverpowerSearch.batSvgaSaverPowerMain.stopAnimation(true);
			Intent autoRun = new Intent().setClassName(this, AUTO_RUN_MANAGER);
			viewModel.showResult(this, getPackageManager().resolveActivity(autoRun, 0) != null);
		}, 3000L);
	}

	@Override
	public void powerChange() {
	}

	public void onProcess() {
		ActivitySaverPowerShowBinding show = binding.batLlSaverpowerShow;
		viewModel.process(this, ticked(show.batLlCloseapp, show.batCheckbotCloseapp),
				ticked(show.batLlCloseScreenauto, show.batCheckboxOpenScreenauto),
				ticked(show.batLlOpenDarkmodel, show.batCheckbotOpendark),
				ticked(show.batLlScreenauto15, show.batCheckboxScreenauto15),
				ticked(show.batLlCloseLocation, show.batCheckboxCloselocation));
	}

	public void onCloseHotPoint() {
		open(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}

	public void onAutorunEnable() {
		open(new Intent().setClassName(this, AUTO_RUN_MANAGER));
	}

	public void onLockScreenClear() {
		open(new Intent(LOCK_SCREEN_CLEAR_ACTION).setPackage(getPackageName()));
	}

	public void onCheckPower() {
		startActivity(new Intent(this, CheckPowerActivity.class));
	}

	public void onUseTime() {
		startActivity(new Intent(this, UseTimeActivity.class));
	}

	public void onLongIdle() {
		startActivity(new Intent(this, SaverModelActivity.class));
	}

	private void open(Intent intent) {
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}
}
