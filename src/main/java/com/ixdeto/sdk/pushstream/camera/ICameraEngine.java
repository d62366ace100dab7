/*
 * Declares the camera operations the push-stream code relies on: choosing and opening a camera
 * onto a SurfaceTexture, starting and stopping preview, delivering preview frames through a
 * Camera.PreviewCallback, and touch-driven focus, metering, zoom and flash control, plus queries
 * for preview size, frame rate, facing and permission state.
 */
package com.ixdeto.sdk.pushstream.camera;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

public interface ICameraEngine {

    public void setPreviewCallback(Camera.PreviewCallback mPreviewCallback);

    public void setCameraPreviewCallback(boolean b);

    public void openCamera(SurfaceTexture surfaceTexture);

    public void closeCamera();

    public void startCameraPreview();

    public void stopPreview();

    public boolean isPreviewing();

    public Camera getCamera();

    public int[] getPreviewSize();

    public void setCameraFlashMode(boolean isViewOpen);

    public void focusOnTouch(Rect rect);

    public void meteringOnTouch(Rect rect);

    public void autoFocus();

    public int switchCamera();

    public void zoomOnTouch(float endDis);

    public boolean isFrontCamera();

    public boolean isSupportedFlashMode();

    public boolean isOpeningCamera();

    public void init(int cameraId);

    public boolean hasCameraPermission();
    
    public int getPreviewFrameRate();	
    
}
