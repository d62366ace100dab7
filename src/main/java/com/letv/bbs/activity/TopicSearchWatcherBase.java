/*
 * Abstract TextWatcher base that holds the topics activity and ignores beforeTextChanged;
 * subclasses supply the other two callbacks.
 */
package com.letv.bbs.activity;

import android.text.TextWatcher;

abstract class TopicSearchWatcherBase implements TextWatcher {
    final SearchTopicsActivity activity;

    TopicSearchWatcherBase(SearchTopicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }
}
