/*
 * Resets the comment input when the soft keyboard hides. The hint goes back to the default
 * write-comment text and the field loses focus. Showing the keyboard changes nothing.
 */
package com.letv.bbs.activity;

import com.letv.bbs.R;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

/**
 * 软键盘监听器，键盘关闭时重置输入框。
 */
class SoftKeyboardListener implements KeyboardVisibilityEventListener {
    final TopicPostDetailActivity activity;

    SoftKeyboardListener(final TopicPostDetailActivity detailActivity) {
        super();
        activity = detailActivity;
    }

    @Override
    public void onVisibilityChanged(final boolean visible) {
        if(!visible) {
            activity.commentInput.setHint(R.string.write_comment_hint);
            activity.commentInput.clearFocus();
        }
    }
}
