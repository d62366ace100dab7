// Stand-in for MPAndroidChart (com.github.mikephil.charting), obfuscated name: the x axis (labels around a radar).
package com.github.mikephil.charting.c;

public class r extends a_2 {
}
