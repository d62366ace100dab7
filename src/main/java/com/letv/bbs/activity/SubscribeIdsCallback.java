package com.letv.bbs.activity;

import android.text.TextUtils;

import com.letv.bbs.adapter.OnUidMapChangeListener;
import com.letv.bbs.utils.LemeLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 订阅用户接口的实现类
 */
class SubscribeIdsCallback implements OnUidMapChangeListener {

	final TopicRecommendationActivity activity;

	SubscribeIdsCallback(TopicRecommendationActivity topicRecommendationActivity) {
		this.activity = topicRecommendationActivity;
	}

	/**
	 * Joins the selected user ids into activity.mediaIds with commas, in HashMap iteration
	 * order; for values "12","40" this gives "12,40". A null or empty map resets subscribeIds to
	 * "".
	 */
	@Override
	public void onUidMapChanged(HashMap<Integer, String> map) {
		LemeLog.printD("TopicRecommendationActivity", "map:=" + map);
		if (map != null && map.size() > 0) {
			StringBuffer rbf = new StringBuffer();
			for (Map.Entry<Integer, String> entry : map.entrySet()) {
				rbf.append(entry.getValue()).append(",");
			}
			// The loop always leaves a trailing comma, which the substring below strips before
			// storing.
			if (!TextUtils.isEmpty(rbf.toString())
					&& rbf.toString().lastIndexOf(",") == rbf.toString()
							.length() - 1) {
				activity.mediaIds = rbf
						.toString()
						.substring(0, rbf.toString().length() - 1);
				LemeLog.printD("TopicRecommendationActivity", "subscripId:="
						+ activity.mediaIds);
			}
		} else {
			activity.mediaIds = "";
		}
	}

}
