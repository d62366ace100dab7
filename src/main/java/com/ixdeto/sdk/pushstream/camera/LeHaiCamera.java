/*
 * Drives one android.hardware.Camera for preview capture. init picks the camera id and creates the
 * parameter helper; openCamera then opens the device, applies parameters through that helper,
 * binds the SurfaceTexture, registers the frame callback and starts preview; closeCamera releases
 * it. The Camera and its cached Parameters are shared state: touch focus, metering, zoom and flash
 * edit mParameters and push it back with setParameters. init must run before openCamera, because
 * without the helper setCameraParameters returns early and mParameters stays null, and the later
 * setters then return without effect.
 */
package com.ixdeto.sdk.pushstream.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.text.TextUtils;
import android.util.Log;

import com.ixdeto.sdk.pushstream.util.DebugLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 相机操作
 *
 */
@SuppressLint("NewApi")
public class LeHaiCamera implements ICameraEngine {
    private static final String TAG = "LeHaiCamera";
    /**
     * Defaults to 0 and is overwritten by init and switchCamera; it is only read when openCamera
     * has no Camera yet.
     */
    private int cameraId = 0;// 摄像头ID
    protected Camera mCamera;
    protected Camera.Parameters mParameters;
    private boolean isFrontCamera;
    private int[] previewSize;
    protected Context mContext;

    /**
     * 是否已经打开了预览
     */
    private boolean mPreviewing = false;
    /**
     * Set for the duration of openCamera so that a nested or repeated call returns at once instead
     * of opening or configuring twice.
     */
    private boolean mOpeningCamera = false;

    /**
     * True only after the last setPreviewTexture call succeeded; a failure there is taken as no
     * camera access rather than thrown.
     */
    private boolean hasCameraPermission = false;
    protected Camera.PreviewCallback mPreviewCallback;
    /**
     * Created by init; stays null until then, and several methods return early while it is null.
     */
    LeHaiCameraParameter lhParameter;

    public LeHaiCamera(Context context) {
        this.mContext = context;
    }

    @Override
    public void setPreviewCallback(Camera.PreviewCallback previewCallback) {
        this.mPreviewCallback = previewCallback;
    }

    /**
     * 打开摄像头
     *
     * @param surfaceTexture surface
     */
    @Override
    public void openCamera(SurfaceTexture surfaceTexture) {
        DebugLog.log("openCamera", "openCamera(surfaceTexture) surfaceTexture=" + surfaceTexture);
        try {
            // A second call made while the first is still running returns here, and the finally
            // block below clears the flag even on an exception.
            if (mOpeningCamera)
                return;
            mOpeningCamera = true;
            if (mCamera == null) {
                // An already open Camera is reused, so a different cameraId only takes effect
                // after closeCamera has cleared mCamera.
                mCamera = Camera.open(cameraId);
            }
            // Preview is stopped before the parameters are changed, and restarted by
            // startCameraPreview at the end.
            stopPreview();
            setCameraParameters();
            try {
                mCamera.setPreviewTexture(surfaceTexture);
                hasCameraPermission = true;
            } catch (Throwable t) {
                hasCameraPermission = false;
            }

            // Must come after setCameraParameters, since it returns at once while mParameters is
            // still null.
            setCameraPreviewCallback(true);
            startCameraPreview();

        } catch (Exception e) {
            throw e;
        } finally {
            mOpeningCamera = false;
        }
    }

    private void setPreviewSize() {
        // Caches the helper's result in the previewSize field, which getPreviewSize returns.
        previewSize = lhParameter.setPreviewSize(mParameters, mContext);
    }

    /**
     * 增加预览回调
     *
     * @param isAddCallback true 增加回调
     */
    @Override
    public void setCameraPreviewCallback(boolean isAddCallback) {
        try {
            if (null == mCamera)
                return;
            if (null == mParameters)
                return;
            if (isAddCallback) {
                /**
                 * 图片数据可能出现数据限定，摄像头达不到设定的数值， 这个数值是自适应
                 */
                setPreviewSize();
                // This local shadows the field: it is the size the driver actually reports, used
                // to size the frame buffers.
                Camera.Size previewSize = mParameters.getPreviewSize();
                if (previewSize != null) {
                    PixelFormat pixelFormat = new PixelFormat();
                    PixelFormat.getPixelFormatInfo(mParameters.getPreviewFormat(), pixelFormat);

                    // Bytes per frame come from the preview pixel format, e.g. a 1280x720 frame at
                    // 12 bits per pixel gives 1280*720*12/8 = 1,382,400 bytes.
                    int bufSize = (previewSize.width * previewSize.height) * pixelFormat.bitsPerPixel / 8;
                    // Three buffers are queued; the camera fills them in turn and discards a frame
                    // when none is free, so each buffer has to be re-added after use.
                    mCamera.addCallbackBuffer(new byte[bufSize]);
                    mCamera.addCallbackBuffer(new byte[bufSize]);
                    mCamera.addCallbackBuffer(new byte[bufSize]);
                    mCamera.setPreviewCallbackWithBuffer(mPreviewCallback);
                    DebugLog.log("LePushStream", "setPreviewCallback(mPreviewCallback)");
                    Log.d(TAG, "startPreview...setPreviewCallbackWithBuffer...width:" + previewSize.width + " height:" + previewSize.height);
                } else {
                    mCamera.setPreviewCallback(mPreviewCallback);
                }
            } else {
                DebugLog.log("LePushStream", "setPreviewCallback(null)");
                mCamera.setPreviewCallback(null);
            }
        } catch (Exception e) {
            throw e;
        }
    }

