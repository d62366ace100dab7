/*
 * Crop view: the picture is placed through scaleMatrix, a square frame is cut from a dimmed
 * overlay, and clip() renders the picture through the same matrix into a bitmap the size of that
 * frame. Touch is handed to ClipGestureListener, which receives this view and so can change the
 * matrix. Changes to scaleMatrix show only after applyMatrix pushes it to the view.
 */
package com.fendetia.facesdk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows a picture that can be moved and zoomed under a square frame; clip() returns what the
 * frame covers.
 */
public class ClipImageView extends ImageView {
    /**
     * Public zoom steps; nothing in this class reads them.
     */
    public float minScale = 1f;
    public float midScale = 2f;
    public float maxScale = 4f;
    final Matrix scaleMatrix = new Matrix();
    /**
     * Scratch array reused by getScale so it allocates nothing per call.
     */
    private final float[] values = new float[9];
    private final ClipGestureListener gestures;
    private final Paint shade = new Paint();

    public ClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The matrix scale type is required for setImageMatrix to place the picture.
        setScaleType(ScaleType.MATRIX);
        gestures = new ClipGestureListener(this, context);
        // Black at alpha 0x99 dims the area around the frame.
        shade.setColor(0x99000000);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // A new picture starts at the identity matrix, drawn at its own pixel size from the
        // top-left corner.
        scaleMatrix.reset();
        applyMatrix();
    }

    public float getScale() {
        scaleMatrix.getValues(values);
        // Reads only the x scale entry of the matrix.
        return values[Matrix.MSCALE_X];
    }

    void applyMatrix() {
        setImageMatrix(scaleMatrix);
    }

    void postAnimation(ClipImageView view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }

    /** The square frame: the view's width, centred vertically. */
    RectF frame() {
        // The side is the shorter dimension: a 1080 by 1920 view gets side 1080, left 0, top 420.
        float side = Math.min(getWidth(), getHeight());
        float top = (getHeight() - side) / 2f;
        float left = (getWidth() - side) / 2f;
        return new RectF(left, top, left + side, top + side);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.handleTouch(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Two opposite windings make the frame a hole under the default fill rule, so only the
        // surrounding area is shaded.
        Path outside = new Path();
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(frame(), Path.Direction.CCW);
        canvas.drawPath(outside, shade);
    }

    /** Returns the part of the picture inside the frame, or null without a picture. */
    public Bitmap clip() {
        Drawable drawable = getDrawable();
        // A view not yet laid out would give a zero-sized frame, and createBitmap rejects a zero
        // width.
        if (drawable == null || getWidth() == 0) {
            return null;
        }
        RectF frame = frame();
        // Output is frame-sized, truncated to whole pixels.
        Bitmap out = Bitmap.createBitmap((int) frame.width(), (int) frame.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // Areas of the frame the picture doesn't cover come out white, not transparent.
        canvas.drawColor(Color.WHITE);
        // Shifting by the frame's corner and then applying the on-screen matrix maps exactly what
        // the frame covers onto the bitmap.
        canvas.translate(-frame.left, -frame.top);
        canvas.concat(scaleMatrix);
        drawable.draw(canvas);
        return out;
    }
}
