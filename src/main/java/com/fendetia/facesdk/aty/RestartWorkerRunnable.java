/*
 * Restarts the face registration work on the preview's worker thread.
 */
package com.fendetia.facesdk.aty;

  class RestartWorkerRunnable implements Runnable {
  	final FaceRegistActivity activity;
 
       @Override
       public void run() {
     	  // A running thread cannot be started again. A live worker is therefore reset through its
     	  // flags (running and stopRegister set, noFaceFrames set to zero), and only a thread that
     	  // is not alive is started.
     	  if( activity.faceView.workerThread.isAlive() ){
     		activity. faceView.running = true;
     		activity.faceView. stopRegister = true;
     		activity.faceView. noFaceFrames = 0;
     	  }else{
     		 activity.faceView.workerThread.start();
     	  }
       }

	RestartWorkerRunnable(FaceRegistActivity activity) {
		this.activity = activity;
	}
   }
