/*
 * Handles replies for the status, topic, evaluation and sentence upload modes, which return a
 * picid instead of an aid. The matched picid is stored in the same UploadImageManager.aidMap, and
 * aidLength is taken from its length, so getAidString works the same way for every mode. A slot is
 * matched by comparing the Rest-Identifier header with the MD5 kept for that slot in
 * compressedPaths. Loading events feed the shared totalSizes and uploadedSizes maps and trigger
 * updateProgress, just as for thread uploads.
 */
package com.letv.bbs.manager;

import android.text.TextUtils;

import com.letv.bbs.bean.CommonUploadImageBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class StatusUploadCallback extends RequestCallBackAdapter<CommonUploadImageBean> {
    final UploadImageManager manager;

    StatusUploadCallback(UploadImageManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onSuccessResult(CommonUploadImageBean uploadBean, ResponseInfo<String> responseInfo) {
        LemeLog.printD("UploadImageManager", "LeMeApp.mappicid: " + UploadImageManager.aidMap.size());
        if (uploadBean.data != null) {
            String reset_id = responseInfo.getFirstHeader("Rest-Identifier").getValue();
            String status = responseInfo.getFirstHeader("Rest-Status").getValue();
            // Plus one for the trailing comma after each id; a picid of 8 characters makes
            // getAidString expect 9 characters per slot.
            UploadImageManager.aidLength = uploadBean.data.picid.length() + 1;

            // Only the first matching slot in sorted key order is filled, after which the loop
            // breaks.
            for (int i = 0; i < UploadImageManager.uploadPaths.size(); i++) {
                String stringPathKey = UploadImageManager.uploadPaths.get(i);
                String id = UploadImageManager.aidMap.get(stringPathKey);
                String picid = uploadBean.data.picid;
                // Gives the picid to the slot without an id whose stored hash matches the response
                // hash, and only if the picid is not already stored.
                if (TextUtils.isEmpty(id) && reset_id.equals(UploadImageManager.compressedPaths.get(stringPathKey)) && !UploadImageManager.aidMap.containsValue(picid)) {
                    UploadImageManager.aidMap.put(stringPathKey, picid);
                    break;
                } else {
                    LemeLog.printD("UploadImageManager", "check mapid");
                }

            }
            LemeLog.printD("UploadImageManager", "picid.reset_id: " + reset_id + ", picid.aid = " + uploadBean.data.picid + ", All id = " + UploadImageManager.aidMap.toString());

        } else {
            LemeLog.printI("UploadImageManager", "commonUploadImageBean.data is null");
        }
    }

    /**
     * Empty because the parsed bean is consumed in onSuccessResult; a failed request is detected
     * by checkUploadState from the handler's FAILURE state.
     */
    @Override
    public void onSuccess(CommonUploadImageBean obj) {

    }

    @Override
    public void onFailure(HttpException error, String msg) {

    }

    @Override
    public void onLoadingWithMessage(long total, long current, boolean isUploading, String callbackName) {
        LemeLog.printI("UploadImageManager", "onLoading total: " + total + ", current: " + current
                + ", isUploading: " + isUploading + ", callBackName: " + callbackName);

        // A non-positive total or a negative position is dropped, so no zero or negative total
        // reaches the sums in updateProgress.
        if (total <= 0 || current < 0) {
            return;
        }

        // The first event for a callback name fixes its total; each later event only replaces the
        // bytes sent so far.
        if (!UploadImageManager.uploadedSizes.containsKey(callbackName)) {
            UploadImageManager.totalSizes.put(callbackName, total);
            LemeLog.printI("UploadImageManager", "add total");

        }
        UploadImageManager.uploadedSizes.put(callbackName, current);
        manager.updateProgress();
    }

    @Override
    public void onFinish() {
        LemeLog.printE("UploadImageManager", "onCancelled");
    }
}
