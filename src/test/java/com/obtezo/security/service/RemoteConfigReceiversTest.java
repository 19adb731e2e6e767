package com.obtezo.security.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.tallalix.sc.common.db.uninstall.app.UI_UninstallAppUtils;
import com.tallalix.sc.common.utils.CommonSharedP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Each remote-config receiver, reached as the fetch reaches them: one
 * "com.obtezo.security.net.ACTION" broadcast from this app carrying the receiver's extra.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigReceiversTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void send(String key, String json) {
        app.sendBroadcast(new Intent("com.obtezo.security.net.ACTION").setPackage(app.getPackageName()).putExtra(key, json));
        ShadowLooper.idleMainLooper();
    }

    private SharedPreferences installer() {
        return app.getSharedPreferences("packageinstaller_shared", Context.MODE_PRIVATE);
    }

    @Test
    public void installRulesAreKeptForTheInstaller() {
        String rules = "{\"status\":\"1\",\"accountInterval\":\"30\",\"version\":\"7\",\"vipApp\":\"com.vip\","
                + "\"callerVip\":\"com.caller\",\"config\":[{\"calpkg\":\"a\",\"apkpkg\":\"b\"}]}";
        send("ZYSE051101", rules);
        assertEquals(rules, installer().getString("ZYSE051101_CONFIG", ""));
        assertEquals("30", installer().getString("account_interval", ""));
        assertTrue(installer().getBoolean("ZYSE051101S", false));
        assertEquals("7", CommonSharedP.get(app, "ZYSE051101V", ""));
        assertEquals("com.vip", CommonSharedP.get(app, "vipApp", ""));
        assertEquals("com.caller", CommonSharedP.get(app, "callervipApp", ""));
    }

    @Test
    public void marketListsAreJoinedAndTheFirstTimeIsKept() {
        send("ZYSE030701", "{\"version\":\"2\",\"switch\":\"1\",\"delay\":\"5\","
                + "\"appWList\":[{\"packageName\":\"com.a\"},{\"packageName\":\"com.b\"}],\"from\":[{\"installFrom\":\"com.store\"}]}");
        assertEquals("com.a,com.b,", installer().getString("marektVip", ""));
        assertEquals("com.store,", installer().getString("fromVipList", ""));
        assertEquals("5", installer().getString("marketDelay", ""));
        assertEquals("1", installer().getString("marketSwitch", ""));
        assertEquals("2", CommonSharedP.get(app, "ZYSE030701V", ""));
        String first = installer().getString("marketFirst", "");
        send("ZYSE030701", "{\"version\":\"3\",\"switch\":\"0\",\"delay\":\"5\",\"appWList\":[],\"from\":[]}");
        assertEquals(first, installer().getString("marketFirst", ""));
    }

    @Test
    public void appBlackAndWhiteListsAreStored() {
        send("ZYSE090201", "{\"status\":1,\"status_new\":0,\"blacklist\":\"com.bad\",\"whiteList\":\"com.good\",\"version\":\"4\"}");
        assertEquals("com.bad", CommonSharedP.get(app, "app_black_list", ""));
        assertEquals("com.good", CommonSharedP.get(app, "app_white_list", ""));
        assertTrue(CommonSharedP.get(app, "app_list_status", false));
        assertEquals("4", CommonSharedP.get(app, "ZYSE090201V", ""));
    }

    @Test
    public void hiddenAppsAndUninstallListsKeepTheirVersions() {
        String hidden = "{\"version\":\"9\",\"appList\":\"com.hidden\"}";
        send("ZYSE010301", hidden);
        assertEquals(hidden, CommonSharedP.get(app, "ZYSE010301", ""));
        assertEquals("9", CommonSharedP.get(app, "ZYSE010301V", ""));

        send("ZYSE051202", "{\"version\":\"11\",\"list\":\"com.keep\"}");
        assertEquals("11", CommonSharedP.get(app, "ZYSE051202V", ""));

        send("uninstallWhiteList", "{\"version\":\"5\",\"whiteList\":\"com.keep.me\"}");
        assertEquals("com.keep.me", UI_UninstallAppUtils.getDataFromDb(app));
        assertEquals("5", CommonSharedP.get(app, "uninstallWhiteListV", ""));
    }

    @Test
    public void navigationBarListFollowsItsSwitch() {
        send("ZYSE020101", "{\"version\":\"6\",\"status\":\"1\",\"appList\":\"com.game\"}");
        SharedPreferences nav = app.getSharedPreferences("navigationbar_spapp_shared", Context.MODE_PRIVATE);
        assertEquals("com.game", nav.getString("sp_app_list", null));
        assertEquals("6", CommonSharedP.get(app, "ZYSE020101V", ""));

        send("ZYSE020101", "{\"version\":\"7\",\"status\":\"0\",\"appList\":\"com.game\"}");
        assertEquals("", nav.getString("sp_app_list", null));
    }

    @Test
    public void quietInstallersAreKeptForTheInstaller() {
        send("quietInstall", "{\"version\":\"1\",\"allowQInstall\":\"com.ddu.appstore\"}");
        assertEquals("com.ddu.appstore", CommonSharedP.get(app, "allowQInstall", ""));
    }
}
