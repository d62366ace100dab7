/*
 * Checks LocationHelper against Robolectric's location manager: each test chooses which providers
 * are enabled and what last fix exists, calls start, and then reads what the callback recorded.
 * setUp initializes the singleton with the application and installs a new callback before every
 * test. The callback writes into one-element arrays because the anonymous class can only capture
 * final references. A known fix is delivered during start itself, while an enabled provider with
 * no fix fails either at once or only after the main looper is advanced, depending on the
 * provider.
 */
package com.letv.bbs.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.baidu.location.BDLocation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The same-city page gets the device's last fix, or hears that there is none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationHelperTest {

    private final BDLocation[] received = new BDLocation[1];
    private final boolean[] failed = new boolean[1];
    private ShadowLocationManager shadowManager;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowManager = Shadows.shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // The helper is a singleton, so the listener is replaced in each test to send results into
        // this test's arrays rather than an earlier one's.
        LocationHelper.getInstance().init(app);
        LocationHelper.getInstance().setLocationListener(new LocationCallback() {
            @Override
            public void onLocationReceived(BDLocation location) {
                received[0] = location;
            }

            @Override
            public void onLocationFailed() {
                failed[0] = true;
            }
        });
    }

    @Test
    public void lastKnownFixIsDelivered() {
        shadowManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setTime(System.currentTimeMillis());
        // Only a last known fix is supplied and no updates are fed, so the coordinates read below
        // can only come from this fix.
        shadowManager.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);

        LocationHelper.getInstance().start();

        // Read right after start with no looper idling, so the fix must be delivered within start.
        assertEquals(39.9, received[0].getLatitude(), 1e-9);
        assertEquals(116.4, received[0].getLongitude(), 1e-9);
    }

    @Test
    public void noEnabledProviderFails() {
        disableAllProviders();
        LocationHelper.getInstance().start();
        assertTrue(failed[0]);
        assertNull(received[0]);
    }

    @Test
    public void providersThatGiveNoFixFail() {
        disableAllProviders();
        // With only the passive provider on and no fix, failure is reported from within start.
        shadowManager.setProviderEnabled(LocationManager.PASSIVE_PROVIDER, true);
        LocationHelper.getInstance().start();
        assertTrue(failed[0]);

        // Reset so that the outcome of the second start is seen on its own.
        failed[0] = false;
        shadowManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        LocationHelper.getInstance().start();
        // With GPS enabled but no fix, start does not fail at once, and the failure is reported
        // only once 30 seconds of main looper time have been idled.
        assertFalse(failed[0]);
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertTrue(failed[0]);
        assertNull(received[0]);
    }

    /**
     * Turns off every provider the manager reports, so the calling test can then switch on exactly
     * the ones it needs.
     */
    private void disableAllProviders() {
        for (String provider : ((LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE)).getAllProviders()) {
            shadowManager.setProviderEnabled(provider, false);
        }
    }
}
