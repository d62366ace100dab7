/*
 * Sends analytics events, both from app screens and from direct Agnes calls, to a TCP report
 * server running in this process, then parses what arrives. A server thread, started once for the
 * class, reads each connection as a 3-byte head followed by a 4-byte length and a body. It answers
 * with the one byte held in answer and queues the head's first byte plus the body as a frame only
 * when that answer is 0. Tests wait with nextEvent, which skips frames of other types or ids, so
 * events left over from earlier tests or other screens do not break an assertion. The remaining
 * tests build protobuf messages locally and check required fields, round trips and reflection.
 */
package com.letv.tracker2.agnes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;

import com.google.protobuf.UninitializedMessageException;
import com.letv.bbs.AppTestSupport;
import com.letv.bbs.LeMeCommunityApplication;
import com.letv.bbs.activity.GroupBarDetailActivity;
import com.letv.bbs.home.SameCityFragment;
import com.letv.bbs.utils.PreferencesUtil;
import com.letv.tracker.msg.RequestBuilder;
import com.letv.tracker.msg.proto.BatchRequestProto$BatchRequest;
import com.letv.tracker.msg.proto.CommonMsgProto$CommonMsg$Property;
import com.letv.tracker.msg.proto.CommonMsgProto$CommonMsg$Version;
import com.letv.tracker.msg.proto.EventRequestProto;
import com.letv.tracker2.enums.Area;
import com.letv.tracker2.enums.EventType;
import com.letv.tracker2.enums.HwType;
import com.letv.tracker2.msg.bean.Version;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.DataInputStream;
import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import forum.server.ForumServer;

