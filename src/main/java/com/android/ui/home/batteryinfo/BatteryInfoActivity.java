/*
 * Shows battery health, capacity, voltage, temperature and charge details. It binds a
 * BatteryInfoViewModel to the layout and redraws the health icon each time batstatus changes. Once
 * the service connects, or power changes, the view model reloads from the service reference
 * inherited from BaseActivity. A hidden test panel lets fixed health values be injected through
 * initTest.
 */
package com.android.ui.home.batteryinfo;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.android.battery.R;
import com.android.battery.charge.entity.BatteryStatus;
import com.android.battery.databinding.ActivityBatteryInfo2Binding;
import com.android.common.logger.Logger;
import com.android.ui.BaseActivity;

public class BatteryInfoActivity  extends BaseActivity {
	private ActivityBatteryInfo2Binding binding;
	private BatteryInfoViewModel model;
	private int testclickcount = 0;

	public void onCTest() {
		Logger.d("onCTest");
		// The counter is pre-incremented, so the seventh call is the first to reveal the test
		// panel, and it stays visible on later calls.
		if (++testclickcount > 6) {
			binding.batLlTests.setVisibility(View.VISIBLE);
		}
	}

	public void onButtona() {
		// Each test button passes a code from 0 to 4 that initTest maps to DEAD, OVER_VOLTAGE,
		// OVERHEAT, UNKNOWN and GOOD in that order.
		model.initTest(mService, 0);
	}

	public void onButtonb() {
		model.initTest(mService, 1);
	}

	public void onButtonc() {
		model.initTest(mService, 2);
	}

	public void onButtond() {
		model.initTest(mService, 3);
	}

	public void onButtone() {
		model.initTest(mService, 4);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_battery_info2);
		model = new ViewModelProvider(this).get((BatteryInfoViewModel.class));
		binding.setActivity(this);
		binding.setViewmodel(model);
		binding.setLifecycleOwner(this);
		model.batstatus.observe(this, new Observer<BatteryStatus.Health>() {
			@Override
			public void onChanged(BatteryStatus.Health health) {
				// Any health value other than the four listed, including null, falls back to the
				// unknown image.
				if (health == BatteryStatus.Health.GOOD) {
					binding.imStatus.setImageResource(R.mipmap.bat_img_health);
				}else if (health == BatteryStatus.Health.DEAD) {
					binding.imStatus.setImageResource(R.mipmap.bat_img_lowpower);
				}else if (health == BatteryStatus.Health.OVER_VOLTAGE) {
					binding.imStatus.setImageResource(R.mipmap.bat_img_low_v);
				}else if (health == BatteryStatus.Health.OVERHEAT) {
					binding.imStatus.setImageResource(R.mipmap.bat_img_hot);
				}else {
					binding.imStatus.setImageResource(R.mipmap.bat_img_unkown);
				}
			}
		});
		// The data load waits for serviceConnected, since init needs mService to read BatteryInfo.
		connectService();
	}

	@Override
	public void serviceConnected() {
		model.init(mService);
	}
	@Override
	public void powerChange(){
		model.init(mService);
	}
}
