package com.letv.bbs.download;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

/**
 * Downloads a file to a target path on the thread that runs it; progress and result go to the
 * callback.
 */
public class DownloadTask implements Runnable {

    private final String url;
    private final String target;
    private final RequestCallBack<File> callback;

    public DownloadTask(String url, String target, RequestCallBack<File> callback) {
        this.url = url;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public void run() {
        new HttpUtils().download(url, target, callback);
    }
}
