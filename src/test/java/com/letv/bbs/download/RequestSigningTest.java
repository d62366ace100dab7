/*
 * Runs a small local HTTP server that records the method, raw query and body of the last request
 * it receives. The app is pointed at it through the "forum.api.url" system property, and an
 * account with token "tok123" is added. Each test makes one HttpRequestFactory call, waits on an
 * Answer callback, parses the recorded parameters and recomputes the sign to compare. setUp sets
 * the property and common parameters before any request is built; tearDown clears the property and
 * stops the server.
 */
package com.letv.bbs.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.os.Looper;

import com.letv.bbs.AppTestSupport;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.request.RequestSigner;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * Requests built by HttpRequestFactory carry the user's token as sso_tk and a sign over all their
 * parameters (RequestSigner), as the forum API checks them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestSigningTest {

    private HttpServer server;
    /**
     * Volatile because the server thread writes these and the test thread reads them after the
     * callback.
     */
    private volatile String query;
    private volatile String body;
    private volatile String method;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.useThisApplication();
        // Port 0 lets the system choose a free port, read back for the URL below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                method = exchange.getRequestMethod();
                query = exchange.getRequestURI().getRawQuery();
                InputStream in = exchange.getRequestBody();
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                int n;
                while ((n = in.read(buf)) != -1) bos.write(buf, 0, n);
                body = bos.toString("UTF-8");
                // A fixed success reply, so the callback ends in onSuccess. The header gives the
                // exact byte length.
                byte[] answer = "{\"ret\":\"0\",\"msg\":\"ok\"}".getBytes("UTF-8");
                exchange.sendResponseHeaders(200, answer.length);
                OutputStream out = exchange.getResponseBody();
                out.write(answer);
                out.close();
            }
        });
        server.start();
        System.setProperty("forum.api.url", "http://127.0.0.1:" + server.getAddress().getPort());
        // as LeMeCommunityApplication.onCreate does
        RequestSigner.initCommonParams();
        Application app = RuntimeEnvironment.getApplication();
        AccountManager accounts = AccountManager.get(app);
        Account account = new Account("tester", AccountHelper.ACCOUNT_TYPE);
        // The token is stored as the account's user data under KEY_TOKEN; requests are expected to
        // carry it as sso_tk.
        accounts.addAccountExplicitly(account, null, null);
        accounts.setUserData(account, AccountHelper.KEY_TOKEN, "tok123");
    }

    @After
    public void tearDown() {
        // Cleared so later tests do not build addresses for this stopped server.
        System.clearProperty("forum.api.url");
        server.stop(0);
    }

    @Test
    public void getCarriesTokenAndSignOverAllParameters() throws Exception {
        Answer answer = new Answer();
        // A GET, so all parameters, including sign, arrive in the query string.
        HttpRequestFactory.getUserShow(RuntimeEnvironment.getApplication(), answer, "5");
        answer.await();

        assertEquals("GET", method);
        Map<String, String> params = parse(query);
        assertEquals("5", params.get("uid"));
        assertEquals("tok123", params.get("sso_tk"));
        // appKey comes from the common parameters set up in setUp.
        assertEquals("YOUR_APP_KEY", params.get("appKey"));
        assertSigned(params);
    }

    @Test
    public void postCarriesSignedParametersInItsBody() throws Exception {
        Answer answer = new Answer();
        HttpRequestFactory.reportContent(RuntimeEnvironment.getApplication(), answer, "thread", "42");
        answer.await();

        assertEquals("POST", method);
        // A POST carries them form-encoded in the body, which parses like a query.
        Map<String, String> params = parse(body);
        assertEquals("thread", params.get("rtype"));
        assertEquals("42", params.get("rid"));
        assertEquals("tok123", params.get("sso_tk"));
        assertSigned(params);
    }

    /** The sign is md5 of every other parameter, sorted by name, as "k1=v1&k2=v2". */
    private static void assertSigned(Map<String, String> params) throws Exception {
        // A TreeMap orders names by string order, uppercase before lowercase. For example, {uid=5,
        // sso_tk=tok123, appKey=k} signs "appKey=k&sso_tk=tok123&uid=5". The values are the
        // decoded ones.
        TreeMap<String, String> signed = new TreeMap<String, String>(params);
        String sign = signed.remove("sign");
        assertNotNull("no sign", sign);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : signed.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder();
        // Masking with 0xff keeps negative bytes from printing as ffffff.., so every byte is two
        // digits and the sign is 32 characters.
        for (byte b : digest) hex.append(String.format("%02x", b & 0xff));
        assertEquals(hex.toString(), sign);
    }

    private static Map<String, String> parse(String text) throws Exception {
        Map<String, String> map = new TreeMap<String, String>();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            // The limit of 2 keeps an "=" inside a value; a name without "=" maps to an empty
            // string.
            String[] kv = pair.split("=", 2);
            // the first value of a name counts
            if (!map.containsKey(kv[0])) {
                map.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return map;
    }

    /**
     * A callback that keeps whichever of result or error arrives first; await polls until one is
     * set.
     */
    class Answer extends ApiRequestCallBack<String> {
        String result;
        HttpException error;

        Answer() {
            super(RuntimeEnvironment.getApplication(), "test");
        }

        @Override
        public void onSuccess(ResponseInfo<String> responseInfo) {
            result = responseInfo.result;
        }

        @Override
        public void onFailure(HttpException e, String msg) {
            error = e;
        }

        void await() throws InterruptedException {
            // The 10-second limit keeps a lost request from hanging the test. The loop ends as
            // soon as a result or an error is set.
            long end = System.currentTimeMillis() + 10000;
            while (result == null && error == null && System.currentTimeMillis() < end) {
                // The main looper is idled on each pass so callbacks posted to the main thread can
                // run.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
            // A missing result fails with the error, if any, in the message.
            assertNotNull("no answer: " + error, result);
        }
    }
}
