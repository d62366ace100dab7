// Stand-in for MPAndroidChart (com.github.mikephil.charting): the x axis (labels around a radar).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
