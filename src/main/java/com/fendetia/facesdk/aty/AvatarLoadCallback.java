/*
 * Puts a loaded bitmap into the auth screen's avatarView, ignoring the ImageView argument the
 * loader passes in.
 */
package com.fendetia.facesdk.aty;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fendetia.facesdk.api.BitmapLoadCallback;

/**
 * 加载头像回调类
 * 
 * 
 */
class AvatarLoadCallback implements BitmapLoadCallback {
	final Aty_Auth activity;

	AvatarLoadCallback(Aty_Auth activity) {
		this.activity = activity;
	}

	@Override
	public void onBitmapLoaded(ImageView iv, Bitmap b) {
		this.activity.avatarView.setImageBitmap(b);
	}
}
