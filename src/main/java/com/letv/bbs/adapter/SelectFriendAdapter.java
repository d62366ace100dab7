/*
 * Fills one row per followed user in a single-layout list. The base adapter supplies the
 * ViewHolder, and convert sets the round avatar, the username and the signature. Every item has to
 * be a UserFollowsBean.UserFollows, because convert casts each one to that type.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.base.BaseSingleLayoutAdapter;
import com.letv.bbs.bean.UserFollowsBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.utils.ViewHolder;
import com.letv.bbs.widget.CircleImageView;

import java.util.List;

public class SelectFriendAdapter extends BaseSingleLayoutAdapter {
	private static final String TAG = "SelectFriendAdapter";

	public SelectFriendAdapter(Context context, List items,
			int layoutResId) {
		super(context, items, layoutResId);
	}

	public SelectFriendAdapter(Context context, int layoutResId) {
		super(context, layoutResId);
	}

	@Override
	public void convert(Context context, ViewHolder holder, Object item,
			final int position) {
		CircleImageView iv_pic = (CircleImageView) holder
				.getView(R.id.iv_shared_friend_head);
		TextView name = (TextView) holder.getView(R.id.tv_shared_friend_name);
		TextView info = (TextView) holder.getView(R.id.tv_shared_friend_info);
		// The cast throws ClassCastException if the list holds any other type.
		UserFollowsBean.UserFollows friend = (UserFollowsBean.UserFollows) item;
		// The avatar URL is handed to BitmapHelper, which loads it into the CircleImageView.
		BitmapHelper.displayWithTagCheck(context, friend.avatar, iv_pic);
		name.setText(friend.username);
		info.setText(friend.sign);

	}

}
