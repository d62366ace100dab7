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
        // The fallback passed is a resource ID, not a resolved color, so it is used as the raw
        // int.
        int darkMutedColor = palette.getDarkMutedColor(R.color.lepar_title_text_color);
        LemeLog.printD("LeparShopDetailActivity", "darkMutedColor: " + darkMutedColor);
        activity.collapsingToolbar.setContentScrimColor(darkMutedColor);
        activity.collapsingToolbar.setStatusBarScrimColor(darkMutedColor);
    }
}
