/*
 * Runs a background loop that copies each camera preview frame, tracks faces in it, checks the
 * chosen face for liveness, and draws or reports that face on the view's surface. All state lives
 * on the FaceRegistView passed in. The thread reads its frame buffers, rotation, camera facing and
 * flags, and writes faces, grayBitmap and stableCount back to it. Once a wide enough face has
 * passed the liveness state check for enough frames, the loop sends message 1 to resultHandler and
 * stores the face box through reportFaceRect. rotateRect maps tracker coordinates for the stored
 * box, and adjustCoords maps them in place for drawing.
 */
package com.fendetia.facesdk.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;

import com.fendetia.facesdk.SDKConfig;
import com.fendetia.facesdk.common.UserInfoStore;
import com.fendetia.facesdk.analytics.BehaviourCollector;
import com.selvito.androidapi.face.FaceResult;
import com.selvito.androidapi.face.LivenessResult;
import com.selvito.androidapi.face.OrientationTracker;
import com.selvito.androidapi.face.Utils;

class FaceRegistThread extends Thread {
    final FaceRegistView registView;

    FaceRegistThread(FaceRegistView view) {
        super();
        this.registView = view;
    }

    // Maps a detected face rect into the 480x640 preview frame for the current rotation.
    private Rect rotateRect(Rect rect) {
        // Any rotation other than 0, 90, 180 or 270 leaves all four edges at 0 and yields an empty
        // rect.
        int top = 0;
        int right = 0;
        int left = 0;
        int bottom = 0;
        switch (this.registView.rotation) {
            case 0:
                top = rect.top;
                bottom = rect.bottom;
                left = rect.left;
                right = rect.right;
                break;
            case 90:
                // The front camera (cameraFacing 1) measures the new top and bottom from the 640
                // side, where the back camera measures the new left and right from the 480 side.
                if (this.registView.cameraFacing == 1) {
                    left = rect.top;
                    bottom = 640 - rect.left;
                    right = rect.bottom;
                    top = 640 - rect.right;
                    break;
                }
                // Example for the back camera at 90: left 100, top 50, right 200, bottom 150 gives
                // left 480-150=330, top 100, right 480-50=430, bottom 200.
                left = 480 - rect.bottom;
                bottom = rect.right;
                right = 480 - rect.top;
                top = rect.left;
                break;
            // At 180 both axes are flipped: top and bottom against 480, and left and right against
            // 640.
            case 180:
                top = 480 - rect.bottom;
                bottom = 480 - rect.top;
                left = 640 - rect.right;
                right = 640 - rect.left;
                break;
            case 270:
                // At 270 the front camera only swaps the axes, with no flip, while the back camera
                // uses the same mapping as the front camera at 90.
                if (this.registView.cameraFacing == 1) {
                    left = rect.top;
                    bottom = rect.right;
                    right = rect.bottom;
                    top = rect.left;
                    break;
                }
                left = rect.top;
                bottom = 640 - rect.left;
                right = rect.bottom;
                top = 640 - rect.right;
                break;
        }
        return new Rect(left, top, right, bottom);
    }

    /**
     * Rewrites face.faceRect and face.contourPoints in place into drawing coordinates for a
     * FaceRegistView.x by FaceRegistView.y frame, so run calls it only after liveness detection
     * has read the original points.
     */
    private void adjustCoords(FaceResult face) {
        int i;
        if (this.registView.rotation == 270) {
            face.faceRect = Utils.rotateRectRight(face.faceRect, FaceRegistView.x, FaceRegistView.y);
            i = 0;
            while (i < face.contourPoints.length) {
                face.contourPoints[i] = Utils.rotatePointRight(face.contourPoints[i], FaceRegistView.x,
                        FaceRegistView.y);
                i++;
            }
        } else if (this.registView.rotation == 180) {
            // At 180 only the rectangle is turned, and the contour points keep their tracker
            // coordinates.
            face.faceRect = com.fendetia.facesdk.common.Utils.rotateRect180(face.faceRect, FaceRegistView.x,
                    FaceRegistView.y);
        } else if (this.registView.rotation == 0) {
            // At 0 the mapping differs between the front camera (cameraFacing 1) and the back
            // camera.
            if (this.registView.cameraFacing == 1) {
                face.faceRect = com.fendetia.facesdk.common.Utils.transformFrontRect(face.faceRect, FaceRegistView.x,
                        FaceRegistView.y);
                i = 0;
                while (i < face.contourPoints.length) {
                    face.contourPoints[i] = com.fendetia.facesdk.common.Utils.transformFrontPoint(face.contourPoints[i],
                            FaceRegistView.x, FaceRegistView.y);
                    i++;
                }
            } else {
                face.faceRect = com.fendetia.facesdk.common.Utils.transformBackRect(face.faceRect, FaceRegistView.x,
                        FaceRegistView.y);
                i = 0;
                while (i < face.contourPoints.length) {
                    face.contourPoints[i] = com.fendetia.facesdk.common.Utils.transformBackPoint(face.contourPoints[i],
                            FaceRegistView.x, FaceRegistView.y);
                    i++;
                }
            }
        } else {
            // Every other rotation, 90 included, uses the generic transform for both the rectangle
            // and the points.
            face.faceRect = com.fendetia.facesdk.common.Utils.transformRect(face.faceRect, FaceRegistView.x,
                    FaceRegistView.y);
            i = 0;
            while (i < face.contourPoints.length) {
                face.contourPoints[i] = com.fendetia.facesdk.common.Utils.transformPoint(face.contourPoints[i],
                        FaceRegistView.x, FaceRegistView.y);
                i++;
            }
        }
    }

