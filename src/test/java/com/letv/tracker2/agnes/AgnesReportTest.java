package com.letv.tracker2.agnes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.provider.Settings;

import com.google.protobuf.UninitializedMessageException;
import com.letv.tracker.msg.RequestBuilder;
import com.letv.tracker.msg.proto.BatchRequestProto$BatchRequest;
import com.letv.tracker.msg.proto.CommonMsgProto$CommonMsg$Property;
import com.letv.tracker.msg.proto.CommonMsgProto$CommonMsg$Version;
import com.letv.tracker.msg.proto.EventRequestProto;
import com.letv.tracker2.enums.Area;
import com.letv.tracker2.enums.EventType;
import com.letv.tracker2.enums.HwType;
import com.letv.tracker2.msg.bean.Version;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.DataInputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Analytics: an app event goes through Agnes, its message thread and the protobuf sender to a
 * report server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AgnesReportTest {

    private ServerSocket reportServer;
    private final BlockingQueue<byte[]> frames = new ArrayBlockingQueue<byte[]>(16);

    @Before
    public void startReportServer() throws Exception {
        // A device with an id and a connected network that allows background data.
        Application context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        Settings.System.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setBackgroundDataSetting(true);
        reportServer = new ServerSocket(0);
        System.setProperty("agnes.report.host", "127.0.0.1");
        System.setProperty("agnes.report.port", String.valueOf(reportServer.getLocalPort()));
        Thread t = new Thread(new Runnable() {
            public void run() {
                try {
                    while (true) {
                        Socket s = reportServer.accept();
                        DataInputStream in = new DataInputStream(s.getInputStream());
                        byte[] head = new byte[3];
                        in.readFully(head);
                        byte[] body = new byte[in.readInt()];
                        in.readFully(body);
                        s.getOutputStream().write(0);
                        s.close();
                        byte[] frame = new byte[body.length + 1];
                        frame[0] = head[0];
                        System.arraycopy(body, 0, frame, 1, body.length);
                        frames.add(frame);
                    }
                } catch (Exception e) {
                    // closed
                }
            }
        });
        t.setDaemon(true);
        t.start();
    }

    @After
    public void stopReportServer() throws Exception {
        reportServer.close();
    }

    @Test
    public void eventReachesReportServer() throws Exception {
        Agnes agnes = Agnes.getInstance(HwType.PHONE_COMMON, Area.CN);
        agnes.setContext(RuntimeEnvironment.getApplication());
        App app = agnes.getApp("Lemi");
        app.getVersion().setVersion("1.2.3");
        Event event = app.createEvent(EventType.Click);
        event.addProp("page", "home");
        agnes.report(event);

        byte[] frame = frames.poll(30, TimeUnit.SECONDS);
        assertNotNull("no frame reached the report server", frame);
        while (frame[0] != 5) { // skip the environment report sent first
            frame = frames.poll(30, TimeUnit.SECONDS);
            assertNotNull("no event frame reached the report server", frame);
        }
        byte[] body = new byte[frame.length - 1];
        System.arraycopy(frame, 1, body, 0, body.length);
        EventRequestProto.EventRequest req = EventRequestProto.EventRequest.parseFrom(body);
        assertEquals("click", req.getEventId());
        assertEquals("Lemi", req.getAppId());
        Map<String, String> props = props(req);
        assertEquals("home", props.get("page"));
        assertEquals("1.2.3", props.get("app_version"));
        assertEquals(app.getRunId(), props.get("app_run_id"));
        assertTrue(props.containsKey("send_time"));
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

        EventRequestProto.EventRequest back = EventRequestProto.EventRequest.parseFrom(msg.toByteArray());
        assertEquals(msg, back);
        assertEquals("share_done", back.getEventId());
        // toString walks every field through the reflection tables of message and builder.
        assertTrue(back.toString().contains("share_done"));
        assertEquals(back, back.toBuilder().build());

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
            EventRequestProto.EventRequest.newBuilder().setCurrentTime(1L).build();
            fail("an event without id was built");
        } catch (UninitializedMessageException expected) {
            assertTrue(expected.getMessage().contains("event_id"));
        }
        EventRequestProto.EventRequest.Builder b = EventRequestProto.EventRequest.newBuilder()
                .setCurrentTime(1L).setEventId("e");
        b.addProps(CommonMsgProto$CommonMsg$Property.newBuilder().setValue("no key").buildPartial());
        assertFalse("a property without key must not pass", b.isInitialized());
    }

    @Test
    public void versionPrefersTheVersionString() {
        Version v = new Version();
        assertFalse(v.hasRequiredFields());
        v.setVersion("6.0.1");
        CommonMsgProto$CommonMsg$Version proto = RequestBuilder.buildVersion(v);
        assertEquals("6.0.1", proto.getVersion());
        assertFalse(proto.hasMajor());
    }

    private static Map<String, String> props(EventRequestProto.EventRequest req) {
        Map<String, String> map = new HashMap<String, String>();
        for (CommonMsgProto$CommonMsg$Property p : req.getPropsList()) {
            map.put(p.getKey(), p.getValue());
        }
        return map;
    }
}
