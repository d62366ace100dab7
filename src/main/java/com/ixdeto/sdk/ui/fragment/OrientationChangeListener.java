/*
 * Turns raw sensor rotation in degrees into portrait or landscape state on the fragment. The
 * fragment's last accepted state is kept so that work happens only on a change. Readings in the
 * same band as before do nothing. Only landscape changes call setLand, with true for the right
 * band and false for the left band.
 */
package com.ixdeto.sdk.ui.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.view.OrientationEventListener;

import com.ixdeto.sdk.core.util.DebugLog;

class OrientationChangeListener extends OrientationEventListener {

	final StartLiveFragment fragment;
	
	OrientationChangeListener(StartLiveFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	/**
	 * The bands are checked in this order. Portrait covers 0 to 60, 120 to 240, and 300 and above.
	 * Right landscape covers 61 to 119, and left landscape covers 241 to 299.
	 * OrientationEventListener reports -1 when the device lies flat, and -1 matches no band.
	 */
	@Override
	public void onOrientationChanged(int rotation) {

		// 上下竖屏
		if (((rotation >= 0) && (rotation <= 60))
				|| (rotation >= 300)
				|| (rotation >= 120 && rotation <= 240)) {
			fragment.mCurrentOrient = true;
			// After a landscape reading, a reading of 30 flips the stored state back to portrait
			// and records the rotation without calling setLand.
			if (fragment.mCurrentOrient != fragment.mScreenProtrait) {
				fragment.mScreenProtrait = fragment.mCurrentOrient;
				DebugLog.log("RotationScreen", "rotation="+rotation);
				DebugLog.log("RotationScreen", "上下竖屏");
				fragment.mCurrentRotation = rotation;
			}
		}

		// 当前为横屏
		int orientation = fragment.getResources().getConfiguration().orientation;
		// Landscape bands are acted on only while the configuration is already landscape.
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// 右横屏
			if (rotation > 60 && rotation < 120) {
				// Example: the configuration is landscape, the last state is portrait, and the
				// reading is 90. The state becomes landscape, the rotation is stored as 90, and
				// setLand(true) runs once. A following reading of 100 changes nothing.
				fragment.mCurrentOrient = false;
				
				if (fragment.mCurrentOrient != fragment.mScreenProtrait) {
					fragment.mScreenProtrait = fragment.mCurrentOrient;
					DebugLog.log("RotationScreen", "rotation="+rotation);
					DebugLog.log("RotationScreen", "右横屏");
					fragment.mCurrentRotation = rotation;
					DebugLog.log("configurationOrientation", "1");
					fragment.setLand(true);
				}
				// 左横屏
			} else if (rotation > 240 && rotation < 300) {
				// A reading such as 270 takes this branch and calls setLand(false), but only if
				// the stored state was still portrait.
				fragment.mCurrentOrient = false;
				if (fragment.mCurrentOrient != fragment.mScreenProtrait) {
					fragment.mScreenProtrait = fragment.mCurrentOrient;
					DebugLog.log("RotationScreen", "rotation="+rotation);
					DebugLog.log("RotationScreen", "左横屏");
					fragment.mCurrentRotation = rotation;
					DebugLog.log("configurationOrientation", "2");
					fragment.setLand(false);
				}
			}
		}

	}
}
