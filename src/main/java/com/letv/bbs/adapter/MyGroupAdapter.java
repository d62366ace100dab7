/*
 * Shows the user's joined groups, capped at maxCount, followed by one extra add cell; with no
 * groups, it shows a single empty-state row instead. Item rows and the empty row use different
 * layouts, and the holder type stored as each view's tag tells getView whether a recycled view can
 * be reused.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.letv.bbs.R;
import com.letv.bbs.bean.MyJoinGroup;
import com.letv.bbs.widget.RoundedCornersTransform;

import java.util.ArrayList;
import java.util.List;

public class MyGroupAdapter extends BaseAdapter {
    /**
     * View-type codes; typeEmpty's value also stands for an empty items list in getItemViewType.
     */
    private int typeEmpty=0;
    private int typeItem=1;
    /** 最大圈子个数 */
    private   int maxCount=3;
	// 数据源
	private List<MyJoinGroup.DataBean> items=new ArrayList<MyJoinGroup.DataBean>();
	private Context context;

	public MyGroupAdapter(Context context) {
		this.context = context;
	}

	public void setItems(List<MyJoinGroup.DataBean> items) {
		// A null or empty list keeps the current items but still refreshes.
		if(null != items && items.size() > 0) {
			this.items.clear();
			this.items.addAll(items);
		}
		notifyDataSetChanged();
	}
	/**
	 * Does not call notifyDataSetChanged, so the visible rows change only at the next refresh.
	 */
	public void clearItems(){
	    items.clear();
	}

	@Override
	public int getCount() {
		// Shows at most maxCount groups plus the add cell. For example, five items with maxCount 3
		// give 4 rows.
		return items.size()>maxCount?maxCount+1:items.size()+1;
	}

	@Override
	public Object getItem(int position) {
		// When the groups are not capped, the add-cell position equals items.size(), so this throws for that row.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
	    // The type depends only on whether there are any groups, so every position of a non-empty
	    // list is an item row. For an empty list, getCount returns 1 and that one row uses the
	    // empty layout.
	    return items.size()==typeEmpty?typeEmpty:typeItem;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    if (getItemViewType(position) == typeItem) {
	        MyGroupItemHolder holder = null;
	        // A recycled empty-state view carries a MyGroupFooterHolder tag, so it is replaced
	        // rather than reused.
	        if (convertView == null || !(convertView.getTag() instanceof MyGroupItemHolder)) {
	            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_my_group, null);
	            holder = new MyGroupItemHolder(this);
	            holder.icon = (ImageView) convertView.findViewById(R.id.group_icon);
	            holder.nameView = (TextView) convertView.findViewById(R.id.group_name);
	            holder.postsView=(TextView)convertView.findViewById(R.id.today_posts);
	            holder.infoLayout=(LinearLayout)convertView.findViewById(R.id.info_layout);
	            holder.contentLayout=(RelativeLayout)convertView.findViewById(R.id.content_layout);
	            holder.emptyLayout=(RelativeLayout)convertView.findViewById(R.id.empty_layout);
	            holder.addLayout=(RelativeLayout)convertView.findViewById(R.id.add_layout);
	            convertView.setTag(holder);
	        } else {
	            holder = (MyGroupItemHolder) convertView.getTag();
	        }
	        // The row just past the last shown group becomes the add cell.
	        if(position==Math.min(items.size(), maxCount)){
	            holder.emptyLayout.setVisibility(View.GONE);
	            holder.addLayout.setVisibility(View.VISIBLE);
	            holder.contentLayout.setBackgroundResource(R.drawable.group_press_all);
	        }else {
	            holder.emptyLayout.setVisibility(View.VISIBLE);
	            holder.addLayout.setVisibility(View.GONE);
	            holder.contentLayout.setBackgroundResource(R.drawable.group_bar_normal_selector);
	            if (position >= 0 && position <= items.size()) {
	                Glide.with(context).load(items.get(position).getIcon()).placeholder(R.drawable.default_icon).transform(new RoundedCornersTransform(context)).into(holder.icon);
	                holder.nameView.setText(items.get(position).getFname());
	                holder.postsView.setText(items.get(position).getTodayposts());
	            }
	        }
        } else {
	        // Reuses convertView only when it is not null and does not hold an item-row holder.
	        if (convertView == null || convertView.getTag() instanceof MyGroupItemHolder) {
	            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_my_group_empty, null);
	            MyGroupFooterHolder holder = new MyGroupFooterHolder(this);
	            convertView.setTag(holder);
	        } else {
	            MyGroupFooterHolder holder = (MyGroupFooterHolder) convertView.getTag();
	        }
	    }
		return convertView;
	}
	public void setMaxCount(int max){
	    // Refreshes at once so getCount and the add-cell position reflect the new cap.
	    this.maxCount=max;
	    notifyDataSetChanged();
	}
}
