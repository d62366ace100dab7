/*
 * A full-size overlay that shows a loading, error, failed or empty state with an icon, a message
 * and an optional action button. setLoadState sets the icon, text and spinner, and decides whether
 * taps on the message area reach the listener from setOnLayoutClickListener. type picks between
 * two empty messages and whether the action button shows. currentState follows the last state set,
 * and any call that makes the view GONE forces it to hidden.
 */
package com.letv.bbs.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.activity.AllAttentionAcitivity;

public class EmptyLayout extends FrameLayout implements View.OnClickListener {
	public static final int STATE_NONE = 0;
	public static final int STATE_ERROR = 1;
	public static final int STATE_LOADING = 2;
	public static final int STATE_EMPTY = 3;
	public static final int STATE_HIDDEN = 4;
	public static final int STATE_FAILED = 5;

	/**
	 * Starts as STATE_NONE and is set only by setLoadState and by setVisibility(GONE).
	 */
	public int currentState;

	private View rootView;
	private ImageView iconView;
	private TextView messageView;
	private RelativeLayout textLayout;
	private Button actionButton;

	/**
	 * True only in the error and failed states, and taps are forwarded to layoutClickListener only
	 * then.
	 */
	private boolean clickable = false;
	// type 1 帖子类无数据时{跑去闲逛去}
	// type 0 默认单纯是“没数据了”
	private int type = 0;
	private View.OnClickListener layoutClickListener;



	public EmptyLayout(Context context, AttributeSet attr, int defStyleAttr) {
		super(context, attr, defStyleAttr);
		initViews();
	}

	public EmptyLayout(Context context, AttributeSet attr) {
		this(context, attr, 0);
	}

	public EmptyLayout(Context context) {
		this(context, null);
	}

	private void initViews() {
		rootView = View.inflate(getContext(), R.layout.include_loading_layout,
				null);
		textLayout = (RelativeLayout) rootView
				.findViewById(R.id.view_loading_text_layout);
		iconView = (ImageView) rootView.findViewById(R.id.view_loading_icon);
		messageView = (TextView) rootView
				.findViewById(R.id.view_loading_message);
		actionButton = (Button) rootView.findViewById(R.id.view_loading_action);

		textLayout.setOnClickListener(this);
		iconView.setOnClickListener(this);
		messageView.setOnClickListener(this);
		actionButton.setOnClickListener(this);

		addView(rootView);
		setBackgroundColor(Color.WHITE);
	}

	/**
	 * STATE_NONE changes nothing except the action button at the end. STATE_HIDDEN sets
	 * currentState indirectly through the overridden setVisibility. Values not listed still reach
	 * the button line, which hides the button.
	 */
	public void setLoadState(int state) {
		switch (state) {
		case STATE_NONE: {
			break;
		}
		case STATE_ERROR: {
			setVisibility(View.VISIBLE);
			currentState = STATE_ERROR;
			setIvBackgroundResource(R.drawable.ic_network_error);
			setTvText(R.string.loading_error);
			iconView.clearAnimation();
			clickable = true;
			break;
		}
		case STATE_LOADING: {
			setVisibility(View.VISIBLE);
			currentState = STATE_LOADING;
			setIvBackgroundResource(R.drawable.loading_icon);
			setTvText(R.string.loading);
			// A new endless rotation is started each time, and every other state clears it from
			// the icon.
			final Animation animation = createRotateAnimation();
			iconView.startAnimation(animation);
			clickable = false;
			break;
		}
		case STATE_EMPTY: {
			setVisibility(View.VISIBLE);
			currentState = STATE_EMPTY;
			//type=1代表帖子里面无数据
			if(type == 1){
				setTvText(R.string.loading_threads_empty);
			}else {
				setTvText(R.string.loading_empty);
			}
			setIvBackgroundResource(R.drawable.ic_no_live);
			iconView.clearAnimation();
			clickable = false;
			break;
		}
		case STATE_HIDDEN: {
			setVisibility(View.GONE);
			iconView.clearAnimation();
			clickable = false;
			break;
		}
		case STATE_FAILED: {
			setVisibility(View.VISIBLE);
			currentState = STATE_FAILED;
			setIvBackgroundResource(R.drawable.ic_data_error);
			setTvText(R.string.loading_failed);
			iconView.clearAnimation();
			clickable = true;
			break;
		}
		}
		// Shown only for type 1 in STATE_EMPTY; type 1 with STATE_ERROR, for example, hides it.
		actionButton.setVisibility(type == 1 && state == STATE_EMPTY ? View.VISIBLE : View.GONE);
	}

	/**
	 * Turns the icon once every 2000 ms about its own centre at even speed, repeating until
	 * cleared.
	 */
	private Animation createRotateAnimation() {
		Animation animation = new RotateAnimation(0, 360,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		animation.setFillAfter(true);
		animation.setFillEnabled(true);
		animation.setRepeatCount(Animation.INFINITE);
		animation.setDuration(2000);
		animation.setInterpolator(new LinearInterpolator());

		return animation;
	}

	public void setIvBackgroundResource(int id) {
		iconView.setBackgroundResource(id);
	}

	public void setTvText(String text) {
		messageView.setText(text);
	}

	public void setTvText(int resId) {
		messageView.setText(resId);
	}

	@Override
	public void setVisibility(int visibility) {
		// Catches any caller that hides the view, so currentState stays in step; VISIBLE and
		// INVISIBLE leave it unchanged.
		if (visibility == View.GONE) {
			currentState = STATE_HIDDEN;
		}
		super.setVisibility(visibility);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.view_loading_text_layout:
			case R.id.view_loading_icon:
			case R.id.view_loading_message:
				// The icon, message and text area forward taps only when clickable is set and a
				// listener exists.
				if(clickable && layoutClickListener != null){
					layoutClickListener.onClick(view);
				}
				break;
		}
		// 帖子类list的去闲逛点击事件
		if(view.getId() == R.id.view_loading_action){
			Intent intent = new Intent(getContext(),AllAttentionAcitivity.class);
			// Needed because getContext() may not be an Activity, and starting an activity from
			// another context requires a new task.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("subscriptionnumber","Subscriptionnumber");
			getContext().startActivity(intent);
		}
	}

	public void setOnLayoutClickListener(View.OnClickListener listener){
		this.layoutClickListener = listener;
	}

	public int getCurrentState() {
		return currentState;
	}

	/**
	 * Read by setLoadState(STATE_EMPTY), so set it before that call; 1 selects the thread empty
	 * text and shows the action button.
	 */
	public void setType(int type) {
		this.type = type;
	}
}
