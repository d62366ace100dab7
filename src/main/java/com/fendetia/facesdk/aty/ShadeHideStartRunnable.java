/*
 * Hides the camera shade on the detection screen, then starts face detection through the base
 * activity's startFaceDetect.
 */
package com.fendetia.facesdk.aty;

import android.view.View;

  class ShadeHideStartRunnable implements Runnable {
  	final Aty_FaceDetect activity;
 
      @Override
      public void run() {
          activity.cameraShadeView.setVisibility( View.GONE);
          activity.startFaceDetect();
      }

	ShadeHideStartRunnable(Aty_FaceDetect activity) {
		this.activity = activity;
	}
  }
