/*
 * Handles a login SDK reply carrying a JudgeLoginBean for an SdkAccountProvider. A SUCCESS state
 * notifies the listener. An errMsg of 1014 clears the provider's account, logs out through
 * LoginSdkLogout and reports onError. Every reply, whatever its state, ends by reloading the user
 * center through AccountHelper.
 */
package com.letv.bbs.account;

import com.letv.bbs.LogHelper;
import com.letv.loginsdk.LoginSdkLogout;
import com.letv.loginsdk.bean.DataHull;
import com.letv.loginsdk.bean.JudgeLoginBean;
import com.letv.loginsdk.bean.LetvBaseBean;
import com.letv.loginsdk.network.volley.VolleyRequest;
import com.letv.loginsdk.network.volley.VolleyResponse.NetworkResponseState;
import com.letv.loginsdk.network.volley.toolbox.SimpleResponse;

class LogoutResponse extends SimpleResponse {
    final SdkAccountProvider provider;
    final LogoutListener listener;

    LogoutResponse(SdkAccountProvider provider, LogoutListener listener) {
        this.provider = provider;
        this.listener = listener;
    }

    @Override
    public void onNetworkResponse(VolleyRequest request, LetvBaseBean bean, DataHull hull, NetworkResponseState state) {
        // The cast assumes the request was built for JudgeLoginBean; any other bean type throws
        // ClassCastException here.
        this.onJudgeLoginResponse(request, (JudgeLoginBean) bean, hull, state);
    }

    public void onJudgeLoginResponse(VolleyRequest<JudgeLoginBean> request, JudgeLoginBean bean, DataHull hull, NetworkResponseState state) {
        LogHelper.printI("LetvCommonAccount", "state=" + state + ", errMsg=" + hull.errMsg);
        if(state == NetworkResponseState.SUCCESS && this.listener != null) {
            this.listener.onSuccess();
        }

        // Checked independently of state, so a SUCCESS reply with errMsg 1014 calls onSuccess
        // first and then onError.
        if(hull.errMsg == 1014) {
            provider.clearAccount();
            (new LoginSdkLogout()).logout(this.provider.context);
            if(this.listener != null) {
                this.listener.onError();
            }
        }
        AccountHelper.getInstance(this.provider.context).loadUserCenter("http://bbs.forum.example/favicon.ico");
    }
}
