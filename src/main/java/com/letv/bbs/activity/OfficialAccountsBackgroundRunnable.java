/*
 * Runs on the UI thread after blurring. It wraps the activity's blurred avatarBitmap in a drawable
 * as the collapsing toolbar background, then derives toolbar colors from the same bitmap.
 */
package com.letv.bbs.activity;

import android.graphics.drawable.BitmapDrawable;

class OfficialAccountsBackgroundRunnable implements Runnable {
    final OfficialAccountsBlurRunnable runnable;

    OfficialAccountsBackgroundRunnable(OfficialAccountsBlurRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        BitmapDrawable bitmapDrawable = new BitmapDrawable(runnable.activity.getResources(), runnable.activity.avatarBitmap);
        // 背景图
        runnable.activity.collapsingToolbar.setBackground(bitmapDrawable);
        // Reads avatarBitmap through the blur runnable's activity, so it uses whatever bitmap was
        // stored there last.
        runnable.activity.applyPalette(runnable.activity.avatarBitmap);
    }
}
