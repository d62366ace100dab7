/*
 * Shows each user thread's summary as a single text row, reading from the list instance the caller
 * passed to the constructor rather than a copy of it, so the caller's later changes to that list
 * are what this adapter reads.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.bean.UserThreadBean.UserThread;

import java.util.List;

public class UerAdapter extends BaseAdapter {
	
	private List<UserThread> latestThreadList;
	private Context context;

	public UerAdapter(List<UserThread> latestThreadList, Context context) {
		super();
		this.latestThreadList = latestThreadList;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list view requests no positions from getItem or
		// getView.
		return latestThreadList != null ? latestThreadList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return latestThreadList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder =null;
		if (convertView==null) {
			holder = new ViewHolder();
			LayoutInflater mInflater = LayoutInflater.from(context);
			convertView = mInflater.inflate(R.layout.new_item, null);
			holder.tv_newest_title = (TextView) convertView.findViewById(R.id.tv_newest_title);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		String summary = latestThreadList.get(position).summary;
		// A missing summary shows a fixed placeholder text instead, so a recycled row never keeps
		// the previous thread's text.
		if (summary!=null) {
			holder.tv_newest_title.setText(summary);
		}else {
			holder.tv_newest_title.setText("暂无数据");
		}
		return convertView;
	}
	
	class ViewHolder{
		TextView tv_newest_title;
	}

}
