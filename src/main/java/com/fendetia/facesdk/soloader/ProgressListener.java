/*
 * Callback for each download progress value: 0 to 100, or -100 on failure.
 */
package com.fendetia.facesdk.soloader;

public interface ProgressListener {
    void onProgress(int progress);
}
