package com.tallalix.statistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.tallalix.sc.common.statistics.DataStatisticsManager;
import com.tallalix.sc.common.utils.httpManager.HttpURLs;
import com.tallalix.statistic.utils.ReportUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.server.StatisticsServer;

/** Events reach Firebase; MCP events and the daily report reach the statistics server. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private StatisticsServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = StatisticsServer.start(tmp.newFolder("statistics"));
        HttpURLs.setHost(server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private String waitFor(String file) throws Exception {
        File f = new File(server.dataDir(), file);
        for (int i = 0; i < 200 && !f.exists(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void eventsGoToFirebaseAndMcpEventsToTheServer() throws Exception {
        DataStatisticsManager.onEventObject(app, "notice_clean_scanner_c");
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(l -> l.msg.startsWith("event notice_clean_scanner_c")));

        // an installed package, as the app's package-change receiver reports it
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.fresh")));
        String mcp = waitFor("mcp.jsonl");
        assertTrue(mcp, mcp.contains("\"source\":\"freemeliteApkChange\"") && mcp.contains("com.example.fresh"));
    }

    @Test
    public void dailyReportFindsTheHostAndIsSentOnce() throws Exception {
        new ReportUtils().report(app);
        String reports = waitFor("reports.jsonl");
        assertTrue(reports, reports.contains("\"factor\":\"ddu-mobile-manager\""));
        assertEquals(server.baseUrl(), Settings.Secure.getString(app.getContentResolver(), ReportUtils.HOST_KEY));

        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        new ReportUtils().report(app);
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertEquals(1, Files.readAllLines(new File(server.dataDir(), "reports.jsonl").toPath()).size());
    }

    @Test
    public void aModelNameWithQuotesAndAnEqualsSignIsReportedAsItIs() throws Exception {
        ShadowBuild.setModel("Phone \"X=1\"");
        new ReportUtils().report(app);
        String reports = waitFor("reports.jsonl");
        assertTrue(reports, reports.contains("\"model\":\"Phone \\\"X=1\\\"\""));
    }
}
