// Stand-in for MPAndroidChart (com.github.mikephil.charting), obfuscated name: formats an axis value as a label.
package com.github.mikephil.charting.e;

import com.github.mikephil.charting.c.a_2;

public interface e {

    String a(float value, a_2 axis);
}
