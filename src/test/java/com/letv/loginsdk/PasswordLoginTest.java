/*
 * Drives the password login screen under Robolectric and checks its outcome against the accounts
 * and tokens of the inherited server field. Most tests build LetvLoginActivity with setup(), type
 * a name and password, click login, and then check one of three things: the result the activity
 * finishes with, the toast it shows, or the account the app keeps afterwards. Answers arrive
 * later, so the tests wait on a condition with LoginSdkTestSupport.waitFor. The empty-password
 * case only idles the main looper, and one test calls the captcha fetch of GetResponseTask
 * directly.
 */
package com.letv.loginsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.letv.bbs.account.AccountHelper;
import com.letv.loginsdk.activity.LetvLoginActivity;
import com.letv.loginsdk.bean.UserBean;
import com.letv.loginsdk.constant.LoginConstant;
import com.letv.loginsdk.db.PreferencesManager;
import com.letv.loginsdk.network.task.GetResponseTask;
import com.letv.loginsdk.network.task.VfResponseCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import sso.server.SsoServer;

@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest extends LoginSdkTestSupport {

    /**
     * Runs the activity through its whole lifecycle with setup() before touching its views.
     * Callers must wait or idle the main looper before asserting on the returned activity.
     */
    private LetvLoginActivity fillAndLogin(String name, String password) {
        ActivityController<LetvLoginActivity> controller = Robolectric.buildActivity(LetvLoginActivity.class).setup();
        LetvLoginActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.account_edittext)).setText(name);
        ((EditText) activity.findViewById(R.id.password_edittext)).setText(password);
        activity.findViewById(R.id.login_button).performClick();
        return activity;
    }

    @Test
    public void nameAndPasswordLogInAndKeepTheAccount() throws Exception {
        LetvLoginActivity activity = fillAndLogin("letv_user", "123456");
        LoginSdkTestSupport.waitFor(activity::isFinishing);

        // 250 is the result code a successful login is expected to finish with. The result intent
        // carries the logged-in user as a serializable UserBean under "userBean".
        assertEquals(250, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        UserBean user = (UserBean) data.getSerializableExtra("userBean");
        SsoServer.Account account = server.findAccount("letv_user");
        assertEquals(account.uid, user.getUid());
        // The token must be one the server issued for this same account, not merely a non-empty
        // string.
        assertEquals(account.uid, server.accountOfToken(user.getSsoTK()).uid);
        // The same token must also have been saved in PreferencesManager.
        assertEquals(user.getSsoTK(), PreferencesManager.getInstance().getSso_tk());

        // the account the app reads; AccountHelper may still hold an earlier test's application
        Field instance = AccountHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // set to one on this application, not cleared: answers of an earlier test that still
        // arrive would otherwise build it again on their own application
        Constructor<?> create = AccountHelper.class.getDeclaredConstructor(Context.class);
        create.setAccessible(true);
        instance.set(null, create.newInstance(RuntimeEnvironment.getApplication()));
        AccountHelper app = AccountHelper.getInstance(RuntimeEnvironment.getApplication());
        // The helper built for this application must report the uid and token that the login
        // screen returned.
        assertTrue(app.isLoggedIn());
        assertEquals(user.getUid(), app.getUserId());
        assertEquals(user.getSsoTK(), app.getToken());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        LetvLoginActivity activity = fillAndLogin("letv_user", "654321");
        // A failed login leaves the activity open, so the test waits for the first toast instead;
        // ShadowToast gives null until a toast has been shown.
        LoginSdkTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The button must be enabled again so that the user can retry.
        assertTrue(activity.findViewById(R.id.login_button).isEnabled());
    }

    @Test
    public void emptyPasswordIsRefusedBeforeAnyRequest() throws Exception {
        LetvLoginActivity activity = fillAndLogin("letv_user", "");
        // No wait is needed here: idling the main looper runs the click handling, and the hint
        // toast must appear without any answer from the server.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.login_password_hintpass_text), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aCaptchaThatCannotBeFetchedIsReportedAsAnError() throws Exception {
        // the stand-in serves no captcha, so the request for its address fails
        AtomicBoolean failed = new AtomicBoolean();
        // Calls the captcha request outside any activity, with the application as context. Only
        // responseError is overridden; it sets the flag that the wait below polls.
        GetResponseTask.getGetResponseTaskInstance().getGetverification(RuntimeEnvironment.getApplication(), new VfResponseCallback() {
            @Override
            public void responseError() {
                failed.set(true);
            }
        });
        LoginSdkTestSupport.waitFor(failed::get);
    }

    @Test
    public void aNumberTypedWithPlusInAnAreaWhoseCodeHoldsAZeroLogsIn() throws Exception {
        // The stored phone is 00201012345678, the typed +201012345678 with its plus written as 00.
        // The login only succeeds if the app turns the typed number into that form while area 0020
        // is chosen.
        SsoServer.Account account = server.addAccount("eg_user", "123456", "00201012345678", "开罗");
        LetvLoginActivity activity = Robolectric.buildActivity(LetvLoginActivity.class).setup().get();
        // the chooser's answer for Egypt, 0020
        activity.findViewById(R.id.phone_code_relativelayout).performClick();
        // The area row starts the chooser for a result. receiveResult hands the chosen flag URL
        // and COUNTRYCODE back to the activity as if the chooser had returned
        // CHOOSECOUNTRYAREASUCCESS.
        ShadowActivity.IntentForResult toAreas = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(toAreas.intent, LoginConstant.CHOOSECOUNTRYAREASUCCESS,
                new Intent().putExtra("IMAGEDATA", server.getBase() + "/flag/EG.png").putExtra("COUNTRYCODE", "0020"));

        ((EditText) activity.findViewById(R.id.account_edittext)).setText("+201012345678");
        ((EditText) activity.findViewById(R.id.password_edittext)).setText("123456");
        activity.findViewById(R.id.login_button).performClick();
        LoginSdkTestSupport.waitFor(activity::isFinishing);

        assertEquals(250, shadowOf(activity).getResultCode());
        UserBean user = (UserBean) shadowOf(activity).getResultIntent().getSerializableExtra("userBean");
        assertEquals(account.uid, user.getUid());
    }
}
