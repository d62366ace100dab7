/*
 * Delayed upload of the avatar through the activity's presenter.
 */
package com.fendetia.facesdk.aty;

  class NormalDelayRunnable implements Runnable {
 	final Aty_NormalFaceDetect activity;
   
       @Override
       public void run() {
    	   
           // Skipped when the activity is already finishing by the time this runs.
           if(!activity.isFinishing() )
           activity.presenter.uploadAvatar();
       }

		NormalDelayRunnable(Aty_NormalFaceDetect activity) {
		this.activity = activity;
	}
   }
