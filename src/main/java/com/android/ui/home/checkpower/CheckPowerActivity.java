/*
 * Runs a timed scan for high-power apps, animates a count of what was found, lists the apps and
 * lets the user clear the checked ones. The path is onCreate, then connectService, then
 * serviceConnected, then startCheck. After a 3 s delay it either counts up and shows the list or
 * goes straight to the finished state. All delayed steps run on one main-thread Handler, which
 * onDestroy empties. PowerViewModel holds the visibility state that the layout observes.
 */
package com.android.ui.home.checkpower;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.battery.BatteryService;
import com.android.battery.R;
import com.android.battery.databinding.ActivityCheckPowerBinding;
import com.android.common.logger.Logger;
import com.android.third.UMeng;
import com.android.ui.BaseActivity;
import com.android.ui.dialog.LoadingDialog;
import com.android.ui.entity.PowerApp;
import com.android.ui.home.saverpower.SaverPowerActivity;
import com.android.ui.home.usetime.UseTimeActivity;
import com.tallalix.sc.common.statistics.DataStatisticsManager;

import java.util.List;

public class CheckPowerActivity extends BaseActivity {
	private ActivityCheckPowerBinding binding;
	private PowerViewModel powerViewModel;
	private PowerRecyclerViewAdapter recyclerViewAdapter;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private LoadingDialog loadingDialog;

	private void initRecyclerView(List<PowerApp> list) {
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		binding.batLlCheckresult.processList.setLayoutManager(layoutManager);
		recyclerViewAdapter = new PowerRecyclerViewAdapter(list);
		binding.batLlCheckresult.processList.setAdapter(recyclerViewAdapter);
	}

	@Override
	public void powerChange(){}
	/**
	 * Counts from 1 up to the number of apps, one step every 200 ms. Example: with 3 apps, the
	 * ticks at 200, 400 and 600 ms show 1, 2 and 3, and the tick at 800 ms shows the list.
	 */
	private void showFindCount(List<PowerApp> apps) {
		int count = apps.size();
		// A one-element array gives the anonymous Runnable a counter it can change across reposts.
		final int[] startcount = {0};
		mainHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (startcount[0] >= count) {
					showResult(apps);
				}else {
					startcount[0]++;
					powerViewModel.setFindCount(startcount[0]);
					mainHandler.postDelayed(this, 200l);
				}
			}
		}, 200l
		);
	}

	private void startCheck(BatteryService service) {
		powerViewModel.startCheck(service);
		// The 3 s delay keeps the scanning animation on screen before results are fetched.
		mainHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				List<PowerApp> info = powerViewModel.getInfo(CheckPowerActivity.this);
				// An empty list records an analytics event and skips the list, showing the
				// finished state with a count of 0.
				if (info != null && info.size() != 0) {
					showFindCount(info);
				}else {
					Logger.d("ccc startCheck");
					UMeng.getInstance()
							.clickMoreEventCount("ChargeGuardClickCountEvent", "ChargeGuardClickCount", "click_check_power");
					powerViewModel.showFindFinish();
				}
			}
		}, 3000l
		);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DataStatisticsManager.onEventObject(this, "battery_3_s");
		binding = (ActivityCheckPowerBinding) DataBindingUtil.setContentView(this, R.layout.activity_check_power);
		powerViewModel = new ViewModelProvider(this).get((PowerViewModel.class));
		binding.setPowermodel(powerViewModel);
		binding.setActivity(this);
		binding.setLifecycleOwner(this);
		powerViewModel.process.observe(this, new Observer<Integer>() {
			@Override
			public void onChanged(Integer integer) {
				// Stops the scan animation once the scanning section is hidden.
				if (integer == View.GONE) {
					binding.batLlStartcheck.batSvgaCheckpower.stopAnimation(true);
				}
			}
		});
		powerViewModel.processresult.observe(this, new Observer<Integer>() {
			@Override
			public void onChanged(Integer integer) { }
		});

		connectService();

		initShowAds();
	}

	@Override
	public void onDestroy() {
		// Clears every pending countdown, scan and processing runnable so none can run after the
		// activity is gone.
		mainHandler.removeCallbacksAndMessages(null);
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}

	public void onSaverPower() {

		//数据统计， 省电按钮
		Logger.d("ccc onSaverPower");
		DataStatisticsManager.onEventObject(CheckPowerActivity.this, "battery_3_1_c");
		Intent dialogintent = new Intent(this, SaverPowerActivity.class);
		// CLEAR_TOP reuses an existing SaverPowerActivity in the task instead of stacking a second
		// one.
		dialogintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(dialogintent);
	}

	public void onUseTime() {
		Logger.d("ccc onusetime");
		DataStatisticsManager.onEventObject(CheckPowerActivity.this, "battery_3_2_c");
		Intent useintent = new Intent(this, UseTimeActivity.class);
		startActivity(useintent);
	}

	private void initShowAds() { }

	private void showResult(List<PowerApp> info) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				powerViewModel.showRsult(info.size());
				initRecyclerView(info);
			}
		});
	}

	@Override
	public void serviceConnected() {
		startCheck(mService);
	}

	public void onProcess() {
		UMeng.getInstance()
				.clickMoreEventCount("ChargeGuardClickCountEvent", "ChargeGuardClickCount", "click_check_power");
		// A non-cancelable dialog covers the 2 s wait, after which the adapter's list is passed to
		// process so each app's current checked state decides what is cleared.
		loadingDialog = new LoadingDialog.Builder(CheckPowerActivity.this).setMessage(getString(R.string.bat_dlg_processing))
				.setCancelable(false).create();
		loadingDialog.show();
		mainHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				loadingDialog.dismiss();
				powerViewModel.process(recyclerViewAdapter.getList());
			}
		}, 2000l
		);
	}
}
