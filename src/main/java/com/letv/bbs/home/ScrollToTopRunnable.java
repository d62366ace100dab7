/*
 * Smooth-scrolls GroupFragment's list back to its first position; GroupFragment posts it 500 ms
 * after collapsing the joined grid.
 */
package com.letv.bbs.home;

class ScrollToTopRunnable implements Runnable {

    final GroupFragment fragment;

    @Override
    public void run() {
        fragment.recommendList.smoothScrollToPosition(0);
    }

    ScrollToTopRunnable(GroupFragment fragment) {
        this.fragment = fragment;
    }
}
