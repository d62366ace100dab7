/*
 * Sets a screen's status bar colour from API 21 and, from API 23, also picks dark or light status
 * icons from the colour's brightness; below API 21 the call does nothing.
 */
package com.letv.bbs.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

/**
 * Colours the status bar of a screen; on a light colour the bar's icons turn dark.
 */
public class StatusBarUtil {

    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // The translucent flag has to be cleared and the window has to draw bar backgrounds, or
        // the colour set next does not show.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Weighted luma of the RGB bytes, with alpha ignored: white 0xFFFFFF gives 255, above
            // 186, so the icons turn dark; pure red gives 0.299 × 255 ≈ 76, so they stay light.
            boolean light = (0.299 * ((color >> 16) & 0xff) + 0.587 * ((color >> 8) & 0xff) + 0.114 * (color & 0xff)) > 186;
            decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
