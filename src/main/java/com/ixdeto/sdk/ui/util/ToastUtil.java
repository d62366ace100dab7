/*
 * Shows a short toast from a string resource id or a text, and does nothing when the context is
 * null, which covers callers that pass getActivity() from a detached fragment.
 */
package com.ixdeto.sdk.ui.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showMessage(Context context, int resId) {
        if (context != null) {
            // Toast.makeText needs a thread with a Looper, so these methods must be called on such
            // a thread, such as the main thread.
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showMessage(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
