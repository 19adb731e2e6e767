/*
 * Stand-in for the config server (the real one is the maker's): a small local HTTP server that
 * answers the push system's, the ad config's and the privacy check's POSTs from JSON files in its
 * data directory:
 *   /push/switch  -> switch.json  (function switches: {code, success, version, data:[{key, flag}]})
 *   /push/config  -> config.json  (remote config: {code, success, version, data:[{key, value}]})
 *   /push/setting -> setting.json (push notices: {code, success, blocks:{notices:[...]}}), with
 *                    connectTime set to the server's time
 *   /config/ad    -> ad.json      (ad slots: {code, totalClick, data:[{adSlot, adSwitch, ...}]}),
 *                    with each slot's nowTime set to the server's time
 *   /privacy/update -> privacy.json (the policy in force: {updateTime, privacyUrl, userUrl})
 *   /config/extrapolation -> the address of the permission config, /config/permission
 *   /config/permission -> permission.json (the permission config: {result, rate, data:[{version,
 *                    asver, permissionsver, caver, autoStartconfig, securityPermissionsconfig,
 *                    checkApplicationconfig}]}), encrypted by the codec stand-in (EncoderAndDecoder)
 * A missing file answers {code:1, success:false}. The tests point HttpURLs (the app's server
 * setting) at baseUrl().
 */
package standin.server;

import com.obtezo.encoder.EncoderAndDecoder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class ConfigServer {
    private final HttpServer server;
    private final File dataDir;

    private ConfigServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        dataDir.mkdirs();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/push/switch", ex -> reply(ex, load("switch.json", null, null)));
        server.createContext("/push/config", ex -> reply(ex, load("config.json", null, null)));
        server.createContext("/push/setting", ex -> reply(ex, load("setting.json", "connectTime", null)));
        server.createContext("/config/ad", ex -> reply(ex, load("ad.json", null, "nowTime")));
        server.createContext("/privacy/update", ex -> reply(ex, load("privacy.json", null, null)));
        server.createContext("/config/extrapolation", ex -> reply(ex, baseUrl() + "/config/permission"));
        server.createContext("/config/permission",
                ex -> reply(ex, EncoderAndDecoder.encrypt(load("permission.json", null, null))));
        server.start();
    }

    public static ConfigServer start(File dataDir) throws IOException {
        return new ConfigServer(dataDir);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The file's JSON, with the server's time put under timeKey, or under itemTimeKey in each data item. */
    private String load(String name, String timeKey, String itemTimeKey) throws IOException {
        File f = new File(dataDir, name);
        if (!f.exists()) {
            return "{\"code\":1,\"success\":false,\"message\":\"no data\"}";
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            if (timeKey != null) {
                json.put(timeKey, now);
            }
            JSONArray data = json.optJSONArray("data");
            for (int i = 0; itemTimeKey != null && data != null && i < data.length(); i++) {
                data.getJSONObject(i).put(itemTimeKey, now);
            }
            return json.toString();
        } catch (JSONException e) {
            throw new IOException(name + ": " + e.getMessage());
        }
    }

    private static void reply(HttpExchange ex, String body) throws IOException {
        ex.getRequestBody().readAllBytes();
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
