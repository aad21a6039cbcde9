// Stands in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1
// that serves the endpoints the app calls (notes/api.md), keeping its state in memory while it
// runs. This file is the transport: POST with the form field "data" (or a JSON body), the "cp"
// header, the {code, msg, t, data} envelope, server-sent events and file downloads.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.UnaryOperator;

public final class BackendServer {
    /**
     * Where the app encrypts a request field (the OSS token's "uid,ms", or the whole "data" when
     * Api.mapRequestData is used), the server takes it through this hook. It returns its input
     * until it is pointed at the app's CryptoUtils.decrypt.
     */
    public static volatile UnaryOperator<String> decryptor = s -> s;

    /** Milliseconds a PPT job, a picture or a transcript stays waiting before it is done. */
    public static volatile long jobMillis = 1500;

    /** Milliseconds between two streamed events. */
    public static volatile long streamGapMillis = 15;

    static String decrypt(String s) { return s == null ? null : decryptor.apply(s); }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Api api;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        try {
            api = new Api(baseUrl());
        } catch (RuntimeException e) {
            http.stop(0);
            pool.shutdownNow();
            throw e;
        }
        http.createContext("/", this::handle);
        // Started from a daemon thread, the server's dispatcher thread is a daemon too, so a run
        // that never calls stop() still ends.
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
    }

    /** Starts the server on 127.0.0.1 at the given port (0 for any free one). */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public int port() { return http.getAddress().getPort(); }

    /** e.g. "http://127.0.0.1:PORT/" */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Test-only: makes the user (by user id or device id) VIP for a year. */
    public boolean makeVip(String userIdOrDevice) {
        synchronized (api) { return api.makeVip(userIdOrDevice); }
    }

    /** Test-only: pays an order (its orderId), which then takes effect (VIP time or points). */
    public boolean payOrder(String orderNo) {
        synchronized (api) { return api.payOrder(orderNo); }
    }

    /** Test-only: the goods id and price of the last order made, or null. */
    public String[] lastOrder() {
        synchronized (api) { return api.lastOrder(); }
    }

    /** Test-only: the update check answers a release with this version code (its APK served from files/up/). */
    public void release(int versionCode, boolean force) {
        synchronized (api) { api.release(versionCode, force); }
    }

    /** Test-only: the SMS code last issued to a phone number, or null (the server also prints it). */
    public String smsCode(String phone) {
        synchronized (api) { return api.smsCode(phone); }
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in listening on " + s.baseUrl());
        Thread.currentThread().join();
    }

    // ---- transport ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            String lp = path.toLowerCase(Locale.ROOT).replaceAll("/+$", "");
            byte[] body = ex.getRequestBody().readAllBytes();
            Api.Req r = new Api.Req(lp, lp.startsWith("/files/up/") ? new JSONObject() : params(ex, body), cp(ex));
            if (lp.startsWith("/files/") || lp.equals("/api/kind/exporttodocx")) {
                Object[] f;
                synchronized (api) { f = api.file(path, ex.getRequestMethod(), body, r); }
                if (f == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, (String) f[0], (byte[]) f[1]);
                return;
            }
            if (Api.STREAMS.contains(lp)) {
                List<JSONObject> events;
                synchronized (api) { events = api.stream(r); }
                sse(ex, events);
                return;
            }
            Object reply;
            synchronized (api) { reply = api.call(r); }
            int status = reply == null ? 404 : 200;
            if (reply == null) reply = Api.env(404, "接口不存在：" + path, null);
            send(ex, status, "application/json; charset=utf-8", json(reply));
        } catch (Throwable t) {
            t.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    json(Api.env(500, "服务器错误：" + t, null)));
        } finally { ex.close(); }
    }

    /** The request's JSON: the form field "data" (URL-encoded body or query), or a JSON body. */
    private static JSONObject params(HttpExchange ex, byte[] body) {
        JSONObject p = new JSONObject();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
        String text = new String(body, StandardCharsets.UTF_8).trim();
        String data = null;
        if (ct.contains("json") || text.startsWith("{")) {
            JSONObject o = parse(text);
            if (o != null && o.size() == 1 && o.get("data") instanceof String) data = o.getString("data");
            else if (o != null) p.putAll(o);
        } else if (!ct.contains("multipart")) { form(text, p); }
        form(ex.getRequestURI().getRawQuery(), p);
        if (data == null && p.get("data") instanceof String) data = (String) p.remove("data");
        if (data != null && !data.isBlank()) {
            JSONObject o = parse(data.trim());
            if (o == null) o = parse(decrypt(data.trim()));
            if (o != null) p.putAll(o);
        }
        return p;
    }

    private static void form(String text, JSONObject into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            into.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** JSON bytes; an object that appears twice is written twice, never as a "$ref". */
    static byte[] json(Object o) { return JSON.toJSONString(o, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8); }

    static JSONObject parse(String s) {
        if (s == null || !s.startsWith("{")) return null;
        try {
            return JSON.parseObject(s);
        } catch (RuntimeException e) { return null; }
    }

    /** The "cp" header: JSON with deviceId, userId, channel and the like (raw or URL-encoded). */
    private static JSONObject cp(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("cp");
        if (h == null) return new JSONObject();
        JSONObject o = parse(h.trim());
        if (o == null) o = parse(URLDecoder.decode(h, StandardCharsets.UTF_8).trim());
        return o == null ? new JSONObject() : o;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream o = ex.getResponseBody()) { o.write(bytes); }
    }

    /** Server-sent events: each event's data is one whole ChatBean, then the stream closes. */
    private static void sse(HttpExchange ex, List<JSONObject> events) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(200, 0);
        try (OutputStream o = ex.getResponseBody()) {
            int n = 0;
            for (JSONObject e : events) {
                o.write(("id: " + n++ + "\nevent: message\ndata: " + new String(json(e), StandardCharsets.UTF_8) + "\n\n").getBytes(StandardCharsets.UTF_8));
                o.flush();
                if (streamGapMillis > 0) try {
                    Thread.sleep(streamGapMillis);
                } catch (InterruptedException ie) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }
}
