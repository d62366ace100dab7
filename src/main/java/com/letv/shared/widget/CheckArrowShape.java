/*
 * Draws an animated check mark as two bars on a canvas turned by -45 degrees, adding stroke length
 * as progress goes from 0 to 1. A configure method sets the geometry (cell size, bar thickness,
 * origin, corner radius) and must run before drawing; the constructors call it. draw reads the
 * progress, crossed and reversed fields set by the setters, and drawProgress sets progress and
 * draws in one call.
 */
package com.letv.shared.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.shapes.Shape;

public class CheckArrowShape extends Shape {
    private float size;
    private float progress;
    private float lineLength;
    private float halfLength;
    private float originX;
    private float originY;
    private float cellSize;
    private float cornerRadius;
    private static final float TWO_THIRDS = 2.0F / 3.0F;
    private static final float ONE_THIRD = 0.33333334F;
    private boolean reversed = false;
    private boolean crossed = false;

    /**
     * Sets the bar thickness to a ninth of the size, so size 90 gives 10-pixel bars with a 5-pixel
     * half thickness.
     */
    public CheckArrowShape(float size, boolean reversed) {
        this.configure(size, reversed, size / 9.0F);
    }

    public CheckArrowShape(float size, boolean reversed, float lineLength) {
        this.configure(size, reversed, lineLength);
    }

    CheckArrowShape(float size, boolean reversed, boolean isSmallSize) {
        this.configureFromSize(size, reversed, isSmallSize);
    }

    /**
     * The reversed argument only picks the corner radius: 0 gives square ends, and half the
     * thickness gives fully rounded ends. The reversed field that draw uses is set separately by
     * setReversed. The origin sits a quarter of the size in from the top left.
     */
    public void configure(float size, boolean reversed, float lineLength) {
        float startOffset = size;
        float factor = 0.25F;
        this.size = size;
        this.cellSize = size / 3.0F;
        this.lineLength = lineLength;
        this.halfLength = this.lineLength / 2.0F;
        this.cornerRadius = reversed ? 0.0F : this.halfLength;
        this.originX = startOffset * factor;
        this.originY = startOffset * factor;
        this.resize(size, size);
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public float getProgress() {
        return this.progress;
    }

    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }

    public boolean isReversed() {
        return this.reversed;
    }

    public void setCrossed(boolean crossed) {
        this.crossed = crossed;
    }

    public boolean isCrossed() {
        return this.crossed;
    }

    public void drawProgress(Canvas canvas, Paint paint, float progress) {
        this.setProgress(progress);
        this.draw(canvas, paint);
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        drawArrow(canvas, paint, this.progress, this.size, this.crossed, this.reversed);
    }

    /**
     * Progress is flipped when reversed and then clamped to 0..1. Without crossed, the long bar
     * grows leftward from a fixed right end at originX + (size - cellSize) * 5/6 until progress
     * reaches 2/3. After that, the short bar rises from the long bar's left end by (progress -
     * 2/3) * size. With size 90, the long bar is 25 long at 1/3 and 50 at 2/3, and the short bar
     * is 30 at 1. With crossed, the short bar grows downward first until 1/3, then the long bar
     * grows rightward.
     */
    public void drawArrow(Canvas canvas, Paint paint, float progressH, float size, boolean crossed, boolean isReversed) {
        RectF R = null;

        float halfSize = size / 2.0F;
        canvas.rotate(-45.0F, halfSize, halfSize);
        if(isReversed) {
            progressH = 1.0F - progressH;
        }

        if(progressH < 0.0F) {
            progressH = 0.0F;
        }

        if(progressH > 1.0F) {
            progressH = 1.0F;
        }

        if(crossed) {
            if(progressH < 0.33333334F) {
                R = new RectF(this.originX, this.originY, this.originX + this.lineLength, this.originY + progressH * size);
                canvas.drawRoundRect(R, this.cornerRadius, this.cornerRadius, paint);
            } else {
                R = new RectF(this.originX, this.originY, this.originX + this.lineLength, this.originY + this.cellSize);
                canvas.drawRoundRect(R, this.cornerRadius, this.cornerRadius, paint);
                R = new RectF(this.originX, this.originY + this.cellSize - this.halfLength, this.originX + (progressH - 0.33333334F) * size * 5.0F / 6.0F, this.originY + this.cellSize + this.halfLength);
                canvas.drawRoundRect(R, this.cornerRadius, this.cornerRadius, paint);
            }
        } else if(progressH < 0.6666667F) {
            R = new RectF(this.originX + (size - this.cellSize - progressH * size) * 5.0F / 6.0F, this.originY + this.cellSize - this.halfLength, this.originX + (size - this.cellSize) * 5.0F / 6.0F, this.originY + this.cellSize + this.halfLength);
            canvas.drawRoundRect(R, this.cornerRadius, this.cornerRadius, paint);
        } else {
            R = new RectF(this.originX, this.originY + this.cellSize - (progressH - 0.6666667F) * size, this.originX + this.lineLength, this.originY + this.cellSize);
            canvas.drawRoundRect(R, this.cornerRadius, this.cornerRadius, paint);
            R = new RectF(this.originX, this.originY + this.cellSize - this.halfLength, this.originX + (size - this.cellSize) * 5.0F / 6.0F, this.originY + this.cellSize + this.halfLength);
            canvas.drawRoundRect(R, this.cornerRadius, this.cornerRadius, paint);
        }

        // Undoes the opening rotation so later drawing on the caller's canvas is not tilted.
        canvas.rotate(45.0F, halfSize, halfSize);
    }

    /**
     * Uses thinner square-ended bars of 2/27 of the size, for example 6 for size 81. The origin is
     * a quarter of the size for small shapes and 5/18 of it otherwise.
     */
    void configureFromSize(float size, boolean reversed, boolean isSmallSize) {
        this.size = size;
        this.cellSize = this.size / 3.0F;
        this.lineLength = this.size * 2.0F / 27.0F;
        this.halfLength = this.lineLength / 2.0F;
        this.cornerRadius = 0.0F;
        this.originX = isSmallSize?this.size * 0.25F:size * 5.0F / 18.0F;
        this.originY = isSmallSize?this.size * 0.25F:size * 5.0F / 18.0F;
        this.resize(size, size);
    }
}
