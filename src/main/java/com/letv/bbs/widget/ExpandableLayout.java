/*
 * A linear layout with a title row and a content area that starts hidden. A tap on either one goes
 * to ExpandToggleListener, and collapse runs an animation and swaps the arrow icon.
 */
package com.letv.bbs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.letv.bbs.R;

public class ExpandableLayout extends LinearLayout{
	private LinearLayout titleLayout;
	RelativeLayout contentLayout;
	ImageView arrowView;
	boolean expanded;
	Animation expandAnimation, collapseAnimation;
	private boolean animating;
	int contentHeight = 0;
	int titleHeight = 0;
	Context context;
	
	public ExpandableLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	/**
	 * A non-zero value set before the first measure replaces the measured content height.
	 */
	public void setContentHeight(int height){
		contentHeight = height;
	}
	
	/**
	 * Needs the children that onFinishInflate finds. Each height is measured once with an
	 * unspecified height spec and then cached; a non-zero value from setContentHeight skips
	 * measuring the content.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// measure contentHeight only once
		if (contentHeight == 0){
			contentLayout.measure(widthMeasureSpec,0);
			contentHeight = contentLayout.getMeasuredHeight();
		}
		// measure titleHeight only once
		if (titleHeight == 0){
			titleLayout.measure(widthMeasureSpec, 0);
			titleHeight = titleLayout.getMeasuredHeight();
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		titleLayout = (LinearLayout)findViewById(R.id.view_expandablelayout_title_layout);
		contentLayout = (RelativeLayout)findViewById(R.id.view_expandablelayout_content_layout);
		arrowView = (ImageView)findViewById(R.id.view_expandablelayout_title_imageview);
		titleLayout.setOnClickListener(new ExpandToggleListener(this));
		contentLayout.setOnClickListener(new ExpandToggleListener(this));
		//set by default content layout is invisible
		contentLayout.setVisibility(View.GONE);
	}
	
	public void collapse(){
		if (expanded){
			expanded = false;
			// Built once with contentHeight as it is at that moment and reused by later collapses,
			// so later height changes do not reach it.
			if (collapseAnimation == null) {
				collapseAnimation = new ExpandableAnimation(this, contentLayout, contentHeight, false);
				collapseAnimation.setDuration(300);
			}
			startAnimation(collapseAnimation);
			arrowView.setImageResource(R.drawable.ic_arrow_collapse);
		}
	}
}
