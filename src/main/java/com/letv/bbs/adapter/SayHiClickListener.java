/*
 * Reacts to a tap on the say-hi icon in one followed user's row. The first tap swaps the icon,
 * sets the bean's saidhi flag and sends a say-hi request for the user's uid through the adapter's
 * userManager, with a UserHiCallback tied to this listener. Later taps on the same bean only show
 * a message.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.letv.bbs.R;
import com.letv.bbs.bean.UserFollowsBean.UserFollows;
import com.letv.bbs.bean.UserHiBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.utils.ToastUtils;

/**
 * Handles the say-hi tap for one follow row.
 */
class SayHiClickListener implements View.OnClickListener {
	private UserFollowsAdapter adapter;
	/**
	 * The icon whose background changes; the view parameter of onClick shadows it, so the icon is
	 * reached through this.view.
	 */
	private ImageView view;
	private UserFollows follows;
	private Context context;
	public SayHiClickListener(UserFollowsAdapter adapter, UserFollows follows , Context context , ImageView view){
		this.adapter = adapter;
		this.follows = follows;
		this.context = context;
		this.view = view;

	}
	@Override
	public void onClick(View view) {
		// A repeat tap only shows a toast and sends no second request.
		if(follows.saidhi){
			ToastUtils.show(context,R.string.user_follow_says_hi);
		}else{
			this.view.setBackground(context.getDrawable(R.drawable.history_post_item_new_icon));
			// The bean is marked before the request is sent, so the icon and state change at once
			// whether or not it succeeds.
			follows.saidhi = true;
			// The request's context comes from the tapped view, not from the stored context.
			HttpRequestFactory.sayHiToUser(view.getContext(), adapter.userManager.request(UserHiBean.class,  new UserHiCallback(SayHiClickListener.this)), follows.uid);
		}

	}
}
