// Stand-in for MPAndroidChart (com.github.mikephil.charting), obfuscated name: the legend of a chart.
package com.github.mikephil.charting.c;

public class d extends b {
}
