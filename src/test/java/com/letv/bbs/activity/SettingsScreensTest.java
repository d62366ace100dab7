/*
 * Opens the settings page for user "1" and checks it against the server's reported app version.
 * openSettings passes the uid and a mode extra. The reset hook puts the server back to version
 * "1.0" before each test. The first test checks the account name and "current version" tag, saves
 * a screenshot, then taps the row with the logout label and expects the login cleared and the page
 * finishing. The second raises the server version, waits for the "new version" tag, and taps the
 * version row to get the upgrade dialog.
 */
package com.letv.bbs.activity;

import static com.letv.bbs.AppTestSupport.findText;
import static com.letv.bbs.AppTestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.letv.bbs.AppTestSupport;
import com.letv.bbs.R;
import com.letv.bbs.account.AccountHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Settings (SetUpActivity as the profile opens it): user info, version check, upgrade dialog, logout.
 * The first test saves a picture of the screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest extends ForumScreenTest {

    @Before
    public void reset() {
        // appVersion is a field on the server the tests share, so it is reset here to keep one
        // test's "9.0" from leaking into another.
        server.appVersion = "1.0";
    }

    static SetUpActivity openSettings(String mode, String uid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetUpActivity.class);
        intent.putExtra("setuid", uid);
        // The mode string is used as both the extra's key and its value.
        intent.putExtra(mode, mode);
        return Robolectric.buildActivity(SetUpActivity.class, intent).setup().get();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsUserAndCurrentVersionThenLogoutClearsLogin() throws Exception {
        SetUpActivity activity = openSettings("me", "1");
        assertTrue(waitFor(() -> "乐迷小明".equals(activity.accountView.getText().toString())));
        // The server reports "1.0", the same version the tag must show as current.
        assertTrue(waitFor(() -> activity.tagsView.getText().toString().equals("当前版本：1.0")));
        // The NATIVE graphics mode on this test gives the saved screenshot real pixels.
        AppTestSupport.saveScreen(activity.getWindow().getDecorView(), "settings");

        // the logout row is there to be seen and tapped, with its label
        assertTrue(activity.findViewById(R.id.rl_setup_newversion).getHeight() > 0);
        assertNotNull(findText(activity.findViewById(R.id.rl_setup_newversion), activity.getString(R.string.personalinfo_logout)));

        // rl_setup_newversion is the row carrying the logout label. Its tap must clear the login
        // and close the page.
        activity.findViewById(R.id.rl_setup_newversion).performClick();
        assertFalse(AccountHelper.getInstance(activity).isLoggedIn());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void checkingANewerVersionOpensTheUpgradeDialog() throws Exception {
        // The server now reports a version above the installed one, so the tag must show
        // "发现新版本：9.0".
        server.appVersion = "9.0";
        SetUpActivity activity = openSettings("me", "1");
        assertTrue(waitFor(() -> activity.tagsView.getText().toString().equals("发现新版本：9.0")));
        // No dialog may appear on its own; it must come only from the tap below.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        // The rl_setup_logout row is the one that opens the upgrade dialog. That dialog must name
        // "9.0" and hide the tag.
        activity.findViewById(R.id.rl_setup_logout).performClick();
        assertTrue(waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing();
        }));
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "9.0"));
        assertFalse(activity.tagsView.isTagVisible());
    }
}
