/*
 * Runs the SMS one-tap login and registration screen. The user types a phone number, can pick a
 * country code in ChooseCountryAreaActivity, and taps next. That asks the server to text a code
 * and then opens MessageAuthCodeActivity with the normalized account. When the server answers with
 * error 1037 or 1048, a VerificationCodeDialog collects a captcha, and its code and cookie id are
 * kept in fields and sent with every later request. The static lunch overloads set static flags
 * that initView reads to decide which title buttons show. A LOGIN_SUCCESS result from a child page
 * is passed to the SDK's LoginSuccessCallBack and to the caller before this page finishes.
 */
package com.letv.loginsdk.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.loginsdk.LetvLoginSdkManager;
import com.letv.loginsdk.R;
import com.letv.loginsdk.bean.AgreementBean;
import com.letv.loginsdk.bean.ClientSendCodeBean;
import com.letv.loginsdk.bean.CountryAreaBeanList.CountryAreaBean;
import com.letv.loginsdk.bean.DataHull;
import com.letv.loginsdk.bean.GSMInfo;
import com.letv.loginsdk.bean.UserBean;
import com.letv.loginsdk.callback.LoginSuccess;
import com.letv.loginsdk.callback.LoginSuccessCallBack;
import com.letv.loginsdk.callback.LoginSuccessCallBack.LoginSuccessState;
import com.letv.loginsdk.constant.LoginConstant;
import com.letv.loginsdk.network.task.GetResponseTask;
import com.letv.loginsdk.network.volley.VolleyRequest;
import com.letv.loginsdk.network.volley.VolleyResponse.NetworkResponseState;
import com.letv.loginsdk.network.volley.toolbox.SimpleResponse;
import com.letv.loginsdk.utils.DataReportUtil;
import com.letv.loginsdk.utils.ImageSDCardCacheHelper;
import com.letv.loginsdk.utils.ImageSDCardCacheHelper.ImageDownloadCallBack;
import com.letv.loginsdk.utils.LetvUtils;
import com.letv.loginsdk.utils.LogInfo;
import com.letv.loginsdk.utils.NetworkUtils;
import com.letv.loginsdk.utils.UITools;
import com.letv.loginsdk.view.ClearEditText;
import com.letv.loginsdk.view.VerificationCodeDialog;
import com.letv.loginsdk.view.VerificationCodeDialog.VerificationCodeDialogCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:短信一键登录/注册页面
 */
public class MessageLoginActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback, View.OnClickListener {

    private ImageView mBackBtn;
    private ImageView mCloseBtn;
    private ImageView mImgTopIcon;
    ClearEditText mMessageRegisterEt;
    ImageView mImagePhoneNumber;
    TextView mPhoneNumberLine;
    //国家区号
    String mSelectedCountryCode = "0086";
    //国旗图片URL
    private String mCountryImageURL = "http://images.example/lc03_iscms/201512/29/17/52/d4e21d23a37843af9ecca4d501e71649.png";
    //国旗图片
    ImageView mRegisterPhoneCodeImageView;
    //跳转地区页面布局
    private RelativeLayout mRegisterPhoneCodeRelativeLayout;
    //短信注册下一步
    Button mShortRegisterBtn;
    //图形验证码及其CookieId
    String mVerificationCode;
    /**
     * Cookie id returned with the captcha. It is sent with mVerificationCode on each code request
     * and passed on to the auth code page; both stay null until the captcha dialog is first
     * answered.
     */
    String mVerCookeid;
    /**
     * Set after a captcha is submitted, so that if the resend is again refused with a captcha
     * error, the server message is toasted once. It is cleared on every other outcome.
     */
    boolean mShowVerficationToast = false;
    /**
     * Number of captcha dialogs actually shown. When it is non-zero, send results are also
     * reported as captcha success or failure events.
     */
    int mVerficationDialogShowNum = 0;
    /**
     * Account sent to the server: the trimmed input with any typed country prefix removed.
     */
    String mAccountName;
    /**
     * Loading overlay inside the next-step button. It is shown while a send is pending and hidden,
     * with the label restored, whenever the request ends or cannot start.
     */
    RelativeLayout mLayout;
    /**
     * Set only when a LOGIN_SUCCESS result arrives, so onDestroy does not show a failure toast for
     * a page opened with a phone number.
     */
    private boolean mLoginSucceeded = false;
    //客服电话
    private LinearLayout mServicePhoneLayout;
    private TextView mServicePhoneText;
    //服务协议
    private TextView mServiceAgreementText;
    //是否显示关闭和返回按钮
    private static boolean mGoBackAndCloseIsShowFlag = false;
    /**
     * Static, so it is shared by every instance and set by the lunch overloads. When true, both
     * back and close buttons are hidden regardless of mGoBackAndCloseIsShowFlag.
     */
    private static boolean mIsFirstPage = false;

