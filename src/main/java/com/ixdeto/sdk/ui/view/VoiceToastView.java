/*
 * Lays out, in code, a centred vertical column with an image above white text, on a translucent
 * black background. setData lets the recording panel swap both by resource id.
 */
package com.ixdeto.sdk.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The content of the voice recording panel: a picture over a tip.
 */
public class VoiceToastView extends LinearLayout {

    private final ImageView image;
    private final TextView text;

    public VoiceToastView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0x99000000);
        image = new ImageView(context);
        addView(image);
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        addView(text);
    }

    /** Sets the picture, and the tip unless textResId is -1. */
    public void setData(int imageResId, int textResId) {
        // -1 means keep the current one. This holds for the picture as well as the tip, so
        // setData(-1, -1) changes nothing.
        if (imageResId != -1) {
            image.setImageResource(imageResId);
        }
        if (textResId != -1) {
            text.setText(textResId);
        }
    }
}
