/*
 * Reads the text colours of the Material notification title and body styles from the given
 * context's theme and returns them in a map for building custom notification layouts.
 */
package com.letv.bbs.utils;

import android.content.Context;
import android.content.res.TypedArray;

import java.util.HashMap;

/**
 * The colours of the system's notification text, so custom notification views match the theme.
 */
public class NotificationUtils {

    /**
     * The system notification title and text colours, under the keys "title" and "text".
     */
    public static HashMap<String, Integer> collectTextColors(Context context) {
        HashMap<String, Integer> colors = new HashMap<String, Integer>();
        colors.put("title", textColor(context, android.R.style.TextAppearance_Material_Notification_Title));
        colors.put("text", textColor(context, android.R.style.TextAppearance_Material_Notification));
        return colors;
    }

    private static int textColor(Context context, int style) {
        TypedArray a = context.obtainStyledAttributes(style, new int[]{android.R.attr.textColor});
        try {
            // Opaque black is the fallback when the style sets no colour; recycle runs in finally
            // so the TypedArray is released even if reading throws.
            return a.getColor(0, 0xff000000);
        } finally {
            a.recycle();
        }
    }
}
