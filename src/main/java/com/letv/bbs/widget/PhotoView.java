/*
 * Passes every touch event to a GestureDetector before handing it to ZoomableImageView's onTouch.
 * Tap detection therefore runs alongside zoom handling without changing its result. Only
 * onSingleTapConfirmed is handled, and it fires once the double-tap timeout passes with no second
 * tap.
 */
package com.letv.bbs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * ZoomableImageView that also reports a single tap (one not followed by a second) to its
 * OnViewTapListener.
 */
public class PhotoView extends ZoomableImageView {
    private final GestureDetector tapDetector;
    /**
     * May be null, in which case taps are still detected but not reported.
     */
    private OnViewTapListener viewTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (viewTapListener != null) {
                    viewTapListener.onViewTap(PhotoView.this, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        // The detector's result is ignored. The return value comes from the superclass, so zoom
        // and pan behave exactly as they would without tap detection.
        tapDetector.onTouchEvent(ev);
        return super.onTouch(v, ev);
    }
}
