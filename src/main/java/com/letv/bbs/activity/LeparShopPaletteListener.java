package com.letv.bbs.activity;

import android.support.v7.graphics.Palette;

import com.letv.bbs.R;
import com.letv.bbs.utils.LemeLog;

/**
 * Colors the collapsing toolbar's content and status-bar scrims from the avatar palette.
 */
class LeparShopPaletteListener implements Palette.PaletteAsyncListener {
    final LeparShopDetailActivity activity;
    LeparShopPaletteListener(LeparShopDetailActivity activity) { this.activity = activity; }
    /**
     * Called when the {@link Palette} has been generated.
     */
    @Override
    public void onGenerated(Palette palette) {
        // The fallback color resource is resolved to an ARGB color before it is passed.
        int darkMutedColor = palette.getDarkMutedColor(
                activity.getResources().getColor(R.color.lepar_title_text_color));
        LemeLog.printD("LeparShopDetailActivity", "darkMutedColor: " + darkMutedColor);
        activity.collapsingToolbar.setContentScrimColor(darkMutedColor);
        activity.collapsingToolbar.setStatusBarScrimColor(darkMutedColor);
    }
}
