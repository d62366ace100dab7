package com.letv.bbs.activity;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.bean.EntranceBean;
import com.letv.bbs.report.ReportDispatcher;

/**
 * Opens the entrance's url in ShowWebActivity
 */
class EntranceClickListener implements View.OnClickListener {

	final EntranceLoadCallback owner;
	final EntranceBean.Entrance entrance;
	
	EntranceClickListener(EntranceLoadCallback entranceLoadCallback, EntranceBean.Entrance entrance) {
		this.owner = entranceLoadCallback;
		this.entrance = entrance;
	}
	
	/**
	 * Reports the entrance title, then opens its url in ShowWebActivity with PAGE_URL.
	 */
	@Override
	public void onClick(View v) {
		ReportDispatcher.getInstance(owner.activity.getApplicationContext()).setUrl(entrance.title);
		Intent intent = new Intent(owner.activity, ShowWebActivity.class);
		// "show_page" and "url" must match the keys ShowWebActivity reads.
		intent.putExtra("show_page", ShowWebActivity.PAGE_URL);
		intent.putExtra("url", entrance.url);
		owner.activity.startActivity(intent);
	}
}
