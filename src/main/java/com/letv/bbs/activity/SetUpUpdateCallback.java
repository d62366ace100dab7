/*
 * Handles the finished update check on the setup screen. It splits the server version and the
 * installed version name on dots and compares the parts through activity.compareVersion, storing
 * the result in pendingRefresh. Together with needRefresh this picks one of four outcomes: label
 * the new version, label it and open the upgrade dialog or show a downloading toast, show the
 * current version, or toast that no newer version exists. Failures are ignored.
 */
package com.letv.bbs.activity;

import com.letv.bbs.R;
import com.letv.bbs.bean.UpdateBean;
import com.letv.bbs.net.ActionListener;
import com.letv.bbs.ui.AppUpgradeDialog;
import com.letv.bbs.utils.CommonUtil;
import com.letv.bbs.utils.ToastUtils;
import com.lidroid.xutils.exception.HttpException;

class SetUpUpdateCallback implements ActionListener {
    final SetUpActivity activity;

    SetUpUpdateCallback(SetUpActivity setupactivity) {
        activity = setupactivity;
    }

    @Override
    public void onTaskFinished() {
        UpdateBean.Version version = activity.dataManager.getUpdateVersion();
        String s = version.ver;
        String localVersion = CommonUtil.getVersionName(activity.currentActivity);
        // The regex "[.]" matches a literal dot; a bare "." would match every character and leave
        // no parts. For "2.1.0" this yields [2, 1, 0].
        String as[] = s.split("[.]");
        String localParts[] = localVersion.split("[.]");
        // Local parts go first and server parts second, the order in which compareVersion receives
        // them.
        activity.pendingRefresh = activity.compareVersion(localParts, as);
        if (activity.pendingRefresh) {
            if (activity.needRefresh) {
                activity.tagsView.setText((new StringBuilder())
                        .append(activity.getString(R.string.my_setting_new_version)).append(s).toString());
                activity.tagsView.setTagVisible(true);
            } else {
                activity.tagsView.setText((new StringBuilder())
                        .append(activity.getString(R.string.my_setting_new_version)).append(s).toString());
                activity.tagsView.setTagVisible(true);
                if (AppUpgradeDialog.isDownloading()) {
                    ToastUtils.show(activity.currentActivity, R.string.new_version_downloading);
                } else {
                    AppUpgradeDialog.show(activity.currentActivity, version, null);
                    // The tag is hidden only after the dialog opens, while a running download
                    // leaves it visible.
                    activity.tagsView.setTagVisible(false);
                }
            }
        } else if (activity.needRefresh) {
            activity.tagsView.setText((new StringBuilder())
                    .append(activity.getString(R.string.my_setting_current_version)).append(localVersion).toString());
            activity.tagsView.setTagVisible(false);
        } else {
            ToastUtils.show(activity.currentActivity, R.string.current_not_new_version);
        }
    }

    @Override
    public void onFailure(HttpException httpexception, String s) {
    }
}
