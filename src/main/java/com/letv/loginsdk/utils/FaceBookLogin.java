/*
 * Facebook sign-in for a host activity. The constructor registers one callback on the shared
 * LoginManager, and login() starts the Facebook flow. The result comes back through that callback
 * only when the host activity forwards its onActivityResult to getCallbackManager(). On success
 * the Facebook access token goes to GetResponseTask, and a UserBean with status 1 finishes the
 * login through LoginSuccess.
 */
package com.letv.loginsdk.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.letv.loginsdk.LetvLoginSdkManager;
import com.letv.loginsdk.R;
import com.letv.loginsdk.bean.DataHull;
import com.letv.loginsdk.bean.UserBean;
import com.letv.loginsdk.callback.LoginSuccess;
import com.letv.loginsdk.network.task.GetResponseTask;
import com.letv.loginsdk.network.volley.VolleyRequest;
import com.letv.loginsdk.network.volley.VolleyResponse.NetworkResponseState;
import com.letv.loginsdk.network.volley.toolbox.SimpleResponse;

import java.util.Arrays;

/**
 * Facebook sign-in of the login page: the Facebook token is exchanged for an account on the
 * account server, like the other third-party sign-ins.
 */
public class FaceBookLogin {
    private final Activity mActivity;
    /**
     * The host must pass its onActivityResult calls into this manager, or no callback below ever
     * runs.
     */
    private final CallbackManager mCallbackManager = CallbackManager.Factory.create();

    public FaceBookLogin(Activity activity) {
        mActivity = activity;
        // LoginManager is a singleton, so this registration decides where the next Facebook result
        // goes.
        LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                GetResponseTask.getGetResponseTaskInstance().facebookLoginTask(result.getAccessToken().getToken(), new SimpleResponse<UserBean>() {
                    @Override
                    public void onNetworkResponse(VolleyRequest<UserBean> request, UserBean user, DataHull hull, NetworkResponseState state) {
                        // Status 1 is the only outcome treated as success. Another status shows
                        // the server message if there is one. A null user shows nothing.
                        if (user != null && user.getStatus() == 1) {
                            // The success toast is shown only when
                            // LetvLoginSdkManager.loginShowControl allows it.
                            UITools.showToast(mActivity, R.string.login_success, LetvLoginSdkManager.loginShowControl);
                            LoginSuccess.getInstance().callBack(user);
                        } else if (user != null && !TextUtils.isEmpty(user.getMessage())) {
                            UITools.showToast(mActivity, user.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                UITools.showToast(mActivity, error.getMessage());
            }
        });
    }

    public void login() {
        // Asks only for public_profile. The token it yields is what onSuccess sends to the account
        // server.
        LoginManager.getInstance().logInWithReadPermissions(mActivity, Arrays.asList("public_profile"));
    }

    public CallbackManager getCallbackManager() {
        return mCallbackManager;
    }
}
