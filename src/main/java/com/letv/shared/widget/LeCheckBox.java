/*
 * Paints its own round mark in the left padding instead of a button drawable. The drawn state
 * lives in t and u, which are set directly or through the two animators, and onDraw reads them.
 * setChecked always ends by giving the attached text either the checked colour or its saved
 * colours. The colour setters only change fields and redraw.
 */
package com.letv.shared.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Round check box: a ring when unchecked, a filled disc with a check arrow when checked. A
 * checked change can animate the disc radius (RadiusProperty) and the arrow (ArrowTimeProperty);
 * an attached TextView takes the checked colour while checked.
 */
public class LeCheckBox extends CheckBox {
    static final int COLOR_DEFAULT_BLUE = 0xff5895ed;
    static final int COLOR_DEFAULT_BORDER = 0xffbbbbbb;

    /** Current radius of the filled disc. */
    int t;
    /** Current progress of the check arrow, 0 to 1. */
    float u;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int boxSize;
    private CheckArrowShape arrowShape;
    private int boxColor = COLOR_DEFAULT_BLUE;
    private int borderColor = COLOR_DEFAULT_BORDER;
    private int arrowColor = 0xffffffff;
    private boolean drawBorder = true;
    private TextView attachedText;
    private int attachedColor;
    private ColorStateList attachedDefaultColors;

    public LeCheckBox(Context context) {
        this(context, null);
    }

    public LeCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        // The box is 22 dp: with density 2 it is 44 px, the full disc radius is 22, and the left
        // padding is 44 + 16 = 60 px, so the text starts clear of the circle.
        boxSize = (int) (22 * density);
        setButtonDrawable(null);
        setBackground(null);
        setMinWidth(boxSize);
        setMinHeight(boxSize);
        setPadding(boxSize + (int) (8 * density), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        t = isChecked() ? boxSize / 2 : 0;
        u = isChecked() ? 1f : 0f;
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // The CheckBox constructor can call setChecked before this class's fields are set; density
        // is still 0 then, so the drawn state is left to this class's constructor.
        if (density == 0) return;
        setChecked(checked, false);
    }

    /** Changes the state; with animate the disc grows and the arrow draws in over 250 ms. */
    public void setChecked(boolean checked, boolean animate) {
        // The one-argument override has already set the state, so this skips a second change when
        // called from it.
        if (isChecked() != checked) super.setChecked(checked);
        int radius = checked ? boxSize / 2 : 0;
        float time = checked ? 1f : 0f;
        if (animate) {
            // The animators start from the current t and u, so reversing mid-animation carries on
            // from where the drawing is.
            ObjectAnimator radiusAnimator = ObjectAnimator.ofInt(this, new RadiusProperty(Integer.class, "radius"), t, radius);
            radiusAnimator.setDuration(250).start();
            ObjectAnimator arrowAnimator = ObjectAnimator.ofFloat(this, new ArrowTimeProperty(Float.class, "arrowTime"), u, time);
            arrowAnimator.setDuration(250).start();
        } else {
            setDynimacRadius(radius);
            setArrowInterpolatedTime(time);
        }
        updateAttachedText();
    }

    public void setDynimacRadius(int radius) {
        t = radius;
        invalidate();
    }

    public void setArrowInterpolatedTime(float time) {
        u = time;
        invalidate();
    }

    /** Sets the disc colour and the ring colour; -1 keeps the current one. */
    public void setColors(int boxColor, int borderColor) {
        // -1 is 0xffffffff, so opaque white cannot be set through this method; setBoxBorderColor
        // and setArrowColor take any value.
        if (boxColor != -1) this.boxColor = boxColor;
        if (borderColor != -1) this.borderColor = borderColor;
        invalidate();
    }

    public void setArrowColor(int color) {
        arrowColor = color;
        invalidate();
    }

    public void setBoxBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    /** Draws only the arrow, in the given colour, with no ring or disc. */
    public void setArrowColorWithoutBorder(int color) {
        arrowColor = color;
        // drawBorder also gates the filled disc, so after this call only the arrow appears, and
        // nothing at all while unchecked.
        drawBorder = false;
        invalidate();
    }

    /** The text view shows the given colour while this box is checked. */
    public void attachTextView(TextView textView, int checkedColor) {
        attachedText = textView;
        attachedColor = checkedColor;
        // The colours are captured now, so changes made to the text's colour later are overwritten
        // when the box unchecks.
        attachedDefaultColors = textView.getTextColors();
        updateAttachedText();
    }

    private void updateAttachedText() {
        if (attachedText == null) return;
        if (isChecked()) attachedText.setTextColor(attachedColor);
        else attachedText.setTextColor(attachedDefaultColors);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The circle's centre sits in the left padding, half the box from the left edge and at
        // mid-height.
        float cx = boxSize / 2f;
        float cy = getHeight() / 2f;
        if (drawBorder) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density * 1.5f);
            paint.setColor(borderColor);
            // Inset by one density unit: with density 2 the ring sits at radius 20 with a 3 px
            // stroke, staying inside the 22 px half-box.
            canvas.drawCircle(cx, cy, boxSize / 2f - density, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(boxColor);
            canvas.drawCircle(cx, cy, t, paint);
        }
        if (u > 0) {
            if (arrowShape == null) arrowShape = new CheckArrowShape(boxSize * 0.6f, false);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(arrowColor);
            canvas.save();
            // The origin moves 0.3 box up and left of the centre, half the 0.6 box size passed to
            // the shape; with a 44 px box it lands at (8.8, cy - 13.2).
            canvas.translate(cx - boxSize * 0.3f, cy - boxSize * 0.3f);
            arrowShape.drawProgress(canvas, paint, u);
            canvas.restore();
        }
    }
}
