package com.letv.bbs.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs the header backgrounds (cover and avatar pictures) with a box blur run in both directions.
 */
public class BitmapBlurUtil {

    /**
     * A blurred copy of the bitmap; radius is in pixels, and a radius below 1 or a null bitmap
     * gives the bitmap back as it is.
     */
    public static Bitmap blur(Context context, Bitmap bitmap, int radius) {
        if (bitmap == null || radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        boxBlur(pixels, tmp, w, h, radius, true);
        boxBlur(tmp, pixels, w, h, radius, false);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /** Each pixel becomes the mean of the 2 * radius + 1 pixels around it on its row or column. */
    private static void boxBlur(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = in[index(line, clamp(i, len), w, horizontal)];
                a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            int n = 2 * radius + 1;
            for (int i = 0; i < len; i++) {
                out[index(line, i, w, horizontal)] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
                int add = in[index(line, clamp(i + radius + 1, len), w, horizontal)];
                int sub = in[index(line, clamp(i - radius, len), w, horizontal)];
                a += (add >>> 24) - (sub >>> 24);
                r += ((add >> 16) & 0xff) - ((sub >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((sub >> 8) & 0xff);
                b += (add & 0xff) - (sub & 0xff);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        return horizontal ? line * w + i : i * w + line;
    }
}
