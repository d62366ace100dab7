// Stand-in for link_builder (com.klinker.android.link_builder), obfuscated name: a piece of text to be made a link.
package com.klinker.android.link_builder;

import android.graphics.Color;

public class b_2 {
    final String text;
    int textColor = Color.BLUE;
    boolean underlined = true;
    c_2 clickListener;

    public b_2(String text) {
        this.text = text;
    }

    /** Sets the colour of the link text. */
    public b_2 a(int textColor) {
        this.textColor = textColor;
        return this;
    }

    /** Sets whether the link text is underlined. */
    public b_2 a(boolean underlined) {
        this.underlined = underlined;
        return this;
    }

    /** Sets the listener called with the link text when it is tapped. */
    public b_2 a(c_2 clickListener) {
        this.clickListener = clickListener;
        return this;
    }
}
