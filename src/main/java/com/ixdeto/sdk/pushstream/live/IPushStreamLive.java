package com.ixdeto.sdk.pushstream.live;

import android.graphics.Bitmap;
import android.os.Handler;

import com.letv.whatslive.jni.ReportInfo;

/**
 * 
 * 推流核心业务逻辑接口层
 */
public interface IPushStreamLive {
	/**
	 * 开启推流
	 * @return
	 */
	boolean startPushStream();
	/**
	 * 结束推流
	 */
	void stopPushStream();
	/**
	 * 设置采集角度
	 * @param cameraAngle
	 */
	void setAngle(int cameraAngle);
	/**
	 * 设置推流码率
	 * @param bitrate
	 */
	void setVideoBitrate(int bitrate);
	/**
	 * 静态资源推流
	 * @param bitmap
	 */
	void setBackPushImage(Bitmap bitmap);


	/**
	 * 视频数据采集
	 * @param data
	 */
	void dealFrameData(byte[] data);
	/**
	 * 音频数据采集
	 * @param data
	 * @param size
	 */
	void dealeAudio(byte[] data,int size);
	/**
	 * 设置推流地址
	 * @param url
	 */
	void setPushUrl(String url);
	
	/**
	 * Pushes the last frame again, without new capture data.
	 */
	void pushLastFrameData();
	
	/**
	 * The handler is kept final so implementations can post to it from other threads.
	 */
	void initJNIRecorder(int width, int height, int frameRate, final Handler handler);
	
	/**
	 * Takes a raw preview frame, in the same byte format as dealFrameData.
	 */
	void setFirstPreview(byte[] data);
	/**
	 * 设置推流超时
	 * @param second
	 */
	void setPushStreamTimeout(int second);
	/**
	 * 获取推流信息
	 * @return
	 */
	ReportInfo getReportInfo();
	/**
	 * 结束定时器
	 */
	void stopTimer();
}