    /**
     * Rotates a copy of faceRect, so the FaceResult itself is not changed, and stores the box in
     * the 480-wide, 640-tall frame.
     */
    private void reportFaceRect(FaceResult face, boolean saveRect) {
        Rect rect = rotateRect(new Rect(face.faceRect.left, face.faceRect.top, face.faceRect.right,
                face.faceRect.bottom));
        int left = rect.left;
        int top = rect.top;
        int bottom = rect.bottom;
        int right = rect.right;
        // Clamps top and left at 0, and bottom and right at the last row 639 and last column 479;
        // for example, a rotated top of -5 becomes 0 and a right of 500 becomes 479.
        if (top < 0) {
            top = 0;
        }
        if (bottom >= 640) {
            bottom = 639;
        }
        if (left < 0) {
            left = 0;
        }
        if (right >= 480) {
            right = 479;
        }
        // The position string is written on every call, but the four facerect_ integers are
        // written only when saveRect is true, which run passes on the full check and not on the
        // fast-mode shortcut.
        UserInfoStore.putStrings(this.registView.appContext, new String[]{"position",
                "{\"top\":" + String.valueOf(top) + ", \"left\":" + String.valueOf(left) + ", \"right\":" + String.valueOf(right) + ", \"bottom\":" + String.valueOf(bottom) + "}"});
        if (saveRect) {
            UserInfoStore.putInt(this.registView.appContext, "facerect_top", top);
            UserInfoStore.putInt(this.registView.appContext, "facerect_bottom", bottom);
            UserInfoStore.putInt(this.registView.appContext, "facerect_left", left);
            UserInfoStore.putInt(this.registView.appContext, "facerect_right", right);
        }
    }

