package com.android.battery;

import static com.android.battery.BatteryBroadcasts.battery;
import static com.android.battery.BatteryBroadcasts.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.BatteryManager;
import com.android.db.RecordDb;
import com.android.db.entity.Record;
import com.android.db.repository.RecordRepository;
import com.sun.net.httpserver.HttpServer;
import com.tallalix.sc.common.utils.httpManager.HttpURLs;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ChargingLogTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final LinkedBlockingQueue<String> posted = new LinkedBlockingQueue<>();
    private HttpServer statistics;
    private String mcpUrl;

    @Before
    public void statisticsServer() throws Exception {
        statistics = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        statistics.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                posted.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        statistics.start();
        mcpUrl = HttpURLs.MCP_STATISTICS_URL;
        HttpURLs.MCP_STATISTICS_URL = "http://localhost:" + statistics.getAddress().getPort() + "/mcp/statistics";
    }

    @After
    public void close() {
        HttpURLs.MCP_STATISTICS_URL = mcpUrl;
        statistics.stop(0);
        RecordDb.getSingleton(app).close();
        ReflectionHelpers.setStaticField(RecordDb.class, "singleton", null);
    }

    /** Plugs in at startLevel, lets the session run for the given seconds and unplugs at endLevel. */
    private static void chargeSession(Application app, BatteryService service, int startLevel, int endLevel, int seconds) {
        send(app, battery(startLevel, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB, 300));
        Record open = ReflectionHelpers.getField(service.getBatterys(), "record");
        open.startTime -= seconds * 1000L;
        send(app, battery(endLevel, BatteryManager.BATTERY_STATUS_DISCHARGING, 0, 300));
    }

    @Test
    public void sessionsOver15sAreLoggedAndReportedAtMostOnceADay() throws Exception {
        send(app, battery(30, BatteryManager.BATTERY_STATUS_DISCHARGING, 0, 300));
        BatteryService service = BatteryBroadcasts.bind();

        chargeSession(app, service, 30, 31, 10);
        assertEquals(0, new RecordRepository(app).getChargeCount());

        chargeSession(app, service, 31, 55, 1200);
        RecordRepository repository = new RecordRepository(app);
        assertEquals(1, repository.getChargeCount());
        Record saved = repository.getRecords().get(0);
        assertEquals(31, saved.startLevel);
        assertEquals(55, saved.endLevel);
        assertEquals(BatteryManager.BATTERY_PLUGGED_USB, saved.chargeType);
        assertTrue(saved.chargingTime >= 1200);

        String event = posted.poll(10, TimeUnit.SECONDS);
        assertTrue(event, event.contains("freemeos_charging_time") && event.contains("\"startLevel\":31"));

        chargeSession(app, service, 55, 80, 900);
        assertEquals(2, repository.getChargeCount());
        List<Record> lastDay = repository.getRecords24(System.currentTimeMillis() - 86400000L);
        assertEquals(2, lastDay.size());
        assertNull(posted.poll(2, TimeUnit.SECONDS));
    }
}