    /**
     * 描述:开启页面
     */
    public static void lunch(Activity activity, boolean goBackAndCloseIsShowFlag) {
        // The request code comes from the LoginSuccess singleton so the caller can match the
        // result. The new page's onCreate runs only after this method returns, so the static flags
        // set below are already in place when initView reads them.
        activity.startActivityForResult(new Intent(activity, MessageLoginActivity.class), LoginSuccess.getInstance().getmLoginRequestCode());
        LogInfo.log("YDD", "MessageLoginActivity requestcode==" + LoginSuccess.getInstance().getmLoginRequestCode());
        MessageLoginActivity.mGoBackAndCloseIsShowFlag = goBackAndCloseIsShowFlag;
        // Reset so that a previous first-page launch does not keep hiding both buttons on this
        // launch.
        mIsFirstPage = false;
    }

    /**
     * 描述:开启页面
     */
    public static void lunch(Activity activity, boolean goBackAndCloseIsShowFlag, boolean isFirstPage) {
        Intent intent = new Intent(activity, MessageLoginActivity.class);
        LogInfo.log("YDD", "MessageLoginActivity requestcode==" + LoginSuccess.getInstance().getmLoginRequestCode());
        activity.startActivityForResult(intent, LoginSuccess.getInstance().getmLoginRequestCode());
        // Only this overload can set mIsFirstPage to true; the other two reset it to false.
        MessageLoginActivity.mGoBackAndCloseIsShowFlag = goBackAndCloseIsShowFlag;
        MessageLoginActivity.mIsFirstPage = isFirstPage;
    }