    @Override
    public void run() {
        // Marks the view as having a live worker, then spins until the view sets stopped, doing
        // nothing on turns where nv21Data is still null.
        this.registView.running = true;
        boolean faceTracked = false;
        int trackedFaceId = -1;
        while (!this.registView.stopped) {
            if (this.registView.nv21Data != null) {
                // The copy is made while holding the nv21Data monitor, so a writer that locks the
                // same array cannot change it mid-copy; later steps read only nv21Copy.
                synchronized (this.registView.nv21Data) {
                    System.arraycopy(this.registView.nv21Data, 0, this.registView.nv21Copy, 0,
                            this.registView.nv21Data.length);
                }
                // faceTracked records whether the front camera (cameraFacing 1) was active when
                // this frame was copied.
                faceTracked = this.registView.cameraFacing == 1;
                int rotation = OrientationTracker.getRotation();
                // For the front camera an odd rotation index is mirrored by XOR 2, so 1 becomes 3
                // and 3 becomes 1, while even values pass through unchanged.
                if (faceTracked && (rotation & 1) == 1) {
                    rotation ^= 2;
                }
                // A view rotation of 270 or 180 overrides the sensor value with index 1 or 2.
                if (this.registView.rotation == 270) {
                    rotation = 1;
                } else if (this.registView.rotation == 180) {
                    rotation = 2;
                }
                // Tracking and the gray bitmap used for liveness refresh only while frameReady is
                // true, and a fresh ALPHA_8 bitmap is created on each such frame.
                if (this.registView.frameReady) {
                    this.registView.faces = this.registView.faceTracker.track(this.registView.nv21Copy, rotation);
                    this.registView.grayBitmap = Bitmap.createBitmap(FaceRegistView.x, FaceRegistView.y,
                            Bitmap.Config.ALPHA_8);
                    Utils.NV21ToGrayBitmap(this.registView.nv21Copy, this.registView.grayBitmap);
                }
                // Camera facing is read again here, so a frame copied before a camera switch is
                // not scored or drawn against the new camera.
                if (this.registView.faces != null && faceTracked == (this.registView.cameraFacing == 1)) {
                    FaceResult trackedFace = null;
                    // Prefers the face whose id matched on the last turn; if that id is gone, the
                    // first face is taken, its id is remembered, and the liveness detector is
                    // reset so scores do not carry over from another face.
                    for (FaceResult item : this.registView.faces) {
                        if (trackedFaceId == item.id) {
                            trackedFace = item;
                            break;
                        }
                    }
                    FaceResult selectedFace = trackedFace;
                    if (selectedFace == null && this.registView.faces.length > 0) {
                        selectedFace = this.registView.faces[0];
                        trackedFaceId = selectedFace.id;
                        this.registView.livenessDetector.reset();
                    }
                    Canvas canvas = this.registView.surfaceHolder.lockCanvas();
                    if (canvas != null) {
                        // Clears the previous overlay, so a box drawn on an earlier frame
                        // disappears on any frame where nothing new is drawn.
                        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                        canvas.setMatrix(this.registView.getMatrix());
                        if (selectedFace != null) {
                            LivenessResult liveness = this.registView.livenessDetector.detect(
                                    this.registView.grayBitmap, selectedFace.contourPoints);
                            int state = liveness.getState();
                            // Only faces wider than the configured minimum count toward stability;
                            // a narrower face leaves stableCount and faces untouched, so the same
                            // result is checked again on the next turn.
                            if (selectedFace.faceRect.right - selectedFace.faceRect.left
                                    > SDKConfig.getInstance().getMinFaceWidth()) {
                                // stableCount rises by one per wide frame and drops to 0 on
                                // liveness state 0 or 2. With stableThreshold 10, counts 1 to 9
                                // draw the box, 10 to 14 only clear the canvas, and 15 sends
                                // message 1 and saves the rect.
                                this.registView.stableCount = this.registView.stableCount + 1;
                                if (state == 0 || state == 2) {
                                    this.registView.stableCount = 0;
                                }
                                // In fastMode the third stable frame sends message 1 at once and
                                // stores only the position string.
                                if (this.registView.fastMode && this.registView.stableCount == 3) {
                                    this.registView.resultHandler.sendEmptyMessage(1);
                                    reportFaceRect(selectedFace, false);
                                } else if (this.registView.stableCount == this.registView.stableThreshold + 5
                                        && this.registView.detecting) {
                                    if (state == 0 || state == 2) {
                                        this.registView.stableCount = 0;
                                    } else {
                                        // On success the detector is reset and its score logged
                                        // before message 1 goes out; RegistResultHandler answers
                                        // that message by saving nv21Copy and clearing detecting.
                                        this.registView.livenessDetector.reset();
                                        BehaviourCollector.getInstance(this.registView.getContext().getApplicationContext())
                                                .addLivenessScore(String.valueOf(liveness.getScore()));
                                        this.registView.resultHandler.sendEmptyMessage(1);
                                        reportFaceRect(selectedFace, true);
                                    }
                                } else if (this.registView.stableCount < this.registView.stableThreshold
                                        && this.registView.detecting && this.registView.faceSizeCheck) {
                                    // Coordinates are adjusted only on this drawing path, after
                                    // detect has already used the original contour points.
                                    adjustCoords(selectedFace);
                                    // mirrored decides whether x and y are passed to drawFaceBox
                                    // in that order or swapped.
                                    if (this.registView.mirrored) {
                                        Utils.drawFaceBox(canvas, selectedFace, FaceRegistView.x, FaceRegistView.y,
                                                faceTracked, false);
                                    } else {
                                        Utils.drawFaceBox(canvas, selectedFace, FaceRegistView.y, FaceRegistView.x,
                                                faceTracked, false);
                                    }
                                }
                                // Clearing faces means that, while frameReady is false, no further
                                // result reaches the scoring steps until tracking runs again.
                                this.registView.faces = null;
                            }
                        }
                        this.registView.surfaceHolder.unlockCanvasAndPost(canvas);
                    }
                }
            }
        }
    }
}
