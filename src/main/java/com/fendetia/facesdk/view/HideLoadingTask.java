/*
 * Hides the loading overlay of a LoadingView unless the activity is finishing; when showPrevious
 * is set, it first steps the content back one child, then hides both the background and the
 * content.
 */
package com.fendetia.facesdk.view;

import android.app.Activity;
import android.view.View;

class HideLoadingTask implements Runnable {
    final boolean showPrevious;
    final Activity activity;
    final LoadingView loadingView;

    HideLoadingTask(LoadingView loadingView, Activity activity, boolean showPrevious) {
        this.loadingView = loadingView;
        this.activity = activity;
        this.showPrevious = showPrevious;
    }

    @Override
    public void run() {
        if (!this.activity.isFinishing()) {
            if (this.showPrevious) {
                this.loadingView.content.showPrevious();
            }
            this.loadingView.background.setVisibility(View.GONE);
            this.loadingView.content.setVisibility(View.GONE);
        }
    }
}
