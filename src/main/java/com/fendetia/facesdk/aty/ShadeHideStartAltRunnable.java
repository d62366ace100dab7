/*
 * Hides the detection screen's camera shade and then starts face detection, as a step that can be
 * posted to run later.
 */
package com.fendetia.facesdk.aty;

import android.view.View;

  class ShadeHideStartAltRunnable implements Runnable {
  	final Aty_FaceDetect activity;
 
      @Override
      public void run() {
          activity.cameraShadeView.setVisibility( View.GONE);
          activity.startFaceDetect();
      }

	ShadeHideStartAltRunnable(Aty_FaceDetect activity) {
		this.activity = activity;
	}
  }
