/*
 * Turns the stored values into a dialog in create(). It inflates one alert layout, shows or hides
 * each button and fills the body with either the message or the custom view. Button clicks go
 * through PositiveClickListener and NegativeClickListener, which read this builder's listener
 * fields and its dialog field. create() must run before any click and before dismiss(), since both
 * use the dialog it assigns.
 */
package com.letv.bbs.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.bbs.R;

/**
 * Collects text, listeners and an optional body view, then builds a CustomAlertDialog in create().
 * Setters return this so calls can be chained.
 */
public class DialogBuilder {

	private Context context;

	/**
	 * Assigned only in create(). dismiss() reads it without a null check, so calling dismiss()
	 * before create() throws a NullPointerException.
	 */
	CustomAlertDialog dialog;

	/**
	 * Package-visible so PositiveClickListener can call it with the built dialog and
	 * BUTTON_POSITIVE; the negative field serves NegativeClickListener the same way.
	 */
	DialogInterface.OnClickListener positiveListener;

	DialogInterface.OnClickListener negativeListener;

	private String positiveText;

	private String negativeText;

	private String message;

	private String title;

	private View customView;
	
	public DialogBuilder(Context context) {
		this.context = context;
	}
	
	public DialogBuilder setMessage(String message) {
		this.message = message;
		return this;
	}

	public DialogBuilder setMessage(int messageRes) {
		// getText returns a CharSequence, so this cast holds only for resources that carry no
		// styling; the same applies to the other resource-id setters.
		this.message = (String) context.getText(messageRes);
		return this;
	}

	public DialogBuilder setTitle(int titleRes) {
		this.title = (String) context.getText(titleRes);
		return this;
	}

	public DialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	public DialogBuilder setCustomView(View view) {
		this.customView = view;
		return this;
	}

	public DialogBuilder setPositiveButton(int textId,
			DialogInterface.OnClickListener listener) {
		this.positiveText = (String) context.getText(textId);
		this.positiveListener = listener;
		return this;
	}

	public DialogBuilder setPositiveButton(String text,
			DialogInterface.OnClickListener listener) {
		this.positiveText = text;
		this.positiveListener = listener;
		return this;
	}

	public DialogBuilder setNegativeButton(int textId,
			DialogInterface.OnClickListener listener) {
		this.negativeText = (String) context.getText(textId);
		this.negativeListener = listener;
		return this;
	}

	public DialogBuilder setNegativeButton(String text,
			DialogInterface.OnClickListener listener) {
		this.negativeText = text;
		this.negativeListener = listener;
		return this;
	}

	public CustomAlertDialog create() {
		final LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		dialog = new CustomAlertDialog(context, R.style.Dialog);

		// Inflated with no parent; the width and height come from the LayoutParams passed to
		// addContentView below.
		View layout = inflater.inflate(R.layout.layout_dialog_alert, null);
		
		dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		// A null text hides the button with GONE. Text without a listener shows the button, but
		// this code attaches no click handler to it, so tapping it does nothing here.
		if (positiveText != null) {
			((Button) layout.findViewById(R.id.positiveButton))
					.setText(positiveText);
			if (positiveListener != null) {
				((Button) layout.findViewById(R.id.positiveButton))
						.setOnClickListener(new PositiveClickListener(this));
			}
		} else {
			layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
		}

		if (negativeText != null) {
			((Button) layout.findViewById(R.id.negativeButton))
					.setText(negativeText);
			if (negativeListener != null) {
				((Button) layout.findViewById(R.id.negativeButton))
						.setOnClickListener(new NegativeClickListener(this));
			}
		} else {
			layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
		}

		// The message takes priority: when both a message and a custom view are set, the custom
		// view is never added. Adding the custom view first removes everything already inside
		// bodyLayout.
		if (message != null) {
			((TextView) layout.findViewById(R.id.message)).setText(message);
		} else if (customView != null) {
			((LinearLayout) layout.findViewById(R.id.bodyLayout))
					.removeAllViews();
			((LinearLayout) layout.findViewById(R.id.bodyLayout)).addView(
					customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
							ViewGroup.LayoutParams.FILL_PARENT));
		}

		dialog.setContentView(layout);

		// Neither the back key nor a touch outside closes the dialog, so a button listener or
		// dismiss() has to close it.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	/**
	 * Dismisses only while the dialog is showing, so a second call does nothing.
	 */
	public void dismiss() {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
