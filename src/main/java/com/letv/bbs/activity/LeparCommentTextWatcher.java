/*
 * Recomputes the submit state from the new text length on each change.
 */
package com.letv.bbs.activity;

class LeparCommentTextWatcher extends LeparCommentTextWatcherBase {
    final LeparCommentActivity commentActivity;
    LeparCommentTextWatcher(LeparCommentActivity activity) {
        super(activity);
        commentActivity = activity;
    }
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        int length = s.length();
        // Submit is enabled from 10 characters on: a length of 9 gives false, and 10 gives true.
        commentActivity.updateSubmitState(commentActivity.publishButton, commentActivity.countBadge, length, length >= 10);
    }
}
