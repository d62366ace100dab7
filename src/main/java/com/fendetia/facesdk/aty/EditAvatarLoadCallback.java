/*
 * Shows a loaded avatar bitmap in the ImageView the loader passes in, after running it through
 * FaceSdkUtils.roundCorners with a value of 480.
 */
package com.fendetia.facesdk.aty;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fendetia.facesdk.api.BitmapLoadCallback;
import com.fendetia.facesdk.common.FaceSdkUtils;

class EditAvatarLoadCallback implements BitmapLoadCallback {
	final Aty_EditUserinfo activity;

	EditAvatarLoadCallback(Aty_EditUserinfo activity) {
		this.activity = activity;
	}

	@Override
	public void onBitmapLoaded(ImageView iv, Bitmap b) {
		iv.setImageBitmap(FaceSdkUtils.roundCorners(b, 480.0F));
	}
}
