/*
 * Starts a forum server of its own and asks BitmapHelper to show one image address in a bare
 * ImageView. It checks the decoded bitmap's width and the tag set on the view. It then checks that
 * a second request for the same address leaves the view untouched.
 */
package com.letv.bbs.bitmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.letv.bbs.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import forum.server.ForumServer;

/**
 * Images of the lists and pages, as the adapters show them through BitmapHelper: the picture from
 * the server in place of the placeholder, loaded once per address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageLoadingTest {

    @Test
    public void listImageReplacesThePlaceholderOncePerAddress() throws Exception {
        // Stopped in finally, so a failed assertion does not leave the server running.
        ForumServer forum = ForumServer.startForApp();
        try {
            // a thread's 8x8 picture (the placeholder is 24x24)
            String url = forum.getBaseUrl() + "/images/thread101.png";
            final ImageView view = new ImageView(RuntimeEnvironment.getApplication());

            BitmapHelper.displayWithTagCheck(RuntimeEnvironment.getApplication(), url, view);

            // the loader hands finished images to the screen in batches, a moment apart
            assertTrue(AppTestSupport.waitFor(() -> {
                // Each poll advances the main looper by 200 ms, letting a batch be handed over. A
                // width of 8 tells the server's picture from the 24x24 placeholder.
                ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
                return width(view.getDrawable()) == 8;
            }));
            // The address is kept as the view's tag; the repeated call is compared against it.
            assertEquals(url, view.getTag());
            // the same address again: nothing is reloaded
            view.setImageDrawable(null);
            BitmapHelper.displayWithTagCheck(RuntimeEnvironment.getApplication(), url, view);
            // The drawable stays null, proving the repeated call set nothing because the tag
            // already matched.
            assertEquals(null, view.getDrawable());
        } finally {
            forum.stop();
        }
    }

    private static int width(Drawable drawable) {
        // Returns -1 for null or any non-bitmap drawable, so the wait keeps polling.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap().getWidth() : -1;
    }
}
