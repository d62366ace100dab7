/*
 * Carries playback request fields between player layers as public mutable fields. The empty
 * constructor leaves them at Java defaults (null, false and 0). The full constructor assigns all
 * seven from its arguments.
 */
package com.ixdeto.sdk.player.manager.bean;

import com.ixdeto.sdk.player.manager.util.Constants;
import android.content.Context;

import com.ixdeto.sdk.player.manager.util.Constants.VideoType;

/**
 * 内部字段传输类
 */
public class PlayerParams{
	
	public Context context; // 上下文
	public String programId; // 节目d
	public String playUrl; // 播放URL
	public Constants.VideoType videoType; // 播放器内部类型
	public Object cmdHeader;  // 特殊字段
	public boolean refreshPlayer; // 刷新播放器
	public int position; // 播放位置
	
	public PlayerParams() {
	}

	/**
	 * Each argument goes straight into the field of the same name, with no validation or copying.
	 */
	public PlayerParams(Context context, String programId, String playUrl, Constants.VideoType videoType,Object cmdHeader, boolean refreshPlayer ,int position) {
		super();
		this.context = context;
		this.programId = programId;
		this.playUrl = playUrl;
		this.videoType = videoType;
		this.cmdHeader = cmdHeader;
		this.refreshPlayer = refreshPlayer;
		this.position = position;
	}

}
