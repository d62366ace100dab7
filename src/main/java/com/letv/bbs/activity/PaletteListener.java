/*
 * Colors the collapsing toolbar from a generated palette. The muted swatch color becomes both the
 * content scrim and the status bar scrim. When the palette has no muted swatch, slate grey from
 * resources is used instead.
 */
package com.letv.bbs.activity;

import android.content.res.Resources;
import android.support.v7.graphics.Palette;

import com.letv.bbs.R;

/**
 * 调色板监听器
 */
class PaletteListener implements Palette.PaletteAsyncListener {
    final TopicHomeActivity activity;

    PaletteListener(final TopicHomeActivity homeActivity) {
        super();
        activity = homeActivity;
    }

    @Override
    public void onGenerated(final Palette palette) {
        Resources resources = activity.appContext.getResources();
        int mutedColor = palette.getMutedColor(resources.getColor(R.color.slategrey));
        activity.collapsingToolbar.setContentScrimColor(mutedColor);
        // One color feeds both scrims, so the collapsed toolbar and the status bar always match.
        activity.collapsingToolbar.setStatusBarScrimColor(mutedColor);
    }
}
