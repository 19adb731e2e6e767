package com.android.ui.home.saverpower;

import android.content.Context;
import android.net.wifi.WifiManager;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.android.battery.BatteryService;
import com.android.battery.SecurityServiceManager;
import com.android.control.Operation;
import com.android.control.Usage;
import com.android.util.SysUtil;

import java.util.List;

/**
 * The saver-power screen in three panels (search, show, process; 1 shows one), as PowerViewModel
 * does for check power. Each item of the show panel is 1 when it can be optimised.
 */
public class SaverPowerViewModel extends ViewModel {
	public MutableLiveData<Integer> search = new MutableLiveData<>();
	public MutableLiveData<Integer> show = new MutableLiveData<>();
	public MutableLiveData<Integer> process = new MutableLiveData<>();
	public MutableLiveData<Integer> hightpower = new MutableLiveData<>();
	public MutableLiveData<Integer> hotpoint = new MutableLiveData<>();
	public MutableLiveData<Integer> autoscreen = new MutableLiveData<>();
	public MutableLiveData<Integer> dark = new MutableLiveData<>();
	public MutableLiveData<Integer> screen = new MutableLiveData<>();
	public MutableLiveData<Integer> location = new MutableLiveData<>();
	public MutableLiveData<Boolean> autoStartEnable = new MutableLiveData<>();
	public MutableLiveData<Integer> mustOptimizeCount = new MutableLiveData<>();
	public MutableLiveData<Integer> optimizeLL = new MutableLiveData<>();
	public MutableLiveData<Boolean> btnenable = new MutableLiveData<>();
	public MutableLiveData<Integer> optimizeSuccess = new MutableLiveData<>();
	private BatteryService service;
	private List<String> apps;

	public void startSearch(BatteryService service) {
		this.service = service;
		search.setValue(1);
		show.setValue(0);
		process.setValue(0);
	}

	/**
	 * Reads what can be saved: running power-hungry apps, a Wi-Fi hotspot, manual brightness, dark
	 * mode off, a screen timeout over 15 s and location on.
	 */
	public void showResult(Context context, boolean autoStart) {
		Operation operation = new Operation(context, service.getSecurityServiceManager());
		apps = new Usage(context, service).getHightPowerApp();
		hightpower.setValue(apps == null ? 0 : apps.size());
		hotpoint.setValue(isWifiApEnabled(context) ? 1 : 0);
		autoscreen.setValue(operation.isAutoScreenBrightness() ? 0 : 1);
		dark.setValue(SysUtil.isSupportDarkColor() && !SysUtil.isDarkForSystem(context) ? 1 : 0);
		screen.setValue(operation.getScreenOffTime() > 15 ? 1 : 0);
		location.setValue(operation.isLocServiceEnable() ? 1 : 0);
		autoStartEnable.setValue(autoStart);
		int count = (hightpower.getValue() > 0 ? 1 : 0) + autoscreen.getValue() + dark.getValue()
				+ screen.getValue() + location.getValue();
		mustOptimizeCount.setValue(count);
		optimizeLL.setValue(count > 0 ? 1 : 0);
		btnenable.setValue(count > 0);
		search.setValue(0);
		show.setValue(1);
	}

	/**
	 * Applies the ticked items and shows how many were done.
	 */
	public void process(Context context, boolean closeApps, boolean autoScreen, boolean darkMode,
			boolean screen15, boolean closeLocation) {
		SecurityServiceManager manager = service.getSecurityServiceManager();
		Operation operation = new Operation(context, manager);
		int done = 0;
		if (closeApps && apps != null && !apps.isEmpty()) {
			for (String pkg : apps) {
				manager.clearApp(pkg);
			}
			done++;
		}
		if (autoScreen) {
			operation.setScreenAutoMode(true);
			done++;
		}
		if (darkMode) {
			manager.setColorInversion(1);
			done++;
		}
		if (screen15) {
			operation.setScreenOffTime(15);
			done++;
		}
		if (closeLocation) {
			operation.setLocation(false);
			done++;
		}
		optimizeSuccess.setValue(done);
		show.setValue(0);
		process.setValue(1);
	}

	private static boolean isWifiApEnabled(Context context) {
		WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		try {
			return (Boolean) WifiManager.class.getMethod("isWifiApEnabled").invoke(wm);
		} catch (Exception e) {
			return false;
		}
	}
}
