package com.fendetia.facesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.fendetia.facelogin.FaceLoginServer;
import com.fendetia.facesdk.common.UserInfoStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.Callable;

/** The login screens' entry into the face SDK, behind the app-token licence check. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FaceLoginEntryTest {
    static FaceLoginServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = FaceLoginTestServer.get();
    }

    static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void appTokenCheckRefusesAndTheFlowStops() throws Exception {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final String[] result = new String[1];
        RequestParamsBuilder.requestAppToken(activity, new ConfirmCallback() {
            @Override
            public void onSuccess(String token) {
                result[0] = "passed";
            }
        }, new DismissCallback() {
            @Override
            public void onFailure() {
                result[0] = "refused";
            }
        });
        await(new Callable<Boolean>() {
            public Boolean call() {
                return result[0] != null;
            }
        });
        assertEquals("refused", result[0]);
        assertTrue(server.requests.contains("/v1/check/app_token"));
        assertEquals("", UserInfoStore.getString(activity, "app_token"));
    }

    @Test
    public void faceLoginOpensTheFaceDetectScreenForLogin() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        a_2.b(activity);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.fendetia.facesdk.aty.Aty_FaceDetect", started.intent.getComponent().getClassName());
        assertEquals(1, started.intent.getIntExtra("intent_action", 0));
        assertEquals(a_2.REQUEST_FACE_LOGIN, started.requestCode);
    }

    @Test
    public void ssoTokenIsExchangedForAServerToken() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final String[] token = new String[1];
        final int[] error = new int[1];
        a_2.a(activity, "sso-123", new ai() {
            @Override
            public void onSuccess(String serverToken) {
                token[0] = serverToken;
            }

            @Override
            public void Fail(int errorCode, String message) {
                error[0] = errorCode;
            }
        });
        await(new Callable<Boolean>() {
            public Boolean call() {
                return token[0] != null || error[0] != 0;
            }
        });
        assertEquals(0, error[0]);
        assertFalse(token[0].isEmpty());
    }
}
