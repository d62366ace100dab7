/*
 * Handles the config API response by parsing the JSON body into a ConfigBean and copying its data
 * into several places: the application's prefs store, static fields of IntentKeys, GlobalConfig
 * and the constants AppConstants, and ConfigPreferences. The application supplies prefs and the
 * apply/save/check helpers, and each of them receives the parsed config. Every step sits in one
 * try block. Any exception, from a malformed body to a non-numeric log version, is logged and
 * skips every step after it.
 */
package com.letv.bbs;

import android.content.Context;
import android.text.TextUtils;

import com.letv.bbs.bean.ConfigBean;
import com.letv.bbs.constants.AppConstants;
import com.letv.bbs.constants.GlobalConfig;
import com.letv.bbs.constants.IntentKeys;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.ConfigPreferences;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.http.ResponseInfo;

class ConfigCallback extends ApiRequestCallBack<String> {

    final LeMeCommunityApplication application;

    ConfigCallback(LeMeCommunityApplication application, Context context, String apiPath) {
        super(context, apiPath);
        this.application = application;
    }

    @Override
    public void onSuccess(final ResponseInfo<String> responseInfo) {

        super.onSuccess(responseInfo);

        try {
            if (responseInfo != null) {
                // Parsing goes through a Gson type token. If the data object is absent, reading
                // config fields below throws and the catch logs it.
                ConfigBean configBean = (ConfigBean) JsonUtils.fromJson(responseInfo.result, new ConfigBeanType(this).getType());
                ConfigBean.Config config = configBean.data;
                application.prefs.put("leshi", config.customer_service_uid);
                if (config.city_init_data != null && !TextUtils.isEmpty(config.city_init_data.fid)) {
                    IntentKeys.DEFAULT_APP_ID = config.city_init_data.fid;
                }
                // A non-empty fname replaces the static token. Otherwise the forum string resource
                // is used only when no token is set yet, so an earlier value survives.
                if (config.city_init_data != null && !TextUtils.isEmpty(config.city_init_data.fname)) {
                    IntentKeys.SESSION_TOKEN = config.city_init_data.fname;
                } else if (TextUtils.isEmpty(IntentKeys.SESSION_TOKEN)) {
                    IntentKeys.SESSION_TOKEN = application.getResources().getString(ResourceIds.string.forum);
                }

                application.applyRandomPageConfig(config);
                application.saveActivityUrl(config);
                application.saveWelcomeConfig(config);

                // 保存LOG版本号
                String version = configBean.data.reportlog_ver;
                // A non-empty version is stored and its dots are removed before parsing, so
                // "1.2.3" becomes 123. A missing version sets -1, and a non-numeric one throws and
                // ends the handler here.
                if (!"".equalsIgnoreCase(version) && version != null) {
                    application.prefs.put("report_log_version", version);
                    LeMeCommunityApplication.sCreateState = Integer.parseInt(version
                            .replace(".", ""));
                } else {
                    LeMeCommunityApplication.sCreateState = -1;
                }

                ConfigPreferences.getInstance(application.getApplicationContext()).saveConfig(config);

                if (config != null) {
                    GlobalConfig.sessionTag = config.live_create_thread_title;
                    AppConstants.userId = config.assistiveTouch_icon;
                    AppConstants.userToken = config.assistiveTouch_url;
                    LemeLog.printD("LeMeCommunityApplication", "onSuccess-->" + config.toString());
                }
                // An empty or null TTL falls back to "30", and the chosen value is then stored in
                // prefs.
                if (TextUtils.isEmpty(config.livethread_ttl)) {
                    GlobalConfig.deviceId = "30";
                } else {
                    GlobalConfig.deviceId = config.livethread_ttl;
                }
                application.prefs.put("livethread_ttl_key", GlobalConfig.deviceId);
                application.prefs.get("livethread_ttl_key", "30");
                application.prefs.put("umeng_push_rest_time", config.umeng_push_rest_time);

                // The user groups are written back as a JSON string only when present, so an empty
                // list keeps whatever was stored before.
                if (config.usergroup != null && config.usergroup.size() > 0) {
                    String userGroup = JsonUtils.toJson(config.usergroup, new UsergroupListType(this).getType());
                    application.prefs.put("user_group", userGroup);
                    LemeLog.printD("LeMeCommunityApplication", "userGroup:=" + userGroup);
                }

                application.prefs.put("customer_service_uid", config.customer_service_uid);

                // The error-code version check runs last, so it is skipped whenever an earlier
                // step throws.
                application.checkErrorCodeVersion(config);
            }
        } catch (Exception e) {
            LemeLog.printE("LeMeCommunityApplication", "ConfigCallBack error!", e);
        }
    }
}
