// Stand-in for MPAndroidChart (com.github.mikephil.charting): the data of a radar chart (its
// data sets and value text style).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

public class RadarData {
    final List<IRadarDataSet> dataSets;
    float valueTextSize = 9f;
    boolean drawValues = true;
    int valueTextColor = Color.BLACK;

    public RadarData(List<IRadarDataSet> dataSets) {
        this.dataSets = dataSets;
    }

    public List<IRadarDataSet> getDataSets() {
        return dataSets;
    }

    /** Sets the value text size in dp. */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    /** Sets whether values are drawn for all sets. */
    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    /** Sets the value text colour. */
    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public int getMaxEntryCount() {
        int max = 0;
        for (IRadarDataSet set : dataSets) max = Math.max(max, set.getEntries().size());
        return max;
    }

    public float getYMax() {
        float max = 0f;
        for (IRadarDataSet set : dataSets) for (RadarEntry e : set.getEntries()) max = Math.max(max, e.getValue());
        return max;
    }

    public float getYMin() {
        float min = 0f;
        for (IRadarDataSet set : dataSets) for (RadarEntry e : set.getEntries()) min = Math.min(min, e.getValue());
        return min;
    }
}
