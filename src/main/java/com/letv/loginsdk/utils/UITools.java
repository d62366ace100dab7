/*
 * Toasts and keyboard helpers for the SDK screens. All toasts share one static Toast, so a new
 * message replaces the one on screen instead of queueing behind it.
 */
package com.letv.loginsdk.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

/**
 * Toasts (one at a time, the last one replacing the earlier) and the soft keyboard.
 */
public class UITools {
    /**
     * Created once from the application context, so it holds no activity.
     */
    public static Toast mToast;

    public static void showToast(Context context, int resId) {
        // A null context is ignored quietly.
        if (context != null) {
            showToast(context, context.getString(resId));
        }
    }

    /**
     * Shows the message only when the host allowed it.
     */
    public static void showToast(Context context, int resId, boolean show) {
        if (show) {
            showToast(context, resId);
        }
    }

    public static void showToast(Context context, String msg) {
        // Null or empty messages are dropped, so there is never a blank toast.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            // Reuses the existing toast, so a message still showing is replaced right away.
            mToast.setText(msg);
        }
        mToast.show();
    }

    public static void hideSoftkeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // When nothing has focus there is no window token to use, so the keyboard is left as it
        // is.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
