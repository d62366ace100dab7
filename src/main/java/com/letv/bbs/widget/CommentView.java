/*
 * A comment bar for a post that inflates its own layout and exposes the reply text, praise button
 * and count, share button and popup area. showPopupWindow makes the bar visible, updates the
 * praise state and count, and binds fresh click listeners that carry the post and forum details.
 * hide removes the bar from layout.
 */
package com.letv.bbs.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.utils.LemeLog;

public class CommentView extends FrameLayout {
	private final static String TAG = "CommentView";
	public TextView replyText;
	public ImageButton praiseButton;
	public TextView praiseText;
	public ImageButton commentButton;
	public RelativeLayout popupLayout;
	/**
	 * Set through setViewListenerForHideWebWindow, and public so other classes can read it.
	 */
	public OnClickListener hideListener;

	public CommentView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews();
	}

	public CommentView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CommentView(Context context) {
		this(context, null);
	}

	private void initViews() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// Inflated without a parent, so the root's layout_ attributes are dropped and addView
		// gives it FrameLayout's default params.
		View view = inflater.inflate(R.layout.view_comment, null);
		replyText = (TextView) view.findViewById(R.id.view_comment_reply);
		praiseButton = (ImageButton) view
				.findViewById(R.id.view_comment_praiseButton);
		praiseText = (TextView) view.findViewById(R.id.view_comment_praise);
		commentButton = (ImageButton) view
				.findViewById(R.id.view_comment_shareButton);
		popupLayout = (RelativeLayout) view
				.findViewById(R.id.view_comment_popup_layout);
		this.addView(view);
	}

	public void setViewListenerForHideWebWindow(OnClickListener hideListener) {
		this.hideListener = hideListener;
	}

	/**
	 * Each call replaces all four listeners, so clicks act on the latest tid, fid and name;
	 * replies is only logged.
	 */
	public void showPopupWindow(final String tid, String replies,
			String praises, int ispraised, final Activity activity,
			final String fid, final String name) {
		this.setVisibility(View.VISIBLE);
		LemeLog.printD(TAG, "========showPopupWindow======ispraised：="
				+ ispraised + "~tid：=" + tid + "~praises：=" + praises
				+ "~replies：=" + replies + "~fid" + fid + "name:=" + name);
		// Only 1 and 0 change the selected state, and any other value keeps what an earlier call
		// set. A null praises likewise keeps the old count.
		if (ispraised == 1) {
			praiseButton.setSelected(true);
		} else if (ispraised == 0) {
			praiseButton.setSelected(false);
		}
		if (praises != null) {
			praiseText.setText(praises);
		}
		replyText.setOnClickListener(new ReplyClickListener(this, tid, activity,
				fid, name));
		commentButton.setOnClickListener(new ShareClickListener(this, activity));
		praiseButton.setOnClickListener(new PraiseClickListener(this,
				ispraised, tid, activity));
		popupLayout.setOnClickListener(new EmptyClickListener(this));
	}

	public void hide() {
		this.setVisibility(View.GONE);
	}
}
