/*
 * Operations a client may call on CloudService's binder: linkshell and server state, url
 * conversion and per-url download readings.
 */
package com.letv.pp.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The interface CloudService offers to the clients that bind to it.
 */
public interface IP2PBinder extends IInterface {

	boolean linkshellReady();

	String getLinkshellVersion();

	String getLinkshellUrl(String url);

	boolean isOpen();

	String getServiceVersion();

	long getServicePort();

	String getCacheUrlWithData(String sourceUrl, String rangePosition, String rangeUnit, String fallbackSourceUrl);

	long getStateLastReceiveSpeed(String url);

	long getStateUrgentReceiveSpeed(String url);

	long getStateTotalDuration(String url);

	long getStateDownloadedDuration(String url);

	double getStateDownloadedPercent(String url);

	int getUpgradePercent();

	/**
	 * Subclasses supply every operation; the stub only fills the IInterface part.
	 */
	abstract class Stub extends Binder implements IP2PBinder {

		public Stub() {
			// Registering under CloudService.ACTION lets queryLocalInterface with that descriptor
			// return this object to callers in the same process.
			attachInterface(this, CloudService.ACTION);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
