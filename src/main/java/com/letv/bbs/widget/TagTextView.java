/*
 * A single flag decides whether onDraw adds the dot. setTagVisible stores the flag and
 * invalidates, so the change shows straight away.
 */
package com.letv.bbs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Tag label that can show a small red marker dot in its top right corner.
 */
public class TagTextView extends TextView {
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean tagVisible;

    public TagTextView(Context context) {
        this(context, null);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markPaint.setColor(Color.RED);
    }

    public void setTagVisible(boolean visible) {
        tagVisible = visible;
        invalidate();
    }

    public boolean isTagVisible() {
        return tagVisible;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tagVisible) {
            // The radius is 3 dp in pixels, and the centre is inset by that radius so the dot
            // touches the top and right edges without being clipped. At density 2, r is 6 and the
            // dot is centred 6 px from each edge.
            float r = 3 * getResources().getDisplayMetrics().density;
            canvas.drawCircle(getWidth() - r, r, r, markPaint);
        }
    }
}