/**
 * Analytics: an event from a screen goes through the app's report utility, Agnes, its message
 * thread and the protobuf sender to a report server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AgnesReportTest {

    // Agnes and its senders live for the whole process, so one report server serves every test.
    private static ServerSocket reportServer;
    /**
     * Capacity 16. offer drops a frame when the queue is full instead of blocking the server
     * thread, and the queue is cleared before each test.
     */
    private static final BlockingQueue<byte[]> frames = new ArrayBlockingQueue<byte[]>(16);
    /** The one-byte answer of the report server: 0 accepts a frame. */
    private static final AtomicInteger answer = new AtomicInteger(0);

    @Before
    public void setUpDevice() {
        // A device with an id and a connected network that allows background data.
        Application context = RuntimeEnvironment.getApplication();
        // A fixed device id is written so the tracker finds an id on this device.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        Settings.System.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setBackgroundDataSetting(true);
        // The server and these statics outlive each test. Without this reset, an answer of 1 left
        // by one test would make the next test's frames be dropped.
        frames.clear();
        answer.set(0);
    }

    @BeforeClass
    public static void startReportServer() throws Exception {
        // Port 0 lets the system choose a free port. The chosen host and port are published
        // through the agnes.report.host and agnes.report.port properties and cleared in
        // stopReportServer.
        reportServer = new ServerSocket(0);
        System.setProperty("agnes.report.host", "127.0.0.1");
        System.setProperty("agnes.report.port", String.valueOf(reportServer.getLocalPort()));
        Thread t = new Thread(new Runnable() {
            public void run() {
                try {
                    while (true) {
                        // Each accepted connection carries exactly one request: it is read,
                        // answered and closed before the next accept.
                        Socket s = reportServer.accept();
                        DataInputStream in = new DataInputStream(s.getInputStream());
                        byte[] head = new byte[3];
                        in.readFully(head);
                        // readInt reads four big-endian bytes; for example 00 00 00 28 makes a
                        // 40-byte body, which readFully then fills completely.
                        byte[] body = new byte[in.readInt()];
                        in.readFully(body);
                        // The answer byte goes back to the sender before the frame is stored; 0
                        // accepts the frame and anything else rejects it.
                        s.getOutputStream().write(answer.get());
                        s.close();
                        // Only the first head byte, the frame type, is kept in front of the body;
                        // nextEvent treats type 5 as an event.
                        byte[] frame = new byte[body.length + 1];
                        frame[0] = head[0];
                        System.arraycopy(body, 0, frame, 1, body.length);
                        // Rejected frames never reach the queue, so a test that waits for one
                        // times out instead of seeing it.
                        if (answer.get() == 0) {
                            frames.offer(frame);
                        }
                    }
                } catch (Exception e) {
                    // closed
                }
            }
        });
        // A daemon thread does not keep the JVM alive. The loop ends when close() in
        // stopReportServer makes accept throw, and that exception is caught.
        t.setDaemon(true);
        t.start();
    }

    @AfterClass
    public static void stopReportServer() throws Exception {
        reportServer.close();
        System.clearProperty("agnes.report.host");
        System.clearProperty("agnes.report.port");
    }

    /** The group page, opened from a push notification as pushlib.LetvPushIntentService opens it, reports the click. */
    @Test
    @Config(application = LeMeCommunityApplication.class)
    public void pushOpenedScreenReportsTheClick() throws Exception {
        // The forum server backs the screen's network calls and is stopped in finally even when an
        // assertion fails.
        ForumServer forum = ForumServer.startForApp();
        try {
            AppTestSupport.useThisApplication();
            // Agnes reads the device (here with background data on) from the context it is given;
            // it keeps the first test's app otherwise.
            Agnes.getInstance().setContext(RuntimeEnvironment.getApplication());
            Intent open = new Intent(RuntimeEnvironment.getApplication(), GroupBarDetailActivity.class)
                    .putExtra("id", "12").putExtra("from", "push").putExtra("messageId", "m7")
                    .putExtra("contentTitle", "新帖").putExtra("contentText", "看看吧");
            // setup() takes the activity through resume, and that lifecycle run is what produces
            // the click report.
            Robolectric.buildActivity(GroupBarDetailActivity.class, open).setup();

            Map<String, String> props;
            EventRequestProto.EventRequest req;
            // Other click events can arrive first, so the loop keeps reading until the one
            // carrying messageId "m7" appears. If no frame arrives for 30 seconds, nextEvent fails
            // the test.
            do {
                req = nextEvent("click");
                props = props(req);
            } while (!"m7".equals(props.get("messageId")));
            // Besides the push extras, the event carries the app id "Lemi", widget "W" and an
            // app_run_id property.
            assertEquals("Lemi", req.getAppId());
            assertEquals("W", req.getWidgetId());
            assertEquals("新帖", props.get("contentTitle"));
            assertEquals("看看吧", props.get("contentText"));
            assertTrue(props.containsKey("app_run_id"));
        } finally {
            forum.stop();
        }
    }

    /** Joining the city's group in the same-city tab reports the join. */
    @Test
    @Config(application = LeMeCommunityApplication.class)
    public void sameCityGroupJoinReachesTheReportServer() throws Exception {
        ForumServer forum = ForumServer.startForApp();
        try {
            AppTestSupport.useThisApplication();
            AppTestSupport.signIn();
            Agnes.getInstance().setContext(RuntimeEnvironment.getApplication());
            PreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).putString("city_sel_id", "91");
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // commitNow attaches the fragment synchronously, so its views exist before awaitText
            // starts searching the decor view.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SameCityFragment()).commitNow();
            // awaitText waits for a view showing the given text, and the click on that view is
            // what should send the join report.
            AppTestSupport.awaitText(host.getWindow().getDecorView(), "加入").performClick();

            // The loop skips click events until the one whose "des" property is
            // "SameCityGroupAction".
            Map<String, String> props;
            do {
                props = props(nextEvent("click"));
            } while (!"SameCityGroupAction".equals(props.get("des")));
            assertEquals("join", props.get("action"));
        } finally {
            forum.stop();
        }
    }

    @Test
    public void rejectedEventIsKeptAndSentLater() throws Exception {
        // Answer 1 makes the server reject, and drop, every frame until the answer is set back to
        // 0.
        answer.set(1);
        Agnes agnes = Agnes.getInstance(HwType.PHONE_COMMON, Area.CN);
        agnes.setContext(RuntimeEnvironment.getApplication());
        App app = agnes.getApp("Lemi");
        agnes.report(app.createEvent(EventType.Follow));

        // Rejected events are expected as files named with the "Event_" prefix in the "unsent"
        // directory under the app's cache dir.
        File unsent = new File(RuntimeEnvironment.getApplication().getCacheDir(), "unsent");
        // Sending happens off the test thread, so the directory is polled every 100 ms for up to
        // 30 seconds.
        long deadline = System.currentTimeMillis() + 30000;
        while (cachedEvents(unsent) == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
        }
        assertEquals("a rejected event must be kept for a later try", 1, cachedEvents(unsent));

        // Once the server accepts again, sendMessage must resend the kept event, which arrives
        // with event id "follow".
        answer.set(0);
        agnes.sendMessage();
        nextEvent("follow");
        deadline = System.currentTimeMillis() + 10000;
        // After acceptance the cached file must be gone within 10 seconds.
        while (cachedEvents(unsent) > 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
        }
        assertEquals(0, cachedEvents(unsent));
    }

    /** Wi-Fi goes away with no other network to report: the tracker's receiver must not crash. */
    @Test
    public void wifiLossWithoutOtherNetworkIsTakenQuietly() {
        Agnes agnes = Agnes.getInstance(HwType.PHONE_COMMON, Area.CN);
        agnes.setContext(RuntimeEnvironment.getApplication());
        // A disconnected Wi-Fi network info with subtype 0 and isAvailable true, sent alone with
        // no other active network.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, wifi));
        // The test passes if delivering the broadcast on the main looper throws nothing; there is
        // no assertion.
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the report server to get the event with this id (frame type 5), skipping others. */
    private static EventRequestProto.EventRequest nextEvent(String eventId) throws Exception {
        while (true) {
            // Each poll waits up to 30 seconds. A null result fails assertNotNull with the event
            // id in the message.
            byte[] frame = frames.poll(30, TimeUnit.SECONDS);
            assertNotNull("event " + eventId + " did not reach the report server", frame);
            // Frames of any other type, and events with other ids, are dropped and the loop polls
            // again.
            if (frame[0] == 5) {
                byte[] body = new byte[frame.length - 1];
                System.arraycopy(frame, 1, body, 0, body.length);
                EventRequestProto.EventRequest req = EventRequestProto.EventRequest.parseFrom(body);
                if (eventId.equals(req.getEventId())) {
                    return req;
                }
            }
        }
    }

    /**
     * Returns 0 when the directory does not exist, because listFiles then returns null. Only names
     * starting with "Event_" are counted.
     */
    private static int cachedEvents(File dir) {
        File[] files = dir.listFiles();
        int n = 0;
        if (files != null) {
            for (File f : files) {
                if (f.getName().startsWith("Event_")) {
                    n++;
                }
            }
        }
        return n;
    }

    @Test
    public void appStillReportsAfterItsStoreIsCleared() {
        Agnes agnes = Agnes.getInstance(HwType.PHONE_COMMON, Area.CN);
        agnes.setContext(RuntimeEnvironment.getApplication());
        App app = agnes.getApp("Lemi");
        // The app's store is set to null before a property is added, and bldMsg must still produce
        // a message.
        app.setAppStore(null);
        app.addProp("page", "home");
        assertNotNull("a cleared store must not block the app's messages", app.bldMsg());
    }

    @Test
    public void builtRequestsSurviveRoundTripAndReflection() throws Exception {
        Agnes agnes = Agnes.getInstance(HwType.PHONE_COMMON, Area.CN);
        agnes.setContext(RuntimeEnvironment.getApplication());
        App app = agnes.getApp("Lemi");
        Event event = app.createEvent("share_done");
        event.addProp("to", "weibo");
        EventRequestProto.EventRequest msg = event.bldMsg();
        assertNotNull(msg);

        // Serializing and parsing back must give an equal message with the same event id.
        EventRequestProto.EventRequest back = EventRequestProto.EventRequest.parseFrom(msg.toByteArray());
        assertEquals(msg, back);
        assertEquals("share_done", back.getEventId());
        // toString walks every field through the reflection tables of message and builder.
        assertTrue(back.toString().contains("share_done"));
        // A builder made from the parsed message must build an equal message.
        assertEquals(back, back.toBuilder().build());

        // The batch keeps its events in add order, so index 1 is the Expose event, whose id is
        // "expose".
        Batch batch = new Batch();
        batch.addEvent(app.createEvent(EventType.Click));
        batch.addEvent(app.createEvent(EventType.Expose));
        BatchRequestProto$BatchRequest batchMsg = batch.bldMsg();
        BatchRequestProto$BatchRequest batchBack = BatchRequestProto$BatchRequest.parseFrom(batchMsg.toByteArray());
        assertEquals(2, batchBack.getEventsCount());
        assertEquals("expose", batchBack.getEvents(1).getEventId());
        assertTrue(batchBack.toString().contains("expose"));
    }

    @Test
    public void requiredFieldsAreEnforced() {
        try {
            // build() checks required fields and throws UninitializedMessageException because
            // event_id is missing; the exception text names that field.
            EventRequestProto.EventRequest.newBuilder().setCurrentTime(1L).build();
            fail("an event without id was built");
        } catch (UninitializedMessageException expected) {
            assertTrue(expected.getMessage().contains("event_id"));
        }
        EventRequestProto.EventRequest.Builder b = EventRequestProto.EventRequest.newBuilder()
                .setCurrentTime(1L).setEventId("e");
        // buildPartial skips the required-field check, so a property without its key can be added.
        // The outer builder then reports that it is not initialized.
        b.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setValue("no key").buildPartial());
        assertFalse("a property without key must not pass", b.isInitialized());
    }

    @Test
    public void versionPrefersTheVersionString() {
        Version v = new Version();
        // A new Version has none of its required fields set.
        assertFalse(v.hasRequiredFields());
        v.setVersion("6.0.1");
        // With only the version string set, buildVersion fills the version field and leaves major
        // unset.
        CommonMsgProto$CommonMsg$Version proto = RequestBuilder.buildVersion(v);
        assertEquals("6.0.1", proto.getVersion());
        assertFalse(proto.hasMajor());
    }

    /**
     * Flattens the event's properties into a map; when a key repeats, the later value overwrites
     * the earlier one.
     */
    private static Map<String, String> props(EventRequestProto.EventRequest req) {
        Map<String, String> map = new HashMap<String, String>();
        for (CommonMsgProto$CommonMsg$Property p : req.getPropsList()) {
            map.put(p.getKey(), p.getValue());
        }
        return map;
    }
}
