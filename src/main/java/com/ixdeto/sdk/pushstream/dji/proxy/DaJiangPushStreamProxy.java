/*
 * Plugs the DaJiang live session and camera adapter into the base proxy's hooks. initLive has to
 * run before initCameraAdapter so that the adapter is handed a non-null pushStreamLive.
 */
package com.ixdeto.sdk.pushstream.dji.proxy;

import android.content.Context;

import com.ixdeto.sdk.pushstream.LeHaiPushStreamProxy;
import com.ixdeto.sdk.pushstream.dji.adapter.DaJiangCameraAdapter;
import com.ixdeto.sdk.pushstream.dji.live.DaJiangLive;
import com.ixdeto.sdk.pushstream.util.DebugLog;

public class DaJiangPushStreamProxy extends LeHaiPushStreamProxy {
	private static final String TAG = "DaJiangPushStreamProxy";

	public DaJiangPushStreamProxy(Context context) {
		super(context);
	}

	@Override
	protected void initLive() {
		pushStreamLive = new DaJiangLive(mContext);
	}

	@Override
	protected void initCameraAdapter() {
		// The adapter is initialised first, and only then are the live session and the callback
		// listener attached to it.
		baseCameraAdapter = new DaJiangCameraAdapter(mContext, mHandler);
		baseCameraAdapter.initCameraAdapter();
		baseCameraAdapter.setPushStreamLive(pushStreamLive);
        baseCameraAdapter.setOnPushStreamCallbackListener(onPushStreamCallbackListener);
        DebugLog.log(TAG, "create Camera success");
	}

	@Override
	public void setFirstPreview(byte[] frameData) {
		// A frame that arrives before initLive has run is dropped rather than kept.
		if (pushStreamLive != null) {
			pushStreamLive.setFirstPreview(frameData);
		}
	}
}
