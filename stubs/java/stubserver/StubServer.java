// Stand-in for the app's servers (the main, kfq/tjy/dbo and live-data socket hosts): one local HTTP + WebSocket server.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Listens on 127.0.0.1. HTTP on the given port answers the main server's paths (/mmk/..., form bodies from
 * EasyHttp with a token, JSON bodies from RxHttp) as {"code":200,"msg":..,"data":..} (6005: token invalid) and
 * the kfq/tjy/dbo paths (/kfqapi, /tjyapi, /dboapi, JSON bodies) as {"code":0,"message":.., fields..}; it also
 * serves the knowledge pages and uploaded files it hands out. The live-data WebSocket listens on port - 2 at
 * /mmk/api/websocket/&lt;phone&gt; and sends a user's socket the seed's system messages when it opens. State is
 * kept in memory, and in a JSON file when one is given. The seed file is the system property ys.server.seed, else
 * stubs/server-seed.json.
 */
public final class StubServer {

    static final Gson GSON = new Gson();

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** An answer with a failure code and message. */
    @SuppressWarnings("serial")
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its path, its parameters (form, multipart or the JSON body's top level) and files. */
    static final class Req {
        final String path;
        final String host;
        final boolean json;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        JsonObject user;

        Req(String path, String host, boolean json) {
            this.path = path;
            this.host = host;
            this.json = json;
        }

        void put(String key, String value) {
            params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }

        String s(String key) {
            List<String> v = params.get(key);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        String s(String key, String def) {
            String v = s(key);
            return v == null ? def : v;
        }

        long l(String key) {
            return toLong(s(key));
        }

        List<String> all(String key) {
            return params.getOrDefault(key, Collections.emptyList());
        }
    }

    final JsonObject seed;
    final JsonObject db;
    final File filesDir;
    final Map<String, String> smsCodes = new HashMap<>();
    boolean dirty;
    private final File dbFile;
    private final AtomicLong codes = new AtomicLong(System.currentTimeMillis());
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Map<String, List<String>> socketMessages = new HashMap<>();
    private final HttpServer http;
    private final Live live;

    public static StubServer start(int httpPort) {
        return start(httpPort, null);
    }

    /** dbFile: where the state is kept between runs (read at start, written after each change); null keeps it in memory. */
    public static StubServer start(int httpPort, File dbFile) {
        try {
            return new StubServer(httpPort, dbFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Arguments: [http port, default 8087] [state file]. */
    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8087, args.length > 1 ? new File(args[1]) : null);
    }

    private StubServer(int port, File dbFile) throws IOException {
        this.dbFile = dbFile;
        File seedFile = new File(System.getProperty("ys.server.seed", "stubs/server-seed.json"));
        seed = JsonParser.parseString(Files.readString(seedFile.toPath())).getAsJsonObject();
        db = dbFile != null && dbFile.isFile()
                ? JsonParser.parseString(Files.readString(dbFile.toPath())).getAsJsonObject() : new JsonObject();
        filesDir = dbFile != null ? new File(dbFile.getAbsoluteFile().getParentFile(), "stub-server-files")
                : Files.createTempDirectory("stub-server-files").toFile();
        filesDir.mkdirs();
        Handlers.register(this);
        KfqHandlers.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        live = new Live(new InetSocketAddress("127.0.0.1", port - 2));
        live.start();
        try {
            live.started.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        System.out.println("stub server: http://127.0.0.1:" + port + "  ws://127.0.0.1:" + (port - 2) + "/mmk/api/websocket/<phone>");
    }

    public void stop() {
        http.stop(0);
        try {
            live.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The last SMS code sent to this phone and not used yet, or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The stored user with this phone (without its password), or null. */
    public synchronized JsonObject user(String phone) {
        JsonObject u = row("users", o -> phone.equals(str(o, "personphone")));
        return u == null ? null : out(u);
    }

    /** The drill records saved on the main server, oldest first, as the record lists return them. */
    public synchronized List<JsonObject> records() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : rows("records", o -> true)) {
            list.add(out(o));
        }
        return list;
    }

    /** The rows of any table (kfqRecords, kfqScores, shares, tjyProjects, ...), oldest first, without internal fields. */
    public synchronized List<JsonObject> rows(String table) {
        List<JsonObject> list = new ArrayList<>();
        rows(table, o -> true).forEach(o -> list.add(out(o)));
        return list;
    }

    /** The messages the live-data socket of this phone has received. */
    public List<String> socketMessages(String phone) {
        synchronized (socketMessages) {
            return new ArrayList<>(socketMessages.getOrDefault(phone, Collections.emptyList()));
        }
    }

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Main-server paths answered without a login token. */
    void open(String... paths) {
        Collections.addAll(open, paths);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        System.out.println(ex.getRequestMethod() + " " + path);
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            synchronized (this) {
                if ("GET".equals(ex.getRequestMethod())) {
                    Matcher page = Pattern.compile("/knowledge/(\\w+)\\.html").matcher(path);
                    File file = new File(filesDir, path.replaceFirst("^/files/", ""));
                    if (page.matches() && seed.getAsJsonObject("knowledge").has(page.group(1))) {
                        JsonArray k = seed.getAsJsonObject("knowledge").getAsJsonArray(page.group(1));
                        String title = k.get(0).getAsString();
                        body = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                                + title + "</h3><p>" + k.get(1).getAsString() + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
                        type = "text/html; charset=utf-8";
                    } else if (path.startsWith("/files/") && file.isFile() && file.getParentFile().equals(filesDir)) {
                        body = Files.readAllBytes(file.toPath());
                        type = "application/octet-stream";
                    } else {
                        status = 404;
                        body = "not found".getBytes(StandardCharsets.UTF_8);
                        type = "text/plain";
                    }
                } else {
                    Req r = parse(ex, path);
                    if (!routes.containsKey(path)) {
                        status = 404;
                    }
                    body = GSON.toJson(dispatch(r)).getBytes(StandardCharsets.UTF_8);
                    if (dirty) {
                        save();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private JsonObject dispatch(Req r) throws Exception {
        boolean main = r.path.startsWith("/mmk/");
        JsonObject answer = new JsonObject();
        try {
            Handler handler = routes.get(r.path);
            if (handler == null) {
                throw new Fail(404, "no such api: " + r.path);
            }
            // EasyHttp's form calls carry the login token; RxHttp's JSON calls name their user in the body.
            if (main && !r.json && !open.contains(r.path)) {
                String token = r.s("token", "");
                r.user = token.isEmpty() ? null : row("users", u -> token.equals(str(u, "docmenttoken")));
                if (r.user == null) {
                    throw new Fail(6005, "登录已失效，请重新登录");
                }
            }
            Object data = handler.handle(r);
            if (main) {
                answer.addProperty("code", 200);
                answer.addProperty("msg", "成功");
                answer.add("data", tree(data));
            } else {
                answer.addProperty("code", 0);
                answer.addProperty("message", "成功");
                if (data instanceof JsonObject) {
                    ((JsonObject) data).entrySet().forEach(e -> answer.add(e.getKey(), e.getValue()));
                }
            }
        } catch (Fail f) {
            System.out.println("  -> " + f.code + " " + f.getMessage());
            answer.addProperty("code", f.code);
            answer.addProperty(main ? "msg" : "message", f.getMessage());
        }
        return answer;
    }

    private static Req parse(HttpExchange ex, String path) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String lower = contentType.toLowerCase(Locale.ROOT);
        Req r = new Req(path, ex.getRequestHeaders().getFirst("Host"), lower.contains("json"));
        if (r.json) {
            JsonElement json = body.length == 0 ? JsonNull.INSTANCE : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonArray()) {
                        e.getValue().getAsJsonArray().forEach(v -> r.put(e.getKey(), text(v)));
                    } else if (!e.getValue().isJsonNull()) {
                        r.put(e.getKey(), text(e.getValue()));
                    }
                }
            }
        } else if (lower.startsWith("multipart/")) {
            String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(split < 0 ? "" : part.substring(0, split));
                if (!name.find()) {
                    continue;
                }
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, split));
                byte[] content = part.substring(split + 4, Math.max(split + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
                if (file.find()) {
                    r.files.put(name.group(1), content);
                    r.put(name.group(1), file.group(1));
                } else {
                    r.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (!pair.isEmpty()) {
                    r.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
        }
        return r;
    }

    private void save() throws IOException {
        dirty = false;
        if (dbFile != null) {
            Files.writeString(dbFile.toPath(), GSON.toJson(db));
        }
    }

    // ---- storage helpers for the handlers ----

    JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : table(table)) {
            if (filter.test(e.getAsJsonObject())) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    JsonObject row(String table, Predicate<JsonObject> filter) {
        List<JsonObject> list = rows(table, filter);
        return list.isEmpty() ? null : list.get(0);
    }

    JsonObject insert(String table, JsonObject row) {
        table(table).add(row);
        dirty = true;
        return row;
    }

    void delete(String table, Predicate<JsonObject> filter) {
        JsonArray a = table(table);
        for (int i = a.size() - 1; i >= 0; i--) {
            if (filter.test(a.get(i).getAsJsonObject())) {
                a.remove(i);
                dirty = true;
            }
        }
    }

    long nextCode() {
        return codes.incrementAndGet();
    }

    // ---- JSON helpers ----

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : text(e);
    }

    static long num(JsonObject o, String key) {
        return toLong(str(o, key));
    }

    static long toLong(String s) {
        try {
            return new BigDecimal(s.trim()).longValue();
        } catch (Exception e) {
            return 0;
        }
    }

    static String text(JsonElement e) {
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A copy without the internal fields (names starting with "_"). */
    static JsonObject out(JsonObject o) {
        JsonObject copy = new JsonObject();
        o.entrySet().forEach(e -> {
            if (!e.getKey().startsWith("_")) {
                copy.add(e.getKey(), e.getValue().deepCopy());
            }
        });
        return copy;
    }

    /** An object from key, value pairs; keys after a leading prefix string get that prefix when kv has odd length. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        int start = kv.length % 2;
        String prefix = start == 1 ? (String) kv[0] : "";
        for (int i = start; i < kv.length; i += 2) {
            o.add(prefix + kv[i], tree(kv[i + 1]));
        }
        return o;
    }

    static void merge(JsonObject into, JsonObject from) {
        from.entrySet().forEach(e -> into.add(e.getKey(), e.getValue()));
    }

    static JsonElement tree(Object v) {
        return v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v);
    }

    static String now(String pattern) {
        return format(System.currentTimeMillis(), pattern);
    }

    static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date(millis));
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** The live-data socket: keeps what each phone sends and logs all but the data samples. */
    private final class Live extends WebSocketServer {

        final CountDownLatch started = new CountDownLatch(1);

        Live(InetSocketAddress address) {
            super(address);
            setReuseAddr(true);
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            String path = handshake.getResourceDescriptor();
            System.out.println("WS open " + path);
            if (!path.startsWith("/mmk/api/websocket/")) {
                conn.close(1008, "unknown path");
                return;
            }
            String phone = path.substring("/mmk/api/websocket/".length());
            conn.setAttachment(phone);
            if (user(phone) != null) { // a user's socket gets the seed's system messages
                seed.getAsJsonArray("systemMessages").forEach(m -> conn.send(m.toString()));
            }
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            String phone = conn.getAttachment();
            synchronized (socketMessages) {
                List<String> list = socketMessages.computeIfAbsent(phone, k -> new ArrayList<>());
                list.add(message);
                if (list.size() > 2000) {
                    list.remove(0);
                }
            }
            if (!message.contains("\"sendMessage\"")) {
                System.out.println("WS " + phone + " " + message);
            }
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            System.out.println("WS close " + conn.getAttachment() + " " + code);
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            System.out.println("WS error " + ex);
            started.countDown();
        }
    }
}
