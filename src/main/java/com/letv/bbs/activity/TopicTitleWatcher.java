/*
 * Relays each title edit to the editor's send-button update, passing the content field's counters
 * and whether both fields hold text.
 */
package com.letv.bbs.activity;

/**
 * Title input: the send button is enabled once both the title and the content hold text.
 */
class TopicTitleWatcher extends TopicTextWatcher {

    TopicTitleWatcher(TopicCreateActivity createActivity) {
        super(createActivity);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        int length = activity.contentEdit.length();
        // countText and countView are passed through unchanged; this watcher decides only the
        // enabled flag, and it reads the content length fresh on every title change.
        activity.updateSendButton(activity.countText, activity.countView, length, text.length() > 0 && length > 0);
    }
}
