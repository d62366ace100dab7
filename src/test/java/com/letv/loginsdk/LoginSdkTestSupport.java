/*
 * Runs the shared setup for the login SDK tests. Before each test it starts a fresh SsoServer,
 * initialises the SDK on the test application and waits until the SDK's domainName has switched to
 * the server's base. After each test it stops the server and closes open windows. logIn sends the
 * SDK's login request directly, and waitFor runs the main looper. Subclasses call both from the
 * test thread, because SDK callbacks only arrive while the looper is being idled.
 */
package com.letv.loginsdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import com.letv.bbs.AppTestSupport;
import com.letv.loginsdk.bean.DataHull;
import com.letv.loginsdk.bean.GSMInfo;
import com.letv.loginsdk.bean.UserBean;
import com.letv.loginsdk.network.task.GetResponseTask;
import com.letv.loginsdk.network.volley.VolleyRequest;
import com.letv.loginsdk.network.volley.VolleyResponse.NetworkResponseState;
import com.letv.loginsdk.network.volley.toolbox.SimpleResponse;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import sso.server.SsoServer;

/**
 * Starts the SSO stand-in and the SDK the way the app does, and waits for the SDK's background
 * requests while running the main looper.
 */
abstract class LoginSdkTestSupport {
    /**
     * A new server is created for every test. Subclasses read accounts, issued tokens and texted
     * codes from it.
     */
    protected SsoServer server;

    @Before
    public void startServerAndSdk() throws Exception {
        server = new SsoServer();
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        LetvLoginSdkManager.initSDK(app, "leme", false, true, true, true, true, true);
        // SuperID (face sign-in) off: its SDK needs the app's signing certificate.
        new LetvLoginSdkManager().initThirdLoginSwitch(false, true, true, true, true, true, true);
        // the SDK asks the server for its area's account address and moves there
        waitFor(() -> server.getBase().equals(LetvLoginSdkManager.domainName));
    }

    @After
    public void stopServer() {
        server.stop();
        AppTestSupport.closeWindows();
    }

    /** Logs in through the SDK's own login request, as the login page sends it. */
    static UserBean logIn(String name, String password) throws Exception {
        AtomicReference<UserBean> loggedIn = new AtomicReference<UserBean>();
        // The callback runs on the main looper, so the result only appears once waitFor idles it.
        // A callback that delivers a null result leaves the reference empty, and the wait then
        // times out after ten seconds.
        GetResponseTask.getGetResponseTaskInstance().getLoginTask(new GSMInfo(), name, password, "", "", "1.0", new SimpleResponse<UserBean>() {
            @Override
            public void onNetworkResponse(VolleyRequest<UserBean> request, UserBean result, DataHull hull, NetworkResponseState state) {
                loggedIn.set(result);
            }
        });
        waitFor(() -> loggedIn.get() != null);
        return loggedIn.get();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // The looper is idled before each check so that queued callbacks have run. The 20 ms
            // sleep gives background request threads time to post their answers.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
