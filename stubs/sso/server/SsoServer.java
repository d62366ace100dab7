// Stand-in for the account SSO service (sso.le.com, sso.account.example, sso.signin.example): in memory, on the JDK's HttpServer.
package sso.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Answers the calls of the login SDK (com.letv.loginsdk) with the JSON its parsers read: accounts
 * log in with a password or with an SMS code (a new mobile number gets a new account), get an SSO
 * token, read and change their profile and upload an avatar. Codes are not texted: {@link
 * #sentCode} tells the code the server would have sent. The SDK is pointed at it with the system
 * property {@link #PROPERTY}.
 */
public class SsoServer implements HttpHandler {
    public static final String PROPERTY = "letv.sso.url";

    private static final int ERROR_NO_ACCOUNT = 1001;
    private static final int ERROR_WRONG_PASSWORD = 1002;
    private static final int ERROR_TOKEN = 1014;
    private static final int ERROR_WRONG_CODE = 1022;

    /** An account of the service. */
    public static class Account {
        public String uid;
        public String username;
        public String password;
        public String nickname;
        public String mobile = "";
        public String email = "";
        public String picture = "";
        public int gender;
        public String birthday = "";
        public String province = "";
        public String city = "";
    }

    private static final String[][] COUNTRIES = {
            // continent, id, code, name
            {"亚洲", "CN", "0086", "中国"},
            {"亚洲", "HK", "00852", "中国香港"},
            {"北美洲", "US", "001", "美国"},
    };

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new ConcurrentHashMap<String, Account>();
    private final Map<String, String> tokens = new ConcurrentHashMap<String, String>();
    private final Map<String, String> codes = new ConcurrentHashMap<String, String>();
    private final Map<String, byte[]> avatars = new ConcurrentHashMap<String, byte[]>();
    private HttpServer server;
    private String base;
    private int nextUid = 10001;

    /** Starts on a free local port, seeded with one account, and points the SDK at it. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(PROPERTY, base);
        addAccount("letv_user", "123456", "13800000000", "乐迷");
        return base;
    }

    public void stop() {
        System.clearProperty(PROPERTY);
        if (server != null) {
            server.stop(0);
        }
    }

    public String getBase() {
        return base;
    }

    public synchronized Account addAccount(String username, String password, String mobile, String nickname) {
        Account account = new Account();
        account.uid = String.valueOf(nextUid++);
        account.username = username;
        account.password = password;
        account.mobile = mobile;
        account.nickname = nickname;
        accounts.put(account.uid, account);
        return account;
    }

    public Account findAccount(String loginName) {
        for (Account account : accounts.values()) {
            if (loginName.equals(account.username) || loginName.equals(account.mobile) || loginName.equals(account.email)) {
                return account;
            }
        }
        return null;
    }

    /** The SMS code last sent to this mobile number, null when none is pending. */
    public String sentCode(String mobile) {
        return codes.get(mobile);
    }

    /** The account an SSO token belongs to, null for an unknown or logged-out token. */
    public Account accountOfToken(String token) {
        String uid = token == null ? null : tokens.get(token);
        return uid == null ? null : accounts.get(uid);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, byte[]> files = new HashMap<String, byte[]>();
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                multipart(body, contentType.substring(contentType.indexOf("boundary=") + "boundary=".length()), params, files);
            } else if (body.length > 0) {
                params.putAll(query(new String(body, StandardCharsets.UTF_8)));
            }
            if (path.startsWith("/avatar/")) {
                byte[] image = avatars.get(path.substring("/avatar/".length()));
                send(exchange, image == null ? 404 : 200, "image/jpeg", image == null ? new byte[0] : image);
                return;
            }
            Object answer = route(path, params, files);
            if (answer == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object route(String path, Map<String, String> p, Map<String, byte[]> files) {
        if (path.equals("/open/time")) {
            return map("stime", System.currentTimeMillis() / 1000);
        }
        if (path.equals("/sdkAccount/getCurCountryInfo")) {
            String[] country = country(p.get("country"));
            return master(map("country_id", country[1], "country_name", country[3], "country_code", country[2],
                    "sso_url", base, "country_flag", base + "/flag/" + country[1] + ".png"));
        }
        String api = path.startsWith("/SdkAccount/") ? path.substring("/SdkAccount/".length()) : null;
        if (api == null) {
            return null;
        }
        if (api.equals("login")) {
            return login(p.get("loginname"), p.get("password"));
        }
        if (api.equals("clientSendCode")) {
            String mobile = p.get("mobile");
            if (mobile == null || !mobile.matches("\\d{5,}")) {
                return map("status", "0", "errorCode", 1030, "message", "手机号格式错误");
            }
            codes.put(mobile, String.format("%06d", random.nextInt(1000000)));
            return map("status", "1", "errorCode", 0, "message", "");
        }
        if (api.equals("mobileShortRegAndLogin")) {
            return codeLogin(p.get("mobile"), p.get("code"));
        }
        if (api.equals("checkTk")) {
            Account account = accountOfToken(p.get("tk"));
            return account == null ? error(ERROR_TOKEN, "登录已失效") : master(map("result", account.uid));
        }
        if (api.startsWith("getUserByID/uid/")) {
            Account account = accounts.get(api.substring("getUserByID/uid/".length()).split("/")[0]);
            return account == null ? error(ERROR_NO_ACCOUNT, "用户不存在") : master(profile(account));
        }
        if (api.equals("updateUserInfo")) {
            Account account = accountOfToken(p.get("tk"));
            if (account == null || !account.uid.equals(p.get("uid"))) {
                return error(ERROR_TOKEN, "登录已失效");
            }
            if (notEmpty(p.get("nickname"))) {
                account.nickname = p.get("nickname");
            }
            if (notEmpty(p.get("gender"))) {
                account.gender = Integer.parseInt(p.get("gender"));
            }
            if (notEmpty(p.get("birthday"))) {
                account.birthday = p.get("birthday");
            }
            if (notEmpty(p.get("province"))) {
                account.province = p.get("province");
                account.city = p.containsKey("city") ? p.get("city") : "";
            }
            return master(map("result", 1));
        }
        if (api.equals("uploadAvatar")) {
            Account account = accountOfToken(p.get("tk"));
            byte[] image = files.get("img");
            if (account == null || image == null || image.length == 0) {
                return error(ERROR_TOKEN, "上传失败");
            }
            String name = account.uid + "-" + UUID.randomUUID() + ".jpg";
            avatars.put(name, image);
            account.picture = base + "/avatar/" + name;
            return master(map("result", map("size298", account.picture)));
        }
        if (api.equals("getCountry")) {
            Map<String, List<Object>> continents = new LinkedHashMap<String, List<Object>>();
            for (String[] c : COUNTRIES) {
                if (!continents.containsKey(c[0])) {
                    continents.put(c[0], new ArrayList<Object>());
                }
                continents.get(c[0]).add(map("countryId", c[1], "code", c[2], "name", c[3], "flag_url", base + "/flag/" + c[1] + ".png"));
            }
            List<Object> list = new ArrayList<Object>();
            for (Map.Entry<String, List<Object>> e : continents.entrySet()) {
                list.add(map("continent", e.getKey(), "contries", e.getValue()));
            }
            return master(list);
        }
        if (api.equals("getProtocol")) {
            return master(map("url", base + "/protocol.html"));
        }
        if (api.startsWith("checkMobileExists/mobile/")) {
            return master(map("result", findAccount(api.substring("checkMobileExists/mobile/".length())) == null ? "0" : "1"));
        }
        return null;
    }

    private Object login(String loginName, String password) {
        Account account = loginName == null ? null : findAccount(loginName);
        if (account == null) {
            return error(ERROR_NO_ACCOUNT, "账号不存在");
        }
        if (!account.password.equals(password)) {
            return error(ERROR_WRONG_PASSWORD, "用户名或密码错误");
        }
        return loggedIn(account, false);
    }

    private Object codeLogin(String mobile, String code) {
        String sent = mobile == null ? null : codes.get(mobile);
        if (sent == null || !sent.equals(code)) {
            return error(ERROR_WRONG_CODE, "验证码错误");
        }
        codes.remove(mobile);
        Account account = findAccount(mobile);
        boolean isNew = account == null;
        if (isNew) {
            account = addAccount("m_" + mobile, "", mobile, "");
        }
        return loggedIn(account, isNew);
    }

    private Object loggedIn(Account account, boolean isNew) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account.uid);
        Map<String, Object> bean = profile(account);
        bean.put("isReg", isNew ? 1 : 0);
        Map<String, Object> answer = map("status", 1, "errorCode", 0, "message", "", "sso_tk", token);
        answer.put("bean", bean);
        return answer;
    }

    private Map<String, Object> profile(Account a) {
        String pictures = a.picture.isEmpty() ? "" : a.picture + "," + a.picture + "," + a.picture + "," + a.picture;
        return map("uid", a.uid, "username", a.username, "nickname", a.nickname, "email", a.email, "mobile", a.mobile,
                "picture", pictures, "status", 1, "gender", a.gender, "qq", 0, "birthday", a.birthday, "province", a.province, "city", a.city);
    }

    private static String[] country(String id) {
        for (String[] c : COUNTRIES) {
            if (c[1].equals(id)) {
                return c;
            }
        }
        return COUNTRIES[0];
    }

    private static Map<String, Object> master(Object bean) {
        Map<String, Object> answer = map("status", 1, "errorCode", 0, "message", "");
        answer.put("bean", bean);
        return answer;
    }

    private static Map<String, Object> error(int code, String message) {
        return map("status", 0, "errorCode", code, "message", message);
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    private static boolean notEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<String, String>();
        if (raw == null || raw.isEmpty()) {
            return params;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    /** Splits a multipart body into its text fields and its files (by field name). */
    private static void multipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Integer> starts = new ArrayList<Integer>();
        for (int i = indexOf(body, delimiter, 0); i >= 0; i = indexOf(body, delimiter, i + delimiter.length)) {
            starts.add(i);
        }
        for (int k = 0; k + 1 < starts.size(); k++) {
            int partStart = starts.get(k) + delimiter.length + 2;
            int partEnd = starts.get(k + 1) - 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            if (headerEnd < 0 || headerEnd > partEnd) {
                continue;
            }
            String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            String name = between(headers, "name=\"", "\"");
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, partEnd);
            if (headers.contains("filename=")) {
                files.put(name, content);
            } else {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    private static String between(String s, String from, String to) {
        int a = s.indexOf(from);
        if (a < 0) {
            return "";
        }
        a += from.length();
        return s.substring(a, s.indexOf(to, a));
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

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
