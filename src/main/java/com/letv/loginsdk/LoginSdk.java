/*
 * Public entry points that start the login screens, register the caller's callbacks in the
 * LoginSuccess and ModifyNickNameSuccess singletons, and switch area and language. login checks
 * the stored SSO token. When the default personal page is in use and a token exists, it asks the
 * server via judgeLoginTask whether that token is still logged in. Otherwise it opens the
 * share-login screen. JudgeLoginCallback opens PersonalInfoActivity on success. On an error it
 * falls back to the share-login screen, clearing the token for error 1014 and toasting the server
 * message otherwise. Each call replaces any previously registered callback.
 */
package com.letv.loginsdk;

import android.app.Activity;
import android.text.TextUtils;

import com.letv.loginsdk.activity.LetvLoginActivity;
import com.letv.loginsdk.activity.LetvLoginShareActivity;
import com.letv.loginsdk.activity.MessageLoginActivity;
import com.letv.loginsdk.activity.ModifyNickNameActivity;
import com.letv.loginsdk.activity.PersonalInfoActivity;
import com.letv.loginsdk.bean.DataHull;
import com.letv.loginsdk.bean.JudgeLoginBean;
import com.letv.loginsdk.callback.LoginSuccess;
import com.letv.loginsdk.callback.LoginSuccessCallBack;
import com.letv.loginsdk.callback.ModifyNickNameSuccess;
import com.letv.loginsdk.callback.ModifyNickNameSuccessCallBack;
import com.letv.loginsdk.db.PreferencesManager;
import com.letv.loginsdk.network.task.GetResponseTask;
import com.letv.loginsdk.network.volley.VolleyRequest;
import com.letv.loginsdk.network.volley.VolleyResponse;
import com.letv.loginsdk.network.volley.toolbox.SimpleResponse;
import com.letv.loginsdk.utils.LogInfo;
import com.letv.loginsdk.utils.NetworkUtils;
import com.letv.loginsdk.utils.UITools;
import com.letv.loginsdk.view.ShortcutNicknameDialog;

public class LoginSdk implements LoginSdkInterfece {

    /**
     * 调用接口
     * @param activity 需要登录的activity
     * @param successCallBack 登录回调
     */
    @Override
    public void login(Activity activity , final LoginSuccessCallBack successCallBack) {
        // The callback is registered before branching, so whichever screen finishes the login
        // reports to this caller; an earlier callback is replaced.
        LoginSuccess.getInstance().setmLoginSuccessCallBack(successCallBack);

        final PreferencesManager preferencesManager = PreferencesManager.getInstance();
        final String ssoToken = preferencesManager.getSso_tk();
        LogInfo.log("ZSM 登陆时的 ssoToken 是否为空 == " + TextUtils.isEmpty(ssoToken));
        // When the SDK's personal page is turned off, the login screen opens even if a token is
        // stored.
        if (LetvLoginSdkManager.useDefaultPersonalPage) {
            if (TextUtils.isEmpty(ssoToken)) {
                LetvLoginShareActivity.lunch(activity);
            }else {
                // With a stored token but no network, only a toast is shown and no screen opens.
                if (!NetworkUtils.isNetworkAvailable()) {
                    UITools.showToast(activity, R.string.net_no);
                } else {
                    GetResponseTask.getGetResponseTaskInstance().judgeLoginTask(ssoToken, new JudgeLoginCallback(this, activity, ssoToken, preferencesManager));
                }
            }
        }else{
            LetvLoginShareActivity.lunch(activity);
        }
    }

    /**
     * 跳转到登陆或者注册页面入口
     * @param activity 需要登录的activity
     * @param loginCode 登录回调标识
     * @param isPortrait
     * @param status 是否需要显示关闭按钮  true：显示关闭按钮  false：不显示
     * @param successCallBack 登录回调
     */
    public void onlyLogin(Activity activity , int loginCode,boolean isPortrait,boolean status, final LoginSuccessCallBack successCallBack){
        // The request code is stored beside the callback so LoginSuccess holds both for this
        // login.
        LoginSuccess.getInstance().setmLoginSuccessCallBack(successCallBack);
        LoginSuccess.getInstance().setmLoginRequestCode(loginCode);
        LetvLoginActivity.lunch(activity,status,true,null,isPortrait);
    }

    /**
     * 跳转到免密登陆
     * @param activity 需要登录的activity
     * @param isPortrait
     * @param status 是否需要显示关闭按钮  true：显示关闭按钮  false：不显示
     * @param successCallBack 登录回调
     */
    public void messageLogin(Activity activity, boolean isPortrait,boolean status,final LoginSuccessCallBack successCallBack){
        LoginSuccess.getInstance().setmLoginSuccessCallBack(successCallBack);
        MessageLoginActivity.lunch(activity,status,isPortrait);
    }

