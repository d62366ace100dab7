/*
 * Shows online users' avatars in a RecyclerView and forwards row taps to a registered listener.
 * Each bound row's view is tagged with its OnlineUser, and the adapter itself handles every row
 * click. The click reads that tag and passes it to OnItemClickListener.
 */
package com.ixdeto.sdk.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdeto.sdk.ui.bean.OnlineUserInfo;
import com.ixdeto.sdk.ui.bean.OnlineUserInfo.OnlineUser;
import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.ui.view.RoundImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class onLineUserAdapter extends RecyclerView.Adapter<onLineUserAdapter.ViewHolder> implements View.OnClickListener{
	private OnItemClickListener mOnItemClickListener;
	/**
	 * Starts as an empty list, so getItemCount and updateData work even when the constructor
	 * receives null.
	 */
	private OnlineUserInfo<OnlineUser> data=new OnlineUserInfo<OnlineUser>();

	public onLineUserAdapter(OnlineUserInfo<OnlineUser> _data) {
		if (_data != null) {
			data = _data;
		}
	}

	public interface OnItemClickListener{
		public void onItemClick(View view,OnlineUser user);
	}

	public void setOnItemClickListener(OnItemClickListener mOnItemClickListener){
		this.mOnItemClickListener =mOnItemClickListener;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// No parent is passed, so the row is inflated without the RecyclerView's layout params.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_info, null);
		ViewHolder holder = new ViewHolder(view);
		view.setOnClickListener(this);
		return holder;
	}

	@Override
	public int getItemCount() {
		return data != null ? data.size() : 0;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		// Positions past the end of the data leave the row as it is.
		if(position<data.size()){
			// A missing avatar URL shows the topbtn02 drawable. Otherwise the image loader fetches
			// the avatar.
			if (TextUtils.isEmpty(data.get(position).getAvatarUrl())) {
				holder.userIcon.setImageResource(R.drawable.topbtn02);
			}else {
				ImageLoader.getInstance().displayImage(data.get(position).getAvatarUrl(), holder.userIcon);
			}
			holder.itemView.setTag(data.get(position));
		}
	}
	
	/**
	 * 更新类表数据
	 * @param listData
	 */
	public void updateData(OnlineUserInfo<OnlineUser> listData){
		// The held object is emptied and refilled in place. When it came from the constructor, the
		// caller's own list is changed too.
		data.clear();
		data.addAll(listData);
		notifyDataSetChanged();
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {

		public RoundImageView userIcon;

		public ViewHolder(View itemView) {
			super(itemView);
			userIcon = (RoundImageView) itemView.findViewById(R.id.id_item_video_info_iv);
		}

	}

	@Override
	public void onClick(View v) {
		// setOnItemClickListener must have been called before any row is tapped. The user comes
		// from the tag set in onBindViewHolder.
		mOnItemClickListener.onItemClick(v, (OnlineUser) v.getTag());
	}
}
