/*
 * Stand-in for the app's back end (BaseRepository's http://tv.example/), which can't be had.
 * A small working replacement on 127.0.0.1: every answer is worked out from the JSON files of the
 * data directory (system property stubs.server.data, default stubs/server/data), where "${base}"
 * stands for this server's own base URL. Answers are HTTP 200 with {"code","msg","data"}.
 * Sign-in (user/verifyCode) and billing (user/activateVip, order/get) are stand-ins: codes come
 * from users.json, sessions and orders live in memory, an order always answers unpaid (status 0)
 * and no user ever becomes VIP.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class StandInServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern PLACEHOLDER = Pattern.compile("\\{\\{(\\w+)}}");
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private record Session(String openId, long expireTime) {}

    private final HttpServer http;
    private final ExecutorService pool;
    private final Path www;
    private final JsonArray releases, channels, movies;
    private final JsonObject billing;
    private final Map<Integer, JsonObject> players = new HashMap<>();
    private final Map<String, String> users = new HashMap<>(); // code -> openId
    private final Map<String, JsonObject> streams = new HashMap<>();
    private final Set<String> images = new LinkedHashSet<>(); // paths named by logo and thumbUrl
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<Long, JsonObject> orders = new ConcurrentHashMap<>();
    private final AtomicLong orderIds = new AtomicLong(10000);
    private final SecureRandom random = new SecureRandom();

    private StandInServer(int port, Path data) throws IOException {
        releases = read(data, "releases.json").getAsJsonArray();
        channels = read(data, "channels.json").getAsJsonArray();
        movies = read(data, "movies.json").getAsJsonArray();
        billing = read(data, "billing.json").getAsJsonObject();
        for (JsonElement e : read(data, "players.json").getAsJsonArray()) {
            players.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : read(data, "users.json").getAsJsonArray()) {
            users.put(str(e, "code"), str(e, "openId"));
        }
        for (JsonElement e : read(data, "streams.json").getAsJsonArray()) {
            streams.put(str(e, "name"), e.getAsJsonObject());
        }
        checkChannels(channels);
        for (JsonElement m : movies) {
            addImage(str(m, "thumbUrl"));
        }
        www = data.resolve("www").toAbsolutePath().normalize();
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StandInServer start(int port) {
        Path data = Paths.get(System.getProperty("stubs.server.data", "stubs/server/data"));
        try {
            return new StandInServer(port, data);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server: cannot start with data " + data.toAbsolutePath(), e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- data

    private static JsonElement read(Path dir, String name) throws IOException {
        return JsonParser.parseString(Files.readString(dir.resolve(name), UTF_8));
    }

    private static String str(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    /** Gives every channel args and children lists, and checks each player placeholder has its arg. */
    private void checkChannels(JsonArray list) {
        for (JsonElement e : list) {
            JsonObject c = e.getAsJsonObject();
            if (!c.has("args")) c.add("args", new JsonArray());
            if (!c.has("children")) c.add("children", new JsonArray());
            Set<String> argNames = new LinkedHashSet<>();
            c.getAsJsonArray("args").forEach(a -> argNames.add(str(a, "argName")));
            JsonObject player = players.get(c.get("playerId").getAsInt());
            if (player == null) throw new IllegalStateException("channel " + c.get("id") + ": no player");
            String url = str(player, "url");
            Matcher m = PLACEHOLDER.matcher(url == null ? "" : url);
            while (m.find()) {
                if (!argNames.contains(m.group(1))) {
                    throw new IllegalStateException("channel " + c.get("id") + ": no arg " + m.group(1));
                }
            }
            addImage(str(c, "logo"));
            checkChannels(c.getAsJsonArray("children"));
        }
    }

    private void addImage(String url) {
        if (url != null && url.startsWith("${base}")) images.add("/" + url.substring(7));
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host == null ? baseUrl() : "http://" + host + "/";
            JsonObject reply = api(ex, path.substring(1));
            if (reply != null) {
                send(ex, 200, "application/json; charset=utf-8",
                        GSON.toJson(reply).replace("${base}", base).getBytes(UTF_8));
            } else if (path.startsWith("/streams/")) {
                Media.stream(ex, path.substring(9), streams);
            } else if (images.contains(path)) {
                send(ex, 200, "image/png", Media.png(path));
            } else {
                Media.file(ex, www, path);
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", ("500 " + e).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8);
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return map;
    }

    private static JsonObject reply(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
        return o;
    }

    private static JsonObject ok(Object data) {
        return reply(200, "成功", data);
    }

    private static JsonObject error(int code, String msg) {
        return reply(code, msg, null);
    }

    /** Answers an API path, or null when the path is not one. */
    private JsonObject api(HttpExchange ex, String path) throws IOException {
        boolean post = "POST".equals(ex.getRequestMethod());
        Map<String, String> q = form(ex.getRequestURI().getRawQuery());
        if (post) q.putAll(form(new String(ex.getRequestBody().readAllBytes(), UTF_8)));
        String openId = loginUser(ex);
        try {
            switch (path) {
                case "update/check": return checkUpdate(Long.parseLong(q.get("versionCode")), q.get("channel"));
                case "movies/live/channel/list": return ok(channels);
                case "movies/search": return search(q);
                case "movies/search/suggest": return suggest(q.get("keyword"));
                case "user/verifyCode": return post ? login(ex, q.get("code")) : error(405, "请求方法不支持");
                case "user/checkLogin": return openId == null ? error(401, "未登录") : ok(true);
                case "user/getLoginUser": return openId == null ? error(401, "未登录") : ok(user(openId));
                case "user/activateVip":
                    if (!post) return error(405, "请求方法不支持");
                    return openId == null ? error(401, "未登录") : createOrder();
                case "order/get": return order(Long.parseLong(q.get("id")));
                default:
                    if (!path.startsWith("movies/live/player/")) return null;
                    JsonObject player = players.get(Integer.parseInt(path.substring(19)));
                    return player == null ? error(404, "播放器不存在") : ok(player);
            }
        } catch (NumberFormatException e) { // also a missing number (parse of null)
            return error(400, "参数错误");
        }
    }

    // ---------------------------------------------------------------- endpoints

    private JsonObject checkUpdate(long versionCode, String channel) {
        JsonObject newest = null;
        for (JsonElement e : releases) {
            JsonObject r = e.getAsJsonObject();
            String only = str(r, "channel");
            long code = r.get("versionCode").getAsLong();
            if ((only == null || only.equals(channel)) && code > versionCode
                    && (newest == null || code > newest.get("versionCode").getAsLong())) {
                newest = r;
            }
        }
        return ok(newest);
    }

    private List<JsonObject> matching(String keyword) {
        String k = keyword == null ? "" : keyword.toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement m : movies) {
            if (str(m, "title").toLowerCase(Locale.ROOT).contains(k)) found.add(m.getAsJsonObject());
        }
        return found;
    }

    private JsonObject search(Map<String, String> q) {
        List<JsonObject> found = matching(q.get("keyword"));
        int pageNo = Math.max(1, Integer.parseInt(q.getOrDefault("pageNo", "1")));
        int pageSize = Math.min(100, Math.max(1, Integer.parseInt(q.getOrDefault("pageSize", "20"))));
        int from = (int) Math.min(found.size(), (long) (pageNo - 1) * pageSize);
        JsonObject page = new JsonObject();
        page.add("data", GSON.toJsonTree(found.subList(from, Math.min(found.size(), from + pageSize))));
        page.addProperty("total", found.size());
        page.addProperty("pageNo", pageNo);
        page.addProperty("pageSize", pageSize);
        return ok(page);
    }

    private JsonObject suggest(String keyword) {
        Set<String> titles = new LinkedHashSet<>();
        for (JsonObject m : matching(keyword)) {
            if (titles.size() < 10) titles.add(str(m, "title"));
        }
        return ok(titles);
    }

    private JsonObject login(HttpExchange ex, String code) {
        String openId = code == null ? null : users.get(code.trim());
        if (openId == null) return error(400, code == null || code.isBlank() ? "请输入验证码" : "验证码错误");
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String token = HexFormat.of().formatHex(bytes);
        long expireTime = System.currentTimeMillis() + DAY;
        sessions.put(token, new Session(openId, expireTime));
        ex.getResponseHeaders().add("Set-Cookie", "satoken=" + token + "; Path=/; Max-Age=86400");
        JsonObject auth = new JsonObject();
        auth.addProperty("userId", openId);
        auth.addProperty("tokenName", "satoken");
        auth.addProperty("tokenValue", token);
        auth.addProperty("expireTime", expireTime);
        return ok(auth);
    }

    /** The openId of the request's live session, or null. */
    private String loginUser(HttpExchange ex) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String cookie : header.split(";")) {
                String[] kv = cookie.trim().split("=", 2);
                Session s = kv.length == 2 && kv[0].equals("satoken") ? sessions.get(kv[1]) : null;
                if (s != null && s.expireTime() > System.currentTimeMillis()) return s.openId();
            }
        }
        return null;
    }

    private static JsonObject user(String openId) {
        JsonObject u = new JsonObject();
        u.addProperty("openId", openId);
        u.add("vipExpireTime", JsonNull.INSTANCE); // never VIP: nothing here takes payment
        u.addProperty("vipExpireTimeStr", "未开通");
        return u;
    }

    private JsonObject createOrder() {
        long id = orderIds.incrementAndGet();
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("status", 0); // unpaid, and it stays so
        order.add("money", billing.get("money"));
        orders.put(id, order);
        JsonObject pay = new JsonObject();
        pay.addProperty("payOrderId", id);
        pay.addProperty("qrcode", "${base}pay/" + id);
        pay.add("money", billing.get("money"));
        pay.add("expireDay", billing.get("expireDay"));
        return ok(pay);
    }

    private JsonObject order(long id) {
        JsonObject order = orders.get(id);
        return order == null ? error(404, "订单不存在") : ok(order);
    }
}
