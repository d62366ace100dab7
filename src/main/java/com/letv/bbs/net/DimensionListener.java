/*
 * Callback that receives a view's new width and height in one call.
 */
package com.letv.bbs.net;

/**
 * Told a view's new size.
 */
public interface DimensionListener {

    void onDimensionChanged(int width, int height);
}
