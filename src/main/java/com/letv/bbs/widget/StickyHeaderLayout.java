/*
 * Stacks views vertically: an optional header on top, or, when there is no header, an optional
 * shadow strip, with the content below. setContent swaps the children and must run before the
 * first measure, which reads the content's layout params. onMeasure sums the children's heights,
 * onLayout places them at those heights across the full width, and dispatchDraw paints the shadow
 * over the top of the content when there is no header.
 */
package com.letv.bbs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

class StickyHeaderLayout extends ViewGroup {
    /**
     * Instantiates a new sticky header layout.
     *
     * @param context the context
     */
    public StickyHeaderLayout(Context context) {
        super(context);
    }

    /** The content. */
    View content;

    /** The header. */
    View header;

    /** The shadow. */
    Drawable shadow;

    /** The shadow height. */
    int shadowHeight;

    /**
     * Sets the content.
     *
     * @param item the item
     * @param header the header
     * @param shadow the shadow
     * @param shadowHeight the shadow height
     */
    void setContent(View item, View header, Drawable shadow, int shadowHeight) {
        if (item == null) {
            // Content is required; a null item fails here rather than later in measure or layout.
            throw new NullPointerException("List view item must not be null.");
        }
        if (this.content != item) {
            removeView(this.content);
            this.content = item;

            // A view can have only one parent, so the item is detached from any other ViewGroup
            // before it is added.
            ViewParent parent = item.getParent();
            if (parent != null && parent != this && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(item);
            }
            addView(this.content);
        }
        // The header may be null, in which case the shadow strip takes its place.
        if (this.header != header) {
            if (this.header != null) {
                removeView(this.header);
            }
            this.header = header;
            if (this.header != null) {
                addView(this.header);
            }
        }
        // The height is taken only when the drawable changes; passing the same drawable with a new
        // height keeps the old height.
        if (this.shadow != shadow) {
            this.shadow = shadow;
            this.shadowHeight = shadowHeight;
            invalidate();
        }
    }

    /**
     * Checks for header.
     *
     * @return true, if successful
     */
    boolean hasHeader() {
        return header != null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        // The width is taken from the spec whatever its mode, and both children are measured to
        // exactly that width.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        if (header != null) {
            LayoutParams params = header.getLayoutParams();
            // A positive fixed height is used exactly. match_parent and wrap_content are negative
            // constants, so they fall to the unspecified branch and the child picks its own
            // height.
            if (params != null && params.height > 0) {
                header.measure(widthSpec, MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY));
            } else {
                header.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
            height += header.getMeasuredHeight();
        } else if (shadow != null) {
            // The shadow reserves its height only when there is no header; for example,
            // shadowHeight 6 and content 100 give a measured height of 106.
            height += shadowHeight;
        }
        LayoutParams params = content.getLayoutParams();
        if (params != null && params.height > 0) {
            content.measure(widthSpec, MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY));
        } else {
            content.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        height += content.getMeasuredHeight();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The passed bounds are replaced by this view's own size, because children are laid out in
        // local coordinates.
        r = getWidth();
        b = getHeight();
        if (header != null) {
            header.layout(0, 0, r, header.getMeasuredHeight());
            // The content fills the space from the header's bottom to this view's bottom.
            content.layout(0, header.getMeasuredHeight(), r, b);
        } else {
            if (shadow != null) {
                shadow.setBounds(0, 0, r, shadowHeight);
                content.layout(0, shadowHeight, r, b);
            } else {
                content.layout(0, 0, r, b);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The shadow is drawn after the children so it covers the top of the content; its bounds
        // come from onLayout.
        if (header == null && shadow != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
                canvas.clipRect(0, 0, getWidth(), shadowHeight);
            }
            shadow.draw(canvas);
        }
    }

}
