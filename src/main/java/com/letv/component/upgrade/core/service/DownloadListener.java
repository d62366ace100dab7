/*
 * Callbacks for each stage of a download, each given the DownloadInfo concerned. Stop and error
 * also carry whether the download's data should be deleted.
 */
package com.letv.component.upgrade.core.service;

import com.letv.component.upgrade.bean.DownloadInfo;

public interface DownloadListener {
	public void updateProgress(DownloadInfo download);

	public void stopDownload(DownloadInfo download, boolean needDelete);

	public void startDownload(DownloadInfo download);

	public void finishDownload(DownloadInfo download);

	public void errorDownload(DownloadInfo download, boolean needDelete);

	public void waitingDownload(DownloadInfo download);

}
