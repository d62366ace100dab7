/*
 * Handles the finish signal from the face loop: message code 1 saves the last copied frame and
 * stops detection, and any other code is ignored. REGISTER mode stores the raw NV21 frame with a
 * rotation angle, while other modes write a JPEG named face.jpg. Afterward the flags are cleared,
 * the orientation tracker is stopped and faceCallback.onRetry is called.
 */
package com.fendetia.facesdk.view;

import android.os.Handler;
import android.os.Message;

import com.fendetia.facesdk.common.FaceSdkUtils;
import com.fendetia.facesdk.common.ImageUtils;

class RegistResultHandler extends Handler {
    final FaceRegistView registView;

    RegistResultHandler(FaceRegistView view) {
        super();
        this.registView = view;
    }

    /**
     * Maps the view rotation to a save angle: 0 and 180 pass through, and 90 gives 90 while 270
     * gives -90 when rotateCounterClockwise is true, with the signs swapped when it is false.
     * onRegistDone passes true for the front camera, so a front camera at 90 yields 90 and a back
     * camera yields -90.
     */
    private int getRotationAngle(boolean rotateCounterClockwise) {
        int angle;
        switch (this.registView.rotation) {
            case 0:
                angle = 0;
                break;
            case 90:
                angle = rotateCounterClockwise ? 90 : -90;
                break;
            case 180:
                angle = 180;
                break;
            case 270:
                angle = rotateCounterClockwise ? -90 : 90;
                break;
            default:
                angle = this.registView.rotation;
                break;
        }
        return angle;
    }

    private void onRegistDone() {
        if (this.registView.mode == ViewMode.REGISTER) {
            FaceSdkUtils.saveYuvFrame(this.registView.appContext, this.registView.nv21Copy, this.registView.savePath,
                    getRotationAngle(this.registView.cameraFacing == 1));
        } else {
            ImageUtils.saveJpeg(this.registView.nv21Copy, 100, this.registView.frameHeight, "face.jpg");
        }
        // Clearing frameReady stops FaceRegistThread from tracking new frames, and clearing
        // detecting blocks its full-length success path.
        this.registView.frameReady = false;
        this.registView.detecting = false;
        this.registView.registering = false;
        this.registView.orientationTracker.stop();
        if (this.registView.faceCallback != null) {
            this.registView.faceCallback.onRetry();
        }
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                onRegistDone();
                return;
            default:
                return;
        }
    }
}
