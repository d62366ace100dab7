/*
 * Base text watcher for the create screen. Before every text change it refreshes the send button
 * from countText and countView with 0 and false. Subclasses must supply onTextChanged.
 */
package com.letv.bbs.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入字数监听器
 */
abstract class TopicTextWatcher implements TextWatcher {
    final TopicCreateActivity activity;

    TopicTextWatcher(final TopicCreateActivity createActivity) {
        super();
        activity = createActivity;
    }

    @Override
    public void beforeTextChanged(final CharSequence text, final int start, final int count, final int after) {
        activity.updateSendButton(activity.countText, activity.countView, 0, false);
    }

    @Override
    public void afterTextChanged(final Editable editable) {
    }
}
