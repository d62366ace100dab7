/*
 * Keeps SendActivity.subject equal to the trimmed title text after each edit; SendClickListener
 * reads it, so a title of only spaces counts as missing.
 */
package com.letv.bbs.activity;

import android.text.Editable;
import android.text.TextWatcher;

class SendTitleWatcher implements TextWatcher {
    final SendActivity activity;

    SendTitleWatcher(SendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        this.activity.subject = ("" + editable).trim();
    }
}
