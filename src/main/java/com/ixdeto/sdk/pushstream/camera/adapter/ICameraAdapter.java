/*
 * Declares the contract for the camera preview component used by the push-stream code. An
 * implementation builds and destroys its View, starts and stops the preview, switches cameras, and
 * handles touch focus, metering, flash and screenshots. It also reports preview size, output size
 * and frame rate. It receives a live-stream object, a callback listener and a list of
 * IDataProcessing stages.
 */
package com.ixdeto.sdk.pushstream.camera.adapter;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import com.ixdeto.sdk.pushstream.callback.OnPushStreamCallbackListener;
import com.ixdeto.sdk.pushstream.live.IPushStreamLive;
import com.ixdeto.sdk.pushstream.processing.IDataProcessing;

import java.util.List;

public interface ICameraAdapter {
    /** 初始化Camera视图 */
    public void initCameraAdapter();

    /** 获取Camera视图 */
    public View getView();

    /** 销毁Camera视图 */
    public void destroyView();

    /** 设置是否后台推流 **/
    public void setBackgroundPush(boolean isbPushStream);

    /** 获取预览的宽高 **/
    public int[] getPreviewSize();

    /** 输出窗口的宽高 **/
    public int getCropVideoWidth();

    /**
     * This is the height counterpart of getCropVideoWidth; together the two give the output window
     * size.
     */
    public int getCropVideoHeight();

    /** 截图 **/
    public Bitmap getScreenShot();

    /** 切换前后置摄像头 **/
    public int switchCamera();

    /** 手动聚焦 **/
    public void focusOnTouch(Rect focusRect);

    /** 返回预览帧率 **/
    public int getPreviewFrameRate();

    /** 自动聚焦 **/
    public void autoFocus();

    public float getScaleRatio();

    public void setPushStreamLive(IPushStreamLive mIPushStreamLive);

    public boolean isFrontCamera();

    public void setCameraFlashMode(boolean enable);

    public boolean isSupportedFlashMode();

    /** 测光 **/
    public void meteringOnTouch(Rect rect);

    public void setCameraId(int cameraId);

    public boolean hasCameraPermission();

    public void startCameraPreview(boolean formwakeup);

    public void stopCameraPreview(boolean formbackground);

    public void setOnPushStreamCallbackListener(OnPushStreamCallbackListener mOnPushStreamCallbackListener);

    public void setCameraOriention(int cameraOrientation);

    /**
     * Supplies the IDataProcessing stages that the implementation is to work with.
     */
    void setDataProcessingList(List<IDataProcessing> list);
}
