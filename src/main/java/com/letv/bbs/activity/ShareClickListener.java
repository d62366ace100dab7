/*
 * Shares a topic post as a web link and reports the share.
 */
package com.letv.bbs.activity;

import android.view.View;

import com.letv.bbs.R;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.utils.ShareUtil;

class ShareClickListener implements View.OnClickListener {
		final TopicPostDetailActivity activity;

		ShareClickListener(TopicPostDetailActivity activity) {
			this.activity = activity;
		}

		@SuppressWarnings("unchecked")
		@Override
		public void onClick(View v) {
			String content = activity.getResources().getString(R.string.share_topic_report, "leme://dl/topicpost/?ttid=" + activity.topicThreadId + "&topic=" + activity.topicName);
			String icon = null;
			// The first image, if there is one, becomes the share icon; otherwise the icon stays
			// null.
			if (activity.imageList != null && activity.imageList.size() > 0) {
				icon = activity.imageList.get(0).images;
			}
			
			ShareUtil.shareWebLinks(activity, 2004, content, activity.topicName, activity.getString(R.string.share_topic_summary), icon, activity.extras);
			ReportDispatcher.getInstance(activity.appContext).reload();
		}
}
