/*
 * Callbacks for each step of an upgrade: start, offered version, progress, redirect, network
 * changes and completion.
 */
package com.letv.pp.listener;

/**
 * Progress of the CDE library upgrade.
 */
public interface OnUpgradeListener {

	void updateStarted();

	void updateAvailable(int version, String url, String md5, int headVer);

	void progressChanged(int progress, int current, int total);

	void jumpTo(String urlString);

	void networkChanged(int networkType);

	void completed(boolean hasUpdate, String md5);
}
