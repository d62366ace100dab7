package com.letv.bbs.utils;

import android.content.Context;
import android.text.TextUtils;

import com.letv.bbs.bean.ConfigBean;
import com.letv.bbs.bean.SettingsBean;

/**
 * The web page addresses that the server's settings and config give, kept by UrlUtils, under the
 * names the newer screens call.
 */
public class ConfigPreferences {

    private static ConfigPreferences instance;

    private final UrlUtils urlUtils;

    private final PreferencesUtil preferences;

    private ConfigPreferences(Context context) {
        urlUtils = UrlUtils.getInstance(context);
        preferences = PreferencesUtil.getInstance(context);
    }

    public static synchronized ConfigPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigPreferences(context);
        }
        return instance;
    }

    public void saveSettings(SettingsBean.Settings settings) {
        urlUtils.initSettingsUrl(settings);
    }

    public void saveConfig(ConfigBean.Config config) {
        urlUtils.initConfigUrls(config);
    }

    public String getForumUrl(String fid, String page) {
        return urlUtils.getUrlForForumDisplay(fid, page);
    }

    public String getThreadUrl(String tid, String page) {
        return urlUtils.getUrlForViewThread(tid, page);
    }

    public String getGroupUrl(String fid, String page) {
        return urlUtils.getUrlForGroup(fid, page);
    }

    public String getSpaceUrl(String uid) {
        return urlUtils.getUrlForSpace(uid);
    }

    /** A user's own page is his space page. */
    public String getPageUrl(String uid) {
        return urlUtils.getUrlForSpace(uid);
    }

    public String getBlogUrl(String uid, String blogId) {
        return urlUtils.getUrlForBlog(uid, blogId);
    }

    /** The private message page, opened on the talk with the given user when there is one. */
    public String getPmUrl(String toUid) {
        String url = urlUtils.getUrlForChat();
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(toUid)) {
            url = url + "&subop=view&touid=" + toUid;
        }
        return url;
    }

    public String getNoticeUrl() {
        return siteUrl("home.php?mod=space&do=notice");
    }

    public String getLatestUrl() {
        return siteUrl("forum.php?mod=guide&view=new");
    }

    public String getHotUrl() {
        return siteUrl("forum.php?mod=guide&view=hot");
    }

    private String siteUrl(String path) {
        String site = preferences.getString("siteurl", "");
        return TextUtils.isEmpty(site) ? null : site + path;
    }

    public boolean isLeDomainName(String url) {
        return urlUtils.isLeDomainName(url);
    }

    public boolean isLeBBSDomainName(String url) {
        return urlUtils.isLeBBSDomainName(url);
    }

    public boolean isLeBbsDomainName(String url) {
        return urlUtils.isLeBBSDomainName(url);
    }

    /** A link to another site of the same login domain, opened through the account page so the login carries over. */
    public String toBbsUrl(String url) {
        return urlUtils.getUrlForHeader(url);
    }

    public String toBbsDomain(String url) {
        return urlUtils.getUrlForHeader(url);
    }
}
