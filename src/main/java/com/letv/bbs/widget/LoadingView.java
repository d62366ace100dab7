/*
 * Keeps one percentage, always within 0 to 100, and redraws from it. onDraw sweeps a white stroked
 * arc clockwise from the top and writes the number in the centre. startLoading resets the value to
 * 0 and makes the view visible. setCurrent only changes the value, so showing the view is left to
 * startLoading or the caller.
 */
package com.letv.bbs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round progress indicator: startLoading shows it at 0 percent and setCurrent sets the percentage
 * drawn as an arc, with the number in the middle.
 */
public class LoadingView extends View {
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int current;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(3 * density);
        arcPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void startLoading() {
        current = 0;
        setVisibility(VISIBLE);
        invalidate();
    }

    public void setCurrent(int percent) {
        // Clamped so the sweep never goes past a full circle or below zero: setCurrent(150) stores
        // 100 and setCurrent(-5) stores 0.
        current = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    public int getCurrent() {
        return current;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = arcPaint.getStrokeWidth();
        // Inset by the stroke width so the stroke, which straddles the oval's edge, stays inside
        // the view.
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // The arc starts at -90 degrees, which is the top. At 25 percent the sweep is 360 * 25 /
        // 100 = 90 degrees, a quarter circle ending on the right.
        canvas.drawArc(bounds, -90, 360f * current / 100f, false, arcPaint);
        // The y given is the text baseline, so a third of the text size is added to bring the
        // digits down to about the vertical centre.
        canvas.drawText(current + "%", getWidth() / 2f, getHeight() / 2f + textPaint.getTextSize() / 3f, textPaint);
    }
}
