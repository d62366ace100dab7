// Stand-in for MPAndroidChart (com.github.mikephil.charting), obfuscated name: the y axis (value scale of a radar).
package com.github.mikephil.charting.c;

public class t extends a_2 {
    boolean drawTopLabel = true;

    /** Sets whether the label of the top value is drawn. */
    public void k(boolean enabled) {
        drawTopLabel = enabled;
    }
}
