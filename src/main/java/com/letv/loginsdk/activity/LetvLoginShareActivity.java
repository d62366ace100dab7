/*
 * Lists the accounts already stored on the device through Android's AccountManager so the user can
 * log in with one tap instead of entering credentials. lunch checks the stored accounts and either
 * opens this screen for a result or falls back to the full login screen. onCreate copies each
 * account's name, token, UID and login count into mSelectList, and the list shows at most two rows
 * until the user expands it. Tapping a row stores that row's token, name and view in fields.
 * itemClickLogin then checks the token over the network, and on success getUserInfoTask loads the
 * profile, returns it as the activity result and notifies the registered callback. A token
 * rejected with code 1014 opens a dialog that either goes to the login screen with the account
 * name or deletes the account and slides its row out.
 */
package com.letv.loginsdk.activity;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.loginsdk.LetvLoginSdkManager;
import com.letv.loginsdk.R;
import com.letv.loginsdk.bean.DataHull;
import com.letv.loginsdk.bean.JudgeLoginBean;
import com.letv.loginsdk.bean.PersonalInfoBean;
import com.letv.loginsdk.bean.UserBean;
import com.letv.loginsdk.callback.LoginSuccess;
import com.letv.loginsdk.callback.LoginSuccessCallBack;
import com.letv.loginsdk.callback.LoginSuccessCallBack.LoginSuccessState;
import com.letv.loginsdk.constant.LoginConstant;
import com.letv.loginsdk.db.PreferencesManager;
import com.letv.loginsdk.network.task.GetResponseTask;
import com.letv.loginsdk.network.volley.VolleyRequest;
import com.letv.loginsdk.network.volley.VolleyResponse.CacheResponseState;
import com.letv.loginsdk.network.volley.VolleyResponse.NetworkResponseState;
import com.letv.loginsdk.network.volley.toolbox.SimpleResponse;
import com.letv.loginsdk.utils.ConductAccountInfo;
import com.letv.loginsdk.utils.DataReportUtil;
import com.letv.loginsdk.utils.LogInfo;
import com.letv.loginsdk.utils.NetworkUtils;
import com.letv.loginsdk.utils.ShowAccountNumberAdapter;
import com.letv.loginsdk.utils.UITools;
import com.letv.loginsdk.view.MyListView;
import com.letv.loginsdk.view.PromptDialog;
import com.letv.loginsdk.view.PromptDialog.PromptDialogCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the click listener for its own back, other-account, more-account, pull-down and
 * hotline views; onClick tells them apart by view id.
 */
public class LetvLoginShareActivity extends Activity implements OnClickListener {

    private ImageView mBackImageView;
    private TextView mOtherLoginTextView;
    private MyListView mListView;
    private TextView mMoreAccountTextView;
    private TextView mServicePhone;
    private LinearLayout mServicePhoneLayout;
    private LinearLayout mLayoutMoreAccount;
    private ImageView mImageView;
    // 存放具体的账户信息
    List<Map<String, String>> mSelectList = new ArrayList<Map<String, String>>();
    /**
     * Rebuilt on each getHasLoginAccount call, either over all of mSelectList or over a copy of
     * its first two entries.
     */
    ShowAccountNumberAdapter mAdapter;
    // 更多账户标志位
    private boolean mFlagMoreAccount = false;
    /**
     * Filled from the fetched profile in getUserInfoTask and sent back to the caller under the key
     * "userBean".
     */
    UserBean mUserBean = new UserBean();
    /**
     * Set from the tapped row before the network calls start and read again inside their
     * callbacks, so a second tap before a reply overwrites them.
     */
    String mAccountName, mSsotk;
    int mItemClickPosition;
    /**
     * mView is the tapped row, which deleteCell animates out. mLoadingView and mAccountTextView
     * are that row's loading indicator and label.
     */
    View mView, mLoadingView;
    TextView mAccountTextView;

