/*
 * Keeps at most one recording panel on screen. show closes any earlier dialog, wraps the given
 * VoiceToastView in a new untitled Dialog with a transparent window background, and keeps the view
 * so that updateView can change its picture and tip in place. close dismisses the dialog and drops
 * both references; after that, updateView does nothing until show runs again.
 */
package com.ixdeto.sdk.ui.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.ixdeto.sdk.ui.view.VoiceToastView;

/**
 * The panel shown while a voice message is recorded: a picture (volume, count-down, cancel) and a
 * tip.
 */
public class VoiceToast {

    private final Context context;
    private Dialog dialog;
    private VoiceToastView view;

    public VoiceToast(Context context) {
        this.context = context;
    }

    public void show(VoiceToastView toastView) {
        // Closing first means a second show never leaves an older dialog open with no reference to
        // it.
        close();
        view = toastView;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(toastView);
        if (dialog.getWindow() != null) {
            // With a transparent window background, only the view's own translucent black shows,
            // not the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    /** Shows another picture and, unless the id is -1, another tip. */
    public void updateView(int imageResId, int textResId) {
        if (view != null) {
            view.setData(imageResId, textResId);
        }
    }

    public void close() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Both references are cleared even when the dialog was not showing, so a later updateView
        // is a no-op.
        dialog = null;
        view = null;
    }
}
