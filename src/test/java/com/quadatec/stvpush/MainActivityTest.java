/*
 * Opens the push library's own MainActivity and checks that its button starts StvPushService and
 * updates the status text. It also builds two notifications through NoticeManager's icon and
 * content-intent helpers, under an adaptive app icon. It then checks that tapping the earlier
 * notification still opens its own message id and URI.
 */
package com.quadatec.stvpush;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.android.lcm.notification.NotificationInfo;
import com.quadatec.stvpush.manager.NoticeManager;
import com.quadatec.stvpush.service.StvPushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The push library's own screen starts the push service from its button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainActivityTest {

    @Test
    public void buttonStartsThePushService() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first child of the content frame is the screen's LinearLayout, and that layout's
        // first child is the start button.
        LinearLayout root = (LinearLayout) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ((Button) root.getChildAt(0)).performClick();

        // The activity's shadow records the service intent the button sent, without running the
        // service.
        Intent started = Shadows.shadowOf(activity).getNextStartedService();
        assertEquals(StvPushService.class.getName(), started.getComponent().getClassName());
        // After the click, tv_show shows the started message.
        assertEquals("推送服务开启", ((TextView) activity.findViewById(R.id.tv_show)).getText().toString());
    }

    /**
     * Builds one notification the way NoticeManager does: icon first, then a content intent
     * carrying the message id and intent URI.
     */
    private static Notification notice(Application app, long msgId, String uri) {
        NotificationInfo info = new NotificationInfo();
        info.setTitle("t");
        info.setAction(1);
        info.setIntentUri(uri);
        Notification.Builder builder = new Notification.Builder(app);
        NoticeManager.buildIcon(app, builder, info, app.getPackageName());
        NoticeManager.buildContentIntent(app, info, builder, app.getPackageName(), "app-1", msgId);
        return builder.build();
    }

    @Test
    public void aTapOnAnOlderNoticeOpensItsOwnMessage() {
        Application app = RuntimeEnvironment.getApplication();
        // As on current platform versions, the app's icon is an adaptive one.
        Shadows.shadowOf(app.getPackageManager()).setApplicationIcon(app.getPackageName(),
                new AdaptiveIconDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(Color.BLUE)));
        Notification first = notice(app, 21, "lemeapp://topic?fid=1");
        // A second notice with a different id and URI is built after the first; the first notice's
        // intent must not take on its extras.
        notice(app, 22, "lemeapp://topic?fid=2");

        // The saved intent behind the first notice's PendingIntent still holds msg_id 21 and the
        // first URI.
        Intent tap = Shadows.shadowOf(first.contentIntent).getSavedIntent();
        assertEquals(21, tap.getLongExtra("msg_id", 0));
        assertEquals("lemeapp://topic?fid=1", tap.getStringExtra("intent_uri"));
    }
}
