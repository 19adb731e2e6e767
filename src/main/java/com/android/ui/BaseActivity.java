/*
 * Base for activities that bind to BatteryService and react to its change notifications. A
 * subclass calls connectService; once binding completes, ServiceConnect casts the binder, stores
 * the service in mService, registers callBack and then calls serviceConnected. Each onChange from
 * the service is forwarded to powerChange. onDestroy removes the callback and unbinds, so
 * subclasses that override it must call super.onDestroy.
 */
package com.android.ui;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.android.battery.BatteryService;
import com.android.battery.R;
import com.tallalix.sc.common.buried.C_GlobalActivity;

public abstract class BaseActivity extends C_GlobalActivity {

    private ServiceConnect serviceConnect;
    public BatteryService mService;

    /**
     * BIND_AUTO_CREATE creates the service if it is not running. Each call replaces
     * serviceConnect, so after two calls only the latest connection is unbound in onDestroy.
     */
    public void connectService() {
        serviceConnect = new ServiceConnect();
        Intent intent = new Intent(this, BatteryService.class);
        bindService(intent, serviceConnect, Service.BIND_AUTO_CREATE);
    }

    public BatteryService.CallBack callBack = new BatteryService.CallBack() {
        @Override
        public void onChange() {
            powerChange();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The callback is removed before unbinding so the service no longer calls powerChange on
        // this finishing activity.
        if (mService != null) {
            mService.reMoveCallback(callBack);
            mService = null;
        }

        if (serviceConnect != null) {
            unbindService(serviceConnect);
        }
    }

    public abstract void powerChange();

    public class ServiceConnect implements ServiceConnection {

        private ServiceConnect() {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast assumes the binder is the MyBinder returned by BatteryService in this
            // process; any other binder type throws ClassCastException here.
            BatteryService.MyBinder myBinder = (BatteryService.MyBinder) service;
            mService = myBinder.getService();
            // serviceConnected runs only after the callback is registered, so subclasses can rely
            // on mService being non-null inside it.
            if (mService != null) {
                mService.setCallback(callBack);
                serviceConnected();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d("ChargingActivity", "onServiceDisconnected");
            // Only mService is cleared; serviceConnect is kept so onDestroy still unbinds.
            mService = null;
        }
    }

    public abstract void serviceConnected();

    private void setNaviationBarColor() {

        try {
            getWindow().setNavigationBarColor(
                    ContextCompat.getColor(this, R.color.c_window_bg));
        } catch (Exception e) {
        }
    }

    private void setTaskDes() {
        ActivityManager.TaskDescription taskDes;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            taskDes = new ActivityManager.TaskDescription(getString(R.string.bat_title_home), R.drawable.ic_launcher);
        } else {
            Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
            taskDes = new ActivityManager.TaskDescription(getString(R.string.bat_title_home), icon);
        }
        setTaskDescription(taskDes);
    }
}
