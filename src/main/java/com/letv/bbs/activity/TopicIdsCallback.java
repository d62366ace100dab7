package com.letv.bbs.activity;

import android.text.TextUtils;

import com.letv.bbs.adapter.OnTagIdsChangedListener;
import com.letv.bbs.utils.LemeLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 接口的实现类(获取topicId)
 */
class TopicIdsCallback implements OnTagIdsChangedListener {

	final TopicRecommendationActivity activity;

	TopicIdsCallback(TopicRecommendationActivity topicRecommendationActivity) {
		this.activity = topicRecommendationActivity;
	}

	/**
	 * Joins the selected topic ids as "a,b,c" into activity.topicId, in HashMap iteration order;
	 * for values "3","7" this gives "3,7". A null or empty map resets topicIds to "".
	 */
	@Override
	public void onTagIdsChanged(HashMap<Integer, String> map) {
		LemeLog.printD("TopicRecommendationActivity", "map" + map);
		if (map != null && map.size() > 0) {
			StringBuffer rbf = new StringBuffer();
			for (Map.Entry<Integer, String> entry : map.entrySet()) {
				rbf.append(entry.getValue()).append(",");
			}
			// Every value is followed by a comma, so the buffer always ends with one here; the
			// substring drops that trailing comma.
			if (!TextUtils.isEmpty(rbf.toString())
					&& rbf.toString().lastIndexOf(",") == rbf.toString()
							.length() - 1) {
				activity.topicId = rbf
						.toString()
						.substring(0, rbf.toString().length() - 1);
				LemeLog.printD("TopicRecommendationActivity", "topId:="
						+ activity.topicId);
			}
		} else {
			activity.topicId = "";
		}

	}

}