    /**
     * 第三方单点登陆，需要修改昵称的对话框
     * @param activity
     * @param result
     * @param nickName
     * @param uid
     */
   public  void showModifyNicknameDialog(final Activity activity , boolean result , final String nickName , final String uid, final ModifyNickNameSuccessCallBack modifyNickNameSuccessCallBack){
       // The dialog callback keeps the nickname and uid so a tap can open the nickname editor with
       // them.
       ShortcutNicknameDialog shortcutNicknameDialog = new ShortcutNicknameDialog(activity, result, new NicknameDialogCallback(this, nickName, uid, activity));
       //修改昵称后展示对话框不能被dismiss
       shortcutNicknameDialog.setCancelable(false);
       shortcutNicknameDialog.show();
       ModifyNickNameSuccess.getInstance().setmCallBack(modifyNickNameSuccessCallBack);
   }

    /**
     * 切换国家调用的接口
     * @param currentAreaChanged
     */
    public void initLoginSDKCurrentArea(String currentAreaChanged) {
        // The new area is stored even when offline; in that case only a toast shows and the domain
        // for the new area is not requested.
        LetvLoginSdkManager.CURRENTAREA = currentAreaChanged;
        if (!NetworkUtils.isNetworkAvailable()){
            // Uses the context saved by initSDK, so initSDK must have run.
            UITools.showToast(LetvLoginSdkManager.instance, R.string.net_no);
        }else{
            GetResponseTask.getGetResponseTaskInstance().getCurrentDomainName(currentAreaChanged);
        }
    }

    /**
     * 切换语言时设置sdk语言
     * @param currentLanguageChanged
     */
    public void initLoginSDKLanguage(String currentLanguageChanged) {
        LetvLoginSdkManager.LANGUAGE = currentLanguageChanged;
        // The change is recorded as a flag in PreferencesManager besides the static LANGUAGE
        // value.
        PreferencesManager.getInstance().setCurrentLanguageHasChanged(true);
    }

    /**
     * Handles the server check of the stored SSO token and decides between the personal info page
     * and the login screen.
     */
    static class JudgeLoginCallback extends SimpleResponse<JudgeLoginBean> {
        private final Activity activity;
        private final PreferencesManager preferencesManager;
        private final String ssoToken;

        JudgeLoginCallback(LoginSdk loginSdk, Activity activity, String ssoToken, PreferencesManager preferencesManager) {
            this.activity = activity;
            this.ssoToken = ssoToken;
            this.preferencesManager = preferencesManager;
        }

        @Override
        public void onNetworkResponse(VolleyRequest<JudgeLoginBean> request, JudgeLoginBean result, DataHull dataHull, VolleyResponse.NetworkResponseState state) {
            LogInfo.log("YDD判断账号是否登录 返回 == " + state);
            // A SUCCESS state with a null result opens no screen at all.
            if (state == VolleyResponse.NetworkResponseState.SUCCESS) {
                if (result != null) {
                    LogInfo.log("YDD判断账号是否登录 返回 == " + state + "  result ==" + result.getUid());
                    PersonalInfoActivity.lunch(this.activity, result.getUid(), this.ssoToken);
                    return;
                }
                return;
            }
            // Error code 1014 blanks the stored SSO token without a toast; any other failure
            // toasts the server message instead.
            if (dataHull.errMsg == 1014) {
                this.preferencesManager.setSso_tk("");
                LogInfo.log("ZSM 登陆时的 ssoToken 失效后删除== " + this.preferencesManager.getSso_tk());
            } else {
                UITools.showToast(this.activity, dataHull.message);
            }
            // Both failure paths end on the share-login screen, so the user can sign in again.
            LetvLoginShareActivity.lunch(this.activity);
        }
    }

    static class NicknameDialogCallback implements ShortcutNicknameDialog.ShortcutNicknameDialogCallback {
        private final Activity activity;
        private final String nickName;
        private final String uid;

        NicknameDialogCallback(LoginSdk loginSdk, String nickName, String uid, Activity activity) {
            this.nickName = nickName;
            this.uid = uid;
            this.activity = activity;
        }

        @Override
        public void onclick() {
            // Opens the nickname editor with the nickname and uid captured when the dialog was
            // built.
            ModifyNickNameActivity.lunch(Boolean.valueOf(true), this.nickName, this.uid, this.activity);
        }
    }
}
