/*
 * Colors the collapsing toolbar from the palette generated from the avatar. The dark muted color
 * is used for both the content scrim and the status bar scrim. If the palette has no such swatch,
 * the letv_black resource color is used instead.
 */
package com.letv.bbs.activity;

import android.support.v7.graphics.Palette;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.utils.LemeLog;

class OfficialAccountsPaletteListener implements Palette.PaletteAsyncListener {
    final OfficialAccountsDetailActivity activity;

    OfficialAccountsPaletteListener(OfficialAccountsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGenerated(Palette palette) {
        int darkBackgroundColor = palette.getDarkMutedColor(activity.getResources().getColor(ResourceIds.color.letv_black));
        LemeLog.printD("OfficialAccountsDetailActivity", "darkMutedColor: " + darkBackgroundColor);
        // 标题背景颜色
        activity.collapsingToolbar.setContentScrimColor(darkBackgroundColor);
        activity.collapsingToolbar.setStatusBarScrimColor(darkBackgroundColor);
    }
}
