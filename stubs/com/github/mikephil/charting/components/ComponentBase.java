// Stand-in for MPAndroidChart (com.github.mikephil.charting): a chart component (axis, legend,
// description) with its enabled flag, text size, colour and offsets.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class ComponentBase {
    boolean enabled = true;
    float textSize = 10f;
    int textColor = Color.BLACK;
    float xOffset = 5f;
    float yOffset = 5f;

    /** Sets whether the component is drawn. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Sets the text size in dp. */
    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    /** Sets the text colour. */
    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    /** Sets the horizontal offset in dp. */
    public void setXOffset(float offset) {
        xOffset = offset;
    }

    /** Sets the vertical offset in dp. */
    public void setYOffset(float offset) {
        yOffset = offset;
    }
}
