/*
 * Delayed preview step that runs only while a capture is started and the activity is not
 * finishing, calling resumePreview and then stopPreview.
 */
package com.fendetia.facesdk.aty;

  class ResumeDetectRunnable implements Runnable {

      final FaceRegistActivity activity;

      @Override
      public void run() {
          if (activity.started && !activity.isFinishing()) {
              activity.resumePreview();
              activity.stopPreview();
          }
      }

	ResumeDetectRunnable(FaceRegistActivity activity) {
		this.activity = activity;
	}


  }
