/*
 * Lists a user's threads, with each row showing the thread's summary text. Rows are inflated only
 * when no recycled view is given, and a SummaryViewHolder is stored in the view's tag so later
 * calls skip the view lookup.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.bean.UserThreadBean;

import java.util.List;

/**
 * 用户的发帖Adater
 */
public class UserThreadAdapter extends BaseAdapter {

	private List<UserThreadBean.UserThread> threads;
	private Context context;

	public UserThreadAdapter(List<UserThreadBean.UserThread> list,
		  Context context) {
		super();
		this.threads = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return threads != null ? threads.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return threads.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are row positions, so they change when the data changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SummaryViewHolder summaryViewHoder;
		if (convertView == null) {
			summaryViewHoder = new SummaryViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
                  ResourceIds.layout.item_user_thread_data, null);
			summaryViewHoder.summary = (TextView) convertView
                  .findViewById(ResourceIds.id.my_thread_body);
			convertView.setTag(summaryViewHoder);
		} else {
			summaryViewHoder = (SummaryViewHolder) convertView.getTag();
		}
		String mSummary = threads.get(position).summary;
		if (mSummary != null) {
			summaryViewHoder.summary.setText(mSummary);
		} else {
			// A null summary shows a fixed placeholder string rather than leaving a recycled row's
			// previous text.
			summaryViewHoder.summary.setText("暂无数据");
		}
		return convertView;
	}
}
