package standin;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import javax.imageio.ImageIO;
import javax.net.ssl.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.*;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Function;
import java.util.regex.*;

/**
 * Stands in for the app's servers (every host in stubs/hosts): plain http on 127.0.0.1:80 and TLS on :443,
 * routed by path whatever the host. State is kept in memory, seeded from stubs/server/seed.json; area
 * codes are named from the app's own area database (src/main/res/raw/t_area.db); the endpoints live in Api.
 */
public final class StandIn {
    static final Gson GSON = new Gson();
    final Map<String, Function<Req, JsonElement>> open = new HashMap<>(), authed = new HashMap<>();
    JsonObject db;
    final Connection areas;
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final Map<String, String> codes = new HashMap<>();
    int seq;

    /** A failing reply: {status:false, message}, with data when the app reads some. */
    static final class Fail extends RuntimeException {
        final JsonElement data;
        Fail(String message) { this(message, null); }
        Fail(String message, JsonElement data) { super(message, null, false, false); this.data = data; }
    }

    /** One request: its form, multipart or query fields, uploaded files, and the session's user. */
    final class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        JsonObject user, session;
        String get(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        String need(String k) { String v = get(k); if (v.isEmpty()) throw new Fail("param_error"); return v; }
        int num(String k, int def) { try { return Integer.parseInt(get(k)); } catch (NumberFormatException e) { return def; } }
    }

    StandIn() throws SQLException {
        areas = DriverManager.getConnection("jdbc:sqlite:" + System.getProperty("standin.areas", "src/main/res/raw/t_area.db"));
        Api.register(this);
        reset();
    }

    void on(boolean needsToken, String path, Function<Req, JsonElement> h) { (needsToken ? authed : open).put(path, h); }

    /** Reloads the seed: fresh state. "now+2d"-style values become epoch seconds. */
    synchronized void reset() {
        try {
            String text = Files.readString(Paths.get(System.getProperty("standin.seed", "stubs/server/seed.json")));
            db = (JsonObject) fixTimes(JsonParser.parseString(text));
        } catch (IOException e) { throw new UncheckedIOException(e); }
        JsonObject defaults = db.getAsJsonObject("order_defaults");
        for (JsonObject o : list(arr("orders"))) for (String k : defaults.keySet()) if (!o.has(k)) o.add(k, defaults.get(k).deepCopy());
        codes.clear(); files.clear(); seq = 0;
        for (JsonElement e : arr("images")) files.put(e.getAsString(), png(e.getAsString().hashCode()));
    }

