// Stand-in for MPAndroidChart (com.github.mikephil.charting): formats an axis value as a label.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {

    String getFormattedValue(float value, AxisBase axis);
}
