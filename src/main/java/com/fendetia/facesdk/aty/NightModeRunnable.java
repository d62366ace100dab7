/*
 * Delayed step of the root double tap: it switches the preview into night mode, hides the camera
 * shade and starts detection.
 */
package com.fendetia.facesdk.aty;

import android.view.View;

class NightModeRunnable implements Runnable {
    final NightModeTapListener owner;

    NightModeRunnable(NightModeTapListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
         // Set first so that startFaceDetect takes its night-view branch instead of starting the
         // feedback timer.
         owner.activity.autoNightMode = true;
        owner.activity.faceRegistView.setNightMode(true);
        owner.activity.cameraShadeView.setVisibility(View.GONE);

        owner.activity.startFaceDetect();
    }
}
