/*
 * Turns push-notice JSON into a posted Android notification through NoticeManager and follows its
 * tap. tap parses the JSON under a message id, posts the notice and finds the notification under
 * that same id. It then checks the title and returns the Intent held by the notification's content
 * PendingIntent. The tests check that Intent's action and extras, or hand it to
 * ClickNoticeReceiver.
 */
package com.letv.android.lcm.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.ColorDrawable;

import com.quadatec.stvpush.receiver.ClickNoticeReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * Push notices: the notice JSON becomes a notification whose tap is routed by ClickNoticeReceiver.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NoticeManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Intent tap(long msgId, String json) {
        NotificationInfo info = NoticeManager.getInstance(app).parseNotifationInfo(msgId, json);
        NoticeManager.sendNotification(app, info);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under msgId cast to int, so the notice's message id must
        // also be its notification id.
        Notification n = Shadows.shadowOf(nm).getNotification((int) msgId);
        assertEquals(info.getTitle(), n.extras.getString(Notification.EXTRA_TITLE));
        // The saved intent is what a tap would send, the one ClickNoticeReceiver gets.
        return Shadows.shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void tapOnNoticeOpensTheApp() {
        Intent click = tap(7, "{\"title\":\"新消息\",\"desc\":\"\",\"type\":5,\"action\":0}");
        assertEquals("com.quadatec.stvpush.ACTION_CLICK_NOTIFICATION", click.getAction());
        // The pkg extra carries the app's own package name.
        assertEquals("com.letv.bbs", click.getStringExtra("pkg"));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = Shadows.shadowOf(nm).getNotification(7);
        // An empty description shows the title instead; type 5 is sound and lights.
        assertEquals("新消息", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS, n.defaults);

        // The click intent is delivered to the receiver by hand in place of a real tap; the app's
        // splash screen must be the activity it starts.
        new ClickNoticeReceiver().onReceive(app, click);
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("com.letv.bbs.activity.WelcomeActivity", started.getComponent().getClassName());
    }

    @Test
    public void onlyTheUriOfTheActionIsCarried() {
        Intent click = tap(8, "{\"title\":\"t\",\"action\":3,\"scheme_uri\":\"lemeapp://topic?fid=9\","
                + "\"web_uri\":\"http://h5.forum.example\"}");
        // The action value 3 is carried over from the JSON's action field.
        assertEquals(3, click.getIntExtra("action", 0));
        assertEquals("lemeapp://topic?fid=9", click.getStringExtra("scheme_uri"));
        // The JSON has both URIs, yet only scheme_uri is carried; web_uri is left out.
        assertNull(click.getStringExtra("web_uri"));
    }

    @Test
    public void noticeIsPostedWhenTheAppIconIsNoBitmap() {
        // As on current platform versions, the app's icon is an adaptive one.
        Shadows.shadowOf(app.getPackageManager()).setApplicationIcon(app.getPackageName(),
                new AdaptiveIconDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(Color.BLUE)));
        // No assertion beyond tap's own: the test passes if posting with this icon does not throw
        // and the title is set.
        tap(9, "{\"title\":\"t\",\"action\":0}");
    }
}
