/*
 * Stand-in for every outside server the app names (hosts in stubs/hosts), for running the app under
 * Robolectric: one HTTPS server on 127.0.0.1:443 that does their work from stubs/server-data.json:
 * member login/logout, the content API (lists, folder entries, migration), content zips and track audio
 * with Range resume, images, the common API (popups, banner, push token and settings), notice/FAQ pages,
 * the CS counsel API and plain link pages. Every request it serves is recorded (records()).
 *
 * Start: MpServer.start() (idempotent; if the port is taken by another MpServer, this one talks to it),
 * or alone: java stubs.server.MpServer. Settings (system properties): mpserver.port (443),
 * mpserver.data (stubs/server-data.json), mpserver.keystore (target/server/keystore.jks, password changeit).
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;

public final class MpServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String ADMIN = "/__mpserver/";
    private static MpServer instance;

    // ---- data file (see stubs/README.md) ----
    static final class Data {
        String serviceId;
        Map<String, String> hosts;
        List<User> users;
        List<Content> contents;
        Map<String, App> apps;
        List<Article> notices, faqs;
        List<Page> pages;
    }
    static final class User { String id, password, idx, name, mail, state, msg; List<String> contents; }
    static final class Content {
        String code, name, category, categoryCode, type, book, bookLink, ver;
        int price, salePrice;
        List<Track> tracks;
    }
    static final class Track { String folder, file, page; int seconds; }
    static final class App { String name, icon, link; List<Popup> popups; }
    static final class Popup { String type, below, content; }
    static final class Article { String app, date, category, title, body; int id; }
    static final class Page { String url, title, body; }

    private final int port;
    private final SSLContext ssl;
    private Data data;
    // state of a serving instance
    private final List<Map<String, String>> records = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> sessions = new ConcurrentHashMap<>();   // log_key -> user id
    private final Map<String, String> passwords = new ConcurrentHashMap<>();  // user id -> password
    private final Map<String, String> devices = new ConcurrentHashMap<>();    // push UUID -> token
    private final Map<String, String> uploads = new ConcurrentHashMap<>();    // file_uid -> "name (n bytes)"
    private final List<Map<String, String>> inquiries = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Integer> failNext = new ConcurrentHashMap<>();  // path part -> HTTP status
    private final Map<String, Long> cutNext = new ConcurrentHashMap<>();      // path part -> bytes of the body
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private MpServer(int port, SSLContext ssl) {
        this.port = port;
        this.ssl = ssl;
    }

    // ---------------------------------------------------------------- API for the start and the tests

    /** Starts the server once per class loader; if the port is held by another MpServer, uses that one. */
    public static MpServer start() {
        synchronized (MpServer.class) {
            if (instance != null) return instance;
            try {
                int port = Integer.getInteger("mpserver.port", 443);
                char[] pw = "changeit".toCharArray();
                KeyStore ks = KeyStore.getInstance(new File(System.getProperty("mpserver.keystore", "target/server/keystore.jks")), pw);
                KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
                kmf.init(ks, pw);
                TrustManagerFactory tmf = TrustManagerFactory.getInstance("SunX509");
                tmf.init(ks);
                SSLContext ssl = SSLContext.getInstance("TLSv1.2", "SunJSSE");
                ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
                MpServer s = new MpServer(port, ssl);
                try {
                    s.listen(new File(System.getProperty("mpserver.data", "stubs/server-data.json")));
                } catch (BindException e) {
                    s.admin("ping", Map.of()); // another MpServer holds the port: talk to it
                }
                return instance = s;
            } catch (Exception e) {
                throw new IllegalStateException("MpServer: cannot start (run stubs/make-certs.sh from the project root?)", e);
            }
        }
    }

    /** Every request served so far, oldest first: method, host, path, each query/form field, Range, User-Agent. */
    public static List<Map<String, String>> records() {
        return GSON.fromJson(start().admin("records", Map.of()), new TypeToken<List<Map<String, String>>>() {}.getType());
    }

    /** The records whose path contains pathPart (e.g. "push/setup", "login/app", "mpApp.php"). */
    public static List<Map<String, String>> records(String pathPart) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : records()) if (r.get("path").contains(pathPart)) out.add(r);
        return out;
    }

    public static void clearRecords() {
        start().admin("clear", Map.of());
    }

    /** Changes a user's password, which ends the user's log keys (the content API then answers 0498). */
    public static void changePassword(String id, String password) {
        start().admin("password", Map.of("id", id, "password", password));
    }

    /** The next request whose path and query contain pathPart is answered with this HTTP status. */
    public static void failNext(String pathPart, int status) {
        start().admin("fail", Map.of("path", pathPart, "status", String.valueOf(status)));
    }

    /** The next file (zip, audio, image) whose path contains pathPart breaks off after this many bytes (a lost connection). */
    public static void cutNextFile(String pathPart, long bytes) {
        start().admin("cut", Map.of("path", pathPart, "bytes", String.valueOf(bytes)));
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("MpServer listening on 127.0.0.1:" + instance.port + "; stop with Ctrl-C");
        Thread.currentThread().join();
    }

    private String admin(String op, Map<String, String> params) {
        try {
            StringBuilder q = new StringBuilder();
            for (Map.Entry<String, String> e : params.entrySet())
                q.append(q.length() == 0 ? "?" : "&").append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
            HttpsURLConnection c = (HttpsURLConnection) new URL("https://localhost:" + port + ADMIN + op + q).openConnection();
            c.setSSLSocketFactory(ssl.getSocketFactory());
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException("MpServer admin " + op, e);
        }
    }

    // ---------------------------------------------------------------- serving

    private void listen(File dataFile) throws IOException {
        data = GSON.fromJson(Files.readString(dataFile.toPath()), Data.class);
        for (User u : data.users) passwords.put(u.id, u.password);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "MpServer");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        // started from a daemon thread, its dispatcher thread is a daemon too, so the server never holds the JVM open
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = "/" + String.join("/", Arrays.stream(ex.getRequestURI().getPath().split("/")).filter(s -> !s.isEmpty()).toArray(String[]::new));
            String query = ex.getRequestURI().getRawQuery();
            Map<String, List<String>> p = new LinkedHashMap<>();
            parseForm(query, p);
            Map<String, String> rec = new LinkedHashMap<>();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = ex.getRequestBody().readAllBytes();
            if (type.startsWith("application/x-www-form-urlencoded")) parseForm(new String(body, StandardCharsets.UTF_8), p);
            Map<String, byte[]> parts = type.startsWith("multipart/") ? parseMultipart(body, type, p) : Map.of();
            if (path.startsWith(ADMIN)) {
                admin(ex, path.substring(ADMIN.length()), p);
                return;
            }
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            rec.put("method", ex.getRequestMethod());
            rec.put("host", host);
            rec.put("path", path);
            p.forEach((k, v) -> rec.put(k, String.join(",", v)));
            for (String h : List.of("Range", "User-Agent"))
                if (ex.getRequestHeaders().getFirst(h) != null) rec.put(h, ex.getRequestHeaders().getFirst(h));
            records.add(rec);
            for (String part : failNext.keySet()) {
                Integer status = (path + "?" + query).contains(part) ? failNext.remove(part) : null;
                if (status != null) {
                    send(ex, status, "text/plain", "failure".getBytes());
                    return;
                }
            }
            route(ex, host, path, query == null ? "" : URLDecoder.decode(query, StandardCharsets.UTF_8), p, parts);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void admin(HttpExchange ex, String op, Map<String, List<String>> p) throws IOException {
        String out = "ok";
        switch (op) {
            case "records" -> {
                synchronized (records) { out = GSON.toJson(records); }
            }
            case "clear" -> records.clear();
            case "password" -> {
                passwords.put(one(p, "id"), one(p, "password"));
                sessions.values().removeIf(one(p, "id")::equals);
            }
            case "fail" -> failNext.put(one(p, "path"), Integer.parseInt(one(p, "status")));
            case "cut" -> cutNext.put(one(p, "path"), Long.parseLong(one(p, "bytes")));
            default -> { }
        }
        send(ex, 200, "application/json; charset=utf-8", out.getBytes(StandardCharsets.UTF_8));
    }

    private void route(HttpExchange ex, String host, String path, String query, Map<String, List<String>> p, Map<String, byte[]> parts) throws IOException {
        String[] seg = path.substring(1).split("/");
        switch (path) {
            case "/login/app" -> json(ex, login(one(p, "v1"), one(p, "v2"), one(p, "v3")));
            case "/logout/app" -> json(ex, logout(one(p, "v1"), one(p, "v2")));
            case "/msystem/v3/mpApp.php" -> json(ex, mpApp(p));
            case "/v1/hisApp/popup" -> json(ex, popup(one(p, "appCode"), one(p, "version")));
            case "/v1/hisApp/recommendBanner" -> json(ex, banner(one(p, "appCode")));
            case "/v1/hisApp/apptoken/regist", "/v1/hisApp/apptoken/modify", "/v1/hisApp/push/setup" -> json(ex, push(seg[3], p));
            case "/v1/hisApp/notice" -> board(ex, "공지사항", data.notices, p);
            case "/v1/hisApp/faq" -> board(ex, "FAQ", data.faqs, p);
            default -> {
                if (seg[0].equals("zip") && seg.length == 2) file(ex, seg[1], () -> {
                    Content c = content(seg[1].replace(".zip", ""));
                    return c == null ? null : zip(c);
                }, "application/zip");
                else if (seg[0].equals("audio") && seg.length == 3) file(ex, path, () -> {
                    Track t = track(seg[1], seg[2].replace(".mp3", ""));
                    return t == null ? null : mp3(t);
                }, "audio/mpeg");
                else if (path.endsWith(".png")) file(ex, path, () -> png(path), "image/png");
                else if ("cs".equals(one(p, "m")) && "cs_counsel_api".equals(one(p, "a"))) json(ex, counsel(p));
                else if ("cs".equals(one(p, "m")) && "cs_counsel_file_api".equals(one(p, "a"))) json(ex, counselFile(parts));
                else page(ex, host, path, query);
            }
        }
    }

    // ---------------------------------------------------------------- member

    private Map<String, Object> login(String id, String password, String service) {
        User u = user(id);
        int isId;
        String key = "";
        if (u == null || !password.equals(passwords.get(id)) || !service.equals(data.serviceId)) isId = 0;
        else if ("dormant".equals(u.state)) isId = -1;
        else if ("integrate".equals(u.state)) isId = 100;
        else {
            isId = 1;
            key = UUID.randomUUID().toString().replace("-", "");
            sessions.put(key, u.id);
        }
        boolean ok = isId == 1;
        return obj("version", "1", "isID", isId, "isLogin", ok ? "Y" : "N", "log_key", key,
                "useridx", ok ? u.idx : "", "username", ok ? u.name : "", "usermail", ok ? u.mail : "",
                "msg", ok && u.msg != null ? u.msg : "", "v1", ok ? u.id : "", "v2", "", "v3", service, "v4", "");
    }

    private Map<String, Object> logout(String idx, String key) {
        User u = session(key);
        boolean ok = u != null && u.idx.equals(idx) && sessions.remove(key) != null;
        return obj("version", "1", "log_key", ok ? key : "", "msg", ok ? "" : "로그인 정보가 없습니다.");
    }

    // ---------------------------------------------------------------- content API

    private Map<String, Object> mpApp(Map<String, List<String>> p) {
        User u = session(one(p, "log_key"));
        if (u == null) return obj("code", "0498", "message", "비밀번호가 변경되었거나 로그인 정보가 없습니다.", "description", "invalid log_key", "data", List.of());
        String type = one(p, "type"), code = one(p, "mp3_code");
        List<Object> out = new ArrayList<>();
        switch (type) {
            case "list1" -> {
                Map<String, Object> cats = new LinkedHashMap<>();
                for (Content c : data.contents)
                    if (u.contents.contains(c.code) && (code.isEmpty() || code.equals(c.code))) {
                        out.add(contentJson(c));
                        cats.putIfAbsent(c.categoryCode, obj("category", c.category, "category_code", c.categoryCode));
                    }
                return ok(out, "catetory", new ArrayList<>(cats.values()));
            }
            case "list2" -> {
                Content c = content(code);
                if (c != null && u.contents.contains(code))
                    for (int i = 0; i < c.tracks.size(); i++) {
                        Track t = c.tracks.get(i);
                        out.add(obj("no", trackNo(c, i), "mpcode", c.code, "mpseq", String.valueOf(i + 1), "mpfolder", t.folder,
                                "mpfile", t.file, "pageinfo", t.page == null ? "" : t.page,
                                "streaming_url", "https://" + data.hosts.get("audio") + "/audio/" + c.code + "/" + (i + 1) + ".mp3"));
                    }
                return ok(out);
            }
            case "mp3_migration" -> {
                for (String mc : p.getOrDefault("mp3_code[]", List.of())) {
                    Content c = content(mc);
                    if (c != null) out.add(obj("mp3_code", c.code, "mp3_name", c.name, "mobile_bimg", image(c, "b"),
                            "file_size", zip(c).length, "pay_flag", u.contents.contains(c.code) ? "Y" : "N"));
                }
                return ok(out);
            }
            default -> {
                return obj("code", "0400", "message", "unknown type", "description", type, "data", List.of());
            }
        }
    }

    private Map<String, Object> ok(List<Object> list, Object... more) {
        Map<String, Object> m = obj("code", "0000", "message", "success", "description", "", "data", list);
        m.putAll(obj(more));
        return m;
    }

    private Map<String, Object> contentJson(Content c) {
        byte[] zip = zip(c);
        String url = "https://" + data.hosts.get("files") + "/zip/" + c.code + ".zip";
        return obj("mptype", c.type, "category", c.category, "category_code", c.categoryCode,
                "no", String.valueOf(data.contents.indexOf(c) + 1), "mp3_code", c.code, "mp3_name", c.name,
                "prime_cost", c.price, "real_price", c.salePrice, "book_name", c.book, "book_link", nz(c.bookLink),
                "sample_link", "", "list_link", "", "movie_link", "", "svr_name", data.hosts.get("files"),
                "down_url", url, "filename", c.code + ".zip", "hash_code", md5(zip), "ver", nz(c.ver),
                "mobile_file_url", url, "mobile_bimg", image(c, "b"), "mobile_simg", image(c, "s"), "filesize", zip.length);
    }

    private String image(Content c, String size) {
        return "https://" + data.hosts.get("images") + "/content/" + c.code + "_" + size + ".png";
    }

    private static String trackNo(Content c, int i) {
        return c.code + String.format("%03d", i + 1);
    }

    // ---------------------------------------------------------------- files

    private interface Maker { byte[] make() throws IOException; }

    /** Sends a made file (cached), honouring "Range: bytes=N-" / "bytes=N-M" with 206 and Content-Range. */
    private void file(HttpExchange ex, String key, Maker maker, String type) throws IOException {
        byte[] b = files.get(key);
        if (b == null) {
            b = maker.make();
            if (b == null) { send(ex, 404, "text/plain", "no such file".getBytes()); return; }
            files.put(key, b);
        }
        long len = b.length, start = 0, end = len - 1;
        int status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            // Only the first range of a list such as "bytes=0-9,20-29" is served, as a single 206
            // body with one Content-Range; HTTP lets a server answer several ranges at once with a
            // multipart/byteranges body, which this stub never sends.
            String[] r = range.substring(6).split(",")[0].trim().split("-", 2);
            if (r[0].isEmpty()) start = Math.max(0, len - Long.parseLong(r[1]));
            else {
                start = Long.parseLong(r[0]);
                if (r.length > 1 && !r[1].isEmpty()) end = Math.min(end, Long.parseLong(r[1]));
            }
            if (start >= len || start > end) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + len);
                send(ex, 416, "text/plain", new byte[0]);
                return;
            }
            status = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + len);
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        ex.getResponseHeaders().set("Content-Type", type);
        int count = (int) (end - start + 1);
        ex.sendResponseHeaders(status, count);
        long cut = -1;
        String path = ex.getRequestURI().getPath();
        for (String part : cutNext.keySet()) {
            Long c = path.contains(part) ? cutNext.remove(part) : null;
            if (c != null) cut = c;
        }
        OutputStream out = ex.getResponseBody();
        // With a cut set for this path, fewer bytes than the Content-Length sent above are
        // written, which a real server does only when its connection is lost. Each cutNext entry
        // whose part matches the path is removed in the loop above, and the last one found sets
        // the length, so the cut applies to this one response only.
        out.write(b, (int) start, cut >= 0 ? (int) Math.min(cut, count) : count);
        out.flush(); // a body left short makes close() drop the connection
    }

    /** The content's tracks as "folder/file" entries (names in EUC-KR), with directory entries, stored. */
    private byte[] zip(Content c) {
        return files.computeIfAbsent("zip:" + c.code, k -> {
            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                try (ZipOutputStream zos = new ZipOutputStream(bos)) {
                    zos.setEncoding("EUC-KR");
                    Set<String> dirs = new HashSet<>();
                    for (Track t : c.tracks) {
                        String dir = "";
                        for (String s : t.folder.split("/")) {
                            dir += s + "/";
                            if (dirs.add(dir)) entry(zos, dir, new byte[0]);
                        }
                        entry(zos, dir + t.file, mp3(t));
                    }
                }
                return bos.toByteArray();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private static void entry(ZipOutputStream zos, String name, byte[] b) throws IOException {
        ZipEntry e = new ZipEntry(name);
        CRC32 crc = new CRC32();
        crc.update(b);
        e.setMethod(ZipEntry.STORED);
        e.setSize(b.length);
        e.setCrc(crc.getValue());
        zos.putNextEntry(e);
        zos.write(b);
        zos.closeEntry();
    }

    /** Silent MPEG-1 Layer III, 48 kHz mono 32 kbit/s: 96-byte frames of 24 ms, for the track's seconds. */
    static byte[] mp3(Track t) {
        int frames = (t.seconds * 1000 + 23) / 24;
        byte[] b = new byte[frames * 96];
        for (int i = 0; i < b.length; i += 96) {
            b[i] = (byte) 0xFF;
            b[i + 1] = (byte) 0xFB; // MPEG-1, Layer III, no CRC
            b[i + 2] = (byte) 0x14; // 32 kbit/s, 48 kHz, no padding
            b[i + 3] = (byte) 0xC4; // mono, original
        }
        return b;
    }

    /** A small solid PNG whose colour follows the path, so each image is told apart. */
    private static byte[] png(String path) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- common API

    private Map<String, Object> popup(String appCode, String version) {
        App app = data.apps.get(appCode);
        if (app == null) return obj("code", "404", "message", "unknown appCode", "description", appCode);
        List<Object> list = new ArrayList<>();
        if (app.popups != null)
            for (Popup pp : app.popups)
                if (pp.below == null || compareVersions(version, pp.below) < 0) list.add(obj("PopupType", pp.type, "Content", pp.content));
        return obj("code", "200", "message", "success", "description", "",
                "data", obj("popup", list, "appInfo", appInfo(app)));
    }

    private Map<String, Object> banner(String appCode) {
        if (!data.apps.containsKey(appCode)) return obj("code", "404", "message", "unknown appCode", "description", appCode);
        List<Object> list = new ArrayList<>();
        data.apps.forEach((code, app) -> { if (!code.equals(appCode)) list.add(appInfo(app)); });
        return obj("code", "200", "message", "success", "description", "", "data", list);
    }

    private static Map<String, Object> appInfo(App a) {
        return obj("appName", a.name, "appIcon", a.icon, "appLink", a.link);
    }

    /** regist stores the device's token; modify and setup need a registered UUID. */
    private Map<String, Object> push(String op, Map<String, List<String>> p) {
        String uuid = one(p, "UUID"), token = one(p, "token");
        if (!data.apps.containsKey(one(p, "appCode")) || uuid.isEmpty())
            return obj("code", "400", "message", "appCode and UUID are required", "description", op);
        if (op.equals("regist")) {
            if (token.isEmpty()) return obj("code", "400", "message", "token is required", "description", op);
            devices.put(uuid, token);
        } else if (!devices.containsKey(uuid)) {
            return obj("code", "404", "message", "unknown device", "description", uuid);
        } else if (!token.isEmpty()) {
            devices.put(uuid, token);
        }
        return obj("code", "200", "message", "success", "description", "");
    }

    // ---------------------------------------------------------------- counsel API

    private Map<String, Object> counselFile(Map<String, byte[]> parts) {
        if (parts.isEmpty()) return obj("code", "400", "message", "파일이 없습니다.");
        String uid = UUID.randomUUID().toString();
        StringBuilder names = new StringBuilder();
        parts.forEach((name, b) -> names.append(names.length() == 0 ? "" : ",").append(name).append(" (").append(b.length).append(" bytes)"));
        uploads.put(uid, names.toString());
        return obj("code", "200", "message", "", "file_uid", uid);
    }

    private Map<String, Object> counsel(Map<String, List<String>> p) {
        for (String f : List.of("user_name", "user_email", "user_title", "user_content", "app_code"))
            if (one(p, f).isBlank()) return obj("code", "400", "message", "필수 항목이 비어 있습니다: " + f, "file_uid", "");
        if (!one(p, "user_email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return obj("code", "400", "message", "메일 주소를 확인해 주세요.", "file_uid", "");
        String uid = one(p, "file_uid");
        if (!uid.isEmpty() && !uploads.containsKey(uid)) return obj("code", "400", "message", "첨부 파일을 찾을 수 없습니다.", "file_uid", uid);
        Map<String, String> inquiry = new LinkedHashMap<>();
        p.forEach((k, v) -> inquiry.put(k, String.join(",", v)));
        if (!uid.isEmpty()) inquiry.put("files", uploads.get(uid));
        int number;
        synchronized (inquiries) {
            inquiries.add(inquiry);
            number = inquiries.size();
        }
        return obj("code", "200", "message", "문의가 접수되었습니다. (접수번호 " + number + ")", "file_uid", uid);
    }

    // ---------------------------------------------------------------- pages

    /** Notice/FAQ list of an app (FAQ filtered by categoryName) with a link to each article; id= shows one. */
    private void board(HttpExchange ex, String title, List<Article> list, Map<String, List<String>> p) throws IOException {
        String app = one(p, "appCode"), cat = one(p, "categoryName"), id = one(p, "id");
        String self = "https://" + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI().getPath() + "?appCode=" + URLEncoder.encode(app, StandardCharsets.UTF_8);
        StringBuilder b = new StringBuilder();
        for (Article a : list) {
            if (!a.app.equals(app) || (!cat.isEmpty() && !cat.equals(a.category))) continue;
            if (id.isEmpty()) b.append("<li><a href=\"").append(esc(self + "&id=" + a.id)).append("\">").append(esc(a.title)).append("</a> ").append(nz(a.date)).append("</li>\n");
            else if (id.equals(String.valueOf(a.id))) b.append("<h2>").append(esc(a.title)).append("</h2><p>").append(esc(a.body)).append("</p><a href=\"").append(esc(self)).append("\">목록</a>");
        }
        if (b.length() == 0) { html(ex, 404, title, "<p>없는 글입니다.</p>"); return; }
        html(ex, 200, title, id.isEmpty() ? "<ul>\n" + b + "</ul>" : b.toString());
    }

    private void page(HttpExchange ex, String host, String path, String query) throws IOException {
        String full = host + path + (query.isEmpty() ? "" : "?" + query), bare = host + path;
        for (String key : List.of(full, bare, host + "/"))
            for (Page pg : data.pages)
                if (pg.url.equals(key) || pg.url.equals(key + "/")) { html(ex, 200, pg.title, "<p>" + esc(pg.body) + "</p>"); return; }
        html(ex, 404, "Not found", "<p>" + esc(full) + "</p>");
    }

    private static void html(HttpExchange ex, int status, String title, String body) throws IOException {
        send(ex, status, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title)
                + "</title></head><body><h1>" + esc(title) + "</h1>\n" + body + "\n</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- helpers

    private User user(String id) {
        for (User u : data.users) if (u.id.equals(id)) return u;
        return null;
    }

    private User session(String key) {
        String id = sessions.get(key);
        return id == null ? null : user(id);
    }

    private Content content(String code) {
        for (Content c : data.contents) if (c.code.equals(code)) return c;
        return null;
    }

    private Track track(String code, String seq) {
        Content c = content(code);
        int i = seq.matches("\\d{1,4}") ? Integer.parseInt(seq) - 1 : -1;
        return c == null || i < 0 || i >= c.tracks.size() ? null : c.tracks.get(i);
    }

    private static void json(HttpExchange ex, Object o) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) ex.getResponseBody().write(b);
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String one(Map<String, List<String>> p, String k) {
        List<String> v = p.get(k);
        return v == null || v.isEmpty() ? "" : v.get(0);
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static String esc(String s) {
        return nz(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String md5(byte[] b) {
        try {
            return String.format("%032x", new java.math.BigInteger(1, MessageDigest.getInstance("MD5").digest(b)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? num(x[i]) : 0, i < y.length ? num(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static int num(String s) {
        String d = s.replaceAll("\\D.*", "");
        return d.isEmpty() ? 0 : Integer.parseInt(d);
    }

    private static void parseForm(String s, Map<String, List<String>> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            p.computeIfAbsent(k, x -> new ArrayList<>()).add(i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** Text parts go into p; file parts are returned by their file name and also noted in p. */
    private static Map<String, byte[]> parseMultipart(byte[] body, String type, Map<String, List<String>> p) {
        Map<String, byte[]> files = new LinkedHashMap<>();
        String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String s = new String(body, StandardCharsets.ISO_8859_1); // byte-preserving
        for (String part : s.split(java.util.regex.Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = new String(part.substring(0, h).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            byte[] content = part.substring(h + 4, Math.max(h + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            String name = head.replaceFirst("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=\"")) {
                String file = head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1");
                files.put(file, content);
                p.computeIfAbsent(name, x -> new ArrayList<>()).add(file + " (" + content.length + " bytes)");
            } else {
                p.computeIfAbsent(name, x -> new ArrayList<>()).add(new String(content, StandardCharsets.UTF_8));
            }
        }
        return files;
    }
}
