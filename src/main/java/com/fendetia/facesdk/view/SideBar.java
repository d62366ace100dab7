/*
 * Letter index drawn as equal-height cells, one for each of 27 entries. A touch is turned into a
 * cell index from its height, reported to the listener and shown in the given text view, which is
 * hidden again when the touch ends. Both the listener and the text view are optional.
 */
package com.fendetia.facesdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The A-Z index beside the country list. Touching a letter shows it in the dialog text and passes
 * it to the listener.
 */
public class SideBar extends View {
    /**
     * 26 letters plus "#", which gets the last cell.
     */
    static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
            "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnResultListener listener;
    private TextView textView;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnResultListener listener) {
        this.listener = listener;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each entry gets an equal share of the height.
        float cell = getHeight() / (float) LETTERS.length;
        paint.setTextSize(cell * 0.7f);
        for (int i = 0; i < LETTERS.length; i++) {
            // Baseline at 0.8 of each cell, with text 0.7 of the cell high, keeps each glyph
            // inside its cell.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 0.8f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: height 540, y 100 gives 100 / 540 x 27 = 5, so "F". Casting truncates toward
        // zero, so a touch just above the top still maps to 0.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (textView != null) {
                textView.setVisibility(View.INVISIBLE);
            }
        } else if (index >= 0 && index < LETTERS.length) {
            if (listener != null) {
                listener.onResult(LETTERS[index]);
            }
            if (textView != null) {
                textView.setText(LETTERS[index]);
                textView.setVisibility(View.VISIBLE);
            }
        }
        // Consumes every event so the view keeps getting the moves and the release of the gesture.
        return true;
    }
}
