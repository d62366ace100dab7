/*
 * A title bar that inflates a layout holding a back image and a centered title, with setters that
 * pass straight through to those two views. The image can come from a resource id or from a URL
 * loaded through BitmapHelper.
 */
package com.letv.bbs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.R;

public class TitleViewSys extends LinearLayout {
	private static final String TAG = "TitleViewSys";
	private Context context;
	private ImageView backImage = null;
	private TextView titleText = null;
	public TitleViewSys(Context context) {
		super(context);
		this.context = context;
		initViews();
	}
	public TitleViewSys(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public TitleViewSys(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}

	/**
	 * Every constructor calls this, so backImage and titleText are set before any setter is used.
	 */
	private void initViews() {
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.view_titleview_sys, this);
		backImage = (ImageView) findViewById(R.id.sys_back_ImageView);
		titleText = (TextView) findViewById(R.id.sys_title_TextView);
	}
	
	public void setImageResource(int resId){
		backImage.setImageResource(resId);
	}
	
	/**
	 * Loads the image from a URL string through BitmapHelper instead of a resource id.
	 */
	public void setImageResource(String imageUrl){
		BitmapHelper.display(backImage, imageUrl);
	}
	
	public void setTitleCenterText(int textResId){
		titleText.setText(textResId);
	}
	
	/**
	 * Replaces the centered title with a literal string; the int overload above looks up a string
	 * resource instead.
	 */
	public void setTitleCenterText(String text){
		titleText.setText(text);
	}
	/**
	 * 设置左侧返回按钮的点击监听
	 * @param l null为不响应
	 */
	public void setBackLeftOnClickListener(OnClickListener l){
		backImage.setOnClickListener(l);
	}
}
