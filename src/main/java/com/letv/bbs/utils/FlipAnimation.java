/*
 * A view animation that turns its target a full 360 degrees about the Y axis, building each
 * frame's matrix with a graphics Camera and shifting it so the turn pivots on the given centre.
 * The Camera is created in initialize, so the animation must be started on a view before any frame
 * is applied; the listener is called before the matrix is built for each frame.
 */
package com.letv.bbs.utils;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a view once around its vertical axis through (centerX, centerY), half a second a turn;
 * the listener hears each frame, so it can swap the view's content while the view is edge-on.
 */
public class FlipAnimation extends Animation {

    private final float centerX;
    private final float centerY;
    private final boolean clockwise;
    private Camera camera;
    private FlipListener listener;

    public FlipAnimation(float centerX, float centerY, boolean clockwise) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.clockwise = clockwise;
        setDuration(500);
    }

    public void setListener(FlipListener listener) {
        this.listener = listener;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (listener != null) {
            listener.onProgress(interpolatedTime);
        }
        // Linear in the interpolated time: 0.25 gives 90 degrees, where the view is edge-on, and 1
        // gives a full turn back to the start.
        float degrees = 360f * interpolatedTime;
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.rotateY(clockwise ? degrees : -degrees);
        camera.getMatrix(matrix);
        camera.restore();
        // Moving the pivot to the origin before the rotation and back after it turns the view
        // around (centerX, centerY) instead of its top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
