/*
 * Decides what follows the home page upgrade check. When the server version is newer than the
 * installed one, it shows the upgrade dialog, or requests storage permission first, and clears the
 * isclick_upgrade preference. Otherwise it loads the home notices directly.
 */
package com.letv.bbs.activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.letv.bbs.net.ActionListener;
import com.letv.bbs.ui.AppUpgradeDialog;
import com.letv.bbs.utils.CommonUtil;
import com.letv.bbs.utils.PreferencesUtil;
import com.lidroid.xutils.exception.HttpException;

class UpgradeCheckCallback implements ActionListener {
    final HomePageActivity activity;
    UpgradeCheckCallback(HomePageActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onTaskFinished() {
        activity.upgradeBean = activity.accountManager.getUpdateVersion();
        // A missing bean, a missing version, or a version not newer than the installed one goes
        // straight to loading notices.
        if (activity.upgradeBean == null) {
            activity.loadNotice();
        } else if (activity.upgradeBean.ver == null) {
            activity.loadNotice();
        } else if (CommonUtil.compareVersions(activity.upgradeBean.ver, CommonUtil.getVersionName(activity.appContext)) > 0) {

            // Without storage permission, only the permission request with code 101 is made; no
            // dialog is shown and loadNotice is not called here.
            if (ContextCompat.checkSelfPermission(activity, READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{READ_EXTERNAL_STORAGE}, 101);
            } else {

                // Notices load after the dialog is dismissed, through UpgradeDismissListener.
                AppUpgradeDialog.show(activity, activity.upgradeBean, new UpgradeDismissListener(this));
            }

            // This runs for any newer version, whether the dialog or the permission request came
            // first.
            PreferencesUtil.getInstance(activity).putBooleanNow("isclick_upgrade",false);
        } else {
            activity.loadNotice();
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {

    }
}
