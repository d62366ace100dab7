/*
 * Connects a LeHai camera engine to the push-stream pipeline and hands each preview frame through
 * a frame handler to the live pusher. initCameraAdapter builds the camera, registers this object
 * as its preview callback, initializes the processors and creates the surface view that reports
 * surface events back here. When the surface is created, onSurfaceCreate opens the camera on a
 * worker thread, then on the main thread builds the frame handler (initLiveStream) and starts
 * preview. Each frame then runs onPreviewFrame, convertFrameData and pushStreamLive.dealFrameData
 * before its buffer is returned to the camera. baseCamera, mSurfaceView, mStreamKit and cameraId
 * are shared by all these steps, so initCameraAdapter has to run before the camera calls do
 * anything.
 */
package com.ixdeto.sdk.pushstream.camera.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.ixdeto.sdk.pushstream.audio.IAudioBuffer;
import com.ixdeto.sdk.pushstream.callback.OnPushStreamCallbackListener;
import com.ixdeto.sdk.pushstream.camera.ICameraEngine;
import com.ixdeto.sdk.pushstream.camera.LeHaiCamera;
import com.ixdeto.sdk.pushstream.camera.view.LeHaiSurfaceView;
import com.ixdeto.sdk.pushstream.live.IPushStreamLive;
import com.ixdeto.sdk.pushstream.live.handler.IHandleFrame;
import com.ixdeto.sdk.pushstream.live.handler.LeHaiHandleFrame;
import com.ixdeto.sdk.pushstream.processing.IDataProcessing;
import com.ixdeto.sdk.pushstream.util.Constants;
import com.ixdeto.sdk.pushstream.util.DebugLog;

import java.util.List;

/**
 * LeHai 相机适配器
 *
 */
public class LeHaiCameraAdapter implements Camera.PreviewCallback, ICameraAdapter, LeHaiSurfaceView.OnSurfaceListener {
    private static final String TAG = "LeHaiCameraAdapter";
    protected OnPushStreamCallbackListener onRecordCallbackListener = null;
    protected View mSurfaceView;
    protected Context mContext;
    /**
     * Starts as the back camera; init and initLiveStream read it to choose the facing, the front
     * flag and the rotation, and switchCamera overwrites it.
     */
    protected int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    protected ICameraEngine baseCamera;
    protected byte[] frameData;
    protected IPushStreamLive pushStreamLive;

    protected List<IDataProcessing> dataProcessingList;
    /**
     * 流编码Kit
     */
    private IHandleFrame mStreamKit;

    private float scale = 0;
    boolean isRunning = true;
    /**
     * Set while a frame is being converted and pushed, so a callback that arrives meanwhile skips
     * encoding; it is cleared in onPreviewFrame's finally block.
     */
    protected boolean isEncoding = false;
    private IAudioBuffer mAudio;

    Handler mHandler;

    /**
     * Set by setBackgroundPush and consumed once by the next startCameraPreview, which restarts
     * audio polling and clears it.
     */
    private boolean isBackgroundPush = false;


    /**
     * 构造函数
     */
    public LeHaiCameraAdapter(Context ctx, Handler handler, IAudioBuffer audioBuffer) {
        mContext = ctx;
        mHandler = handler;
        this.mAudio = audioBuffer;
    }

    @Override
    public void setOnPushStreamCallbackListener(OnPushStreamCallbackListener listener) {
        onRecordCallbackListener = listener;
    }

    @Override
    public View getView() {
        return mSurfaceView;
    }

    @Override
    public void startCameraPreview(boolean isOpenCamera) {
        DebugLog.log("gaopan", "startCameraPreview(openCamera) openCamera=" + isOpenCamera);

        // Returning from background push resumes audio even when there is no camera or view yet,
        // because this check comes before the null guard.
        if (isBackgroundPush) {
            if (mAudio != null) {
                mAudio.startPolling();
            }
            isBackgroundPush = false;
        }


        DebugLog.log("gaopan", "mSurfaceView=" + mSurfaceView);
        if (null == baseCamera || null == mSurfaceView) {
            return;
        }
        // The preview state is read before anything changes. The success message is sent only if
        // preview was already running, as after onSurfaceCreate's open. The failure message is
        // sent whenever the start or reopen fails.
        boolean previewStatus = baseCamera.isPreviewing();
        try {
            if (isOpenCamera) {
                // Closing first means the reopen attaches to the current view's surface texture
                // instead of the camera's previous state.
                baseCamera.closeCamera();
                baseCamera.openCamera(((LeHaiSurfaceView) mSurfaceView).getSurfaceTexture());
            }
            baseCamera.startCameraPreview();
            if (mHandler != null && previewStatus) {
                mHandler.obtainMessage(805).sendToTarget();
            }
        } catch (Exception e) {
            if (mHandler != null) {
                mHandler.obtainMessage(806, e).sendToTarget();
            }
        }
    }

