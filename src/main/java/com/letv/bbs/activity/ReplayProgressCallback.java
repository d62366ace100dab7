/*
 * Forwards an adapter's item-removed event to ReplayActivity's uploader, passing the removed image
 * path and its position unchanged.
 */
package com.letv.bbs.activity;

import com.letv.bbs.adapter.OnItemRemovedListener;

class ReplayProgressCallback implements OnItemRemovedListener {

	final ReplayActivity activity;

	ReplayProgressCallback(ReplayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemRemoved(String path, int position) {
		activity.replayUploader.removeUpload(path, position);
	}
}
