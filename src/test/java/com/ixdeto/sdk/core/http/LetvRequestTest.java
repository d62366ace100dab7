package com.ixdeto.sdk.core.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.ixdeto.sdk.core.common.callback.LetvCallback;
import com.ixdeto.sdk.core.common.request.LetvGetRequest;
import com.ixdeto.sdk.core.http.exception.HttpException;
import com.ixdeto.sdk.core.http.exception.NoConnectionException;
import com.ixdeto.sdk.core.http.exception.ServerException;
import com.ixdeto.sdk.core.util.HttpStatus;
import com.ixdeto.sdk.core.util.StringUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.Map;

/**
 * The live SDK's request core: a request runs on a worker and its result reaches the listeners
 * on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LetvRequestTest {

    private HttpServer server;
    private String baseUrl;
    /**
     * Set only by the success listener; execute's wait loop ends once this or error is non-null.
     */
    private Object result;
    private HttpException error;

    /** A GET request of the SDK's kind to the given url. */
    private static class TestRequest extends LetvGetRequest {
        private final String url;

        TestRequest(String url) {
            this.url = url;
        }

        @Override
        public String getUrl() {
            // The params map given to execute is joined onto the url here, so the /echo answer
            // shows exactly what organizeUrl encoded.
            return StringUtil.organizeUrl(url, getUrlParamsMap());
        }

        @Override
        public Object parser(Object object) {
            // The body is handed back unchanged, so result is whatever the core passes to the
            // parser; the echo test expects the body text.
            return object;
        }
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back into baseUrl at the end of
        // setUp.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            byte[] body = ("query=" + exchange.getRequestURI().getRawQuery()).getBytes("UTF-8");
            exchange.getResponseHeaders().add("Content-Type", "text/plain; charset=UTF-8");
            // A fixed-length response: the length given here must equal the bytes written below.
            exchange.sendResponseHeaders(200, body.length);
            OutputStream os = exchange.getResponseBody();
            os.write(body);
            os.close();
        });
        server.createContext("/fail", exchange -> {
            // A length of -1 tells HttpServer that no body follows, so only the 500 status reaches
            // the client.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void execute(String url, Map<String, String> params) throws InterruptedException {
        new TestRequest(url).execute(params, new LetvCallback.OnLetvSuccessListener() {
            @Override
            public void onSuccess(Object object) {
                // Listeners must be called on the main thread; this check runs inside the idle()
                // call below, on the test's thread.
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                result = object;
            }
        }, new LetvCallback.OnLetvErrorListener() {
            @Override
            public void onError(HttpException e) {
                error = e;
            }
        });
        // Polls at most 250 times with 20 ms sleeps, about five seconds, and idles the main looper
        // each time so a result posted by the worker is delivered; on timeout the fields stay null
        // and the test's assertions fail.
        for (int i = 0; i < 250 && result == null && error == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void getDeliversTheBodyWithTheEncodedParams() throws Exception {
        execute(baseUrl + "/echo", Collections.singletonMap("name", "a b&c"));

        assertNull(error);
        // The echo body is "query=" plus the raw query: "a b&c" arrives as "a+b%26c", with the
        // space as "+" and "&" as "%26"; an unencoded "&" would split the value into two
        // parameters.
        assertEquals("query=name=a+b%26c", result);
    }

    @Test
    public void serverErrorAndRefusedConnectionReachTheErrorListener() throws Exception {
        execute(baseUrl + "/fail", null);
        assertTrue(error instanceof ServerException);
        assertEquals(HttpStatus.CODE_ERROR_SERVER, error.getErrorCode());

        // Cleared because execute's loop stops as soon as error is non-null; left set, the second
        // call would return at once with the old ServerException.
        error = null;
        // Binding port 0 and closing at once leaves a port with nothing listening, so the connect
        // below is refused.
        ServerSocket socket = new ServerSocket(0);
        int freePort = socket.getLocalPort();
        socket.close();
        execute("http://127.0.0.1:" + freePort + "/echo", null);
        assertTrue(error instanceof NoConnectionException);
        assertEquals(HttpStatus.CODE_ERROR_NO_NETWORK, error.getErrorCode());
        assertNull(result);
    }
}
