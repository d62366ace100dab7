/*
 * Starts and stops accelerometer listening and exposes the latest rotation through a static field,
 * so every instance reads and resets the same value; getRotation returns the index 0 to 3.
 */
package com.selvito.androidapi.face;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class OrientationTracker {
	private SensorManager sensorManager = null;
	private boolean listening = false;
	private SensorEventListener listener = new OrientationListener(this);

	static Rotation rotation;

	public OrientationTracker(Context context) {
		sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
        // Constructing any tracker resets the shared rotation.
        rotation = Rotation.Deg0;
	}
	
	public static int getRotation()
    {
        return rotation.getDegrees();
    }
    
	public void start() {
		// The listening flag makes repeated start or stop calls do nothing.
		if (!listening) {
			listening = true;
		    // Reset
		    rotation = Rotation.Deg0;
		    
			Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			sensorManager.registerListener(listener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	public void stop() {
		if (listening) {
			listening = false;
			sensorManager.unregisterListener(listener);
		}
	}
}
