/*
 * Routes every image request in the app through static BitmapHelper methods, one method per kind
 * of picture. Nothing is cached or decided here; each call hands its arguments straight on.
 */
package com.letv.bbs.bitmap;

import android.content.Context;
import android.widget.ImageView;

/**
 * The image calls of the list adapters, on BitmapHelper's loaders: web pictures through Glide,
 * avatars cut to a circle, and local pictures and banners through xUtils, whose decode size
 * setImageSize sets.
 */
public class ImageLoader {

    /**
     * Passes the context, url and view to BitmapHelper.glideDisplay unchanged.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        BitmapHelper.glideDisplay(context, url, imageView);
    }

    /**
     * Passes the context, url and view to BitmapHelper.displayCircle unchanged.
     */
    public static void loadAvatar(Context context, String url, ImageView imageView) {
        BitmapHelper.displayCircle(context, url, imageView);
    }

    /** The largest size a picture is decoded at by loadLocalImage and loadViewImage. */
    public static void setImageSize(int width, int height) {
        // Static with no view argument, so it cannot target a single image; it only forwards the
        // width and height to BitmapHelper.setMaxSize.
        BitmapHelper.setMaxSize(width, height);
    }

    /**
     * loadLocalImage and loadViewImage make the same BitmapHelper.display call; only the name of
     * the second argument differs.
     */
    public static void loadLocalImage(ImageView imageView, String path) {
        BitmapHelper.display(imageView, path);
    }

    public static void loadViewImage(ImageView imageView, String url) {
        BitmapHelper.display(imageView, url);
    }
}
