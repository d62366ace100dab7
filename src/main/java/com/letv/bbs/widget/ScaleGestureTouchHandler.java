/*
 * Adds pinch detection to pointer tracking. Each event goes first to a ScaleGestureDetector and
 * then to the pointer-tracking handler, and isScaling reports whether a pinch is in progress.
 */
package com.letv.bbs.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

@TargetApi(8)
class ScaleGestureTouchHandler extends PointerTrackingTouchHandler {
    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * detector is created.
     */
    private final ScaleGestureDetector.OnScaleGestureListener scaleListener = new TouchHandlerScaleListener(this);
    private final ScaleGestureDetector scaleDetector;

    /**
     * Instantiates a new scale gesture touch handler.
     *
     * @param context the context
     */
    public ScaleGestureTouchHandler(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    @Override
    public boolean isScaling() {
        return scaleDetector.isInProgress();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        scaleDetector.onTouchEvent(ev);
        return super.onTouchEvent(ev);
    }

}
