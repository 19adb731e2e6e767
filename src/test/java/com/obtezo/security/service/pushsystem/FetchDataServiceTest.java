package com.obtezo.security.service.pushsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obtezo.security.lite.SC_SecurityService;
import com.tallalix.sc.common.utils.C_SC_Service_Communication;
import com.tallalix.sc.common.utils.C_Server_Config_Util;
import com.tallalix.sc.common.utils.CommonSharedP;
import com.tallalix.sc.common.utils.httpManager.HttpURLs;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import standin.server.ConfigServer;

/** The push/config fetch against the config-server stand-in, and what it hands on. */
@RunWith(RobolectricTestRunner.class)
public class FetchDataServiceTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private ConfigServer server;

    private void write(String name, String json) throws Exception {
        Files.write(new File(tmp.getRoot(), name).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    @Before
    public void serve() throws Exception {
        server = ConfigServer.start(tmp.getRoot());
        HttpURLs.setHost(server.baseUrl());
    }

    @After
    public void stop() {
        server.stop();
    }

    private void fetch() {
        Intent intent = new Intent(app, FetchDataService.class).putExtra("netType", ConnectivityManager.TYPE_WIFI);
        Robolectric.buildService(FetchDataService.class, intent).create().get().onHandleIntent(intent);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void fetchStoresSwitchesBroadcastsConfigAndPostsNotices() throws Exception {
        write("switch.json", "{\"code\":0,\"success\":true,\"version\":3,\"data\":[{\"key\":\"key_gray_effect_switch\",\"flag\":1},"
                + "{\"key\":\"key_push_ad_switch\",\"flag\":0}]}");
        write("config.json", "{\"code\":0,\"success\":true,\"version\":5,\"data\":["
                + "{\"key\":\"ZYSE030701\",\"value\":\"{\\\"version\\\":\\\"8\\\",\\\"switch\\\":\\\"1\\\",\\\"delay\\\":\\\"0\\\",\\\"appWList\\\":[],\\\"from\\\":[]}\"},"
                + "{\"key\":\"server_response\",\"value\":\"{\\\"varsion\\\":2}\"}]}");
        write("setting.json", "{\"code\":0,\"success\":true,\"blocks\":{\"notices\":[{\"advertId\":41,\"title\":\"New tools\","
                + "\"description\":\"Try them\",\"packageName\":\"com.not.installed\",\"fileUrl\":\"http://example.invalid/a.apk\"}]}}");
        fetch();

        assertTrue(CommonSharedP.get(app, "key_gray_effect_switch", false));
        assertFalse(CommonSharedP.get(app, "key_push_ad_switch", true));
        assertEquals(3, CommonSharedP.get(app, "key_functions_switch_version", 0));
        assertEquals("8", CommonSharedP.get(app, "ZYSE030701V", ""));
        assertEquals("{\"varsion\":2}", C_Server_Config_Util.getSecurityNetSP(app, "server_response"));

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notice = shadowOf(nm).getNotification(41);
        assertEquals("New tools", shadowOf(notice).getContentTitle().toString());
        notice.contentIntent.send();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://example.invalid/a.apk", opened.getDataString());

        nm.cancelAll();
        fetch();
        assertNull(shadowOf(nm).getNotification(41));
    }

    @Test
    public void theExampleDataRaisesTheAdVersionSoTheServiceFetchesAndStoresTheAdSlots() throws Exception {
        server.stop();
        server = ConfigServer.start(new File("stubs/data/config"));
        HttpURLs.setHost(server.baseUrl());
        fetch();
        Intent apply = C_SC_Service_Communication.getServiceIntent(6316).setClass(app, SC_SecurityService.class);
        SC_SecurityService service = Robolectric.buildService(SC_SecurityService.class, apply).create().startCommand(0, 1).get();
        service.executorService.shutdown();
        assertTrue(service.executorService.awaitTermination(10, TimeUnit.SECONDS));
        assertTrue(CommonSharedP.get(app, "SE_SPLASH", "").contains("\"adSlotId\":\"splash\""));
        assertEquals(2, CommonSharedP.get(app, "SE_HOME_BOTTOM_NATIVE_ad_slot_click", 0));
        assertEquals(10, CommonSharedP.get(app, "ad_total_click_count", 0));
    }

    @Test
    public void oldVersionsAndAFailedServerChangeNothing() throws Exception {
        CommonSharedP.set(app, "key_functions_switch_version", 3);
        write("switch.json", "{\"code\":0,\"success\":true,\"version\":3,\"data\":[{\"key\":\"key_gray_effect_switch\",\"flag\":1}]}");
        fetch();
        assertFalse(CommonSharedP.get(app, "key_gray_effect_switch", false));

        server.stop();
        fetch();
        assertEquals(3, CommonSharedP.get(app, "key_functions_switch_version", 0));
    }

    @Test
    public void networkChangeStartsTheFetchAtMostOnceADay() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        new AllReceiver().onReceive(app, change);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FetchDataService.class.getName(), started.getComponent().getClassName());
        assertEquals(ConnectivityManager.TYPE_MOBILE, started.getIntExtra("netType", -1));

        new AllReceiver().onReceive(app, change);
        assertNull(shadowOf(app).getNextStartedService());
    }
}
