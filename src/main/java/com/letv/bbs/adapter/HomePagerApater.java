/*
 * Feeds the home-page focus carousel in a ViewPager. Each page is an ImageView that loads
 * imageRes' image through xUtils BitmapUtils. A click reports the item and opens its url in
 * ShowWebActivity. Touches pause and resume auto-scrolling through the handler: a press removes
 * pending messages, and a lift or cancel posts a message 3 seconds later.
 */
package com.letv.bbs.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.bean.FocusImages;
import com.letv.bbs.bitmap.BitmapHelp;
import com.letv.bbs.holder.FocusImgHolder;
import com.letv.bbs.utils.DataReportUtil;
import com.letv.bbs.utils.UmengReportUtil;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页焦点帖适配器
 */
@SuppressLint("NewApi")
public class HomePagerApater extends PagerAdapter implements View.OnClickListener {

	/** 焦点图片资源集合*/
	private List<FocusImages.FocusImage> imageRes = new ArrayList<FocusImages.FocusImage>();
	/** Context*/
	private Context mContext;
	/** 更新焦点图handler*/
	private FocusImgHolder.MyHandler handler;

	/**
	 * 构造函数
	 * @param context
	 * @param mHandler
	 */
	public HomePagerApater(Context context, FocusImgHolder.MyHandler mHandler) {
		mContext = context;
		handler = mHandler;
	}
	
	/**
	 * This constructor leaves handler null, so MyTouchListener ignores touches on an image.
	 */
	public HomePagerApater(List<FocusImages.FocusImage> mImageList, Context context) {
		// The caller's list is adopted as-is, so a later addData clears and refills that same
		// list.
		imageRes = mImageList;
		mContext = context;
	}
	
	public void addData(List<FocusImages.FocusImage> imageList) {
		// An empty list is ignored and the current images stay.
		if (!imageList.isEmpty()) {
			imageRes.clear();
			imageRes.addAll(imageList);
			notifyDataSetChanged();
		}
	}
	

	@Override
	public int getCount() {
		return imageRes.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page object is the ImageView that instantiateItem returns.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = new ImageView(container.getContext(), null, -1, -1);// 创建ImageView
		imageView.setAdjustViewBounds(true);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		BitmapUtils bitmapUtils = BitmapHelp.getBitmapUtils();
		// Loads with the raw position. Because getCount equals imageRes.size(), positions run from
		// 0 to size-1, so the modulo below leaves them unchanged, e.g. 2 % 3 = 2.
		bitmapUtils.display(imageView, imageRes.get(position).image);
		position %= imageRes.size();// 取模求出真实的索引值
		// onClick reads this tag back as the index into imageRes.
		imageView.setTag(position);
		imageView.setOnClickListener(this);
		imageView.setOnTouchListener(new MyTouchListener());
		container.addView(imageView);// 给ViewPager添加ImageView
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Pairs with the addView in instantiateItem so the ViewPager holds only live pages.
		container.removeView((View) object);// 这里要从容器中移除ImageView
	}

	@Override
	public void onClick(View v) {
		int tag = (Integer) v.getTag();
		DataReportUtil.getInstance(mContext).uploadHomePageFocusPictureClick( imageRes.get(tag).tid ,imageRes.get(tag).title);
		UmengReportUtil.getInstance(mContext).uploadHomePageFocusPictureClick( imageRes.get(tag).tid ,imageRes.get(tag).title);
    	//进入广告贴
		Intent intent = new Intent(mContext, ShowWebActivity.class);
		intent.putExtra("show_page",ShowWebActivity.PAGE_URL);
		intent.putExtra("url",imageRes.get(tag).url);
		mContext.startActivity(intent);
	}

	/**
	 * 实现轮播图手指操作
	 */
	private class MyTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch  (View v, MotionEvent event) {
			if (handler == null) {
				return false;
			}
			switch (event.getAction()) {
				// 按住轮播图时要停止轮播
				case MotionEvent.ACTION_DOWN:
					// Passing null drops every pending message and callback, so no scheduled
					// advance runs while the finger is down.
					handler.removeCallbacksAndMessages(null);
					break;
				// 抬起手指要继续轮播图
				case MotionEvent.ACTION_CANCEL:
					// Posts an empty message after 3000 ms for the handler to act on; a cancel is
					// treated the same as a lift.
					handler.sendMessageDelayed(Message.obtain(), 3000);
					break;
				case MotionEvent.ACTION_UP:
					handler.sendMessageDelayed(Message.obtain(), 3000);
			}
			// Returning false leaves the event unconsumed so the click listener still fires.
			return false;
		}
	}

}
