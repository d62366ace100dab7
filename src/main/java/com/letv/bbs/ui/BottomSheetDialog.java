/*
 * Dialog pinned to the bottom edge at full width, with an icon that closes it and two action
 * labels whose click handlers callers supply. initView inflates the layout, finds the icon and
 * both actions, and wires the icon to BottomSheetCancelListener. setFirstListener and
 * setSecondListener write to the views found there, so they fail on a null view if called before
 * initView has run.
 */
package com.letv.bbs.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.base.BaseDialog;
import com.letv.bbs.base.WindowSize;

public class BottomSheetDialog extends BaseDialog {
	
	private ImageView iconView;
	
	private TextView firstAction;
	
	private TextView secondAction;
	
	private View contentView;

	public BottomSheetDialog(Context context, int theme) {
		super(context, theme);
	}
	public BottomSheetDialog(Context context) {
		super(context);
	}

	@Override
	protected void initView() {
		contentView = inflater.inflate(ResourceIds.layout.bottom_sheet_dialog, null);
		iconView = (ImageView) contentView.findViewById(ResourceIds.id.bottom_sheet_dialog_icon);
		firstAction = (TextView) contentView.findViewById(ResourceIds.id.bottom_sheet_first_action);
		secondAction = (TextView) contentView.findViewById(ResourceIds.id.bottom_sheet_second_action);
		setContentView(contentView);
		// Full width at the bottom; 0 gives no style resource, where CommentDialog passes one in
		// this position.
		setWindowStyle(WindowSize.Fill, Gravity.BOTTOM, 0);
		// Tapping the icon dismisses this dialog.
		iconView.setOnClickListener(new BottomSheetCancelListener(this));
	}
	
	public void showDialog() {
		show();
	}
	
	public void setFirstListener(View.OnClickListener listener) {
		firstAction.setOnClickListener(listener);
	}
	
	public void setSecondListener(View.OnClickListener listener) {
		secondAction.setOnClickListener(listener);
	}
}
