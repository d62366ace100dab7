/*
 * Writes files into the internal cache dir and the external cache dir, reads the combined size
 * through getCacheSize, then empties the dirs with clearAppCache and clearCache. Both are cleared
 * first so leftovers cannot change the expected sizes. getFormatSize is checked on its own, at
 * each unit boundary.
 */
package com.letv.bbs.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The settings screens show the size of the app's caches and empty them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheUtilTest {

    private static void write(File file, int bytes) throws Exception {
        // Creates missing parent dirs, so nested paths such as a/b/img can be written.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[bytes]);
        out.close();
    }

    @Test
    public void measuresBothCacheDirsAndClearsThem() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CacheUtil.clearAppCache(context);
        CacheUtil.clearCache(context);
        // An empty total is shown as 0K, not as 0.00KB.
        assertEquals("0K", CacheUtil.getCacheSize(context));

        write(new File(context.getCacheDir(), "a/b/img"), 1024);
        write(new File(context.getExternalCacheDir(), "page"), 512);
        // 1024 + 512 = 1536 bytes, which is 1.5 KB shown with two decimals; nested files are
        // counted too.
        assertEquals("1.50KB", CacheUtil.getCacheSize(context));

        CacheUtil.clearAppCache(context);
        assertEquals("0K", CacheUtil.getCacheSize(context));
        // clearAppCache removes the contents but keeps the cache dir itself.
        assertTrue(context.getCacheDir().exists());
        CacheUtil.clearCache(context);
        assertEquals(0, context.getExternalCacheDir().listFiles().length);
    }

    @Test
    public void sizesAreShownInTheLargestUnit() {
        // Totals below 1024 bytes, here 1023, are shown as 0K.
        assertEquals("0K", CacheUtil.getFormatSize(1023));
        assertEquals("1023.00KB", CacheUtil.getFormatSize(1023L * 1024));
        // 5 × 512 × 1024 bytes is 2.5 × 1024 × 1024, so the size is shown in MB with two decimals.
        assertEquals("2.50MB", CacheUtil.getFormatSize(5L * 512 * 1024));
        assertEquals("1.00GB", CacheUtil.getFormatSize(1024L * 1024 * 1024));
    }
}
