// Stand-in for the live cloud (api.videoapp.example): the command API of the live SDK (its gzipped, encrypted
// command batches, answered as {"results":[{"data":...}]}), with its chat socket and push socket (PushSocketServer)
// and the upload service for covers (upload.server.UploadServer). In memory: live users come from the external-app
// login, programs from the anchors' starts (one live show is seeded); a room's chat messages are relayed to the room
// and kept with the program.
package live.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdeto.sdk.ui.util.UIConstants;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import upload.server.UploadServer;

/**
 * Each HTTP request body is unpacked into a batch, and each of its commands is run through
 * dispatch while the server's lock is held; a command's result is marked "601" when its data
 * carries an error code, and "200" otherwise. The socket events of ChatRooms take the same lock
 * and update the same Program records: watchers, likes and kept comments. The public synchronized
 * methods let a test play an anchor or an invited user and read a program's cover, likes, chat and
 * end state. All state is lost when the process stops, and program ids count up from 1001 with the
 * seeded show taking the first.
 */
public class LiveCloudServer implements HttpHandler {

    public static final String API_PROPERTY = "ixdeto.api.url";
    public static final String CHAT_PROPERTY = "ixdeto.chat.url";
    public static final String PUSH_PROPERTY = "ixdeto.push.url";
    public static final String UPLOAD_PROPERTY = "letv.upload.url";
    private static final Gson GSON = new Gson();
    private static final int ROOM_COMMENTS = 20;

    static class User {
        String uid, nickName, picture = "", introduce = "";
        final Set<String> following = new LinkedHashSet<>();
    }

    static class Program {
        int id;
        String uid, name, desc, picture = "";
        long start, end;
        int likes;
        String invited;
        final Set<String> watchers = new LinkedHashSet<>();
        final Set<String> reporters = new LinkedHashSet<>();
        final List<JsonObject> comments = new ArrayList<>();
    }

    private final HttpServer http;
    private final PushSocketServer chat;
    private final PushSocketServer push;
    private final UploadServer upload;
    private final String base;
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<Integer, Program> programs = new LinkedHashMap<>();
    private final Map<String, Integer> coverKeys = new HashMap<>();
    private int nextProgram = 1001;

    private LiveCloudServer(String host, int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        http.createContext("/", this);
        base = "http://" + host + ":" + http.getAddress().getPort();
        chat = new PushSocketServer();
        chat.setHandler(new ChatRooms());
        push = new PushSocketServer();
        upload = new UploadServer();
        // Seeded with the live show of the forum stand-in's live thread: its author's (user 2).
        start(user("2", "小红").uid, "周末外拍直播", "和大家一起去公园拍照");
        http.start();
        chat.start();
        push.start();
        upload.start();
    }

    /** Starts a server on localhost and points the app's settings at it. */
    public static LiveCloudServer startForApp() throws IOException {
        LiveCloudServer server = new LiveCloudServer("127.0.0.1", 0);
        System.setProperty(API_PROPERTY, server.base);
        System.setProperty(CHAT_PROPERTY, server.chat.url());
        System.setProperty(PUSH_PROPERTY, server.push.url());
        System.setProperty(UPLOAD_PROPERTY, server.upload.baseUrl());
        return server;
    }

    /** Stops the server and its sockets; the settings are cleared. */
    public void stop() throws IOException {
        http.stop(0);
        chat.stop();
        push.stop();
        upload.stop();
        for (String property : new String[]{API_PROPERTY, CHAT_PROPERTY, PUSH_PROPERTY, UPLOAD_PROPERTY}) {
            System.clearProperty(property);
        }
    }

