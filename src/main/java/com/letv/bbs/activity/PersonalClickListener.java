/*
 * Routes clicks on the personal page's header buttons by view id. Back finishes the activity,
 * share opens a web-link share, and settings starts Weibo authorization. More shows a
 * PublishDialog, and the hi button either sends a greeting or opens login. Any other id does
 * nothing.
 */
package com.letv.bbs.activity;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.ui.PublishDialog;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.utils.ShareUtil;
import com.letv.bbs.utils.WeiboUtil;

class PersonalClickListener implements View.OnClickListener {
    final PersonalActivity activity;

    PersonalClickListener(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == ResourceIds.id.iv_back) {
            activity.finish();
        } else if (i == ResourceIds.id.iv_share) {
            ShareUtil.shareWebLinks(activity,
                    2008, activity.shareUrl, activity.shareTitle, activity.shareDescription, activity.avatarUrl, null);
        } else if (i == ResourceIds.id.iv_settings) {
            ReportDispatcher.getInstance(activity.appContext).lock();
            // The returned handler is kept in activity.ssoHandler, and the outcome is delivered to
            // weiboAuthListener.
            activity.ssoHandler = WeiboUtil.getInstance().authorize(activity, activity.weiboAuthListener);
        } else if (i == ResourceIds.id.iv_more) {
            // Skipped while finishing, because showing a dialog on a finishing activity can fail
            // for lack of a valid window.
            if (!activity.isFinishing()) {
                // userType 1 selects the thread-user variant of the dialog.
                boolean isThreadUser = activity.userType == 1;
                activity.progressDialog = new PublishDialog(activity, isThreadUser);
                activity.progressDialog.show();
                ReportDispatcher.getInstance(activity.appContext).playBack();
            }
        } else if (i == ResourceIds.id.iv_hi) {// 和他聊一聊
            // 先判断当前是否登录
            if (!AccountHelper.getInstance(activity).isLoggedIn()) {
                Intent intent = new Intent(activity.appContext, LoginActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is required because the login screen is started from the
                // application context rather than from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.appContext.startActivity(intent);
            } else {
                // The disabled button acts as an in-flight guard. It is disabled before loadUserHi
                // and re-enabled by PersonalUserHiCallback on failure or a non-zero ret, so
                // repeated taps send one request.
                if (!activity.chatButton.isEnabled()) {
                    return;
                }
                activity.chatButton.setEnabled(false);
                activity.loadUserHi(activity.userId);
            }
            // Reached on both the login and request paths, but not when the button was already
            // disabled, since that branch returns first.
            ReportDispatcher.getInstance(activity.appContext).stopRecord();
        }
    }
}
