/*
 * Opens the third-party choice popup from LetvLoginActivity and checks two of its buttons under
 * Robolectric. qq_login starts LetvThirdLoginActivity with an OAuth page URL and the key appqq.
 * wx_login shows only the login_not_install_weixin toast and starts nothing asserted.
 */
package com.letv.loginsdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.letv.loginsdk.activity.LetvLoginActivity;
import com.letv.loginsdk.activity.LetvThirdLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest extends LoginSdkTestSupport {

    /**
     * The choice is a popup window, not part of the activity's view tree, so its content is taken
     * from the application's latest popup.
     */
    private View openThirdPartyChoice(LetvLoginActivity activity) {
        activity.findViewById(R.id.third_part_login).performClick();
        return shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void qqWithoutItsAppSignsInOnTheAccountSitesPage() {
        LetvLoginActivity activity = Robolectric.buildActivity(LetvLoginActivity.class).setup().get();
        openThirdPartyChoice(activity).findViewById(R.id.qq_login).performClick();

        // The web sign-in is checked by the next activity the login page started, with its URL and
        // KEY extras.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LetvThirdLoginActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://sso.example/oauth/appqq", started.getStringExtra(LetvThirdLoginActivity.URL));
        assertEquals("appqq", started.getStringExtra(LetvThirdLoginActivity.KEY));
    }

    @Test
    public void weChatWithoutItsAppIsRefusedWithTheLibrarysMessage() {
        LetvLoginActivity activity = Robolectric.buildActivity(LetvLoginActivity.class).setup().get();
        openThirdPartyChoice(activity).findViewById(R.id.wx_login).performClick();

        // The toast text comes from the page's resources, so the assert follows whatever the
        // string resource says.
        assertEquals(activity.getString(R.string.login_not_install_weixin), ShadowToast.getTextOfLatestToast());
    }
}
