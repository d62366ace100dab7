/*
 * Extends VideoViewBase for RTMP live streams and turns off seeking: seekTo does nothing and
 * isCanSeek returns false.
 */
package com.ixdeto.sdk.player.videoview;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 *     支持RTMP直播
 */
@SuppressLint("NewApi")
public class VideoViewRTMP extends VideoViewBase {
	public VideoViewRTMP(Context mContext) {
		super(mContext);
	}

	/**
	 * 不支持Seek
	 */
	@Override
	public void seekTo(long msec, int seekFlag) {
		//nothing
	}
	/**
	 * 不支持Seek
	 */
	@Override
	public boolean isCanSeek() {
		return false;
	}
}
