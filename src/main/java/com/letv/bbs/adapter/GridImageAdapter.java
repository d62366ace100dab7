/*
 * Shows picked images in a grid followed by one add cell, and deletes an image when its delete
 * button is tapped. paths gives the order and bitmaps maps each path to its Bitmap; both are the
 * caller's own list and map, which onClick changes directly. A delete also drops the same index
 * from SharedState.carameList and tells the ImageDeleteListener. It then refreshes the optional
 * views given through the setters, skipping any that were never set.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.utils.SharedState;
import com.letv.bbs.utils.LemeLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GridImageAdapter extends BaseAdapter implements View.OnClickListener {
	private List<String> paths;
	private Context context;
	private String logTag="GridViewAdapter";
	// 用key-value存放bitmap
	private Map<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();
	// 自定义接口监听图片删除
	ImageDeleteListener listener = null;

	/** 空图 **/
	private ImageView emptyImageView;
	private TextView countView;
	private LinearLayout limitLayout;
	private TextView limitHintView;

	private ScrollView scrollView;
	private RelativeLayout emptyLayout;

	public GridImageAdapter(Context context, List<String> paths,
			Map<String, Bitmap> bitmaps) {
		this.paths = paths;
		this.context = context;
		this.bitmaps = bitmaps;
	}

	@Override
	public int getCount() {
		// One cell per path plus the add cell, e.g. 3 paths give 4 cells with the add cell at
		// position 3. At 8 paths the count stays 8 and no add cell is appended.
		return paths.size() != 8 ? paths.size() + 1 : 8;
	}

	@Override
	public Object getItem(int position) {
		return paths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.feedback_gridview_item, null);
			viewHolder = new GridViewHolder();
			viewHolder.image = (ImageView) convertView
					.findViewById(R.id.iv_image);
			viewHolder.deleteButton = (ImageView) convertView
					.findViewById(R.id.iv_delete);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (GridViewHolder) convertView.getTag();
		}

		// The position equal to paths.size() is the add cell: it has no delete button, and its
		// icon is decoded from resources and centred rather than cropped.
		if (position == paths.size()) {
			viewHolder.deleteButton.setVisibility(View.GONE);
			viewHolder.image.setImageBitmap(BitmapFactory.decodeResource(
					context.getResources(), R.drawable.feedback_icon_add));
			viewHolder.image.setScaleType(ImageView.ScaleType.CENTER);
			if (paths.size() == 8) {
				viewHolder.image.setVisibility(View.GONE);
			}
		} else {
			viewHolder.deleteButton.setVisibility(View.VISIBLE);
			// Image cells look up their bitmap by path; a path missing from the map shows no
			// image, since get returns null.
			viewHolder.image.setImageBitmap(bitmaps.get(paths.get(position)));
			viewHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		// The position is stored on the button so onClick can find the item, and it is reset on
		// every bind because cells are recycled.
		viewHolder.deleteButton.setTag(position);
		viewHolder.deleteButton.setOnClickListener(this);

		// The count text is refreshed on every getView call, so it follows the data without a
		// separate hook.
		updateCountText();
		return convertView;
	}

	@Override
	public void onClick(View v) {
		// The tag set in getView is the position as an Integer; toString and parseInt turn it back
		// into an int.
		int position = Integer.parseInt(v.getTag().toString());// 获取数据项的位置
		int id = v.getId();
		// 删除
		if (id == R.id.iv_delete) {
			String singlePath = paths.get(position);
			// 回调接口删除
			if (null != listener) {
				// The listener is told before any removal, so the caller's paths and bitmaps still
				// hold the item during the callback.
				listener.onDelete(singlePath, position);
			}
			bitmaps.remove(singlePath);
			// This is remove(int), removing by index; later paths shift down one place.
			paths.remove(position);
			// carameList loses the same index only when that index exists in it, which keeps the
			// two lists aligned when their lengths match.
			if(position >= 0 && position < SharedState.carameList.size()) {
				SharedState.carameList.remove(position);
				LemeLog.printD(logTag, "HelperUtils.carameList:="+SharedState.carameList.size());
			}
			updateEmptyVisibility();
			updateLayoutVisibility();
			updateCountText();
			// Rebinding every cell also resets the position tags that the removal shifted.
			this.notifyDataSetChanged();
		}
	}

	private void updateEmptyVisibility() {
		// 当图片全部删除，显示空图
		if (paths.size() == 0 && null != emptyImageView) {
			emptyImageView.setVisibility(View.VISIBLE);
		}
	}

	private void updateLayoutVisibility() {
		// In "postplay" mode an empty list shows the scroll view and hides the empty layout. In
		// any other mode an empty list hides the scroll view and the limit views and shows the
		// empty layout. Nothing changes while images remain.
		if (TextUtils.equals(SharedState.postType, "postplay")) {
			if (paths.size() == 0) {
				if (scrollView != null) {
					scrollView.setVisibility(View.VISIBLE);
				}
				if (emptyLayout != null) {
					emptyLayout.setVisibility(View.GONE);
				}
			}

		} else {
			if (paths.size() == 0) {
				if (scrollView != null) {
					scrollView.setVisibility(View.GONE);
				}
				if (emptyLayout != null) {
					emptyLayout.setVisibility(View.VISIBLE);
				}
				if(limitLayout != null && limitHintView != null){
					limitLayout.setVisibility(View.GONE);
					limitHintView.setVisibility(View.GONE);
				}
			}
		}
	}

	public void setEmptyImageView(ImageView imageView) {
		this.emptyImageView = imageView;
	}

	public void setCountView(TextView textView) {
		this.countView = textView;
	}

	/**
	 * With n images, publish_pic_num is formatted with n and 8 − n, e.g. 3 gives "3" and "5". With
	 * none, the view is hidden but its text is still set with 0 and 8.
	 */
	public void updateCountText() {
		if (paths != null && paths.size() > 0) {
			if (null != countView) {
				countView.setVisibility(View.VISIBLE);
				String text = String.format(context.getResources().getString(
						R.string.publish_pic_num), String.valueOf(paths.size()),
						String.valueOf(8 - paths.size()));
				countView.setText(text);
			}
		} else {
			if (null != countView) {
				countView.setVisibility(View.GONE);
				String text = String.format(context.getResources().getString(
						R.string.publish_pic_num), String.valueOf(paths.size()),
						String.valueOf(8));
				countView.setText(text);
			}
		}
	}

	public void setScrollView(ScrollView scrollView) {
		this.scrollView = scrollView;
		LemeLog.printD(logTag, "=======顯示界面======");
	}

	public void setEmptyLayout(RelativeLayout relativeLayout) {
		this.emptyLayout = relativeLayout;
	}

	public void setLimitViews(LinearLayout limitLayout, TextView limitHintView) {
		this.limitLayout = limitLayout;
		this.limitHintView = limitHintView;
	}

	// 对外暴露一个删除事件监听器
	public void setDeleteListener(ImageDeleteListener listener) {
		this.listener = listener;
	}

}
