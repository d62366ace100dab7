/*
 * Returns the detection screen to its first step: it resets the presenter step to 0, marks
 * relogin, shows the login view and passes it an empty phone.
 */
package com.fendetia.facesdk.aty;

  class StartDetectRunnable implements Runnable {
	  final Aty_FaceDetect activity;
      @Override
      public void run() {
    	  activity.presenter.setStep(0);
    	  	activity.relogin = true;
            activity.showLoginView();
            activity.loginView.setPhone("");
      }

	StartDetectRunnable(Aty_FaceDetect activity) {
		this.activity = activity;
	}
  }
