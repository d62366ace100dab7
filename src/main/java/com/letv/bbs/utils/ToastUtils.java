/*
 * Every overload routes to show(Context, String, int). That method cancels the toast kept in the
 * static field before making and showing a new one, so only the latest message stays on screen.
 */
package com.letv.bbs.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short messages through one shared toast, so a new message replaces the one on screen.
 */
public class ToastUtils {

    private static Toast toast;

    public static void show(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int resId, int duration) {
        show(context, context.getString(resId), duration);
    }

    public static void show(Context context, String text, int duration) {
        if (context == null) {
            return;
        }
        cancelToast();
        // Built on the application context when there is one, so the shared static toast keeps no
        // reference to an activity after it closes.
        toast = Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context, text, duration);
        toast.show();
    }

    public static void showToast(Context context, int resId) {
        show(context, resId);
    }

    public static void showToast(Context context, String text) {
        show(context, text);
    }

    public static void showText(Context context, String text) {
        show(context, text);
    }

    public static void showResource(Context context, int resId) {
        show(context, resId);
    }

    public static void showRes(Context context, int resId) {
        show(context, resId);
    }

    public static void cancelToast() {
        // Clearing the field after cancel lets the next show start from nothing and makes a second
        // cancel do nothing.
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
