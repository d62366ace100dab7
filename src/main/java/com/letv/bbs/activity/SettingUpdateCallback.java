/*
 * Handles the finished update check on the settings screen. It logs both version strings, compares
 * their dot-separated parts through activity.compareVersion and stores the result in pushEnabled,
 * and it keeps the server version string, download url and Version object on the activity. Then
 * autoCheck decides between showing only the new-version dot, opening the upgrade dialog, showing
 * a downloading toast, or showing a no-new-version toast. Failures are ignored.
 */
package com.letv.bbs.activity;

import android.view.View;
import android.widget.Toast;

import com.letv.bbs.R;
import com.letv.bbs.bean.UpdateBean;
import com.letv.bbs.net.ActionListener;
import com.letv.bbs.ui.AppUpgradeDialog;
import com.letv.bbs.utils.CommonUtil;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class SettingUpdateCallback implements ActionListener {
    final SettingActivity activity;

    SettingUpdateCallback(SettingActivity settingactivity) {
        activity = settingactivity;
    }

    @Override
    public void onTaskFinished() {
        UpdateBean.Version version = activity.dataManager.getUpdateVersion();
        String s = version.ver;
        LemeLog.printD("SettingActivity", (new StringBuilder()).append("serverAppVersionNumber:=")
                .append(s).toString());
        String localVersion = CommonUtil.getVersionName(activity);
        LemeLog.printD("SettingActivity", (new StringBuilder()).append("localAppVersionNumber:=")
                .append(localVersion).toString());
        String as[] = s.split("[.]");
        // This log reads parts 0 to 2, so the server string must have at least three dot-separated
        // parts; "2.1" throws ArrayIndexOutOfBoundsException here before any comparison. The local
        // log below needs the same of the installed version.
        LemeLog.printD("SettingActivity", (new StringBuilder()).append("serverNumber.length:=")
                .append(as[0]).append(as[1]).append(as[2]).toString());
        String localParts[] = localVersion.split("[.]");
        LemeLog.printD("SettingActivity", (new StringBuilder()).append("locationNumber.length:=")
                .append(localParts[0]).append(localParts[1]).append(localParts[2]).toString());
        activity.pushEnabled = activity.compareVersion(localParts, as);
        LemeLog.printD("SettingActivity", (new StringBuilder()).append("result=")
                .append(activity.pushEnabled).toString());
        // These are stored before the branch, so the activity keeps the latest server data even
        // when no update is offered.
        activity.cachePath = version.ver;
        activity.userTag = version.url;
        activity.newVersion = version;
        if (activity.pushEnabled) {
            if (activity.autoCheck) {
                activity.newVersionDot.setVisibility(View.VISIBLE);
            } else {
                activity.newVersionDot.setVisibility(View.VISIBLE);
                if (AppUpgradeDialog.isDownloading()) {
                    Toast.makeText(activity,
                            R.string.new_version_downloading, Toast.LENGTH_SHORT).show();
                } else {
                    AppUpgradeDialog.show(activity, version, null);
                    // The dot view is handed to AppUpgradeDialog after the dialog opens and stays
                    // visible here.
                    AppUpgradeDialog.setImageView(activity.newVersionDot);
                }
            }
        } else if (!activity.autoCheck) {
            Toast.makeText(activity,
                    R.string.current_not_new_version, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(HttpException httpexception, String s) {
    }
}
