package com.letv.bbs.pushlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.letv.android.lcm.LetvPushBaseIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Push messages: the push service's broadcast reaches the app's receiver, its intent service
 * acknowledges the message to the push service and shows a notification that opens the screen
 * the message names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushMessageRoutingTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The broadcast StvPushService sends for a message of msg_type 2 (IOConnect.handleReceiveMessage). */
    private static Intent pushBroadcast(long id, String json) {
        Intent intent = new Intent("com.quadatec.stvpush.ACTION_RECEIVE_PUSH_MESSAGE");
        intent.addCategory("com.letv.bbs");
        intent.putExtra("value_message_id", id);
        intent.putExtra("msg_type", 2);
        intent.putExtra("value_message", json);
        return intent;
    }

    /** Delivers the broadcast and runs the intent service it starts; returns the notification. */
    private Notification deliver(long id, String json) throws Exception {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> before = Shadows.shadowOf(nm).getAllNotifications();
        app.sendBroadcast(pushBroadcast(id, json), "com.letv.bbs.permission.PUSH_RECEIVER");
        ShadowLooper.idleMainLooper();
        Intent started = nextStarted(LetvPushIntentService.class.getName(), null);
        assertNotNull("the push receiver started no service", started);

        LetvPushIntentService service = Robolectric.buildService(LetvPushIntentService.class, started).create().get();
        Method handle = LetvPushBaseIntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(service, started);

        // The message is acknowledged to the push service.
        Intent reply = nextStarted("com.quadatec.stvpush.service.StvPushService",
                "com.quadatec.stvpush.EXTRA_VALUE_COUNTMESSAGE");
        assertEquals(id, reply.getLongExtra("msg_id", 0));
        assertEquals("com.letv.bbs", reply.getStringExtra("pkg"));

        for (Notification n : Shadows.shadowOf(nm).getAllNotifications()) {
            if (!before.contains(n)) {
                return n;
            }
        }
        return null;
    }

    /** The next started service of the class (and request): an app's push client may ask its service meanwhile. */
    private Intent nextStarted(String className, String request) {
        Intent i;
        while ((i = Shadows.shadowOf(app).getNextStartedService()) != null
                && !(className.equals(i.getComponent().getClassName())
                        && (request == null || request.equals(i.getStringExtra("extra_push"))))) {
        }
        return i;
    }

    @Test
    public void topicMessageOpensTheGroupPage() throws Exception {
        Notification n = deliver(42, "{\"messageId\":\"m42\",\"contentTitle\":\"新帖\",\"contentText\":\"看看吧\","
                + "\"appPageFlag\":\"TopicListPage\",\"fid\":\"128\"}");
        assertNotNull("no notification was shown", n);
        Intent open = Shadows.shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("com.letv.bbs.activity.GroupBarDetailActivity", open.getComponent().getClassName());
        assertEquals("128", open.getStringExtra("id"));
        assertEquals("m42", open.getStringExtra("messageId"));
        assertEquals("push", open.getStringExtra("from"));
        assertTrue(Shadows.shadowOf(n.contentIntent).isActivityIntent());
    }

    @Test
    public void routesByWebThenPageFlag() throws Exception {
        Notification web = deliver(43, "{\"contentTitle\":\"活动\",\"h5Url\":\"http://h5.forum.example/a\","
                + "\"appPageFlag\":\"HomePage\"}");
        Intent open = Shadows.shadowOf(web.contentIntent).getSavedIntent();
        assertEquals("com.letv.bbs.activity.ShowWebActivity", open.getComponent().getClassName());
        assertEquals("http://h5.forum.example/a", open.getStringExtra("url"));

        Notification home = deliver(44, "{\"contentTitle\":\"首页\",\"appPageFlag\":\"HomePage\"}");
        assertEquals("com.letv.bbs.activity.HomePageActivity",
                Shadows.shadowOf(home.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void topicWithoutFidOrBadJsonShowsNothing() throws Exception {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        deliver(45, "{\"contentTitle\":\"x\",\"appPageFlag\":\"TopicListPage\"}");
        deliver(46, "not json");
        assertEquals(0, Shadows.shadowOf(nm).getAllNotifications().size());
    }
}
