/*
 * Shared TextWatcher base for the comment box. Before every change it resets the submit state to
 * length 0 and disabled, so a subclass's onTextChanged decides the final state.
 */
package com.letv.bbs.activity;

import android.text.Editable;
import android.text.TextWatcher;

abstract class LeparCommentTextWatcherBase implements TextWatcher {
    final LeparCommentActivity activity;
    LeparCommentTextWatcherBase(LeparCommentActivity activity) {
        this.activity = activity;
    }
    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        activity.updateSubmitState(activity.publishButton, activity.countBadge, 0, false);
    }
    @Override public void afterTextChanged(Editable s) {

    }
}
