/*
 * Holds the app id, run id and version for the playback SDK and passes them to each VideoPlay it
 * creates, tagging every one with the caller "play_sdk".
 */
package com.letv.tracker2.agnes;

import com.letv.tracker2.msg.bean.Version;

/**
 * 类名: PlaySDK<br>
 * 功能: 播放sdk类<br>
 */
public final class PlaySDK{
    private String appId;
    private String appRunId;
    private Version appVer;
    
	PlaySDK(String appId, String appRunId, Version appVer){
		this.appId = appId;
        this.appRunId = appRunId;
        this.appVer = appVer;
	}

	public String getAppId() {
		return appId;
	}

	public Version getAppVer() {
		return appVer;
	}

	public String getAppRunId() {
		return appRunId;
	}	
	
	public VideoPlay createVideoPlay(){
		VideoPlay videoPlay = new VideoPlay(appId, appRunId, appVer);
		videoPlay.setCaller("play_sdk");
        return videoPlay;
	}
	
	/**
	 * Same as the no-argument overload, but the play also carries the given widget id.
	 */
	public VideoPlay createVideoPlay(String widgetId){
		VideoPlay videoPlay = new VideoPlay(appId, appRunId, appVer, widgetId);
		videoPlay.setCaller("play_sdk");
        return videoPlay;
	}
}
