/*
 * Stand-in for the statistics server (the real one is the maker's): a small local HTTP server
 * that keeps its data in a directory. It answers the statistics client (domain lookup, report
 * upload, activation time, country code) and the MCP event posts:
 *   GET  /statistic/domain          -> {code:200, data:{country, domain: this server, nowTime}}
 *   POST /statistic/send (factor, data form fields) -> appends to reports.jsonl; errorCode 0, or 1
 *        when data is not JSON
 *   GET  /statistic/activeTime?udid -> the time this udid was first seen (kept in active/)
 *   GET  /statistic/countryCode     -> the code in country.txt; code 1 when there is none
 *   POST /mcp/...                   -> appends the JSON body to mcp.jsonl; result 0, or -1 when
 *        the body is not JSON
 * The start and the tests point HttpURLs (the app's server setting) at baseUrl().
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class StatisticsServer {
    private final HttpServer server;
    private final File dataDir;

    private StatisticsServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        dataDir.mkdirs();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/statistic/domain", ex -> reply(ex, 200, domain()));
        server.createContext("/statistic/send", ex -> reply(ex, 200, send(form(read(ex)))));
        server.createContext("/statistic/activeTime", ex -> reply(ex, 200, activeTime(query(ex).get("udid"))));
        server.createContext("/statistic/countryCode", ex -> reply(ex, 200, countryCode()));
        server.createContext("/mcp/", ex -> reply(ex, 200, mcp(ex.getRequestURI().getPath(), read(ex))));
        server.start();
    }

    public static StatisticsServer start(File dataDir) throws IOException {
        return new StatisticsServer(dataDir);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public File dataDir() {
        return dataDir;
    }

    public void stop() {
        server.stop(0);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private String country() throws IOException {
        File f = new File(dataDir, "country.txt");
        return f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).trim() : "";
    }

    private String domain() throws IOException {
        try {
            JSONObject data = new JSONObject().put("country", country()).put("domain", baseUrl()).put("nowTime", now());
            return new JSONObject().put("code", 200).put("data", data).put("msg", "ok").toString();
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private synchronized String send(Map<String, String> form) throws IOException {
        String data = form.get("data");
        try {
            new JSONObject(data == null ? "" : data);
        } catch (JSONException e) {
            return "{\"errorCode\":1,\"errorMsg\":\"data is not JSON\"}";
        }
        append("reports.jsonl", "{\"factor\":" + JSONObject.quote(form.get("factor")) + ",\"data\":" + data + "}");
        return "{\"errorCode\":0,\"errorMsg\":\"ok\"}";
    }

    private synchronized String activeTime(String udid) throws IOException {
        if (udid == null || !udid.matches("[A-Za-z0-9_-]+")) {
            return "{\"code\":1,\"data\":\"\"}";
        }
        File f = new File(new File(dataDir, "active"), udid);
        if (!f.exists()) {
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), String.valueOf(System.currentTimeMillis()).getBytes(StandardCharsets.UTF_8));
        }
        return "{\"code\":0,\"data\":\"" + new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) + "\"}";
    }

    private String countryCode() throws IOException {
        String c = country();
        return c.isEmpty() ? "{\"code\":1,\"data\":\"\"}" : "{\"code\":0,\"data\":" + JSONObject.quote(c) + "}";
    }

    private synchronized String mcp(String path, String body) throws IOException {
        try {
            append("mcp.jsonl", "{\"path\":" + JSONObject.quote(path) + ",\"body\":" + new JSONObject(body) + "}");
            return "{\"result\":0}";
        } catch (JSONException e) {
            return "{\"result\":-1}";
        }
    }

    private void append(String name, String line) throws IOException {
        try (OutputStream out = new FileOutputStream(new File(dataDir, name), true)) {
            out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String read(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> map = new HashMap<>();
        for (String pair : body.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                map.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static Map<String, String> query(HttpExchange ex) {
        String q = ex.getRequestURI().getRawQuery();
        return form(q == null ? "" : q);
    }

    private static void reply(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
