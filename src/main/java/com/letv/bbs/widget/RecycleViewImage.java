/*
 * Image view that drops its drawable when removed from the window, so a detached view no longer
 * holds on to its image.
 */
package com.letv.bbs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RecycleViewImage extends ImageView {

    public RecycleViewImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 创建一个RecycleViewImage
     * 
     * @param context
     */
    public RecycleViewImage(Context context) {
        super(context);
    }

    /**
     * 创建一个RecycleViewImage
     * 
     * @param context
     * @param attr
     */
    public RecycleViewImage(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Runs after the base detach handling; if the view is attached again, the caller must set
        // the image once more.
        setImageDrawable(null);
    }
}
