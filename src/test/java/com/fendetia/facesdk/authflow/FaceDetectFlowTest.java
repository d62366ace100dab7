/*
 * Robolectric tests that drive the face sign-in screens against a local FaceLoginServer and an
 * SsoServer. On this setup the app-token check always comes back refused, so the face login screen
 * first shows a retry dialog. openFaceLogin reaches Aty_FaceDetect the way a user would, through
 * the login activity, its popup and the started intent. Later tests feed error JSON straight into
 * the bind flow's handlers and check which views, titles and counters change. Delayed steps in the
 * flow are run by advancing the main looper's clock.
 */
package com.fendetia.facesdk.authflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fendetia.facelogin.FaceLoginServer;
import com.fendetia.facesdk.FaceLoginTestServer;
import com.fendetia.facesdk.analytics.BehaviourCollector;
import com.fendetia.facesdk.aty.Aty_FaceDetect;
import com.fendetia.facesdk.aty.Aty_NormalFaceDetect;
import com.fendetia.facesdk.common.ResourceUtil2;
import com.fendetia.facesdk.common.UserInfoStore;
import com.letv.bbs.AppTestSupport;
import com.letv.loginsdk.LetvLoginSdkManager;
import com.letv.loginsdk.R;
import com.letv.loginsdk.activity.LetvLoginActivity;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import sso.server.SsoServer;

