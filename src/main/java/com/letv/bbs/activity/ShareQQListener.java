/*
 * Receives results from the Tencent QQ share UI for the share screen. Completion finishes the
 * activity, while cancel and error are only logged and leave the screen open.
 */
package com.letv.bbs.activity;

import com.letv.bbs.utils.LemeLog;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class ShareQQListener implements IUiListener {
    final ShareActivity activity;

    ShareQQListener(ShareActivity shareactivity) {
        activity = shareactivity;
    }

    @Override
    public void onCancel() {
        LemeLog.printD("ShareActivity", "mQQUIListener-----onCancel-->");
    }

    @Override
    public void onComplete(Object obj) {
        activity.finish();
        LemeLog.printD("ShareActivity", "mQQUIListener-----onComplete-->");
    }

    @Override
    public void onError(UiError uierror) {
        LemeLog.printD("ShareActivity", "mQQUIListener-----onError-->");
    }
}
