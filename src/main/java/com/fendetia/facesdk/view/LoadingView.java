/*
 * Loading overlay built in code: a dim backdrop and a two-page flipper, both hidden until shown.
 * showTitle and showResult each choose a page and show both layers, while dismissAfterDelay either
 * shows the overlay again or schedules HideLoadingTask to hide it. Page indexes come from the
 * order in which the pages are added.
 */
package com.fendetia.facesdk.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

/**
 * The loading overlay of the SDK's screens: a dimmed background over a flipper whose first page
 * is a spinner with a title and whose second page is a result message.
 */
public class LoadingView extends FrameLayout {
    View background;
    ViewFlipper content;
    TextView titleText;
    TextView resultText;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        background = new View(context);
        // Black at alpha 0x99 dims the screen behind the content.
        background.setBackgroundColor(0x99000000);
        // Both layers start hidden and are always shown together.
        background.setVisibility(View.GONE);
        addView(background, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        content = new ViewFlipper(context);
        content.setVisibility(View.GONE);
        LinearLayout loading = new LinearLayout(context);
        loading.setOrientation(LinearLayout.VERTICAL);
        loading.setGravity(Gravity.CENTER);
        loading.addView(new ProgressBar(context));
        titleText = new TextView(context);
        titleText.setTextColor(Color.WHITE);
        loading.addView(titleText);
        // Added first, so it is page 0, the one showTitle picks.
        content.addView(loading);
        resultText = new TextView(context);
        resultText.setGravity(Gravity.CENTER);
        resultText.setTextColor(Color.WHITE);
        // Added second, so it is page 1, the one showResult picks.
        content.addView(resultText);
        // Wrap-content and centred, so the pages sit in the middle over the full-size backdrop.
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Shows the spinner page with the given title. */
    public void showTitle(String title) {
        titleText.setText(title);
        content.setDisplayedChild(0);
        background.setVisibility(View.VISIBLE);
        content.setVisibility(View.VISIBLE);
    }

    /** Shows the result page with the message in the given text colour. */
    public void showResult(String msg, int color) {
        resultText.setText(msg);
        // The colour stays until the next showResult call.
        resultText.setTextColor(color);
        content.setDisplayedChild(1);
        background.setVisibility(View.VISIBLE);
        content.setVisibility(View.VISIBLE);
    }

    /**
     * true shows the overlay at once; false hides it 800 ms later, going back to the spinner page
     * if a result was showing.
     */
    public void dismissAfterDelay(Activity activity, boolean loading) {
        if (loading) {
            background.setVisibility(View.VISIBLE);
            content.setVisibility(View.VISIBLE);
        } else {
            // Which page is showing is read now, so a page change during the 800 ms is not seen by
            // the task.
            postDelayed(new HideLoadingTask(this, activity, content.getDisplayedChild() == 1), 800);
        }
    }
}
