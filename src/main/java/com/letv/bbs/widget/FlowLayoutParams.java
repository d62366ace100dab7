/*
 * Margin-carrying params for FlowLayout children, built from a size, from XML attributes, or from
 * another params object whose width and height it keeps.
 */
package com.letv.bbs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Layout params of a FlowLayout child: its size and margins.
 */
public class FlowLayoutParams extends ViewGroup.MarginLayoutParams {

    public FlowLayoutParams(int width, int height) {
        super(width, height);
    }

    public FlowLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
