/*
 * Shows a non-cancelable invitation prompt with a name, a description line and an icon loaded from
 * a URL, and reports the user's answer through OnInviteClickListener. The constructor only stores
 * the strings, and views are bound and filled in onCreate. The strings must therefore be passed up
 * front, while the listener can be set before or after the dialog is shown.
 */
package com.ixdeto.sdk.ui.window;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.ui.util.ImageLoaderUtil;
import com.ixdeto.sdk.ui.view.RoundImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class InviteDialog extends Dialog implements View.OnClickListener {
	private String mTitle;
	private String mName;
	private String mPic;

	private TextView mTitleTextView;
	private TextView mDecriptionTextView;
	private RoundImageView mIcoImageView;
	private TextView mJoinTextView;
	private TextView mRejectTextView;

	private OnInviteClickListener mOnInviteClickListener;

	public InviteDialog(Context context, String title, String name,
			String ico_url) {
		super(context, R.style.Dialog);
		// Back presses and outside taps are both disabled, so the dialog closes only through the
		// join or reject handlers.
		setCancelable(false);
		setCanceledOnTouchOutside(false);

		mTitle = title;
		mName = name;
		mPic = ico_url;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialog_invite);

		mTitleTextView = (TextView) findViewById(R.id.dialog_invite_name);
		// The name goes into the view with id dialog_invite_name, and the title goes into the
		// description view.
		mTitleTextView.setText(mName);

		mDecriptionTextView = (TextView) findViewById(R.id.dialog_invite_dec);
		mDecriptionTextView.setText(mTitle);

		mIcoImageView = (RoundImageView) findViewById(R.id.dialog_invite_ico);
		ImageLoader.getInstance().displayImage(mPic, mIcoImageView,
				ImageLoaderUtil.getOptions());

		mJoinTextView = (TextView) findViewById(R.id.dialog_invite_join);
		mRejectTextView = (TextView) findViewById(R.id.dialog_invite_reject);

		mJoinTextView.setOnClickListener(this);
		mRejectTextView.setOnClickListener(this);
	}

	public void setData() {

	}
    public void setmOnInviteClickListener(OnInviteClickListener listener){
    	this.mOnInviteClickListener = listener;
    }
	@Override
	public void onClick(View v) {
		// Join dismisses only after notifying a listener, so with no listener set the dialog stays
		// open. Reject always dismisses first and then notifies.
		if(v.getId() == R.id.dialog_invite_join){
			if(mOnInviteClickListener != null){
				mOnInviteClickListener.onJoinClickListener();				
				dismiss();
			}
		}else if(v.getId() == R.id.dialog_invite_reject){
			dismiss();
			if(mOnInviteClickListener != null){
				mOnInviteClickListener.onRejectClickListener();				
			}			
		}
	}

	public interface OnInviteClickListener {
		public void onJoinClickListener();
		public void onRejectClickListener();
	}

}
