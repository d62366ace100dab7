/*
 * Runs on the UI thread after the personal page's blur and sets the blurred avatarBitmap as the
 * collapsing toolbar background. Colors are extracted earlier in PersonalBlurRunnable, so nothing
 * is recolored here.
 */
package com.letv.bbs.activity;

import android.graphics.drawable.BitmapDrawable;

class PersonalBackgroundRunnable implements Runnable {
    final PersonalBlurRunnable runnable;

    PersonalBackgroundRunnable(PersonalBlurRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        BitmapDrawable bitmapDrawable = new BitmapDrawable(runnable.activity.getResources(), runnable.activity.avatarBitmap);
        runnable.activity.collapsingToolbar.setBackground(bitmapDrawable);
    }
}
