/*
 * A single shared holder of the current user's info and identity, plus the listeners told about
 * their loading. The instance is built once in a static initializer; getInstance only refreshes
 * the static context that the callback factories use. EntranceListCallback writes parsed user info
 * back through setUserInfo and notifies userInfoListener. The authentication callback is built the
 * same way under its own name.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.Identity;
import com.letv.bbs.bean.UserInfoBean;
import com.letv.bbs.net.ActionListener;
import com.letv.bbs.net.ApiRequestCallBack;

public class UserInfoManager extends DetectionManager {
    private static UserInfoManager instance;

    static {
        instance = new UserInfoManager();
    }

    private UserInfoManager() {
    }

    public static UserInfoManager getInstance(Context context) {
        // The context is static, so the last caller's context is the one that all later callbacks
        // derive from.
        UserInfoManager.context = context;
        return instance;
    }

    private static final String TAG = "UserInfoManager";
    ActionListener userInfoListener;
    ActionListener identityListener;

    private UserInfoBean userInfo = new UserInfoBean();
    private Identity.DataBean identity = new Identity.DataBean();

    void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    void setIdentity(Identity.DataBean identity) {
        this.identity = identity;
    }

    public UserInfoBean.UserInfo createDetectionParser() {
        return userInfo.data;
    }

    public Identity.DataBean getIdentity() {
        return identity;
    }

    public void setUserInfoListener(ActionListener listener) {
        this.userInfoListener = listener;
    }

    public void setIdentityListener(ActionListener listener) {
        this.identityListener = listener;
    }

    public ApiRequestCallBack<String> createEntranceListCallback() {
        // Passing the application context keeps the callback from holding the caller's context.
        return new EntranceListCallback(this, context.getApplicationContext(),
                "EntranceListCallBack");
    }

    public ApiRequestCallBack<String> createAuthenticationCallback() {
        return new UserInfoCallBack(this, context.getApplicationContext(),
                "AuthenticationCallBack");
    }
}
