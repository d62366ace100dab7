/*
 * Binds one user tag to a single-layout list row built by BaseSingleLayoutAdapter. For each row,
 * convert casts the data to UserTags and looks up the row's views through the shared ViewHolder.
 * It then fills the icon, the formatted name, the category, the discussion and subscription
 * counts, a title and an optional poster.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.base.BaseSingleLayoutAdapter;
import com.letv.bbs.bean.UserTagsBean.UserTags;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.utils.ViewHolder;
import com.letv.bbs.widget.RoundedImageView;

import java.util.List;

public class TopicTagAdapter extends BaseSingleLayoutAdapter {

	private static final String TAG = "TopicAdapter";
	
	public TopicTagAdapter(Context context, int resourceId) {
		super(context, resourceId);
	}

	public TopicTagAdapter(Context context, List data, int resourceId) {
		super(context, data, resourceId);
	}

	@Override
	public void convert(Context context, ViewHolder holder, Object data, int position) {
		UserTags item = (UserTags) data;
		RoundedImageView icon = (RoundedImageView) holder.findViewById(R.id.iv_head);
		TextView name = (TextView) holder.findViewById(R.id.topic_subject);
		TextView cat = (TextView) holder.findViewById(R.id.tv_topic_cat);
		TextView discussions = (TextView) holder.findViewById(R.id.tv_discussions);
		TextView subscriptions = (TextView) holder.findViewById(R.id.tv_subscriptions);
		TextView tv_title = (TextView) holder.findViewById(R.id.topic_tv_title);
		ImageView iv_poster = (ImageView) holder.findViewById(R.id.topic_image);
		
		BitmapHelper.displayWithTagCheck(this.context, item.icon, icon);
		
		// The name and both counts go through string resources with format arguments, so their
		// wording lives in resources.
		name.setText(String.format(this.context.getString(R.string.topic_name), item.name));
		cat.setText(item.catname);
		discussions.setText(this.context.getString(R.string.topic_discussions, item.discussions));
		subscriptions.setText(this.context.getString(R.string.topic_subscriptions, item.subscriptions));
		CharSequence title;
		// A null or empty title falls back to the default title resource.
		if(TextUtils.isEmpty(item.title)){
			title = this.context.getText(R.string.default_tags_title);
		}else{
			title = item.title;
		}
		tv_title.setText(title);
		// The poster is hidden when no image URL is set, so a reused row does not keep an earlier
		// poster.
		if(item.image!=null && item.image.length()!=0){
			BitmapHelper.displayWithTagCheck(this.context, item.image, iv_poster);
			iv_poster.setVisibility(View.VISIBLE);
		}else{
			iv_poster.setVisibility(View.GONE);
		}
	}
}
