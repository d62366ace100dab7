// Stand-in for MPAndroidChart (com.github.mikephil.charting): a radar data set (entries, line and
// fill style).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

public class RadarDataSet implements IRadarDataSet {
    final List<RadarEntry> entries;
    final String label;
    int color = Color.BLUE;
    int fillColor = Color.BLUE;
    int fillAlpha = 85;
    boolean drawFilled;
    float lineWidth = 2.5f;
    boolean drawHighlightIndicators = true;
    boolean drawValues = true;

    public RadarDataSet(List<RadarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    /** Sets the line colour. */
    public void setColor(int color) {
        this.color = color;
    }

    /** Sets the fill colour. */
    public void setFillColor(int color) {
        fillColor = color;
    }

    /** Sets whether the area is filled. */
    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    /** Sets the fill alpha, 0 to 255. */
    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    /** Sets the line width in dp. */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    /** Sets whether highlight indicators are drawn. */
    public void setDrawHighlightIndicators(boolean enabled) {
        drawHighlightIndicators = enabled;
    }

    /** Sets whether the values are drawn. */
    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    @Override
    public List<RadarEntry> getEntries() {
        return entries;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public int getFillColor() {
        return fillColor;
    }

    @Override
    public int getFillAlpha() {
        return fillAlpha;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }
}
