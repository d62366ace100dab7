/*
 * Runnable that calls TopicFragment.onRefresh when run; TopicFragment posts it with a 500 ms delay
 * after a matching activity result.
 */
package com.letv.bbs.home;

class RefreshRunnable implements Runnable {
    final TopicFragment fragment;

    RefreshRunnable(TopicFragment topicFragment) {
        this.fragment = topicFragment;
    }

    @Override
    public void run() {
        this.fragment.onRefresh();
    }
}
