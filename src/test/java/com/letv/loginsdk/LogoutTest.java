/*
 * Logs in through the SDK and opens PersonalInfoActivity with the uid and token. It then confirms
 * the logout dialog and expects the page to finish with result code 251 and the stored token to be
 * emptied.
 */
package com.letv.loginsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.letv.loginsdk.activity.PersonalInfoActivity;
import com.letv.loginsdk.bean.UserBean;
import com.letv.loginsdk.db.PreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest extends LoginSdkTestSupport {

    @Test
    public void confirmedLogoutForgetsTheTokenAndTellsTheCaller() throws Exception {
        UserBean user = LoginSdkTestSupport.logIn("letv_user", "123456");
        // The login must have saved its token in the preferences, or the final empty-string check
        // would prove nothing.
        assertEquals(user.getSsoTK(), PreferencesManager.getInstance().getSso_tk());
        Intent intent = new Intent().putExtra("uid", user.getUid()).putExtra("sso_token", user.getSsoTK());
        PersonalInfoActivity profile = Robolectric.buildActivity(PersonalInfoActivity.class, intent).setup().get();
        // The server's nickname for letv_user appearing shows that the profile request has
        // answered, so logout is clicked on a loaded page.
        LoginSdkTestSupport.waitFor(() -> "乐迷".equals(((TextView) profile.findViewById(R.id.nick_name)).getText().toString()));

        profile.findViewById(R.id.logout_layout).performClick();
        // The confirmation is taken as the most recent dialog shown. The asserts follow its yes
        // click without waiting, so the logout runs within that click.
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.dialog_yes_tx).performClick();

        assertTrue(profile.isFinishing());
        assertEquals(251, shadowOf(profile).getResultCode());
        assertEquals("", PreferencesManager.getInstance().getSso_tk());
    }
}
