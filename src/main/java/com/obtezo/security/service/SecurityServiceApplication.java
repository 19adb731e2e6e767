package com.obtezo.security.service;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.ConnectivityManager;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Process;
import android.text.format.DateUtils;

import androidx.annotation.RequiresApi;
import androidx.work.Configuration;

import com.didichuxing.doraemonkit.DoKit;
import com.tallalix.sc.common.utils.CommonAlarmManager;
import com.tallalix.sc.common.utils.CommonApplication;
import com.tallalix.sc.common.utils.CommonSharedP;
import com.tallalix.sc.common.utils.VersionUtils;
import com.obtezo.security.service.getAppList.GetAppListReceiver;
import com.obtezo.security.service.ignoreUninstall.IgnoreUninstallVReceiver;
import com.obtezo.security.service.navigationbar.NavigationbarReceiver;
import com.obtezo.security.service.packageinstaller.AllReceiver;
import com.obtezo.security.service.packageinstaller.market.MarketReceiver;
import com.obtezo.security.service.quietInstallBlackList.QuietInstallBlackListReceiver;
import com.obtezo.security.service.receiver.APKStaChangeReceiver;
import com.obtezo.security.service.receiver.ManagerWifiListReceiver;
import com.obtezo.security.service.receiver.NetReceiver;
import com.obtezo.security.service.statistics.UploadCountReceiver;
import com.obtezo.security.service.tms.TmsReceiver;
import com.obtezo.security.service.uninstall.UninstallReceiver;

import com.android.battery.charge.NotExportedReceiverRegistrar;

import kit.CustomKit;

import lifecycle.AppLifecycleCallbacks;

