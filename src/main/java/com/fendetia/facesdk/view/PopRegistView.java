/*
 * Shows a phone-number registration panel, inflated from a layout found by resource name, where
 * the user enters a phone number and an SMS code. The host moves it between steps: refreshCountry
 * prepares the phone step, and showCodeInput switches to the code step. The send-code button is
 * driven through showSendingCode, showCountdown, showResendCode, disableSendCode and lockSendCode.
 * Text watchers on both inputs enable or disable the send and register buttons and notify the
 * CameraCallback listener. When READ_SMS is granted, startSmsListening registers an
 * SmsCodeObserver, which the other SMS methods then mark and remove.
 */
package com.fendetia.facesdk.view;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.fendetia.facesdk.analytics.BehaviourCollector;
import com.fendetia.facesdk.common.CameraCallback;
import com.fendetia.facesdk.common.FaceSdkUtils;
import com.fendetia.facesdk.common.ResourceUtil2;
import com.fendetia.facesdk.country.CountryUtils;
import com.fendetia.facesdk.country.SmsCodeObserver;

public class PopRegistView extends RelativeLayout {
	private TextView countryView, phoneTipView, titleView;
	TextView countryCodeView;
	protected Button registButton, sendCodeButton,clearButton;
	EditText phoneEdit;
	private EditText codeEdit;
	private SmsCodeObserver smsObserver;
	public String codeText = "";
	public String phoneText = "";
	/**
	 * Created with the constructing thread's looper and handed to SmsCodeObserver.
	 */
	private Handler handler = new Handler();
	/**
	 * Optional: every call on it is null-checked, so the view works without one.
	 */
	CameraCallback listener;
	Context context;
	boolean phoneNull;

	int offsetX = -100, offsetY = -100;

	public PopRegistView(Context context) {
		this(context, null);
	}

	public PopRegistView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// The layout and view ids are resolved by name at runtime through ResourceUtil2, so each
		// lookup depends on those names existing in the packaged resources.
		LayoutInflater.from(context).inflate(ResourceUtil2.getResourceId(context, "layout", "superid_pop_faceregist"), this, true);
		titleView = (TextView) findViewById(ResourceUtil2.getResourceId(context, "id", "rcountrytitle"));
		countryView = (TextView) findViewById(ResourceUtil2.getResourceId(context, "id", "rcountry"));
		countryCodeView = (TextView) findViewById(ResourceUtil2.getResourceId(context, "id", "rcountrycode"));
		phoneEdit = (EditText) findViewById(ResourceUtil2.getResourceId(context, "id", "ed_rbphone"));
		phoneTipView = (TextView) findViewById(ResourceUtil2.getResourceId(context, "id", "t_rphone"));
		clearButton = (Button) findViewById(ResourceUtil2.getResourceId(context, "id", "edit_rbclear"));

		codeEdit = (EditText) findViewById(ResourceUtil2.getResourceId(context, "id", "ed_code"));
		registButton = (Button) findViewById(ResourceUtil2.getResourceId(context, "id", "btn_rreg"));
		sendCodeButton = (Button) findViewById(ResourceUtil2.getResourceId(context, "id", "btn_code"));

