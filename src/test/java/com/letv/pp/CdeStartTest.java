/*
 * Starts the CDE through CdeUtils on a plain Application and checks the service intent's parameter
 * string. It then runs CdeService with that intent and checks that, with no server running, both
 * helpers report not ready and cdeUrl returns a URL unchanged.
 */
package com.letv.pp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ixdeto.sdk.player.manager.util.CdeUtils;
import com.letv.bbs.AppTestSupport;
import com.letv.pp.func.CdeHelper;
import com.letv.pp.service.CdeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Starting the P2P proxy (CDE) as the app does: the CDE service runs the server, whose native
 * library is not here, so the server has no port and urls play as they are.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CdeStartTest {

    @Test
    public void startCdeRunsTheServiceAndPlaysUrlsDirectlyWithoutTheServer() {
        Application app = RuntimeEnvironment.getApplication();
        CdeUtils.getInstance().startCde(app);

        // nextStartedService picks the start of CdeService from the services the application was
        // asked to start, and is null if there is none.
        Intent started = AppTestSupport.nextStartedService(app, CdeService.class);
        assertNotNull(started);
        assertEquals(CdeService.class.getName(), started.getComponent().getClassName());
        String params = started.getStringExtra(CdeService.KEY_PARAMS);
        // The parameters are key=value pairs joined by &. The port 6995 comes first and ssl_auth
        // is 0. The string is passed as the assert message so a failure shows it.
        assertTrue(params, params.startsWith("port=6995&app_id="));
        assertTrue(params, params.contains("&ssl_auth=0&"));

        // The captured intent is delivered with flags 0 and start id 1, as the system would
        // deliver a start.
        Robolectric.buildService(CdeService.class, started).create().startCommand(0, 1);
        assertTrue(CdeService.sServiceStarted);

        // The server is not up, so the helper reports not ready and hands urls back unchanged.
        assertFalse(CdeHelper.getInstance().isReady());
        assertFalse(CdeUtils.getInstance().isReady());
        String url = "http://cdn.example/live/stream.m3u8";
        // An unready CDE must not rewrite playback URLs, so the same string comes back.
        assertEquals(url, CdeUtils.cdeUrl(url));
    }
}
