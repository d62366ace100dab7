/*
 * Starts the app under Robolectric with the manifest's application, whose push client starts the
 * push service and sends it a register request from the client's own thread. The test polls the
 * shadow's started services until the register request appears. It then runs only that request
 * through the service and checks the command broadcast the service sends back to the app.
 */
package com.letv.bbs.pushlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.letv.bbs.AppTestSupport;
import com.letv.bbs.LeMeCommunityApplication;
import com.quadatec.stvpush.service.StvPushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ConcurrentModificationException;
import java.util.List;

/**
 * The app's start starts the push client: the push service (hosted by the app, as no push app is
 * installed) is started and asked to register the app; it has no server connection here, so it
 * answers the app's receiver that it is not connected yet.
 */
@RunWith(RobolectricTestRunner.class)
public class PushStartTest {

    /** The started services, read again while the push client's thread is adding one. */
    private static List<Intent> started(Application app) {
        // Retries until a read gets through, because the client's thread may add to the shadow's
        // list while it is being read.
        while (true) {
            try {
                return shadowOf(app).getAllStartedServices();
            } catch (ConcurrentModificationException e) {
                // read again
            }
        }
    }

    @Test
    public void startRegistersWithThePushService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof LeMeCommunityApplication);
        // A one-element array lets the lambda hand out the intent it finds; a captured local would
        // have to be effectively final.
        final Intent[] register = new Intent[1];
        // The register request is sent from the client's own thread.
        assertTrue(AppTestSupport.waitFor(() -> {
            // Keeps the last register request found in the list.
            for (Intent i : started(app)) {
                if ("com.quadatec.stvpush.EXTRA_VALUE_REGISTER".equals(i.getStringExtra("extra_push"))) {
                    register[0] = i;
                }
            }
            return register[0] != null;
        }));
        boolean started = false;
        for (Intent i : started(app)) {
            // The plain start intent has no extras, which tells it apart from the register request
            // sent to the same service.
            started |= StvPushService.class.getName().equals(i.getComponent().getClassName()) && i.getExtras() == null;
        }
        assertTrue("the start did not start the push service", started);
        assertEquals(StvPushService.class.getName(), register[0].getComponent().getClassName());
        assertEquals("com.letv.bbs", register[0].getStringExtra("pkg"));
        assertEquals("APP_ID_PLACEHOLDER", register[0].getStringExtra("app_id"));

        // Only the request is run: the service's onCreate would also start connecting to the push
        // servers on its own threads, which outlive the test.
        Robolectric.buildService(StvPushService.class, register[0]).startCommand(0, 1);
        // Keeps the last push command broadcast, which is the answer to the request just run.
        Intent reply = null;
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if ("com.quadatec.stvpush.ACTION_RECEIVE_PUSH_COMMAND".equals(i.getAction())) reply = i;
        }
        assertNotNull("the push service did not answer", reply);
        assertTrue(reply.hasCategory("com.letv.bbs"));
        assertEquals("com.quadatec.stvpush.EXTRA_VALUE_REGISTER", reply.getStringExtra("value_command"));
        // A non-zero result is required; an unset extra would read 0 and fail.
        assertEquals(-4, reply.getIntExtra("value_result", 0));
    }
}
