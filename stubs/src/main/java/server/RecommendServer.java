/*
 * Stand-in for the app-recommendation server that com.tallalix.apprecommend queries (the real one
 * is outside this project). Its data directory holds one folder per app entry: app.properties
 * (apkName, pkgName, verName, verCode, desc, brief, company, downNum, privacyAgreement), the APK
 * (app.apk, whose size and MD5 it computes) and optionally icon.png.
 *   POST /recommend/list  {type, page_index, page_size} -> page (page_index mod pages) of the
 *        entries in folder-name order, each with a trackData naming the entry and the type
 *   POST /recommend/info  {trackData}                   -> that entry's details; errCode 1 if none
 *   GET  /recommend/files/<entry>/<file>                -> the entry's APK or icon
 *   POST /recommend/<report> {trackDatas, ...}          -> recorded (reports()); errCode 1 when
 *        trackDatas is missing or empty
 * Run: java -cp <class path> server.RecommendServer <port> <data dir> (port 0: any free port)
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Executors;

public final class RecommendServer {
    private final HttpServer http;
    private final File dataDir;
    private final List<JsonObject> reports = Collections.synchronizedList(new ArrayList<>());

    public RecommendServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/recommend/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    public String baseUrl() {
        return "http://localhost:" + http.getAddress().getPort();
    }

    /** The reports received so far, each its JSON body with "path" (e.g. reportExposure) added. */
    public List<JsonObject> reports() {
        synchronized (reports) {
            return new ArrayList<>(reports);
        }
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/recommend/".length());
        try {
            if (path.startsWith("files/")) {
                String[] parts = path.split("/");
                File file = parts.length == 3 ? new File(entryDir(parts[1]), parts[2]) : null;
                if (file == null || !file.isFile() || !file.getCanonicalFile().getParentFile().getParentFile().equals(dataDir.getCanonicalFile())) {
                    ex.sendResponseHeaders(404, -1);
                    ex.close();
                    return;
                }
                ex.sendResponseHeaders(200, file.length());
                try (OutputStream out = ex.getResponseBody()) {
                    Files.copy(file.toPath(), out);
                }
                return;
            }
            JsonObject request = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            String host = "http://" + ex.getRequestHeaders().getFirst("Host");
            JsonObject answer;
            if (path.equals("list")) {
                answer = list(request.get("type").getAsInt(), request.get("page_index").getAsInt(), request.get("page_size").getAsInt(), host);
            } else if (path.equals("info")) {
                answer = info(request.get("trackData").getAsString(), host);
            } else {
                answer = report(path, request);
            }
            reply(ex, 200, answer.toString());
        } catch (Exception e) {
            reply(ex, 400, "{\"errCode\":1,\"msg\":\"" + e.getClass().getSimpleName() + "\"}");
        }
    }

    private JsonObject list(int type, int pageIndex, int pageSize, String host) throws Exception {
        File[] entries = dataDir.listFiles(f -> new File(f, "app.properties").isFile());
        Arrays.sort(entries);
        int size = pageSize > 0 ? pageSize : Math.max(entries.length, 1);
        int pages = Math.max((entries.length + size - 1) / size, 1);
        int from = Math.floorMod(pageIndex, pages) * size;
        JsonArray apps = new JsonArray();
        for (int i = from; i < Math.min(from + size, entries.length); i++) {
            Properties p = properties(entries[i]);
            JsonObject app = common(entries[i], p, host);
            app.addProperty("apkId", entries[i].getName());
            app.addProperty("pkgName", p.getProperty("pkgName", ""));
            app.addProperty("trackData", entries[i].getName() + ":" + type);
            apps.add(app);
        }
        JsonObject data = new JsonObject();
        data.add("appList", apps);
        return ok(data);
    }

    private JsonObject info(String trackData, String host) throws Exception {
        File entry = entryDir(trackData.split(":")[0]);
        if (!new File(entry, "app.properties").isFile()) {
            JsonObject none = new JsonObject();
            none.addProperty("errCode", 1);
            none.addProperty("msg", "no such app");
            return none;
        }
        Properties p = properties(entry);
        JsonObject info = common(entry, p, host);
        info.addProperty("pName", p.getProperty("pkgName", ""));
        info.addProperty("imgUrl", info.get("iconUrl").getAsString());
        info.addProperty("company", p.getProperty("company", ""));
        info.addProperty("privacyAgreement", p.getProperty("privacyAgreement", ""));
        info.addProperty("uptime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(new File(entry, "app.apk").lastModified())));
        info.addProperty("trackData", trackData);
        JsonObject data = new JsonObject();
        data.add("info", info);
        return ok(data);
    }

    private JsonObject report(String path, JsonObject request) {
        JsonElement trackDatas = request.get("trackDatas");
        JsonObject answer = new JsonObject();
        if (trackDatas == null || !trackDatas.isJsonArray() || trackDatas.getAsJsonArray().isEmpty()) {
            answer.addProperty("errCode", 1);
            answer.addProperty("msg", "no trackDatas");
            return answer;
        }
        request.addProperty("path", path);
        reports.add(request);
        System.out.println("recommend report: " + request.get("path") + " " + trackDatas);
        answer.addProperty("errCode", 0);
        return answer;
    }

    /** The fields the list and the details share. */
    private static JsonObject common(File entry, Properties p, String host) throws Exception {
        File apk = new File(entry, "app.apk");
        String files = host + "/recommend/files/" + entry.getName() + "/";
        JsonObject app = new JsonObject();
        app.addProperty("apkName", p.getProperty("apkName", entry.getName()));
        app.addProperty("verName", p.getProperty("verName", ""));
        app.addProperty("verCode", Integer.parseInt(p.getProperty("verCode", "0").trim()));
        app.addProperty("desc", p.getProperty("desc", ""));
        app.addProperty("brief", p.getProperty("brief", ""));
        app.addProperty("downNum", Long.parseLong(p.getProperty("downNum", "0").trim()));
        app.addProperty("iconUrl", new File(entry, "icon.png").isFile() ? files + "icon.png" : "");
        app.addProperty("downUrl", files + "app.apk");
        app.addProperty("fileSize", apk.length());
        app.addProperty("md5", md5(apk));
        return app;
    }

    private File entryDir(String name) {
        return new File(dataDir, name);
    }

    private static Properties properties(File entry) throws IOException {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(new File(entry, "app.properties"))) {
            p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        return p;
    }

    private static JsonObject ok(JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("errCode", 0);
        answer.addProperty("msg", "");
        answer.add("data", data);
        return answer;
    }

    private static void reply(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String md5(File file) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    public static void main(String[] args) throws IOException {
        RecommendServer server = new RecommendServer(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("recommendation server on " + server.baseUrl() + "/recommend/ serving " + args[1]);
    }
}
