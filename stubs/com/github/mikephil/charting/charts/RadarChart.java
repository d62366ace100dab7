// Stand-in for MPAndroidChart (com.github.mikephil.charting): draws a radar chart in its simplest form, a web of
// spokes and rings, one filled polygon per data set and the x-axis labels around it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

public class RadarChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis yAxis = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float webLineWidth = 1.5f;
    private float webLineWidthInner = 0.75f;
    private int webColor = Color.rgb(122, 122, 122);
    private int webColorInner = Color.rgb(122, 122, 122);
    private int webAlpha = 150;
    private boolean touchEnabled = true;
    private RadarData data;

    public RadarChart(Context context) {
        this(context, null);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    public RadarData getData() {
        return data;
    }

    public void setWebLineWidth(float width) {
        webLineWidth = width;
    }

    public void setWebLineWidthInner(float width) {
        webLineWidthInner = width;
    }

    public void setWebColor(int color) {
        webColor = color;
    }

    public void setWebColorInner(int color) {
        webColorInner = color;
    }

    public void setWebAlpha(int alpha) {
        webAlpha = alpha;
    }

    /** The chart has no gestures of its own (no rotation or highlighting); taps reach its click listener. */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setData(RadarData data) {
        this.data = data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        int count = data.getMaxEntryCount();
        if (count < 3) return;
        float labelSpace = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? xAxis.getTextSize() * density * 2f : 0f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - labelSpace;
        if (radius <= 0) return;
        float min = yAxis.getAxisMinimum(data.getYMin());
        float max = yAxis.getAxisMaximum(data.getYMax());
        float range = max - min == 0 ? 1f : max - min;
        double step = 2 * Math.PI / count;

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(webColor);
        paint.setAlpha(webAlpha);
        paint.setStrokeWidth(webLineWidth * density);
        for (int i = 0; i < count; i++) {
            double angle = -Math.PI / 2 + i * step;
            canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)), paint);
        }
        paint.setColor(webColorInner);
        paint.setAlpha(webAlpha);
        paint.setStrokeWidth(webLineWidthInner * density);
        int rings = Math.max(1, yAxis.getLabelCount() - 1);
        for (int ring = 1; ring <= rings; ring++) {
            canvas.drawPath(polygon(cx, cy, radius * ring / rings, count, null, 0f, 1f), paint);
        }

        for (IRadarDataSet set : data.getDataSets()) {
            Path path = polygon(cx, cy, radius, count, set.getEntries(), min, range);
            if (set.isDrawFilledEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(path, paint);
            }
            if (set.getLineWidth() > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(set.getColor());
                paint.setStrokeWidth(set.getLineWidth() * density);
                canvas.drawPath(path, paint);
            }
        }

        if (labelSpace > 0 && xAxis.getValueFormatter() != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(xAxis.getTextSize() * density);
            paint.setTextAlign(Paint.Align.CENTER);
            float labelRadius = radius + labelSpace / 2f;
            for (int i = 0; i < count; i++) {
                double angle = -Math.PI / 2 + i * step;
                String label = xAxis.getValueFormatter().getFormattedValue(i, xAxis);
                canvas.drawText(label, cx + (float) (labelRadius * Math.cos(angle)),
                        cy + (float) (labelRadius * Math.sin(angle)) + paint.getTextSize() / 3f, paint);
            }
        }
    }

    /** A closed polygon through one point a spoke; without entries every point is at the full radius. */
    private Path polygon(float cx, float cy, float radius, int count, List<RadarEntry> entries, float min, float range) {
        Path path = new Path();
        double step = 2 * Math.PI / count;
        for (int i = 0; i < count; i++) {
            float r = radius;
            if (entries != null) {
                float value = i < entries.size() ? entries.get(i).getValue() : min;
                r = radius * Math.max(0f, (value - min) / range);
            }
            double angle = -Math.PI / 2 + i * step;
            float px = cx + (float) (r * Math.cos(angle));
            float py = cy + (float) (r * Math.sin(angle));
            if (i == 0) path.moveTo(px, py); else path.lineTo(px, py);
        }
        path.close();
        return path;
    }
}
