/*
 * Contract for an audio source that polls capture into an IPushStreamLive, reports errors to a
 * listener, and can push silent data after capture stops.
 */
package com.ixdeto.sdk.pushstream.audio;

import com.ixdeto.sdk.pushstream.callback.OnPushStreamCallbackListener;
import com.ixdeto.sdk.pushstream.live.IPushStreamLive;

public interface IAudioBuffer {
	public void startPolling();
	
	public void setPushStreamLive(IPushStreamLive pushStreamLive);
	
	public void setRecordListener(OnPushStreamCallbackListener listener);
	
	public void stopPolling();
	
	/**
	 * 停止推流后，继续推零数据
	 */
	public void startBackgroundPushAudio();
	
	 /**
     * 结束后台推流音频
     */
    public void overBackPush();
}
