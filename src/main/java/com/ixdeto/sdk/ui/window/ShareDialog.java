/*
 * Shows a caller-supplied panel as a bottom sheet: the window is pinned to the bottom edge,
 * stretched to full width and sized to the panel's height, and a touch outside dismisses it.
 * onConfigurationChange re-applies the same width and height after rotation so the panel keeps
 * spanning the new screen width.
 */
package com.ixdeto.sdk.ui.window;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog at the bottom of the screen holding the share panel it is given.
 */
public class ShareDialog extends Dialog {

    public ShareDialog(Context context) {
        super(context);
    }

    /** Keeps the panel across the bottom in the new orientation. */
    public void onConfigurationChange(Configuration newConfig) {
        Window window = getWindow();
        if (window != null) {
            // Repeats the size set in create(), so the window is stretched again to the width the
            // screen has after rotation.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public static class Builder {
        private final Context context;
        private View contentView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View view) {
            contentView = view;
            return this;
        }

        public ShareDialog create() {
            ShareDialog dialog = new ShareDialog(context);
            // Requested before setContentView, since window features cannot be requested once
            // content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (contentView != null) {
                // The panel may still sit in another parent, for example from an earlier dialog,
                // and setContentView would throw for a view that already has a parent.
                if (contentView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) contentView.getParent()).removeView(contentView);
                }
                dialog.setContentView(contentView);
            }
            // With no content view set the dialog is still built, and only its window placement is
            // configured.
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            // Unlike the loading and guide dialogs, a touch outside closes this one.
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }
    }
}