    static final Pattern REL = Pattern.compile("now([+-]\\d+)([dhm])");
    static JsonElement fixTimes(JsonElement e) {
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(fixTimes(en.getValue()));
        else if (e.isJsonArray()) { JsonArray a = e.getAsJsonArray(); for (int i = 0; i < a.size(); i++) a.set(i, fixTimes(a.get(i))); }
        else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = REL.matcher(e.getAsString());
            if (m.matches()) {
                long unit = "d".equals(m.group(2)) ? 86400 : "h".equals(m.group(2)) ? 3600 : 60;
                return new JsonPrimitive(String.valueOf(now() + Long.parseLong(m.group(1)) * unit));
            }
        }
        return e;
    }

    static long now() { return System.currentTimeMillis() / 1000; }

    static byte[] png(int rgb) {
        BufferedImage img = new BufferedImage(24, 24, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 24; x++) for (int y = 0; y < 24; y++) img.setRGB(x, y, rgb & 0xFFFFFF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new UncheckedIOException(e); }
        return out.toByteArray();
    }

    // ---- state helpers ----
    JsonArray arr(String name) { if (!db.has(name)) db.add(name, new JsonArray()); return db.getAsJsonArray(name); }

    static String s(JsonObject o, String k) { JsonElement e = o == null ? null : o.get(k); return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString(); }

    static List<JsonObject> list(JsonArray a) { List<JsonObject> l = new ArrayList<>(); for (JsonElement e : a) l.add(e.getAsJsonObject()); return l; }

    JsonObject find(String col, String key, String value) {
        for (JsonObject o : list(arr(col))) if (s(o, key).equals(value)) return o;
        return null;
    }

    JsonObject must(String col, String key, String value) {
        JsonObject o = find(col, key, value);
        if (o == null) throw new Fail("no_data");
        return o;
    }

    String nextId(String col, String key) {
        long max = 0;
        for (JsonObject o : list(arr(col))) try { max = Math.max(max, Long.parseLong(s(o, key))); } catch (NumberFormatException ignored) { }
        return String.valueOf(max + 1);
    }

    /** Puts key, value pairs (strings, numbers, booleans or JSON) into o. */
    static JsonObject set(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** A copy of o with extra keys: pairs of new key and source key ("=x" gives the literal x). */
    static JsonObject view(JsonObject o, String... pairs) {
        JsonObject v = o.deepCopy();
        for (int i = 0; i < pairs.length; i += 2) {
            String src = pairs[i + 1];
            v.addProperty(pairs[i], src.startsWith("=") ? src.substring(1) : s(o, src));
        }
        return v;
    }

    /** The page the request asks for (page, page_size), as the app's paged models read it. */
    static JsonObject page(List<JsonObject> all, Req r, String listKey) {
        int size = Math.max(1, r.num("page_size", 20)), page = Math.max(1, r.num("page", 1));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) items.add(all.get(i));
        JsonObject d = set(new JsonObject(), "total", all.size(), "current_page", page, "page_size", size, "total_page", (all.size() + size - 1) / size);
        d.add(listKey, items);
        return d;
    }

    /** The name of an area code, as the app's area database holds it; "" for an unknown code. */
    String area(String code) {
        try (PreparedStatement q = areas.prepareStatement("SELECT name FROM t_area WHERE id=?")) {
            q.setString(1, code);
            try (ResultSet row = q.executeQuery()) { return row.next() ? row.getString(1) : ""; }
        } catch (SQLException e) { throw new IllegalStateException(e); }
    }

    JsonObject login(JsonObject user) {
        JsonObject session = set(new JsonObject(), "token", UUID.randomUUID().toString().replace("-", ""),
                "sign", UUID.randomUUID().toString().replace("-", ""), "user_id", s(user, "id"),
                "expires", String.valueOf(now() + db.get("token_ttl").getAsLong()));
        arr("sessions").add(session);
        return session;
    }

    String store(String dir, Req r, String field) {
        byte[] b = r.files.get(field);
        if (b == null) throw new Fail("param_error");
        String name = r.fileNames.get(field), ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
        String path = "/upload/" + dir + "/" + now() + "_" + (++seq) + ext;
        files.put(path, b);
        return path;
    }

    // ---- http ----
    void serve(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath();
            byte[] file = files.get(path);
            if (file != null && "GET".equals(x.getRequestMethod())) { reply(x, 200, guess(path), file); return; }
            JsonObject out;
            synchronized (this) {
                Function<Req, JsonElement> h = authed.get(path), o = open.get(path);
                if (h == null && o == null) { reply(x, 404, "application/json", "{\"status\":false,\"message\":\"not_found\"}".getBytes()); return; }
                Req r = parse(x);
                out = new JsonObject();
                try {
                    if (h != null) {
                        r.session = find("sessions", "token", r.get("token"));
                        if (r.session == null || r.get("token").isEmpty() || Long.parseLong(s(r.session, "expires")) < now()) throw new Fail("token_error");
                        r.user = must("users", "id", s(r.session, "user_id"));
                    }
                    JsonElement data = (h != null ? h : o).apply(r);
                    set(out, "status", true, "message", "");
                    if (data != null) out.add("data", data);
                } catch (Fail f) {
                    set(out, "status", false, "message", f.getMessage());
                    if (f.data != null) out.add("data", f.data);
                }
                set(out, "time", now(), "token", s(r.session, "token"), "sign", s(r.session, "sign"));
            }
            reply(x, 200, "application/json;charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            x.close();
        }
    }

    static String guess(String path) { String t = URLConnection.guessContentTypeFromName(path); return t == null ? "application/octet-stream" : t; }

    static void reply(HttpExchange x, int code, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, body.length);
        x.getResponseBody().write(body);
    }

    Req parse(HttpExchange x) throws IOException {
        Req r = new Req();
        form(r, x.getRequestURI().getRawQuery());
        byte[] body = x.getRequestBody().readAllBytes();
        String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.startsWith("multipart/") && m.find()) multipart(r, body, m.group(1));
        else form(r, new String(body, StandardCharsets.UTF_8));
        return r;
    }

    static void form(Req r, String q) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) r.p.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    static void multipart(Req r, byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1), sep = "--" + boundary;
        for (int at = all.indexOf(sep); at >= 0; ) {
            int next = all.indexOf("\r\n" + sep, at + sep.length());
            if (next < 0) break;
            String part = all.substring(at + sep.length() + 2, next);
            int split = part.indexOf("\r\n\r\n");
            if (split > 0) {
                String head = part.substring(0, split);
                byte[] content = part.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1);
                Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(head), f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (n.find()) {
                    if (f.find()) { r.files.put(n.group(1), content); r.fileNames.put(n.group(1), f.group(1)); }
                    else r.p.put(n.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next + 2;
        }
    }

    void listen(int httpPort, int httpsPort) throws Exception {
        // The JDK's TLS reads its curve table once per JVM. Robolectric puts Conscrypt first among the
        // security providers, which cannot describe some of those curves, so the table is read
        // with Conscrypt set aside.
        Provider first = Security.getProviders()[0];
        boolean conscrypt = first.getName().startsWith("Conscrypt");
        if (conscrypt) Security.removeProvider(first.getName());
        try { Class.forName("sun.security.ssl.NamedGroup", true, null); } finally { if (conscrypt) Security.insertProviderAt(first, 1); }
        ExecutorService pool = Executors.newCachedThreadPool(t -> { Thread th = new Thread(t, "stand-in"); th.setDaemon(true); return th; });
        // Listens where the hosts setting sends the app's host names.
        InetAddress here = InetAddress.getByName("api.example");
        HttpServer http = HttpServer.create(new InetSocketAddress(here, httpPort), 50);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(here, httpsPort), 50);
        char[] pass = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance(new File(System.getProperty("javax.net.ssl.trustStore", "target/stand-in.jks")), pass);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        for (HttpServer server : new HttpServer[]{http, https}) {
            server.createContext("/", this::serve);
            server.setExecutor(pool);
            server.start();
        }
    }

    /**
     * Starts the stand-in on :80 and :443 once per JVM; a later call (from any class loader, as
     * Robolectric gives each sandbox its own) only resets its state to the seed.
     */
    public static void start() throws Exception {
        synchronized (System.class) {
            Object reset = System.getProperties().get("standin.reset");
            if (reset instanceof Runnable) { ((Runnable) reset).run(); return; }
            StandIn s = new StandIn();
            s.listen(80, 443);
            System.getProperties().put("standin.reset", (Runnable) s::reset);
            System.getProperties().put("standin.peek", (Function<String, String>) s::state);
        }
    }

    /** For tests: the SMS code last sent to a phone, else the JSON of a state collection. */
    synchronized String state(String key) { String c = codes.get(key); return c != null ? c.split(":")[0] : String.valueOf(db.get(key)); }

    @SuppressWarnings("unchecked")
    public static String peek(String key) { return ((Function<String, String>) System.getProperties().get("standin.peek")).apply(key); }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("[stand-in] listening on 127.0.0.1:80 and :443");
        new CountDownLatch(1).await();
    }
}
