/*
 * Applies the blurred avatar. It wraps activity.avatarBitmap in a BitmapDrawable as the collapsing
 * toolbar background and derives toolbar colors from it through applyPalette. It is posted with
 * runOnUiThread because it touches views.
 */
package com.letv.bbs.activity;

import android.graphics.drawable.BitmapDrawable;

class LeparShopBackgroundRunnable implements Runnable {
    final LeparShopBlurRunnable task;
    LeparShopBackgroundRunnable(LeparShopBlurRunnable task) {
        this.task = task;
    }
    @Override public void run() {
        BitmapDrawable bitmapDrawable = new BitmapDrawable(task.activity.getResources(), task.activity.avatarBitmap);
        task.activity.collapsingToolbar.setBackground(bitmapDrawable);
        task.activity.applyPalette(task.activity.avatarBitmap);
    }
}
