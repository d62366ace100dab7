/*
 * Frame layout holding an inflated page and a full-size overlay with a centred spinner. createPage
 * inflates the content first and adds the overlay last, so the overlay draws on top. loading and
 * finish only toggle the overlay's visibility and background.
 */
package com.letv.loginsdk.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A page's content with a loading mark over it: loading() shows the mark, finish() hides it.
 */
public class PublicLoadLayout extends FrameLayout {
    private final FrameLayout mLoadingView;

    public PublicLoadLayout(Context context) {
        super(context);
        mLoadingView = new FrameLayout(context);
        // Clickable, so taps on the overlay are taken here and never reach the content beneath
        // while loading.
        mLoadingView.setClickable(true);
        ProgressBar progressBar = new ProgressBar(context);
        mLoadingView.addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Hidden until loading is called; only createPage attaches it, so a layout made with the
        // constructor alone shows no mark.
        mLoadingView.setVisibility(View.GONE);
    }

    public static PublicLoadLayout createPage(Activity activity, int layoutId) {
        PublicLoadLayout layout = new PublicLoadLayout(activity);
        LayoutInflater.from(activity).inflate(layoutId, layout, true);
        layout.addView(layout.mLoadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return layout;
    }

    /**
     * Shows the loading mark, over a plain white page when the content is not to be seen yet.
     */
    public void loading(boolean showBackground) {
        mLoadingView.setBackgroundColor(showBackground ? Color.WHITE : Color.TRANSPARENT);
        mLoadingView.setVisibility(View.VISIBLE);
    }

    public void finish() {
        mLoadingView.setVisibility(View.GONE);
    }
}
