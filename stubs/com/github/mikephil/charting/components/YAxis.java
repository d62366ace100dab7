// Stand-in for MPAndroidChart (com.github.mikephil.charting): the y axis (value scale of a radar).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    boolean drawTopLabel = true;

    /** Sets whether the label of the top value is drawn. */
    public void setDrawTopYLabelEntry(boolean enabled) {
        drawTopLabel = enabled;
    }
}
