/*
 * Process-wide helper, made once by getInstance with the application context and the CDE
 * parameters. start passes the parameters to CdeService through the intent and binds to it, and
 * the connection stores the LeService that the binder hands back. Every url or state call reads
 * that LeService; while it is absent or its port is 0, the calls fall back to the input url, the
 * fallback url, or 0 or -1. Pause, resume and stop orders go out as HTTP GETs, each on its own
 * thread.
 */
package com.letv.pp.func;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.letv.pp.listener.OnServiceConnectionListener;
import com.letv.pp.service.CdeService;
import com.letv.pp.service.LeService;
import com.letv.pp.url.PlayUrl;

/**
 * Entry point of the CDE: starts and binds CdeService, and turns play urls into urls of the local
 * CDE server. While the server has no port (its library not loaded) a url is played as given.
 */
public class CdeHelper {

	private static final String TAG = "CdeHelper";

	private static CdeHelper sInstance;

	private final Context mContext;
	private final String mParams;
	private LeService mLeService;
	private OnServiceConnectionListener mOnServiceConnectionListener;

	/**
	 * Any binder other than CdeService.LocalBinder leaves mLeService as it was, but the listener
	 * is still told of the connection.
	 */
	private final ServiceConnection mConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			if (service instanceof CdeService.LocalBinder) {
				mLeService = ((CdeService.LocalBinder) service).getLeService();
			}
			LogTool.i(TAG, "onServiceConnected. port(%s)", getServicePort());
			if (mOnServiceConnectionListener != null) {
				mOnServiceConnectionListener.onServiceConnected();
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			mLeService = null;
			if (mOnServiceConnectionListener != null) {
				mOnServiceConnectionListener.onServiceDisconnected();
			}
		}
	};

	private CdeHelper(Context context, String params) {
		// The application context outlives any activity that called getInstance, and the singleton
		// keeps this context.
		mContext = context.getApplicationContext();
		mParams = params;
	}

	/**
	 * Only the first call's context and params are used; later calls return that same helper
	 * whatever they pass.
	 */
	public static synchronized CdeHelper getInstance(Context context, String params) {
		if (sInstance == null) {
			sInstance = new CdeHelper(context, params);
		}
		return sInstance;
	}

	/** The helper made by getInstance(Context, String), or null before it. */
	public static synchronized CdeHelper getInstance() {
		return sInstance;
	}

	public void setOnServiceConnectionListener(OnServiceConnectionListener listener) {
		mOnServiceConnectionListener = listener;
	}

	public void start() {
		Intent intent = new Intent(mContext, CdeService.class);
		intent.putExtra(CdeService.KEY_PARAMS, mParams);
		// Starting as well as binding keeps the service running after unbind; binding gives the
		// connection its LeService.
		mContext.startService(intent);
		mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
	}

	public void stop() {
		try {
			// Unbinding when not bound throws IllegalArgumentException, so calling stop before
			// start only logs.
			mContext.unbindService(mConnection);
		} catch (IllegalArgumentException e) {
			LogTool.w(TAG, "stop. " + e.toString());
		}
		mContext.stopService(new Intent(mContext, CdeService.class));
		// Cleared here because an unbind of our own never calls onServiceDisconnected.
		mLeService = null;
	}

	/** Whether the CDE server is up with a port. */
	public boolean isReady() {
		return getServicePort() > 0;
	}

	public long getServicePort() {
		return mLeService != null ? mLeService.getServicePort() : 0L;
	}

	public String getServiceVersion() {
		return mLeService != null ? mLeService.getUseingVersion() : null;
	}

	/** The linkshell library is part of the CDE server, so it is ready when the server is. */
	public boolean linkshellReady() {
		return isReady();
	}

	public String getLinkShellVersion() {
		return getServiceVersion();
	}

	/** The url as the CDE server's linkshell takes it: the url itself. */
	public String getLinkshellUrl(String url) {
		return url;
	}

	public String getPlayUrl(String url) {
		if (!isReady()) {
			return url;
		}
		return new PlayUrl(mLeService, url, null, "").getPlay();
	}

	/**
	 * When not ready, the caller's fallback url is returned, not sourceUrl; when ready, position
	 * "1024" and unit "byte" add "range=1024&rangeunit=byte".
	 */
	public String getCacheUrlWithData(String sourceUrl, String rangePosition, String rangeUnit, String fallbackSourceUrl) {
		if (!isReady()) {
			return fallbackSourceUrl;
		}
		return new PlayUrl(mLeService, sourceUrl, null, "range=" + rangePosition + "&rangeunit=" + rangeUnit).getPlay();
	}

	/**
	 * The GET runs on a new thread per order, so the caller does not wait on the network; its
	 * result is dropped.
	 */
	private void sendOrder(String orderUrl) {
		final String url = orderUrl;
		new Thread(new Runnable() {
			@Override
			public void run() {
				Func.doHttpGet(url);
			}
		}).start();
	}

	public void pausePlay(String url) {
		if (isReady()) {
			sendOrder(new PlayUrl(mLeService, url, null, "").getPause());
		}
	}

	public void resumePlay(String url) {
		if (isReady()) {
			sendOrder(new PlayUrl(mLeService, url, null, "").getResume());
		}
	}

	public void stopPlay(String url) {
		if (isReady()) {
			sendOrder(new PlayUrl(mLeService, url, null, "").getStop());
		}
	}

	public long getStateLastReceiveSpeed(String url) {
		return mLeService != null ? mLeService.getStateLastReceiveSpeed(url) : 0L;
	}

	public long getStateUrgentReceiveSpeed(String url) {
		return mLeService != null ? mLeService.getStateUrgentReceiveSpeed(url) : 0L;
	}

	public long getStateTotalDuration(String url) {
		// -1 rather than 0 when unbound, which sets an unknown total apart from the zero the other
		// readings give.
		return mLeService != null ? mLeService.getStateTotalDuration(url) : -1L;
	}

	public long getStateDownloadedDuration(String url) {
		return mLeService != null ? mLeService.getStateDownloadedDuration(url) : 0L;
	}

	public double getStateDownloadedPercent(String url) {
		return mLeService != null ? mLeService.getStateDownloadedPercent(url) : 0;
	}

	public int getUpgradePercent() {
		return 0;
	}
}
