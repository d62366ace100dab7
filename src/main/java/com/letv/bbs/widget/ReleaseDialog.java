/*
 * Shows a dialog anchored to the top of the screen at full screen width, offering a picture entry,
 * a live entry and a close icon. The layout is built once in the constructor. Callers attach
 * handlers to the two entries before showing it, and only the close icon dismisses the dialog by
 * itself.
 */
package com.letv.bbs.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.bbs.R;

public class ReleaseDialog extends Dialog {

	private View view;
	private Context mContext;
	private ImageView ivClose;
	private TextView tvPic, tvLive;
	
	public ReleaseDialog(Context context) {
		// Falls back to the CustomDialog style when no theme is given.
		this(context, R.style.CustomDialog);
		
	}

	public ReleaseDialog(Context context, int theme) {
		super(context, theme);
		mContext = context;
		init(context);
		
	}

	private void init(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated without a parent, so its size comes from the layout parameters passed to
		// setContentView below.
		view = inflater.inflate(R.layout.view_release, null);
		
		ivClose = (ImageView) view.findViewById(R.id.iv_release_close);
		tvPic = (TextView) view.findViewById(R.id.tv_release_pic);
		tvLive = (TextView) view.findViewById(R.id.tv_release_live);
		
		setContentView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		DisplayMetrics d = mContext.getResources().getDisplayMetrics(); 
        // Sets the window to the display's full width in pixels.
        lp.width = d.widthPixels;
        dialogWindow.setAttributes(lp);
		dialogWindow.setGravity(Gravity.TOP);
		
		ivClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ReleaseDialog.this.dismiss();
			}
		});
	}
	
	public void showDialog(){
		show();
	}
	
	/**
	 * Handlers set here do not close the dialog; they must call dismiss themselves if that is
	 * wanted.
	 */
	public void setOnOpenPicListener(View.OnClickListener listener) {
		tvPic.setOnClickListener(listener);
	}
	
	public void setOnOpenLiveListener(View.OnClickListener listener) {
		tvLive.setOnClickListener(listener);
	}
	
}
