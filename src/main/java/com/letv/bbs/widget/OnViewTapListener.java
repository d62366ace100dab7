/*
 * PhotoView calls this only after a tap is confirmed not to be the start of a double tap. x and y
 * are in the view's coordinates.
 */
package com.letv.bbs.widget;

import android.view.View;

/**
 * Single tap on a PhotoView, with the tap position in the view.
 */
public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
