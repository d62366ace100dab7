/*
 * Progress dialog whose views are inflated and bound once, in the constructor. Callers then set
 * the progress, message and action listener through setters that write straight to those views,
 * and show it with showDialog. After the content is set, the window is stretched to the screen
 * width and centred.
 */
package com.letv.bbs.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.bbs.ResourceIds;

/**
 * Full-width progress dialog with a title line and one action view, centred on screen.
 */
public class DownloadProgressDialog extends Dialog {
	
	private ProgressBar progressBar;
	
	private TextView titleView;

	private View contentView;

	private Context context;

	private TextView actionView;

	/**
	 * The layout is built in the constructor, so the setters may be called before showing.
	 */
	public DownloadProgressDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		initView(context);
	}
	
	public DownloadProgressDialog(Context context) {
		// Without a theme, the shared dialog theme from ResourceIds is used.
		this(context, ResourceIds.style.Theme_Dialog);
	}
	
	private void initView(Context context) {
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null parent, so the layout params come from the setContentView call
		// below.
		contentView = inflater.inflate(ResourceIds.layout.progress_dialog2, null);
		progressBar = (ProgressBar) contentView.findViewById(ResourceIds.id.download_progress_bar);
		// The title text goes into the view with the download_go_to_play id.
		titleView = (TextView) contentView.findViewById(ResourceIds.id.download_go_to_play);
		actionView = (TextView) contentView.findViewById(ResourceIds.id.cancel_download);
		// Content fills the width and wraps its height.
		setContentView(contentView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
		// Widens the window to the full screen width in pixels, for example 1080 on a 1080-wide
		// display, since the theme would otherwise pick its own width.
		layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
		dialogWindow.setAttributes(layoutParams);
		dialogWindow.setGravity(Gravity.CENTER);
	}
	
	/**
	 * Plain pass-through to show.
	 */
	public void showDialog() {
		show();
	}
	
	/**
	 * Value is interpreted against the progress bar's max as set in the layout.
	 */
	public void setProgress(int progress) {
		// Progress set before show is kept, since the views already exist.
		progressBar.setProgress(progress);
	}
	
	public void setMessage(String message) {
		// Replaces the title line's text and leaves the progress bar untouched.
		titleView.setText(message);
	}
	
	/**
	 * Only the action view gets the listener; the title stays passive.
	 */
	public void setActionListener(View.OnClickListener listener) {
		actionView.setOnClickListener(listener);
	}
}
