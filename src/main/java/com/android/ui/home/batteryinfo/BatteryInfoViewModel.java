/*
 * Turns a BatteryInfo snapshot from BatteryService into display strings and warning-colour codes
 * that the layout observes. init uses the live snapshot. initTest copies that snapshot and
 * overrides only its health field, so test values never change the service's object. Both then go
 * through initData, which sets every field on each call and also reads total capacity from the
 * service and the charge count from RecordRepository.
 */
package com.android.ui.home.batteryinfo;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.battery.BatteryService;
import com.android.battery.R;
import com.android.battery.charge.entity.BatteryInfo;
import com.android.battery.charge.entity.BatteryStatus;
import com.android.db.repository.RecordRepository;

import java.text.DecimalFormat;

public class BatteryInfoViewModel extends AndroidViewModel {
	public MutableLiveData<String> status = new MutableLiveData<>();
	public MutableLiveData<String> capacity = new MutableLiveData<>();
	public MutableLiveData<String> curretcapacity = new MutableLiveData<>();
	public MutableLiveData<String> temp = new MutableLiveData<>();
	public MutableLiveData<String> voltage = new MutableLiveData<>();
	public MutableLiveData<String> chargestatus = new MutableLiveData<>();
	public MutableLiveData<String> charggecount = new MutableLiveData<>();
	/**
	 * Colour codes per value pair (the C, V and T pairs), each holding COLORNORMAL or COLORWARN
	 * and exposed to the layout.
	 */
	public MutableLiveData<Integer> batCDColor = new MutableLiveData<>();
	public MutableLiveData<Integer> batCSColor = new MutableLiveData<>();
	public MutableLiveData<Integer> batVDColor = new MutableLiveData<>();
	public MutableLiveData<Integer> batVSColor = new MutableLiveData<>();
	public MutableLiveData<Integer> batTDColor = new MutableLiveData<>();
	public MutableLiveData<Integer> batTSColor = new MutableLiveData<>();public MutableLiveData<BatteryStatus.Health> batstatus = new MutableLiveData<>();
	private Application application;
	private static final Integer COLORWARN = 2;
	private static final Integer COLORNORMAL = 1;

	public BatteryInfoViewModel(@NonNull Application application) {
		super(application);
		this.application = application;
		// Initialised to normal before any data arrives, so bindings never read null.
		batCDColor.setValue(COLORNORMAL);
		batCSColor.setValue(COLORNORMAL);
		batVDColor.setValue(COLORNORMAL);
		batVSColor.setValue(COLORNORMAL);
		batTDColor.setValue(COLORNORMAL);
		batTSColor.setValue(COLORNORMAL);
	}

	public void init(BatteryService service) {
		BatteryInfo info = service.getInfo();
		initData(service, info);
	}

	public void initTest(BatteryService service, int sta) {
		BatteryInfo info = service.getInfo();
		// Fields are copied one by one into a fresh object, so the test health override does not
		// alter what getInfo returned.
		BatteryInfo testinfo = new BatteryInfo();
		testinfo.health = info.health;
		testinfo.value = info.value;
		testinfo.status = info.status;
		testinfo.tmp = info.tmp;
		testinfo.voltage = info.voltage;
		testinfo.maxcharge = info.maxcharge;
		testinfo.mode = info.mode;
		testinfo.timestamp = info.timestamp;
		// A code outside 0–4 leaves the copied real health unchanged.
		if (sta == 0) {
			testinfo.health = BatteryStatus.Health.DEAD;
		}
		if (sta == 1) {
			testinfo.health = BatteryStatus.Health.OVER_VOLTAGE;

		}
		if (sta == 2) {
			testinfo.health = BatteryStatus.Health.OVERHEAT;

		}
		if (sta == 3) {
			testinfo.health = BatteryStatus.Health.UNKNOWN;
		}
		if (sta == 4) {
			testinfo.health = BatteryStatus.Health.GOOD;
		}
		initData(service, testinfo);
	}

	public void initData(BatteryService service, BatteryInfo info) {
		batstatus.setValue(info.health);
		// Reset warning colors so a previous warning does not persist
		batCDColor.setValue(COLORNORMAL);
		batCSColor.setValue(COLORNORMAL);
		batVDColor.setValue(COLORNORMAL);
		batVSColor.setValue(COLORNORMAL);
		batTDColor.setValue(COLORNORMAL);
		batTSColor.setValue(COLORNORMAL);
		if (info.health == BatteryStatus.Health.GOOD) {
			status.setValue(application.getApplicationContext().getString(R.string.battery_health));
		}else if (info.health == BatteryStatus.Health.DEAD) {
			status.setValue(application.getApplicationContext().getString(R.string.battery_low_capacity));
			// DEAD marks the capacity pair, OVER_VOLTAGE the voltage pair and OVERHEAT the
			// temperature pair; GOOD and any other health leave all pairs normal.
			batCDColor.setValue(COLORWARN);
			batCSColor.setValue(COLORWARN);
		}else if (info.health == BatteryStatus.Health.OVER_VOLTAGE) {
			status.setValue(application.getApplicationContext().getString(R.string.battery_over_voltage));
			batVDColor.setValue(COLORWARN);
			batVSColor.setValue(COLORWARN);
		}else if (info.health == BatteryStatus.Health.OVERHEAT) {
			status.setValue(application.getApplicationContext().getString(R.string.battery_over_hot));
			batTDColor.setValue(COLORWARN);
			batTSColor.setValue(COLORWARN);
		}else {
			status.setValue(application.getApplicationContext().getString(R.string.battery_health_unkown));
		}
		// The double returned for total capacity is truncated to an int before use.
		int cap = (int) service.getBatterys().getBatteryCapacity();
		capacity.setValue(cap + "mAH");
		// The cast applies to info.value alone, before the multiply. Example: value 50 with
		// capacity 4000 gives 50 * 4000 / 100 = 2000 mAH.
		int curcap = (int) info.value * cap / 100;
		curretcapacity.setValue(curcap + "mAH");
		// The pattern requires no integer digit and exactly one fraction digit, so 4.2 formats as
		// "4.2" and 0.5 as ".5".
		DecimalFormat df1 = new DecimalFormat(".0");
		float volt = info.voltage;
		String svolt = df1.format(volt);
		voltage.setValue(svolt + "V");
		temp.setValue(info.tmp + "℃");
		// Only CHARGING and FULL get their own text; every other charge state shows the
		// not-charging string.
		if (info.status == BatteryStatus.Charge.CHARGING) {
			chargestatus.setValue(application.getApplicationContext().getString(R.string.battery_charging));
		}else if (info.status == BatteryStatus.Charge.FULL) {
			chargestatus.setValue(application.getApplicationContext().getString(R.string.battery_charge_full));
		}else {
			chargestatus.setValue(application.getApplicationContext().getString(R.string.battery_uncharg));
		}
		// A new repository is created on each call, so the count is re-read every time data is
		// refreshed.
		int count = new RecordRepository(application.getApplicationContext()).getChargeCount();
		charggecount.setValue(String.format(application.getApplicationContext().getString(R.string.battery_charge_count_format), count));
	}

}
