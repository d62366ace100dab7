package com.letv.bbs.region;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

/**
 * The region setting: a change is read once, 4 s after the last change notice, and only a new
 * value reaches the listeners.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegionWatcherTest {

    @Test
    public void listenersHearANewRegionAfterTheSettingSettles() {
        Application app = RuntimeEnvironment.getApplication();
        ContentResolver resolver = app.getContentResolver();
        RegionSettings.setRegion(resolver, "CN");
        RegionWatcher watcher = RegionWatcher.getInstance();
        watcher.init(app);
        assertEquals("CN", watcher.getRegion());
        final List<String> heard = new ArrayList<String>();
        watcher.addListener(new RegionListener() {
            @Override
            public void onRegionChanged(String region) {
                heard.add(region);
            }
        });

        // Writing the setting notifies its observers.
        RegionSettings.setRegion(resolver, "IN");
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertTrue(heard.isEmpty());
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals("[IN]", heard.toString());
        assertEquals("IN", watcher.getRegion());

        // The same value again is not news.
        resolver.notifyChange(RegionSettings.regionUri, null);
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        assertEquals("[IN]", heard.toString());

        // Changed twice within 4 s: read once, 4 s after the second change.
        RegionSettings.setRegion(resolver, "US");
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        RegionSettings.setRegion(resolver, "RU");
        ShadowLooper.idleMainLooper(4500, TimeUnit.MILLISECONDS);
        assertEquals("[IN, RU]", heard.toString());
        watcher.destroy();
    }
}
