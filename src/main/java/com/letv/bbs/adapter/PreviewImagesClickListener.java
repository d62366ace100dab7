/*
 * Opens DetailsPagesPreviewActivity for a set of image URLs. The URLs go into the static
 * SharedState.previewImageList rather than into the intent. Only the "grouptype" and "current"
 * values travel as extras.
 */
package com.letv.bbs.adapter;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.activity.DetailsPagesPreviewActivity;
import com.letv.bbs.utils.SharedState;

public class PreviewImagesClickListener implements View.OnClickListener {
	final StatusListAdapter host;

	private String currentId;
	private String[] previewUrls;

	public PreviewImagesClickListener(StatusListAdapter host, String currentId, String[] previewUrls) {
		this.host = host;
		this.currentId = currentId;
		this.previewUrls = previewUrls;
	}

	@Override
	public void onClick(View v) {
		if (null != SharedState.previewImageList && SharedState.previewImageList.size() > 0) {
			// Clearing first keeps URLs from an earlier preview out of this one.
			SharedState.previewImageList.clear();
		}
		for (int i = 0; i < previewUrls.length; i++) {
			SharedState.previewImageList.add(previewUrls[i]);
		}
		Intent ipreview = new Intent(host.context, DetailsPagesPreviewActivity.class);
		ipreview.putExtra("grouptype", "preview");
		ipreview.putExtra("current", String.valueOf(currentId));
		// NEW_TASK lets the activity start from host.context even when that context is not an
		// Activity.
		ipreview.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		host.context.startActivity(ipreview);
	}
}
