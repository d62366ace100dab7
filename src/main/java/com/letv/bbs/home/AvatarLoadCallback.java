/*
 * Receives the avatar bitmap once BitmapHelper has loaded it for ProfileFragment.startPage and,
 * for every profile that is not a visitor, hands it to the fragment to be blurred into the header
 * background.
 */
package com.letv.bbs.home;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.letv.bbs.bitmap.BitmapCallback;

class AvatarLoadCallback implements BitmapCallback {

    final ProfileFragment profileFragment;

    AvatarLoadCallback(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onBitmapReady(final Bitmap bitmap, Drawable drawable) {
        // visitors get a fixed background instead of the blurred avatar
        if (profileFragment.userType != 1) {
            profileFragment.applyBlurredBackground(bitmap);
        }
    }
}
