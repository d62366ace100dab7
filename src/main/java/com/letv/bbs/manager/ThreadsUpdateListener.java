/*
 * ThirtyMinuteLatestCallBack calls onEntranceLoaded with null for both arguments.
 */
package com.letv.bbs.manager;

public interface ThreadsUpdateListener {
    void onEntranceLoaded(String topThreads, String normalThreads);
}
