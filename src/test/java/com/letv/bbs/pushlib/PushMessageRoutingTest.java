/*
 * Drives push messages through the app under Robolectric. pushBroadcast builds the intent the push
 * service broadcasts. deliver sends it, idles the main looper so the receiver runs, finds the
 * LetvPushIntentService start the receiver made, and runs that service's onHandleIntent by
 * reflection on the test thread. deliver then checks the acknowledgement started toward the push
 * service and returns the one notification that was not posted before. Each test inspects that
 * notification for the activity its content intent opens. All deliver calls in a test share the
 * shadowed application's started-service queue and notification list, so each call consumes
 * started services in order.
 */
package com.letv.bbs.pushlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.letv.android.lcm.LetvPushBaseIntentService;
import com.letv.bbs.AppTestSupport;
import com.letv.bbs.LeMeCommunityApplication;
import com.letv.bbs.activity.HomePageActivity;
import com.letv.bbs.activity.TopicPostDetailActivity;
import com.letv.bbs.activity.WelcomeActivity;
import com.letv.bbs.utils.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import forum.server.ForumServer;

/**
 * Push messages: the push service's broadcast reaches the app's receiver, its intent service
 * acknowledges the message to the push service and shows a notification that opens the screen
 * the message names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushMessageRoutingTest {

    /**
     * The test's Robolectric application: a plain Application under the class-level Config, or
     * LeMeCommunityApplication where a test overrides it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The broadcast StvPushService sends for a message of msg_type 2 (IOConnect.handleReceiveMessage). */
    private static Intent pushBroadcast(long id, String json) {
        // The category addresses the broadcast to the app's package. The notice test later
        // overrides msg_type with 1, since putExtra replaces the earlier value.
        Intent intent = new Intent("com.quadatec.stvpush.ACTION_RECEIVE_PUSH_MESSAGE");
        intent.addCategory("com.letv.bbs");
        intent.putExtra("value_message_id", id);
        intent.putExtra("msg_type", 2);
        intent.putExtra("value_message", json);
        return intent;
    }

    /**
     * Shorthand for a message broadcast built by pushBroadcast; returns null when the service
     * posted no new notification.
     */
    private Notification deliver(long id, String json) throws Exception {
        return deliver(pushBroadcast(id, json));
    }

    /** Delivers the broadcast and runs the intent service it starts; returns the notification. */
    private Notification deliver(Intent broadcast) throws Exception {
        // Read back from the broadcast so the acknowledgement can be matched against it; 0 if the
        // extra is absent.
        long id = broadcast.getLongExtra("value_message_id", 0);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Snapshot taken before sending, so notifications from earlier deliver calls in the same
        // test are not taken for this one.
        List<Notification> before = Shadows.shadowOf(nm).getAllNotifications();
        // The second argument means only receivers holding this permission get the broadcast.
        app.sendBroadcast(broadcast, "com.letv.bbs.permission.PUSH_RECEIVER");
        // Robolectric dispatches the receiver on the main looper, so without this idle no service
        // would have been started yet.
        ShadowLooper.idleMainLooper();
        // Skips any other started services, such as requests the push client sends to its own
        // service meanwhile.
        Intent started = nextStarted(LetvPushIntentService.class.getName(), null);
        assertNotNull("the push receiver started no service", started);

        // Only create() is run; onHandleIntent is then called directly so the work finishes on the
        // test thread before the assertions below.
        LetvPushIntentService service = Robolectric.buildService(LetvPushIntentService.class, started).create().get();
        // Looked up on the base class because getDeclaredMethod does not search superclasses;
        // setAccessible lets it be invoked whatever its access.
        Method handle = LetvPushBaseIntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(service, started);

        // The message is acknowledged to the push service.
        Intent reply = nextStarted("com.quadatec.stvpush.service.StvPushService",
                "com.quadatec.stvpush.EXTRA_VALUE_COUNTMESSAGE");
        // The service echoes the id it received, so sending 42 gives msg_id 42; 0 would mean the
        // extra was missing.
        assertEquals(id, reply.getLongExtra("msg_id", 0));
        assertEquals("com.letv.bbs", reply.getStringExtra("pkg"));

        // Returns the first notification absent from the snapshot, or null when the service posted
        // none, as for a topic without fid or a body that is not JSON.
        for (Notification n : Shadows.shadowOf(nm).getAllNotifications()) {
            if (!before.contains(n)) {
                return n;
            }
        }
        return null;
    }

    /** The next started service of the class (and request): an app's push client may ask its service meanwhile. */
    private Intent nextStarted(String className, String request) {
        // Drains the shadow's started-service queue: each call removes one intent, so skipped
        // intents are gone for later lookups.
        Intent i;
        // The empty body is intended: the condition both takes the next intent and stops at the
        // first match, or at null once the queue is empty. A null request matches any intent of
        // the class.
        while ((i = Shadows.shadowOf(app).getNextStartedService()) != null
                && !(className.equals(i.getComponent().getClassName())
                        && (request == null || request.equals(i.getStringExtra("extra_push"))))) {
        }
        return i;
    }

    @Test
    public void topicMessageOpensTheGroupPage() throws Exception {
        // TopicListPage with fid 128 must open the group page with id 128, carrying messageId m42
        // and from=push.
        Notification n = deliver(42, "{\"messageId\":\"m42\",\"contentTitle\":\"新帖\",\"contentText\":\"看看吧\","
                + "\"appPageFlag\":\"TopicListPage\",\"fid\":\"128\"}");
        assertNotNull("no notification was shown", n);
        Intent open = Shadows.shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("com.letv.bbs.activity.GroupBarDetailActivity", open.getComponent().getClassName());
        assertEquals("128", open.getStringExtra("id"));
        assertEquals("m42", open.getStringExtra("messageId"));
        assertEquals("push", open.getStringExtra("from"));
        // The PendingIntent must target an activity, not a broadcast or a service.
        assertTrue(Shadows.shadowOf(n.contentIntent).isActivityIntent());
    }

    @Test
    public void routesByWebThenPageFlag() throws Exception {
        // Both h5Url and HomePage are set, so this checks that the web page takes precedence over
        // the page flag.
        Notification web = deliver(43, "{\"contentTitle\":\"活动\",\"h5Url\":\"http://h5.forum.example/a\","
                + "\"appPageFlag\":\"HomePage\"}");
        Intent open = Shadows.shadowOf(web.contentIntent).getSavedIntent();
        assertEquals("com.letv.bbs.activity.ShowWebActivity", open.getComponent().getClassName());
        assertEquals("http://h5.forum.example/a", open.getStringExtra("url"));

        // With no web URL, the page flag alone decides the target.
        Notification home = deliver(44, "{\"contentTitle\":\"首页\",\"appPageFlag\":\"HomePage\"}");
        assertEquals("com.letv.bbs.activity.HomePageActivity",
                Shadows.shadowOf(home.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    @Config(application = LeMeCommunityApplication.class)
    public void deepLinkOpensTheSplashWhichLeadsASignedInUserToTheTopicPost() throws Exception {
        // Stopped in finally so that a failed assertion does not leave the server running.
        ForumServer forum = ForumServer.startForApp();
        try {
            AppTestSupport.useThisApplication();
            // A scheme_uri message yields an implicit intent, which is resolved below instead of
            // read for a component.
            Notification n = deliver(47, "{\"contentTitle\":\"话题\",\"scheme_uri\":\"leme://dl/topicpost/?ttid=301\"}");
            Intent open = Shadows.shadowOf(n.contentIntent).getSavedIntent();
            // MATCH_DEFAULT_ONLY limits resolution to activities accepting the default category,
            // as startActivity does for implicit intents.
            ResolveInfo target = app.getPackageManager().resolveActivity(open, PackageManager.MATCH_DEFAULT_ONLY);
            assertEquals(WelcomeActivity.class.getName(), target.activityInfo.name);

            // signed in, with the permissions and network use agreed, from the notification
            AppTestSupport.signIn();
            Shadows.shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE",
                    "android.permission.CAMERA", "android.permission.GET_ACCOUNTS", "android.permission.RECORD_AUDIO");
            // The task list shows the welcome screen as the only activity of its task, as after a
            // launch from the notification.
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.topActivity = new ComponentName(app, WelcomeActivity.class);
            task.numActivities = 1;
            Shadows.shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                    .setTasks(Collections.singletonList(task));
            PreferencesUtil.getInstance(app).putString("pression_net", "net");
            // Built with the resolved class so the deep link's data and extras reach
            // WelcomeActivity as if the system had resolved it.
            WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class,
                    new Intent(open).setClassName(app, target.activityInfo.name)).setup().get();
            // Lets the splash's delayed main-thread work run; the 2 s are looper time, not wall
            // time.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

            // The splash must hand over to the home page rather than open the post itself.
            Intent home = Shadows.shadowOf(welcome).getNextStartedActivity();
            assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
            // Built from the intent the splash passed, so the deep link travels through the home
            // page to the post.
            HomePageActivity main = Robolectric.buildActivity(HomePageActivity.class, home).setup().get();
            // skipping the notices' popup, which the main screen opens once the server has answered
            Intent post = AppTestSupport.nextStartedActivity(main, TopicPostDetailActivity.class);
            assertEquals(TopicPostDetailActivity.class.getName(), post.getComponent().getClassName());
            // The ttid 301 from the deep link's query reaches the post screen unchanged.
            assertEquals("301", post.getStringExtra("ttid"));
        } finally {
            forum.stop();
        }
    }

    @Test
    public void noticeKeptFromTheForegroundIsShownWhenTheAppHasNoTask() throws Exception {
        // A notice (msg_type 1) not to be shown while the app is in front; the app has no task.
        Notification n = deliver(pushBroadcast(48, "{\"title\":\"通知\",\"notify_foreground\":0}").putExtra("msg_type", 1));
        // A notice's title key is title rather than contentTitle, and it must become the
        // notification's EXTRA_TITLE.
        assertNotNull("no notification was shown", n);
        assertEquals("通知", n.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void topicWithoutFidOrBadJsonShowsNothing() throws Exception {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // deliver still requires each acknowledgement, so both messages are acknowledged even
        // though neither is shown.
        deliver(45, "{\"contentTitle\":\"x\",\"appPageFlag\":\"TopicListPage\"}");
        deliver(46, "not json");
        // Robolectric resets the shadows per test, so any count but 0 means one of the two
        // messages was shown.
        assertEquals(0, Shadows.shadowOf(nm).getAllNotifications().size());
    }
}
