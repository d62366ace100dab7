/*
 * Checks that trading a partner sso token for a server token fails with error code 1002 while the
 * SDK holds no app token issued by the server. The shared local face-login server is started once
 * for the class. A bare Robolectric activity then drives FaceLoginEntry.exchangeSsoToken, and the
 * test blocks until either callback has fired.
 */
package com.fendetia.facesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;

import com.letv.bbs.AppTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The SMS-code login screen's entry into the face SDK: the partner sso-token exchange. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FaceLoginEntryTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // Starting the server also sets the base-URL property, so this must happen before any SDK
        // call reads that URL.
        FaceLoginTestServer.get();
    }

    @Test
    public void ssoTokenExchangeIsRefusedWithoutALicensedAppToken() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // One-element arrays let the anonymous callback store results that the test thread reads
        // afterwards.
        final String[] token = new String[1];
        final int[] error = new int[1];
        FaceLoginEntry.exchangeSsoToken(activity, "sso-123", new ServerTokenCallback() {
            @Override
            public void onSuccess(String serverToken) {
                token[0] = serverToken;
            }

            @Override
            public void Fail(int errorCode, String message) {
                error[0] = errorCode;
            }
        });
        // Wait ends on a non-null token or a non-zero error code.
        AppTestSupport.waitFor(() -> token[0] != null || error[0] != 0);
        // the SDK holds no app token that the server issued: no server token is handed out
        assertEquals(1002, error[0]);
        assertNull(token[0]);
    }
}