		// Listeners are attached only after every view is found, because they reference
		// sendCodeButton and registButton.
		bindListeners();
	}

	private void bindListeners() {
		changePhoneNumber();
		changeCode();
		codeEdit.setOnEditorActionListener(new OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the key-up event with action id IME_NULL is consumed, so a single press of the
				// enter key triggers one registration click instead of two.
				if (actionId == EditorInfo.IME_NULL&&event != null && event.getAction() == KeyEvent.ACTION_UP) {
					if (registButton.isEnabled()) {
						registButton.performClick();
					}
					return true;
				}
				return false;
			}
		});
	}

	private void changePhoneNumber() {
		phoneEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Any non-empty number enables sending; an empty field shows the disabled drawable
				// and turns the button off.
				if (s.length() > 0) {
					sendCodeButton.setEnabled(true);
					sendCodeButton.setBackgroundDrawable(getResources().getDrawable(ResourceUtil2.getResourceId(context, "drawable", "superid_button_faceselector")));
				} else {
					sendCodeButton.setBackgroundDrawable(getResources().getDrawable(ResourceUtil2.getResourceId(context, "drawable", "superid_common_confirm_btn_normal_disable")));
					sendCodeButton.setEnabled(false);
				}
			}
		});
	}

	private void changeCode() {
		codeEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// A non-empty code makes the register button clickable and highlighted and reports
				// true to both listener callbacks; clearing the code goes through
				// disableRegistButton.
				if (s.length() > 0) {
					registButton.setEnabled(true);
					registButton.setClickable(true);
					registButton.setTextColor(getResources().getColor(ResourceUtil2.getResourceId(context, "color", "s_color_font_hightlight_normal")));
					if (listener != null) {
						listener.onMirrorChanged(true);
						listener.onFlashChanged(true);
					}
				} else {
					disableRegistButton();
				}
			}
		});
	}

	/**
	 * Only the clickable flag, the text color and the mirror callback change here; the enabled
	 * flag is left to enableRegist, setPhoneNumber and disableInput.
	 */
	private void disableRegistButton() {
		registButton.setClickable(false);
		registButton.setTextColor(getResources().getColor(ResourceUtil2.getResourceId(context, "color", "s_color_font_hightlight_disable")));
		if (listener != null) {
			listener.onMirrorChanged(false);
		}
	}

	public void refreshCountry() {
		// Without the internationalSMS flag the country selector is hidden and the dial code is
		// fixed at +86.
		if (!FaceSdkUtils.getAppActionFlag(context, "internationalSMS")) {
			countryView.setVisibility(View.GONE);
			titleView.setVisibility(View.GONE);
			countryCodeView.setText("+86");
		}else {
			titleView.setVisibility(View.VISIBLE);
			countryView.setVisibility(View.VISIBLE);
			countryCodeView.setVisibility(View.VISIBLE);
			// The country row found from the operator code supplies the name at index 1 and the
			// dial code at index 3; with no match the view falls back to the China string and +86.
			if (CountryUtils.findCountry(context, FaceSdkUtils.getOperatorCode(context)) != null) {
				countryView.setText(CountryUtils.findCountry(context, FaceSdkUtils.getOperatorCode(context))[1]);
				countryCodeView.setText("+" + CountryUtils.findCountry(context, FaceSdkUtils.getOperatorCode(context))[3]);
			} else {
				countryView.setText(ResourceUtil2.getResourceId(context, "string", "superid_china"));
				countryCodeView.setText("+86");
			}
		}
		// Only a +86 dial code pre-fills the phone field from FaceSdkUtils.getPhoneNumber, and a
		// non-empty value sets setIsPhoneFromSim to 1 in BehaviourCollector.
		if (countryCodeView.getText().equals("+86")) {
			phoneEdit.setText(FaceSdkUtils.getPhoneNumber(context));
			if (!FaceSdkUtils.getPhoneNumber(context).equals("")) {
				BehaviourCollector.getInstance(context).setIsPhoneFromSim(1);
			}
		}

		phoneTipView.setVisibility(View.GONE);
		phoneEdit.setVisibility(View.VISIBLE);
		// Sending stays disabled while the field is empty, which matches the watcher's empty
		// state.
		if (phoneEdit.getText().length() == 0) {
			sendCodeButton.setBackgroundDrawable(getResources().getDrawable(ResourceUtil2.getResourceId(context, "drawable", "superid_common_confirm_btn_normal_disable")));
			sendCodeButton.setEnabled(false);
		}
		phoneEdit.setFocusable(true);
		phoneEdit.setFocusableInTouchMode(true);
		phoneEdit.requestFocus();
		FaceSdkUtils.setSoftInputVisible(true, phoneEdit, context);
		// The phone step always starts with the register button unclickable.
		disableRegistButton();
	}

	public void showCountdown(int count) {
		sendCodeButton.setBackgroundDrawable(getResources().getDrawable(ResourceUtil2.getResourceId(context, "drawable", "superid_common_confirm_btn_normal_unclickable")));
		// The button text becomes the code-sent string followed by the remaining count, so a count
		// of 30 appends " (30)s".
		sendCodeButton.setText(context.getString(ResourceUtil2.getResourceId(context, "string", "superid_action_codesend")) + " (" + count + ")s");
	}

	public void startSmsListening(Activity activity) {
		sendCodeButton.setEnabled(true);
		sendCodeButton.setBackgroundDrawable(getResources().getDrawable(ResourceUtil2.getResourceId(context, "drawable", "superid_button_faceselector")));
		sendCodeButton.setText(ResourceUtil2.getResourceId(context, "string", "superid_action_sendcode"));
		if (FaceSdkUtils.hasPermission(context, "android.permission.READ_SMS")) {
			smsObserver = new SmsCodeObserver(activity, handler, codeEdit);
			activity.getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, smsObserver);
		}
	}

	public void showCodeInput(String phoneNumber) {
		titleView.setVisibility(View.GONE);
		countryView.setVisibility(View.GONE);
		countryCodeView.setVisibility(View.GONE);
		phoneTipView.setVisibility(View.VISIBLE);
		phoneEdit.setVisibility(View.GONE);

		// Shows a plus sign followed by the first and second parts returned by splitPhoneNumber,
		// with nothing between them.
		phoneTipView.setText("+" + FaceSdkUtils.splitPhoneNumber(phoneNumber)[0] + FaceSdkUtils.splitPhoneNumber(phoneNumber)[1]);

		codeEdit.setFocusable(true);
		codeEdit.setFocusableInTouchMode(true);
		codeEdit.requestFocus();

		clearButton.setVisibility(View.GONE);
		FaceSdkUtils.setSoftInputVisible(true, codeEdit, context);
		disableRegistButton();
	}

	public void setCountry(String country, String countryCode) {
		countryView.setText(country);
		countryCodeView.setText("+" + countryCode);
	}

	public void enableRegist() {
		registButton.setEnabled(true);
		codeEdit.setEnabled(true);
		codeEdit.setText("");
		if (listener != null) {
			listener.onFlashChanged(true);
		}
	}

	public void setPhoneNumber(String phoneNumber) {
		codeEdit.setText("");
		phoneEdit.setText(phoneNumber);
		// Moves the caret to the end of the number that was just set.
		phoneEdit.setSelection(phoneNumber.length());
		registButton.setEnabled(true);
		codeEdit.setEnabled(true);
		if (listener != null) {
			listener.onFlashChanged(true);
		}
	}

	public void hideKeyboard() {
		FaceSdkUtils.setSoftInputVisible(false, phoneEdit, context);
	}

	public void setPhoneText(String text) {
		phoneEdit.setText(text);
	}

	public void stopSmsListening() {
		// Uses the same permission check as startSmsListening, so the observer is unregistered
		// only when it could have been registered.
		if (FaceSdkUtils.hasPermission(context, "android.permission.READ_SMS")) {
			context.getContentResolver().unregisterContentObserver(smsObserver);
		}
	}

	public boolean isPhoneVisible() {
		return phoneEdit.getVisibility() == View.VISIBLE;
	}

	public boolean isCountryCodeVisible() {
		return countryCodeView.getVisibility() == View.VISIBLE;
	}

	public String getPhoneNumber() {
		// Combines the displayed dial code, including its plus sign, with the typed number through
		// encodePhoneNumber.
		return FaceSdkUtils.encodePhoneNumber(countryCodeView.getText().toString(), phoneEdit.getText().toString());
	}

	public String getCode() {
		return codeEdit.getText().toString();
	}

	/**
	 * Clears the entered code; the text watcher then turns the register button off again.
	 */
	public void reset() {
		codeEdit.setText("");
	}

	/**
	 * Locks both the register button and the code field, hides the keyboard and reports false to
	 * onFlashChanged; enableRegist reverses this and also clears the code.
	 */
	public void disableInput() {
		registButton.setEnabled(false);
		codeEdit.setEnabled(false);
		FaceSdkUtils.setSoftInputVisible(false, codeEdit, context);
		if (listener != null) {
			listener.onFlashChanged(false);
		}
	}

	public void disableSendCode() {
		sendCodeButton.setEnabled(false);
		sendCodeButton.setBackgroundDrawable(getResources().getDrawable(ResourceUtil2.getResourceId(context, "drawable", "superid_common_confirm_btn_normal_disable")));
		codeEdit.setFocusable(true);
		codeEdit.requestFocus();
	}

	/**
	 * Unlike disableSendCode, only the enabled flag changes here; the background and focus stay as
	 * they are.
	 */
	public void lockSendCode() {
		sendCodeButton.setEnabled(false);
	}

	public void showSendingCode() {
		sendCodeButton.setEnabled(false);
		sendCodeButton.setBackgroundDrawable(getResources().getDrawable(ResourceUtil2.getResourceId(context, "drawable", "superid_common_confirm_btn_normal_disable")));
		sendCodeButton.setText(ResourceUtil2.getResourceId(context, "string", "superid_action_sendcodeing"));
	}

	public void showResendCode() {
		sendCodeButton.setEnabled(true);
		sendCodeButton.setBackgroundDrawable(getResources().getDrawable(ResourceUtil2.getResourceId(context, "drawable", "superid_button_faceselector")));
		sendCodeButton.setText(ResourceUtil2.getResourceId(context, "string", "superid_aciton_resend"));
	}

	/**
	 * Needs startSmsListening to have run with the permission granted, because that is where
	 * smsObserver is created.
	 */
	public void startSmsObserver() {
		if (FaceSdkUtils.hasPermission(context, "android.permission.READ_SMS")) {
			smsObserver.markStart();
		}
	}

	public void stopSmsObserver() {
		if (FaceSdkUtils.hasPermission(context, "android.permission.READ_SMS")) {
			smsObserver.markEnd();
		}
	}

	public void setListener(CameraCallback listener) {
		this.listener = listener;
	}

	public void setsIsPhoneNull(boolean value) {
		this.phoneNull = value;
	}
}
