/*
 * Detects a sideways tilt from sensor readings: x must lie between 10 and 15 on either side and
 * |y| must be under 1.5. It then reports x to the global player listener at most once every 2
 * seconds, using VideoPlayer.lastTiltTime.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class SensorListener implements SensorEventListener {

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        //首先:x 的正负值涉及到横屏的左右
        //y 的取值在1.5之内,在一个点左右

        if (x > -15 && x < -10 || x < 15 && x > 10) {
            if (Math.abs(y) < 1.5 && (System.currentTimeMillis() - VideoPlayer.lastTiltTime > 2000)) {
                //转向监听
                if(VideoPlayerManager.getListener() != null) {
                    VideoPlayerManager.getListener().onSensorRotate(x);
                }

                // Updated even when no listener is registered, so the 2-second gap still applies.
                VideoPlayer.lastTiltTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
