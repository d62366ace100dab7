/*
 * Specialises the inherited live session so that its native recorder is a LetvDjiJNI, created once
 * and registered with the parent. Every initialisation call then reconfigures that recorder with
 * fixed crop, audio and video settings.
 */
package com.ixdeto.sdk.pushstream.dji.live;

import android.content.Context;
import android.os.Handler;

import com.letv.whatslive.jni.LetvDjiJNI;
import com.letv.whatslive.jni.MediaInfo;
import com.ixdeto.sdk.pushstream.live.LeHaiLive;
import com.ixdeto.sdk.pushstream.util.Constants;

public class DaJiangLive extends LeHaiLive {

	private LetvDjiJNI mLetvDjiJNI;

	public DaJiangLive(Context context) {
		super(context);
	}

	@Override
	public void initJNIRecorder(int videoWidth, int videoHeight,
			int angle, Handler handler) {
		// The recorder is reused on later calls, so only the first call's handler is applied.
		if (mLetvDjiJNI == null) {
			mLetvDjiJNI = new LetvDjiJNI();
			mLetvDjiJNI.setHandler(handler);
			setLetvRecorder(mLetvDjiJNI);
		}
		// Setup runs on every call, before the audio and video options are set, and takes its
		// rotation from the inherited currentAngle.
		MediaInfo info = new MediaInfo();
		info.mode = 2;
		info.crop_height = 960;
		info.crop_width = 540;
		info.rocate_angle = currentAngle;
		mLetvDjiJNI.setup2(info);
		mLetvDjiJNI.setAudioOptions(Constants.AudioSampleFormat.AudioSampleFormatS16.ordinal(), 2, 44100L, 65536L);
		mLetvDjiJNI.setVideoOptions(Constants.VideoFrameFormat.VideoFrameFormatRGBA.ordinal(), 720, 1280, 358400L);
	}

	@Override
	public void setFirstPreview(byte[] frameData) {
		firstFrameData = frameData;
	}
}
