/*
 * Receives progress percentages and the final completed or failed result from UploadImageManager.
 */
package com.letv.bbs.manager;

public interface UploadListener {
    void onUploadProgress(int progress);
    void onUploadComplete();
    void onUploadFailed();
}
