/*
 * Runs on a worker thread started by applyBlurredBackground. It blurs and crops the loaded avatar,
 * stores the result in the fragment's avatarBitmap, then posts ApplyBackgroundTask to the UI
 * thread to set it as the header background.
 */
package com.letv.bbs.home;

import android.app.Activity;
import android.graphics.Bitmap;

import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.utils.BitmapBlurUtil;

class BlurAvatarTask implements Runnable {

    final ProfileFragment profileFragment;

    final Bitmap bitmap;

    BlurAvatarTask(ProfileFragment profileFragment, Bitmap bitmap) {
        this.profileFragment = profileFragment;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // Blur radius 6; getActivity() is read once on this thread and checked before use.
        Activity activity = profileFragment.getActivity();
        if (activity == null) {
            return;
        }
        profileFragment.avatarBitmap = BitmapBlurUtil.blur(activity, bitmap, 6);
        // The source bitmap is recycled here, so nothing else may draw it after this task runs.
        bitmap.recycle();
        profileFragment.avatarBitmap = BitmapHelper.cropWithOverlay(profileFragment.avatarBitmap, 1.64f, true);
        // 回到主线程刷新背景
        activity.runOnUiThread(new ApplyBackgroundTask(this));
    }
}
