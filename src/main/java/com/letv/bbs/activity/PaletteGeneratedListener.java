/*
 * Receives the palette generated from the header image and applies its dark muted color to both
 * scrims of the collapsing toolbar.
 */
package com.letv.bbs.activity;

import android.support.v7.graphics.Palette;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.utils.LemeLog;

/**
 * Sets the toolbar scrim colors from the palette
 */
class PaletteGeneratedListener implements Palette.PaletteAsyncListener {
	
	final GroupBarDetailActivity activity;
	
	PaletteGeneratedListener(GroupBarDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onGenerated(Palette palette) {
		// With no dark muted swatch in the palette, the color of the transparent resource is used
		// for both scrims instead.
		int darkMuted = palette.getDarkMutedColor(activity.getResources().getColor(ResourceIds.color.transparent));
		LemeLog.printD("GroupBarDetailActivity", "darkMutedColor: " + darkMuted);
		
		activity.collapsingToolbar.setContentScrimColor(darkMuted);
		activity.collapsingToolbar.setStatusBarScrimColor(darkMuted);
	}
}
