/*
 * Handles the system-settings response: on success the body is parsed into a SettingsBean and its
 * data is saved through ConfigPreferences.
 */
package com.letv.bbs;

import android.content.Context;

import com.letv.bbs.bean.SettingsBean;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.ConfigPreferences;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.http.ResponseInfo;

class SettingsCallBack extends ApiRequestCallBack<String> {
    final LeMeCommunityApplication application;

    SettingsCallBack(LeMeCommunityApplication application, Context context, String logName) {
        super(context, logName);
        this.application = application;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        super.onSuccess(responseInfo);
        // A null response is ignored; any exception from parsing or saving, including one from a
        // null parse result, is logged and not rethrown.
        if (responseInfo != null) {
            try {
                SettingsBean instance = (SettingsBean) JsonUtils.fromJson(responseInfo.result, new SettingsBeanToken().getType());
                ConfigPreferences.getInstance(application.getApplicationContext()).saveSettings(instance.data);
            } catch (Exception e) {
                LemeLog.printE("LeMeCommunityApplication", "SettingsCallBack error!", e);
            }
        }
    }
}