    /*
     * camera启动预览
     */
    @Override
    public synchronized void startCameraPreview() {
        // The mPreviewing check makes repeated calls no-ops; synchronized keeps it consistent with
        // stopPreview.
        if (null != this.mCamera && !mPreviewing) {
            DebugLog.log(TAG, "startPreview()");
            mCamera.startPreview();
            DebugLog.log(TAG, "startPreview....................");
            mPreviewing = true;
        }
    }

    @Override
    public synchronized void stopPreview() {
        if (null != mCamera) {
            DebugLog.log(TAG, "stopPreview()");
            if (mPreviewing) {
                mCamera.stopPreview();
                mPreviewing = false;
            }
        }
    }

    @Override
    public void closeCamera() {
        DebugLog.log("devtester", "closeCamera()");
        if (null != mCamera) {
            if (null != mCamera) {
                // Each call is made only while mCamera is non-null, and the callback is cleared
                // before preview stops and the device is released.
                mCamera.lock();
                DebugLog.log("devtester", "closeCamera:setPreviewCallback(null)");
                mCamera.setPreviewCallback(null);
                stopPreview();
                mCamera.release();
            }
            // Clearing both fields makes the next openCamera call Camera.open again and makes the
            // setters return early until then.
            mCamera = null;
            mParameters = null;
            DebugLog.log("devtester", "close camera! mCamera=" + mCamera);
        }
    }

    /**
     * 设置摄像头参数
     */
    private void setCameraParameters() {
        if (lhParameter == null || null == this.mCamera)
            return;

        DebugLog.log(TAG, "setCameraParameters()");
        /**
         * 初始化摄像头 配置camera的参数
         */
        this.mParameters = mCamera.getParameters();
        // 对焦模式

        lhParameter.setFocusMode(mParameters, mContext);
        setPreviewSize();
        // 帧率
        lhParameter.setPreviewFpsRange(mParameters);
        lhParameter.setPreviewFrameRate(mParameters, mContext);
        // 白平衡
        lhParameter.setWhiteBalance(mParameters);
        // 视频防抖处理
        lhParameter.setVideoStabilization(mParameters);
        try {
            // Preview output is fixed at portrait with a 90 degree rotation for every camera id.
            mParameters.set("orientation", "portrait");
            mParameters.set("rotation", 90);
            mCamera.setDisplayOrientation(90);
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            DebugLog.log("LePushStream", "errorMsg=" + e.getMessage());
        }
    }

    @Override
    public int[] getPreviewSize() {
        return previewSize;
    }

