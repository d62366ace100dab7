/*
 * Shows a grid of images, one cell per entry of the URL array, and loads each through the shared
 * BitmapUtils from BitmapHelper. getView inflates a cell only once and keeps its ImageView in an
 * AvatarViewHolder stored as the view tag, so recycled cells skip findViewById.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.letv.bbs.R;
import com.letv.bbs.bitmap.BitmapHelper;
import com.lidroid.xutils.BitmapUtils;

public class AvatarGridAdapter extends BaseAdapter {

	private String[] urls;
	private Context context;
	private BitmapUtils bitmapUtils;

	public AvatarGridAdapter(String[] urls, Context context) {
		this.urls = urls;
		this.context = context;
		// 图片工具类
		bitmapUtils = BitmapHelper.getBitmapUtils();
	}

	@Override
	public int getCount() {
		// The array length fixes the cell count, and the array is held by reference, so entries
		// changed by the caller show after notifyDataSetChanged.
		return urls.length;
	}

	@Override
	public Object getItem(int position) {
		return urls[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AvatarViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.usercenter_user_attention_gridview_item, null);
			viewHolder = new AvatarViewHolder();
			viewHolder.image = (ImageView) convertView
					.findViewById(R.id.imageView);
			convertView.setTag(viewHolder);
		} else {
			// A recycled cell already carries its holder from the first inflate, so only the image
			// needs rebinding.
			viewHolder = (AvatarViewHolder) convertView.getTag();
		}
		// Empty URLs skip loading and clear whatever a recycled cell showed before.
		if (!TextUtils.isEmpty(urls[position])) {
			bitmapUtils.display(viewHolder.image, urls[position]);
		} else {
			viewHolder.image.setImageDrawable(null);
		}
		return convertView;
	}

}
