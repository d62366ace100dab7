/*
 * Turns each download callback into a Message for the given Handler, with the DownloadInfo as obj
 * and the event as what. The codes are progress 11, stop and error 12, finish 13, waiting 14 and
 * start 15. Because needDelete is not passed on, receivers cannot tell stop from error.
 */
package com.letv.component.upgrade.core.service;

import android.os.Handler;
import android.os.Message;

import com.letv.component.upgrade.bean.DownloadInfo;

public class DownloadListenerImpl implements DownloadListener {

	private Handler handler;


	public DownloadListenerImpl(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void updateProgress(DownloadInfo download) {
		sendMsg(download, 11);
	}

	@Override
	public void stopDownload(DownloadInfo download, boolean needDelete) {
		sendMsg(download, 12);
	}

	@Override
	public void startDownload(DownloadInfo download) {
		sendMsg(download, 15);
	}

	@Override
	public void finishDownload(DownloadInfo download) {
		sendMsg(download, 13);
	}

	@Override
	public void errorDownload(DownloadInfo download, boolean needDelete) {
		sendMsg(download, 12);
	}

	@Override
	public void waitingDownload(DownloadInfo download) {
		sendMsg(download, 14);
	}

	/**
	 * Takes a Message from the pool. If handler is null, the message is built but never sent, so
	 * the event is dropped.
	 */
	public void sendMsg(DownloadInfo download, int what) {
		Message msg = Message.obtain();
		msg.obj = download;
		msg.what = what;
		if (handler != null) {
			handler.sendMessage(msg);
		}
	}

}
