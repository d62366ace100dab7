/*
 * Behaves exactly as VideoViewBase; the constructor only passes the context upward.
 */
package com.ixdeto.sdk.player.videoview;

import android.annotation.SuppressLint;
import android.content.Context;

@SuppressLint("NewApi")
public class VideoViewHLS extends VideoViewBase {

    public VideoViewHLS(Context context) {
        super(context);
    }
}