    @Override
    public synchronized void stopCameraPreview(boolean isCloseCamera) {
        if (null == baseCamera) {
            return;
        }
        // Both messages depend on preview having been running before the call, so stopping an idle
        // camera reports nothing, even if the close or stop throws.
        boolean previewStatus = baseCamera.isPreviewing();
        try {
            if (isCloseCamera) {
                DebugLog.log("gaopan", "closeCamera");
                baseCamera.closeCamera();
                // Dropped together with the camera it came from.
                frameData = null;
            } else {
                baseCamera.stopPreview();
            }
            if (mHandler != null && previewStatus) {
                mHandler.obtainMessage(807).sendToTarget();
            }
        } catch (Exception e) {
            if (mHandler != null && previewStatus) {
                mHandler.obtainMessage(808, e).sendToTarget();
            }
        }

    }

    @Override
    public int[] getPreviewSize() {
        // 赋默认值
        int[] videoSize = new int[2];
        videoSize[0] = Constants.CAMERA_DEFAULT_PREVIEWSIZE_WIDTH;
        videoSize[1] = Constants.CAMERA_DEFAULT_PREVIEWSIZE_HEIGHT;
        if (null != baseCamera && null != baseCamera.getPreviewSize()) {
            videoSize = baseCamera.getPreviewSize();
        }
        return videoSize;
    }

