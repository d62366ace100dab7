/*
 * Adds nothing to VideoViewBase; its constructor just forwards the context.
 */
package com.ixdeto.sdk.player.videoview;

import android.annotation.SuppressLint;
import android.content.Context;

@SuppressLint("NewApi")
public class VideoViewMP4 extends VideoViewBase {

    public VideoViewMP4(Context context) {
        super(context);
    }
}
