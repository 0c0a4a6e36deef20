package com.obsalin.backend;

// Stands in for the app's server (every host name in the app's URLs, reached through the JVM's proxy settings) and for
// the LeChange open-API token call: a small HTTP/1.1 server with CONNECT + TLS, answering server-api.md over Store.

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class Backend {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final SecureRandom RND = new SecureRandom();
    static final Set<String> RESERVED = Set.of("signtoken", "rsswhere", "pagesize", "curpage", "sortkey", "getdistance", "loginmyid", "1");
    static final Set<String> APPEND = Set.of("contest_comment", "contest_comment_reply", "stadium_comment", "activity_comment", "feed_back", "user_open_account");
    static final Set<String> UPDATE = Set.of("order_info", "stadium_changdi_order", "activity_order");
    static final List<String> PROFILE = List.of("nickname", "sex", "avatar", "realname", "weight", "height", "age");
    static final String[] FONT = {"111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
            "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};
    static final byte[] GIF = Base64.getDecoder().decode("R0lGODlhAQABAIAAAMDAwP///yH5BAEAAAAALAAAAAABAAEAAAICRAEAOw==");

    private static Store store;
    private static Thread acceptor;
    private static SSLSocketFactory tls;
    private static final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private static final Map<String, String[]> smsTokens = new ConcurrentHashMap<>();
    private static final Map<String, String> imgCodes = new ConcurrentHashMap<>();
    private static final Map<String, String> camTokens = new ConcurrentHashMap<>();
    private static final Map<String, String> userTokens = new ConcurrentHashMap<>();
    private static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private static volatile String lastImg;
    private static volatile String[] version;

    record Req(String method, String path, Map<String, String> headers, Map<String, String> params, byte[] body) {
    }

    record Reply(int code, String type, byte[] body) {
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        log("started; SMS codes are printed here. Ctrl-C stops it.");
        Thread.currentThread().join();
    }

    public static int port() {
        return Integer.getInteger("backend.port", 18080);
    }

    /** Starts the server once (port: system property backend.port, default 18080); takes the port over from a copy in another class loader. */
    public static synchronized void start() {
        if (acceptor != null && acceptor.isAlive()) return;
        int port = port();
        ServerSocket ss;
        try {
            for (Thread t : Thread.getAllStackTraces().keySet())
                if (t.getName().equals("backend-" + port)) {
                    t.interrupt();
                    t.join(5000);
                }
            store = new Store(System.getProperty("backend.seed", "stubs/backend/seed.json"));
            tls = tls(System.getProperty("backend.keystore", "target/backend-keystore.p12"));
            ss = new ServerSocket();
            ss.setReuseAddress(true);
            ss.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
            ss.setSoTimeout(250);
        } catch (Exception e) {
            throw new IllegalStateException("backend: cannot start on port " + port + ": " + e, e);
        }
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-worker");
            t.setDaemon(true);
            return t;
        });
        acceptor = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    Socket s = ss.accept();
                    pool.execute(() -> serve(s));
                } catch (SocketTimeoutException e) {
                    // look at the interrupt flag again
                } catch (IOException e) {
                    break;
                }
            }
            try {
                ss.close();
            } catch (IOException ignored) {
            }
            pool.shutdownNow();
        }, "backend-" + port);
        acceptor.setDaemon(true);
        acceptor.start();
        log("listening on 127.0.0.1:" + port + (tls == null ? " (no keystore: CONNECT refused)" : ""));
    }

    /** Stops the server; the next start() seeds a fresh database. */
    public static synchronized void stop() throws InterruptedException {
        if (acceptor == null) return;
        acceptor.interrupt();
        acceptor.join(5000);
        acceptor = null;
    }

    /** The SMS code last sent to this phone (also printed to stdout). */
    public static String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The text of the image captcha last issued by /api/sms/imgcode. */
    public static String lastImgCode() {
        return lastImg;
    }

    /** Marks an unpaid order paid (state 1); the only way a priced order gets paid. */
    public static boolean markPaid(String orderid) throws Exception {
        synchronized (store()) {
            return confirm(orderid);
        }
    }

    /** Makes /api/app/version offer this version (file stadiumslease-VERSION.apk under /upfile/) to older app versions. */
    public static void seedVersion(String v, String remark) {
        String file = "stadiumslease-" + v + ".apk";
        files.put(file, ("apk " + v).getBytes(StandardCharsets.UTF_8));
        version = new String[]{v, file, remark};
    }

    /** Adds a row of a test's own to a table (next id) and returns its id. */
    public static String add(String table, Map<String, String> row) throws Exception {
        return store().insert(table, "id", row);
    }

    /** Rows of a table or view matching an rsswhere filter (null: all), in id order. */
    public static List<Map<String, Object>> rows(String table, String rsswhere) throws Exception {
        Map<String, String> p = new HashMap<>();
        if (rsswhere != null) p.put("rsswhere", rsswhere);
        return store().select(table, p, false).rows;
    }

    static Store store() {
        if (store == null) throw new IllegalStateException("backend not started");
        return store;
    }

    static void log(String s) {
        System.out.println("[backend] " + s);
    }

    static SSLSocketFactory tls(String path) throws Exception {
        File f = new File(path);
        if (!f.isFile()) return null;
        char[] pw = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(f)) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx.getSocketFactory();
    }

    // ---- HTTP ----

    static void serve(Socket s) {
        try (Socket sock = s) {
            sock.setSoTimeout(20000);
            Req r = read(sock.getInputStream());
            OutputStream out = sock.getOutputStream();
            if (r == null) return;
            if (!r.method.equals("CONNECT")) {
                answer(r, out);
            } else if (tls == null) {
                out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            } else {
                // An HTTP proxy would relay a CONNECT tunnel to the named host. Here the worker
                // ends the tunnel itself: it runs the TLS server side with the keystore's
                // certificate and reads the one request inside, so only clients that trust that
                // certificate get through.
                out.write("HTTP/1.1 200 Connection Established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                try (SSLSocket ssl = (SSLSocket) tls.createSocket(sock, "127.0.0.1", sock.getPort(), true)) {
                    ssl.setUseClientMode(false);
                    r = read(ssl.getInputStream());
                    if (r != null) answer(r, ssl.getOutputStream());
                }
            }
        } catch (Exception e) {
            if (!(e instanceof SocketTimeoutException)) log("connection: " + e);
        }
    }

    static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') b.write(c);
        if (c == -1 && b.size() == 0) return null;
        String s = b.toString(StandardCharsets.UTF_8);
        return s.endsWith("\r") ? s.substring(0, s.length() - 1) : s;
    }

    static Req read(InputStream in) throws IOException {
        String first = line(in);
        if (first == null || first.indexOf(' ') < 0) return null;
        int a = first.indexOf(' '), b = first.lastIndexOf(' ');
        String method = first.substring(0, a), target = b > a ? first.substring(a + 1, b) : first.substring(a + 1);
        Map<String, String> h = new HashMap<>();
        for (String l; (l = line(in)) != null && !l.isEmpty(); ) {
            int i = l.indexOf(':');
            if (i > 0) h.put(l.substring(0, i).trim().toLowerCase(Locale.ROOT), l.substring(i + 1).trim());
        }
        byte[] body = new byte[0];
        if ("chunked".equalsIgnoreCase(h.get("transfer-encoding"))) {
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            for (int n; (n = Integer.parseInt(line(in).split(";")[0].trim(), 16)) > 0; line(in)) o.write(in.readNBytes(n));
            for (String l; (l = line(in)) != null && !l.isEmpty(); ) ;
            body = o.toByteArray();
        } else if (h.containsKey("content-length")) {
            body = in.readNBytes(Integer.parseInt(h.get("content-length")));
        }
        target = target.replaceFirst("(?i)^https?://[^/?#]*/?", "/");
        if (target.indexOf('#') >= 0) target = target.substring(0, target.indexOf('#'));
        Map<String, String> p = new LinkedHashMap<>();
        int q = target.indexOf('?');
        if (q >= 0) form(target.substring(q + 1), p);
        String ct = h.getOrDefault("content-type", ""), text = new String(body, StandardCharsets.UTF_8).trim();
        if (!ct.contains("multipart") && text.startsWith("{")) {
            try {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet())
                    if (!e.getValue().isJsonNull())
                        p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            } catch (RuntimeException ignored) {
                // not JSON after all
            }
        } else if (!ct.contains("multipart") && !text.isEmpty()) {
            form(text, p);
        }
        return new Req(method, dec(q >= 0 ? target.substring(0, q) : target), h, p, body);
    }

    static void form(String s, Map<String, String> p) {
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (!kv.isEmpty()) p.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
        }
    }

    /** Lenient URL decoding: %XX where valid, '+' as space, anything else raw; UTF-8. */
    static String dec(String s) {
        byte[] raw = s.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int i = 0; i < raw.length; i++) {
            if (raw[i] == '+') b.write(' ');
            else if (raw[i] == '%' && i + 2 < raw.length && Character.digit(raw[i + 1], 16) >= 0 && Character.digit(raw[i + 2], 16) >= 0) {
                b.write(Character.digit(raw[i + 1], 16) * 16 + Character.digit(raw[i + 2], 16));
                i += 2;
            } else b.write(raw[i]);
        }
        return b.toString(StandardCharsets.UTF_8);
    }

    static void answer(Req r, OutputStream out) throws IOException {
        Reply rep;
        try {
            rep = route(r);
        } catch (Exception e) {
            e.printStackTrace();
            rep = json(500, m("rsscode", "500", "msg", "服务器错误: " + e));
        }
        log(r.method + " " + r.path + " -> " + rep.code);
        // Every reply closes the connection, so one request is served per connection instead of
        // HTTP/1.1's default reuse, and every code but 200 carries the reason phrase Error.
        String head = "HTTP/1.1 " + rep.code + (rep.code == 200 ? " OK" : " Error") + "\r\nContent-Type: " + rep.type
                + "\r\nContent-Length: " + rep.body.length + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(rep.body);
        out.flush();
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Reply json(int code, Map<String, ?> m) {
        return new Reply(code, "application/json; charset=utf-8", GSON.toJson(m).getBytes(StandardCharsets.UTF_8));
    }

    static Reply ok(Object... kv) {
        Map<String, Object> m = m("rsscode", "0");
        m.putAll(m(kv));
        return json(200, m);
    }

    static Reply fail(String code, String msg) {
        return json(200, m("rsscode", code, "msg", msg));
    }

    /** For callers that use the reply unchecked (order create reads orderid): the refusal goes to their onError. */
    static Reply refuse(String code, String msg) {
        return json(400, m("rsscode", code, "msg", msg));
    }

    // ---- endpoints ----

    static Reply route(Req r) throws Exception {
        String p = r.path;
        Map<String, String> q = r.params;
        String[] s = p.split("/");
        if (p.startsWith("/upfile/")) return file(p.substring(8));
        if (p.startsWith("/api/table/") && s.length == 5) return table(s[3], s[4], q);
        if (p.startsWith("/api/order/create/") && s.length == 5) return createOrder(s[4], q);
        switch (p) {
            case "/api/local/getcontest/contest": return contests(q);
            case "/api/sms/imgcode": return imgcode();
            case "/api/sms/verify": return verify(q);
            case "/api/user/sms/login": return smsLogin(q);
            case "/api/user/openid/login": return openidLogin(q);
            case "/api/user/device": return device(q);
            case "/api/user/update": return userUpdate(q);
            case "/api/upload": return upload(r);
            case "/api/pay/order": return pay(q);
            case "/api/pay/page": return page("支付", "<p>订单 " + html(q.get("orderid")) + " 待支付</p>");
            case "/api/app/version": return version(q);
            case "/api/camera/lctoken": return ok("token", camToken("lc"));
            case "/api/camera/eztoken": return ok("token", camToken("ez"));
            case "/api/camera/devices": return devices(q);
            case "/v3/geocode/regeo": return regeo(q);
            // Any request gets a new token, and none of the LeChange open API's appId, time or
            // sign checks are made; only the request's id is echoed.
            case "/openapi/accessToken": return json(200, m("result", m("code", "0", "msg", "操作成功。",
                    "data", m("accessToken", camToken("lc"), "expireTime", "259200")), "id", q.get("id")));
            case "/": return portal(q);
            case "/message/": return messages();
            default: return rowPage("http://" + r.headers.get("host") + p);
        }
    }

    static Reply page(String title, String body) {
        return new Reply(200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>" + html(title) + "</title></head><body><h1>"
                + html(title) + "</h1>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** The page a row hands out in its url or shareurl column: its title, text (else summary) and picture. */
    static Reply rowPage(String addr) throws Exception {
        for (Map.Entry<String, List<String>> t : store().cols.entrySet())
            for (String c : List.of("url", "shareurl"))
                if (t.getValue().contains(c))
                    for (Map<String, Object> row : store.sql("SELECT * FROM " + t.getKey() + " WHERE " + c + " = ?", addr))
                        return page((String) row.get("title"), "<img src=\"/upfile/" + html((String) row.getOrDefault("ico", row.get("liveico")))
                                + "\">" + row.getOrDefault("matter", "<p>" + html((String) row.get("summary")) + "</p>"));
        return json(404, m("rsscode", "404", "msg", "没有此接口: " + addr));
    }

    /** The latest notices (article classify 4, state 1), newest first. */
    static Reply messages() throws Exception {
        StringBuilder b = new StringBuilder("<ul>");
        for (Map<String, Object> a : store().select("article", Map.of("rsswhere", "{\"classifyid\":\"4\",\"state\":\"1\"}",
                "sortkey", "shijian desc", "pagesize", "20"), false).rows)
            b.append("<li><a href=\"").append(html((String) a.get("url"))).append("\">").append(html((String) a.get("title"))).append("</a></li>");
        return page("消息", b.append("</ul>").toString());
    }

    /** The user portal: the nickname of a myid whose usertoken this backend issued, links to H5WebinfoActivity's AndroidJs. */
    static Reply portal(Map<String, String> q) throws Exception {
        String myid = q.get("myid");
        Map<String, Object> u = myid != null && myid.equals(userTokens.get(String.valueOf(q.get("usertoken"))))
                ? store().first("user_info", where("myid", myid)) : null;
        if (u == null) return page("用户中心", "<p>请先登录</p>");
        return page("用户中心", "<img src=\"/upfile/portal.png\"><p>" + html((String) u.get("nickname")) + "</p><ul>"
                + "<li><a href=\"javascript:AndroidJs.jumpMessage()\">消息</a></li><li><a href=\"javascript:AndroidJs.jumpMap()\">场馆地图</a></li>"
                + "<li><a href=\"javascript:AndroidJs.shareAlert(document.title, '全民健身服务平台', document.images[0].src, location.origin + location.pathname)\">分享</a></li>"
                + "<li><a href=\"tel:0351-1234567\">客服电话</a></li><li><a href=\"javascript:AndroidJs.exitH5Page()\">返回</a></li></ul>");
    }

    static Reply table(String verb, String t, Map<String, String> q) throws Exception {
        if (!store().cols.containsKey(t))
            return json(404, m("rsscode", "404", "msg", "没有此表: " + t, "rowcount", "0", "data", List.of()));
        switch (verb) {
            case "list": case "asc": case "desc": case "query":
                refresh();
                Store.Page pg = store.select(t, q, verb.equals("desc"));
                return ok("msg", "", "rowcount", String.valueOf(pg.count), "data", pg.rows);
            case "detail":
                refresh();
                Map<String, Object> row = store.first(t, q.get("rsswhere"));
                if (row == null) return fail("1", "记录不存在");
                Map<String, Object> m = m("rsscode", "0");
                m.putAll(row);
                return json(200, m);
            case "append": return append(t, q);
            case "update": return update(t, q);
            case "praise": return praise(t, q);
            default: return json(404, m("rsscode", "404", "msg", "没有此操作: " + verb));
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RND.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(RND.nextInt(10));
        return sb.toString();
    }

    static String html(String s) {
        return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;");
    }

    static Map<String, String> values(Map<String, String> q) {
        Map<String, String> v = new LinkedHashMap<>(q);
        v.keySet().removeAll(RESERVED);
        return v;
    }

    static boolean user(String myid) throws Exception {
        return myid != null && !store().sql("SELECT 1 FROM user_info WHERE myid = ?", myid).isEmpty();
    }

    static String where(String key, String value) {
        return GSON.toJson(Map.of(key, String.valueOf(value)));
    }

    static String jsonField(String json, String key) {
        try {
            JsonElement e = JsonParser.parseString(json).getAsJsonObject().get(key);
            return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Paid orders whose time is over move from 1 (进行中) to 2 (待评价). */
    static void refresh() throws Exception {
        Double now = (double) now();
        synchronized (store()) {
            store.exec("UPDATE stadium_changdi_order SET state = '2' WHERE state = '1' AND " + Store.num("enddt") + " < ?", now);
            store.exec("UPDATE activity_order o SET state = '2' WHERE state = '1' AND EXISTS (SELECT 1 FROM activity a"
                    + " WHERE a.id = o.relationid AND " + Store.num("a.enddt") + " < ?)", now);
            store.exec("UPDATE order_info i SET state = '2' WHERE state = '1'"
                    + " AND NOT EXISTS (SELECT 1 FROM stadium_changdi_order o WHERE o.orderid = i.id AND o.state IN ('0', '1'))"
                    + " AND NOT EXISTS (SELECT 1 FROM activity_order o WHERE o.orderid = i.id AND o.state IN ('0', '1'))");
        }
    }

    static Reply append(String t, Map<String, String> q) throws Exception {
        if (!APPEND.contains(t)) return fail("403", "不能添加: " + t);
        if (!t.equals("feed_back") && !user(q.get("myid"))) return fail("401", "请先登录");
        if (t.equals("user_open_account") && (q.get("openid") == null || q.get("openid").isEmpty())) return fail("1", "缺少openid");
        Map<String, String> v = values(q);
        v.remove("id");
        List<String> c = store.cols.get(t);
        if (c.contains("shijian") && !Store.isNum(v.get("shijian"))) v.put("shijian", String.valueOf(now()));
        if (c.contains("praiseamount")) v.put("praiseamount", "0");
        synchronized (store) {
            if (t.equals("user_open_account")) store.exec("DELETE FROM user_open_account WHERE openid = ?", v.get("openid"));
            String id = store.insert(t, "id", v);
            if (t.equals("contest_comment"))
                store.exec("UPDATE contest SET commentamount = CAST(CAST(COALESCE(commentamount, '0') AS INT) + 1 AS VARCHAR) WHERE id = ?", v.get("relationid"));
            return ok("id", id);
        }
    }

    /** The app only ends reviewed orders: state 2 -> 3, rows chosen by rsswhere. */
    static Reply update(String t, Map<String, String> q) throws Exception {
        if (!UPDATE.contains(t) || !values(q).equals(Map.of("state", "3"))) return fail("403", "只能把待评价的订单改为已结束");
        if (q.get("rsswhere") == null || q.get("rsswhere").isBlank()) return fail("1", "缺少rsswhere");
        refresh();
        synchronized (store) {
            String first = null;
            for (Map<String, Object> row : Backend.rows(t, q.get("rsswhere")))
                if ("2".equals(row.get("state"))) {
                    store.set(t, "state", "3", "id", (String) row.get("id"));
                    if (first == null) first = (String) row.get("id");
                }
            return first == null ? fail("1", "没有待评价的记录") : ok("id", first);
        }
    }

    static Reply praise(String t, Map<String, String> q) throws Exception {
        String myid = q.get("myid"), rel = q.get("relationid");
        if (!t.equals("contest")) return fail("403", "不能点赞: " + t);
        if (!user(myid)) return fail("401", "请先登录");
        synchronized (store) {
            if (store.sql("SELECT 1 FROM contest WHERE id = ?", rel).isEmpty()) return fail("1", "没有此直播");
            boolean had = store.exec("DELETE FROM contest_praise WHERE myid = ? AND relationid = ?", myid, rel) > 0;
            if (!had) store.insert("contest_praise", "id", Map.of("myid", myid, "relationid", rel, "shijian", String.valueOf(now())));
            store.exec("UPDATE contest SET praiseamount = CAST(CAST(COALESCE(praiseamount, '0') AS INT) + ? AS VARCHAR) WHERE id = ?", had ? -1 : 1, rel);
            return ok("result", had ? "0" : "1");
        }
    }

    static Reply contests(Map<String, String> q) throws Exception {
        String me = q.get("loginmyid");
        Store.Page pg = store().select("contest", q, false);
        for (Map<String, Object> r : pg.rows)
            r.put("ispraise", me != null && !store.sql("SELECT 1 FROM contest_praise WHERE myid = ? AND relationid = ?", me, r.get("id")).isEmpty() ? "1" : "0");
        return ok("msg", "", "rowcount", String.valueOf(pg.count), "data", pg.rows);
    }

    static Reply imgcode() {
        String code = digits(4), token = hex(16);
        imgCodes.put(token, code);
        lastImg = code;
        log("image code " + code);
        return ok("imgtoken", token, "img", Base64.getEncoder().encodeToString(captcha(code)));
    }

    static Reply verify(Map<String, String> q) {
        String token = String.valueOf(q.get("imgtoken")), code = imgCodes.get(token), phone = q.get("telphone");
        if (code == null || !code.equals(String.valueOf(q.get("imgcode")).trim())) return fail("215", "图片验证码错误");
        if (phone == null || !phone.matches("1\\d{10}")) return fail("1", "手机号错误");
        imgCodes.remove(token);
        String sms = digits(6), smstoken = hex(16);
        smsTokens.put(smstoken, new String[]{phone, sms});
        smsCodes.put(phone, sms);
        log("SMS to " + phone + ": 验证码 " + sms);
        return ok("smstoken", smstoken);
    }

    static Reply smsLogin(Map<String, String> q) throws Exception {
        String[] sent = smsTokens.get(String.valueOf(q.get("smstoken")));
        String phone = q.get("telphone");
        if (sent == null || !sent[0].equals(phone) || !sent[1].equals(q.get("smscode")))
            return json(400, m("rsscode", "216", "msg", "短信验证码错误"));
        smsTokens.remove(q.get("smstoken"));
        String myid;
        synchronized (store()) {
            Map<String, Object> u = store.first("user_info", where("account", phone));
            myid = u != null ? (String) u.get("myid") : store.insert("user_info", "myid", Map.of("account", phone, "nickname", "用户" + phone.substring(7)));
        }
        return ok("myid", myid, "usertoken", userToken(myid));
    }

    static Reply openidLogin(Map<String, String> q) throws Exception {
        List<Map<String, Object>> r = store().sql("SELECT myid FROM user_open_account WHERE openid = ?", String.valueOf(q.get("openid")));
        if (r.isEmpty()) return fail("201", "此账号还没有绑定手机号");
        String myid = (String) r.get(0).get("myid");
        return ok("myid", myid, "usertoken", userToken(myid));
    }

    static String userToken(String myid) {
        String t = hex(16);
        userTokens.put(t, myid);
        return t;
    }

    static Reply device(Map<String, String> q) throws Exception {
        if (!user(q.get("myid"))) return fail("401", "请先登录");
        synchronized (store) {
            store.exec("DELETE FROM user_device WHERE myid = ? AND typeid = ?", q.get("myid"), q.get("typeid"));
            return ok("id", store.insert("user_device", "id", values(q)));
        }
    }

    static Reply userUpdate(Map<String, String> q) throws Exception {
        String myid = jsonField(String.valueOf(q.get("rsswhere")), "myid");
        if (!user(myid)) return fail("401", "请先登录");
        synchronized (store) {
            for (String k : PROFILE) if (q.containsKey(k)) store.set("user_info", k, q.get(k), "myid", myid);
            Map<String, Object> m = m("rsscode", "0");
            m.putAll(store.first("user_info", where("myid", myid)));
            return json(200, m);
        }
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    static Reply upload(Req r) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.headers.getOrDefault("content-type", ""));
        if (!bm.find()) return fail("1", "上传失败");
        byte[] b = r.body, sep = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] end = ("\r\n--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        List<String> names = new ArrayList<>();
        for (int i = indexOf(b, sep, 0); i >= 0; ) {
            int hs = i + sep.length, he = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), hs);
            int next = he < 0 ? -1 : indexOf(b, end, he + 4);
            if (next < 0) break;
            String head = new String(b, hs, he - hs, StandardCharsets.UTF_8);
            if (head.contains("name=\"apifile\"")) {
                Matcher fn = Pattern.compile("filename=\"[^\"]*?(\\.[A-Za-z0-9]{1,5})?\"").matcher(head);
                String ext = fn.find() && fn.group(1) != null ? fn.group(1).toLowerCase(Locale.ROOT) : ".png";
                String name = "up" + hex(8) + ext;
                files.put(name, Arrays.copyOfRange(b, he + 4, next));
                names.add(name);
            }
            i = next + 2;
        }
        if (names.isEmpty()) return fail("1", "没有上传文件");
        log("uploaded " + names);
        return ok("url", String.join(",", names));
    }

    static Reply file(String name) {
        name = dec(name);
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
        byte[] b = files.get(name);
        if (b != null) return new Reply(200, Map.of("png", "image/png", "jpg", "image/jpeg", "jpeg", "image/jpeg", "gif", "image/gif",
                "apk", "application/vnd.android.package-archive").getOrDefault(ext, "application/octet-stream"), b);
        if (ext.equals("gif")) return new Reply(200, "image/gif", GIF);
        if (Set.of("png", "jpg", "jpeg", "webp", "bmp").contains(ext)) return new Reply(200, "image/png", placeholder(name));
        return json(404, m("rsscode", "404", "msg", "没有此文件: " + name));
    }

    static BigDecimal price(Object s) {
        return Store.isNum((String) s) ? new BigDecimal((String) s) : BigDecimal.ZERO;
    }

    static String money(BigDecimal d) {
        return d.signum() == 0 ? "0" : d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** /api/order/create/stadium_changdi_order (courts, overlapping bookings refused) and .../activity_order (sign-ups). */
    static Reply createOrder(String kind, Map<String, String> q) throws Exception {
        boolean cg = kind.equals("stadium_changdi_order");
        if (!cg && !kind.equals("activity_order")) return json(404, m("rsscode", "404", "msg", "没有此订单类型: " + kind));
        String myid = q.get("myid");
        if (!user(myid)) return refuse("401", "请先登录");
        JsonArray details;
        try {
            details = JsonParser.parseString(String.valueOf(q.get("details"))).getAsJsonArray();
        } catch (RuntimeException e) {
            return refuse("1", "订单明细错误");
        }
        if (details.size() == 0) return refuse("1", "订单明细为空");
        synchronized (store) {
            List<Map<String, String>> lines = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            String realname = null, tel = null;
            for (JsonElement e : details) {
                if (!e.isJsonObject()) return refuse("1", "订单明细错误");
                Map<String, String> d = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet())
                    if (f.getValue().isJsonPrimitive()) d.put(f.getKey(), f.getValue().getAsString());
                d.remove("id");
                if (cg) {
                    Map<String, Object> court = store.first("stadium_changdi", where("id", d.get("relationid")));
                    if (court == null) return refuse("1", "没有此场地");
                    String st = d.get("startdt"), en = d.get("enddt");
                    if (!Store.isNum(st) || !Store.isNum(en) || Double.parseDouble(st) >= Double.parseDouble(en)) return refuse("1", "预订时间错误");
                    if (!store.sql("SELECT 1 FROM stadium_changdi_order WHERE relationid = ? AND state IN ('0', '1', '2') AND "
                            + Store.num("startdt") + " < ? AND " + Store.num("enddt") + " > ?", court.get("id"), Double.valueOf(en), Double.valueOf(st)).isEmpty())
                        return refuse("2", "场地" + court.get("cdname") + "在此时间已被预订");
                    d.put("stadiumid", (String) court.get("relationid"));
                    d.put("price", money(price(court.get("pices"))));
                    total = total.add(price(court.get("pices")));
                    realname = d.get("realname");
                    tel = d.get("telphone");
                } else {
                    Map<String, Object> act = store.first("activity", where("id", d.get("relationid")));
                    if (act == null) return refuse("1", "没有此活动");
                    if (!"1".equals(act.get("state"))) return refuse("3", "活动已开始或已结束，不能报名");
                    int amount = Store.isNum(d.get("amount")) ? Math.max(1, (int) Double.parseDouble(d.get("amount"))) : 1;
                    total = total.add(price(act.get("price")).multiply(BigDecimal.valueOf(amount)));
                    if (realname == null) {
                        realname = d.get("realname");
                        tel = d.get("phonenum");
                    }
                }
                lines.add(d);
            }
            Map<String, String> o = new HashMap<>();
            o.put("myid", myid);
            o.put("moduleid", cg ? "11" : "12");
            o.put("state", "0");
            o.put("totalprice", money(total));
            o.put("yudingshijian", String.valueOf(now()));
            o.put("realname", realname);
            o.put("telphone", tel);
            String orderid = store.insert("order_info", "id", o);
            for (Map<String, String> d : lines) {
                d.put("orderid", orderid);
                d.put("myid", myid);
                d.put("state", "0");
                String id = store.insert(kind, "id", d);
                if (!cg) store.set(kind, "orderdetailid", id, "id", id);
            }
            log("order " + orderid + " (" + kind + ") total " + money(total));
            return ok("orderid", orderid, "totalprice", money(total));
        }
    }

    /** Unpaid order -> 1 (paid/进行中) with its lines; counts sign-ups and bookings. */
    static boolean confirm(String orderid) throws Exception {
        if (store.exec("UPDATE order_info SET state = '1' WHERE id = ? AND state = '0'", orderid) == 0) return false;
        store.exec("UPDATE stadium_changdi_order SET state = '1' WHERE orderid = ?", orderid);
        store.exec("UPDATE activity_order SET state = '1' WHERE orderid = ?", orderid);
        store.exec("UPDATE activity a SET viewamount = CAST(CAST(COALESCE(viewamount, '0') AS INT) + (SELECT COUNT(*) FROM activity_order o"
                + " WHERE o.orderid = ? AND o.relationid = a.id) AS VARCHAR) WHERE id IN (SELECT relationid FROM activity_order WHERE orderid = ?)", orderid, orderid);
        store.exec("UPDATE stadium s SET yuyueamount = CAST(CAST(COALESCE(yuyueamount, '0') AS INT) + 1 AS VARCHAR)"
                + " WHERE id IN (SELECT stadiumid FROM stadium_changdi_order WHERE orderid = ?)", orderid);
        log("order " + orderid + " confirmed");
        return true;
    }

    /** Channel 15 confirms free orders only; 16 (WeChat) and 1 (Alipay) answer data for a payment that never happens here. */
    static Reply pay(Map<String, String> q) throws Exception {
        String orderid = q.get("orderid"), ch = String.valueOf(q.get("channelid"));
        synchronized (store()) {
            List<Map<String, Object>> r = store.sql("SELECT * FROM order_info WHERE id = ? AND myid = ?", orderid, q.get("myid"));
            if (r.isEmpty()) return json(400, m("rsscode", "1", "msg", "没有此订单"));
            if (!"0".equals(r.get(0).get("state"))) return json(400, m("rsscode", "2", "msg", "订单已支付或已失效"));
            if (ch.equals("15")) {
                if (price(r.get(0).get("totalprice")).signum() != 0) return json(400, m("rsscode", "3", "msg", "订单需要支付"));
                confirm(orderid);
                return ok();
            }
        }
        if (ch.equals("1")) return ok("paydata", "http://sys.venue.example/api/pay/page?orderid=" + orderid);
        if (!ch.equals("16")) return json(400, m("rsscode", "4", "msg", "不支持的支付方式"));
        // The sign is an MD5 over the fields with a key drawn at random on each call, so it
        // matches no merchant key, unlike a WeChat Pay answer. Nothing is charged, and the order
        // stays unpaid until markPaid.
        String appid = "YOUR_WX_APP_ID", mch = "1000000001", prepay = "wx" + hex(14), nonce = hex(16), ts = String.valueOf(now());
        byte[] md5 = MessageDigest.getInstance("MD5").digest(("appid=" + appid + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + mch
                + "&prepayid=" + prepay + "&timestamp=" + ts + "&key=" + hex(16)).getBytes(StandardCharsets.UTF_8));
        StringBuilder sign = new StringBuilder();
        for (byte x : md5) sign.append(String.format("%02X", x));
        return ok("appid", appid, "mch_id", mch, "prepay_id", prepay, "nonce_str", nonce, "timestamp", ts, "sign", sign.toString());
    }

    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int u = i < x.length && Store.isNum(x[i]) ? Integer.parseInt(x[i]) : 0, v = i < y.length && Store.isNum(y[i]) ? Integer.parseInt(y[i]) : 0;
            if (u != v) return u > v;
        }
        return false;
    }

    static Reply version(Map<String, String> q) {
        String[] v = version;
        if (v != null && newer(v[0], q.get("name"))) return ok("version", v[0], "url", v[1], "remark", v[2]);
        return ok("version", q.get("name"));
    }

    /** {province, city, district, adcode, the rest} of an address whose start names a city (and district) of the area table. */
    static String[] place(String addr) throws Exception {
        for (Map<String, Object> r : store().sql("SELECT p.name p, c.name c, COALESCE(d.name, '') d, COALESCE(d.id, c.id) code"
                + " FROM area c JOIN area p ON p.id = c.pid LEFT JOIN area d ON d.pid = c.id AND LOCATE(c.name || d.name, ?) > 0"
                + " WHERE LOCATE(c.name, ?) IN (1, LENGTH(p.name) + 1)", addr, addr)) {
            String p = (String) r.get("p"), c = (String) r.get("c"), d = (String) r.get("d"), head = (addr.startsWith(p) ? p : "") + c + d;
            if (addr.startsWith(head)) return new String[]{p, c, d, (String) r.get("code"), addr.substring(head.length())};
        }
        return new String[]{"", "", "", "", addr};
    }

    /** AMap's reverse geocoding: the stadiums nearest the point (within the radius, else the nearest three), the nearest one's address. */
    static Reply regeo(Map<String, String> q) throws Exception {
        String at = String.valueOf(q.get("location"));
        // As in AMap's reverse geocoding, a malformed location gives status 0 with INVALID_PARAMS;
        // no key is checked, unlike AMap, which refuses requests without one.
        if (!at.matches("-?\\d+(\\.\\d+)?,-?\\d+(\\.\\d+)?")) return json(200, m("status", "0", "info", "INVALID_PARAMS", "infocode", "20000"));
        List<Map<String, Object>> near = new ArrayList<>(), pois = new ArrayList<>();
        for (Map<String, Object> r : store().select("stadium", Map.of("getdistance", at), false).rows)
            if (Store.isNum((String) r.get("lat")) && Store.isNum((String) r.get("lng")) && r.get("addr") != null) near.add(r);
        // The radius is read in metres with AMap's default of 1000. When the nearest stadium lies
        // beyond it, the limit here grows to the third-nearest stadium's distance, or the farthest
        // one's if there are fewer: with the nearest at 1.5 km and the third at 2.4 km, three pois
        // come back. Pois are filled from stadium rows whatever extensions asks, whereas AMap's
        // base answer carries none.
        double km = (Store.isNum(q.get("radius")) ? Double.parseDouble(q.get("radius")) : 1000) / 1000;
        if (!near.isEmpty() && (Double) near.get(0).get("getdistance") > km) km = (Double) near.get(Math.min(2, near.size() - 1)).get("getdistance");
        for (Map<String, Object> r : near)
            if ((Double) r.get("getdistance") <= km) pois.add(m("id", r.get("id"), "name", r.get("title"), "tel", r.get("telphone"),
                    "distance", String.valueOf(Math.round((Double) r.get("getdistance") * 1000)), "location", r.get("lng") + "," + r.get("lat"),
                    "address", place((String) r.get("addr"))[4]));
        String[] a = place(near.isEmpty() ? "" : (String) near.get(0).get("addr"));
        return json(200, m("status", "1", "info", "OK", "infocode", "10000", "regeocode", m("formatted_address", a[0] + a[1] + a[2] + a[4],
                "addressComponent", m("province", a[0], "city", a[1], "district", a[2], "adcode", a[3]), "pois", pois)));
    }

    static String camToken(String kind) {
        String t = kind + hex(16);
        camTokens.put(t, kind);
        return t;
    }

    /** Devices of a camera token's account: LeChange tokens see the merchant "0" cameras, Ezviz tokens the others. */
    static Reply devices(Map<String, String> q) throws Exception {
        String kind = camTokens.get(String.valueOf(q.get("token")));
        if (kind == null) return json(200, m("rsscode", "1", "msg", "token无效", "data", List.of()));
        Map<String, Map<String, Object>> devs = new LinkedHashMap<>();
        for (Map<String, Object> r : store().sql("SELECT * FROM stadium_video WHERE " + (kind.equals("lc") ? "merchant = '0'" : "COALESCE(merchant, '') <> '0'")
                + " ORDER BY deviceid, " + Store.num("url"))) {
            String url = (String) r.get("url"), dev = (String) r.get("deviceid");
            if (dev == null || url == null || !url.matches("\\d+")) continue;
            @SuppressWarnings("unchecked")
            List<Object> ch = (List<Object>) devs.computeIfAbsent(dev, k -> m("deviceid", k, "model", kind.equals("lc") ? "LC-IPC" : "EZ-IPC",
                    "merchant", r.get("merchant"), "channels", new ArrayList<>())).get("channels");
            ch.add(m("channelid", Integer.parseInt(url), "name", r.get("title"), "online", !"0".equals(r.get("state"))));
        }
        return ok("data", new ArrayList<>(devs.values()));
    }

    // ---- images ----

    static byte[] png(int w, int h, int[] px) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) z.write(new byte[]{(byte) (px[y * w + x] >> 16), (byte) (px[y * w + x] >> 8), (byte) px[y * w + x]});
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            new DataOutputStream(ihdr).writeInt(w);
            new DataOutputStream(ihdr).writeInt(h);
            ihdr.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.ISO_8859_1));
        crc.update(data);
        d.writeInt(data.length);
        d.write(type.getBytes(StandardCharsets.ISO_8859_1));
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    /** A plain 160x120 picture in a colour taken from the file name, with a darker frame. */
    static byte[] placeholder(String name) {
        int c = 0x808080 | (name.hashCode() & 0x7f7f7f), w = 160, h = 120;
        int[] px = new int[w * h];
        for (int i = 0; i < px.length; i++) {
            int x = i % w, y = i / w;
            px[i] = x < 4 || y < 4 || x >= w - 4 || y >= h - 4 ? (c >> 1) & 0x7f7f7f : c;
        }
        return png(w, h, px);
    }

    /** The captcha digits drawn in a 3x5 pixel font, 4x enlarged. */
    static byte[] captcha(String code) {
        int w = code.length() * 16 + 8, h = 28;
        int[] px = new int[w * h];
        Arrays.fill(px, 0xeeeeee);
        for (int k = 0; k < code.length(); k++) {
            String g = FONT[code.charAt(k) - '0'];
            for (int y = 0; y < 20; y++)
                for (int x = 0; x < 12; x++)
                    if (g.charAt(y / 4 * 3 + x / 4) == '1') px[(y + 4) * w + 8 + k * 16 + x] = 0x2040a0;
        }
        return png(w, h, px);
    }
}
