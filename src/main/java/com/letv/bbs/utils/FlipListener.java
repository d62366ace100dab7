/*
 * Callback that FlipAnimation calls once per frame, before transforming the view.
 */
package com.letv.bbs.utils;

/**
 * Told of each frame of a FlipAnimation, with the interpolated time from 0 to 1.
 */
public interface FlipListener {
    void onProgress(float interpolatedTime);
}
