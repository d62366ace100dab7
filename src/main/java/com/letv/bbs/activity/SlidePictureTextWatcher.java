/*
 * Copies the comment box text into activity.commentContent after every edit, so whatever reads
 * that field gets the latest text without reading the view.
 */
package com.letv.bbs.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the trimmed comment text on the activity, where the send button checks it.
 */
class SlidePictureTextWatcher implements TextWatcher {

    final SlidePictureDetalisActivity activity;

    SlidePictureTextWatcher(SlidePictureDetalisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming turns whitespace-only input into an empty string; for example "  hi " is stored
        // as "hi".
        activity.commentContent = s.toString().trim();
    }
}
