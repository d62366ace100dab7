/*
 * Shows a centred, full-width dialog built from one layout with two tappable text views, and lets
 * callers attach a click listener to each. initView() fills the button fields, so the two setters
 * work only after it has run; before that they dereference null. Nothing here dismisses the dialog
 * on a tap, so the supplied listeners must do it.
 */
package com.letv.bbs.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.base.BaseDialog;
import com.letv.bbs.base.WindowSize;

public class DualButtonDialog extends BaseDialog {

	private TextView firstButton;
	private TextView secondButton;

	public DualButtonDialog(Context context) {
		super(context);
	}

	@Override
	protected void initView() {

		View contentView = inflater.inflate(R.layout.layout_exist_score_dialog,
				null);

		setContentView(contentView);

		setWindowStyle(WindowSize.Fill, Gravity.CENTER, 0);

		firstButton = (TextView) contentView.findViewById(R.id.dialogFirstBtn);
		secondButton = (TextView) contentView
				.findViewById(R.id.dialogSecondBtn);

	}

	public void setFirstClickListener(View.OnClickListener listener) {
		firstButton.setOnClickListener(listener);
	}

	public void setSecondClickListener(View.OnClickListener listener) {
		secondButton.setOnClickListener(listener);
	}
}
