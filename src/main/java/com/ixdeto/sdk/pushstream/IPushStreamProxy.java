/*
 * Declares the controls a push-stream controller offers its caller: it takes a callback listener,
 * camera id and frame-processing list, builds and tears down components, steers camera preview,
 * focus and flash, and starts or stops the outgoing stream. In the implementation shown, the
 * listener, camera id and processing list must be set before initComponents, because they are
 * handed over there; URL, timeout and bitrate setters only reach components that already exist.
 */
package com.ixdeto.sdk.pushstream;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import com.letv.whatslive.jni.ReportInfo;
import com.ixdeto.sdk.pushstream.callback.OnPushStreamCallbackListener;
import com.ixdeto.sdk.pushstream.processing.IDataProcessing;

import java.util.List;

public interface IPushStreamProxy {
  
    public void setOnPushStreamCallbackListener(OnPushStreamCallbackListener onPushStreamCallbackListener);
    
    public void setCameraId(int cameraId);
    
    public void setDataProcessingList(List<IDataProcessing> dataProcessingList);

    public void initComponents();
    
    public void destroyComponents();
    
    public void pauseComponents();
    
    public void setPushUrl(String url);
    
    public void setPushStreamTimeout(int timeout);

    public View getView();
    
    public void switchCamera();

    public void autoFocus();

    public void meteringOnTouch(Rect targetFocusRect);

    public void focusOnTouch(Rect targetFocusRect);

    public void startCameraPreview(boolean isRecreateSurface);
    
    /**
     * Returns a status code rather than a boolean: the implementation gives 200 for more than one
     * camera and 400 otherwise.
     */
    public int isSupportedSwitchCamera();
    
    public boolean isSupportedFlashMode();
    
    public boolean isFrontCamera();
    
    public void setCameraFlashMode(boolean open);
        
    public float getScaleRatio();
         
    public int[] getPreviewSize();

    public void setCurrentAngle(int currentAngle);
    
    public void startPushStream();
    
    public void stopPushStream();

    public void setFirstPreview(byte[] data);

    public void setBackPushImage(Bitmap bitmap);
    
    public void setVideoBitrate(int videoBitrate);
    
    public Bitmap getScreenShot();

    public void stopCameraAndPreview();

    public ReportInfo getReportInfo();
    
    public boolean hasCameraPermission();

    public int getPreviewFrameRate();

    /**
     * The value is used as a delay in milliseconds for ending background push; zero or negative
     * values are ignored.
     */
    public void setBackPUshTime(int time);
}
