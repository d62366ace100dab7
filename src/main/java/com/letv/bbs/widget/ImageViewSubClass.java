/*
 * An ImageView that draws over its image after the normal drawing. By default it draws a
 * one-colour outline around the clip bounds. Once setIsDrawCover(true) is set, it fills the same
 * area with half-transparent black instead.
 */
package com.letv.bbs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewSubClass extends ImageView {

    private String shadowNamespace = "http://shadow.com";

    private int
            borderColor;

    private boolean drawCover = false;

    public ImageViewSubClass(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The BorderColor attribute in the custom namespace must be present and be a colour string
        // that Color.parseColor accepts, or construction throws.
        borderColor = Color.parseColor(attrs.getAttributeValue(shadowNamespace, "BorderColor"));
    }

    public void setIsDrawCover(boolean isDrawCover) {
        drawCover = isDrawCover;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The clip bounds cover the whole area being drawn, so both the outline and the cover span
        // the view.
        Rect rect = canvas.getClipBounds();

        Paint paint = new Paint();
        if (!drawCover) {
            paint.setColor(borderColor);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(rect, paint);
            paint.setColor(borderColor);
        } else {
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            // An alpha of 127 out of 255 lets about half of the image show through the black.
            paint.setColor(Color.argb(127, 0, 0, 0));
            canvas.drawRect(rect, paint);
        }
    }
}
