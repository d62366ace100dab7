/*
 * Opens TopicHomeActivity for the post's tag, passing the id as the "tagid" extra.
 */
package com.letv.bbs.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.letv.bbs.report.ReportDispatcher;

class TagClickListener implements View.OnClickListener {
	
	final TopicPostDetailActivity activity;

	TagClickListener(TopicPostDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// An empty tagId makes the tap do nothing, and the report is sent only when the screen
		// opens.
		if(!TextUtils.isEmpty(activity.tagId)){
			Intent intent = new Intent(activity, TopicHomeActivity.class);
			intent.putExtra("tagid", activity.tagId);
			activity.startActivity(intent);
			ReportDispatcher.getInstance(activity.appContext).unload();
		}
	}
	
	
}
