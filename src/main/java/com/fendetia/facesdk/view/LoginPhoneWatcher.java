/*
 * Watches the login phone field and keeps the login button in step with it. It counts backspaces
 * for analytics on +86 numbers, shows or hides the clear button, and enables the button and
 * notifies onMirrorChanged only while FaceSdkUtils.isValidPhone accepts the text.
 */
package com.fendetia.facesdk.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.fendetia.facesdk.common.FaceSdkUtils;
import com.fendetia.facesdk.common.ResourceUtil2;
import com.fendetia.facesdk.analytics.BehaviourCollector;

class LoginPhoneWatcher implements TextWatcher {
    final PopLoginView loginView;

    LoginPhoneWatcher(PopLoginView view) {
        this.loginView = view;
    }

    /**
     * Returns false for +86; any other country code defers to the app's internationalSMS flag,
     * which becomes isValidPhone's second argument.
     */
    private boolean needsSmsCheck() {
        if (this.loginView.countryCodeView.getText().equals("+86")) {
            return false;
        }
        return FaceSdkUtils.getAppActionFlag(this.loginView.context, "internationalSMS");
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (this.loginView.countryCodeView.getText().equals("+86")) {
            // -100 means no length has been recorded yet, so the first change only stores the
            // length and reports nothing.
            if (this.loginView.lastPhoneLength == -100) {
                this.loginView.lastPhoneLength = s.length();
            } else {
                // A text shorter than last time counts as a backspace, and ending at exactly 10
                // characters, such as deleting from 11 to 10, is also reported separately.
                if (this.loginView.lastPhoneLength > s.length()) {
                    BehaviourCollector.getInstance(this.loginView.context).setLoginPhoneBackspace(1);
                    if (s.length() == 10) {
                        BehaviourCollector.getInstance(this.loginView.context).setLoginPhoneBackspace11(1);
                    }
                }
                this.loginView.lastPhoneLength = s.length();
            }
        }
        if (s.length() == 0) {
            this.loginView.clearButton.setVisibility(View.GONE);
        } else {
            this.loginView.clearButton.setVisibility(View.VISIBLE);
        }
        // Each branch sets the color and clickability and passes the same flag to onMirrorChanged;
        // LoginEditorActionListener reads isClickable, so Done submits only while this text is
        // valid.
        if (FaceSdkUtils.isValidPhone(String.valueOf(s), needsSmsCheck())) {
            this.loginView.loginButton.setTextColor(this.loginView.getResources().getColor(ResourceUtil2.getResourceId(this.loginView.context, "color", "s_color_custombg")));
            this.loginView.loginButton.setClickable(true);
            if (this.loginView.listener != null) {
                this.loginView.listener.onMirrorChanged(true);
            }
            return;
        }
        this.loginView.loginButton.setTextColor(this.loginView.getResources().getColor(ResourceUtil2.getResourceId(this.loginView.context, "color", "s_color_font_hightlight_disable")));
        this.loginView.loginButton.setClickable(false);
        if (this.loginView.listener != null) {
            this.loginView.listener.onMirrorChanged(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