    /**
     * 描述:开启页面
     */
    public static void lunch(Activity activity, boolean goBackAndCloseIsShowFlag, String phoneNumber) {
        Intent intent = new Intent(activity, MessageLoginActivity.class);
        Bundle bundle = new Bundle();
        // Read back in initView to prefill the input, and in onDestroy to decide whether to show
        // the failure toast.
        bundle.putString("PHONE", phoneNumber);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, LoginSuccess.getInstance().getmLoginRequestCode());
        LogInfo.log("YDD", "MessageLoginActivity requestcode==" + LoginSuccess.getInstance().getmLoginRequestCode());
        // The flag is written after the start call; this still works because the new activity is
        // created later on the main thread.
        MessageLoginActivity.mGoBackAndCloseIsShowFlag = goBackAndCloseIsShowFlag;
        mIsFirstPage = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_login_activity);
        // Page-view event, sent with the same platform-prefixed string as both key and value.
        DataReportUtil.getInstance().reportEvent(LetvLoginSdkManager.platName+"_page_SMSlogin1_PV",LetvLoginSdkManager.platName+"_page_SMSlogin1_PV");
        initUI();
    }

    /**
     * 描述:初始化控件
     */
    private void initUI() {

        mPhoneNumberLine = (TextView) findViewById(R.id.phone_number_line_tv);
        //跳转地区页面布局
        mRegisterPhoneCodeRelativeLayout = (RelativeLayout) findViewById(R.id.message_register_phone_code_relativelayout);
        //国旗图片
        mRegisterPhoneCodeImageView = (ImageView) findViewById(R.id.message_phone_code_imageview);
        //标题返回按钮
        mBackBtn = (ImageView) findViewById(R.id.imageView_MessageLoginActivity_Back);
        //短信登录关闭按钮
        mCloseBtn = (ImageView) findViewById(R.id.imageView_MessageLoginActivity_Close);
        //顶部icon
        mImgTopIcon = (ImageView) findViewById(R.id.top_icon);
        //短信注册手机号输入框
        mMessageRegisterEt = (ClearEditText) findViewById(R.id.message_register_phone_number_et);
        //手机号图标iamge
        mImagePhoneNumber = (ImageView) findViewById(R.id.phone_number_iamgeview);
        //短信登录下一步按钮
        mShortRegisterBtn = (Button) findViewById(R.id.short_register_btn);
        //客服电话（仅CN版有）
        mServicePhoneLayout = (LinearLayout) findViewById(R.id.service_phone_layout);
        //电话号码文本
        mServicePhoneText = (TextView) findViewById(R.id.service_phonenumber);
        // ORs the underline bit into the existing paint flags instead of replacing them, so other
        // text flags are kept.
        mServicePhoneText.setPaintFlags(mServicePhoneText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); // 下划线
        //服务协议
        mServiceAgreementText = (TextView) findViewById(R.id.click_service_agreement);
        mServiceAgreementText.setPaintFlags(mServiceAgreementText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); // 下划线
        mLayout = (RelativeLayout) findViewById(R.id.button_loading_layout);
        //服务协议点击监听
        mServiceAgreementText.setOnClickListener(this);
        //客服电话点击监听
        mServicePhoneText.setOnClickListener(this);

        //跳转编辑地区页面监听
        mRegisterPhoneCodeRelativeLayout.setOnClickListener(this);
        //返回和关闭图标监听
        mBackBtn.setOnClickListener(this);
        mCloseBtn.setOnClickListener(this);
        //短信登录下一步按钮监听
        mShortRegisterBtn.setOnClickListener(this);
        //手机号输入框文本变化监听
        mMessageRegisterEt.addTextChangedListener(new LoginOnTextChangeListener(this));
        // Starts disabled. The text watcher enables the button once the trimmed input is
        // non-empty, which includes the case where initView fills in a number just below.
        mShortRegisterBtn.setEnabled(false);
        mShortRegisterBtn.setBackgroundResource(R.drawable.letvloginsdk_btn_enable);
        initView();
    }

    /**
     * 描述:初始化控件
     */
    private void initView() {
        // Defaults come from the current area and overwrite the field initializers. The flag image
        // loads asynchronously and is set only if a non-null bitmap arrives.
        CountryAreaBean countryAreaBean = LetvUtils.getCurrentAreaInfo();
        mSelectedCountryCode = countryAreaBean.getCountryAreaId();
        mCountryImageURL = countryAreaBean.getCountryAreaImage();
        //根据网络加载区域旗帜
        ImageSDCardCacheHelper.getInstance().loadImage(countryAreaBean.getCountryAreaImage(), new ImageDownloadCallBack() {
            @Override
            public void onImageDownload(Bitmap bitmap) {
                if (bitmap != null) {
                    mRegisterPhoneCodeImageView.setImageBitmap(bitmap);
                }
            }
        });

        //手机登录
        if (getIntent().hasExtra("PHONE") && !TextUtils.isEmpty(getIntent().getStringExtra("PHONE"))) {
            //带入的手机号填入输入框
            mMessageRegisterEt.setText(getIntent().getStringExtra("PHONE"));
        }

        // From Android 6.0, dangerous permissions are granted at runtime. Below that they are
        // granted at install, so the device number can be read directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            // Each missing permission is collected for a single request. For each one already
            // held, the device number is filled in if READ_PHONE_STATE (PERMS[0]) is also held.
            for (int i = 0; i < PERMS.length; i++) {
                if (!LetvUtils.hasPermission(getApplicationContext(), PERMS[i])) {
                    permissions.add(PERMS[i]);
                } else {
                    /*通过手机的phoneNumber拿到用户名*/
                    if (LetvUtils.hasPermission(getApplicationContext(), PERMS[0])) {
                        setPhoneNumberToAccount();
                    }
                }
            }
            // The request is made only when something is missing. Request code 111 is not checked
            // in onRequestPermissionsResult; the per-permission results alone decide what happens.
            if (permissions.size() != 0)
                ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), 111);
        } else {
            setPhoneNumberToAccount();
        }

        // On the first page both buttons are hidden. Otherwise the flag chooses close only (true)
        // or back only (false).
        if (!mIsFirstPage) {
            if (mGoBackAndCloseIsShowFlag) {
                mBackBtn.setVisibility(android.view.View.GONE);
                mCloseBtn.setVisibility(android.view.View.VISIBLE);
            } else {
                mBackBtn.setVisibility(android.view.View.VISIBLE);
                mCloseBtn.setVisibility(android.view.View.GONE);
            }
        } else {
            //第一次登陆页
            mBackBtn.setVisibility(View.GONE);
            mCloseBtn.setVisibility(View.GONE);
        }
        // The logo follows the SDK language; any other value leaves the layout's default image.
        if ("zh-cn".equals(LetvLoginSdkManager.LANGUAGE)) {
            mImgTopIcon.setImageResource(R.drawable.letvloginsdk_logo_cn);
        } else if ("zh-hk".equals(LetvLoginSdkManager.LANGUAGE)) {
            mImgTopIcon.setImageResource(R.drawable.letvloginsdk_logo_hk);
        } else if ("en-us".equals(LetvLoginSdkManager.LANGUAGE)) {
            mImgTopIcon.setImageResource(R.drawable.letvloginsdk_logo_en);
        }
        // The service phone row is made visible only for the CN area; elsewhere it keeps the
        // visibility from the layout.
        if ("CN".equals(LetvLoginSdkManager.CURRENTAREA)) {
            //CN版显示客服电话
            mServicePhoneLayout.setVisibility(View.VISIBLE);
        }
        //打印基站定位信息
        GSMInfo info = LetvUtils.getGSMInfo();
        // Cell location is only logged here, never sent anywhere.
        if (info != null) {
            LogInfo.log("ZSM getAuthCodeClick ==  " + info.latitude + "  " + info.longitude + "  " + info.lac + "  " + info.cid);
        }
    }

    /**
     * Overwrites any prefilled text with the SIM's number when one can be read, and switches the
     * phone icon to its active state.
     */
    private void setPhoneNumberToAccount() {
        String phoneNumber = LetvUtils.getNativePhoneNumber(getApplicationContext());
        if (!TextUtils.isEmpty(phoneNumber)) {
            mMessageRegisterEt.setText(phoneNumber);
            mImagePhoneNumber.setImageDrawable(getResources().getDrawable(R.drawable.letvloginsdk_phone_input));
        }
    }

    /**
     * Order matters. Index 0, READ_PHONE_STATE, is the permission used to read the device number,
     * and it is the only one whose denial keeps the page open.
     */
    private static final String[] PERMS = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * For each result: granting READ_PHONE_STATE fills in the device number; denying any other
     * requested permission finishes the page; denying READ_PHONE_STATE alone only leaves the input
     * for manual entry.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults.length > 0 && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                if (permissions[i].equals(PERMS[0])) {
                    setPhoneNumberToAccount();
                }
            } else if (grantResults[i] == PackageManager.PERMISSION_DENIED && !permissions[i].equals(PERMS[0])) {
                finish();
            }
        }
    }

    /**
     * Dispatches by the identity of the clicked view. The service phone and the agreement link
     * share the last branch.
     */
    @Override
    public void onClick(View v) {
        /**
         * 国家区号 监听
         */
        if (v == mRegisterPhoneCodeRelativeLayout) {
            DataReportUtil.getInstance().reportEvent(LetvLoginSdkManager.platName+"_page_SMSlogin1_click_flag",LetvLoginSdkManager.platName+"_page_SMSlogin1_click_flag");
            // Without a network the chooser is not opened; a toast is shown instead.
            if (!NetworkUtils.isNetworkAvailable()) {
                UITools.showToast(this, R.string.net_no);
                return;
            }
            // The chosen area comes back through onActivityResult with result code
            // CHOOSECOUNTRYAREASUCCESS.
            ChooseCountryAreaActivity.lunch(MessageLoginActivity.this, mCountryImageURL);
        } else if (v == mBackBtn) {
            DataReportUtil.getInstance().reportEvent(LetvLoginSdkManager.platName+"_page_SMSlogin1_click_back",LetvLoginSdkManager.platName+"_page_SMSlogin1_click_back");
            finish();
        } else if (v == mCloseBtn) {
            // Back and close both finish without setting a result, so the caller receives
            // RESULT_CANCELED.
            finish();
        }
        /**
         * 短信登录/注册  下一步 监听
         */
        else if (v == mShortRegisterBtn) {
            DataReportUtil.getInstance().reportEvent(LetvLoginSdkManager.platName+"_page_SMSlogin1_click_nextstep",LetvLoginSdkManager.platName+"_page_SMSlogin1_click_nextstep");
            // Clears the label and shows the spinner. Every path that ends the attempt restores
            // both.
            mShortRegisterBtn.setText("");
            mLayout.setVisibility(View.VISIBLE);
            // Only emptiness is checked here; the number's format is left to the server.
            if (checkMobileAndAuth()) {
                getAuthCodeClick();
            } else {
                mShortRegisterBtn.setText(R.string.next_step);
                mLayout.setVisibility(View.GONE);
            }
        } else {
            if (v == mServicePhoneText) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                intent.setData(Uri.parse("tel:400 000 0000"));
                startActivity(intent);
            }
            // 服务协议
            if (v == mServiceAgreementText) {
                DataReportUtil.getInstance().reportEvent(LetvLoginSdkManager.platName+"_page_SMSlogin1_click_TNC",LetvLoginSdkManager.platName+"_page_SMSlogin1_click_TNC");
                if (!NetworkUtils.isNetworkAvailable()) {
                    UITools.showToast(this, R.string.hot_play_error_net_null);
                    return;
                }
                // The agreement address is fetched on each click. The web page opens only for a
                // non-null bean with status 1; other responses are ignored without a message.
                GetResponseTask.getGetResponseTaskInstance().getServiceAgreementAddress(new SimpleResponse<AgreementBean>() {
                    @Override
                    public void onNetworkResponse(VolleyRequest<AgreementBean> request, AgreementBean bean, DataHull hulls, NetworkResponseState state) {
                        if (bean != null) {
                            if (bean.getStatus() == 1) {
                                LogInfo.log("YDD", "service agreement URL" + bean.getUrl());
                                String mServiceProtocolURL = bean.getUrl();
                                WebViewActivity.lunch(MessageLoginActivity.this, mServiceProtocolURL);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * 描述:检测手机号是否为空
     */
    private boolean checkMobileAndAuth() {
        // Input that is empty after trimming shows a toast, focuses the field and turns its
        // underline red. afterTextChanged sets the underline back to grey once text is typed.
        boolean success = true;
        if (TextUtils.isEmpty(mMessageRegisterEt.getText().toString().trim())) {
            UITools.showToast(this, R.string.input_phone_num);
            success = false;
            mMessageRegisterEt.requestFocus();
            mPhoneNumberLine.setBackgroundResource(android.R.color.holo_red_light);
        }
        return success;
    }

    /**
     * 描述:发送短信验证码获取点击事件
     */
    final void getAuthCodeClick() {
        // This method is also called from the captcha dialog callback, so the network check and
        // button reset run again for each resend.
        if (!NetworkUtils.isNetworkAvailable()) {
            UITools.showToast(this, R.string.net_no);
            mShortRegisterBtn.setText(R.string.next_step);
            mLayout.setVisibility(View.GONE);
            return;
        }
        //区号截取
        int cc_leng = mSelectedCountryCode.length();
        // Keeps the digits after the leading zeros of the selected country code, so "0086" gives "86"
        // and "00852" gives "852"; this short form is compared against numbers typed with a
        // leading '+'.
        String code = mSelectedCountryCode.replaceFirst("^0+", "");
        // Strips a country prefix typed into the number. With code "0086" and input
        // "008613800000000", the first branch gives "13800000000". With input "+8613800000000",
        // code is "86" and the second branch drops "+86", giving the same result. The request then
        // sends the bare account for "0086", and the full selected code plus the account
        // otherwise, e.g. "00852" + "91234567".
        mAccountName = mMessageRegisterEt.getText().toString().trim();

        //获取手机接口参数
        if (!"+".equals(mAccountName.substring(0, 1)) && mAccountName.length() >= cc_leng && mSelectedCountryCode.equals(mAccountName.substring(0, cc_leng))) {
            // This branch needs no leading '+' and the whole selected code at the start. For
            // example, "8613800000000" with code "0086" matches neither branch and is sent
            // unchanged.
            mAccountName = mAccountName.substring(cc_leng);
            LogInfo.log("YDD", "mAccountName==" + mAccountName);
        } else if ("+".equals(mAccountName.substring(0, 1)) && mAccountName.length() > cc_leng + 1 && code.equals(mAccountName.substring(1, code.length() + 1))) {
            mAccountName = mAccountName.substring(code.length() + 1);
        }
        /**
         * 获取短信认证验证码
         * */
        GetResponseTask.getGetResponseTaskInstance().getClientSendCodeTask((mSelectedCountryCode.equals("0086") ? "" : mSelectedCountryCode) + mAccountName, mVerificationCode, mVerCookeid, "shortloginreg", new SimpleResponse<ClientSendCodeBean>() {
            // Runs when the send finishes. The button is reset first whatever the outcome, and
            // nothing else happens if the state is not SUCCESS or the bean is null.
            @Override
            public void onNetworkResponse(VolleyRequest<ClientSendCodeBean> request, ClientSendCodeBean bean, DataHull hulls, NetworkResponseState state) {
                LogInfo.log("ZSM getAuthCodeClick ==  " + state);
                mShortRegisterBtn.setText(R.string.next_step);
                mLayout.setVisibility(View.GONE);
                if (state == NetworkResponseState.SUCCESS && bean != null) {
                    // Status is compared as the string "1". The auth code page receives the same
                    // prefixed account and captcha values it needs to resend with them.
                    if ("1".equals(bean.getStatus())) {
                        if (mVerficationDialogShowNum != 0) {
                            DataReportUtil.getInstance().reportEvent(LetvLoginSdkManager.platName+"_page_SMSlogin1_result_captchaSuccess",LetvLoginSdkManager.platName+"_page_SMSlogin1_result_captchaSuccess");
                        }
                        mShowVerficationToast = false;
                        UITools.showToast(MessageLoginActivity.this, R.string.message_send_success);

                        /*跳转到验证码页面*/
                        MessageAuthCodeActivity.lunch(MessageLoginActivity.this, false, (mSelectedCountryCode.equals("0086") ? "" : mSelectedCountryCode) + mAccountName, mVerificationCode, mVerCookeid);
                    } else if (bean.getErrorCode() == 1037 || bean.getErrorCode() == 1048) {
                        // 1037 and 1048 are treated as "captcha required". A captchaFail event is
                        // sent only if a captcha was shown earlier.
                        if (mVerficationDialogShowNum != 0) {
                            DataReportUtil.getInstance().reportEvent(LetvLoginSdkManager.platName+"_page_SMSlogin1_result_captchaFail",LetvLoginSdkManager.platName+"_page_SMSlogin1_result_captchaFail");
                        }
                        /**
                         * 验证码
                         * */
                        VerificationCodeDialog verificationCodeDialog = new VerificationCodeDialog(MessageLoginActivity.this, new VerificationCodeDialogCallback() {
                            @Override
                            public void onclick(String string, String cookieId) {
                                // Stores the captcha before resending so that getAuthCodeClick
                                // includes it. mShowVerficationToast is set after that call and is
                                // read by the handler of the following response.
                                mVerificationCode = string;
                                mVerCookeid = cookieId;
                                getAuthCodeClick();
                                mShowVerficationToast = true;
                            }
                        });
                        // A dialog cannot be shown on a finishing activity. Any exception from
                        // show is swallowed, and the counter and captcha event are then skipped.
                        if (!MessageLoginActivity.this.isFinishing() && !MessageLoginActivity.this.isRestricted()) {
                            try {
                                verificationCodeDialog.show();
                                mVerficationDialogShowNum++;
                                DataReportUtil.getInstance().reportEvent(LetvLoginSdkManager.platName+"_page_SMSlogin1_captcha",LetvLoginSdkManager.platName+"_page_SMSlogin1_captcha");
                            } catch (Exception e) {
                            }
                        }
                        // True only when this refusal answers a captcha just submitted, meaning
                        // the entered captcha was rejected.
                        if (mShowVerficationToast) {
                            mShowVerficationToast = false;
                            UITools.showToast(MessageLoginActivity.this, bean.getMessage());
                        }
                    } else {
                        // Any other failure shows the server's message and clears the captcha
                        // toast flag.
                        mShowVerficationToast = false;
                        UITools.showToast(MessageLoginActivity.this, bean.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Handles both the country chooser and the child login pages. The two result codes are checked
     * independently of the request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // The country chooser's result comes back with the new flag URL and country
        // code; a missing "COUNTRYCODE" would leave mSelectedCountryCode null and break the next
        // send.
        if (resultCode == LoginConstant.CHOOSECOUNTRYAREASUCCESS) {
            Bundle bundle = data.getExtras();
            mCountryImageURL = bundle.getString("IMAGEDATA");
            mSelectedCountryCode = bundle.getString("COUNTRYCODE");
            //根据网络加载区域旗帜
            ImageSDCardCacheHelper.getInstance().loadImage(mCountryImageURL, new ImageDownloadCallBack() {
                @Override
                public void onImageDownload(Bitmap bitmap) {
                    if (bitmap != null) {
                        mRegisterPhoneCodeImageView.setImageBitmap(bitmap);
                    }
                }
            });
        }
        /*登录成功页面返回*/
        if (resultCode == LoginConstant.LOGIN_SUCCESS) {
            LogInfo.log("ZSM login success onActivityResult ======== ");
            // The SDK-level callback is optional; the UserBean extra is passed through as
            // received.
            LoginSuccessCallBack loginSuccessCallBack = LoginSuccess.getInstance().getmLoginSuccessCallBack();
            if (loginSuccessCallBack != null) {
                loginSuccessCallBack.loginSuccessCallBack(LoginSuccessState.LOGINSUCCESS, (UserBean) data.getExtras().get("userBean"));
            }
            // Set before finish so that onDestroy skips the failure toast.
            mLoginSucceeded = true;
            // Forwards the same intent, so the launching page also sees LOGIN_SUCCESS with the
            // userBean extra.
            this.setResult(LoginConstant.LOGIN_SUCCESS, data);
            this.finish();
        }
    }

    //手机输入框 监听
    static class LoginOnTextChangeListener implements TextWatcher {
        /**
         * Holds the page to reach its views. It is attached only to this page's input field, so
         * both have the same lifetime.
         */
        final MessageLoginActivity activity;

        LoginOnTextChangeListener(MessageLoginActivity a) {
            this.activity = a;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Only afterTextChanged does any work; the other two TextWatcher callbacks are empty.
         */
        @SuppressLint("ResourceAsColor")
        @Override
        public void afterTextChanged(Editable s) {
            // Whitespace-only input counts as empty and keeps the button disabled. Any real text
            // enables it with the blue style and a grey underline.
            if (!TextUtils.isEmpty(activity.mMessageRegisterEt.getText().toString().trim())) {
                activity.mImagePhoneNumber.setImageDrawable(activity.getResources().getDrawable(R.drawable.letvloginsdk_phone_input));
                activity.mPhoneNumberLine.setBackgroundResource(R.color.letv_color_b7b7b7);
                activity.mShortRegisterBtn.setEnabled(true);
                activity.mShortRegisterBtn.setBackgroundResource(R.drawable.letvloginsdk_btn_blue_selecter);
                activity.mShortRegisterBtn.setTextColor(activity.getResources().getColor(R.color.letv_color_ffffff));
            } else {
                // Empty input restores the inactive icon and the disabled button look set in
                // initUI.
                activity.mImagePhoneNumber.setImageDrawable(activity.getResources().getDrawable(R.drawable.letvloginsdk_phone));
                activity.mShortRegisterBtn.setEnabled(false);
                activity.mShortRegisterBtn.setBackgroundResource(R.drawable.letvloginsdk_btn_enable);
                activity.mShortRegisterBtn.setTextColor(activity.getResources().getColor(R.color.login_color_8dc6ed));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // isFinishing separates a real close from a configuration change. The toast appears only
        // when a page opened with a non-empty phone number closes without a successful login.
        super.onDestroy();
        //带手机号进入的页面关闭时提示登录失败
        if (isFinishing() && !mLoginSucceeded && getIntent().hasExtra("PHONE") && !TextUtils.isEmpty(getIntent().getStringExtra("PHONE"))) {
            UITools.showToast(this, R.string.login_fail);
        }
    }
}
