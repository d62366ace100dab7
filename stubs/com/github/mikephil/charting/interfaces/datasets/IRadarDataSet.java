// Stand-in for MPAndroidChart (com.github.mikephil.charting): a data set drawn on a radar chart.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.RadarEntry;

import java.util.List;

public interface IRadarDataSet {

    List<RadarEntry> getEntries();

    int getColor();

    int getFillColor();

    int getFillAlpha();

    boolean isDrawFilledEnabled();

    float getLineWidth();

    boolean isDrawValuesEnabled();
}