    /**
     * A null account array sends the user to the full login screen. Any exception while reading
     * "LoginName" from any account does the same. An empty array starts nothing. Otherwise this
     * screen is opened for a result.
     */
    public static void lunch(Activity activity) {
        Account[] account = ConductAccountInfo.getInstance().getAccount(
                activity);
        if (account != null) {
            if (account.length > 0) {
                // 是否存在LoginName属性，不存在的情况跳登录
                AccountManager am = AccountManager.get(activity);
                try {
                    for (int i = 0; i < account.length; i++) {
                        String login_name = am.getUserData(account[i],
                                "LoginName");
                    }
                } catch (Exception e) {
                    LogInfo.log("YDD", "==账户显示前catch：===" + e.toString());
                    LetvLoginActivity.lunch(activity, true);
                    return;
                }
                LogInfo.log("YDD", "==账户显示：===" + account.length);
                // The request code comes from the LoginSuccess singleton so that the caller's
                // onActivityResult receives the result under the code it expects.
                activity.startActivityForResult(new Intent(activity,
                        LetvLoginShareActivity.class), LoginSuccess
                        .getInstance().getmLoginRequestCode());
            }
        } else {
            LetvLoginActivity.lunch(activity, true);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_letv_login_share);
        // The same page-view event name is passed as both arguments.
        DataReportUtil.getInstance().reportEvent(
                LetvLoginSdkManager.platName + "_page_share_PV",
                LetvLoginSdkManager.platName + "_page_share_PV");
        // Order matters here: initUI fills mSelectList, and getHasLoginAccount reads it.
        initUI();
        getHasLoginAccount();
    }

