/*
 * Handles the server replies for thread-mode image uploads. On success it gives the returned aid
 * to the first slot in UploadImageManager.uploadPaths that has no id yet and whose MD5 in
 * compressedPaths equals the Rest-Identifier response header. It also updates aidLength, which
 * getAidString uses. Progress events record per-callback totals and uploaded bytes in the shared
 * static size maps and ask the manager to recompute the percentage. UploadHandler registers one
 * instance per slot key before starting each request.
 */
package com.letv.bbs.manager;

import android.text.TextUtils;

import com.letv.bbs.bean.UploadBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class AidUploadCallback extends RequestCallBackAdapter<UploadBean> {
    final UploadImageManager manager;

    AidUploadCallback(UploadImageManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onSuccessResult(UploadBean uploadBean, ResponseInfo<String> responseInfo) {
        LemeLog.printD("UploadImageManager", "LeMeApp.mapAID: " + UploadImageManager.aidMap.size());
        if (uploadBean.data != null) {
            String reset_id = responseInfo.getFirstHeader("Rest-Identifier").getValue();
            String status = responseInfo.getFirstHeader("Rest-Status").getValue();
            // One is added for the comma that getAidString writes after every id; an aid "12345"
            // gives 6, so three slots must join to 18 characters.
            UploadImageManager.aidLength = uploadBean.data.aid.length() + 1;

            // Slots are scanned in sorted key order and the loop stops at the first match, so one
            // reply fills at most one slot. The containsValue check keeps a repeated reply from
            // filling a second slot.
            for (int i = 0; i < UploadImageManager.uploadPaths.size(); i++) {
                String stringPathKey = UploadImageManager.uploadPaths.get(i);
                String id = UploadImageManager.aidMap.get(stringPathKey);
                String aid = uploadBean.data.aid;
                // Same rule as for status uploads: the slot without an id whose stored hash matches
                // the response hash gets the aid, if the aid is not already stored.
                if (TextUtils.isEmpty(id) && reset_id.equals(UploadImageManager.compressedPaths.get(stringPathKey)) && !UploadImageManager.aidMap.containsValue(aid)) {
                    UploadImageManager.aidMap.put(stringPathKey, aid);
                    break;
                } else {
                    LemeLog.printD("UploadImageManager", "check mapid");
                }

            }
            LemeLog.printD("UploadImageManager", "AID.reset_id: " + reset_id + ", AID.aid = " + uploadBean.data.aid + ", All id = " + UploadImageManager.aidMap.toString());

        } else {
            LemeLog.printI("UploadImageManager", "commonUploadImageBean.data is null");
        }
    }

    /**
     * Left empty because the parsed result is handled in onSuccessResult, and a failed request
     * shows up as the FAILURE state that checkUploadState polls.
     */
    @Override
    public void onSuccess(UploadBean obj) {

    }

    @Override
    public void onFailure(HttpException error, String msg) {

    }

    @Override
    public void onLoadingWithMessage(long total, long current, boolean isUploading, String callbackName) {
        LemeLog.printI("UploadImageManager", "onLoading total: " + total + ", current: " + current
                + ", isUploading: " + isUploading + ", callBackName: " + callbackName);

        // Skipping events without a positive total or with a negative position keeps every stored
        // total positive, so the sum that updateProgress divides by stays above zero.
        if (total <= 0 || current < 0) {
            return;
        }

        // The total is stored only on the first event for a callback name; later events just
        // overwrite the uploaded count.
        if (!UploadImageManager.uploadedSizes.containsKey(callbackName)) {
            UploadImageManager.totalSizes.put(callbackName, total);
            LemeLog.printI("UploadImageManager", "add total");

        }
        UploadImageManager.uploadedSizes.put(callbackName, current);
        // The recomputation returns early until both size maps hold the same number of entries.
        manager.updateProgress();
    }

    @Override
    public void onFinish() {
        LemeLog.printE("UploadImageManager", "onCancelled");
    }
}
