/*
 * Delayed check that dismisses the activity's loading view when its action is 5 and the activity
 * is not finishing.
 */
package com.fendetia.facesdk.aty;

  class NormalFaceDetectRunnable implements Runnable {
   
  	final Aty_NormalFaceDetect activity;
  	
	   @Override
       public void run() {
    	   
           if(!activity.isFinishing() ){
   		      // Every other action value leaves the screen unchanged.
   		      switch( activity.action ){
   	          case 5:
   	        	  activity.loadingView.dismissAfterDelay(activity, false);
   	        	  break;
   	          default:
   	        	  break;
   		      }
           }
       }

		NormalFaceDetectRunnable(Aty_NormalFaceDetect activity) {
		this.activity = activity;
	}
   }
