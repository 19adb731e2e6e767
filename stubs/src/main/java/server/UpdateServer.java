/*
 * Stand-in for the self-update server that com.tallalix.updateself queries (the real one is outside
 * this project). It speaks the client's protocol: the POSTed query and the answer are JSON packets
 * {"head", "body"} in DES/ECB with zero padding, under the same key as the client's HttpManager.
 * Its data directory holds the APK (update.apk) and version.properties (ver, and optionally title,
 * content, policy, timeInterval); size and MD5 are computed from the file, which is served at
 * /update.apk (with byte ranges, for resumed downloads).
 * Run: java -cp <class path> server.UpdateServer <port> <data dir>
 */
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Properties;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class UpdateServer {
    /** The client's placeholder key (HttpManager.ENCODE_DECODE_KEY). */
    public static final String KEY = "YOUR_KEY";
    private static final int NO_NEW = 3;
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");
    private final HttpServer http;
    private final File dataDir;

    public UpdateServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this::query);
        http.createContext("/update.apk", this::apk);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    private void query(HttpExchange ex) throws IOException {
        byte[] answer;
        try {
            String packet = new String(des(Cipher.DECRYPT_MODE, ex.getRequestBody().readAllBytes()), StandardCharsets.UTF_8);
            JsonObject request = JsonParser.parseString(packet.replace("\0", "")).getAsJsonObject();
            JsonObject tInfo = JsonParser.parseString(request.get("body").getAsString()).getAsJsonObject()
                    .getAsJsonObject("tInfo");
            JsonObject reply = new JsonObject();
            reply.addProperty("head", request.get("head").getAsString());
            reply.addProperty("body", answer(tInfo.get("apkVer").getAsInt(), ex.getRequestHeaders().getFirst("Host")).toString());
            answer = des(Cipher.ENCRYPT_MODE, reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            ex.sendResponseHeaders(400, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(200, answer.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(answer);
        }
    }

    private JsonObject answer(int installedVersion, String host) throws Exception {
        Properties version = new Properties();
        try (InputStream in = new FileInputStream(new File(dataDir, "version.properties"))) {
            version.load(in);
        }
        int ver = Integer.parseInt(version.getProperty("ver").trim());
        JsonObject body = new JsonObject();
        body.addProperty("errorCode", 0);
        if (ver <= installedVersion) {
            body.addProperty("policy", NO_NEW);
            return body;
        }
        File apk = new File(dataDir, "update.apk");
        body.addProperty("policy", Integer.parseInt(version.getProperty("policy", "2").trim()));
        body.addProperty("title", version.getProperty("title", String.valueOf(ver)));
        body.addProperty("content", version.getProperty("content", ""));
        body.addProperty("ver", ver);
        body.addProperty("fileUrl", "http://" + host + "/update.apk");
        body.addProperty("md5", md5(apk));
        body.addProperty("totalSize", apk.length());
        body.addProperty("timeInterval", Integer.parseInt(version.getProperty("timeInterval", "24").trim()));
        return body;
    }

    private void apk(HttpExchange ex) throws IOException {
        File apk = new File(dataDir, "update.apk");
        long length = apk.length();
        long from = 0;
        long to = length - 1;
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : RANGE.matcher(range);
        boolean partial = m != null && m.matches();
        if (partial) {
            from = Long.parseLong(m.group(1));
            if (!m.group(2).isEmpty()) {
                to = Math.min(to, Long.parseLong(m.group(2)));
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + length);
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        long count = to - from + 1;
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(count));
            ex.sendResponseHeaders(partial ? 206 : 200, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(partial ? 206 : 200, count);
        try (RandomAccessFile file = new RandomAccessFile(apk, "r"); OutputStream out = ex.getResponseBody()) {
            file.seek(from);
            byte[] buf = new byte[8192];
            for (int len; count > 0 && (len = file.read(buf, 0, (int) Math.min(buf.length, count))) != -1; count -= len) {
                out.write(buf, 0, len);
            }
        }
    }

    private static byte[] des(int mode, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(KEY.getBytes())));
        return cipher.doFinal(mode == Cipher.ENCRYPT_MODE ? Arrays.copyOf(data, (data.length + 7) / 8 * 8) : data);
    }

    private static String md5(File file) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    public static void main(String[] args) throws IOException {
        new UpdateServer(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("update server on http://localhost:" + args[0] + "/ serving " + args[1]);
    }
}
