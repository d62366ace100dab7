/*
 * When the player's play control is clicked, sends a video click request for the activity's
 * videoId, using a DetectionManager request that expects CommonEmptyDataBean.
 */
package com.letv.bbs.activity;

import com.letv.bbs.bean.CommonEmptyDataBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;

class VideoRetryListener implements fm.jiecao.jcvideoplayer_lib.PlayClickListener {

    final VideoDetailsActivity activity;

    VideoRetryListener(VideoDetailsActivity videoDetailsActivity) {
        this.activity = videoDetailsActivity;
    }

    @Override
    public void onPlayClick() {
    	DetectionManager detectionManager = DetectionManager.getInstance(activity.context);
		// A null key or reId is sent as an empty string, and videoId is turned into text with
		// String.valueOf.
		HttpRequestFactory.videoClick(activity.context, detectionManager.request(CommonEmptyDataBean.class, null),
				String.valueOf(activity.videoId),
				activity.key == null ? "" : activity.key,
						activity.reId == null ? "" : activity.reId);
    }
}
