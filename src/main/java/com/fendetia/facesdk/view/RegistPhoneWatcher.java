/*
 * Watches the registration phone field. It logs backspaces for +86 numbers, shows or hides the
 * clear button, and stores the text in codeText. It then sets the send-code and register buttons
 * from whether the number is valid and whether the code in phoneText already has 4 characters.
 */
package com.fendetia.facesdk.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.fendetia.facesdk.common.FaceSdkUtils;
import com.fendetia.facesdk.common.ResourceUtil2;
import com.fendetia.facesdk.analytics.BehaviourCollector;

class RegistPhoneWatcher implements TextWatcher {
    final PopRegistView registView;

    RegistPhoneWatcher(PopRegistView view) {
        this.registView = view;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (this.registView.countryCodeView.getText().equals("+86")) {
            // offsetX holds the previous phone length, with -100 meaning none recorded, so the
            // first call only stores it. A shrink counts as a backspace, and ending at 10
            // characters, such as 11 to 10, is logged separately.
            if (this.registView.offsetX == -100) {
                this.registView.offsetX = s.length();
            } else {
                if (this.registView.offsetX > s.length()) {
                    BehaviourCollector.getInstance(this.registView.context).setBindingPhoneBackspace(1);
                    if (s.length() == 10) {
                        BehaviourCollector.getInstance(this.registView.context).setBindingPhoneBackspace11(1);
                    }
                }
                this.registView.offsetX = s.length();
            }
        }
        if (s.length() == 0) {
            this.registView.clearButton.setVisibility(View.GONE);
        } else {
            this.registView.clearButton.setVisibility(View.VISIBLE);
        }
        this.registView.codeText = s.toString();
        // Unlike LoginPhoneWatcher, isValidPhone gets the internationalSMS flag here whatever the
        // country code. phoneText must be non-null, because its length is read.
        if (FaceSdkUtils.isValidPhone(String.valueOf(s), FaceSdkUtils.getAppActionFlag(this.registView.context, "internationalSMS")) && this.registView.phoneText.length() == 4) {
            this.registView.registButton.setTextColor(this.registView.getResources().getColor(ResourceUtil2.getResourceId(this.registView.context, "color", "s_color_custombg")));
            this.registView.registButton.setClickable(true);
            if (this.registView.listener != null) {
                this.registView.listener.onMirrorChanged(true);
            }
            this.registView.sendCodeButton.setBackgroundDrawable(this.registView.getResources().getDrawable(ResourceUtil2.getResourceId(this.registView.context, "drawable", "superid_button_faceselector")));
            this.registView.sendCodeButton.setEnabled(true);
        } else if (FaceSdkUtils.isValidPhone(String.valueOf(s), FaceSdkUtils.getAppActionFlag(this.registView.context, "internationalSMS"))) {
            this.registView.sendCodeButton.setBackgroundDrawable(this.registView.getResources().getDrawable(ResourceUtil2.getResourceId(this.registView.context, "drawable", "superid_button_faceselector")));
            this.registView.sendCodeButton.setEnabled(true);
        } else {
            // An invalid number disables both buttons and reports false to onMirrorChanged.
            this.registView.sendCodeButton.setBackgroundDrawable(this.registView.getResources().getDrawable(ResourceUtil2.getResourceId(this.registView.context, "drawable", "superid_common_confirm_btn_normal_disable")));
            this.registView.sendCodeButton.setEnabled(false);
            this.registView.registButton.setTextColor(this.registView.getResources().getColor(ResourceUtil2.getResourceId(this.registView.context, "color", "s_color_font_hightlight_disable")));
            this.registView.registButton.setClickable(false);
            if (this.registView.listener != null) {
                this.registView.listener.onMirrorChanged(false);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
