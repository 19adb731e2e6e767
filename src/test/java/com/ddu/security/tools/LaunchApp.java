package com.ddu.security.tools;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.view.View;
import com.android.battery.BatteryService;
import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * Not a test (surefire's default includes don't match the name): started by {@link AppLauncher}.
 * Starts the manifest's MAIN/LAUNCHER activity (or -Dlaunch.activity, a class name or an intent
 * action), prints the visible texts with their view ids, clicks the views named in
 * -Dlaunch.clicks one by one, follows any activity a step starts, and saves a PNG after each step.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    private static final List<Class<? extends Service>> BOUND_SERVICES = List.of(BatteryService.class);
    /** The app's services that are running, as a phone keeps them: one instance each. */
    private static final java.util.Map<String, org.robolectric.android.controller.ServiceController<? extends Service>> RUNNING = new java.util.HashMap<>();
    private static int startId;
    /** The receivers that have had the sticky network broadcast. */
    private static final java.util.Set<android.content.BroadcastReceiver> NETWORK_TOLD =
            java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    @Test
    public void launch() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // A phone creates the manifest's content providers as the process starts; Robolectric only
        // when a content URI first names one, so MyFileProvider and OkDownloadProvider never ran.
        for (android.content.pm.ProviderInfo p : ctx.getPackageManager().getPackageInfo(ctx.getPackageName(),
                android.content.pm.PackageManager.GET_PROVIDERS).providers) {
            org.robolectric.shadows.ShadowContentResolver.getProvider(android.net.Uri.parse("content://" + p.authority.split(";")[0]));
        }
        // stand-ins of the outside programs the app talks to (stubs/)
        Robolectric.setupContentProvider(com.tallalix.healthcontrol.HealthControlProvider.class,
                com.tallalix.healthcontrol.HealthControlProvider.AUTHORITY);
        Robolectric.setupContentProvider(com.tallalix.manager.AppOpsProvider.class,
                com.tallalix.manager.AppOpsProvider.AUTHORITY);
        com.tallalix.sc.common.utils.httpManager.HttpURLs.setHost(
                standin.server.StatisticsServer.start(new File("target/standin-statistics")).baseUrl());
        // the recommendation server stand-in (stubs/), serving stubs/data/recommend
        String recommend = new server.RecommendServer(0, new File("stubs/data/recommend")).baseUrl() + "/recommend/";
        com.tallalix.sc.common.utils.httpManager.HttpURLs.APP_RECOMMEND_URL = recommend + "list";
        com.tallalix.sc.common.utils.httpManager.HttpURLs.APP_RECOMMEND_URL_INFO_URL = recommend + "info";
        com.tallalix.sc.common.utils.httpManager.HttpURLs.APP_RECOMMEND_REPORT_URL = recommend;
        // the config-server stand-in (stubs/), serving stubs/data/config
        String config = standin.server.ConfigServer.start(new File("stubs/data/config")).baseUrl();
        com.tallalix.sc.common.utils.httpManager.HttpURLs.PUSH_SWITCH_URL = config + "/push/switch";
        com.tallalix.sc.common.utils.httpManager.HttpURLs.PUSH_CONFIG_URL = config + "/push/config";
        com.tallalix.sc.common.utils.httpManager.HttpURLs.PUSH_SETTING_URL = config + "/push/setting";
        com.tallalix.sc.common.utils.httpManager.HttpURLs.AD_CONFIG_URL = config + "/config/ad";
        com.tallalix.sc.common.utils.httpManager.HttpURLs.OVERSEA_PRIVACY_URL = config + "/privacy/update";
        com.tallalix.sc.common.utils.httpManager.HttpURLs.EXTRAPOLATION_CONFIG_URL = config + "/config/extrapolation";
        // the self-update server stand-in (stubs/) on the port the manifest names, serving stubs/data/update
        try {
            new server.UpdateServer(18461, new File("stubs/data/update"));
        } catch (java.io.IOException e) {
            System.out.println("!! update server not started: " + e);
        }
        // the network check's SSL-strip probe: a local site that moves plain HTTP to HTTPS
        if (System.getProperty("tallalix.sslprobe.url") == null) {
            com.sun.net.httpserver.HttpServer probe = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
            probe.createContext("/", ex -> {
                ex.getResponseHeaders().add("Location", "https://localhost/");
                ex.sendResponseHeaders(301, -1);
                ex.close();
            });
            probe.start();
            System.setProperty("tallalix.sslprobe.url", "http://127.0.0.1:" + probe.getAddress().getPort() + "/");
        }
        String what = System.getProperty("launch.activity", "").trim();
        Intent intent;
        if (what.isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        } else if (what.contains(".") && classExists(what)) {
            intent = new Intent().setClassName(ctx, what);
        } else {
            intent = new Intent(what);
        }
        intent.setPackage(ctx.getPackageName());
        ResolveInfo ri = ctx.getPackageManager().resolveActivity(intent, 0);
        if (ri == null) {
            throw new IllegalStateException("no activity in the manifest for " + intent);
        }
        intent.setClassName(ctx, ri.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // the settings app's security service (stubs/), which the clean task binds
        Shadows.shadowOf((android.app.Application) ctx).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.security.callbackfunction.ISecurityInterface").setPackage("com.android.settings"),
                new android.content.ComponentName("com.android.settings", "com.android.settings.SecurityService"),
                new com.android.settings.SecurityService());
        // A phone always has the sticky battery broadcast (with the charger's maximum current and
        // voltage, 0 when unplugged; -Dlaunch.plugged=1 (AC) or 2 (USB) puts a charger in) and DHCP
        // info; Robolectric's device has none.
        int plugged = Integer.getInteger("launch.plugged", 0);
        ctx.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_TEMPERATURE, 300)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4000).putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged).putExtra(BatteryManager.EXTRA_STATUS, plugged == 0
                        ? BatteryManager.BATTERY_STATUS_DISCHARGING : BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra("max_charging_current", plugged == 0 ? 0 : 2000000).putExtra("max_charging_voltage", plugged == 0 ? 0 : 5000000));
        // ... its fuel gauge (current in µA: a 350 mA drain on battery, 1.5 A in on a charger) ...
        org.robolectric.shadows.ShadowBatteryManager gauge = Shadows.shadowOf((BatteryManager) ctx.getSystemService(Context.BATTERY_SERVICE));
        gauge.setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80);
        int current = plugged == 0 ? -350000 : 1500000;
        gauge.setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, current);
        gauge.setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE, current);
        gauge.setIsCharging(plugged != 0);
        Shadows.shadowOf((WifiManager) ctx.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(new DhcpInfo());
        // ... its ANDROID_ID and identifier (OAID) service, the platform's permission table (the
        // dangerous permissions, grouped UNDEFINED as from Android 10 on) and a few apps that ask for them ...
        android.provider.Settings.Secure.putString(ctx.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5f3a9c27e1b04d68");
        org.robolectric.shadows.ShadowPackageManager pm = Shadows.shadowOf(ctx.getPackageManager());
        android.content.pm.PackageInfo msa = new android.content.pm.PackageInfo();
        msa.packageName = com.ixvirex.libbase.msa.MsaRepair.MSA_PACKAGE;
        msa.applicationInfo = new android.content.pm.ApplicationInfo();
        msa.applicationInfo.packageName = msa.packageName;
        msa.applicationInfo.flags = android.content.pm.ApplicationInfo.FLAG_SYSTEM;
        pm.installPackage(msa);
        String perm = "android.permission.";
        com.tallalix.sc.smart.permission.Phone.definePermissions(java.util.Arrays.stream(("READ_CALENDAR WRITE_CALENDAR READ_CALL_LOG"
                + " WRITE_CALL_LOG PROCESS_OUTGOING_CALLS CAMERA READ_CONTACTS WRITE_CONTACTS GET_ACCOUNTS ACCESS_FINE_LOCATION"
                + " ACCESS_COARSE_LOCATION ACCESS_BACKGROUND_LOCATION RECORD_AUDIO READ_PHONE_STATE READ_PHONE_NUMBERS CALL_PHONE"
                + " ANSWER_PHONE_CALLS ADD_VOICEMAIL USE_SIP BODY_SENSORS ACTIVITY_RECOGNITION SEND_SMS RECEIVE_SMS READ_SMS"
                + " RECEIVE_WAP_PUSH RECEIVE_MMS READ_EXTERNAL_STORAGE WRITE_EXTERNAL_STORAGE READ_MEDIA_AUDIO READ_MEDIA_IMAGES"
                + " READ_MEDIA_VIDEO POST_NOTIFICATIONS").split(" ")).map(name -> perm + name).toArray(String[]::new));
        com.tallalix.sc.smart.permission.Phone.install("com.example.chat", "Chat", 34, 10101,
                new String[]{perm + "READ_CONTACTS", perm + "READ_SMS", perm + "SEND_SMS", perm + "CAMERA", perm + "RECORD_AUDIO"});
        com.tallalix.sc.smart.permission.Phone.install("com.example.dialer", "Dialer", 34, 10102,
                new String[]{perm + "CALL_PHONE", perm + "READ_CALL_LOG", perm + "READ_CONTACTS", perm + "READ_PHONE_STATE"});
        com.tallalix.sc.smart.permission.Phone.install("com.example.planner", "Planner", 34, 10103,
                new String[]{perm + "READ_CALENDAR", perm + "WRITE_CALENDAR", perm + "ACCESS_FINE_LOCATION"});
        // ... and a primary storage volume of some size (64 GB, 24 GB of it free), the data
        // partition holding the app's own files
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("primary");
        for (File volume : new File[]{android.os.Environment.getExternalStorageDirectory(), android.os.Environment.getDataDirectory(), ctx.getDataDir()}) {
            org.robolectric.shadows.ShadowStatFs.registerStats(volume, 16 << 20, 6 << 20, 6 << 20);
        }
        // Robolectric answers bindService with a null binder: the local services the screens bind
        // are created here and hand out their own binder.
        for (Class<? extends Service> cls : BOUND_SERVICES) {
            Intent bind = new Intent(ctx, cls);
            org.robolectric.android.controller.ServiceController<? extends Service> running = Robolectric.buildService(cls, bind).create();
            RUNNING.put(cls.getName(), running);
            Service service = running.get();
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                    bind, bind.getComponent(), service.onBind(bind));
        }
        Activity a = start(intent);
        File dir = new File(System.getProperty("launch.dir", "target/screens"));
        a = show(a, dir, 0, "launched " + a.getClass().getName());
        int step = 0;
        for (String id : System.getProperty("launch.clicks", "").split(",")) {
            if (id.isBlank()) {
                continue;
            }
            View v = Screens.findById(a, id.trim());
            if (v == null) {
                System.out.println("!! no visible view with id '" + id + "'");
                continue;
            }
            // a tap on a view that takes no clicks lands on the row (or other parent) that does
            while (!v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            v.performClick();
            // the screen as it is a second after the click (delayed steps such as a splash run)
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            a = show(a, dir, ++step, "clicked @id/" + id);
        }
    }

    private static boolean classExists(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        // the user allows the runtime permissions the screen asks for
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(a).getLastRequestedPermission();
        if (request != null) {
            Shadows.shadowOf(a.getApplication()).grantPermissions(request.requestedPermissions);
            a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
        }
        return a;
    }

    /** A phone runs the services the app starts (Robolectric only records them): onStartCommand on the running instance. */
    @SuppressWarnings("unchecked")
    private static void runStartedServices(Activity a) throws ClassNotFoundException {
        for (Intent s; (s = Shadows.shadowOf(a.getApplication()).getNextStartedService()) != null; ) {
            ResolveInfo ri = a.getPackageManager().resolveService(s, 0);
            if (ri != null && ri.serviceInfo.packageName.equals(a.getPackageName())) {
                String name = ri.serviceInfo.name;
                if (!RUNNING.containsKey(name)) {
                    System.out.println("-> service " + name);
                    RUNNING.put(name, Robolectric.buildService((Class<? extends Service>) Class.forName(name), s).create());
                }
                Service service = RUNNING.get(name).withIntent(s).startCommand(0, ++startId).get();
                // an IntentService's work (a fetch from the local servers) ends before the next step
                if (service instanceof android.app.IntentService) {
                    Shadows.shadowOf((android.os.Looper) org.robolectric.util.ReflectionHelpers.getField(service, "mServiceLooper")).idle();
                }
            }
        }
    }

    /**
     * CONNECTIVITY_ACTION is sticky on a phone: each receiver registered for it gets the current one
     * once, posted to the main thread after its registerReceiver call returned (Robolectric would
     * call it inside registerReceiver, which re-enters UpdateMonitor.getInstance until the stack overflows).
     */
    private static void tellNetwork(android.app.Application app) {
        android.net.NetworkInfo info = ((android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        Intent sticky = new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(android.net.ConnectivityManager.EXTRA_NETWORK_INFO, info)
                .putExtra(android.net.ConnectivityManager.EXTRA_NETWORK_TYPE, info.getType());
        for (org.robolectric.shadows.ShadowApplication.Wrapper w : Shadows.shadowOf(app).getRegisteredReceivers()) {
            if (w.intentFilter.hasAction(sticky.getAction()) && NETWORK_TOLD.add(w.broadcastReceiver)) {
                new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> w.broadcastReceiver.onReceive(w.context, new Intent(sticky)));
            }
        }
    }

    /** Prints the screen; when the activity started another one, moves on to that one first. */
    private static Activity show(Activity a, File dir, int step, String what) throws Exception {
        while (true) {
            // a second of real time too, for what the step started on other threads (lists, network)
            for (int i = 0; i < 20; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
                runStartedServices(a);
                tellNetwork(a.getApplication());
            }
            // the system resolves an intent that names no class (e.g. the update dialog's action)
            Intent next = Shadows.shadowOf(a).getNextStartedActivity();
            ResolveInfo ri = next == null ? null : a.getPackageManager().resolveActivity(next, 0);
            if (ri == null || !ri.activityInfo.packageName.equals(a.getPackageName())) {
                break;
            }
            System.out.println("-> " + ri.activityInfo.name);
            a = start(next.setClassName(ri.activityInfo.packageName, ri.activityInfo.name));
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View root = a.getWindow().getDecorView();
        System.out.println("== " + what + "  [" + a.getClass().getSimpleName() + (a.isFinishing() ? ", finishing" : "") + "]");
        for (String t : Screens.visibleTexts(root)) {
            System.out.println("   " + t);
        }
        System.out.println("   png: " + Screens.savePng(root, new File(dir, "screen-" + step + ".png")).getAbsolutePath());
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            View dialogRoot = d.getWindow().getDecorView();
            System.out.println("   dialog:");
            for (String t : Screens.visibleTexts(dialogRoot)) {
                System.out.println("   " + t);
            }
            File png = new File(dir, "screen-" + step + "-dialog.png");
            try {
                Screens.savePng(dialogRoot, png);
            } catch (NullPointerException e) {
                // Robolectric draws no scroll bar for a view whose bars were switched on in code
                Screens.hideScrollBars(dialogRoot);
                Screens.savePng(dialogRoot, png);
            }
            System.out.println("   png: " + png.getAbsolutePath());
        }
        return a;
    }
}