/** The face-detect sign-in screens and the bind flow's rules, behind the refusing app-token check. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FaceDetectFlowTest {
    /**
     * Shared by all tests. Its requests list records request paths in arrival order, which the
     * assertions search.
     */
    static FaceLoginServer server;
    /**
     * Created and started here and stopped after the last test; the face server is only fetched
     * from FaceLoginTestServer.
     */
    static SsoServer sso;

    @BeforeClass
    public static void startServers() throws Exception {
        server = FaceLoginTestServer.get();
        sso = new SsoServer();
        sso.start();
    }

    @AfterClass
    public static void stopSso() {
        sso.stop();
    }

    /**
     * The face login screen as the login page's face sign-in button starts it (through
     * FaceLoginEntry.startFaceLogin).
     */
    static Aty_FaceDetect openFaceLogin() {
        // Each call runs the whole entry path again, so tests can build a fresh screen
        // independently of one another.
        Application app = RuntimeEnvironment.getApplication();
        // an installed app is signed; the SDK hashes the certificate into its app-token request
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{new Signature("3082")};
        // Must run before the login activity is built, since the activity reads the SDK's settings
        // when it is created.
        LetvLoginSdkManager.initSDK(app, "leme", false, true, true, true, true, true);
        LetvLoginSdkManager.superIdLogin = true; // the app's setting; the login SDK's tests turn it off
        LetvLoginActivity login = Robolectric.buildActivity(LetvLoginActivity.class).setup().get();
        // Opens a popup window, whose content holds the face sign-in entry clicked next.
        login.findViewById(R.id.third_part_login).performClick();
        shadowOf(login.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.super_login).performClick();
        // Robolectric records the started activity instead of launching it, so the captured intent
        // is replayed into a new Aty_FaceDetect.
        Intent intent = shadowOf(login).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(Aty_FaceDetect.class, intent).setup().get();
    }

    /**
     * The SDK's views are found by resource name through ResourceUtil2, not by generated ids.
     */
    static View view(Activity activity, String name) {
        return activity.findViewById(ResourceUtil2.getViewId(activity, name));
    }

    /**
     * Moves the main looper's clock forward by ms and runs every posted task that falls due in
     * that span.
     */
    static void after(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void faceLoginStopsAtTheRefusedAppTokenWithRetryOrBack() throws Exception {
        final Aty_FaceDetect screen = openFaceLogin();
        assertEquals("刷脸登录", ((TextView) view(screen, "bar_title")).getText().toString());
        // The refusal arrives after a network round trip, so the test waits for the dialog before
        // reading it.
        AppTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("网络错误，请重试", shadowOf(dialog).getMessage().toString());
        assertTrue(server.requests.contains("/v1/check/app_token"));
        // The refused check leaves no app token stored.
        assertEquals("", UserInfoStore.getString(screen, "app_token"));

        // Counting the requests first lets the next assert search only those sent after the retry
        // click.
        final int asked = server.requests.size();
        ShadowAlertDialog.reset();
        // The positive button sends the app-token check again, which is refused again and shows a
        // new dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(server.requests.subList(asked, server.requests.size()).contains("/v1/check/app_token"));

        // The negative button ends the screen with result code 106.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(AppTestSupport.waitFor(() -> screen.isFinishing()));
        assertEquals(106, shadowOf(screen).getResultCode());
    }

    /**
     * Built directly rather than through openFaceLogin, so no app token exists; the screen shows a
     * toast and finishes during setup.
     */
    @Test
    public void faceInfoCaptureWithoutAnAppTokenEndsAtOnce() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Aty_NormalFaceDetect.class).putExtra("intent_action", 5);
        Aty_NormalFaceDetect screen = Robolectric.buildActivity(Aty_NormalFaceDetect.class, intent).setup().get();
        assertEquals("SDK未初始化", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aFrozenAccountShowsTheLockGuideWhoseUnfreezeScansForTheThaw() throws Exception {
        Aty_FaceDetect screen = openFaceLogin();
        FaceBindFlow flow = new FaceBindFlow(screen, screen, BehaviourCollector.getInstance(screen));
        // Error 1017 shows the lock guide with the entered number displayed after a +86 prefix.
        new ErrorHandler(flow, "13800000000").onError(new JSONObject("{\"error_code\":1017}"));
        assertEquals(View.VISIBLE, view(screen, "rl_guidelock").getVisibility());
        assertEquals("+8613800000000", ((TextView) view(screen, "gl_tv1")).getText().toString());

        view(screen, "btn_glunfreeze").performClick();
        // The unfreeze step is posted with a delay, so the clock is advanced 800 ms before the
        // count and title are checked.
        after(800);
        assertEquals(4, screen.getCount());
        assertEquals("申请解冻", ((TextView) view(screen, "bar_title")).getText().toString());
    }

    @Test
    public void aCodeErrorClearsTheEnteredCodeAndBringsTheFormBack() throws Exception {
        Aty_FaceDetect screen = openFaceLogin();
        EditText code = (EditText) view(screen, "ed_code");
        code.setText("123456");
        FaceBindFlow flow = new FaceBindFlow(screen, screen, BehaviourCollector.getInstance(screen));
        // Error 1008 empties the code field.
        new VerifyResultCallback(flow, "13800000000", "r1").onError(new JSONObject("{\"error_code\":1008}"));
        assertEquals("", code.getText().toString());
        // The form is hidden by hand, so seeing it visible after 800 ms proves the handler showed
        // it again.
        view(screen, "pop_registview").setVisibility(View.GONE);
        after(800);
        assertEquals(View.VISIBLE, view(screen, "pop_registview").getVisibility());
    }

    @Test
    public void twoFailuresWithOnePhoneLeadToTheRebindGuideAndANewPhoneStartsTheCountAgain() throws Exception {
        Aty_FaceDetect screen = openFaceLogin();
        FaceBindFlow flow = new FaceBindFlow(screen, screen, BehaviourCollector.getInstance(screen));
        JSONObject compareFail = new JSONObject("{\"error_code\":1005,\"data\":{}}");
        // The first call uses one number, then three use a second number; the rebind guide stays
        // hidden after each of these four calls.
        for (String phone : new String[]{"13800000000", "13900000000", "13900000000", "13900000000"}) {
            new ErrorHandler(flow, phone).onError(compareFail);
            after(500);
            assertEquals(View.GONE, view(screen, "rl_guiderebundle").getVisibility());
        }
        // The fifth call, with the second number again, brings up the rebind guide showing that
        // number.
        new ErrorHandler(flow, "13900000000").onError(compareFail);
        after(500);
        assertEquals(View.VISIBLE, view(screen, "rl_guiderebundle").getVisibility());
        assertEquals("+8613900000000", ((TextView) view(screen, "grb_tv1")).getText().toString());

        // The rebind button moves the screen's counter to 8.
        view(screen, "btn_grbrebundld").performClick();
        assertEquals(8, screen.getCount());
    }

    @Test
    public void confirmingTheMissingFaceDialogUncoversTheCameraForTheNextScan() throws Exception {
        Aty_FaceDetect screen = openFaceLogin();
        FaceBindFlow flow = new FaceBindFlow(screen, screen, BehaviourCollector.getInstance(screen));
        View shade = view(screen, "camerashade");
        // the shade covers the camera once a face has been captured (onFaceDetectReset)
        shade.setVisibility(View.VISIBLE);
        new ErrorHandler(flow, "13800000000").onError(new JSONObject("{\"error_code\":1020}"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the tasks the button click posted, which is where the shade gets hidden.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, shade.getVisibility());

        shade.setVisibility(View.VISIBLE);
        // Error 1012 through ResponseHandler leads to a dialog whose confirm also uncovers the
        // camera.
        new ResponseHandler(flow).onError(new JSONObject("{\"error_code\":1012}"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, shade.getVisibility());
    }
}
