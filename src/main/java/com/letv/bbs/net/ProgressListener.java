/*
 * Receives total and current amounts, with a flag telling upload from download.
 */
package com.letv.bbs.net;

/**
 * Follows the progress of an upload or download.
 */
public interface ProgressListener {

    void onProgressChange(long total, long current, boolean isUpload);
}
