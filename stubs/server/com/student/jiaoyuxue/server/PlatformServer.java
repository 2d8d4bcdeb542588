// Stand-in for the tutoring platform's server at URL_utils.URL (and the other hosts the app
// hard-codes). The app reaches it as an HTTP proxy (-Dhttp.proxyHost=127.0.0.1
// -Dhttp.proxyPort=<port>); requests are routed on the path of the request URI, whatever the host.
package com.student.jiaoyuxue.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class PlatformServer {

    /** One call of an endpoint: its parameters, the uploaded files and the authenticated student. */
    static final class Call {
        final Map<String, String> params;
        final List<Store.Upload> files;
        Store.Student me;
        String msg = "操作成功";

        Call(Map<String, String> params, List<Store.Upload> files) {
            this.params = params;
            this.files = files;
        }

        String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        String need(String name, String msg) {
            String v = p(name);
            if (v.isEmpty()) throw fail(msg);
            return v;
        }

        int num(String name, int dflt) {
            try {
                return Integer.parseInt(p(name));
            } catch (NumberFormatException e) {
                return dflt;
            }
        }
    }

    /** A business failure: answered as HTTP 200 with this code and msg. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Fail fail(String msg) { return new Fail("1001", msg); }

    interface Handler { Object handle(Call c); }

    /** A body sent as it is, without the envelope. */
    static final class Raw {
        final Object body;
        Raw(Object body) { this.body = body; }
    }

    static final class Route {
        final boolean auth;
        final Supplier<Object> empty; // the result sent with a failure, of the type the app's bean expects
        final Handler handler;

        Route(boolean auth, Supplier<Object> empty, Handler handler) {
            this.auth = auth;
            this.empty = empty;
            this.handler = handler;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final byte[] PLACEHOLDER = png(64, 64, 0xD8DEE6);
    private static HttpServer server;
    private static ExecutorService pool;
    private static Store store;
    private static Map<String, Route> routes;

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089, args.length > 1 ? args[1] : null);
        System.out.println("Platform server stand-in listening on 127.0.0.1:" + port
                + " (app JVM: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + port + ")");
    }

    /** Starts the server on 127.0.0.1 ({@code port} 0 = a free port) with a fresh state; returns the bound port. */
    public static int start(int port) throws IOException { return start(port, null); }

    /** As {@link #start(int)}, reading the seed from {@code dataFile} instead of the bundled server-data.json. */
    public static synchronized int start(int port, String dataFile) throws IOException {
        stop();
        Store.clockOffset = 0;
        store = new Store(dataFile);
        routes = new HashMap<>();
        Api.register(routes, store);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "platform-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", PlatformServer::serve);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            pool.shutdownNow();
            server = null;
        }
    }

    /** Moves the server's clock forward (or back) by this many seconds, e.g. to let a booked lesson pass. */
    public static void setClockOffset(long seconds) { Store.clockOffset = seconds; }

    private static void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            path = path == null || path.isEmpty() ? "/" : path.replaceAll("/{2,}", "/");
            String lower = path.toLowerCase();
            if (path.startsWith("/uploads/")) {
                Store.Upload u;
                synchronized (store) {
                    u = store.uploads.get(path.substring("/uploads/".length()));
                }
                if (u == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, u.type, u.data);
            } else if (path.startsWith("/img/") || lower.matches(".*\\.(png|jpe?g|gif|webp|bmp)$")) {
                // Every image path, and every path ending in an image extension, gets the same 64
                // by 64 one-colour PNG here, whatever picture was asked for, where the platform's
                // server would return the stored image.
                send(ex, 200, "image/png", PLACEHOLDER);
            } else if (path.startsWith("/API_DOC/help/") && path.endsWith(".html")) {
                String name = path.substring("/API_DOC/help/".length(), path.length() - 5);
                if (store.seed.help.has(name)) {
                    send(ex, 200, "text/html;charset=utf-8", store.seed.help.get(name).getAsString().getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 404, "text/html;charset=utf-8", "<html><body>404</body></html>".getBytes(StandardCharsets.UTF_8));
                }
            } else {
                Route route = routes.get(path.endsWith("/") && path.length() > 1 ? path.substring(0, path.length() - 1) : path);
                List<Store.Upload> files = new ArrayList<>();
                Map<String, String> params = params(ex, files);
                Object body;
                if (route == null) {
                    body = Store.m("code", "1001", "msg", "接口不存在: " + path);
                } else {
                    body = call(route, new Call(params, files));
                }
                String json = GSON.toJson(body);
                System.out.println("[server] " + ex.getRequestMethod() + " " + path + " " + params.keySet() + " -> "
                        + (json.length() > 160 ? json.substring(0, 160) + "..." : json));
                send(ex, route == null ? 404 : 200, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            try {
                send(ex, 500, "application/json;charset=utf-8",
                        GSON.toJson(Store.m("code", "1002", "msg", "服务器错误")).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // the client has gone
            }
        } finally {
            ex.close();
        }
    }

    private static Object call(Route route, Call c) {
        synchronized (store) {
            store.tick();
            try {
                if (route.auth) c.me = authenticate(c);
                Object result = route.handler.handle(c);
                if (result instanceof Raw) return ((Raw) result).body;
                return Store.m("code", "1000", "msg", c.msg, "result", result);
            } catch (Fail f) {
                Map<String, Object> body = Store.m("code", f.code, "msg", f.getMessage());
                Object empty = route.empty.get();
                if (empty != null) body.put("result", empty);
                return body;
            }
        }
    }

    /** The token comes as {@code token} (or, from updatePhone, as {@code studentid}); a sent userid must be its owner's. */
    private static Store.Student authenticate(Call c) {
        String token = c.p("token").isEmpty() ? c.p("studentid") : c.p("token");
        String id = store.sessions.get(token);
        if (id == null || (!c.p("userid").isEmpty() && !c.p("userid").equals(id))) {
            throw new Fail("1004", "登录已失效，请重新登录");
        }
        return store.students.get(id);
    }

    // ---- request parsing: query string, form body, multipart body ----
    private static Map<String, String> params(HttpExchange ex, List<Store.Upload> files) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (b.find()) multipart(body, b.group(1), p, files);
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            p.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern PART_TYPE = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)");

    private static void multipart(byte[] body, String boundary, Map<String, String> p, List<Store.Upload> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2; // past the delimiter and its CRLF
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher name = NAME.matcher(head), file = FILENAME.matcher(head), type = PART_TYPE.matcher(head);
            if (file.find()) {
                Store.Upload u = new Store.Upload();
                u.data = content;
                String t = type.find() ? type.group(1).trim() : "";
                String f = file.group(1).toLowerCase();
                u.type = t.startsWith("image/") ? t : f.endsWith(".jpg") || f.endsWith(".jpeg") ? "image/jpeg"
                        : f.endsWith(".gif") ? "image/gif" : "image/png";
                files.add(u);
            } else if (name.find()) {
                p.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A plain one-colour RGB PNG, the picture behind every image URL. */
    static byte[] png(int w, int h, int rgb) {
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) z.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(w);
            d.writeInt(h);
            d.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
