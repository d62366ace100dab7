/*
 * Robolectric tests that pin how the request layer reacts to replies. They cover UidFetcher's
 * local token-expiry check, HttpRequest2.handleResponse fed with chosen status codes and bodies,
 * the query string of a real GET to a local HttpServer, and the handlers that route a parsed reply
 * to success or failure callbacks. Anonymous callbacks write into one-element arrays or lists,
 * which the asserts then read. Stored values are checked through UserInfoStore on the Robolectric
 * application.
 */
package com.fendetia.facesdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.fendetia.facesdk.api.http.core.HttpMethod;
import com.fendetia.facesdk.common.UserInfoStore;
import com.letv.bbs.AppTestSupport;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/** Rules of the request layer that every flow rests on: access-token expiry and reply handling. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiRulesTest {

    /**
     * Keeps the last code passed to onError; 0 means the callback never ran.
     */
    static class Codes implements UidFailureCallback {
        int code;

        @Override
        public void onError(int i) {
            code = i;
        }
    }

    /**
     * Both asserts run straight after the constructor, so the failure must be reported during
     * construction.
     */
    @Test
    public void expiredOrMissingAccessTokenGives1007WithoutARequest() {
        Context context = RuntimeEnvironment.getApplication();
        Codes missing = new Codes();
        // No access_token_expired value is stored yet, and that alone yields 1007.
        new UidFetcher(context, "app", "access", "42", null, missing);
        assertEquals(1007, missing.code);

        // Expiry is kept in epoch seconds, so subtracting 60 makes the token a minute old.
        UserInfoStore.putInt(context, "access_token_expired", (int) (System.currentTimeMillis() / 1000) - 60);
        Codes expired = new Codes();
        new UidFetcher(context, "app", "access", "42", null, expired);
        assertEquals(1007, expired.code);
    }

    /**
     * Only serves to reach handleResponse, which the tests call directly with their own status,
     * body and callbacks.
     */
    static HttpRequest2 idleRequest(Context context) {
        // A GET with no listeners: its own reply is dropped.
        return new HttpRequest2(context, HttpMethod.GET, "http://127.0.0.1:1/", (java.util.Map) null, null, null);
    }

    /**
     * The listener still gets the raw 1018 body, while the stored access token and phone are
     * blanked, uid survives and app_token_expired is saved under "expired".
     */
    @Test
    public void error1018ClearsTheAccessTokenAndPhoneAndStoresAppActions() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UserInfoStore.putStrings(context, "access_token", "t", "phone", "8613800000000", "uid", "7");
        final String[] body = new String[1];
        // app_action is itself a JSON string nested inside the reply, so the stored value is the
        // inner text holding fastSignup.
        idleRequest(context).handleResponse(context, 200,
                "{\"error_code\":1018,\"app_action\":\"{\\\"fastSignup\\\":true}\",\"app_token_expired\":99}",
                new StringResponseListener() {
                    @Override
                    public void onResponse(String str) {
                        body[0] = str;
                    }
                }, null);
        assertEquals(1018, new JSONObject(body[0]).getInt("error_code"));
        assertEquals("", UserInfoStore.getString(context, "access_token"));
        assertEquals("", UserInfoStore.getString(context, "phone"));
        assertEquals("7", UserInfoStore.getString(context, "uid"));
        assertEquals(99, UserInfoStore.getInt(context, "expired", 0));
        assertTrue(UserInfoStore.getString(context, "app_action").contains("fastSignup"));
    }

    /**
     * A reply that is not JSON, even with status 502, goes to the listener as a made-up body with
     * error_code 1000, and the error callback stays untouched.
     */
    @Test
    public void aBodyThatIsNotJsonBecomesError1000AndANetworkFailureGoesToTheErrorCallback() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        final String[] body = new String[1];
        final boolean[] failed = new boolean[1];
        StringResponseListener listener = new StringResponseListener() {
            @Override
            public void onResponse(String str) {
                body[0] = str;
            }
        };
        ErrorCallback error = new ErrorCallback() {
            @Override
            public void onError() {
                failed[0] = true;
            }
        };
        HttpRequest2 request = idleRequest(context);
        request.handleResponse(context, 502, "<html>Bad Gateway</html>", listener, error);
        assertEquals(1000, new JSONObject(body[0]).getInt("error_code"));
        assertFalse(failed[0]);
        // Status -1 with a null body stands for a transport failure, and only this case reaches
        // ErrorCallback.
        request.handleResponse(context, -1, null, listener, error);
        assertTrue(failed[0]);
    }

    @Test
    public void aGetSendsTokensWithReservedCharactersUnchanged() throws Exception {
        final String[] query = new String[1];
        // Port 0 lets the system choose a free port, which is read back from getAddress for the
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // The raw query is kept undecoded, so any escaping done by the client is what gets
                // checked.
                query[0] = exchange.getRequestURI().getRawQuery();
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            }
        });
        server.start();
        try {
            // The constructor sends the request itself. The trailing strings appear in the query
            // as name=value pairs, app_token first.
            new HttpRequest2(RuntimeEnvironment.getApplication(), HttpMethod.GET, "http://127.0.0.1:" + server.getAddress().getPort() + "/",
                    (java.util.Map) null, null, null, "app_token", "a+b/c=", "open_id", "7");
            // Polls until the handler has recorded a query, since the request completes off the
            // test thread.
            assertTrue(AppTestSupport.waitFor(() -> query[0] != null));
        } finally {
            server.stop(0);
        }
        // Takes the first pair and strips its name. Decoding must give back "a+b/c="; a raw '+'
        // would decode to a space and fail the assert.
        String token = query[0].split("&")[0].substring("app_token=".length());
        assertEquals("a+b/c=", URLDecoder.decode(token, "UTF-8"));
    }

    /**
     * A reply with status 200 but no data field counts as a failure, and the whole parsed object
     * reaches the failure callback.
     */
    @Test
    public void aReplyWithoutDataGoesToTheFailureCallback() {
        final JSONObject[] failure = new JSONObject[1];
        final boolean[] succeeded = new boolean[1];
        new FaceResponseListener(null, new FaceRequestSuccessCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                succeeded[0] = true;
            }
        }, RuntimeEnvironment.getApplication(), new FaceRequestFailureCallback() {
            @Override
            public void onError(JSONObject json) {
                failure[0] = json;
            }
        }).onResponse("{\"status\":200}");
        assertFalse(succeeded[0]);
        assertEquals(200, failure[0].optInt("status"));
    }

    /**
     * Error 1002 carrying a message other than the one the handler matches is reported to the
     * listener as 1000.
     */
    @Test
    public void error1002WithAnotherMessageIsReportedAs1000() {
        final int[] code = new int[1];
        new ErrorCodeResponseHandler(null, null, new SecureEmailCheckFailListener() {
            @Override
            public void onFailure(int i) {
                code[0] = i;
            }
        }).onResponse("{\"status\":403,\"error_code\":1002,\"message\":\"invalid \\\"email\\\"\"}");
        assertEquals(1000, code[0]);
    }

    /**
     * A 403 reply goes to the error callback unchanged with its 1002, and a transport failure
     * through JsonFailureHandler arrives as a JSON with error_code 1000, in call order.
     */
    @Test
    public void aRefusedOrFailedActiveLogUploadGoesToTheErrorCallback() {
        final List<JSONObject> errors = new ArrayList<JSONObject>();
        final boolean[] succeeded = new boolean[1];
        ActiveLogCallback errorCallback = new ActiveLogCallback() {
            @Override
            public void onActiveLog(JSONObject result) {
                errors.add(result);
            }
        };
        new JsonResponseHandler(null, new ActiveLogSuccessCallback() {
            @Override
            public void onActiveLogSuccess(JSONObject result) {
                succeeded[0] = true;
            }
        }, errorCallback).onResponse("{\"status\":403,\"error_code\":1002}");
        new JsonFailureHandler(null, errorCallback).onError();
        assertFalse(succeeded[0]);
        assertEquals(1002, errors.get(0).optInt("error_code"));
        assertEquals(1000, errors.get(1).optInt("error_code"));
    }

    /**
     * Only the success callback clears the collected steps, so a refused upload that reaches just
     * the error callback leaves them to be sent again.
     */
    @Test
    public void aRefusedExperienceLogUploadGoesToTheErrorCallbackAndLeavesTheDataToSend() {
        final List<JSONObject> errors = new ArrayList<JSONObject>();
        final boolean[] succeeded = new boolean[1];
        // the collector's success callback clears the collected steps
        new JsonCallbackResponseHandler(null, new ExperienceLogSuccessCallback() {
            @Override
            public void onExperienceLogSuccess(JSONObject result) {
                succeeded[0] = true;
            }
        }, new ExperienceLogCallback() {
            @Override
            public void onExperienceLog(JSONObject result) {
                errors.add(result);
            }
        }).onResponse("{\"status\":403,\"error_code\":1002}");
        assertFalse(succeeded[0]);
        assertEquals(1002, errors.get(0).optInt("error_code"));
    }
}
