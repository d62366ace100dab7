/*
 * Maps accelerometer readings to a coarse screen rotation and stores it in the static field
 * OrientationTracker.rotation, which all trackers share.
 */
package com.selvito.androidapi.face;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

class OrientationListener implements SensorEventListener {
	final OrientationTracker owner;
	OrientationListener(OrientationTracker owner) {
		this.owner = owner;
	}
	public void onAccuracyChanged(Sensor sensor, int accuracy) { // Do nothing.
	}
	public void onSensorChanged(SensorEvent event) {

		if( event.sensor.getType() == Sensor.TYPE_ACCELEROMETER ){
			float x = event.values[0];
			float y = event.values[1];
			float z = event.values[2];
			// While both x and y stay within 3 the previous rotation is kept; otherwise the larger
			// axis and its sign decide, e.g. x = -5, y = 2 gives Deg180.
			if (!(Math.abs(x) > 3.0f || Math.abs(y) > 3.0f)) { 
		    	// Do nothing.
		    } else if (Math.abs(x) > Math.abs(y)) {
		    	if (x > 0) {
		    		OrientationTracker.rotation = Rotation.Deg0;
		    	} else {
		    		OrientationTracker.rotation = Rotation.Deg180;
		    	}
		    } else { 
			    if (y > 0) {
			    	OrientationTracker.rotation = Rotation.Deg90;
			    } else {
			    	OrientationTracker.rotation = Rotation.Deg270;
			    }
		    }
		}
	}
	
}
