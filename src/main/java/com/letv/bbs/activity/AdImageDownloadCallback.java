/*
 * Receives progress and result events for downloading one welcome-screen ad image. On success it
 * looks through the activity's adImageInfo list for entries whose image equals userTag and sets
 * their download flag. It then writes the whole adImageInfo back to preferences as JSON under
 * welcome_images_info, so the flag is kept. Start, loading and failure events only log.
 */
package com.letv.bbs.activity;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.letv.bbs.bean.ADImageInfoBean;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.io.File;

class AdImageDownloadCallback extends ApiRequestCallBack<File> {

    final WelcomeActivity activity;

    public AdImageDownloadCallback(WelcomeActivity welcomeActivity, Context context, String tag) {
        super(context, tag);
        this.activity = welcomeActivity;
    }

    @Override
    public void onStart() {
        LemeLog.printD("WelcomeActivity", "mDownloadFileCallBack onStart");
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        LemeLog.printD("WelcomeActivity", "mDownloadFileCallBack onloading total: " + total + ", current: " + current);
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        LemeLog.printD("WelcomeActivity", "mDownloadFileCallBack onsuccess :" + userTag);
        // mark the downloaded image and persist the updated ad info
        if (activity.adImageInfo != null && activity.adImageInfo.data != null
                && activity.adImageInfo.data.size() > 0) {
            for (ADImageInfoBean.ADImageInfo itemInfo : activity.adImageInfo.data) {
                if (!TextUtils.isEmpty(itemInfo.image)) {
                    // Matching is exact string equality against userTag.toString(), so if several
                    // entries share the same image each of them is flagged.
                    if (itemInfo.image.equals(userTag.toString())) {
                        itemInfo.download = true;
                        if (activity.prefs != null) {
                            // The JSON is rewritten once per matching entry, not once after the
                            // loop. When prefs is null the flag is set in memory only and nothing
                            // is saved.
                            activity.prefs.putStringNow("welcome_images_info", new Gson().toJson(activity.adImageInfo));
                        }
                    }
                }

            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LemeLog.printD("WelcomeActivity", "mDownloadFileCallBack onfailure msg: " + msg);
    }
}
