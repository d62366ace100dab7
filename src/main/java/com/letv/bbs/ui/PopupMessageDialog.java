/*
 * Shows a message dialog whose single button closes it through DismissClickListener. setMessage
 * writes into the view found in initView(), so it works only after initView() has run.
 */
package com.letv.bbs.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.base.BaseDialog;

public class PopupMessageDialog extends BaseDialog {

	TextView messageView;
	TextView okButton;

	public PopupMessageDialog(Context context) {
		super(context);
	}

	@Override
	protected void initView() {

		View contentView = inflater.inflate(R.layout.popup_message_dialog2,
				null);

		setContentView(contentView);

		messageView = (TextView) contentView.findViewById(R.id.tv_id_message);
		okButton = (TextView) contentView.findViewById(R.id.btn_ok);
		okButton.setOnClickListener(new DismissClickListener(this));
	}

	public void setMessage(String message) {
		messageView.setText(message);
	}
}
