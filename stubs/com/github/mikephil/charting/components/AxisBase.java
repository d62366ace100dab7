// Stand-in for MPAndroidChart (com.github.mikephil.charting): base of an axis.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class AxisBase extends ComponentBase {
    IAxisValueFormatter valueFormatter;
    int axisLineColor;
    int labelCount = 6;
    boolean forceLabels;
    boolean drawLabels = true;
    boolean minSet;
    boolean maxSet;
    float axisMinimum;
    float axisMaximum;

    /** Sets the formatter of the axis labels. */
    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /** Sets the colour of the axis line. */
    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    /** Sets the number of labels and whether exactly that many are drawn. */
    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    /** Sets the smallest value of the axis. */
    public void setAxisMinimum(float min) {
        axisMinimum = min;
        minSet = true;
    }

    /** Sets the largest value of the axis. */
    public void setAxisMaximum(float max) {
        axisMaximum = max;
        maxSet = true;
    }

    /** Sets whether the axis labels are drawn. */
    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public float getAxisMinimum(float dataMin) {
        return minSet ? axisMinimum : dataMin;
    }

    public float getAxisMaximum(float dataMax) {
        return maxSet ? axisMaximum : dataMax;
    }
}
