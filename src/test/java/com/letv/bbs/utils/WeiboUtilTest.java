/*
 * Feeds handleAuthResponse bundles shaped like a Weibo SSO answer, with uid, access_token and
 * expires_in, and checks what isWeiboAuthorized and getAccessToken report. Each test clears
 * WeiBoAccessTokenKeeper first, so a token saved by the other test cannot count.
 */
package com.letv.bbs.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.letv.leshare.utils.WeiBoAccessTokenKeeper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The Weibo token from an SSO answer is kept and read back by the posting screens while it is
 * valid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeiboUtilTest {

    /**
     * Builds an answer with a fixed uid, and with the token and its expiry in seconds as strings.
     */
    private static Bundle answer(String token, String expiresIn) {
        Bundle values = new Bundle();
        values.putString("uid", "42");
        values.putString("access_token", token);
        values.putString("expires_in", expiresIn);
        return values;
    }

    @Test
    public void validAnswerAuthorizes() {
        Application app = RuntimeEnvironment.getApplication();
        WeiBoAccessTokenKeeper.clear(app);
        assertFalse(WeiboUtil.getInstance().isWeiboAuthorized(app));
        // With nothing stored, the token reads as an empty string, not null.
        assertEquals("", WeiboUtil.getInstance().getAccessToken(app));

        WeiboUtil.getInstance().handleAuthResponse(app, answer("tok", "3600"));

        assertTrue(WeiboUtil.getInstance().isWeiboAuthorized(app));
        assertEquals("tok", WeiboUtil.getInstance().getAccessToken(app));
        // The token is stored through WeiBoAccessTokenKeeper, where other code can read it back.
        assertEquals("tok", WeiBoAccessTokenKeeper.readAccessToken(app).getToken());
    }

    @Test
    public void answerWithoutTokenOrExpiredIsNotKept() {
        Application app = RuntimeEnvironment.getApplication();
        WeiBoAccessTokenKeeper.clear(app);
        // An empty token is refused even with a one-hour expiry.
        WeiboUtil.getInstance().handleAuthResponse(app, answer("", "3600"));
        assertFalse(WeiboUtil.getInstance().isWeiboAuthorized(app));
        // An expires_in of 0 means the token is already expired, so this answer is refused too and
        // nothing is stored.
        WeiboUtil.getInstance().handleAuthResponse(app, answer("tok", "0"));
        assertFalse(WeiboUtil.getInstance().isWeiboAuthorized(app));
        assertEquals("", WeiboUtil.getInstance().getAccessToken(app));
    }
}
