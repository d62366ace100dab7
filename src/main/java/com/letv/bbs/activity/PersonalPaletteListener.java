/*
 * Colors the personal page's collapsing toolbar from the generated palette. It prefers the muted
 * color and falls back to the vibrant swatch.
 */
package com.letv.bbs.activity;

import android.support.v7.graphics.Palette;

import com.letv.bbs.utils.LemeLog;

class PersonalPaletteListener implements Palette.PaletteAsyncListener {
    final PersonalActivity activity;

    PersonalPaletteListener(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGenerated(Palette palette) {
        Palette.Swatch vibrantSwatch = palette.getVibrantSwatch();
        // 0 serves as the no-muted-swatch marker, so a muted color that is exactly 0 (transparent
        // black) also counts as missing. If both sources are missing, the scrim colors stay
        // unchanged.
        int darkBackgroundColor = palette.getMutedColor(0);
        LemeLog.e("darkMutedColor:"+darkBackgroundColor);
        if (0!=darkBackgroundColor){
            activity.collapsingToolbar.setContentScrimColor(darkBackgroundColor);
            activity.collapsingToolbar.setStatusBarScrimColor(darkBackgroundColor);
        } else if(vibrantSwatch!=null){
        	LemeLog.e("swath:"+vibrantSwatch.getRgb());
        	activity.collapsingToolbar.setContentScrimColor(vibrantSwatch.getRgb());
            activity.collapsingToolbar.setStatusBarScrimColor(vibrantSwatch.getRgb());
        }

    }
}
