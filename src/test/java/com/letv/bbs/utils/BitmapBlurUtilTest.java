/*
 * Blurs a 10 by 3 bitmap, black for x below 5 and white from x = 5, with radius 2. It checks the
 * size, the far edges, the averaged grey values at the border, and that the source stays
 * unchanged.
 */
package com.letv.bbs.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Header backgrounds are blurred: each pixel becomes the mean of its neighbours within the radius.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BitmapBlurUtilTest {

    @Test
    public void edgeBetweenBlackAndWhiteIsSmoothed() {
        Bitmap source = Bitmap.createBitmap(10, 3, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 10; x++) {
            for (int y = 0; y < 3; y++) {
                source.setPixel(x, y, x < 5 ? Color.BLACK : Color.WHITE);
            }
        }

        Bitmap blurred = BitmapBlurUtil.blur(RuntimeEnvironment.getApplication(), source, 2);

        assertEquals(10, blurred.getWidth());
        assertEquals(3, blurred.getHeight());
        // Pixels more than the radius away from the border average only one colour, so they keep
        // it.
        assertEquals(Color.BLACK, blurred.getPixel(0, 1));
        assertEquals(Color.WHITE, blurred.getPixel(9, 1));
        // x = 4 averages x = 2..6: three black and two white pixels.
        assertEquals(Color.rgb(102, 102, 102), blurred.getPixel(4, 1));
        // x = 5 averages x = 3..7: two black and three white, so 3 × 255 / 5 = 153. Likewise x = 4
        // gives 2 × 255 / 5 = 102.
        assertEquals(Color.rgb(153, 153, 153), blurred.getPixel(5, 1));
        // The source pixel is still white, so the blurred result is a separate bitmap.
        assertEquals(Color.WHITE, source.getPixel(5, 1));
    }
}