    private void initUI() {
        mBackImageView = (ImageView) findViewById(R.id.imageView_loginShareActivity_Back);
        mOtherLoginTextView = (TextView) findViewById(R.id.otheraccount_textView);
        mMoreAccountTextView = (TextView) findViewById(R.id.moreaccount_textView);
        mImageView = (ImageView) findViewById(R.id.imageView_pulldown);
        mServicePhoneLayout = (LinearLayout) findViewById(R.id.service_phone_layout);
        // The hotline block is made visible only when the area is "CN". In every other area it
        // keeps the visibility set in the layout.
        if ("CN".equals(LetvLoginSdkManager.CURRENTAREA))
            mServicePhoneLayout.setVisibility(View.VISIBLE);
        mServicePhone = (TextView) findViewById(R.id.service_phonenumber);
        // OR-ing in the underline flag keeps the paint flags the view already has.
        mServicePhone.setPaintFlags(mServicePhone.getPaintFlags()| Paint.UNDERLINE_TEXT_FLAG);
        mListView = (MyListView) findViewById(R.id.listView_show_account);
        // The list and the more-account row stay hidden until the code below finds accounts to
        // show.
        mListView.setVisibility(View.GONE);
        mLayoutMoreAccount = (LinearLayout) findViewById(R.id.linearlayout_moreaccount);
        mLayoutMoreAccount.setVisibility(View.GONE);
        mBackImageView.setOnClickListener(this);
        mOtherLoginTextView.setOnClickListener(this);
        mMoreAccountTextView.setOnClickListener(this);
        mServicePhone.setOnClickListener(this);
        mImageView.setOnClickListener(this);

        try {

            // 账户管理
            AccountManager am = AccountManager.get(this);
            // A null array would throw at account.length; the catch below handles it and the list
            // stays empty.
            Account[] account = ConductAccountInfo.getInstance().getAccount(
                    this);

            if (account.length > 0) {
                LogInfo.log("YDD", "==账户显示：===" + account.length);

                // Walks from the last account to the first, so mSelectList is in reverse of
                // getAccount's order. For example, accounts A, B, C become rows C, B, A.
                for (int i = account.length - 1; i >= 0; i--) {

                    // 得到账户的登录名
                    String login_name = am.getUserData(account[i], "LoginName");

                    // 得到用户token
                    String ssotoken = am.getUserData(account[i], "SsoToken");
                    String uidTemp = am.getUserData(account[i], "UID");
                    // Only logged and carried in the map; nothing else in this class reads it.
                    String login_num = am.getUserData(account[i], "Login_num");
                    LogInfo.log("YDD", "【" + i + "】账户名：" + login_name
                            + "  LoginNum:" + login_num);
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("KEY_LOGIN_NAME", login_name);
                    map.put("KEY_LOGIN_UID", uidTemp);
                    map.put("KEY_LOGIN_SSOTOKEN", ssotoken);
                    map.put("KEY_LOGIN_NUM", login_num);
                    mSelectList.add(map);
                }
            }

        } catch (Exception e) {
            LogInfo.log("YDD  AccountManager", "changeList Exception: "
                    + e.toString());
        }

        LogInfo.log("YDD===", "share listsize---" + mSelectList.size());
        // The collapsed list shows two rows, so the more-account row appears only for three or
        // more accounts. For example, 2 accounts show no link and 3 accounts show it.
        if (mSelectList.size() > 2) {
            mLayoutMoreAccount.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 得到 手机中在本地已经登录的账户 名称 并显示
     */
    private void getHasLoginAccount() {

        // With an empty list the list view stays GONE and no item listener is set.
        if (mSelectList.size() >= 1) {
            mListView.setVisibility(View.VISIBLE);
            if (mFlagMoreAccount) {
                mAdapter = new ShowAccountNumberAdapter(mSelectList,
                        this);
            } else {
                // Collapsed mode copies the first one or two entries. Rows 0 and 1 are also
                // indices 0 and 1 of mSelectList, so the click handler can index mSelectList
                // directly in either mode.
                List<Map<String, String>> mtempSelectList = new ArrayList<Map<String, String>>();
                mtempSelectList.add(mSelectList.get(0));
                if (mSelectList.size() >= 2) {
                    mtempSelectList.add(mSelectList.get(1));
                }
                mAdapter = new ShowAccountNumberAdapter(mtempSelectList,
                        this);
            }
            mListView.setDividerHeight(0);
            mListView.setAdapter(mAdapter);
            // 列表某项的单击事件
            mListView
                    .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
                            // 列表某项的单击事件
                            DataReportUtil
                                    .getInstance()
                                    .reportEvent(
                                            LetvLoginSdkManager.platName
                                                    + "_page_share_click_login",
                                            LetvLoginSdkManager.platName
                                                    + "_page_share_click_login");
                            // The row's label is cleared and its loading layout shown;
                            // itemClickLogin restores both when it returns early or when a reply
                            // arrives.
                            mLoadingView = view.findViewById(R.id.text_loading_layout);
                            mAccountTextView = (TextView) view.findViewById(R.id.button_item_showaccount);
                            mLoadingView.setVisibility(View.VISIBLE);
                            mAccountTextView.setText("");
                            // 根据选择的token、name调登录
                            mItemClickPosition = position;
                            mView = view;
                            mSsotk = mSelectList.get(position).get(
                                    "KEY_LOGIN_SSOTOKEN");
                            mAccountName = mSelectList.get(position).get(
                                    "KEY_LOGIN_NAME");
                            
                            itemClickLogin();

                        }
                    });
        }
    }

    final void itemClickLogin() {
        // Without a network the row is restored at once and no request is sent.
        if (!NetworkUtils.isNetworkAvailable()) {
            UITools.showToast(LetvLoginShareActivity.this,
                    R.string.net_no);
            mLoadingView.setVisibility(View.GONE);
            mAccountTextView.setText(mAccountName);
            return;
        }
		// Only the network response is handled. The token is checked with the server before it is
		// used to log in.
		GetResponseTask.getGetResponseTaskInstance().judgeLoginTask(mSsotk, new SimpleResponse<JudgeLoginBean>() {

            @Override
            public void onNetworkResponse(
                    VolleyRequest<JudgeLoginBean> request, JudgeLoginBean result,
                    DataHull hull, NetworkResponseState state) {
                LogInfo.log("YDD判断账号是否登录 返回 == " + state);
                // The row's label and loading state are restored whatever the outcome.
                mLoadingView.setVisibility(View.GONE);
                mAccountTextView.setText(mAccountName);
                if (state == NetworkResponseState.SUCCESS) {
                    // A SUCCESS state with a null result does nothing further: no toast and no
                    // profile fetch.
                    if (result != null) {
                        DataReportUtil
                                .getInstance()
                                .reportEvent(
                                        LetvLoginSdkManager.platName
                                                + "_page_share_result_LoginSucces",
                                        LetvLoginSdkManager.platName
                                                + "_page_share_result_LoginSucces");
                        LogInfo.log("YDD判断账号是否登录 返回 == " + state
                                + "  result ==" + result.uid);

                        // The tapped account's token is saved in preferences and on the result
                        // before the profile is requested.
                        PreferencesManager.getInstance().setSso_tk(mSsotk);
                        result.setSsoTK(mSsotk);
                        UITools.showToast(
                                LetvLoginShareActivity.this,
                                R.string.login_success,
                                LetvLoginSdkManager.loginShowControl);                        
                        getUserInfoTask(result.uid);
                    }
                } else {  
                    // The 1014 code sends control to the token-failure dialog. Any other failure
                    // shows the server message, but only when one is present.
                    if (hull.errMsg == 1014) {
                        // token失效后处理措施
                        accountTokenFailure(mItemClickPosition);
                    } else {
                        if (!TextUtils.isEmpty(hull.message))
                            UITools.showToast(LetvLoginShareActivity.this,
                                    hull.message);
                    }
                }
            }
        });
        
    }

    /**
     * 帐户 （Token）失效后 ，移除列表item
     * 
     * @param position
     */
    final void accountTokenFailure(int position) {

        // PromptDialog reads its texts from this map under the keys "title", "content" and "YES".
        Map<String, String> contentMap = new HashMap<String, String>();
        contentMap
                .put("title",
                        getResources().getString(
                                R.string.account_token_failure_dialog_title));
        contentMap
                .put("content",
                        getResources().getString(
                                R.string.account_token_failure_dialog_content));
        contentMap
                .put("YES",
                        getResources().getString(
                                R.string.account_token_failure_dialog_Yesbutton));
        new PromptDialog(LetvLoginShareActivity.this, false, contentMap,
                new PromptDialogCallback() {
                    @Override
                    public void onclick() {
                        // The confirm button opens the login screen for the clicked row's account
                        // name, looked up again through mItemClickPosition.
                        LetvLoginActivity.lunch(LetvLoginShareActivity.this,
                                false, true,
                                mSelectList.get(mItemClickPosition)
                                        .get("KEY_LOGIN_NAME"), false);
                    }
                }, new PromptDialog.PromptDialogCancelCallback() {

                    @Override
                    public void onclick() {
                        // Counts accounts from AccountManager before anything is deleted. A count
                        // of 1 means the account being removed is the last one, so the login
                        // screen opens and this screen finishes.
                        if (ConductAccountInfo.getInstance().getAccount(
                                LetvLoginShareActivity.this).length == 1) {
                            LogInfo.log("YDD", "account.length是1");
                            LetvLoginActivity.lunch(LetvLoginShareActivity.this,false);
                            finish();
                        }
                        
                        // Deletion is keyed by the tapped row's token. It runs, and the row
                        // animation starts, even after finish() was requested above.
                        ConductAccountInfo.getInstance().deleteAccountData(
                                LetvLoginShareActivity.this, mSsotk);
                        deleteCell(mView, position);
                    }
                }).show();

    }

    /**
     * 移除列表item
     * 
     * @param view
     * @param position
     */
    final void deleteCell(View view, final int position) {

        // The entry is removed only when the slide-out animation ends. The row therefore stays
        // bound to its data while it moves. position is captured as final for this later call.
        Animation.AnimationListener al = new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                mSelectList.remove(position);
                mAdapter.setList(mSelectList);
                mAdapter.notifyDataSetChanged();
                LogInfo.log("YDD", " mSelectList == " + mSelectList.size()
                        + " mAdapter ==  " + mAdapter.getCount());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        };

        // The row slides out using the out_to_right animation resource.
        Animation animation = AnimationUtils.loadAnimation(this,
                R.anim.out_to_right);
        if (al != null) {
            animation.setAnimationListener(al);
        }
        view.startAnimation(animation);
    }

    @Override
    public void onClick(View v) {
        // The more-account text reacts only while its layout is visible. The pull-down arrow
        // expands the list whatever the layout's state. Both hide the link, set mFlagMoreAccount
        // and rebuild the adapter over every account.
        int id = v.getId();
        if (id == R.id.imageView_loginShareActivity_Back) {
            finish();
        } else if (id == R.id.otheraccount_textView) {// 其他账户登录.
            LetvLoginActivity.lunch(this,false);
        } else if (mLayoutMoreAccount.getVisibility() == View.VISIBLE
                && id == R.id.moreaccount_textView) {// 更多账户
            mLayoutMoreAccount.setVisibility(View.GONE);
            mFlagMoreAccount = true;
            getHasLoginAccount();
        } else if (id == R.id.imageView_pulldown) {// 下拉箭头
            mLayoutMoreAccount.setVisibility(View.GONE);
            mFlagMoreAccount = true;
            getHasLoginAccount();
        } else if (id == R.id.service_phonenumber) {// 服务热线
            // ACTION_DIAL only opens the dialer with the number filled in. It does not place the
            // call, so no call permission is needed.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:400 555 0100"));
            startActivity(intent);
        }
    }

    final void getUserInfoTask(final String uid) {

        // Only onCacheResponse is overridden, so the profile is handled only through that
        // callback. A state other than SUCCESS is ignored without any message.
        GetResponseTask.getGetResponseTaskInstance().getUserInfoByUid(uid,
                new SimpleResponse<PersonalInfoBean>() {

                    @Override
                    public void onCacheResponse(
                            VolleyRequest<PersonalInfoBean> request,
                            PersonalInfoBean resut, DataHull hull,
                            CacheResponseState state) {
                        if (state == CacheResponseState.SUCCESS) {
                            if (resut != null) {
                                LogInfo.log("YDD", "username"
                                        + resut.getUsername());
                                // Every profile field is copied into mUserBean. The token itself
                                // comes from the tapped row's mSsotk.
                                mUserBean.setUsername(resut.getUsername());
                                mUserBean.setUid(resut.getUid());
                                mUserBean.setStatus(resut.getStatus());
                                mUserBean.setPicture(resut.getPicture());
                                mUserBean.setPicture200x200(resut
                                        .getPicture200x200());
                                mUserBean
                                        .setPicture70x70(resut.getPicture70x70());
                                mUserBean
                                        .setPicture50x50(resut.getPicture50x50());
                                mUserBean.setNickname(resut.getNickname());
                                mUserBean.setMobile(resut.getMobile());
                                mUserBean.setEmail(resut.getEmail());
                                mUserBean.setSsoTK(mSsotk);
                                // The bean is serialized into the result intent under "userBean",
                                // which is the key callers read it back from.
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                LogInfo.log("YDD", "username"
                                        + mUserBean.getUsername());
                                bundle.putSerializable("userBean", mUserBean);
                                intent.putExtras(bundle);
                                // The result carries the user bean to the caller. The same
                                // code is forwarded in onActivityResult.
                                LetvLoginShareActivity.this.setResult(
                                        LoginConstant.LOGIN_SUCCESS,
                                        intent);

                                // The callback is optional. The activity result is set before
                                // finish(), so the caller still gets the bean when no callback is
                                // registered.
                                LoginSuccessCallBack callBack = LoginSuccess
                                        .getInstance()
                                        .getmLoginSuccessCallBack();
                                if (callBack != null) {
                                    callBack.loginSuccessCallBack(
                                            LoginSuccessState.LOGINSUCCESS,
                                            mUserBean);
                                }
                                                                
                                finish();
                            } else {
                                // A SUCCESS state carrying a null profile shows the no-network
                                // message and leaves this screen open.
                                UITools.showToast(LetvLoginShareActivity.this,
                                        R.string.net_no);
                            }

                        }

                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // A login success from a child login screen is passed back unchanged to whoever started
        // this activity, then this screen closes. Any other code or a null intent leaves this
        // screen open.
        if (resultCode == LoginConstant.LOGIN_SUCCESS
                && data != null) {

            // The child's intent is forwarded unchanged, so its extras reach the caller exactly as
            // the child set them.
            LetvLoginShareActivity.this.setResult(
                    LoginConstant.LOGIN_SUCCESS, data);
            finish();

        }
    }
}
