package com.letv.bbs.activity;

import android.text.TextUtils;

import com.letv.bbs.adapter.OnSelectionChangeListener;
import com.letv.bbs.utils.LemeLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 接口的实现类(id)
 */
class MusicIdsCallback implements OnSelectionChangeListener {

	final TopicRecommendationActivity activity;

	MusicIdsCallback(TopicRecommendationActivity topicRecommendationActivity) {
		this.activity = topicRecommendationActivity;
	}

	/**
	 * Joins the selected music ids into activity.userIds with commas, in HashMap iteration order;
	 * for values "5","9" this gives "5,9". A null or empty map resets musicIds to "".
	 */
	@Override
	public void onSelectionChanged(HashMap<Integer, String> map) {
		LemeLog.printD("TopicRecommendationActivity", "map" + map);
		if (map != null && map.size() > 0) {
			StringBuffer rbf = new StringBuffer();
			for (Map.Entry<Integer, String> entry : map.entrySet()) {
				rbf.append(entry.getValue()).append(",");
			}
			// The loop always leaves a trailing comma, which the substring below strips.
			if (!TextUtils.isEmpty(rbf.toString())
					&& rbf.toString().lastIndexOf(",") == rbf.toString()
							.length() - 1) {
				activity.userIds = rbf
						.toString()
						.substring(0, rbf.toString().length() - 1);
				LemeLog.printD("TopicRecommendationActivity", "musicId:="
						+ activity.userIds);
			}
		} else {
			activity.userIds = "";
		}
	}

}