import manager.ManagerHolder;
import manager.PrimaryManager;
import manager.SecondaryManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SecurityServiceApplication extends CommonApplication implements Configuration.Provider, com.android.App {

  /** WorkManager starts on demand with the defaults (the app ships no start-up provider). */
  @Override
  public Configuration getWorkManagerConfiguration() {
    return new Configuration.Builder().build();
  }

  @RequiresApi(api = VERSION_CODES.O)
  @Override
  public final void onCreate() {
    super.onCreate();
    initApplication(this);
  }

  @RequiresApi(api = VERSION_CODES.O)
  public static void initApplication(Application application) {

    /*获取当前进程名*/
    String processName = "";
    int pid = Process.myPid();

    ActivityManager activityManager = (ActivityManager) application.getSystemService(
        Context.ACTIVITY_SERVICE);
    if (activityManager != null) {
      List<RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();

      for (RunningAppProcessInfo info : runningAppProcesses) {
        if (info.pid == pid) {
          processName = info.processName;
          break;
        }
      }
    }
    if (VERSION.SDK_INT >= 28) {
      try {
        Class<?> clazz = Class.forName("android.content.pm.PackageParser$Package");
        Constructor<?> declaredConstructor = clazz.getDeclaredConstructor(String.class);
        declaredConstructor.setAccessible(true);
      } catch (Exception e) {
        e.printStackTrace();
      }

      try {
        Class<?> clazz = Class.forName("android.app.ActivityThread");
        Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
        currentActivityThread.setAccessible(true);
        // 获取主线程对象
        Object activityThread = currentActivityThread.invoke(null);
        //反射
        Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
        mHiddenApiWarningShown.setAccessible(true);
        // 赋值为 true 防止弹窗
        mHiddenApiWarningShown.setBoolean(activityThread, true);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    if (!application.getPackageName().equals(processName)) {
      return;
    }

    application.registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(application));

    if (!VersionUtils.isOptimize() && !VersionUtils.isOversea()) {

      //统计定时器
      Intent intent = new Intent(application, UploadCountReceiver.class);

      intent.setAction("com.tallalix.intent.action.STATISTICS_ALARM");

      PendingIntent pi = PendingIntent.getBroadcast(application, 0, intent,
          PendingIntent.FLAG_IMMUTABLE);
      CommonAlarmManager.stopAlarmIntent(application, pi);
      CommonAlarmManager.startAlarmRepeatIntent(application, System.currentTimeMillis(),
          DateUtils.DAY_IN_MILLIS, pi);

    }

    boolean push_ad_switch = CommonSharedP.get(application, "key_push_ad_switch", true);

    if (push_ad_switch) {
      CommonSharedP.get(application, "key_poplayer_switch", false);
    }

    registerReceiver(application);

    if (ManagerHolder.primaryManager == null) {
      ManagerHolder.primaryManager = new PrimaryManager(application);
    }
    if (ManagerHolder.secondaryManager == null) {
      ManagerHolder.secondaryManager = new SecondaryManager(application);
    }

    PackageManager pm = application.getPackageManager();
    long bpTime = 0;
    try {
      PackageInfo pkg = pm.getPackageInfo(application.getPackageName(), 0);
      bpTime = pkg.lastUpdateTime;
    } catch (final NameNotFoundException e) {
    }

    ArrayList abstractKits = new ArrayList<>();
    abstractKits.add(new CustomKit());
    new DoKit.Builder(application).customKits(abstractKits).build();
  }

  @RequiresApi(api = VERSION_CODES.O)
  private static void registerReceiver(Application application) {
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    NotExportedReceiverRegistrar.registerNetReceiver(application, new NetReceiver(), intentFilter);

    IntentFilter iFilter = new IntentFilter();
    iFilter.addAction(Intent.ACTION_PACKAGE_INSTALL);
    iFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
    iFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
    iFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
    iFilter.addDataScheme("package");
    NotExportedReceiverRegistrar.registerNetReceiver(application, new APKStaChangeReceiver(), iFilter);

    IntentFilter intentFilter4Manager = new IntentFilter();
    intentFilter4Manager.addAction("com.obtezo.security.net.ACTION");

    NotExportedReceiverRegistrar.registerNetReceiver(
        application,
        new AllReceiver(), intentFilter4Manager);

    NotExportedReceiverRegistrar.registerNetReceiver(
        application,
        new MarketReceiver(), intentFilter4Manager);

    NotExportedReceiverRegistrar.registerNetReceiver(
        application,
        new ManagerWifiListReceiver(), intentFilter4Manager);

    NotExportedReceiverRegistrar.registerNetReceiver(
        application,
        new QuietInstallBlackListReceiver(), intentFilter4Manager);

    NotExportedReceiverRegistrar.registerNetReceiver(
        application,
        new IgnoreUninstallVReceiver(), intentFilter4Manager);

    NotExportedReceiverRegistrar.registerNetReceiver(
        application,
        new GetAppListReceiver(), intentFilter4Manager);

    NotExportedReceiverRegistrar.registerNetReceiver(
        application,
        new NavigationbarReceiver(), intentFilter4Manager);

    NotExportedReceiverRegistrar.registerNetReceiver(application, new TmsReceiver(), intentFilter4Manager);

    NotExportedReceiverRegistrar.registerNetReceiver(application, new UninstallReceiver(), intentFilter4Manager);

    // 推送：网络变化及通知栏点击广播
    com.obtezo.security.service.pushsystem.AllReceiver receiver = new com.obtezo.security.service.pushsystem.AllReceiver();
    IntentFilter intentFilter5 = new IntentFilter();
    intentFilter5.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    intentFilter5.addAction("com.obtezo.security.service.pushsystem.notifyclick");
    NotExportedReceiverRegistrar.registerNetReceiver(application, receiver, intentFilter5);

    //统计：定时任务监听
    IntentFilter intentFilter2 = new IntentFilter();
    intentFilter2.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    intentFilter2.addAction("com.tallalix.intent.action.STATISTICS_ALARM");
    intentFilter2.addAction("freemelite.intent.action.NEWSPAGE_WIDGET_STATE");
    intentFilter2.addAction("com.android.intent.action.NEWS_PAGE_S");
    NotExportedReceiverRegistrar.registerNetReceiver(application, new UploadCountReceiver(), intentFilter2);

  }

}
