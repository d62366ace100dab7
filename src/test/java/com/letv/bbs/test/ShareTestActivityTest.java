/*
 * Each test builds and resumes ShareTestActivity under Robolectric, clicks one share button, runs
 * the main looper, and compares the latest toast with the message that share path produces.
 */
package com.letv.bbs.test;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.letv.bbs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The share test screen: its buttons share through LetvShare to the WeChat and Weibo SDKs (the
 * stand-ins: no WeChat app, and Weibo answers with an error), and the screen's own listeners tell
 * the outcome.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareTestActivityTest {

    @Test
    public void wechatLinkButtonSaysWechatIsMissing() {
        ShareTestActivity activity = Robolectric.buildActivity(ShareTestActivity.class).setup().get();
        activity.findViewById(R.id.share_weixin_H5).performClick();
        // Runs the tasks queued on the main looper, so a toast posted during the click is shown
        // before its text is read.
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(com.letv.leshare.R.string.share_Weixin_not_installed),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weiboButtonEndsInTheScreensWeiboListener() {
        ShareTestActivity activity = Robolectric.buildActivity(ShareTestActivity.class).setup().get();
        activity.findViewById(R.id.btn_share_h5_weibo).performClick();
        ShadowLooper.idleMainLooper();
        // The expected text is the screen's own listener message, not a library string. Matching
        // it shows the click went through to the screen's onWeiboException handler.
        assertEquals("onWeiboException-------->", ShadowToast.getTextOfLatestToast());
    }
}
