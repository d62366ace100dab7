package com.ixdeto.sdk.pushstream.live.handler;

import android.graphics.Bitmap;

import com.ixdeto.sdk.pushstream.processing.IDataProcessing;

import java.util.List;

/**
 * Per-frame image pipeline used by the push stream; implementations hold their buffers until
 * destory() is called.
 */
public interface IHandleFrame {
	/**
	 * 处理每一帧图像
	 * @param srcData
	 * @return
	 */
	public byte[] dealVideoFrame(byte[] srcData);

	/**
	 * 设置旋转方向
	 * @param rotateDirection
	 */
	public void setRotateDirection(int rotateDirection);

	/**
	 * 设置图像处理列表 {@link IDataProcessing}
	 * @param dataProcessingList
	 */
	void setDataProcessingList(List<IDataProcessing> dataProcessingList);

	/**
	 * 获取裁剪后图像的宽度
	 * @return
	 */
	public int getCroppedVideoWidth();

	/**
	 * 获取裁剪后图像的高度
	 * @return
	 */
	public int getCroppedVideoHeight();
	/**
	 * 获取截图
	 * @return
	 */
	public Bitmap getScreenShot();

	/**
	 * 是否为前置摄像头
	 * @param isFront
	 */
	public void setCameraDirectionFront(boolean isFront);

	/**
	 * 销毁对象
	 */
	public void destory();
}
