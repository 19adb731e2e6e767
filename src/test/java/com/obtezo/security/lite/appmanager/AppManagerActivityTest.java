package com.obtezo.security.lite.appmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ddu.security.R;
import com.tallalix.sc.common.buried.useragreement.C_UserAgreement;
import com.tallalix.sc.common.utils.CommonSharedP;
import com.tallalix.sc.smart.permission.SmartPermission_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowUsageStatsManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.appmanager.AppManagerAdCallback;
import g7.GuardianToolGroup;

/** The app manager: apps in tabs by use and by cache, pinned first; its market and permission rows; its ad slot. */
@RunWith(RobolectricTestRunner.class)
public class AppManagerActivityTest {
    private static final long HOUR = 3_600_000L;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        C_UserAgreement.confirm(app);
    }

    private void install(String pkg, String label, long cacheBytes, long usedMillis) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        StorageStats stats = ReflectionHelpers.callConstructor(StorageStats.class);
        ReflectionHelpers.setField(stats, "cacheBytes", cacheBytes);
        shadowOf(app.getSystemService(StorageStatsManager.class))
                .addStorageStats(StorageManager.UUID_DEFAULT, pkg, Process.myUserHandle(), stats);
        long now = System.currentTimeMillis();
        shadowOf(app.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(pkg)
                        .setFirstTimeStamp(now - 24 * HOUR).setLastTimeStamp(now - HOUR)
                        .setTotalTimeInForeground(usedMillis).build());
    }

    private static AppManagerActivity start() {
        return Robolectric.buildActivity(AppManagerActivity.class, new Intent("android.intent.action.APP_MANAGER"))
                .setup().get();
    }

    private static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    /** The rows of a tab's page, as "label|detail". */
    private static List<String> rows(AppManagerActivity a, int tab) {
        List<String> rows = new ArrayList<>();
        RecyclerView.ViewHolder page = ((RecyclerView) a.binding.viewPager.getChildAt(0)).findViewHolderForAdapterPosition(tab);
        if (page != null) {
            ViewGroup list = (ViewGroup) page.itemView;
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                rows.add(((TextView) row.findViewById(R.id.app_name)).getText() + "|" + ((TextView) row.findViewById(R.id.app_detail)).getText());
            }
        }
        return rows;
    }

    private static TextView tab(AppManagerActivity a, int index) {
        return (TextView) ((ViewGroup) ((ViewGroup) a.binding.magicIndicator.getChildAt(0)).getChildAt(0)).getChildAt(index);
    }

    @Test
    public void listsTheUsersAppsByUseAndByCacheWithPinnedAppsFirstAndSwitchesTabs() {
        install("com.example.maps", "Maps", 50_000_000L, 2 * HOUR);
        install("com.example.chat", "Chat", 1_000L, 5 * HOUR);
        install("com.example.bank", "Bank", 9_000_000L, 2 * HOUR);
        CommonSharedP.set(app, "app_manager_pinned", "com.example.maps", true);
        assertTrue(GuardianToolGroup.tools(app).stream().anyMatch(t -> t.title.equals(app.getString(R.string.sc_tool_app_manager))));

        AppManagerActivity a = start();
        waitUntil(() -> rows(a, 0).size() == 3);
        assertEquals(List.of("Maps|Pinned · Used 2:00:00 this week", "Chat|Used 5:00:00 this week", "Bank|Used 2:00:00 this week"), rows(a, 0));
        int selected = app.getColor(R.color.c_normal_text);
        assertEquals(selected, tab(a, 0).getCurrentTextColor());

        tab(a, 1).performClick();
        waitUntil(() -> rows(a, 1).size() == 3);
        assertEquals(1, a.binding.viewPager.getCurrentItem());
        assertEquals(selected, tab(a, 1).getCurrentTextColor());
        assertEquals("Maps", rows(a, 1).get(0).split("\\|")[0]);
        assertEquals("Bank", rows(a, 1).get(1).split("\\|")[0]);

        // a long press unpins Maps; a swipe back shows the usage order with the tab marker following
        RecyclerView list = (RecyclerView) ((RecyclerView) a.binding.viewPager.getChildAt(0)).findViewHolderForAdapterPosition(1).itemView;
        list.getChildAt(0).performLongClick();
        a.binding.viewPager.beginFakeDrag();
        a.binding.viewPager.fakeDragBy(a.binding.viewPager.getWidth() * 0.6f);
        a.binding.viewPager.endFakeDrag();
        waitUntil(() -> a.binding.viewPager.getScrollState() == ViewPager2.SCROLL_STATE_IDLE && rows(a, 0).size() == 3);
        assertEquals(List.of("Chat|Used 5:00:00 this week", "Bank|Used 2:00:00 this week", "Maps|Used 2:00:00 this week"), rows(a, 0));
        assertEquals(selected, tab(a, 0).getCurrentTextColor());
        assertTrue(selected != tab(a, 1).getCurrentTextColor());
    }

    @Test
    public void rowsOpenTheMarketsUpdateAndUninstallPagesThePermissionManagerAndGoBack() {
        ComponentName market = new ComponentName("com.ddu.appstore", "com.ddu.appstore.module.splash.SplashActivity");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(market);
        IntentFilter links = new IntentFilter();
        links.addAction(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("ddumarket");
        pm.addIntentFilterForActivity(market, links);

        AppManagerActivity a = start();
        a.findViewById(R.id.app_update).performClick();
        assertEquals("ddumarket://appupdate/", shadowOf(a).getNextStartedActivity().getDataString());
        a.findViewById(R.id.app_unintall).performClick();
        assertEquals("ddumarket://appuninstall/", shadowOf(a).getNextStartedActivity().getDataString());
        a.findViewById(R.id.permission_manager).performClick();
        assertEquals(SmartPermission_MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void theNativeSlotLoadsThroughTheAdLayerAndShowsOnlyAServedAd() {
        CommonSharedP.set(app, "SE_TAB_BOTTOM_NATIVE",
                "{\"adSwitch\":1,\"effectDays\":0,\"timeInterval\":0,\"nowTime\":\"2020-01-01 00:00:00\"}");
        CommonSharedP.set(app, "ad_total_click_count", 5);
        CommonSharedP.set(app, "SE_TAB_BOTTOM_NATIVE_ad_slot_click", 2);
        AppManagerActivity a = start();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(a.ad);
        assertEquals("native", a.ad.getConfig().getAdType());
        assertEquals(View.GONE, a.binding.templateView.getVisibility());

        new AppManagerAdCallback(a).onAdLoadSuccess(a.ad);
        assertEquals(View.VISIBLE, a.binding.templateView.getVisibility());
    }
}
