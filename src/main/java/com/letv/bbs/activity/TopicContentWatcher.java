/*
 * After each change to the content box, passes the content length to updateSendButton with the
 * activity's counter text and view.
 */
package com.letv.bbs.activity;

/**
 * Content input: the counter shows its length; the send button needs a title too.
 */
class TopicContentWatcher extends TopicTextWatcher {

    TopicContentWatcher(TopicCreateActivity createActivity) {
        super(createActivity);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        int length = text.length();
        // Example: 12 characters with an empty title shows 12 but passes false.
        activity.updateSendButton(activity.countText, activity.countView, length, length > 0 && activity.titleEdit.length() > 0);
    }
}
