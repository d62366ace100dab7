// Stand-in for the forum API server (api.forum.example/rest/1/… and log.forum.example/app/error): in memory, on the JDK's HttpServer.
package forum.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Serves the forum REST endpoints that the app's two HttpRequestFactory classes call, with the
 * JSON envelope {"ret","msg","data"} that their beans read ("0" is success). All data lives in
 * memory and is seeded at start. The app is pointed at it with the system properties
 * {@link #API_PROPERTY} and {@link #LOG_PROPERTY}.
 */
public class ForumServer implements HttpHandler {

    /** Base URL that replaces http://api.forum.example in the app's request URLs. */
    public static final String API_PROPERTY = "forum.api.url";
    /** Base URL that replaces http://log.forum.example in the app's request URLs. */
    public static final String LOG_PROPERTY = "forum.log.url";

    static final String OK = "0";
    static final String ERR_LOGIN = "10001";
    static final String ERR_PARAM = "10002";
    static final String ERR_MISSING = "10003";
    static final String ERR_DENIED = "10004";

    private static final Gson GSON = new Gson();
    /** The three judges that the app's judge popup and rows hold, with the codes "[j:jid]" that its emoji pattern reads. */
    private static final String[][] JUDGES = {{"1", "赞"}, {"2", "感动"}, {"3", "搞笑"}};

    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final String base;

    /** The app version that app/version publishes. */
    public volatile String appVersion = "1.0";
    private int nextId = 1000;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<Integer, Group> groups = new LinkedHashMap<>();
    private final List<String[]> groupCates = new ArrayList<>();
    private final Map<Integer, ForumThread> threads = new LinkedHashMap<>();
    private final Map<Integer, Tag> tags = new LinkedHashMap<>();
    private final List<String[]> tagCates = new ArrayList<>();
    private final List<String[]> mediaCates = new ArrayList<>();
    private final Map<Integer, Item> topicThreads = new LinkedHashMap<>();
    private final Map<Integer, Item> statuses = new LinkedHashMap<>();
    private final Map<Integer, Item> videos = new LinkedHashMap<>();
    private final List<String[]> videoCates = new ArrayList<>();
    private final Map<Integer, Shop> shops = new LinkedHashMap<>();
    private final List<Notice> notices = new ArrayList<>();
    private final List<Pm> pms = new ArrayList<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final List<String> errorLogs = new ArrayList<>();
    private final List<Map<String, String>> reports = new ArrayList<>();
    private final List<Map<String, String>> sentences = new ArrayList<>();
    private final List<String> cityApplications = new ArrayList<>();
    private final List<Map<String, Object>> activities = new ArrayList<>();

    // ---------------------------------------------------------------- model

    static class User {
        int uid, groupid = 10, lecoin, signdays;
        String username, avatar, sign = "", gender = "0", mobile = "", mediaTag;
        boolean vip;
        final Set<Integer> follows = new LinkedHashSet<>();
        final Set<Integer> groups = new LinkedHashSet<>();
        final Set<Integer> tags = new LinkedHashSet<>();
        final Set<Integer> hi = new LinkedHashSet<>();
        final Set<Integer> cities = new LinkedHashSet<>();
        final List<Integer> favorites = new ArrayList<>();
    }

    static class Group {
        int fid, catid;
        String fname, icon, banner, description, pinyin;
        boolean city;
        long dateline;
        final Set<Integer> members = new LinkedHashSet<>();
        final Map<String, String> types = new LinkedHashMap<>();
    }

    static class ForumThread {
        int tid, fid, authorid, typeid, displayorder, views;
        String subject, message, liveid = "", livestatus = "";
        List<String> images = new ArrayList<>();
        long dateline;
        final Set<Integer> praisers = new LinkedHashSet<>();
        int praiseClicks;
        final List<Comment> posts = new ArrayList<>();
    }

    /** A status, a video or a topic thread: something with comments and judges. */
    static class Item {
        int id, uid, catid, duration, views;
        String subject = "", message = "", cover, dispatch;
        List<String> images = new ArrayList<>();
        List<String> picids = new ArrayList<>();
        final List<Integer> tagids = new ArrayList<>();
        long dateline;
        boolean stick;
        final List<Comment> comments = new ArrayList<>();
        final Map<String, Set<Integer>> judges = new LinkedHashMap<>();
    }

    static class Comment {
        int cid, uid, replieduid;
        String content;
        List<String> images = new ArrayList<>();
        long dateline;
        final Set<Integer> praisers = new LinkedHashSet<>();
    }

    static class Shop {
        int uid;
        String name, address, saletime;
        double lat, lng;
        List<String> service = new ArrayList<>();
        final List<Map<String, Object>> evaluates = new ArrayList<>();
    }

    static class Notice {
        int id, uid, objid;
        String category, objtype, note;
        long dateline;
    }

    static class Pm {
        int from, to;
        String message;
        long dateline;
        boolean isnew = true;
    }

    static class ApiError extends RuntimeException {
        final String ret;

        ApiError(String ret, String msg) {
            super(msg);
            this.ret = ret;
        }
    }

    static class Req {
        String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        int uid;
        String identifier;
        String body = "";

        String get(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        int num(String key, int def) {
            try {
                return Integer.parseInt(get(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        int id(String key) {
            return id(get(key), key);
        }

        /** One id, or several joined with commas (the recommendation page sends them at once). */
        List<Integer> ids(String key) {
            List<Integer> ids = new ArrayList<>();
            for (String one : get(key).split(",")) {
                ids.add(id(one, key));
            }
            return ids;
        }

        private static int id(String value, String key) {
            try {
                int v = Integer.parseInt(value.trim());
                if (v >= 0) {
                    return v;
                }
            } catch (NumberFormatException e) {
                // not a number: a parameter error, like a negative id
            }
            throw new ApiError(ERR_PARAM, "参数错误: " + key);
        }
    }

    // ---------------------------------------------------------------- start and stop

    private ForumServer(String host, int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        base = "http://" + host + ":" + http.getAddress().getPort();
        http.createContext("/", this);
        http.setExecutor(executor);
        seed();
        http.start();
    }

    /** Starts a server on host:port (port 0 picks a free one). */
    public static ForumServer start(String host, int port) throws IOException {
        return new ForumServer(host, port);
    }

    /** Starts a server on localhost and points the app's system properties at it. */
    public static ForumServer startForApp() throws IOException {
        ForumServer server = start("127.0.0.1", 0);
        System.setProperty(API_PROPERTY, server.getBaseUrl());
        System.setProperty(LOG_PROPERTY, server.getBaseUrl());
        return server;
    }

    public String getBaseUrl() {
        return base;
    }

    /** Stops the server; the app's system properties are cleared if they point at it. */
    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        for (String property : new String[]{API_PROPERTY, LOG_PROPERTY}) {
            if (base.equals(System.getProperty(property))) {
                System.clearProperty(property);
            }
        }
    }

    /** Error reports (JSON bodies) stored at log.forum.example/app/error, oldest first. */
    public synchronized List<String> getErrorLogs() {
        return new ArrayList<>(errorLogs);
    }

    /** The districts that city/apply was asked to open, oldest first. */
    public synchronized List<String> getCityApplications() {
        return new ArrayList<>(cityApplications);
    }

    /** Runs the server in the foreground: java forum.server.ForumServer [port]. */
    public static void main(String[] args) throws IOException {
        ForumServer server = start("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("forum server at " + server.getBaseUrl()
                + " (-D" + API_PROPERTY + "=" + server.getBaseUrl() + " -D" + LOG_PROPERTY + "=" + server.getBaseUrl() + ")");
    }

    // ---------------------------------------------------------------- HTTP

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/images/")) {
                byte[] image;
                synchronized (this) {
                    image = images.get(path.substring(8));
                }
                if (image == null) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", image);
                }
                return;
            }
            Req req = parse(exchange);
            if (path.equals("/forum.php") && "viewthread".equals(req.get("mod"))) {
                String page;
                synchronized (this) {
                    page = threadPage(req.num("tid", -1));
                }
                send(exchange, page == null ? 404 : 200, "text/html; charset=utf-8",
                        (page == null ? "not found" : page).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            try {
                Object data;
                synchronized (this) {
                    req.uid = viewer(exchange, req);
                    data = dispatch(req);
                }
                answer.put("ret", OK);
                answer.put("msg", "ok");
                answer.put("data", data);
            } catch (ApiError e) {
                answer.put("ret", e.ret);
                answer.put("msg", e.getMessage());
            }
            if (req.identifier != null) {
                exchange.getResponseHeaders().add("Rest-Identifier", req.identifier);
                exchange.getResponseHeaders().add("Rest-Status", String.valueOf(answer.get("ret")));
            }
            boolean known = !"unknown".equals(answer.get("msg"));
            send(exchange, known ? 200 : 404, "application/json; charset=utf-8",
                    GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static Req parse(HttpExchange exchange) throws IOException {
        Req req = new Req();
        req.path = exchange.getRequestURI().getPath();
        req.identifier = exchange.getRequestHeaders().getFirst("Rest-Identifier");
        decodeForm(exchange.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            int b = type.indexOf("boundary=");
            if (b >= 0) {
                String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
                parseMultipart(body, boundary, req);
            }
        } else if (type != null && type.contains("json")) {
            req.body = new String(body, StandardCharsets.UTF_8);
        } else if (body.length > 0) {
            decodeForm(new String(body, StandardCharsets.UTF_8), req.params);
        }
        return req;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Adds the pairs of an x-www-form-urlencoded string; a key seen before keeps its first value. */
    private static void decodeForm(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!into.containsKey(key)) {
                into.put(key, value);
            }
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req req) {
        byte[] marker = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, marker, 0);
        while (pos >= 0) {
            int start = pos + marker.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, marker, start);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            String name = attribute(headers, "name");
            if (name != null) {
                if (attribute(headers, "filename") != null) {
                    req.files.put(name, content);
                } else if (!req.params.containsKey(name)) {
                    req.params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attribute(String headers, String name) {
        int i = headers.indexOf(" " + name + "=\"");
        if (i < 0) {
            i = headers.indexOf(";" + name + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int start = i + name.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** The signed-in user: the SSO token (SSOTK header or sso_tk parameter); 0 when there is none. */
    private int viewer(HttpExchange exchange, Req req) {
        String token = exchange.getRequestHeaders().getFirst("SSOTK");
        if (token == null || token.isEmpty()) {
            token = req.get("sso_tk");
        }
        if (token.isEmpty()) {
            return 0;
        }
        Integer uid = tokens.get(token);
        if (uid == null) {
            uid = ssoUser(token);
            tokens.put(token, uid);
        }
        return uid;
    }

    /**
     * The user of a token that the server has not seen: checked with the account SSO stand-in when
     * the property letv.sso.url names one (its account gets a forum user on its first visit, 0 for
     * a token that it refuses); without it every token belongs to the first seeded user.
     */
    private int ssoUser(String token) {
        String sso = System.getProperty("letv.sso.url");
        if (sso == null) {
            return 1;
        }
        try {
            JsonObject check = fetch(sso + "/SdkAccount/checkTk?tk=" + URLEncoder.encode(token, "UTF-8"));
            if (!check.has("bean")) {
                return 0;
            }
            int uid = check.getAsJsonObject("bean").get("result").getAsInt();
            if (!users.containsKey(uid)) {
                JsonObject profile = fetch(sso + "/SdkAccount/getUserByID/uid/" + uid).getAsJsonObject("bean");
                String nickname = profile.get("nickname").getAsString();
                addUser(uid, nickname.isEmpty() ? profile.get("username").getAsString() : nickname, 0xE07030);
            }
            return uid;
        } catch (IOException e) {
            throw new ApiError(ERR_LOGIN, "登录已失效");
        }
    }

    private static JsonObject fetch(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try {
            return new JsonParser().parse(new String(readAll(c.getInputStream()), StandardCharsets.UTF_8)).getAsJsonObject();
        } finally {
            c.disconnect();
        }
    }

    // ---------------------------------------------------------------- routing

    private Object dispatch(Req r) {
        if (r.path.equals("/app/error")) {
            if (r.body.trim().isEmpty()) {
                throw new ApiError(ERR_PARAM, "参数错误: body");
            }
            errorLogs.add(r.body);
            return null;
        }
        if (!r.path.startsWith("/rest/1/")) {
            throw new ApiError("404", "unknown");
        }
        String p = r.path.substring(8);
        if (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        switch (p) {
            // app and system
            case "system/settings": return settings();
            case "app/config": return config();
            case "app/errorcode": return errorCodes();
            case "app/version": return m("ver", appVersion, "url", base + "/images/app.apk", "log", "");
            case "misc/stats": return stats();
            case "misc/signinfo": return signInfo(r);
            case "misc/report": me(r); reports.add(new LinkedHashMap<>(r.params)); return null;
            // recommendations
            case "rec/focusimgs": return focusImages();
            case "rec/entrance": return entrance();
            case "rec/threads": return page(threadList(threads.values(), r.uid), r);
            case "rec/ads": return Collections.singletonList(m("image", image("ad", 0xD05050), "title", "乐迷社区", "url", base + "/rest/1/app/config"));
            case "rec/activities": return recActivities();
            case "rec/lives":
            case "rec/officiallives": return officialLives();
            case "rec/users": return recUsers(r);
            case "rec/list": return page(recList(r.uid), r);
            case "rec/hotgroups": return hotGroups(r.uid);
            case "rec/groups": return hotGroups(r.uid);
            case "rec/categories": return recCategories();
            // groups and threads
            case "group/cate": return groupCates();
            case "group/list": return page(groupsOf(r.num("catid", -1), r.uid), r);
            case "group/catelist": return cateList(r.uid);
            case "group/show": return groupView(group(r.id("fid")), r.uid);
            case "group/join": return join(r, true);
            case "group/out": return join(r, false);
            case "group/hotthreads": return page(sortHot(threadList(threadsOf(r.id("fid")), r.uid)), r);
            case "group/latestthreads":
            case "thread/list": return page(threadList(threadsOf(r.id("fid")), r.uid), r);
            case "group/stickthreads": return stickThreads(r.id("fid"));
            case "misc/hotthreads": return page(sortHot(threadList(threads.values(), r.uid)), r);
            case "misc/livethreads": return page(liveThreads(r), r);
            case "misc/latestthreads": return page(latestThreads(r), r);
            case "user/threads": return page(threadList(threadsBy(r.num("uid", r.uid)), r.uid), r);
            case "thread/praise": return praise(r, true);
            case "thread/unpraise": return praise(r, false);
            case "thread/create": return createThread(r);
            case "thread/post/create": return createPost(r);
            case "thread/uploadimage":
            case "album/uploadimage":
            case "status/uploadimage":
            case "sentence/uploadimage":
            case "topic/thread/uploadimage":
            case "lepar/evaluate/uploadimage": return upload(r);
            // users
            case "user/show": return userShow(user(r.num("uid", me(r))), r.uid);
            case "user/identity": return identity(user(me(r)));
            case "user/edit": return editUser(r);
            case "user/groups": return page(userGroups(user(me(r))), r);
            case "user/hi": return sayHi(r);
            case "user/follow/create": return follow(r, true);
            case "user/follow/destroy": return follow(r, false);
            case "user/images": return userImages(user(r.num("uid", me(r))), r);
            case "user/fans": return page(fans(r.num("uid", me(r)), r.uid), r);
            case "user/follows": return page(follows(r.num("uid", me(r)), r.uid, r.get("key")), r);
            case "user/feeds": return feeds(r);
            case "user/tags": return page(tagList(userTags(user(me(r)), r.get("key")), r.uid), r);
            case "user/favorites": return page(favorites(user(me(r))), r);
            case "misc/medias": return page(medias(r), r);
            // notices and messages
            case "notice/check": return noticeCheck(r);
            case "notice/list": return page(noticeList(r), r);
            case "pm/check": return m("isnew", pmUnread(r.uid) > 0, "newnum", pmUnread(r.uid));
            case "pm/list": return pmList(r);
            // search
            case "search/hotwords": return hotWords();
            case "search/result": return search(r);
            // videos, statuses, topics
            case "video/cate": return cates(videoCates);
            case "video/list": return page(videoList(r), r);
            case "video/click": return videoClick(r);
            case "video/show": return videoShow(item(videos, r.id("vid")), r.uid);
            case "status/list": return page(statusList(r), r);
            case "status/show": return statusView(item(statuses, r.id("stid")), r.uid, true);
            case "status/create": return createStatus(r);
            case "status/destroy": return destroy(statuses, r, "stid");
            case "sentence/create": return createSentence(r);
            case "topic/categories": return cates("media".equals(r.get("key")) ? mediaCates : tagCates);
            case "topic/tags": return page(topicTags(r), r);
            case "topic/search": return searchTags(r.get("keyword"));
            case "topic/suggest": return searchTags(r.get("subject"));
            case "topic/subscribe": return subscribe(r, true);
            case "topic/unsubscribe": return subscribe(r, false);
            case "topic/show": return tagShow(tag(r.id("tagid")), r.uid);
            case "topic/threads": return page(topicThreadList(r), r);
            case "topic/thread/show": return topicThreadShow(item(topicThreads, r.id("ttid")), r.uid);
            case "topic/thread/create": return createTopicThread(r);
            case "topic/thread/edit": return editTopicThread(r);
            case "topic/thread/stick": return stick(r, true);
            case "topic/thread/unstick": return stick(r, false);
            case "topic/thread/destroy": return destroy(topicThreads, r, "ttid");
            case "topic/thread/favorite": return favorite(r, true);
            case "topic/thread/unfavorite": return favorite(r, false);
            // cities and shops
            case "city/list": return cityList();
            case "city/location": return cityLocation(r.get("location"));
            case "city/history": return cityHistory(r);
            case "city/apply": me(r); cityApplications.add(required(r, "district")); return m("district", r.get("district"));
            case "lepar/list": return leparList(r);
            case "lepar/show": return leparShow(shop(r.id("uid")));
            case "lepar/service": return leparService();
            case "lepar/edit": return editLepar(r);
            case "lepar/evaluates": return evaluates(r);
            case "lepar/evaluate/create": return createEvaluate(r);
            case "lepar/evaluate/destroy": return destroyEvaluate(r);
            default:
                break;
        }
        // comments and judges of videos, statuses and topic threads
        String[] parts = p.split("/");
        Map<Integer, Item> items = "video".equals(parts[0]) ? videos
                : "status".equals(parts[0]) ? statuses : "topic".equals(parts[0]) ? topicThreads : null;
        if (items != null) {
            String key = items == videos ? "vid" : items == statuses ? "stid" : "ttid";
            switch (p.substring(parts[0].length() + 1)) {
                case "comments": return page(commentList(item(items, r.id(key)), r), r);
                case "comment/create": return createComment(item(items, r.id(key)), r);
                case "comment/praise": return praiseComment(items, r, true);
                case "comment/unpraise": return praiseComment(items, r, false);
                case "comment/destroy": return destroyComment(items, r);
                case "judge/info": return judgeInfo();
                case "judge/create": return createJudge(item(items, r.id(key)), r);
                case "judges": return judgeList(item(items, r.id(key)), r.uid);
                default:
                    break;
            }
        }
        throw new ApiError("404", "unknown");
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private int id() {
        return ++nextId;
    }

    /** A time in seconds as the text that the lists show as they are. */
    static String shown(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(seconds * 1000));
    }

    private int me(Req r) {
        if (r.uid == 0) {
            throw new ApiError(ERR_LOGIN, "请先登录");
        }
        return r.uid;
    }

    private static <T> List<T> page(List<T> list, Req r) {
        int limit = r.num("limit", r.num("perpage", 20));
        int page = Math.max(1, r.num("page", 1));
        if (limit <= 0) {
            return list;
        }
        int from = Math.min(list.size(), (page - 1) * limit);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + limit)));
    }

    private static String required(Req r, String key) {
        String v = r.get(key).trim();
        if (v.isEmpty()) {
            throw new ApiError(ERR_PARAM, "参数错误: " + key);
        }
        return v;
    }

    private static boolean contains(String text, String word) {
        return text != null && text.toLowerCase().contains(word.toLowerCase());
    }

    /** Stores a plain one-colour PNG under name and returns its URL. */
    private String image(String name, int rgb) {
        String file = name + ".png";
        if (!images.containsKey(file)) {
            BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 8; x++) {
                for (int y = 0; y < 8; y++) {
                    img.setRGB(x, y, new Color(rgb).getRGB());
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            images.put(file, out.toByteArray());
        }
        return base + "/images/" + file;
    }

    private User user(int uid) {
        User u = users.get(uid);
        if (u == null) {
            throw new ApiError(ERR_MISSING, "用户不存在");
        }
        return u;
    }

    private Group group(int fid) {
        Group g = groups.get(fid);
        if (g == null) {
            throw new ApiError(ERR_MISSING, "版块不存在");
        }
        return g;
    }

    private ForumThread thread(int tid) {
        ForumThread t = threads.get(tid);
        if (t == null) {
            throw new ApiError(ERR_MISSING, "帖子不存在");
        }
        return t;
    }

    private Tag tag(int tagid) {
        Tag t = tags.get(tagid);
        if (t == null) {
            throw new ApiError(ERR_MISSING, "话题不存在");
        }
        return t;
    }

    private static Item item(Map<Integer, Item> items, int id) {
        Item i = items.get(id);
        if (i == null) {
            throw new ApiError(ERR_MISSING, "内容不存在");
        }
        return i;
    }

    private Shop shop(int uid) {
        Shop s = shops.get(uid);
        if (s == null) {
            throw new ApiError(ERR_MISSING, "乐帕不存在");
        }
        return s;
    }

    private static List<Object> cates(List<String[]> cates) {
        List<Object> list = new ArrayList<>();
        for (String[] c : cates) {
            list.add(m("catid", c[0], "catname", c[1]));
        }
        return list;
    }

    private void notify(int uid, int from, String category, String objtype, int objid, String note) {
        if (uid == from || uid == 0) {
            return;
        }
        Notice n = new Notice();
        n.id = id();
        n.uid = uid;
        n.category = category;
        n.objtype = objtype;
        n.objid = objid;
        n.note = users.get(from).username + " " + note;
        n.dateline = now();
        notices.add(0, n);
    }

    // ---------------------------------------------------------------- app

    /** Page addresses: siteurl plus a regularurl template whose {tid}, {fid}, {uid}, {page}, {blogid} the app fills. */
    private Object settings() {
        return m("siteurl", base + "/", "apiurl", base + "/rest/1/", "regularurl", m(
                "forum_forumdisplay", "forum.php?mod=forumdisplay&fid={fid}&page={page}",
                "forum_viewthread", "forum.php?mod=viewthread&tid={tid}&page={page}",
                "group_group", "forum.php?mod=group&fid={fid}&page={page}",
                "home_space", "home.php?mod=space&uid={uid}",
                "home_blog", "home.php?mod=space&uid={uid}&do=blog&id={blogid}",
                "home_pm", "home.php?mod=space&do=pm",
                "home_tousername", "home.php?mod=space&do=pm&touid={uid}"));
    }

    private Object config() {
        return m("reportlog_ver", "1", "errorcode_ver", "1", "activity_url", base + "/activity",
                "welcome_timeout", "3", "welcome_images", new String[]{image("welcome", 0xC04040)},
                "welcome_url", new String[]{base + "/forum.php?mod=viewthread&tid=101"},
                "or_random_page_start", "1", "or_random_page_end", "3", "or_randome_page_inc", "1",
                "help_page", base + "/help", "customer_service_uid", "4", "umeng_push_rest_time", "",
                "livethread_ttl", "30", "live_create_thread_title", "直播", "assistiveTouch_icon", image("banner", 0x4080C0),
                "assistiveTouch_url", base + "/activity", "city_init_data", m("fid", "91", "fname", "北京市"),
                "usergroup", Arrays.asList(m("groupid", "10", "grouptitle", "会员", "icon", image("usergroup10", 0x909090))));
    }

    private Object errorCodes() {
        return Arrays.asList(m("errcode", ERR_LOGIN, "msg", "请先登录"), m("errcode", ERR_PARAM, "msg", "参数错误"),
                m("errcode", ERR_MISSING, "msg", "内容不存在"), m("errcode", ERR_DENIED, "msg", "没有权限"));
    }

    private Object stats() {
        int posts = 0;
        int today = 0;
        for (ForumThread t : threads.values()) {
            posts += 1 + t.posts.size();
            if (t.dateline > now() - 86400) {
                today++;
            }
        }
        return m("totalmembers", users.size(), "todayposts", today, "posts", posts);
    }

    private Object signInfo(Req r) {
        User u = user(me(r));
        return m("total", u.signdays, "lecoin", u.lecoin, "url", base + "/sign");
    }

    // ---------------------------------------------------------------- recommendations

    private Object focusImages() {
        List<Object> list = new ArrayList<>();
        for (ForumThread t : threads.values()) {
            if (t.displayorder > 0) {
                list.add(m("title", t.subject, "image", t.images.isEmpty() ? image("focus", 0x4080C0) : t.images.get(0),
                        "url", base + "/forum.php?mod=viewthread&tid=" + t.tid, "tid", t.tid));
            }
        }
        return list;
    }

    /** Quick entrances: the check-in, the shop finder's map, the activity centre and the feedback page. */
    private Object entrance() {
        String[][] entrances = {{"checkIn", "签到", "/sign"}, {"map", "找乐帕", "/map"},
                {"activity", "活动中心", "/activity"}, {"feedback", "意见反馈", "/feedback"}};
        List<Object> list = new ArrayList<>();
        for (String[] e : entrances) {
            list.add(m("id", e[0], "title", e[1], "image", image("entrance-" + e[0], 0x50A0D0), "url", base + e[2]));
        }
        return list;
    }

    /** The activities that have not ended (the home header shows two or three). */
    private Object recActivities() {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> a : activities) {
            if ((Long) a.get("endtime") > now()) {
                list.add(a);
            }
        }
        return list;
    }

    private Object officialLives() {
        List<Object> list = new ArrayList<>();
        for (ForumThread t : threads.values()) {
            if (!t.liveid.isEmpty()) {
                String image = t.images.isEmpty() ? "" : t.images.get(0);
                list.add(m("title", t.subject, "subtitle", groups.get(t.fid).fname,
                        "url", base + "/forum.php?mod=viewthread&tid=" + t.tid,
                        "image", image, "subimage", image, "liveid", t.liveid,
                        "starttime", t.dateline, "endtime", t.dateline + 7200));
            }
        }
        return list;
    }

    private Object recUsers(Req r) {
        List<Object> list = new ArrayList<>();
        User viewer = users.get(r.uid);
        for (User u : users.values()) {
            if (u.uid != r.uid && (viewer == null || !viewer.follows.contains(u.uid))) {
                list.add(userBrief(u, r.uid));
            }
        }
        return page(list, r);
    }

    /** Threads and videos, newest first (the later one first within a second). */
    private List<Object> recList(int viewer) {
        List<Object> list = new ArrayList<>();
        for (ForumThread t : threads.values()) {
            User a = users.get(t.authorid);
            list.add(0, m("objid", t.tid, "objtype", t.liveid.isEmpty() ? "thread" : "live", "avatar", a.avatar, "subject", t.subject, "images", t.images,
                    "url", base + "/forum.php?mod=viewthread&tid=" + t.tid, "uid", a.uid, "username", a.username,
                    "dateline", t.dateline, "views", t.views, "comments", t.posts.size(), "stick", String.valueOf(t.displayorder),
                    "isread", false));
        }
        for (Item v : videos.values()) {
            User a = users.get(v.uid);
            list.add(0, m("objid", v.id, "objtype", "video", "avatar", a.avatar, "subject", v.subject,
                    "images", Collections.singletonList(v.cover), "url", v.dispatch, "uid", a.uid, "username", a.username,
                    "dateline", v.dateline, "views", v.views, "comments", v.comments.size(), "stick", "0", "isread", false));
        }
        Collections.sort(list, byDatelineDesc());
        return list;
    }

    @SuppressWarnings("unchecked")
    private static <T> Comparator<T> byDatelineDesc() {
        return new Comparator<T>() {
            @Override
            public int compare(T a, T b) {
                return Long.compare(((Number) ((Map<String, Object>) b).get("dateline")).longValue(),
                        ((Number) ((Map<String, Object>) a).get("dateline")).longValue());
            }
        };
    }

    private Object hotGroups(int viewer) {
        List<Group> list = new ArrayList<>();
        for (Group g : groups.values()) {
            if (!g.city) {
                list.add(g);
            }
        }
        Collections.sort(list, new Comparator<Group>() {
            @Override
            public int compare(Group a, Group b) {
                return b.members.size() - a.members.size();
            }
        });
        List<Object> views = new ArrayList<>();
        for (Group g : list) {
            views.add(groupView(g, viewer));
        }
        return views;
    }

    private Object recCategories() {
        List<Object> list = new ArrayList<>();
        for (String[] c : groupCates) {
            list.add(m("fid", c[0], "title", c[1], "icon", image("cate" + c[0], 0x60A060), "isgroup", "0",
                    "url", "", "key", "cate" + c[0]));
        }
        return list;
    }

    // ---------------------------------------------------------------- groups and threads

    private Object groupCates() {
        List<Object> list = new ArrayList<>();
        for (String[] c : groupCates) {
            list.add(m("catid", c[0], "catname", c[1], "groupnum", groupsOf(Integer.parseInt(c[0]), 0).size()));
        }
        return list;
    }

    private List<Object> groupsOf(int catid, int viewer) {
        List<Object> list = new ArrayList<>();
        for (Group g : groups.values()) {
            if (!g.city && (catid < 0 || g.catid == catid)) {
                list.add(groupView(g, viewer));
            }
        }
        return list;
    }

    private Object cateList(int viewer) {
        List<Object> list = new ArrayList<>();
        for (String[] c : groupCates) {
            List<Object> children = groupsOf(Integer.parseInt(c[0]), viewer);
            list.add(m("catid", c[0], "catname", c[1], "groupnum", children.size(), "list", children));
        }
        return list;
    }

    private Map<String, Object> groupView(Group g, int viewer) {
        List<ForumThread> own = threadsOf(g.fid);
        int posts = 0;
        int today = 0;
        for (ForumThread t : own) {
            posts += 1 + t.posts.size();
            if (t.dateline > now() - 86400) {
                today++;
            }
        }
        List<Object> types = new ArrayList<>();
        for (Map.Entry<String, String> e : g.types.entrySet()) {
            types.add(m("typeid", e.getKey(), "typename", e.getValue()));
        }
        List<Object> moderators = new ArrayList<>();
        if (!g.members.isEmpty()) {
            User mod = users.get(g.members.iterator().next());
            moderators.add(m("uid", mod.uid, "username", mod.username, "avatar", mod.avatar, "level", "1", "online", 0));
        }
        boolean joined = g.members.contains(viewer);
        return m("fid", g.fid, "fup", g.catid, "catid", g.catid, "fname", g.fname, "icon", g.icon, "banner", g.banner,
                "description", g.description, "membernum", g.members.size(), "threads", own.size(), "posts", posts,
                "todayposts", today, "dateline", g.dateline, "threadtypes", types, "moderators", moderators,
                "allowpost", true, "userlevel", joined ? "1" : "-1", "level", "1", "joined", joined,
                "url", base + "/forum.php?mod=group&fid=" + g.fid, "pinyin", g.pinyin);
    }

    private Object join(Req r, boolean join) {
        int uid = me(r);
        Group g = group(r.id("fid"));
        if (join) {
            g.members.add(uid);
            users.get(uid).groups.add(g.fid);
        } else {
            g.members.remove(uid);
            users.get(uid).groups.remove(g.fid);
        }
        return m("membernum", g.members.size(), "joined", join);
    }

    private List<ForumThread> threadsOf(int fid) {
        group(fid);
        List<ForumThread> list = new ArrayList<>();
        for (ForumThread t : threads.values()) {
            if (t.fid == fid) {
                list.add(t);
            }
        }
        return list;
    }

    private List<ForumThread> threadsBy(int uid) {
        List<ForumThread> list = new ArrayList<>();
        for (ForumThread t : threads.values()) {
            if (t.authorid == uid) {
                list.add(t);
            }
        }
        return list;
    }

    /** Newest first (the later one first within a second). */
    private List<Map<String, Object>> threadList(Iterable<ForumThread> source, int viewer) {
        List<ForumThread> sorted = new ArrayList<>();
        for (ForumThread t : source) {
            sorted.add(0, t);
        }
        Collections.sort(sorted, new Comparator<ForumThread>() {
            @Override
            public int compare(ForumThread a, ForumThread b) {
                return Long.compare(b.dateline, a.dateline);
            }
        });
        List<Map<String, Object>> list = new ArrayList<>();
        for (ForumThread t : sorted) {
            list.add(threadView(t, viewer));
        }
        return list;
    }

    private Map<String, Object> threadView(ForumThread t, int viewer) {
        User a = users.get(t.authorid);
        Group g = groups.get(t.fid);
        String last = t.posts.isEmpty() ? a.username : users.get(t.posts.get(t.posts.size() - 1).uid).username;
        long lastpost = t.posts.isEmpty() ? t.dateline : t.posts.get(t.posts.size() - 1).dateline;
        return m("fid", t.fid, "tid", t.tid, "subject", t.subject, "message", t.message,
                "summary", t.message.length() > 60 ? t.message.substring(0, 60) : t.message, "images", t.images,
                "authorid", a.uid, "author", a.username, "avatar", a.avatar, "avatar_frame", "", "dateline", shown(t.dateline),
                "lastposter", last, "lastpost", lastpost, "views", t.views, "replies", t.posts.size(),
                "praises", t.praisers.size() + t.praiseClicks, "praises_extra", "", "haspraised", t.praisers.contains(viewer),
                "product", "", "liveid", t.liveid, "livestatus", t.livestatus, "fname", g.fname, "ficon", g.icon,
                "url", base + "/forum.php?mod=viewthread&tid=" + t.tid, "stick", String.valueOf(t.displayorder),
                "displayorder", String.valueOf(t.displayorder), "typeid", t.typeid, "typename", g.types.get(String.valueOf(t.typeid)),
                "isad", "0", "isread", false);
    }

    private static List<Map<String, Object>> sortHot(List<Map<String, Object>> list) {
        Collections.sort(list, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return score(b) - score(a);
            }

            int score(Map<String, Object> t) {
                return (Integer) t.get("praises") + (Integer) t.get("replies") * 2 + (Integer) t.get("views") / 10;
            }
        });
        return list;
    }

    private Object stickThreads(int fid) {
        List<Object> list = new ArrayList<>();
        for (ForumThread t : threadsOf(fid)) {
            if (t.displayorder > 0) {
                Group g = groups.get(fid);
                list.add(m("tid", t.tid, "subject", t.subject, "displayorder", String.valueOf(t.displayorder),
                        "typeid", t.typeid, "typename", g.types.get(String.valueOf(t.typeid))));
            }
        }
        return list;
    }

    private List<Map<String, Object>> liveThreads(Req r) {
        int maxtid = r.num("maxtid", 0);
        List<ForumThread> list = new ArrayList<>();
        for (ForumThread t : threads.values()) {
            if (!t.liveid.isEmpty() && (maxtid <= 0 || t.tid < maxtid)) {
                list.add(t);
            }
        }
        return threadList(list, r.uid);
    }

    private List<Map<String, Object>> latestThreads(Req r) {
        int maxtid = r.num("maxtid", 0);
        List<ForumThread> list = new ArrayList<>();
        for (ForumThread t : threads.values()) {
            if (maxtid <= 0 || t.tid > maxtid) {
                list.add(t);
            }
        }
        return threadList(list, r.uid);
    }

    private Object praise(Req r, boolean praise) {
        int uid = me(r);
        ForumThread t = thread(r.id("tid"));
        if (praise) {
            // clicks: repeated taps of one praise, counted on top of it
            t.praiseClicks += Math.max(0, r.num("clicks", 1) - 1);
            if (t.praisers.add(uid)) {
                notify(t.authorid, uid, "praise", "thread", t.tid, "赞了你的帖子");
            }
        } else {
            t.praisers.remove(uid);
        }
        return m("praises", t.praisers.size() + t.praiseClicks, "haspraised", t.praisers.contains(uid));
    }

    private Object createThread(Req r) {
        int uid = me(r);
        Group g = group(r.id("fid"));
        ForumThread t = new ForumThread();
        t.tid = id();
        t.fid = g.fid;
        t.authorid = uid;
        t.subject = required(r, "subject");
        t.message = r.get("message");
        t.typeid = r.num("typeid", 0);
        t.liveid = r.get("liveid");
        t.livestatus = t.liveid.isEmpty() ? "" : "living";
        t.images = imageUrls(r.get("attachids") + "," + r.get("picid"));
        t.dateline = now();
        threads.put(t.tid, t);
        return m("tid", String.valueOf(t.tid));
    }

    private Object createPost(Req r) {
        int uid = me(r);
        ForumThread t = thread(r.id("tid"));
        Comment c = new Comment();
        c.cid = id();
        c.uid = uid;
        c.content = required(r, "message");
        c.images = imageUrls(r.get("attachids"));
        c.dateline = now();
        for (Comment old : t.posts) {
            if (old.cid == r.num("reppid", -1)) {
                c.replieduid = old.uid;
            }
        }
        t.posts.add(c);
        notify(t.authorid, uid, "post", "thread", t.tid, "回复了你的帖子");
        return m("pid", String.valueOf(c.cid), "tid", String.valueOf(t.tid));
    }

    /** The thread's web page (the app shows it in a WebView): subject, images, message and replies. */
    private String threadPage(int tid) {
        ForumThread t = threads.get(tid);
        if (t == null) {
            return null;
        }
        t.views++;
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(html(t.subject)).append("</title></head><body><h1>").append(html(t.subject)).append("</h1><p>")
                .append(html(users.get(t.authorid).username)).append("</p>");
        for (String image : t.images) {
            html.append("<img src=\"").append(html(image)).append("\">");
        }
        html.append("<p>").append(html(t.message)).append("</p>");
        for (Comment c : t.posts) {
            html.append("<p><b>").append(html(users.get(c.uid).username)).append("</b> ").append(html(c.content));
            for (String image : c.images) {
                html.append("<img src=\"").append(html(image)).append("\">");
            }
            html.append("</p>");
        }
        return html.append("</body></html>").toString();
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Upload ids (aid/picid) are the stored file names without extension. */
    private List<String> imageUrls(String ids) {
        List<String> urls = new ArrayList<>();
        for (String id : ids.split("[,|]")) {
            id = id.trim();
            if (!id.isEmpty() && images.containsKey(id + ".jpg")) {
                urls.add(base + "/images/" + id + ".jpg");
            }
        }
        return urls;
    }

    private Object upload(Req r) {
        me(r);
        if (r.files.isEmpty()) {
            throw new ApiError(ERR_PARAM, "参数错误: file");
        }
        String aid = String.valueOf(id());
        images.put(aid + ".jpg", r.files.values().iterator().next());
        String url = base + "/images/" + aid + ".jpg";
        return m("aid", aid, "picid", aid, "url", url, "image", url, "rest_Status", OK, "rest_Identifier", r.identifier);
    }

    // ---------------------------------------------------------------- users

    /** followed: 0 not followed by the viewer, 1 followed, 2 followed both ways (the follow and fan rows' three states). */
    private Map<String, Object> userBrief(User u, int viewer) {
        User v = users.get(viewer);
        int fans = fanIds(u.uid).size();
        int followed = v == null || !v.follows.contains(u.uid) ? 0 : u.follows.contains(v.uid) ? 2 : 1;
        return m("uid", u.uid, "username", u.username, "avatar", u.avatar, "avatar_frame", "", "sign", u.sign,
                "identity_icon", "", "groupid", u.groupid, "is_vip", u.vip,
                "followed", followed, "fans", fans,
                "threads", threadsBy(u.uid).size(), "imagenum", imagesOf(u.uid).size(),
                "saidhi", v != null && v.hi.contains(u.uid), "fdefault", "0", "mdefault", false, "isClick", false);
    }

    private List<Integer> fanIds(int uid) {
        List<Integer> list = new ArrayList<>();
        for (User u : users.values()) {
            if (u.follows.contains(uid)) {
                list.add(u.uid);
            }
        }
        return list;
    }

    private List<String> imagesOf(int uid) {
        List<String> list = new ArrayList<>();
        for (ForumThread t : threadsBy(uid)) {
            list.addAll(t.images);
        }
        for (Item s : statuses.values()) {
            if (s.uid == uid) {
                list.addAll(s.images);
            }
        }
        return list;
    }

    private Object userShow(User u, int viewer) {
        User v = users.get(viewer);
        int replies = 0;
        for (ForumThread t : threads.values()) {
            for (Comment c : t.posts) {
                if (c.uid == u.uid) {
                    replies++;
                }
            }
        }
        Map<String, Object> data = m("uid", u.uid, "username", u.username, "avatar", u.avatar, "email", "",
                "groupid", u.groupid, "grouptitle", u.vip ? "VIP" : "会员", "gender", u.gender, "regdate", 0,
                "threads", threadsBy(u.uid).size(), "reply", replies, "follower", fanIds(u.uid).size(),
                "following", u.follows.size(), "is_vip", u.vip ? 1 : 0, "sightml", u.sign, "phone", u.mobile,
                "level_info", m("level", 1, "icon", "", "title", "新手"), "is_hi", v != null && v.hi.contains(u.uid) ? 1 : 0,
                "hinum", hiCount(u.uid), "feednum", userFeeds(u.uid).size(), "imagenum", imagesOf(u.uid).size(),
                "follownum", u.follows.size(), "fannum", fanIds(u.uid).size(), "favornum", u.favorites.size(),
                "is_fan", v != null && v.follows.contains(u.uid) ? 1 : 0,
                "share", m("icon", u.avatar, "content", u.username, "url", base + "/home.php?mod=space&uid=" + u.uid));
        return data;
    }

    private int hiCount(int uid) {
        int n = 0;
        for (User u : users.values()) {
            if (u.hi.contains(uid)) {
                n++;
            }
        }
        return n;
    }

    private Object identity(User u) {
        return m("uid", u.uid, "username", u.username, "avatar", u.avatar, "avatar_frame", "", "feedback", base + "/feedback",
                "level_info", m("level", 1, "title", "新手", "icon", ""), "sightml", u.sign,
                "identity_list", m("consume_index", 0, "active_days", u.signdays, "zhandou_index", 0, "zhaohuan_index", 0,
                        "charm_index", fanIds(u.uid).size(), "life_index", 0),
                "identity_link", "", "hinum", hiCount(u.uid), "feednum", userFeeds(u.uid).size(),
                "imagenum", imagesOf(u.uid).size(), "follownum", u.follows.size(), "fannum", fanIds(u.uid).size(),
                "lecoin", u.lecoin, "signin", m("add_lecoin", 0, "sign_link", base + "/sign"), "act_center", base + "/activity",
                "favornum", u.favorites.size(), "coupon", "", "share", m("icon", u.avatar, "content", u.username, "url", ""));
    }

    private Object editUser(Req r) {
        User u = user(me(r));
        if (!r.get("username").isEmpty()) {
            u.username = r.get("username");
        }
        if (!r.get("mobile").isEmpty()) {
            u.mobile = r.get("mobile");
        }
        if (!r.get("gender").isEmpty()) {
            u.gender = r.get("gender");
        }
        if (r.params.containsKey("sightml")) {
            u.sign = r.get("sightml");
        }
        return null;
    }

    private List<Object> userGroups(User u) {
        List<Object> list = new ArrayList<>();
        for (int fid : u.groups) {
            list.add(groupView(groups.get(fid), u.uid));
        }
        return list;
    }

    private Object sayHi(Req r) {
        int uid = me(r);
        User target = user(r.id("uid"));
        users.get(uid).hi.add(target.uid);
        Pm pm = new Pm();
        pm.from = uid;
        pm.to = target.uid;
        pm.message = "Hi";
        pm.dateline = now();
        pms.add(pm);
        notify(target.uid, uid, "hi", "user", uid, "向你打了招呼");
        return m("data", String.valueOf(hiCount(target.uid)));
    }

    private Object follow(Req r, boolean follow) {
        int uid = me(r);
        User target = null;
        for (int id : r.ids("uid")) {
            target = user(id);
            if (target.uid == uid) {
                throw new ApiError(ERR_DENIED, "不能关注自己");
            }
            if (follow) {
                if (users.get(uid).follows.add(target.uid)) {
                    notify(target.uid, uid, "follow", "user", uid, "关注了你");
                }
            } else {
                users.get(uid).follows.remove(target.uid);
            }
        }
        return m("followed", follow ? 1 : 0, "fans", fanIds(target.uid).size());
    }

    private Object userImages(User u, Req r) {
        int maxid = r.num("maxid", 0);
        List<Object> list = new ArrayList<>();
        List<String> preview = new ArrayList<>();
        List<String> all = imagesOf(u.uid);
        for (int i = all.size() - 1; i >= 0; i--) {
            if (maxid <= 0 || i + 1 < maxid) {
                list.add(m("id", i + 1, "image", all.get(i), "num", all.size()));
                preview.add(all.get(i));
            }
        }
        return m("images_list", page(list, r), "images_preview", page(preview, r));
    }

    private List<Object> fans(int uid, int viewer) {
        user(uid);
        List<Object> list = new ArrayList<>();
        for (int fan : fanIds(uid)) {
            list.add(userBrief(users.get(fan), viewer));
        }
        return list;
    }

    /** Whom the user follows: with key "media" the media accounts, with "friends" the others, else all. */
    private List<Object> follows(int uid, int viewer, String key) {
        List<Object> list = new ArrayList<>();
        for (int f : user(uid).follows) {
            boolean media = users.get(f).mediaTag != null;
            if ("media".equals(key) && !media || "friends".equals(key) && media) {
                continue;
            }
            Map<String, Object> brief = userBrief(users.get(f), viewer);
            List<ForumThread> own = threadsBy(f);
            if (!own.isEmpty()) {
                ForumThread last = own.get(own.size() - 1);
                brief.put("lastthread", m("subject", last.subject, "dateline", last.dateline));
            }
            brief.put("category", media ? "media" : "user");
            list.add(brief);
        }
        return list;
    }

    /** A user's threads, statuses and topic threads; action is the phrase that the feed row shows beside the name. */
    private List<Map<String, Object>> userFeeds(int uid) {
        List<Map<String, Object>> list = new ArrayList<>();
        User u = users.get(uid);
        for (ForumThread t : threadsBy(uid)) {
            list.add(m("feedid", t.tid, "uid", uid, "username", u.username, "avatar", u.avatar, "avatar_frame", "",
                    "objtype", "tid", "objid", t.tid, "title", t.subject, "action", "发表了帖子", "product", "",
                    "comments", t.posts.size(), "images", t.images, "dateline", t.dateline, "groupid", u.groupid,
                    "objlist", m("title", t.subject, "liveid", t.liveid, "images", t.images), "followlist", new ArrayList<>()));
        }
        for (Item s : statuses.values()) {
            if (s.uid == uid) {
                list.add(m("feedid", s.id, "uid", uid, "username", u.username, "avatar", u.avatar, "avatar_frame", "",
                        "objtype", "stid", "objid", s.id, "title", s.message, "action", "发布了动态", "product", "",
                        "comments", s.comments.size(), "images", s.images, "dateline", s.dateline, "groupid", u.groupid,
                        "objlist", m("title", s.message, "liveid", "", "images", s.images), "followlist", new ArrayList<>()));
            }
        }
        for (Item tt : topicThreads.values()) {
            if (tt.uid == uid) {
                list.add(m("feedid", tt.id, "uid", uid, "username", u.username, "avatar", u.avatar, "avatar_frame", "",
                        "objtype", "ttid", "objid", tt.id, "title", tt.subject, "action", "参与了话题", "product", "",
                        "comments", tt.comments.size(), "images", tt.images, "dateline", tt.dateline, "groupid", u.groupid,
                        "objlist", m("title", tt.subject, "liveid", "", "images", tt.images), "followlist", new ArrayList<>()));
            }
        }
        return list;
    }

    /** Feeds of the given user, or without uid those of the users that the viewer follows. */
    private Object feeds(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (r.num("uid", 0) > 0) {
            list.addAll(userFeeds(user(r.num("uid", 0)).uid));
        } else {
            for (int f : user(me(r)).follows) {
                list.addAll(userFeeds(f));
            }
        }
        Collections.sort(list, ForumServer.<Map<String, Object>>byDatelineDesc());
        int max = r.num("maxfeedid", 0);
        if (max > 0) {
            Iterator<Map<String, Object>> it = list.iterator();
            while (it.hasNext()) {
                if ((Integer) it.next().get("feedid") >= max) {
                    it.remove();
                }
            }
        }
        return page(list, r);
    }

    private List<Object> favorites(User u) {
        List<Object> list = new ArrayList<>();
        for (int ttid : u.favorites) {
            Item tt = topicThreads.get(ttid);
            if (tt != null) {
                User a = users.get(tt.uid);
                list.add(m("uid", a.uid, "avatar", a.avatar, "subject", tt.subject, "id", tt.id, "idtype", "ttid",
                        "username", a.username, "product", "", "dateline", tt.dateline, "comments", tt.comments.size(),
                        "groupid", a.groupid, "images", tt.images));
            }
        }
        return list;
    }

    private List<Object> medias(Req r) {
        List<Object> list = new ArrayList<>();
        for (User u : users.values()) {
            if (u.mediaTag != null && (r.get("tagid").isEmpty() || r.get("tagid").equals(u.mediaTag))) {
                Map<String, Object> brief = userBrief(u, r.uid);
                brief.put("followed", (Integer) brief.get("followed") != 0);
                brief.put("tagid", u.mediaTag);
                brief.put("catname", "官方");
                brief.put("tdefault", false);
                list.add(brief);
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- notices and messages

    private Object noticeCheck(Req r) {
        int count = 0;
        for (Notice n : notices) {
            if (n.uid == r.uid) {
                count++;
            }
        }
        return m("newprompt", count, "newprompt2", count == 0 ? "" : String.valueOf(notices.get(0).id),
                "newpm", pmUnread(r.uid));
    }

    private List<Object> noticeList(Req r) {
        int uid = me(r);
        String category = r.get("category");
        List<Object> list = new ArrayList<>();
        for (Notice n : notices) {
            if (n.uid == uid && (category.isEmpty() || category.equals(n.category))) {
                list.add(m("id", n.id, "category", n.category, "objtype", n.objtype, "objid", n.objid, "note", n.note,
                        "dateline", n.dateline, "images", new ArrayList<>()));
            }
        }
        return list;
    }

    private int pmUnread(int uid) {
        int n = 0;
        for (Pm pm : pms) {
            if (pm.to == uid && pm.isnew) {
                n++;
            }
        }
        return n;
    }

    /** One entry per conversation partner, newest first; listing marks them read. */
    private Object pmList(Req r) {
        int uid = me(r);
        Map<Integer, Map<String, Object>> talks = new LinkedHashMap<>();
        for (int i = pms.size() - 1; i >= 0; i--) {
            Pm pm = pms.get(i);
            if (pm.from != uid && pm.to != uid) {
                continue;
            }
            int other = pm.from == uid ? pm.to : pm.from;
            Map<String, Object> talk = talks.get(other);
            if (talk == null) {
                User o = users.get(other);
                talk = m("touid", other, "tousername", o.username, "avatar", o.avatar, "avatar_frame", "", "isvip", o.vip,
                        "lastdateline", pm.dateline, "lastsummary", pm.message, "newnum", 0, "isnew", 0);
                talks.put(other, talk);
            }
            if (pm.to == uid && pm.isnew) {
                talk.put("newnum", (Integer) talk.get("newnum") + 1);
                talk.put("isnew", 1);
            }
        }
        List<Object> list = page(new ArrayList<Object>(talks.values()), r);
        for (Pm pm : pms) {
            if (pm.to == uid) {
                pm.isnew = false;
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- search

    private Object hotWords() {
        List<String> words = new ArrayList<>();
        for (Tag t : tags.values()) {
            words.add(t.name);
        }
        return words;
    }

    /** Threads whose subject or message holds the word; the app opens each result as a thread. */
    private Object search(Req r) {
        String wd = required(r, "wd");
        List<Object> list = new ArrayList<>();
        for (ForumThread t : threads.values()) {
            if (contains(t.subject, wd) || contains(t.message, wd)) {
                list.add(m("type", "thread", "rid", t.tid, "title", t.subject, "dateline", shown(t.dateline)));
            }
        }
        return m("count", list.size(), "list", page(list, r));
    }

    // ---------------------------------------------------------------- comments and judges

    private Map<String, Object> commentView(Comment c, int viewer, boolean ownerMayDelete) {
        User u = users.get(c.uid);
        User replied = users.get(c.replieduid);
        return m("cid", c.cid, "uid", u.uid, "username", u.username, "avatar", u.avatar, "avatar_frame", "",
                "content", c.content, "replieduid", replied == null ? "" : String.valueOf(replied.uid),
                "replieduname", replied == null ? "" : replied.username, "praised", c.praisers.contains(viewer),
                "praises", c.praisers.size(), "timestamp", c.dateline, "allowdel", viewer == c.uid || ownerMayDelete);
    }

    private List<Object> commentList(Item item, Req r) {
        List<Object> list = new ArrayList<>();
        for (Comment c : item.comments) {
            list.add(0, commentView(c, r.uid, r.uid != 0 && r.uid == item.uid));
        }
        if ("asc".equals(r.get("sort")) || "1".equals(r.get("sort"))) {
            Collections.reverse(list);
        }
        return list;
    }

    private Object createComment(Item item, Req r) {
        int uid = me(r);
        Comment c = new Comment();
        c.cid = id();
        c.uid = uid;
        c.content = required(r, "content");
        c.dateline = now();
        for (Comment old : item.comments) {
            if (old.cid == r.num("repliedcid", -1)) {
                c.replieduid = old.uid;
            }
        }
        item.comments.add(c);
        notify(c.replieduid != 0 ? c.replieduid : item.uid, uid, "comment", "user", uid, "评论了你");
        return m("cid", String.valueOf(c.cid));
    }

    private Comment findComment(Map<Integer, Item> items, int cid, Item[] owner) {
        for (Item item : items.values()) {
            for (Comment c : item.comments) {
                if (c.cid == cid) {
                    owner[0] = item;
                    return c;
                }
            }
        }
        throw new ApiError(ERR_MISSING, "评论不存在");
    }

    private Object praiseComment(Map<Integer, Item> items, Req r, boolean praise) {
        int uid = me(r);
        Comment c = findComment(items, r.id("cid"), new Item[1]);
        if (praise) {
            c.praisers.add(uid);
        } else {
            c.praisers.remove(uid);
        }
        return m("praises", c.praisers.size(), "praised", praise);
    }

    private Object destroyComment(Map<Integer, Item> items, Req r) {
        int uid = me(r);
        Item[] owner = new Item[1];
        Comment c = findComment(items, r.id("cid"), owner);
        if (c.uid != uid && owner[0].uid != uid) {
            throw new ApiError(ERR_DENIED, "没有权限");
        }
        owner[0].comments.remove(c);
        return new ArrayList<>();
    }

    private Object judgeInfo() {
        List<Object> list = new ArrayList<>();
        for (String[] j : JUDGES) {
            list.add(m("jid", j[0], "code", "[j:" + j[0] + "]", "jname", j[1], "icon", image("judge" + j[0], 0xE0A020)));
        }
        return list;
    }

    private List<Object> judgeList(Item item, int viewer) {
        List<Object> list = new ArrayList<>();
        for (String[] j : JUDGES) {
            Set<Integer> who = item.judges.get(j[0]);
            list.add(m("jid", j[0], "code", "[j:" + j[0] + "]", "jname", j[1], "icon", image("judge" + j[0], 0xE0A020),
                    "num", String.valueOf(who == null ? 0 : who.size()), "judged", who != null && who.contains(viewer)));
        }
        return list;
    }

    private static boolean judged(Item item, int viewer) {
        for (Set<Integer> who : item.judges.values()) {
            if (who.contains(viewer)) {
                return true;
            }
        }
        return false;
    }

    private Object createJudge(Item item, Req r) {
        int uid = me(r);
        String jid = required(r, "jid");
        String jname = null;
        for (String[] j : JUDGES) {
            if (j[0].equals(jid)) {
                jname = j[1];
            }
        }
        if (jname == null) {
            throw new ApiError(ERR_PARAM, "参数错误: jid");
        }
        if (judged(item, uid)) {
            throw new ApiError(ERR_DENIED, "已经表态过了");
        }
        Set<Integer> who = item.judges.get(jid);
        if (who == null) {
            who = new LinkedHashSet<>();
            item.judges.put(jid, who);
        }
        who.add(uid);
        String commentid = "";
        if ("1".equals(r.get("getcommentid"))) {
            Comment c = new Comment();
            c.cid = id();
            c.uid = uid;
            c.content = "[j:" + jid + "]" + jname;
            c.dateline = now();
            item.comments.add(c);
            commentid = String.valueOf(c.cid);
        }
        return m("jrid", String.valueOf(id()), "commentid", commentid);
    }

    private Object destroy(Map<Integer, Item> items, Req r, String key) {
        int uid = me(r);
        Item item = item(items, r.id(key));
        if (item.uid != uid) {
            throw new ApiError(ERR_DENIED, "没有权限");
        }
        items.remove(item.id);
        for (User u : users.values()) {
            u.favorites.remove(Integer.valueOf(item.id));
        }
        return new ArrayList<>();
    }

    // ---------------------------------------------------------------- videos

    private List<Object> videoList(Req r) {
        List<Object> list = new ArrayList<>();
        for (Item v : videos.values()) {
            if (r.get("catid").isEmpty() || r.get("catid").equals(String.valueOf(v.catid))) {
                List<Object> comments = new ArrayList<>();
                for (int i = v.comments.size() - 1; i >= 0 && comments.size() < 3; i--) {
                    comments.add(commentView(v.comments.get(i), r.uid, false));
                }
                list.add(0, m("vid", v.id, "vname", v.subject, "duration", v.duration, "cover", v.cover,
                        "dispatch", v.dispatch, "judgelist", judgeList(v, r.uid), "commentlist", comments,
                        "recextra", m("reid", "0", "key", "video"), "views", v.views, "comments", v.comments.size(),
                        "judged", judged(v, r.uid)));
            }
        }
        return list;
    }

    private Object videoClick(Req r) {
        Item v = item(videos, r.id("vid"));
        v.views++;
        return m("views", v.views);
    }

    private Object videoShow(Item v, int viewer) {
        return m("vid", v.id, "vname", v.subject, "duration", String.valueOf(v.duration), "cover", v.cover,
                "dispatch", v.dispatch, "views", v.views, "replies", v.comments.size(),
                "comments", String.valueOf(v.comments.size()), "allowdel", false, "judged", judged(v, viewer),
                "judgelist", judgeList(v, viewer));
    }

    // ---------------------------------------------------------------- statuses

    private List<Object> statusList(Req r) {
        List<Object> list = new ArrayList<>();
        for (Item s : statuses.values()) {
            list.add(0, statusView(s, r.uid, false));
        }
        return list;
    }

    private Map<String, Object> statusView(Item s, int viewer, boolean full) {
        User u = users.get(s.uid);
        List<Object> comments = new ArrayList<>();
        for (int i = s.comments.size() - 1; i >= 0 && (full || comments.size() < 3); i--) {
            comments.add(commentView(s.comments.get(i), viewer, viewer == s.uid));
        }
        return m("stid", s.id, "uid", u.uid, "username", u.username, "avatar", u.avatar, "avatar_frame", "",
                "timestamp", s.dateline, "allowdel", viewer == s.uid, "images", s.images, "images_preview", s.images,
                "imagenums", s.images.size(), "message", s.message, "comments", s.comments.size(), "commentlist", comments,
                "product", "", "judged", judged(s, viewer), "judgelist", judgeList(s, viewer));
    }

    private Object createStatus(Req r) {
        Item s = new Item();
        s.uid = me(r);
        s.id = id();
        s.message = r.get("message");
        s.images = imageUrls(r.get("picids"));
        if (s.message.trim().isEmpty() && s.images.isEmpty()) {
            throw new ApiError(ERR_PARAM, "参数错误: message");
        }
        s.dateline = now();
        statuses.put(s.id, s);
        return m("stid", String.valueOf(s.id));
    }

    private Object createSentence(Req r) {
        me(r);
        Map<String, String> sentence = new LinkedHashMap<>(r.params);
        String scid = String.valueOf(id());
        sentence.put("scid", scid);
        sentences.add(sentence);
        return m("scid", scid);
    }

    // ---------------------------------------------------------------- topics

    static class Tag {
        int tagid, catid;
        String name, icon;
        final Set<Integer> subscribers = new LinkedHashSet<>();
    }

    /** The subscribed tags; with key "history" also the tags of the user's own topic threads, newest first. */
    private List<Tag> userTags(User u, String key) {
        Set<Integer> ids = new LinkedHashSet<>();
        if ("history".equals(key)) {
            List<Item> own = new ArrayList<>(topicThreads.values());
            Collections.reverse(own);
            for (Item tt : own) {
                if (tt.uid == u.uid) {
                    ids.addAll(tt.tagids);
                }
            }
        }
        ids.addAll(u.tags);
        List<Tag> list = new ArrayList<>();
        for (int id : ids) {
            list.add(tags.get(id));
        }
        return list;
    }

    private Map<String, Object> tagView(Tag t, int viewer) {
        int discussions = 0;
        for (Item tt : topicThreads.values()) {
            if (tt.tagids.contains(t.tagid)) {
                discussions++;
            }
        }
        String catname = "";
        for (String[] c : tagCates) {
            if (c[0].equals(String.valueOf(t.catid))) {
                catname = c[1];
            }
        }
        return m("tagid", t.tagid, "name", t.name, "icon", t.icon, "title", t.name, "image", t.icon,
                "discussions", discussions, "subscriptions", t.subscribers.size(), "subscribed", t.subscribers.contains(viewer),
                "tdefault", false, "catid", t.catid, "catname", catname, "level", "1", "isClick", false);
    }

    private List<Object> tagList(List<Tag> source, int viewer) {
        List<Object> list = new ArrayList<>();
        for (Tag t : source) {
            list.add(tagView(t, viewer));
        }
        return list;
    }

    private List<Object> topicTags(Req r) {
        List<Tag> list = new ArrayList<>();
        for (Tag t : tags.values()) {
            if (r.get("catid").isEmpty() || r.get("catid").equals(String.valueOf(t.catid))) {
                list.add(t);
            }
        }
        return tagList(list, r.uid);
    }

    private Object searchTags(String keyword) {
        List<Object> list = new ArrayList<>();
        for (Tag t : tags.values()) {
            if (!keyword.isEmpty() && (contains(t.name, keyword) || contains(keyword, t.name))) {
                list.add(m("tagid", t.tagid, "name", t.name));
            }
        }
        return list;
    }

    private Object subscribe(Req r, boolean subscribe) {
        int uid = me(r);
        Tag t = null;
        for (int id : r.ids("tagid")) {
            t = tag(id);
            if (subscribe) {
                t.subscribers.add(uid);
                users.get(uid).tags.add(t.tagid);
            } else {
                t.subscribers.remove(uid);
                users.get(uid).tags.remove(t.tagid);
            }
        }
        return m("subscriptions", t.subscribers.size(), "subscribed", subscribe);
    }

    private Object tagShow(Tag t, int viewer) {
        Map<String, Object> view = tagView(t, viewer);
        List<Object> related = new ArrayList<>();
        for (Tag o : tags.values()) {
            if (o.catid == t.catid && o.tagid != t.tagid) {
                related.add(m("tagid", o.tagid, "name", o.name, "level", "1"));
            }
        }
        view.put("taglist", related);
        return view;
    }

    private List<Object> topicThreadList(Req r) {
        int tagid = r.num("tagid", 0);
        List<Item> sorted = new ArrayList<>();
        for (Item tt : topicThreads.values()) {
            if (tagid <= 0 || tt.tagids.contains(tagid)) {
                sorted.add(0, tt);
            }
        }
        Collections.sort(sorted, new Comparator<Item>() {
            @Override
            public int compare(Item a, Item b) {
                return a.stick == b.stick ? Long.compare(b.dateline, a.dateline) : a.stick ? -1 : 1;
            }
        });
        List<Object> list = new ArrayList<>();
        for (Item tt : sorted) {
            User u = users.get(tt.uid);
            list.add(m("ttid", tt.id, "subject", tt.subject, "images", tt.images, "dateline", tt.dateline, "product", "",
                    "comments", tt.comments.size(), "stick", tt.stick, "uid", u.uid, "username", u.username,
                    "avatar", u.avatar, "identity_icon", "", "avatar_frame", ""));
        }
        return list;
    }

    private Object topicThreadShow(Item tt, int viewer) {
        User u = users.get(tt.uid);
        User v = users.get(viewer);
        List<Object> judgelist = new ArrayList<>();
        for (Object o : judgeList(tt, viewer)) {
            @SuppressWarnings("unchecked")
            Map<String, Object> j = (Map<String, Object>) o;
            j.put("jid", Integer.parseInt((String) j.get("jid")));
            judgelist.add(j);
        }
        List<Object> imgs = new ArrayList<>();
        for (int i = 0; i < tt.images.size(); i++) {
            imgs.add(m("picid", i < tt.picids.size() ? tt.picids.get(i) : "", "images", tt.images.get(i)));
        }
        List<Object> taglist = new ArrayList<>();
        for (int tagid : tt.tagids) {
            taglist.add(m("tagid", tagid, "name", tags.get(tagid).name));
        }
        int statusCount = 0;
        for (Item s : statuses.values()) {
            if (s.uid == u.uid) {
                statusCount++;
            }
        }
        tt.views++;
        return m("ttid", tt.id, "subject", tt.subject, "message", tt.message, "comments", tt.comments.size(),
                "uid", u.uid, "username", u.username, "avatar", u.avatar, "avatar_frame", "",
                "judged", judged(tt, viewer) ? "1" : "0", "judgelist", judgelist,
                "userlist", m("threads", threadsBy(u.uid).size(), "statuses", statusCount, "fans", fanIds(u.uid).size(),
                        "followed", v != null && v.follows.contains(u.uid)),
                "images", imgs, "allowdel", viewer == tt.uid, "allowedit", viewer == tt.uid, "allowstick", viewer == 1,
                "isfavorite", v != null && v.favorites.contains(tt.id), "isstick", tt.stick, "isreport", false,
                "taglist", taglist, "dateline", tt.dateline);
    }

    private Object createTopicThread(Req r) {
        Item tt = new Item();
        tt.uid = me(r);
        tt.id = id();
        fillTopicThread(tt, r);
        tt.dateline = now();
        topicThreads.put(tt.id, tt);
        return m("ttid", String.valueOf(tt.id));
    }

    private void fillTopicThread(Item tt, Req r) {
        tt.subject = required(r, "subject");
        tt.message = r.get("message");
        tt.tagids.clear();
        if (tags.containsKey(r.num("tagid", 0))) {
            tt.tagids.add(r.num("tagid", 0));
        }
        // tags: names (or "tagid:name") joined with commas; a new name makes a new tag
        for (String name : r.get("tags").split(",")) {
            name = name.trim();
            if (name.isEmpty()) {
                continue;
            }
            Tag found = null;
            if (name.matches("\\d+:.+")) {
                found = tags.get(Integer.parseInt(name.substring(0, name.indexOf(':'))));
                name = name.substring(name.indexOf(':') + 1);
            }
            for (Tag t : tags.values()) {
                if (t.name.equals(name)) {
                    found = t;
                }
            }
            if (found == null) {
                found = new Tag();
                found.tagid = id();
                found.catid = Integer.parseInt(tagCates.get(0)[0]);
                found.name = name;
                found.icon = image("tag", 0x8050B0);
                tags.put(found.tagid, found);
            }
            if (!tt.tagids.contains(found.tagid)) {
                tt.tagids.add(found.tagid);
            }
        }
        tt.picids = new ArrayList<>();
        for (String id : r.get("picids").split(",")) {
            if (images.containsKey(id.trim() + ".jpg")) {
                tt.picids.add(id.trim());
            }
        }
        tt.images = imageUrls(r.get("picids"));
    }

    private Object editTopicThread(Req r) {
        int uid = me(r);
        Item tt = item(topicThreads, r.id("ttid"));
        if (tt.uid != uid) {
            throw new ApiError(ERR_DENIED, "没有权限");
        }
        fillTopicThread(tt, r);
        return new ArrayList<>();
    }

    private Object stick(Req r, boolean stick) {
        if (me(r) != 1) {
            throw new ApiError(ERR_DENIED, "没有权限");
        }
        item(topicThreads, r.id("ttid")).stick = stick;
        return null;
    }

    private Object favorite(Req r, boolean favorite) {
        User u = user(me(r));
        Item tt = item(topicThreads, r.id("ttid"));
        u.favorites.remove(Integer.valueOf(tt.id));
        if (favorite) {
            u.favorites.add(0, tt.id);
        }
        return null;
    }

    // ---------------------------------------------------------------- cities and shops

    private Object cityList() {
        List<Object> list = new ArrayList<>();
        for (Group g : groups.values()) {
            if (g.city) {
                list.add(m("fid", g.fid, "fname", g.fname, "pinyin", g.pinyin));
            }
        }
        return list;
    }

    /** Seeded cities with their coordinates; one without a city board is answered with fid -1. */
    private static final Object[][] CITIES = {{"北京市", 39.90, 116.40}, {"上海市", 31.23, 121.47}, {"广州市", 23.13, 113.26}};

    /** The city nearest to the location "lat,lng"; without coordinates the first city board. */
    private Object cityLocation(String location) {
        String name = null;
        double best = Double.MAX_VALUE;
        try {
            double lat = Double.parseDouble(location.split(",")[0]);
            double lng = Double.parseDouble(location.split(",")[1]);
            for (Object[] c : CITIES) {
                double dy = lat - (Double) c[1];
                double dx = (lng - (Double) c[2]) * Math.cos(Math.toRadians(lat));
                if (dx * dx + dy * dy < best) {
                    best = dx * dx + dy * dy;
                    name = (String) c[0];
                }
            }
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            // no coordinates
        }
        for (Group g : groups.values()) {
            if (g.city && (name == null || name.equals(g.fname))) {
                return m("fid", g.fid, "fname", g.fname);
            }
        }
        return m("fid", "-1", "fname", name);
    }

    private Object cityHistory(Req r) {
        List<Object> list = new ArrayList<>();
        User u = users.get(r.uid);
        if (u != null) {
            if (r.num("fid", 0) > 0 && group(r.num("fid", 0)).city) {
                u.cities.remove(r.num("fid", 0));
                u.cities.add(r.num("fid", 0));
            }
            List<Integer> ids = new ArrayList<>(u.cities);
            Collections.reverse(ids);
            for (int fid : ids) {
                list.add(m("fid", fid, "fname", groups.get(fid).fname));
            }
        }
        return list;
    }

    private Map<String, Object> shopView(Shop s) {
        User u = users.get(s.uid);
        double score = 0;
        for (Map<String, Object> e : s.evaluates) {
            score += (Integer) e.get("score");
        }
        List<Object> sticks = new ArrayList<>();
        for (ForumThread t : threadsBy(s.uid)) {
            sticks.add(m("tid", String.valueOf(t.tid), "subject", t.subject, "activeId", t.displayorder > 0 ? "2" : "1"));
        }
        return m("uid", s.uid, "name", s.name, "avatar", u.avatar, "address", s.address, "telephone", "", "saletime", s.saletime,
                "service", s.service, "lat", s.lat, "lng", s.lng,
                "score", s.evaluates.isEmpty() ? "0" : String.format(Locale.ROOT, "%.1f", score / s.evaluates.size()),
                "stickthreads", sticks);
    }

    private Object leparService() {
        List<Object> list = new ArrayList<>();
        String[] titles = {"维修", "体验", "售卖", "贴膜"};
        for (int i = 0; i < titles.length; i++) {
            list.add(m("id", String.valueOf(i + 1), "title", titles[i]));
        }
        return list;
    }

    private Object leparList(Req r) {
        List<Object> list = new ArrayList<>();
        for (Shop s : shops.values()) {
            list.add(shopView(s));
        }
        return list;
    }

    private Object leparShow(Shop s) {
        return shopView(s);
    }

    private Object editLepar(Req r) {
        int uid = me(r);
        Shop s = shops.get(uid);
        if (s == null) {
            s = new Shop();
            s.uid = uid;
            shops.put(uid, s);
        }
        if (!r.get("name").isEmpty()) {
            s.name = r.get("name");
        }
        if (!r.get("address").isEmpty()) {
            s.address = r.get("address");
        }
        if (!r.get("saletime").isEmpty()) {
            s.saletime = r.get("saletime");
        }
        if (!r.get("service").isEmpty()) {
            s.service = new ArrayList<>(Arrays.asList(r.get("service").split(",")));
        }
        return null;
    }

    private Object evaluates(Req r) {
        Shop s = shop(r.id("leparuid"));
        List<Object> list = new ArrayList<>();
        int total = 0;
        for (Map<String, Object> e : s.evaluates) {
            Map<String, Object> view = new LinkedHashMap<>(e);
            User u = users.get((Integer) e.get("uid"));
            view.put("username", u.username);
            view.put("avatar", u.avatar);
            view.put("saletime", shown(((Number) e.get("saletime")).longValue()));
            list.add(0, view);
            total += (Integer) e.get("score");
        }
        return m("total", s.evaluates.size(),
                "average", s.evaluates.isEmpty() ? "0" : String.format(Locale.ROOT, "%.1f", (double) total / s.evaluates.size()),
                "list", page(list, r));
    }

    private Object createEvaluate(Req r) {
        int uid = me(r);
        Shop s = shop(r.id("leparuid"));
        int score = r.num("score", -1);
        if (score < 1 || score > 100) {
            throw new ApiError(ERR_PARAM, "参数错误: score");
        }
        String id = String.valueOf(id());
        s.evaluates.add(m("id", Integer.parseInt(id), "uid", uid, "score", score, "content", r.get("content"),
                "images", imageUrls(r.get("picids")), "product", "", "saletime", now()));
        return m("id", id);
    }

    private Object destroyEvaluate(Req r) {
        int uid = me(r);
        int id = r.id("id");
        for (Shop s : shops.values()) {
            for (Map<String, Object> e : s.evaluates) {
                if ((Integer) e.get("id") == id) {
                    if ((Integer) e.get("uid") != uid && s.uid != uid) {
                        throw new ApiError(ERR_DENIED, "没有权限");
                    }
                    s.evaluates.remove(e);
                    return new ArrayList<>();
                }
            }
        }
        throw new ApiError(ERR_MISSING, "评价不存在");
    }

    // ---------------------------------------------------------------- seed data

    private User addUser(int uid, String name, int rgb) {
        User u = new User();
        u.uid = uid;
        u.username = name;
        u.avatar = image("avatar" + uid, rgb);
        u.sign = name + "的签名";
        users.put(uid, u);
        return u;
    }

    private Group addGroup(int fid, int catid, String name, String description) {
        Group g = new Group();
        g.fid = fid;
        g.catid = catid;
        g.fname = name;
        g.description = description;
        g.icon = image("group" + fid, 0x3070B0 + fid * 40);
        g.banner = image("banner" + fid, 0x204060 + fid * 40);
        g.dateline = now() - 86400 * 30;
        g.types.put("1", "讨论");
        g.types.put("2", "求助");
        groups.put(fid, g);
        return g;
    }

    private ForumThread addThread(int tid, int fid, int uid, String subject, String message, long age) {
        ForumThread t = new ForumThread();
        t.tid = tid;
        t.fid = fid;
        t.authorid = uid;
        t.subject = subject;
        t.message = message;
        t.typeid = 1;
        t.dateline = now() - age;
        t.views = 10 + tid % 50;
        threads.put(tid, t);
        return t;
    }

    private Item addItem(Map<Integer, Item> items, int id, int uid, String subject, String message, long age) {
        Item i = new Item();
        i.id = id;
        i.uid = uid;
        i.subject = subject;
        i.message = message;
        i.dateline = now() - age;
        items.put(id, i);
        return i;
    }

    private Comment comment(int cid, int uid, String content, long age) {
        Comment c = new Comment();
        c.cid = cid;
        c.uid = uid;
        c.content = content;
        c.dateline = now() - age;
        return c;
    }

    private void seed() {
        User me = addUser(1, "乐迷小明", 0xE06030);
        User hong = addUser(2, "小红", 0xD04080);
        User gang = addUser(3, "阿刚", 0x40A040);
        User media = addUser(4, "乐迷官方", 0x2060C0);
        media.vip = true;
        media.mediaTag = "1";
        me.follows.add(2);
        hong.follows.add(1);
        gang.follows.add(1);
        gang.follows.add(4);
        me.signdays = 3;
        me.lecoin = 20;

        groupCates.add(new String[]{"1", "手机"});
        groupCates.add(new String[]{"2", "电视"});
        groupCates.add(new String[]{"3", "生活"});
        addGroup(11, 1, "手机交流", "手机使用心得").members.addAll(Arrays.asList(1, 2, 3));
        addGroup(12, 1, "刷机问答", "系统与升级").members.addAll(Arrays.asList(3));
        addGroup(21, 2, "超级电视", "电视玩法分享").members.addAll(Arrays.asList(2, 3));
        addGroup(31, 3, "摄影", "随手拍").members.add(2);
        addGroup(1331, 3, "乐拍", "直播与随手拍"); // the app's live and photo group (its pages and live entry name fid 1331)
        for (Group g : groups.values()) {
            for (int uid : g.members) {
                users.get(uid).groups.add(g.fid);
            }
        }
        Group bj = addGroup(91, 0, "北京市", "北京同城");
        bj.city = true;
        bj.pinyin = "beijing";
        Group sh = addGroup(92, 0, "上海市", "上海同城");
        sh.city = true;
        sh.pinyin = "shanghai";

        ForumThread welcome = addThread(101, 11, 4, "欢迎来到乐迷社区", "社区规则与新手指南", 86400 * 3);
        welcome.displayorder = 1;
        welcome.images.add(image("thread101", 0x4080C0));
        ForumThread battery = addThread(102, 11, 2, "新手机续航怎么样", "用了一周，续航不错", 7200);
        battery.praisers.add(3);
        battery.posts.add(comment(103, 3, "同感，一天一充", 3600));
        addThread(104, 12, 3, "升级后无法开机求助", "升级到最新系统后卡在开机画面", 1800);
        addThread(105, 21, 3, "电视投屏教程", "三步完成投屏", 600);
        ForumThread live = addThread(106, 31, 2, "周末外拍直播", "和大家一起去公园拍照", 300);
        live.liveid = "1001"; // the live cloud stand-in's seeded show (program 1001 of user 2)
        live.images.add(image("thread106", 0x80A040));
        live.livestatus = "living";
        addThread(107, 91, 1, "北京同城聚会", "周六下午三点", 900);

        tagCates.add(new String[]{"1", "数码"});
        tagCates.add(new String[]{"2", "生活"});
        mediaCates.add(new String[]{"1", "官方"});
        String[][] tagSeed = {{"201", "1", "手机摄影"}, {"202", "1", "系统升级"}, {"203", "2", "美食"}, {"204", "2", "旅行"}};
        for (String[] s : tagSeed) {
            Tag t = new Tag();
            t.tagid = Integer.parseInt(s[0]);
            t.catid = Integer.parseInt(s[1]);
            t.name = s[2];
            t.icon = image("tag" + s[0], 0x8050B0);
            tags.put(t.tagid, t);
        }
        tags.get(201).subscribers.add(1);
        me.tags.add(201);
        Item tt = addItem(topicThreads, 301, 2, "夜景怎么拍", "三脚架加长曝光", 5000);
        tt.tagids.add(201);
        tt.images.add(image("topic301", 0x203040));
        tt.picids.add("topic301");
        tt.comments.add(comment(302, 3, "学到了", 4000));
        Item food = addItem(topicThreads, 303, 3, "家常红烧肉", "少糖多葱", 2000);
        food.tagids.add(203);
        me.favorites.add(303);

        Item status = addItem(statuses, 401, 2, "", "今天天气真好", 3000);
        status.images.add(image("status401", 0x60C0E0));
        status.comments.add(comment(402, 1, "是啊", 2500));
        Item evening = addItem(statuses, 403, 3, "", "下班了", 1000);
        evening.images.add(image("status403a", 0xE0A060));
        evening.images.add(image("status403b", 0x60E0A0));

        videoCates.add(new String[]{"1", "推荐"});
        videoCates.add(new String[]{"2", "搞笑"});
        String[][] videoSeed = {{"501", "1", "新品发布会回顾"}, {"502", "2", "萌宠合集"}};
        for (String[] s : videoSeed) {
            Item v = addItem(videos, Integer.parseInt(s[0]), 4, s[2], "", 4000);
            v.catid = Integer.parseInt(s[1]);
            v.duration = 120;
            v.cover = image("cover" + s[0], 0x303030);
            v.dispatch = base + "/images/video" + s[0] + ".mp4";
        }
        videos.get(501).comments.add(comment(503, 2, "精彩", 3000));

        Shop shop = new Shop();
        shop.uid = 3;
        shop.name = "阿刚的乐帕";
        shop.address = "北京市朝阳区";
        shop.saletime = "9:00-21:00";
        shop.lat = 39.92;
        shop.lng = 116.46;
        shop.service.addAll(Arrays.asList("维修", "体验"));
        shop.evaluates.add(m("id", 601, "uid", 2, "score", 100, "content", "服务很好", "images", new ArrayList<>(),
                "product", "", "saletime", now() - 5000));
        shops.put(3, shop);

        String[][] activitySeed = {{"社区活动", "/act"}, {"周末外拍", "/act/2"}, {"新机体验", "/act/3"}};
        for (int i = 0; i < activitySeed.length; i++) {
            activities.add(m("title", activitySeed[i][0], "image", image("act" + (i + 1), 0x50A0D0 + i * 0x203000),
                    "url", base + activitySeed[i][1], "starttime", now() - 3600 * (i + 1), "endtime", now() + 86400 * (i + 1)));
        }

        Pm pm = new Pm();
        pm.from = 2;
        pm.to = 1;
        pm.message = "周末一起去拍照吗";
        pm.dateline = now() - 600;
        pms.add(pm);
        notify(1, 3, "follow", "user", 3, "关注了你");
        // the package that app/version offers (its bytes are not an installable app)
        images.put("app.apk", new byte[4096]);
    }
}