    /** Runs the server in the foreground: java live.server.LiveCloudServer [port]. */
    public static void main(String[] args) throws IOException {
        LiveCloudServer server = new LiveCloudServer("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("live cloud at " + server.base + " (-D" + API_PROPERTY + "=" + server.base + " -D" + CHAT_PROPERTY
                + "=" + server.chat.url() + " -D" + PUSH_PROPERTY + "=" + server.push.url() + " -D" + UPLOAD_PROPERTY + "="
                + server.upload.baseUrl() + ")");
    }

    public UploadServer upload() {
        return upload;
    }

    /** Starts a program for a user, as an anchor's createProgram does; its id. */
    public synchronized int startProgram(String uid, String nickName, String name) {
        user(uid, nickName);
        return start(uid, name, "").id;
    }

    /** Ends a program, as its anchor's programEnd does. */
    public synchronized void endProgram(int id) {
        programs.get(id).end = System.currentTimeMillis();
    }

    /** The program's cover url, "" while it has none. */
    public synchronized String cover(int id) {
        return programs.get(id).picture;
    }

    /** Whether the program has ended. */
    public synchronized boolean ended(int id) {
        return programs.get(id).end != 0;
    }

    /** The likes the program's room has had. */
    public synchronized int likes(int id) {
        return programs.get(id).likes;
    }

    /** The texts of the chat messages the program's room has had, oldest first. */
    public synchronized List<String> chat(int id) {
        List<String> texts = new ArrayList<>();
        for (JsonObject comment : programs.get(id).comments) {
            texts.add(comment.get("content").getAsString());
        }
        return texts;
    }

    /** The invited user's answer to a co-host invite, as their device sends it (doubleLiveInviteResponse). */
    public synchronized JsonObject answerInvite(String uid, int programId, boolean accept) throws IOException {
        Program p = programs.get(programId);
        if (p == null || !uid.equals(p.invited)) {
            return error("E005");
        }
        p.invited = null;
        User invitee = user(uid, null);
        JsonObject answer = new JsonObject();
        if (!accept) {
            answer.addProperty("doubleLiveStatus", 3);
            JsonObject refused = o("action", 3, "pId", String.valueOf(p.id), "uid", uid, "uName", invitee.nickName,
                    "uPic", invitee.picture, "date", System.currentTimeMillis());
            push.emitTo(query -> p.uid.equals(param(query, "uid")), "doubleLiveMessage", refused.toString(), true);
            return answer;
        }
        answer.addProperty("doubleLiveStatus", 2);
        answer.addProperty("roomId", p.id);
        answer.addProperty("activityId", "a" + p.id);
        answer.addProperty("streamId1", "s" + p.id + "-1");
        answer.addProperty("streamId2", "s" + p.id + "-2");
        answer.addProperty("pushurl2", pushUrl(p.id, 2));
        answer.addProperty("chatServer", chat.url());
        answer.addProperty("letvCloudUserId", uid);
        // The anchor hears of it in the room: action 8, type 2 (accepted).
        JsonObject accepted = o("action", 8, "type", 2, "uid", uid, "nickName", invitee.nickName, "roomId",
                String.valueOf(p.id), "content", "", "date", System.currentTimeMillis());
        chat.emitTo(query -> String.valueOf(p.id).equals(param(query, "roomId")), "message", accepted.toString(), false);
        return answer;
    }

    // ---------------------------------------------------------------- HTTP

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject body = new JsonObject();
        try {
            JsonObject batch = JsonParser.parseString(unpack(readAll(exchange.getRequestBody()))).getAsJsonObject();
            JsonObject header = batch.has("header") ? batch.getAsJsonObject("header") : new JsonObject();
            JsonArray results = new JsonArray();
            for (JsonElement element : batch.getAsJsonArray("commands")) {
                JsonObject command = element.getAsJsonObject();
                String cmd = command.get("cmd").getAsString();
                Map<String, String> data = new HashMap<>();
                if (command.has("data") && command.get("data").isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : command.getAsJsonObject("data").entrySet()) {
                        data.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString());
                    }
                }
                JsonObject result = new JsonObject();
                result.addProperty("cmd", cmd);
                synchronized (this) {
                    result.add("data", dispatch(cmd, data, caller(header)));
                }
                result.addProperty("result", result.get("data").isJsonObject()
                        && result.getAsJsonObject("data").has("error") ? "601" : "200");
                results.add(result);
            }
            body.add("results", results);
        } catch (RuntimeException e) {
            status = 400;
            body.addProperty("error", String.valueOf(e));
        }
        byte[] answer = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, answer.length);
        OutputStream out = exchange.getResponseBody();
        out.write(answer);
        out.close();
    }

    /** A body as the SDK packs it: Base64 of the AES-encrypted (the app's secret key) gzipped JSON. */
    private static String unpack(byte[] body) {
        byte[] packed = Base64.getDecoder().decode(new String(body, StandardCharsets.US_ASCII).trim());
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(
                    Arrays.copyOf(UIConstants.getSecretKey().getBytes(StandardCharsets.UTF_8), 16), "AES"));
            return gunzip(cipher.doFinal(packed));
        } catch (Exception e) {
            // An app without its secret key sends the gzipped JSON as it is.
            try {
                return gunzip(packed);
            } catch (IOException notGzip) {
                throw new IllegalArgumentException("unreadable body");
            }
        }
    }

    private static String gunzip(byte[] data) throws IOException {
        return new String(readAll(new GZIPInputStream(new ByteArrayInputStream(data))), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The live user that the header's user id and token name, or null. */
    private User caller(JsonObject header) {
        String uid = header.has("userid") ? header.get("userid").getAsString() : "";
        String token = header.has("sso_tk") ? header.get("sso_tk").getAsString() : "";
        return !uid.isEmpty() && token.equals(tokens.get(uid)) ? users.get(uid) : null;
    }

    private JsonElement dispatch(String cmd, Map<String, String> d, User me) throws IOException {
        switch (cmd) {
            case "externalAppLogin": return login(d.get("uid"), d.get("ssotk"));
            case "createProgram": return createProgram(me, d);
            case "programDetail": return programDetail(number(d.get("id")), me);
            case "closeProgram": return end(number(d.get("roomId")), me);
            case "programEnd": return end(number(d.get("programId")), me);
            case "userAccount": return userAccount(d.get("userId"));
            case "focusAction": return follow(me, d.get("fId"), "1".equals(d.get("status")));
            case "otherFocus": return people(me, d.get("otherId"), true, number(d.get("start")), number(d.get("limit")));
            case "otherFollower": return people(me, d.get("otherId"), false, number(d.get("start")), number(d.get("limit")));
            case "privatePrograms": return programsOf(d.get("currentId"), number(d.get("start")), number(d.get("limit")));
            case "report": return report(me, number(d.get("programId")));
            case "getUpToken": return upToken(me, number(d.get("outkey")));
            case "compressPic": return cover(d.get("outkey"), d.get("fileUrl"));
            case "onlineUserV2": return online(number(d.get("programId")), number(d.get("start")), number(d.get("limit")));
            case "getInvitedUserList": return invitable(me, number(d.get("programId")));
            case "doubleLiveInvite": return invite(me, number(d.get("programId")), d.get("invitedUserId"));
            case "doubleLiveInviteResponse":
                return me == null ? error("E009") : answerInvite(me.uid, number(d.get("programId")), "1".equals(d.get("responseCode")));
            default: return error("E001");
        }
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private User user(String uid, String nickName) {
        User u = users.get(uid);
        if (u == null) {
            u = new User();
            u.uid = uid;
            u.nickName = nickName != null && !nickName.isEmpty() ? nickName : "用户" + uid;
            users.put(uid, u);
        }
        return u;
    }

    /**
     * The live user of an app's signed-in user (its uid and account token): the token is checked with the account
     * service when the setting letv.sso.url names one, which also gives the nickname; E011 for a refused token.
     */
    private JsonElement login(String uid, String token) {
        if (uid == null || uid.isEmpty() || token == null || token.isEmpty()) {
            return error("E011");
        }
        String nickName = null;
        String sso = System.getProperty("letv.sso.url");
        if (sso != null) {
            try {
                JsonObject check = fetch(sso + "/SdkAccount/checkTk?tk=" + URLEncoder.encode(token, "UTF-8"));
                if (!check.has("bean") || !uid.equals(check.getAsJsonObject("bean").get("result").getAsString())) {
                    return error("E011");
                }
                JsonObject profile = fetch(sso + "/SdkAccount/getUserByID/uid/" + uid).getAsJsonObject("bean");
                nickName = profile.get("nickname").getAsString();
            } catch (IOException e) {
                return error("E011");
            }
        }
        User u = user(uid, nickName);
        tokens.put(uid, token);
        return o("bean", o("uid", u.uid, "nickname", u.nickName, "picture", u.picture, "username", u.nickName,
                "email", "", "mobile", "", "role", 0, "status", 1));
    }

    private static JsonObject fetch(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
        } finally {
            c.disconnect();
        }
    }

    private Program start(String uid, String name, String desc) {
        Program p = new Program();
        p.id = nextProgram++;
        p.uid = uid;
        p.name = name;
        p.desc = desc;
        p.start = System.currentTimeMillis();
        programs.put(p.id, p);
        return p;
    }

    private Program live(String uid) {
        for (Program p : programs.values()) {
            if (p.uid.equals(uid) && p.end == 0) {
                return p;
            }
        }
        return null;
    }

    /** The push SDK's start: a new program with its stream and push url; E004 while the user is live already. */
    private JsonElement createProgram(User me, Map<String, String> d) {
        if (me == null) {
            return error("E009");
        }
        if (live(me.uid) != null) {
            return error("E004");
        }
        Program p = start(me.uid, d.get("liveName"), d.get("location"));
        return o("roomId", p.id, "pushurl", pushUrl(p.id, 1), "chatServer", chat.url(), "activityId", "a" + p.id,
                "streamId", "s" + p.id + "-1", "streamId1", "s" + p.id + "-1", "streamId2", "s" + p.id + "-2",
                "letvCloudUserId", me.uid, "likeIconUrl", "", "likeIconMd5", "", "sourceType", 2);
    }

    /** Where an anchor's stream would go; the streams themselves are native and never reach here. */
    private String pushUrl(int id, int stream) {
        return "rtmp" + base.substring(4) + "/live/s" + id + "-" + stream;
    }

    private JsonElement programDetail(int id, User me) {
        Program p = programs.get(id);
        if (p == null) {
            return error("E005");
        }
        User owner = users.get(p.uid);
        boolean live = p.end == 0;
        JsonArray recent = new JsonArray();
        for (JsonObject comment : p.comments.subList(Math.max(0, p.comments.size() - ROOM_COMMENTS), p.comments.size())) {
            recent.add(comment);
        }
        JsonObject detail = o("id", p.id, "pName", p.name, "pDesc", p.desc, "pType", live ? 1 : 3, "pType2", live ? 1 : 2,
                "sourceType", 2, "ugcStatus", 1, "isCarousel", 0, "machineCount", 1, "playTime", String.valueOf(p.start / 1000),
                "picture", p.picture, "streamId", live ? "s" + p.id + "-1" : "", "streamId1", "s" + p.id + "-1",
                "streamId2", "s" + p.id + "-2", "mainScreenStreamId", "s" + p.id + "-1", "watchNum", watching(p),
                "watchCount", p.watchers.size(), "likeNum", p.likes, "commentNum", p.comments.size(),
                "isReport", me != null && p.reporters.contains(me.uid) ? 1 : 0, "shareUrl", base + "/share/" + p.id,
                "actionLogUrl", "", "actionLogVer", 1, "likeIconUrl", "", "likeIconMd5", "", "from", "",
                "user", o("userId", number(owner.uid), "nickName", owner.nickName, "userIcon", owner.picture,
                        "introduce", owner.introduce, "role", 0, "sex", 0, "logo", ""),
                "recentComment", recent);
        if (live) {
            detail.add("liveInfo", o("isHls", 0, "isLetv", 1, "liveId", "s" + p.id + "-1"));
        } else {
            detail.add("replayInfo", o("uuid", "u" + p.id, "vuid", "v" + p.id));
        }
        return detail;
    }

    /** The anchor's end of the program (others only read its figures): duration, likes, viewers and comments. */
    private JsonElement end(int id, User me) {
        Program p = programs.get(id);
        if (p == null) {
            return error("E005");
        }
        if (p.end == 0 && me != null && me.uid.equals(p.uid)) {
            p.end = System.currentTimeMillis();
        }
        long seconds = ((p.end == 0 ? System.currentTimeMillis() : p.end) - p.start) / 1000;
        return o("duration", String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60),
                "like", p.likes, "viewers", watching(p), "watchCount", p.watchers.size(), "comments", p.comments.size(),
                "shareUrl", base + "/share/" + p.id);
    }

    private JsonElement userAccount(String uid) {
        User u = users.get(uid);
        if (u == null) {
            return error("E009");
        }
        int followers = 0;
        for (User other : users.values()) {
            followers += other.following.contains(uid) ? 1 : 0;
        }
        int broadcasts = 0;
        int likes = 0;
        for (Program p : programs.values()) {
            if (p.uid.equals(uid)) {
                broadcasts++;
                likes += p.likes;
            }
        }
        return o("user", o("userId", u.uid, "nickName", u.nickName, "userIcon", u.picture, "introduce", u.introduce, "role", "0"),
                "likeNum", likes, "following", u.following.size(), "follower", followers, "broadcast", broadcasts, "status", "1");
    }

    private JsonElement follow(User me, String uid, boolean follow) {
        if (me == null || !users.containsKey(uid)) {
            return error("E009");
        }
        if (follow) {
            me.following.add(uid);
        } else {
            me.following.remove(uid);
        }
        return o("status", follow ? 1 : 0);
    }

    /** A page (start counts from 1) of whom a user follows, or of their followers; status 1 where I follow them. */
    private JsonElement people(User me, String uid, boolean following, int start, int limit) {
        User u = users.get(uid);
        if (u == null) {
            return error("E009");
        }
        List<JsonElement> list = new ArrayList<>();
        for (User other : users.values()) {
            if (following ? u.following.contains(other.uid) : other.following.contains(uid)) {
                list.add(o("userId", number(other.uid), "nickName", other.nickName, "userIcon", other.picture,
                        "introduce", other.introduce, "role", 0, "status", me != null && me.following.contains(other.uid) ? 1 : 0));
            }
        }
        return page(list, start, limit);
    }

    /** A page of a user's programs, newest first. */
    private JsonElement programsOf(String uid, int start, int limit) {
        List<JsonElement> list = new ArrayList<>();
        for (Program p : programs.values()) {
            if (p.uid.equals(uid)) {
                list.add(0, o("id", p.id, "pName", p.name, "pDesc", p.desc, "pType", p.end == 0 ? 1 : 3, "status", p.end == 0 ? 1 : 0,
                        "picture", p.picture, "watchNum", p.watchers.size(), "likeNum", p.likes, "isCarousel", 0,
                        "playTime", String.valueOf(p.start / 1000), "startTime", String.valueOf(p.start / 1000)));
            }
        }
        return page(list, start, limit);
    }

    private static JsonArray page(List<JsonElement> list, int start, int limit) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, (start - 1) * limit); i < Math.min(list.size(), start * limit); i++) {
            page.add(list.get(i));
        }
        return page;
    }

    private JsonElement report(User me, int id) {
        Program p = programs.get(id);
        if (me == null || p == null) {
            return error("E005");
        }
        p.reporters.add(me.uid);
        return GSON.toJsonTree("1");
    }

    /** An upload token for a program's cover; the upload service takes the file, compressPic then names it. */
    private JsonElement upToken(User me, int id) {
        Program p = programs.get(id);
        if (me == null || p == null || !p.uid.equals(me.uid)) {
            return error("E005");
        }
        String outkey = "cover-" + p.id + "-" + UUID.randomUUID();
        coverKeys.put(outkey, p.id);
        JsonArray tokens = new JsonArray();
        tokens.add(o("appkey", "live", "outkey", outkey, "token", UUID.randomUUID().toString()));
        return tokens;
    }

    private JsonElement cover(String outkey, String fileUrl) {
        Integer id = coverKeys.remove(outkey);
        if (id == null || fileUrl == null || fileUrl.isEmpty()) {
            return error("E005");
        }
        programs.get(id).picture = fileUrl;
        return o("url", fileUrl);
    }

    /** The room's users now, a page of them (start counts from 1). */
    private JsonElement online(int id, int start, int limit) {
        if (!programs.containsKey(id)) {
            return error("E005");
        }
        Map<String, JsonElement> users = new LinkedHashMap<>();
        for (String query : chatClients(id)) {
            users.put(param(query, "uid"), o("uid", param(query, "uid"), "nickName", param(query, "nickName"),
                    "picture", param(query, "picture"), "data", ""));
        }
        return o("userCount", users.size(), "userList", page(new ArrayList<>(users.values()), start, limit));
    }

    /** Whom the anchor can invite: followed users online on the push socket, then the room's viewers. */
    private JsonElement invitable(User me, int id) {
        Program p = programs.get(id);
        if (me == null || p == null) {
            return error("E005");
        }
        JsonArray friends = new JsonArray();
        for (String uid : me.following) {
            if (online(uid)) {
                User u = users.get(uid);
                friends.add(o("userId", number(uid), "nickName", u.nickName, "userIcon", u.picture));
            }
        }
        JsonArray viewers = new JsonArray();
        for (String query : chatClients(p.id)) {
            String uid = param(query, "uid");
            if (!uid.equals(me.uid) && !me.following.contains(uid)) {
                viewers.add(o("userId", number(uid), "nickName", param(query, "nickName"), "userIcon", param(query, "picture")));
            }
        }
        return o("onlineFriendList", friends, "viewerList", viewers);
    }

    /** A co-host invite, pushed to the invited user: status 1 sent, 2 not online, 3 live themselves. */
    private JsonElement invite(User me, int id, String uid) throws IOException {
        Program p = programs.get(id);
        if (me == null || p == null || !p.uid.equals(me.uid)) {
            return error("E005");
        }
        int status = !online(uid) ? 2 : live(uid) != null ? 3 : 1;
        if (status == 1) {
            p.invited = uid;
            JsonObject invite = o("action", 1, "uid", me.uid, "uName", me.nickName, "uPic", me.picture, "uRole", 0,
                    "pId", String.valueOf(p.id), "pName", p.name, "date", System.currentTimeMillis());
            push.emitTo(query -> uid.equals(param(query, "uid")), "doubleLiveMessage", invite.toString(), true);
        }
        return o("invitedUserStatus", status);
    }

    private boolean online(String uid) {
        for (String query : push.clients()) {
            if (uid.equals(param(query, "uid"))) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- chat

    private List<String> chatClients(int id) {
        List<String> queries = new ArrayList<>();
        for (String query : chat.clients()) {
            if (String.valueOf(id).equals(param(query, "roomId"))) {
                queries.add(query);
            }
        }
        return queries;
    }

    private int watching(Program p) {
        Set<String> uids = new LinkedHashSet<>();
        for (String query : chatClients(p.id)) {
            uids.add(param(query, "uid"));
        }
        uids.remove(p.uid);
        return uids.size();
    }

    /** The rooms: a joining user is announced (action 4) and counted, a leaving one announced (5), messages relayed. */
    private class ChatRooms implements PushSocketServer.Handler {
        @Override
        public void connected(String query) {
            relay(query, o("action", 4, "type", 0, "content", ""), true);
        }

        @Override
        public void received(String query, String event, String message) {
            if ("message".equals(event)) {
                relay(query, JsonParser.parseString(message).getAsJsonObject(), false);
            }
        }

        @Override
        public void disconnected(String query) {
            relay(query, o("action", 5, "type", 0, "content", ""), true);
        }

        private void relay(String query, JsonObject event, boolean presence) {
            String uid = param(query, "uid");
            String room = param(query, "roomId");
            synchronized (LiveCloudServer.this) {
                Program p = programs.get(number(room));
                if (p == null || p.end != 0) {
                    return;
                }
                event.addProperty("uid", uid);
                event.addProperty("roomId", room);
                if (presence) {
                    event.addProperty("nickName", param(query, "nickName"));
                    event.addProperty("picture", param(query, "picture"));
                    event.addProperty("date", System.currentTimeMillis());
                }
                int action = event.has("action") ? event.get("action").getAsInt() : 0;
                if (action == 4 && !uid.equals(p.uid)) {
                    p.watchers.add(uid);
                } else if (action == 1) {
                    p.comments.add(event);
                } else if (action == 2) {
                    p.likes++;
                }
            }
            try {
                chat.emitTo(other -> room.equals(param(other, "roomId")) && !other.equals(query), "message", event.toString(), false);
            } catch (IOException e) {
                // A client that went away is dropped by its own thread.
            }
        }
    }

    // ---------------------------------------------------------------- helpers

    /** A parameter of a socket client's query string, "" when absent. */
    static String param(String query, String name) {
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                try {
                    return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                } catch (Exception e) {
                    return pair.substring(eq + 1);
                }
            }
        }
        return "";
    }

    private static JsonObject error(String code) {
        return o("error", code);
    }

    /** A JSON object of name, value pairs. */
    private static JsonObject o(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) pairs[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) pairs[i], (Number) v);
            } else {
                o.addProperty((String) pairs[i], String.valueOf(v));
            }
        }
        return o;
    }
}