    /**
     * 如果有闪光灯，通过设置闪光灯模式
     *
     * @param isViewOpen open=打开闪光灯
     */
    @Override
    public void setCameraFlashMode(boolean isViewOpen) {
        if (null == mCamera)
            return;
        if (null == mParameters)
            return;
        if (isViewOpen) {
            try {
                String flashMode = mParameters.getFlashMode();
                // Only an empty flash mode or OFF is switched to TORCH; another mode such as auto
                // is left as it is.
                if (TextUtils.isEmpty(flashMode) || Camera.Parameters.FLASH_MODE_OFF.equals(flashMode)) {
                    mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    mCamera.setParameters(mParameters);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else {
            try {
                String flashMode = mParameters.getFlashMode();
                // Mirrors the branch above: only an empty mode or TORCH is switched to OFF.
                if (TextUtils.isEmpty(flashMode) || Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode)) {
                    mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    mCamera.setParameters(mParameters);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * 单指 焦点
     *
     * @param rect rect
     */
    @Override
    public void focusOnTouch(Rect rect) {
        if (null == mParameters || lhParameter == null)
            return;

        DebugLog.log(TAG, "--->>mParameters.getMaxNumFocusAreas():" + mParameters.getMaxNumFocusAreas());
        // Touch focus applies only when the device allows at least one focus area and the helper
        // reports support.
        if (mParameters.getMaxNumFocusAreas() > 0 && lhParameter.isSupportedTouchFocus(mParameters, mContext)) {
            lhParameter.setFocusMode(mParameters, mContext);
            List<Camera.Area> focusAreas = new ArrayList<Camera.Area>();
            // The whole focus list is this one rectangle at weight 1000; Camera.Area expects the
            // rectangle in the camera's -1000..1000 coordinate space.
            focusAreas.add(new Camera.Area(rect, 1000));
            mParameters.setFocusAreas(focusAreas);
            try {
                mCamera.setParameters(mParameters);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    @Override
    public void meteringOnTouch(Rect rect) {
        if (null == mParameters)
            return;

        DebugLog.log(TAG, "--->>mParameters.getMaxNumMeteringAreas():" + mParameters.getMaxNumMeteringAreas());
        // Devices with no metering-area support are skipped without any change.
        if (mParameters.getMaxNumMeteringAreas() > 0) {
            List<Camera.Area> meteringArealist = new ArrayList<Camera.Area>();
            meteringArealist.add(new Camera.Area(rect, 1000));

            mParameters.setMeteringAreas(meteringArealist);
            mCamera.setParameters(mParameters);
        }

    }

    @Override
    public void autoFocus() {
        if (null == mParameters)
            return;
        if (lhParameter == null || null == mCamera)
            return;

        mCamera.autoFocus(new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                DebugLog.log(TAG, "--->>onAutoFocus:" + success);

                // On success the helper's focus mode is applied again; on failure the focus
                // attempt is cancelled.
                if (success) {
                    lhParameter.setFocusMode(mParameters, mContext);
                    camera.setParameters(mParameters);
                } else {
                    camera.cancelAutoFocus();
                }
            }
        });

    }

    @Override
    public int switchCamera() {
        // 切换前后摄像头
        DebugLog.log(TAG, "switchCamera()");
        // Only toggles facing and picks the id; the open Camera is not changed, so the caller has
        // to close and reopen to use the returned id.
        isFrontCamera = !isFrontCamera;
        if (isFrontCamera) {
            cameraId = 1;
        } else {
            cameraId = 0;
        }
        int numberOfCameras = Camera.getNumberOfCameras();// 获得相机个数
        // On a device with one camera, asking for id 1 falls back to 0.
        if (cameraId >= numberOfCameras) {// 如果大于相机个数
            cameraId = 0;// 将cameraId赋为0
        }
        return cameraId;
    }

    @Override
    public void zoomOnTouch(float diff) {
        if (null == mParameters)
            return;

        if (mParameters.isSmoothZoomSupported()) {
            DebugLog.log(TAG, "--->>isSmoothZoomSupported:" + mParameters.isSmoothZoomSupported() + " isZoomSupported():" + mParameters.isZoomSupported() + " mParameters.getZoom():"
                    + mParameters.getZoom());

            // Zoom is an integer step index: zoom 10 with diff 2.7 gives (int)12.7 = 12, applied
            // only if it lies between 0 and getMaxZoom.
            int newDist = (int) (mParameters.getZoom() + diff);
            if (newDist <= mParameters.getMaxZoom() && newDist >= 0) {
                mParameters.setZoom(newDist);
                mCamera.setParameters(mParameters);
            }

        } else {
            DebugLog.log(TAG, "--->>isSmoothZoomSupported:" + mParameters.isSmoothZoomSupported() + " isZoomSupported():" + mParameters.isZoomSupported() + " mParameters.getZoom():"
                    + mParameters.getZoom());
            try {
                // Without smooth zoom, the raw "zoom" parameter is read as a float and moved by
                // diff; only the lower bound is checked here.
                String zoom = mParameters.get("zoom");
                if (zoom != null && !"".equals(zoom)) {
                    float currentZoomFloat = Float.parseFloat(zoom);
                    float newValue = currentZoomFloat + diff;
                    if (newValue >= 0) {
                        mParameters.set("zoom", String.valueOf(newValue));
                        mCamera.setParameters(mParameters);
                    }
                }
            } catch (Exception e) {
                DebugLog.log(TAG, "--->>zoom fault");
            }
        }

    }

    @Override
    public boolean isFrontCamera() {
        return isFrontCamera;
    }

    @Override
    public boolean isSupportedFlashMode() {
        if (lhParameter != null)
            return lhParameter.isSupportedFlashMode(mParameters);

        return false;
    }

    @Override
    public void init(int cameraId) {
        this.cameraId = cameraId;
        // Any id other than 0 is treated as the front camera.
        if (cameraId == 0) {
            this.isFrontCamera = false;
        } else {
            this.isFrontCamera = true;
        }

        // A fresh helper is created on each call.
        lhParameter = new LeHaiCameraParameter();
    }

    @Override
    public boolean isPreviewing() {
        return mPreviewing;
    }

    @Override
    public boolean isOpeningCamera() {
        return mOpeningCamera;
    }

    @Override
    public boolean hasCameraPermission() {
        return hasCameraPermission;
    }

    /**
     * 获取预览帧率
     *
     * @return 预览帧率
     */
    @Override
    public int getPreviewFrameRate() {
        // Falls back to 15 fps while no parameters are loaded, e.g. before openCamera or after
        // closeCamera.
        return mParameters != null ? mParameters.getPreviewFrameRate() : 15;
    }

    @Override
    public Camera getCamera() {
        return mCamera;
    }
}
