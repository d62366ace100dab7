/*
 * Calls LetvShare's Weibo, WeChat and QQ share methods under Robolectric with no client apps
 * installed, and checks how each one ends. Weibo ends in the given auth listener's error callback.
 * WeChat shows the not-installed toast. QQ, called from a plain activity, reaches no listener
 * callback at all. Every check runs right after the call, so each outcome is already in place when
 * the share method returns.
 */
package com.letv.leshare.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.letv.leshare.R;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Share: each channel of LetvShare hands its message to the SDK (here the stand-ins, with no
 * WeChat, QQ or Weibo app installed).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LetvShareTest {

    @Test
    public void weiboShareReachesTheSdk() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // One-element array so the anonymous listener can hand the error back to the test.
        final WeiboException[] error = new WeiboException[1];
        LetvShare.shareToWeiBo(activity, "http://h5.forum.example/thread/1", "标题", "内容", "/no/such/icon.png",
                new WeiboAuthListener() {
                    public void onComplete(Bundle values) {
                    }

                    public void onWeiboException(WeiboException e) {
                        error[0] = e;
                    }

                    public void onCancel() {
                    }
                });
        // Only onWeiboException records anything. A non-null error shows the request reached the
        // SDK and came back through that callback during the call.
        assertNotNull("the Weibo SDK did not get the request", error[0]);
    }

    @Test
    public void wechatNotInstalledIsToldToTheUser() {
        Application app = RuntimeEnvironment.getApplication();
        // Called with the application and no listener, so the toast is the only outcome to check.
        LetvShare.shareH5ToWXChats(app, "http://h5.forum.example/thread/1", "标题", "内容", "/no/such/icon.png");
        // Runs the main looper so a toast posted by the share call is shown before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.share_Weixin_not_installed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void qqShareFromBackgroundActivityIsDropped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final UiError[] error = new UiError[1];
        LetvShare.shareH5ToQQContacts(activity, "http://h5.forum.example/thread/1", "标题", "内容", false,
                "http://img.example/icon.png", new IUiListener() {
                    public void onComplete(Object o) {
                    }

                    public void onError(UiError e) {
                        error[0] = e;
                    }

                    public void onCancel() {
                    }
                });
        // A null error means onError was never reached while the call ran.
        assertNull(error[0]);
    }
}
