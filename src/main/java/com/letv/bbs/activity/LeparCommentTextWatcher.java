package com.letv.bbs.activity;

/**
 * Submit is enabled only once the text reaches 10 characters. Length 9 stays disabled, length 10
 * enables it.
 */
class LeparCommentTextWatcher extends LeparCommentTextWatcherBase {
    final LeparCommentActivity activity2;
    LeparCommentTextWatcher(LeparCommentActivity activity) {
        super(activity);
        activity2 = activity;
    }
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        int length = s.length();
        activity2.updateSubmitState(activity2.publishButton, activity2.countBadge, length, length >= 10);
    }
}