    @Override
    public void onSurfaceCreate() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mSurfaceView == null) {
                        mSurfaceView = new LeHaiSurfaceView(mContext);
                    }
                    baseCamera.openCamera(((LeHaiSurfaceView) mSurfaceView).getSurfaceTexture());
                } catch (Exception e) {
                    e.printStackTrace();
                    DebugLog.log("gaopan", "e.getMessage()" + e.getMessage());
                    // 相机已被释放时不再上报错误
                    if ("Method called after release()".equals(e.getMessage())
                            || "Camera is being used after Camera.release() was called".equals(e.getMessage())) {
                        return;
                    }

                    if (null != mHandler) {
                        mHandler.obtainMessage(809, e).sendToTarget();
                    }
                } finally {
                    // Posting to the main looper runs handler setup and preview start on the main
                    // thread after the open attempt, whether it succeeded or not.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            initLiveStream();
                            // false because the camera has just been opened above; reopening here
                            // would close it again.
                            startCameraPreview(false);
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void onSurfaceChanged() {

    }

    @Override
    public void onSurfaceDestroyed() {

    }

    @Override
    public int switchCamera() {
        if (null != baseCamera) {
            cameraId = baseCamera.switchCamera();
        }
        // 判断是否为前置摄像头
        if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            mStreamKit.setCameraDirectionFront(true);
        } else {
            mStreamKit.setCameraDirectionFront(false);
        }
        return cameraId;
    }

    @Override
    public void autoFocus() {
        if (null != baseCamera) {
            baseCamera.autoFocus();
        }
    }

    @Override
    public void meteringOnTouch(Rect rect) {
        if (null != baseCamera) {
            baseCamera.meteringOnTouch(rect);
        }
    }

    @Override
    public void focusOnTouch(Rect rect) {
        if (null != baseCamera) {
            baseCamera.focusOnTouch(rect);
        }
    }


    @Override
    public boolean isSupportedFlashMode() {
        return null != baseCamera && baseCamera.isSupportedFlashMode();
    }


    @Override
    public boolean isFrontCamera() {
        return null != baseCamera && baseCamera.isFrontCamera();
    }

    @Override
    public void setCameraFlashMode(boolean isOpenFlashed) {
        if (null != baseCamera) {
            baseCamera.setCameraFlashMode(isOpenFlashed);
        }
    }


    @Override
    public float getScaleRatio() {
        return scale;
    }

    @Override
    public void setPushStreamLive(IPushStreamLive pushStreamLive) {
        this.pushStreamLive = pushStreamLive;
    }

    @Override
    public void initCameraAdapter() {
        baseCamera = new LeHaiCamera(mContext);
        baseCamera.setPreviewCallback(this);
        baseCamera.init(cameraId);
        if (null != dataProcessingList && dataProcessingList.size() > 0) {
            for (int i = 0; i < dataProcessingList.size(); i++) {
                dataProcessingList.get(i).init();
            }
        }

        mSurfaceView = new LeHaiSurfaceView(mContext);
        if (mSurfaceView instanceof LeHaiSurfaceView)
            ((LeHaiSurfaceView) mSurfaceView).setOnSurfaceListener(this);
    }

    /**
     * The handler is sized from getPreviewSize, which falls back to the defaults if the camera has
     * no size yet. Rotation is set after construction because setCameraOriention does nothing
     * while mStreamKit is null: a front camera gets 3 and a back camera gets 2.
     */
    final void initLiveStream() {
        mStreamKit = new LeHaiHandleFrame(mContext, getPreviewSize()[0], getPreviewSize()[1], mSurfaceView);
        if (null != mStreamKit && null != dataProcessingList) {
            mStreamKit.setDataProcessingList(dataProcessingList);
        }
        // 判断是否为前置摄像头
        if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            mStreamKit.setCameraDirectionFront(true);
            setCameraOriention(3);
        } else {
            mStreamKit.setCameraDirectionFront(false);
            setCameraOriention(2);
        }
    }

    @Override
    public void setCameraOriention(int orientation) {
        if (mStreamKit != null) {
            mStreamKit.setRotateDirection(orientation);
        }
    }

    @Override
    public void setBackgroundPush(boolean isBackgroundPush) {
        this.isBackgroundPush = isBackgroundPush;
        if (!this.isBackgroundPush) {
            mAudio.overBackPush();
        }
    }

    @Override
    public Bitmap getScreenShot() {
        return mStreamKit != null ? mStreamKit.getScreenShot() : null;
    }

    /**
     * Returns null when there is no handler or no data; onPreviewFrame then skips pushing.
     */
    public byte[] convertFrameData(byte[] frameData) {
        byte[] result = null;
        if (mStreamKit != null && frameData != null) {
            result = mStreamKit.dealVideoFrame(frameData);
        }

        return result;
    }

    @Override
    public void destroyView() {
        try {
            if (null != dataProcessingList && dataProcessingList.size() > 0) {
                for (int i = 0; i < dataProcessingList.size(); i++) {
                    dataProcessingList.get(i).destory();
                }
            }
        } catch (Exception e) {
            DebugLog.log("LeHaiPushStream", "error:" + e.getMessage());
        }

        if (null != mSurfaceView) {
            mSurfaceView.destroyDrawingCache();
            mSurfaceView = null;
            DebugLog.log("gaopan", "mSurfaceView=null");
        }

        if (null != mStreamKit) {
            mStreamKit.destory();
        }
    }

    @Override
    public void setCameraId(int cameraId) {
        this.cameraId = cameraId;
    }

    @Override
    public boolean hasCameraPermission() {
        return null != baseCamera && baseCamera.hasCameraPermission();
    }

    @Override
    public int getPreviewFrameRate() {
        // Reports 15 when no camera exists.
        return null != baseCamera ? baseCamera.getPreviewFrameRate() : 15;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (null == data) {
            return;
        }
        try {
            if (pushStreamLive != null && !isEncoding) {
                isEncoding = true;
                byte[] outData = convertFrameData(data);
                if(outData != null) {
                    pushStreamLive.dealFrameData(outData);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (baseCamera != null && baseCamera.getCamera() != null) {
                baseCamera.getCamera().addCallbackBuffer(data);
            }
            isEncoding = false;
        }
    }

    @Override
    public int getCropVideoWidth() {
        DebugLog.log("CroppedVideoSize", "--->>getCropVideoWidth-mStreamKit:" + mStreamKit);
        // Without a handler the width falls back to the default preview height, and
        // getCropVideoHeight falls back to the default width, the reverse of getPreviewSize's
        // order.
        return mStreamKit != null ? mStreamKit.getCroppedVideoWidth() : Constants.CAMERA_DEFAULT_PREVIEWSIZE_HEIGHT;
    }

    @Override
    public int getCropVideoHeight() {
        DebugLog.log("CroppedVideoSize", "--->>getCropVideoHeight-mStreamKit:" + mStreamKit);
        return mStreamKit != null ? mStreamKit.getCroppedVideoHeight() : Constants.CAMERA_DEFAULT_PREVIEWSIZE_WIDTH;
    }

    @Override
    public void setDataProcessingList(List<IDataProcessing> dataProcessingList) {
        this.dataProcessingList = dataProcessingList;
    }
}
