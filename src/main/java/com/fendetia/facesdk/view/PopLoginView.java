/*
 * Login form view inflated from a layout whose views are all found by resource name.
 * refreshCountry fills the country rows from the operator code, or falls back to +86 when the
 * international flag is off or no country matches. The displayed code, "+" included, and the typed
 * number go through FaceSdkUtils.encodePhoneNumber in getPhone. LoginPhoneWatcher and
 * LoginEditorActionListener receive this view, so they can reach its fields, lastPhoneLength among
 * them.
 */
package com.fendetia.facesdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendetia.facesdk.common.CameraCallback;
import com.fendetia.facesdk.common.FaceSdkUtils;
import com.fendetia.facesdk.common.ResourceUtil2;
import com.fendetia.facesdk.country.CountryUtils;

/**
 * Login form: country and dialling code, phone number and the login button, resolved by resource
 * name through ResourceUtil2 like PopRegistView.
 */
public class PopLoginView extends RelativeLayout {
	private TextView countryView, titleView;
	TextView countryCodeView;
	Button loginButton, clearButton;
	EditText phoneEdit;
	CameraCallback listener;
	Context context;
	/** Last phone length seen by LoginPhoneWatcher; -100 until the first change. */
	int lastPhoneLength = -100;

	public PopLoginView(Context context) {
		this(context, null);
	}

	public PopLoginView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Attaches the inflated layout as this view's children, which is what lets findViewById
		// below find them.
		LayoutInflater.from(context).inflate(ResourceUtil2.getResourceId(context, "layout", "superid_pop_facelogin"), this, true);
		titleView = (TextView) findViewById(ResourceUtil2.getResourceId(context, "id", "lcountrytitle"));
		countryView = (TextView) findViewById(ResourceUtil2.getResourceId(context, "id", "lcountry"));
		countryCodeView = (TextView) findViewById(ResourceUtil2.getResourceId(context, "id", "lcountrycode"));
		phoneEdit = (EditText) findViewById(ResourceUtil2.getResourceId(context, "id", "ed_lphone"));
		clearButton = (Button) findViewById(ResourceUtil2.getResourceId(context, "id", "edit_lclear"));
		loginButton = (Button) findViewById(ResourceUtil2.getResourceId(context, "id", "btn_llogin"));
		// Both listeners get this view, so they share its state.
		phoneEdit.addTextChangedListener(new LoginPhoneWatcher(this));
		phoneEdit.setOnEditorActionListener(new LoginEditorActionListener(this));
	}

	public void setListener(CameraCallback listener) {
		this.listener = listener;
	}

	/** Without the internationalSMS flag the country rows are hidden and the code is +86. */
	public void refreshCountry() {
		if (!FaceSdkUtils.getAppActionFlag(context, "internationalSMS")) {
			countryView.setVisibility(View.GONE);
			titleView.setVisibility(View.GONE);
			countryCodeView.setText("+86");
		} else {
			titleView.setVisibility(View.VISIBLE);
			countryView.setVisibility(View.VISIBLE);
			// Only fields 1 and 3 of the found entry are read, as the name and the dialling code.
			String[] country = CountryUtils.findCountry(context, FaceSdkUtils.getOperatorCode(context));
			if (country != null) {
				countryView.setText(country[1]);
				countryCodeView.setText("+" + country[3]);
			} else {
				// Shows the string resource found by this id.
				countryView.setText(ResourceUtil2.getResourceId(context, "string", "superid_china"));
				countryCodeView.setText("+86");
			}
		}
	}

	public void setCountry(String country, String countryCode) {
		countryView.setText(country);
		// The code is stored with its "+", and getPhone reads it back that way.
		countryCodeView.setText("+" + countryCode);
	}

	/** Empties the form and starts the length tracking of LoginPhoneWatcher again. */
	public void resetInput() {
		// The reset comes first because setText notifies LoginPhoneWatcher at once.
		lastPhoneLength = -100;
		phoneEdit.setText("");
	}

	public void setPhone(String phone) {
		phoneEdit.setText(phone);
		// Puts the caret at the end; phone must not be null, since its length is read.
		phoneEdit.setSelection(phone.length());
	}

	public String getPhone() {
		// Example: code view "+86" and the typed digits are passed as two strings.
		return FaceSdkUtils.encodePhoneNumber(countryCodeView.getText().toString(), phoneEdit.getText().toString());
	}

	public void setButtonText(int resId) {
		loginButton.setText(resId);
	}

	public void clearInputFocus() {
		phoneEdit.clearFocus();
	}

	public void showSoftInput() {
		// Focus comes before the keyboard request so the keyboard targets this field.
		phoneEdit.requestFocus();
		FaceSdkUtils.setSoftInputVisible(true, phoneEdit, context);
	}

	public void hideSoftInput() {
		FaceSdkUtils.setSoftInputVisible(false, phoneEdit, context);
	}
}
