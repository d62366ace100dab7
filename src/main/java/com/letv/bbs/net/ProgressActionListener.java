/*
 * Adds progress steps carrying the request's URL, plus a reset call, to the success-or-failure
 * pair.
 */
package com.letv.bbs.net;

/**
 * An ActionListener that also follows an upload's progress and is told when it is cancelled.
 */
public interface ProgressActionListener extends ActionListener {

    void onProgressMessage(long total, long current, boolean isUploading, String url);

    void onReset();
}
