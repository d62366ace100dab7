/*
 * Delayed variant of the same step: it hides the camera shade of the detection screen and then
 * calls startFaceDetect.
 */
package com.fendetia.facesdk.aty;

import android.view.View;

  class ShadeHideStartDelayRunnable implements Runnable {
  	final Aty_FaceDetect activity;
 
      @Override
      public void run() {
          activity.cameraShadeView.setVisibility( View.GONE);
          activity.startFaceDetect();
      }

	ShadeHideStartDelayRunnable(Aty_FaceDetect activity) {
		this.activity = activity;
	}
  }
