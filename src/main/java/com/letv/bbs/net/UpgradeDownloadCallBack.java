/*
 * Download callback for an app upgrade that carries the target version and relays xUtils progress
 * to an optional ProgressListener.
 */
package com.letv.bbs.net;

import android.content.Context;

import com.letv.bbs.bean.UpdateBean;

/**
 * The app-upgrade download's callback: logs the result as every request does and hands each
 * progress step of the download to its progress listener.
 */
public class UpgradeDownloadCallBack<T> extends ApiRequestCallBack<T> {

    /** The version being downloaded. */
    protected UpdateBean.Version version;

    private ProgressListener progressListener;

    public UpgradeDownloadCallBack(UpdateBean.Version version, Context context, String userTag) {
        super(context, userTag);
        this.version = version;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        // Steps that arrive while no listener is set are dropped, and the isUploading flag is
        // passed on unchanged.
        if (progressListener != null) {
            progressListener.onProgressChange(total, current, isUploading);
        }
    }
}
