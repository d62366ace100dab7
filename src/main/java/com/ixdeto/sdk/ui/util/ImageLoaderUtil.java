/*
 * Holds two Universal Image Loader option sets, each built on first request and reused afterwards:
 * one plain with memory and disk caching, and one with the same caching plus a
 * RoundedBitmapDisplayer for avatars.
 */
package com.ixdeto.sdk.ui.util;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * Display options of the live UI's images.
 */
public class ImageLoaderUtil {

    private static DisplayImageOptions sOptions;
    private static DisplayImageOptions sAvatarOptions;

    /** Cached in memory and on disk. */
    public static DisplayImageOptions getOptions() {
        if (sOptions == null) {
            sOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
        }
        return sOptions;
    }

    /** As getOptions, drawn round. */
    public static DisplayImageOptions getAvatrOptions() {
        if (sAvatarOptions == null) {
            // RoundedBitmapDisplayer takes its corner radius in pixels, here 1000.
            sAvatarOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                    .displayer(new RoundedBitmapDisplayer(1000)).build();
        }
        return sAvatarOptions;
    }
}
