// Stand-in for MPAndroidChart (com.github.mikephil.charting), obfuscated name: the description text of a chart.
package com.github.mikephil.charting.c;

public class c extends b {
}
