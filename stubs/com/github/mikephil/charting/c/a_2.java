// Stand-in for MPAndroidChart (com.github.mikephil.charting), obfuscated name: base of an axis.
package com.github.mikephil.charting.c;

import com.github.mikephil.charting.e.e;

public class a_2 extends b {
    e valueFormatter;
    int axisLineColor;
    int labelCount = 6;
    boolean forceLabels;
    boolean drawLabels = true;
    boolean minSet;
    boolean maxSet;
    float axisMinimum;
    float axisMaximum;

    /** Sets the formatter of the axis labels. */
    public void a(e formatter) {
        valueFormatter = formatter;
    }

    public e getValueFormatter() {
        return valueFormatter;
    }

    /** Sets the colour of the axis line. */
    public void b(int color) {
        axisLineColor = color;
    }

    /** Sets the number of labels and whether exactly that many are drawn. */
    public void a(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    /** Sets the smallest value of the axis. */
    public void d(float min) {
        axisMinimum = min;
        minSet = true;
    }

    /** Sets the largest value of the axis. */
    public void f(float max) {
        axisMaximum = max;
        maxSet = true;
    }

    /** Sets whether the axis labels are drawn. */
    public void d(boolean enabled) {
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
