/*
 * Holds the state of the power check screen as LiveData and performs the app lookup and clearing.
 * startCheck must run first because it stores the BatteryService that getInfo and process use. The
 * process, showprocess and processresult visibilities move from scanning (startCheck) to list
 * (showRsult) to finished (showFindFinish or showProcessFinish), with exactly one of the three
 * VISIBLE at each stage.
 */
package com.android.ui.home.checkpower;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.android.battery.BatteryService;
import com.android.common.logger.Logger;
import com.android.control.Usage;
import com.android.ui.entity.PowerApp;
import com.android.util.PackageUtil;

import java.util.ArrayList;
import java.util.List;

public class PowerViewModel extends ViewModel {

	public MutableLiveData<Integer> process = new MutableLiveData<>();
	public MutableLiveData<Integer> showprocess = new MutableLiveData<>();
	public MutableLiveData<Integer> processresult = new MutableLiveData<>();
	private MutableLiveData<List<PowerApp>> apps = new MutableLiveData<>();
	public MutableLiveData<String> findCount = new MutableLiveData<>();
	public MutableLiveData<String> processCount = new MutableLiveData<>();
	public MutableLiveData<Integer> textContext = new MutableLiveData<>();
	private BatteryService service;

	/**
	 * Packages with no icon or an empty name are skipped. Every app that is kept starts checked.
	 */
	public List<PowerApp> getInfo(Context context) {
		Usage usage = new Usage(context, service);
		List<String> list = (List<String>) usage.getHightPowerApp();
		List<PowerApp> appList = new ArrayList<>();
		if (list != null) {
			for (String pkg : list) {
				Drawable mDrawable = PackageUtil.getAppIconByPackageName(context, pkg);
				String appname = PackageUtil.getAppNameFromPkg(
						context, pkg);
				if(mDrawable == null || appname.equals("")) continue;

				PowerApp app = new PowerApp();
				app.drawable = mDrawable;
				app.checked = true;
				app.name = appname;
				app.pkg = pkg;
				appList.add(app);
			}
		}
		return appList;
	}

	/**
	 * Only checked apps are cleared, and the count passed on is how many were cleared. Example: 5
	 * apps with 2 unchecked clears 3 and reports "3".
	 */
	public void process(List<PowerApp> appList) {
		int processCount = 0;
		for (PowerApp packInfo : appList) {
			Logger.d("ccc process pkg:" + packInfo.toString());
			if (packInfo.checked) {
				processCount++;
				service.getSecurityServiceManager()
						.clearApp(packInfo.pkg);
			}
		}
		showProcessFinish(processCount);
	}

	public void setFindCount(int count){
		findCount.setValue(String.valueOf(count));
	}

	public void showFindFinish(){
		Logger.d("ccc showFinish");
		processCount.setValue(String.valueOf(0));
		// textContext is 2 when nothing was found and 1 after clearing apps.
		textContext.setValue(2);
		process.setValue(View.GONE);
		showprocess.setValue(View.GONE);
		processresult.setValue(View.VISIBLE);
		Logger.d("ads View.VISIBLE 1");
	}

	public void showProcessFinish(int clearCount){
		Logger.d("ccc showFinish");
		processCount.setValue(String.valueOf(clearCount));
		textContext.setValue(1);
		process.setValue(View.GONE);
		showprocess.setValue(View.GONE);
		processresult.setValue(View.VISIBLE);
		Logger.d("ads View.VISIBLE 0");
	}

	public void showRsult(int count){
		setFindCount(count);
		process.setValue(View.GONE);
		showprocess.setValue(View.VISIBLE);
		processresult.setValue(View.GONE);
	}

	public void startCheck(BatteryService service){
		this.service = service;
		process.setValue(View.VISIBLE);
		showprocess.setValue(View.GONE);
		processresult.setValue(View.GONE);
		findCount.setValue("0");
	}

}
