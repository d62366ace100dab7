/*
 * A header with a collapsible content area, where both layouts are named in XML attributes.
 * initAttributes inflates a shell into this view, places the header and content layouts in its two
 * frames and hides the content. A header click goes to ExpandClickListener. expand and collapse
 * start an expand or collapse animation for the configured duration, then post a runnable for when
 * it should end. expanded and collapsing are package fields, not private.
 */
package com.letv.bbs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;

import com.letv.bbs.widgetlib.R;

public class ExpandLayout extends RelativeLayout {
	private static final String TAG = "ExpandLayout";
	private FrameLayout headerLayout;
	FrameLayout contentLayout;
	private View contentView;
	Boolean expanded = false;
	Boolean collapsing = false;
	// 展开动画和收起动画
	private Animation animation;
	Integer duration;
	int contentHeight;
	private Animation.AnimationListener animationListener;

	//////////////////////////////////////////////// 构造函数
	///////////////////////////////////////////////////////////////////
	public ExpandLayout(Context context) {
		// Builds no children, because only the constructors that take attributes create the header
		// and content frames.
		super(context);
	}

	public ExpandLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initAttributes(context, attrs);
	}

	public ExpandLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.initAttributes(context, attrs);
	}

	/**
	 * 
	 * 从属性中读取头部布局和内容布局，分别加入headerLayout和contentLayout
	 */
	private void initAttributes(Context context, AttributeSet attrs) {
		View expandableLayout = View.inflate(context, R.layout.view_expandable, this);
		headerLayout = (FrameLayout) expandableLayout.findViewById(R.id.view_expandable_headerlayout);
		TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.ExpandLayout);
		int headerLayoutIdentitifer = types.getResourceId(R.styleable.ExpandLayout_el_headerLayout, -1);

		int contentLayoutIdentitifer = types.getResourceId(R.styleable.ExpandLayout_el_contentLayout, -1);
		contentLayout = (FrameLayout) expandableLayout
				.findViewById(R.id.view_expandable_contentLayout);
		// Both el_headerLayout and el_contentLayout must be set, since -1 is the default when
		// either is missing.
		if (headerLayoutIdentitifer == -1 || contentLayoutIdentitifer == -1) {
			throw new IllegalArgumentException(
					"HeaderLayout and ContentLayout cannot be null!");
		}
		// In the layout editor only the empty shell is shown, and duration and the inflated
		// layouts are skipped.
		if (!isInEditMode()) {
			duration = types
					.getInt(R.styleable.ExpandLayout_el_duration,
							getContext().getResources().getInteger(
									android.R.integer.config_shortAnimTime));
			View headerLayout = View.inflate(context,
					headerLayoutIdentitifer, null);
			headerLayout.setLayoutParams(new FrameLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			this.headerLayout.addView(headerLayout);
			contentView = View.inflate(context, contentLayoutIdentitifer,
					null);
			contentView.setLayoutParams(new FrameLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			contentLayout.addView(contentView);

			contentLayout.setVisibility(GONE);
			this.headerLayout.setOnClickListener(new ExpandClickListener(this));
			types.recycle();
		}
	}

	/**
	 * Adds the heights of items 0, 7, 14 and so on, one per row of seven, whatever the grid's real
	 * column count; 15 items give three rows. measure(0, 0) is an unspecified spec on both axes.
	 */
	public int measureGridHeight(GridView gridView) {
		int totalHeight = 0;

		ListAdapter mAdapter = gridView.getAdapter(); //得到GridView对应的Adapter
		if (mAdapter != null) {

			Log.i(TAG, "numColumns : " + gridView.getNumColumns());
			// 按每行7项，取每行首项的高度
			for (int i = 0; i < mAdapter.getCount(); i += 7) {
				View listViewItem = mAdapter.getView(i, null, gridView);
				listViewItem.measure(0, 0); //  计算子项View 的宽高
				totalHeight += listViewItem.getMeasuredHeight(); //累加各行的高度
			}
		}
		return totalHeight;
	}

	/**
	 * Sets contentHeight first. A GridView content is summed row by row, and a non-list content
	 * measures v at its parent's width with free height. Other list views keep the old value. v
	 * then starts at height 0 and becomes visible before the animation runs.
	 */
	void animateExpand(final View v) {
		if (contentView instanceof AbsListView) {
			if (contentView instanceof GridView) {
				contentHeight = measureGridHeight((GridView) contentView);
			}
		}
		// 针对其他类型的view，直接测量高度
		else {
			// As its layout params ask: the parent's width, and the height the content wants.
			v.measure(MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			contentHeight = v.getMeasuredHeight();
		}
		v.getLayoutParams().height = 0;
		v.setVisibility(View.VISIBLE);
		animation = new ExpandAnimation(this, v);
		animation.setDuration(duration);
		animation.setAnimationListener(animationListener);
		v.startAnimation(animation);

	}

	final void animateCollapse(final View v) {
		final int initialHeight = v.getMeasuredHeight();
		animation = new CollapseAnimation(this, v, initialHeight);
		animation.setDuration(duration);
		animation.setAnimationListener(animationListener);
		v.startAnimation(animation);
	}

	public Boolean getCollapsing() {
		return collapsing;
	}

	public void expand() {
		if (!expanded) {
			animateExpand(contentLayout);
			expanded = true;
			// new Handler() binds to the calling thread's Looper, so expand and collapse must run
			// on a thread that has one, normally the UI thread.
			final Handler handler = new Handler();
			final Runnable r = new ResetBusyFlagRunnable(this);
			handler.postDelayed(r, duration);
		}
	}

	public FrameLayout getHeaderLayout() {
		return headerLayout;
	}

	public FrameLayout getContentLayout() {
		return contentLayout;
	}

	public void collapse() {
		if (!expanded) {
			animateCollapse(contentLayout);
			expanded = true;
			final Handler handler = new Handler();
			final Runnable r = new ResetBusyTaskRunnable(this);
			handler.postDelayed(r, duration);
		}
	}

	/**
	 * Stores the listener for the expand and collapse animations; super is not called, so no
	 * layout animation listener is set on the group.
	 */
	@Override
	public void setLayoutAnimationListener(
			Animation.AnimationListener animationListener) {
		this.animationListener = animationListener;
	}

	ExpandListener expandStateListener;

	public void setOnExpandStateLintener(ExpandListener expandStateListener) {
		this.expandStateListener = expandStateListener;
	}
	


}
