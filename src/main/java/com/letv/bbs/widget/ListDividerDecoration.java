/*
 * Subclass whose only change is which divider drawable is in place.
 */
package com.letv.bbs.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * DividerItemDecoration that draws the given drawable instead of the theme's list divider.
 */
public class ListDividerDecoration extends DividerItemDecoration {

    public ListDividerDecoration(Context context, int orientation, Drawable divider) {
        super(context, orientation);
        // This runs after super(...) returns, so it replaces whatever the superclass constructor
        // stored in the inherited divider field.
        this.divider = divider;
    }
}
