/*
 * Lists groups, each row with an icon, a name, a description and a selectable button whose
 * selected state follows the group's userlevel. Its package-private fields are shared state that
 * the row listener and the dialog listeners read and write: context, subCates, userId, groupId and
 * the CateManager. showQuitDialog asks for confirmation, and on confirm QuitConfirmListener sends
 * the request for groupId.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.activity.GroupSecondActivity;
import com.letv.bbs.bean.SubCateBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.manager.CateManager;
import com.letv.bbs.ui.DialogBuilder;

import java.util.List;

/**
 * List of groups the user can quit; rows come only from subCates, to which appendItems
 * adds further groups.
 */
public class GroupQuitAdapter extends BaseAdapter {
	Context context;

	List<SubCateBean.SubCate> subCates;
	String userId;

	/**
	 * QuitConfirmListener reads this through Integer.parseInt, so it must hold a numeric string
	 * before the dialog is confirmed.
	 */
	String groupId;


	CateManager forumManager;
	/**
	 * Holds the GroupSecondActivity passed in, which is used to start LoginActivity and to build
	 * the dialog.
	 */
	Context activity;

	public GroupQuitAdapter(Context context,
			List<SubCateBean.SubCate> subCates, GroupSecondActivity activity) {
		this.context = context;
		this.subCates = subCates;
		this.activity = activity;
		this.forumManager = CateManager.getInstance(context);
	}

	public void appendItems(List<SubCateBean.SubCate> items) {
		if (items == null) {
			return;
		}
		// Appends to the constructor's list in place, so the caller's list grows too.
		this.subCates.addAll(items);
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Always equal to subCates.size(), since a size is never negative.
		return subCates.size() > 0 ? subCates.size() : 0;

	}

	@Override
	public Object getItem(int position) {
		return subCates.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SubCateViewHolder viewHolder = null;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.quit_group_list_item, null);
			viewHolder = new SubCateViewHolder(this);

			viewHolder.icon = (ImageView) convertView
					.findViewById(R.id.imageGroup);
			viewHolder.countView = (TextView) convertView
					.findViewById(R.id.txtNewPost);
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.txtGroup);
			viewHolder.followButton = (ImageView) convertView.findViewById(R.id.imag_quit_group_select);

			convertView.setTag(viewHolder);
		} else{
			viewHolder = (SubCateViewHolder)convertView.getTag();
		}
		viewHolder.followButton.setTag(position);
		// A new listener is bound on each call with this position and holder, so a recycled row
		// acts on the group it now shows.
		viewHolder.followButton.setOnClickListener(new GroupItemClickListener(this,viewHolder,position));
		// Any userlevel other than "-1" marks the button selected, while "-1" leaves it visible
		// but unselected. Both branches set the state, so recycled rows never keep an old one.
		if(!(subCates.get(position).userlevel.equals("-1"))){
			viewHolder.followButton.setVisibility(View.VISIBLE);
			viewHolder.followButton.setSelected(true);
		}else{
			viewHolder.followButton.setVisibility(View.VISIBLE);
			viewHolder.followButton.setSelected(false);
		}
		if (subCates.get(position).fname != null) {
			viewHolder.nameView.setText(subCates.get(position).fname);
		} else {
			// Null names and descriptions fall back to fixed text.
			viewHolder.nameView.setText("乐1s");
		}
		String imgUrl = subCates.get(position).icon;
		// tag_first remembers the URL last loaded into this ImageView. The load is skipped when a
		// recycled view already holds the same URL, e.g. a row rebound without its icon changing.
		String icon = (String) viewHolder.icon
				.getTag(R.id.tag_first);
		if (icon == null || !TextUtils.equals(icon, imgUrl)) {
			BitmapHelper.display((View) viewHolder.icon, imgUrl);
			viewHolder.icon
					.setTag(R.id.tag_first, imgUrl);
		}
		if (subCates.get(position).description != null) {
			viewHolder.countView.setText(subCates.get(position).description);
		} else {
			viewHolder.countView.setText("引领旗舰手机进入1099硬件福利时代");
		}
		return convertView;
	}

	public void showQuitDialog(){
		DialogBuilder dialogBuilder = new DialogBuilder(activity);
		dialogBuilder.setMessage("是否确定要退出该群组？");
		dialogBuilder.setPositiveButton("确定", new QuitConfirmListener(this));
		dialogBuilder.setNegativeButton("取消", new QuitCancelListener(this));
		dialogBuilder.create().show();
	}

}
