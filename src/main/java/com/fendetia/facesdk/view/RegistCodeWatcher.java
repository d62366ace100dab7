/*
 * Watches the verification code field: it logs backspaces, keeps the code in phoneText, and
 * enables the register button and calls onMirrorChanged(true) only when the code has exactly 4
 * characters and the phone check passes.
 */
package com.fendetia.facesdk.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.fendetia.facesdk.common.FaceSdkUtils;
import com.fendetia.facesdk.common.ResourceUtil2;
import com.fendetia.facesdk.analytics.BehaviourCollector;

class RegistCodeWatcher implements TextWatcher {
    final PopRegistView registView;

    RegistCodeWatcher(PopRegistView view) {
        this.registView = view;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // offsetY holds the previous code length, with -100 meaning none yet. A shrink is logged
        // as a backspace, and landing on 3 characters, such as 4 to 3, is logged separately;
        // unlike the phone watchers, this is not limited to +86.
        if (this.registView.offsetY == -100) {
            this.registView.offsetY = s.length();
        } else {
            if (this.registView.offsetY > s.length()) {
                BehaviourCollector.getInstance(this.registView.context).setVerificationCodeBackspace(1);
                if (s.length() == 3) {
                    BehaviourCollector.getInstance(this.registView.context).setVerificationCodeBackspace4(1);
                }
            }
            this.registView.offsetY = s.length();
        }
        this.registView.phoneText = s.toString();
        boolean phoneValid = false;
        // When phoneNull is set, either the phoneEdit text or codeText must pass isValidPhone
        // under the internationalSMS flag; otherwise the phone counts as valid.
        if (this.registView.phoneNull) {
            if (FaceSdkUtils.isValidPhone(this.registView.phoneEdit.getText().toString(), FaceSdkUtils.getAppActionFlag(this.registView.context, "internationalSMS")) || FaceSdkUtils.isValidPhone(this.registView.codeText, FaceSdkUtils.getAppActionFlag(this.registView.context, "internationalSMS"))) {
                phoneValid = true;
            }
        } else {
            phoneValid = true;
        }
        // RegistPhoneWatcher applies the same rule from its side by checking phoneText for 4
        // characters, so whichever field changes last decides the button state.
        if (s.length() == 4 && phoneValid) {
            this.registView.registButton.setTextColor(this.registView.getResources().getColor(ResourceUtil2.getResourceId(this.registView.context, "color", "s_color_custombg")));
            this.registView.registButton.setClickable(true);
            if (this.registView.listener != null) {
                this.registView.listener.onMirrorChanged(true);
            }
            return;
        }
        this.registView.registButton.setTextColor(this.registView.getResources().getColor(ResourceUtil2.getResourceId(this.registView.context, "color", "s_color_font_hightlight_disable")));
        this.registView.registButton.setClickable(false);
        if (this.registView.listener != null) {
            this.registView.listener.onMirrorChanged(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
