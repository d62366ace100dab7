/*
 * Runs the account-and-password login page and a popup of third-party sign-ins: super ID face
 * login, QQ, WeChat, Sina Weibo, Facebook, Twitter and Google. Several of these end in a server
 * request whose UserBean is passed to LoginSuccess or returned to the caller through setResult.
 * Callers start the page through the static lunch methods. These set static flags that initView
 * reads later to fill the account field and to choose between the back and close buttons. One
 * TextWatcher class keeps mAccountName, mPassword and mVerificationCode in step with the fields
 * and enables or disables the login button. Provider SDKs and child screens report back through
 * onActivityResult, which checks request codes for the SDKs and result codes for the screens.
 */
package com.letv.loginsdk.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.fendetia.facesdk.FaceLoginEntry;
import com.letv.loginsdk.LetvLoginSdkManager;
import com.letv.loginsdk.R;
import com.letv.loginsdk.bean.CountryAreaBeanList.CountryAreaBean;
import com.letv.loginsdk.bean.DataHull;
import com.letv.loginsdk.bean.PersonalInfoBean;
import com.letv.loginsdk.bean.SuperIdLoginBean;
import com.letv.loginsdk.bean.UserBean;
import com.letv.loginsdk.callback.LoginSuccess;
import com.letv.loginsdk.callback.LoginSuccessCallBack;
import com.letv.loginsdk.callback.LoginSuccessCallBack.LoginSuccessState;
import com.letv.loginsdk.constant.LoginConstant;
import com.letv.loginsdk.db.PreferencesManager;
import com.letv.loginsdk.network.task.GetResponseTask;
import com.letv.loginsdk.network.task.VfResponseCallback;
import com.letv.loginsdk.network.volley.VolleyRequest;
import com.letv.loginsdk.network.volley.VolleyResponse.CacheResponseState;
import com.letv.loginsdk.network.volley.VolleyResponse.NetworkResponseState;
import com.letv.loginsdk.network.volley.toolbox.SimpleResponse;
import com.letv.loginsdk.utils.ConductAccountInfo;
import com.letv.loginsdk.utils.DataReportUtil;
import com.letv.loginsdk.utils.FaceBookLogin;
import com.letv.loginsdk.utils.ImageSDCardCacheHelper;
import com.letv.loginsdk.utils.ImageSDCardCacheHelper.ImageDownloadCallBack;
import com.letv.loginsdk.utils.LetvUtils;
import com.letv.loginsdk.utils.LogInfo;
import com.letv.loginsdk.utils.NetworkUtils;
import com.letv.loginsdk.utils.UITools;
import com.letv.loginsdk.view.ClearEditText;
import com.letv.loginsdk.view.EmailAutoCompleteTextView;
import com.letv.loginsdk.view.MessageLoginDialog;
import com.letv.loginsdk.view.PromptDialog;
import com.letv.loginsdk.view.PromptDialog.PromptDialogCallback;
import com.letv.loginsdk.view.PromptDialog.PromptDialogCancelCallback;
import com.letv.loginsdk.view.PublicLoadLayout;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.connect.auth.QQAuth;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also acts as the click listener for every button on the page and in the popup, as the
 * runtime-permission callback, and as the Google API client's connection-failure listener.
 */
public class LetvLoginActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback, View.OnClickListener,
        GoogleApiClient.OnConnectionFailedListener {
    /**
     * Spinner layer over the login button. It is shown while a password login is in flight and
     * hidden again when the login fails locally or its response arrives.
     */
    RelativeLayout mLayout;//loading
    /**
     * Static so that lunch can set it before any instance exists. Unless the page is the first
     * page, true shows only the close button and false shows only the back button.
     */
    private static boolean mGoBackAndCloseIsShowFlag = false;
    private ImageView mImgBackLogin;
    private ImageView mImgClose;
    private ImageView mImgTopIcon;
    private ImageView mImgEye;//密码可见开关
    ClearEditText mEditPassword; //密码
    /**
     * Static and public: the QQ access token from the last completed QQ authorization. It is
     * written only in BaseUiListener.doComplete and read by doQQLoginTask.
     */
    public static  String access_token ;
    /**
     * Captcha image. Tapping it fetches a new image through getRequestGetverificationTask.
     */
    ImageView mImgVf;
    EmailAutoCompleteTextView mEditAccount; //用户名
    ClearEditText mEditGetvfCode; //验证码
    Button mBtLogin;//登入
    /**
     * Captcha row. The error-1035 branch of doLoginTask makes it visible, and its visibility
     * decides whether checkLogin and the watcher require a typed code.
     */
    View mViewIncludeGetvf; //验证码的view
    /**
     * Static like access_token. Holds the QQ openid that doQQLoginTask sends together with the
     * token.
     */
    public static String mOpenidString;
    RelativeLayout mPhoneCodeRelativeLayout;
    ImageView mPhoneCodeImageView;
    ImageView mImageAccount, mImagePassword, mImageGetvfCode;//用户名密码验证码输入框ico
    TextView mTextViewNumberLine/* 用户名输入栏下的线*/, mTextViewPasswordLine/*密码输入栏下的线*/, mTextViewVfCodeLine /*验证码下的线*/;
    private TextView mThirdPartLogin;//第三方登录按钮
    TextView mLoginPaddingTv;// 仅仅用来占位
    private TextView mTextViewForgetPassword;//忘记密码
    private TextView mTextViewRegister;//注册
    private TextView mTextViewNotevfLogin;//短信登录
    private ImageView mGuideCloseTV;//新手引导关闭按钮
    private TextView mGuideLoginTV;//新手引导第三方登录入口
    private View mNewUserGuide;//新手引导外层容器

    /*第三方登录布局*/
    private RelativeLayout mThirdLoginIconLayout;//第三方icon容器
    private LinearLayout mContinentThirdPartLoginLinearLayout;//国内的第三方登录
    private LinearLayout mOverseasThirdPartLoginLinearLayout;//海外的第三方登录
    private LinearLayout mWxLoginLayout;//微信登录
    private LinearLayout mSinaLoginLayout; // 新浪登录
    private LinearLayout mSuperIdLoginLayout;//superid登录
    private LinearLayout mQQLoginLayout;//qq登录
    private LinearLayout mFacebookLoginLayout;//FaceBook登录
    private LinearLayout mTwitterLoginLayout;//Twitter登录
    private LinearLayout mGoogleLoginLayout;//Google登录
    private ImageView mCloseIV;//关闭第三方列表按钮

    /**
     * Created once in initThirdPartPopuWindowUI, which runs from onCreate. onClick and onResume
     * call isShowing on it, so they rely on that setup having run.
     */
    private PopupWindow mThirdPartLoginPopupWindow = null;

    /**
     * Root returned by PublicLoadLayout.createPage. The third-party popup is anchored to it when
     * shown at the bottom of the screen.
     */
    private View mRootView;
    private View mPopuWindowView = null;

    /*需要动态获取的权限*/
    private static final String[] PERMS = {
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.GET_ACCOUNTS, 
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Password visibility state toggled by the eye icon. It starts false, so the first tap
     * switches the field to plain text.
     */
    private boolean mPasswordFlag= false;
    /**
     * Set from the ISFIRSTPAGE extra only when the bundle path is used and no user name was
     * passed. When true, both the back and close buttons stay hidden.
     */
    private boolean mIsFirstPage=false;
    /**
     * Static flag set by lunch that tells initView whether the launching Intent carries the
     * USERNAME and ISFIRSTPAGE extras. The two-argument lunch resets it to false.
     */
    private static boolean  mHasBundle = false;
    /**
     * Static Tencent instance, created in initThirdPartPopuWindowUI when QQ login is enabled.
     * onQQClickLogin uses it to choose between SSO and the web page.
     */
    private static Tencent mTencent;

    //国家地区信息地址
    private String mCountryImageURL = "http://images.example/lc03_iscms/201512/29/17/52/d4e21d23a37843af9ecca4d501e71649.png";
    /**
     * Default country code. initView replaces it with the current area's id, and the country
     * picker can replace it again. doLoginTask uses it both to strip a typed prefix and to add
     * one.
     */
    private String mSelectedCountryCode = "86";
    /**
     * mAccountName, mPassword and mVerificationCode are trimmed copies of the three fields,
     * refreshed by LoginOnTextChangeListener on every edit. doLoginTask may rewrite mAccountName
     * before sending it.
     */
    String mAccountName;
    String mPassword;
    String mVerificationCode = null;
    /**
     * Cookie id that came with the last captcha image from getRequestGetverificationTask. It is
     * sent with the login request so the server can match the typed code to that image.
     */
    String mVerCookeid;
    /**
     * Built from the same QQ app id as mTencent, and only when QQ login is enabled.
     */
    public QQAuth mQQAuth;
    /**
     * Raised just before mFaceBookLogin.login() and cleared in onActivityResult. As a result, only
     * the next activity result after a Facebook click is forwarded to the Facebook callback
     * manager.
     */
    private boolean mIsFaceBookLogin;
    private FaceBookLogin mFaceBookLogin;
    /**
     * WeChat API handle, created and registered only when WeChat login is enabled.
     */
    private IWXAPI api;

    /**
     * Permission scope string passed to Tencent.loginWithOEM in onQQClickLogin.
     */
    private static final String SCOPE = "get_user_info,get_simple_userinfo,get_user_profile,get_app_friends,add_share,add_topic,"
            + "list_album,upload_pic,add_album,set_user_face,get_vip_info,get_vip_rich_info,get_intimate_friends_weibo,match_nick_tips_weibo";
    /** 微博微博分配的授权者实例。 */
    private AuthInfo mAuthInfo;
    
    /** 微博Token信息 */
    Oauth2AccessToken mAccessToken;
    
    /** 新浪微博SSO授权处理 */
    private SsoHandler mSsoHandler;
    
    /**
     * Starts the page for a result, using the request code held by LoginSuccess. The static flags
     * are set after startActivityForResult returns. This still happens before the new activity's
     * onCreate, because that runs later on the main thread. mHasBundle is reset so initView does
     * not read extras that this launch does not add.
     */
    public  static void  lunch(Activity activity,boolean isShowBackAndCloseimage){
        Intent intent=new Intent(activity, LetvLoginActivity.class);
        activity.startActivityForResult(intent, LoginSuccess.getInstance().getmLoginRequestCode());
        mGoBackAndCloseIsShowFlag=isShowBackAndCloseimage;
        mHasBundle = false;
    }
    
    /**
     * Variant that passes a user name and a first-page flag as extras. initView reads them only
     * when hasBundle is true, and reads ISFIRSTPAGE only when phoneNumber is empty. For example,
     * lunch(a, false, true, null, true) hides both the back and close buttons.
     */
    public  static void  lunch(Activity activity,boolean isShowBackAndCloseimage,boolean hasBundle,
            String phoneNumber,boolean isFirstPage){
        Intent intent=new Intent(activity, LetvLoginActivity.class);
        Bundle extras = new Bundle();
        extras.putString("USERNAME", phoneNumber);
        extras.putBoolean("ISFIRSTPAGE", isFirstPage);
        intent.putExtras(extras);
        activity.startActivityForResult(intent, LoginSuccess.getInstance().getmLoginRequestCode());
        mGoBackAndCloseIsShowFlag=isShowBackAndCloseimage;
        mHasBundle = hasBundle;
    }
    /**
     * Applied to the password field. It returns "" to drop an insertion whose source is exactly
     * one space, and null to keep anything else. Typing "a", " ", "b" key by key therefore yields
     * "ab". Pasting "a b" in one go keeps the space, because that source is three characters long.
     */
    private InputFilter filter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end,
                Spanned dest, int dstart, int dend) {
            if (source.equals(" ")) {
                return "";
            } else {
                return null;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mFaceBookLogin is assigned only on this path, outside CN with Facebook login enabled,
        // before the layout is set. The Facebook click branch and onActivityResult both use it.
        if(!"CN".equals(LetvLoginSdkManager.CURRENTAREA)){//国外
            if(LetvLoginSdkManager.facebookLogin){
                facebookLoginConfig();
            }
        }
        // createPage wraps the login layout. The returned root is kept in mRootView so the popup
        // can be anchored to it.
        mRootView = PublicLoadLayout.createPage(this, R.layout.letv_login_activity);
        setContentView(mRootView);
        DataReportUtil.getInstance().reportEvent(LetvLoginSdkManager.platName+"_page_login_PV", LetvLoginSdkManager.platName+"_page_login_PV");
        // Both UI setups finish here inside onCreate, so the popup exists before onResume or any
        // click reads mThirdPartLoginPopupWindow.
        initUI();
        initThirdPartPopuWindowUI();
    }

    /**初始化UI*/
    private void initUI() {
        // Registers this activity with the LoginSuccess singleton, whose callBack the login
        // responses below use. onDestroy calls releaseActivity on it.
        LoginSuccess.getInstance().initContext(this);
        mImgEye = (ImageView) findViewById(R.id.plaintext_imageview);
        mImgVf = (ImageView) findViewById(R.id.vc_image);
        mThirdPartLogin = (TextView) findViewById(R.id.third_part_login);
        
        //是否开启第三方登陆功能配置
        if(!LetvLoginSdkManager.thirdLoginFunction){
            mThirdPartLogin.setVisibility(View.GONE);
        }
        mLoginPaddingTv = (TextView) findViewById(R.id.login_padding_tv);
        mTextViewNotevfLogin = (TextView) findViewById(R.id.notevflogin_textView);
        mTextViewRegister = (TextView) findViewById(R.id.register_now_textView);
        mTextViewForgetPassword = (TextView) findViewById(R.id.forget_password_textView);
        mBtLogin = (Button) findViewById(R.id.login_button);
        // The button starts disabled with the disabled-style background. LoginOnTextChangeListener
        // enables it once the account and password are filled, plus the captcha when that row is
        // visible.
        mBtLogin.setEnabled(false);
        mBtLogin.setBackgroundResource(R.drawable.letvloginsdk_btn_enable);
        mViewIncludeGetvf = findViewById(R.id.includ_getvfCode);
        mImgTopIcon = (ImageView) findViewById(R.id.top_icon);
        mEditAccount = (EmailAutoCompleteTextView) findViewById(R.id.account_edittext);
        mImgBackLogin = (ImageView) findViewById(R.id.imageView_loginActivity_Back);
        mImgClose = (ImageView) findViewById(R.id.imageView_loginActivity_Close);
        mPhoneCodeRelativeLayout = (RelativeLayout) findViewById(R.id.phone_code_relativelayout);
        mPhoneCodeImageView = (ImageView) findViewById(R.id.phone_code_imageview);
        mEditPassword = (ClearEditText) findViewById(R.id.password_edittext);
        // setFilters replaces any filters the field already had. See filter above for which input
        // it drops.
        mEditPassword.setFilters(new InputFilter[] {filter});
        mEditGetvfCode = (ClearEditText) findViewById(R.id.getvfCode_edittext);
        mTextViewNumberLine = (TextView) findViewById(R.id.login_number_line_tv);
        mTextViewPasswordLine = (TextView) findViewById(R.id.password_line_tv);
        mTextViewVfCodeLine = (TextView) findViewById(R.id.getvfCode_line_tv);
        mImageAccount = (ImageView) findViewById(R.id.login_number_imageview);
        mImagePassword = (ImageView) findViewById(R.id.password_imageview);
        mImageGetvfCode = (ImageView) findViewById(R.id.getvfCode_imageview);
        mLayout = (RelativeLayout) findViewById(R.id.button_loading_layout);
        
        
        
        mNewUserGuide = findViewById(R.id.includ_new_user_guide);
        // The new-user guide pointing to third-party login is shown only when
        // LetvUtils.checkApkExist is true, the area is CN, and super ID login is enabled.
        if(LetvUtils.checkApkExist()&&"CN".equals(LetvLoginSdkManager.CURRENTAREA)&&LetvLoginSdkManager.superIdLogin){//目前超id只有中国区有
            mNewUserGuide.setVisibility(View.VISIBLE);
        }
        mGuideCloseTV = (ImageView) findViewById(R.id.guide_close);
        mGuideLoginTV = (TextView) findViewById(R.id.guide_third_login_tv);

        mImgBackLogin.setOnClickListener(LetvLoginActivity.this);
        mImgClose.setOnClickListener(LetvLoginActivity.this);
        mImgEye.setOnClickListener(LetvLoginActivity.this);
        mImgVf.setOnClickListener(LetvLoginActivity.this);
        mThirdPartLogin.setOnClickListener(LetvLoginActivity.this);

        mTextViewNotevfLogin.setOnClickListener(LetvLoginActivity.this);
        mTextViewRegister.setOnClickListener(LetvLoginActivity.this);
        mTextViewForgetPassword.setOnClickListener(LetvLoginActivity.this);
        mPhoneCodeRelativeLayout.setOnClickListener(LetvLoginActivity.this);
        mBtLogin.setOnClickListener(LetvLoginActivity.this);
        mGuideCloseTV.setOnClickListener(LetvLoginActivity.this);
        mGuideLoginTV.setOnClickListener(LetvLoginActivity.this);

        // The same watcher class is attached to all three fields. Each instance recomputes state
        // from every field, so an edit in any one refreshes all icons, underlines and the button.
        mEditAccount.addTextChangedListener(new LoginOnTextChangeListener());
        mEditPassword.addTextChangedListener(new LoginOnTextChangeListener());
        mEditGetvfCode.addTextChangedListener(new LoginOnTextChangeListener());
        initView();
    }

    /**初始化数据和UI*/
    private void initView() {
        // The area id and flag image come from the stored current area. The image loads
        // asynchronously and is set only if the download returns a non-null bitmap.
        CountryAreaBean countryAreaBean = LetvUtils.getCurrentAreaInfo();
        mSelectedCountryCode = countryAreaBean.getCountryAreaId();
        mCountryImageURL = countryAreaBean.getCountryAreaImage();
        ImageSDCardCacheHelper.getInstance().loadImage(
                countryAreaBean.getCountryAreaImage(),
                new ImageDownloadCallBack() {
                    @Override
                    public void onImageDownload(Bitmap bitmap) {
                        if (null != bitmap) {
                            mPhoneCodeImageView.setImageBitmap(bitmap);
                        }
                    }
                });
        //动态获取手机权限
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // On API 23 and up, each permission in PERMS is checked. Missing ones are collected
            // and requested together with request code 111. Every already-granted one re-checks
            // READ_PHONE_STATE, so with all four granted setPhoneNumberToAccount runs four times.
            // If READ_PHONE_STATE is missing, the fill waits for onRequestPermissionsResult.
            List<String> perms = new ArrayList<String>();
            for(int i = 0; i< PERMS.length; i++){
                if(!LetvUtils.hasPermission(getApplicationContext(),PERMS[i])){
                    perms.add(PERMS[i]);
                }else {
                    if (LetvUtils.hasPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE)) {
                        setPhoneNumberToAccount();
                    }
                }
            }
            if(perms.size() != 0){
                ActivityCompat.requestPermissions(this,perms.toArray(new String[perms.size()]),111);
            }
        }else {
            // Below API 23, permissions are granted at install time, so the phone number is read
            // directly.
            setPhoneNumberToAccount();
        }
        // This runs after the phone-number fill above, so a non-empty USERNAME extra overwrites an
        // auto-filled number. A later grant in onRequestPermissionsResult can fill the number
        // again.
        if(mHasBundle){
            String userName = getIntent().getExtras().getString("USERNAME");
            if(!TextUtils.isEmpty(userName)){
                mEditAccount.setText(userName);
            }else{
                mIsFirstPage=getIntent().getExtras().getBoolean("ISFIRSTPAGE");
            }
        }
        if("CN".equals(LetvLoginSdkManager.CURRENTAREA)){//海内外是否显示短信登录
            mTextViewNotevfLogin.setVisibility(View.VISIBLE);
        }
        // The top logo follows LetvLoginSdkManager.LANGUAGE. Any other value leaves the layout's
        // own image in place.
        if("zh-cn".equals(LetvLoginSdkManager.LANGUAGE)){
            mImgTopIcon.setImageResource(R.drawable.letvloginsdk_logo_cn);
        } else if("zh-hk".equals(LetvLoginSdkManager.LANGUAGE)){
            mImgTopIcon.setImageResource(R.drawable.letvloginsdk_logo_hk);
        }else if("en-us".equals(LetvLoginSdkManager.LANGUAGE)){
            mImgTopIcon.setImageResource(R.drawable.letvloginsdk_logo_en);
        }
        if(!mIsFirstPage){//若是第一频道则关闭和返回按钮不显示
            if(mGoBackAndCloseIsShowFlag){//位于首页显示位于二级页面的时候不显示
                mImgBackLogin.setVisibility(View.GONE);
                mImgClose.setVisibility(View.VISIBLE);
            }else{
                mImgBackLogin.setVisibility(View.VISIBLE);
                mImgClose.setVisibility(View.GONE);
            }
        }else{
            mImgBackLogin.setVisibility(View.GONE);
            mImgClose.setVisibility(View.GONE);
        }
    }

    /**
     * 如果用户允许获取手机号码则自动填充到用户名
     */
    private void setPhoneNumberToAccount(){
        // Fills the account only when a non-empty number comes back. It also shows the
        // country-code picker and the filled-state account icon. setText fires
        // LoginOnTextChangeListener, which recomputes the same state from the new text.
        String phoneNumber = LetvUtils.getNativePhoneNumber(getApplicationContext());
        if(!TextUtils.isEmpty(phoneNumber)){
            mEditAccount.setText(phoneNumber);
            mPhoneCodeRelativeLayout.setVisibility(View.VISIBLE);
            mImageAccount.setImageDrawable(getResources().getDrawable(R.drawable.letvloginsdk_account_input));
        }

    }


    /**
     * requestCode is not checked, so the result of any permission request lands here. For each
     * entry, a grant of READ_PHONE_STATE fills the account. A denial of any other permission
     * closes the page, while a denied READ_PHONE_STATE is tolerated.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,@NonNull int[] grantResults) {
        for(int i = 0;i<permissions.length;i++){
            if(grantResults.length > 0 && grantResults[i] == PackageManager.PERMISSION_GRANTED){
                if(permissions[i].equals(Manifest.permission.READ_PHONE_STATE)) {
                    setPhoneNumberToAccount();
                }
            }else if(grantResults[i] == PackageManager.PERMISSION_DENIED){
                if(!permissions[i].equals(Manifest.permission.READ_PHONE_STATE)) {
                    finish();
                }
            }
        }
    }

    /** 初始化第三方登陆PopuWindow*/
    private void initThirdPartPopuWindowUI() {
        // The popup is inflated once and reused. It is focusable, with outside touch enabled and a
        // transparent background, so a touch outside it dismisses it and fires the dismiss
        // listener that onClick sets.
        mPopuWindowView = getLayoutInflater().inflate(R.layout.letvloginsdk_third_part_login_popwindow, null);
        mThirdPartLoginPopupWindow = new PopupWindow(mPopuWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mThirdPartLoginPopupWindow.setFocusable(true);
        mThirdPartLoginPopupWindow.setOutsideTouchable(true);
        mThirdPartLoginPopupWindow.update();
        mThirdPartLoginPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mContinentThirdPartLoginLinearLayout = (LinearLayout) mPopuWindowView.findViewById(R.id.continent_third_part_login);
        mOverseasThirdPartLoginLinearLayout = (LinearLayout) mPopuWindowView.findViewById(R.id.overseas_third_part_login);
        mSuperIdLoginLayout =  (LinearLayout) mPopuWindowView.findViewById(R.id.super_login);
        mQQLoginLayout = (LinearLayout) mPopuWindowView.findViewById(R.id.qq_login);
        mWxLoginLayout = (LinearLayout) mPopuWindowView.findViewById(R.id.wx_login);
        mSinaLoginLayout = (LinearLayout) mPopuWindowView.findViewById(R.id.sina_login);
        mFacebookLoginLayout = (LinearLayout) mPopuWindowView.findViewById(R.id.facebook_login);
        mTwitterLoginLayout = (LinearLayout) mPopuWindowView.findViewById(R.id.twitter_login);
        mGoogleLoginLayout = (LinearLayout) mPopuWindowView.findViewById(R.id.google_login);
        mCloseIV = (ImageView) mPopuWindowView.findViewById(R.id.third_part_close);
        mSuperIdLoginLayout.setOnClickListener(this);
        mQQLoginLayout.setOnClickListener(this);
        mWxLoginLayout.setOnClickListener(this);
        mSinaLoginLayout.setOnClickListener(this);
        mFacebookLoginLayout.setOnClickListener(this);
        mTwitterLoginLayout.setOnClickListener(this);
        mGoogleLoginLayout.setOnClickListener(this);
        mCloseIV.setOnClickListener(this);

        if("CN".equals(LetvLoginSdkManager.CURRENTAREA)){//海内外显示不同的第三方登录
            mContinentThirdPartLoginLinearLayout.setVisibility(View.VISIBLE);
        }else{
            mOverseasThirdPartLoginLinearLayout.setVisibility(View.VISIBLE);
        }

        //是否开启第三方登陆功能配置
        if(LetvLoginSdkManager.superIdLogin){//superid登陆
            FaceLoginEntry.setDebug(true);
            // With no network, the method returns here, before any provider below is set up. The
            // QQ, WeChat, Sina, Facebook, Twitter and Google entries are then not made visible,
            // and mTencent, api, mAuthInfo and mGoogleApiClient are not created.
            if(!NetworkUtils.isNetworkAvailable()){
                UITools.showToast(this, R.string.net_no);
                return;
            }
            mSuperIdLoginLayout.setVisibility(View.VISIBLE);
            FaceLoginEntry.init(getApplicationContext());
        }
        if(LetvLoginSdkManager.qqLogin){//QQ登陆

            // QQAuth and Tencent are both built from QQ_APP_ID with the application context.
            // mTencent is static, so the most recently created page replaces the instance shared
            // by any others.
            mQQAuth = QQAuth.createInstance(LetvLoginSdkManager.QQ_APP_ID, getApplicationContext());
            //qq
            mTencent = Tencent.createInstance(LetvLoginSdkManager.QQ_APP_ID, getApplicationContext());
            mQQLoginLayout.setVisibility(View.VISIBLE);
        }
        if(LetvLoginSdkManager.wxLogin){//微信登陆
            //微信登陆
            api = WXAPIFactory.createWXAPI(getApplicationContext(), LetvLoginSdkManager.WX_APP_ID, false);
            // registerApp ties the app id to WeChat before onWxClickLogin sends any SendAuth
            // request.
            api.registerApp(LetvLoginSdkManager.WX_APP_ID);
            mWxLoginLayout.setVisibility(View.VISIBLE);
        }
        if(LetvLoginSdkManager.sinaLogin){
            // 创建微博实例
            mAuthInfo =
                    new AuthInfo(getApplicationContext(), LetvLoginSdkManager.SINA_APP_KEY, LetvLoginSdkManager.REDIRECT_URL,
                            "email,direct_messages_read,direct_messages_write,"
                                    + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                                    + "follow_app_official_microblog," + "invitation_write");
            
            // A Weibo token saved by an earlier authorization is read from storage. When it is
            // still valid, updateTokenView formats its details. A click on the Sina entry still
            // goes through authorization again.
            mAccessToken = AccessTokenKeeper.readAccessToken(getApplicationContext());
            if (mAccessToken.isSessionValid()) {
                updateTokenView(true);
            }
            mSinaLoginLayout.setVisibility(View.VISIBLE);
        }
        // Only the entry is shown here. The Facebook helper itself is created by
        // facebookLoginConfig, called from onCreate.
        if(LetvLoginSdkManager.facebookLogin){//FaceBook登录
            mFacebookLoginLayout.setVisibility(View.VISIBLE);
        }
        if(LetvLoginSdkManager.twitterLogin){
            mTwitterLoginLayout.setVisibility(View.VISIBLE);
        }
        if(LetvLoginSdkManager.googleLogin){
            // 配置Google登录选项
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(
                    GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(LetvLoginSdkManager.GOOGLE_SERVER_CLIENT_ID).requestEmail().build();
            // Build a GoogleApiClient with access to the Google Sign-In API and the
            // options specified by gso.
            mGoogleApiClient = new GoogleApiClient.Builder(this).addOnConnectionFailedListener(this).addApi(Auth.GOOGLE_SIGN_IN_API, gso).build();
            // mGoogleApiClient is created only on this path, with this activity as its
            // connection-failure listener. onGoogleClickLogin builds its sign-in Intent from it.
            mGoogleLoginLayout.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onClick(View v) {
        // Most branches compare view ids, but the phone-code area is compared by reference. The
        // whole method is one if-else chain, so each click runs exactly one branch.
        int i = v.getId();
        if (i == R.id.imageView_loginActivity_Back) {
            finish();

        } else if (i == R.id.imageView_loginActivity_Close) {//登录页面关闭按钮点击事件
            DataReportUtil.getInstance().reportEvent(LetvLoginSdkManager.platName+"_page_login_click_close", LetvLoginSdkManager.platName+"_page_login_click_close");
            finish();

        } else if (i == R.id.plaintext_imageview) {
            // Flipping the flag swaps the transformation method and the eye icon. Both branches
            // then move the cursor to the end of the text, so typing continues there after the
            // swap.
            mPasswordFlag = !mPasswordFlag;
            Editable etable = null;
            if (mPasswordFlag) {
                mImgEye.setImageResource(R.drawable.letvloginsdk_eye_light);
                mEditPassword.setTransformationMethod(HideReturnsTransformationMethod
                        .getInstance());
                etable = mEditPassword.getText();
                Selection.setSelection(etable, etable.length());
            } else {
                mImgEye.setImageResource(R.drawable.letvloginsdk_eye_default);
                mEditPassword
                        .setTransformationMethod(PasswordTransformationMethod
                                .getInstance());
                etable = mEditPassword.getText();
                Selection.setSelection(etable, etable.length());
            }

        } else if (i == R.id.vc_image) {
            getRequestGetverificationTask();//获取验证码

        } else if (i == R.id.notevflogin_textView) {
            DataReportUtil.getInstance().reportEvent(LetvLoginSdkManager.platName+"_page_login_click_SMSlogin", LetvLoginSdkManager.platName+"_page_login_click_SMSlogin");//点击短信登录进入免密码填写名
            MessageLoginActivity.lunch(this,false);

        } else if (i == R.id.register_now_textView) {
            DataReportUtil.getInstance().reportEvent(LetvLoginSdkManager.platName+"_page_login_click_signup", LetvLoginSdkManager.platName+"_page_login_click_signup");//点击注册按钮
            // The SMS-login link and the register link both open MessageLoginActivity with the
            // same arguments. They differ only in the event they report.
            MessageLoginActivity.lunch(this, false);

        } else if (i == R.id.forget_password_textView) {//登录忘记密码
            DataReportUtil.getInstance().reportEvent(LetvLoginSdkManager.platName+"_page_login_click_resetpassword", LetvLoginSdkManager.platName+"_page_login_click_resetpassword");
            FindPasswordWebview.lunch(this);

        } else if (v == mPhoneCodeRelativeLayout) {//海内外区域选择
            // The country picker needs the network. Its choice comes back in onActivityResult as
            // CHOOSECOUNTRYAREASUCCESS, carrying the new code and flag URL.
            if(!NetworkUtils.isNetworkAvailable()){
                UITools.showToast(this,R.string.net_no);
            }else{
                ChooseCountryAreaActivity.lunch(this, mCountryImageURL);
            }
        } else if (i == R.id.login_button) {//登录按钮
            DataReportUtil.getInstance().reportEvent(LetvLoginSdkManager.platName+"_page_login_click_login", LetvLoginSdkManager.platName+"_page_login_click_login");//点击登录按钮
            // Before validation, the button text is blanked, the spinner shown and the button
            // disabled. Every exit path must undo all three. The two local failures below do so
            // here, and the network path does so in doLoginTask's response.
            mBtLogin.setText("");
            mLayout.setVisibility(View.VISIBLE);
            mBtLogin.setEnabled(false);
            // The account is not checked here. The watcher keeps the button disabled while the
            // account is empty, so only the password format and a visible captcha are validated.
            if (checkLogin()) {
                if (!NetworkUtils.isNetworkAvailable()) {
                    mBtLogin.setText(R.string.phone_login);
                    mLayout.setVisibility(View.GONE);
                    mBtLogin.setEnabled(true);
                    UITools.showToast(this, R.string.net_no);
                } else {
                    doLoginTask();//登录请求
                }
            } else {
                mBtLogin.setText(R.string.phone_login);
                mLayout.setVisibility(View.GONE);
                mBtLogin.setEnabled(true);
            }

        }else if(i == R.id.third_part_login||i == R.id.guide_third_login_tv){//第三方登陆弹出
            DataReportUtil.getInstance().reportEvent(LetvLoginSdkManager.platName+"_page_login_click_thirdpart", LetvLoginSdkManager.platName+"_page_login_click_thirdpart");
            if(!NetworkUtils.isNetworkAvailable()){
                UITools.showToast(this,R.string.net_no);
            }else{
                if(i == R.id.guide_third_login_tv){
                    mNewUserGuide.setVisibility(View.GONE);
                }
                mLoginPaddingTv.setVisibility(View.VISIBLE);
                if(!mThirdPartLoginPopupWindow.isShowing()){
                    mThirdPartLoginPopupWindow.showAtLocation(mRootView, Gravity.BOTTOM,0,0);
                }
                else{
                    mThirdPartLoginPopupWindow.dismiss();
                }
                // The listener is set again on every click, replacing the earlier one. It hides
                // the padding view shown above whenever the popup closes, including through an
                // outside touch. A click while the popup is open closes it instead of reopening
                // it.
                mThirdPartLoginPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mLoginPaddingTv.setVisibility(View.GONE);
                    }
                });
            }
        }else if(i == R.id.guide_close){//新手引导关闭按钮
            mNewUserGuide.setVisibility(View.GONE);
        }
        else if(i == R.id.third_part_close){//第三方登陆弹出浮层关闭按钮
            mThirdPartLoginPopupWindow.dismiss();
        }else if(i == R.id.super_login){//超ID登陆
            //数据收集
            DataReportUtil.getInstance().reportEvent(LetvLoginSdkManager.platName+"_page_login_click_superID", LetvLoginSdkManager.platName+"_page_login_click_superID");
            // Each provider branch reports its click, starts the provider flow and closes the
            // popup. QQ, WeChat, Sina and Google check the network inside their own methods. Super
            // ID starts the face login without a network check.
            onSuperIdClickLogin();
            mThirdPartLoginPopupWindow.dismiss();
        }else if(i == R.id.qq_login){//qq登陆
            //数据收集
            DataReportUtil.getInstance().reportEvent(LetvLoginSdkManager.platName+"_page_login_click_qq", LetvLoginSdkManager.platName+"_page_login_click_qq");
            onQQClickLogin();
            mThirdPartLoginPopupWindow.dismiss();
        }else if(i == R.id.wx_login){//微信登陆
            //数据收集
            DataReportUtil.getInstance().reportEvent(LetvLoginSdkManager.platName+"_page_login_click_wechat", LetvLoginSdkManager.platName+"_page_login_click_wechat");
            onWxClickLogin();
            mThirdPartLoginPopupWindow.dismiss();
        }else if(i == R.id.sina_login){//新浪微博登陆
            //数据收集
            DataReportUtil.getInstance().reportEvent(LetvLoginSdkManager.platName+"_page_login_click_sina", LetvLoginSdkManager.platName+"_page_login_click_sina");
            onSinaClickLogin();
            mThirdPartLoginPopupWindow.dismiss();
        }else if(i == R.id.facebook_login){//facebook登陆
            //数据收集
            DataReportUtil.getInstance().reportEvent(LetvLoginSdkManager.platName+"_page_login_click_facebook", LetvLoginSdkManager.platName+"_page_login_click_facebook");
            if(!NetworkUtils.isNetworkAvailable()){
                UITools.showToast(this,R.string.net_no);
            }else{
                // The flag is raised before login so that onActivityResult forwards the next
                // result to the Facebook callback manager.
                mIsFaceBookLogin = true;
                mFaceBookLogin.login();
                mThirdPartLoginPopupWindow.dismiss();
            }
        }else if(i == R.id.twitter_login){//twitter登陆
            //数据收集
            DataReportUtil.getInstance().reportEvent(LetvLoginSdkManager.platName+"_page_login_click_twitter", LetvLoginSdkManager.platName+"_page_login_click_twitter");
            if(!NetworkUtils.isNetworkAvailable()){
                UITools.showToast(this,R.string.net_no);
            }else{
                onTwitterClickLogin();
                mThirdPartLoginPopupWindow.dismiss();
            }
        }else if(i == R.id.google_login){//Google登陆
            //数据收集
            DataReportUtil.getInstance().reportEvent(LetvLoginSdkManager.platName+"_page_login_click_google", LetvLoginSdkManager.platName+"_page_login_click_google");
            onGoogleClickLogin();
            mThirdPartLoginPopupWindow.dismiss();
        }
    }

    /**
     * Request code for the Google sign-in Intent. onActivityResult matches it to send the result
     * to handleSignInResult.
     */
    private static final int RC_SIGN_IN = 9001;
    String TAG = "googlelogin";
    private GoogleApiClient mGoogleApiClient;
    /**
     * On success, the Google id token is exchanged at the server through googleLoginTask. Status 1
     * shows the success toast and passes the user to LoginSuccess. Status 0 shows the server
     * message if it is non-empty. Other statuses and a null result do nothing. If sign-in fails,
     * the web OAuth page opens through LetvThirdLoginActivity instead.
     */
    private void handleSignInResult(GoogleSignInResult result){
        Log.d(TAG,"handleSignInResult:"+result.isSuccess());
        if(result.isSuccess()){
            GoogleSignInAccount acct = result.getSignInAccount();
            String idToken = acct.getIdToken();
            Log.d(TAG,"idToken received***email+"+acct.getEmail());
            GetResponseTask.getGetResponseTaskInstance().googleLoginTask(idToken,new SimpleResponse<UserBean>(){
                @Override
                public void onNetworkResponse(VolleyRequest<UserBean> request,
                        UserBean result,
                        DataHull reasonCache,
                        NetworkResponseState state) {
                    super.onNetworkResponse(request, result, reasonCache, state);
                    LogInfo.log("JKL","google login "+state+"==!="+reasonCache.message);
                    if(result != null){
                        if(result.getStatus() == 1){
                            //数据收集
                            DataReportUtil.getInstance().reportEvent(LetvLoginSdkManager.platName+"_page_login_result_google", LetvLoginSdkManager.platName+"_page_login_result_google");
                            UITools.showToast(LetvLoginActivity.this,R.string.login_success,LetvLoginSdkManager.loginShowControl);
                            LoginSuccess.getInstance().callBack(result);
                        } else if(result.getStatus() == 0){
                            if(!TextUtils.isEmpty(result.getMessage())){
                                UITools.showToast(LetvLoginActivity.this,result.getMessage());
                            }
                        }
                    }
                }
            });

        }else {
            LetvThirdLoginActivity.launch(this, "http://sso.example/oauth/appgoogle", "Google+", null);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the padding placeholder in step with the popup when the page comes back to the
        // foreground.
        if(!mThirdPartLoginPopupWindow.isShowing()){
            mLoginPaddingTv.setVisibility(View.GONE);
        }
    }

    //登陆
    private void doLoginTask() {
        // countryCodeLength is the length of the unstripped code, cut from numbers typed without
        // '+'. Worked example with code "86": "8612345678901" has no '@' or '+' and starts with
        // "86", so two characters are cut, leaving "12345678901". "+8612345678901" takes the
        // second branch instead: "86" is found at index 1, and 1 + 2 = 3 characters are cut.
        // Emails, and numbers carrying a different code, are left as typed.
        int countryCodeLength= mSelectedCountryCode.length();
        // Strips the leading zeros of the selected code, so "0086" becomes "86" and
        // "086" becomes "86"; this is the form a user types after "+". A code with no leading '0'
        // is kept whole.
        String preCountryCode = mSelectedCountryCode.replaceFirst("^0+", "");
        // 账户名中包含的区号如果和我们选择的区号相同时，需要把账户名中区号的去掉
        if(!mAccountName.contains("@")&&!"+".equals(mAccountName.substring(0, 1))&&mAccountName.startsWith(mSelectedCountryCode)){
            mAccountName=mAccountName.substring(countryCodeLength);
            LogInfo.log("JKL", "mAccountName=="+mAccountName);
        }else if("+".equals(mAccountName.substring(0, 1))&&mAccountName.startsWith(preCountryCode, 1)){
            // For a '+' number, the plus sign and the stripped code are cut together. With code
            // "0086", the input "+8612345678901" loses 3 characters, not 5.
            mAccountName=mAccountName.substring(preCountryCode.length()+1);
        }

        //国家码为0086时不加前缀
        GetResponseTask.getGetResponseTaskInstance().getLoginTask(
       LetvUtils.getGSMInfo(),
       mAccountName.contains("@") ? mAccountName : ((mSelectedCountryCode.equals("0086") ? ""
                       : mSelectedCountryCode) + mAccountName),
       mPassword, mVerificationCode, mVerCookeid, "1.0",
       new SimpleResponse<UserBean>() {
           // An '@' name is sent as is. Otherwise the code is put in front of the stripped number,
           // except that "0086" adds no prefix. With "86" the server gets "8612345678901", and
           // with "0086" it gets "12345678901". mVerCookeid stays null until a captcha has been
           // fetched.
           @Override
           public void onNetworkResponse(
                VolleyRequest<UserBean> request,
                UserBean result, DataHull reasonCache,
                NetworkResponseState state) {
               // The button text, spinner and enabled state are restored on every response, even a
               // null result. The error branches below may then disable the button again.
               mBtLogin.setText(R.string.phone_login);
               mLayout.setVisibility(View.GONE);
               mBtLogin.setEnabled(true);
               if (result != null) {
                   // Status 1 means success. The normalized mAccountName, the uid and the SSO
                   // token are saved through ConductAccountInfo. The typed password is set on the
                   // bean before LoginSuccess receives it.
                   if (result.getStatus() == 1) {
                       //数据收集
                       DataReportUtil.getInstance().reportEvent(LetvLoginSdkManager.platName+"_page_login_result_loginsuccess", LetvLoginSdkManager.platName+"_page_login_result_loginsuccess");
                       UITools.showToast(LetvLoginActivity.this,R.string.login_success,LetvLoginSdkManager.loginShowControl);
                       // 登录成功后，保存用户信息
                       ConductAccountInfo.getInstance().saveUserInfo(
                                getApplicationContext(),
                                mAccountName, result.getUid(),
                                result.getSsoTK());
                       result.setPw(mPassword);
                       LoginSuccess.getInstance().callBack(result);
                   } else if (result.getStatus() == 0) {//登录失败
                       //新增数据收集:登录失败
                       DataReportUtil.getInstance().reportEvent(LetvLoginSdkManager.platName+"_page_login_result_loginfail", LetvLoginSdkManager.platName+"_page_login_result_loginfail");
                       // Failure handling runs only when the server sends a non-empty message. The
                       // error code then picks the reaction, and any unlisted code just shows the
                       // message.
                       if (!TextUtils.isEmpty(result
                                .getMessage())) {
                            if (result.getErrorCode() == 1035) {//出现验证码
                                // The first time this code arrives, the captcha row is added and a
                                // hint toast shown. If the row was already visible, the typed code
                                // was wrong: the server message is shown, a fresh image requested
                                // and the underline turned red. In both cases the button stays
                                // disabled until the watcher sees a captcha typed.
                                mBtLogin.setEnabled(false);
                                mBtLogin.setBackgroundResource(R.drawable.letvloginsdk_btn_enable);
                                mBtLogin.setTextColor(getResources().getColor(R.color.login_color_8dc6ed));
                                if (mViewIncludeGetvf.getVisibility() == View.GONE) {
                                    mViewIncludeGetvf
                                            .setVisibility(View.VISIBLE);
                                    getRequestGetverificationTask();
                                    UITools.showToast(LetvLoginActivity.this, R.string.login_vf_hint_text);
                                } else {
                                    UITools.showToast(LetvLoginActivity.this, result.getMessage());
                                    getRequestGetverificationTask();
                                    mTextViewVfCodeLine.setBackgroundResource(android.R.color.holo_red_light);
                                }

                            }else if(result.getErrorCode() == 1003){//账户冻结
                                    accountFreeze();//账户冻结弹出框样式

                            }else if(result.getErrorCode() == 1114){//频繁登陆
                                promptMessageLoginDialog();//弹出快速登录提示框
                            }
                            else {
                                if(result.getErrorCode() == 1002){//新增数据收集密码错误
                                    //数据收集
                                    DataReportUtil.getInstance().reportEvent(LetvLoginSdkManager.platName+"_page_login_result_passwordWrong", LetvLoginSdkManager.platName+"_page_login_result_passwordWrong");
                                }
                                UITools.showToast(LetvLoginActivity.this,result.getMessage());
                            }
                        }

                    }
                }
               }
            });
    }

    /* 账号冻结弹出框*/
    final void accountFreeze(){
        // The title, content and YES keys fill the PromptDialog. Its confirm callback opens the
        // find-password page, and its cancel callback does nothing.
        Map<String, String> map= new HashMap<String, String>();
        map.put("title", getResources().getString(R.string.account_freeze_prompt_dialog_title));
        map.put("content", getResources().getString(R.string.account_freeze_prompt_dialog_content));
        map.put("YES",getResources().getString(R.string.account_freeze_prompt_dialog_Yesbutton));
        new PromptDialog(this, true, map,new PromptDialogCallback() {

          @Override
          public void onclick() {
              FindPasswordWebview.lunch(LetvLoginActivity.this);
          }
      }, new PromptDialogCancelCallback()
        {
            @Override
            public void onclick() {
            }
        }).show();
    }
    //校验登陆参数
    private boolean checkLogin() {
        // Only the first failing check is reported. A bad password format turns the password
        // underline red and focuses the field. Only when the password passes is an empty, visible
        // captcha flagged.
        boolean b = true;
        if (!LetvUtils.passwordFormat(mPassword)) {
            UITools.showToast(this,
                    getString(R.string.login_password_hintpass_text));
            mTextViewPasswordLine
                    .setBackgroundResource(android.R.color.holo_red_light);
            b = false;
            mEditPassword.requestFocus();
        } else if (mViewIncludeGetvf.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(mEditGetvfCode.getText().toString())) {
                UITools.showToast(this,
                        getString(R.string.login_vf_hint_text));
                mTextViewVfCodeLine
                        .setBackgroundResource(android.R.color.holo_red_light);
                b = false;
            }
        }
        return b;
    }

    /**输入框内容变化时更新图标、下划线和登录按钮状态*/
    class LoginOnTextChangeListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        @SuppressLint("ResourceAsColor")
        public void afterTextChanged(Editable s) {
            // All three values are re-read and trimmed on each edit, so mPassword drops any
            // surrounding spaces the field still shows.
            mAccountName = mEditAccount.getText().toString().trim();
            mPassword = mEditPassword.getText().toString().trim();
            mVerificationCode = mEditGetvfCode.getText().toString().trim();
            if (!TextUtils.isEmpty(mAccountName)) {
                mImageAccount.setImageDrawable(getResources().getDrawable(R.drawable.letvloginsdk_account_input));
                // The country-code picker is shown for a name that passes accountNameFormat, for a
                // lone "+", or for "+" followed by text that passes it. Any other non-empty name
                // hides the picker.
                if (LetvUtils.accountNameFormat(mAccountName)) {
                    mPhoneCodeRelativeLayout.setVisibility(View.VISIBLE);
                } else if ("+".equals(mAccountName.substring(0, 1)) && (mAccountName.length() == 1
                        || LetvUtils.accountNameFormat(mAccountName.substring(1)))) {
                    mPhoneCodeRelativeLayout.setVisibility(View.VISIBLE);
                } else {
                    mPhoneCodeRelativeLayout.setVisibility(View.GONE);
                }
            } else {
                mImageAccount.setImageDrawable(getResources().getDrawable(R.drawable.letvloginsdk_account));
                mPhoneCodeRelativeLayout.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mPassword)) {
                mImagePassword.setImageDrawable(getResources().getDrawable(R.drawable.letvloginsdk_password_input));
            } else {
                mImagePassword.setImageDrawable(getResources().getDrawable(R.drawable.letvloginsdk_password));
            }
            if (!TextUtils.isEmpty(mVerificationCode)) {
                mImageGetvfCode.setImageDrawable(getResources()
                        .getDrawable(R.drawable.letvloginsdk_verificationcode_imageview_input));
            } else {
                mImageGetvfCode.setImageDrawable(getResources()
                        .getDrawable(R.drawable.letvloginsdk_verificationcode_imageview));
            }
            // With both the account and password filled, the underlines reset to grey, clearing
            // any earlier red error state. The button is enabled when the captcha row is hidden,
            // or when it is visible and filled. Every other state disables it.
            if (!TextUtils.isEmpty(mAccountName) && !TextUtils.isEmpty(mPassword)) {
                mTextViewNumberLine.setBackgroundResource(R.color.letv_color_b7b7b7);
                mTextViewPasswordLine.setBackgroundResource(R.color.letv_color_b7b7b7);
                if (mViewIncludeGetvf.getVisibility() == View.VISIBLE) {
                    mTextViewVfCodeLine.setBackgroundResource(R.color.letv_color_b7b7b7);
                    if (!TextUtils.isEmpty(mVerificationCode)) {
                        btnLoginCanEnable();
                    } else {
                        btnLoginCannotEnable();
                    }
                } else if (mViewIncludeGetvf.getVisibility() == View.GONE) {
                    btnLoginCanEnable();
                }
            } else {
                btnLoginCannotEnable();
            }
        }

        /**
         * Disabled state: R.drawable.letvloginsdk_btn_enable with the 8dc6ed text colour. This is
         * the same pair used in initUI and in the captcha branch of doLoginTask.
         */
        private void btnLoginCannotEnable() {
            mBtLogin.setEnabled(false);
            mBtLogin.setBackgroundResource(R.drawable.letvloginsdk_btn_enable);
            mBtLogin.setTextColor(getResources().getColor(R.color.login_color_8dc6ed));
        }

        /**
         * Enabled state: the blue selector background with white text.
         */
        private void btnLoginCanEnable() {
            mBtLogin.setEnabled(true);
            mBtLogin.setBackgroundResource(R.drawable.letvloginsdk_btn_blue_selecter);
            mBtLogin.setTextColor(getResources().getColor(R.color.letv_color_ffffff));
        }
    }
	

    /**
     * 频繁登录弹出框
     */
    final void promptMessageLoginDialog(){
        // The dialog's action opens SMS login, pre-filled with the account name as doLoginTask
        // last normalized it.
        new MessageLoginDialog(this, new MessageLoginDialog.MessageLoginDialogCallback() {
            @Override
            public void onclick() {
                MessageLoginActivity.lunch(LetvLoginActivity.this,false,mAccountName);
            }
        }).show();
    }

    // 获取验证码
    final void getRequestGetverificationTask() {
        // Each fetched image replaces the one in mImgVf, and its cookie id replaces mVerCookeid.
        // The id sent at login therefore matches the latest image.
        if(!NetworkUtils.isNetworkAvailable()){
            UITools.showToast(this, R.string.net_no);
        }else{
            GetResponseTask.getGetResponseTaskInstance().getGetverification(this,
                    new VfResponseCallback() {
                        @Override
                        public void responseBitmap(Bitmap bitmap, String cookeid) {
                            mImgVf.setImageBitmap(bitmap);
                            mImgVf.setScaleType(ImageView.ScaleType.FIT_START);
                            mVerCookeid = cookeid;
                        }
                    });
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Google API connection failures are only logged.
        Log.d(TAG,"onConnectionFailed:"+connectionResult);
    }

    //点击超id登陆
    private void onSuperIdClickLogin(){
        // onActivityResult treats result code 101 from this flow as a ready code to exchange for a
        // token, and 102 as a cancel.
        FaceLoginEntry.startFaceLogin(this);
    }
    /**
     * Without QQ SSO support, the web OAuth page opens. With SSO, a click starts loginWithOEM only
     * when there is no valid session. When mTencent already holds a valid session, the click logs
     * it out and starts no login, so a second click is needed.
     */
    public void onQQClickLogin(){
        if(!NetworkUtils.isNetworkAvailable()){
            UITools.showToast(this, R.string.net_no);
        }else{
            if (!mTencent.isSupportSSOLogin(this)) {
                LogInfo.log("MNO", "qq login url ==" + "http://sso.example/oauth/appqq");
                LetvThirdLoginActivity.launch(this, "http://sso.example/oauth/appqq", getResources().getString(R.string.login_qq), "appqq");
            } else {
                if(!mTencent.isSessionValid()){
                    mTencent.loginWithOEM(this, SCOPE,
                            new BaseUiListener(), "10000144", "10000144","xxxx");
                }else{
                    mTencent.logout(getApplicationContext());
                }
            }
        }
    }
    /**请求qq登录的回调*/
    class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            // The SDK response is cast to JSONObject before it is parsed.
            doComplete((JSONObject)response);
        }

        protected void doComplete(JSONObject values) {
            // openid and access_token are stored in the static fields that doQQLoginTask reads. If
            // either key is missing, the JSONException is printed and no server call is made.
            // Errors and cancels are ignored.
            try {
                mOpenidString = values.getString("openid");
                access_token = values.getString("access_token");
                doQQLoginTask();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        @Override
        public void onError(UiError e) {
        }

        @Override
        public void onCancel() {
        }
    }
    /**qq登陆接口请求*/
    final void doQQLoginTask(){
        // Sends the stored QQ token and openid, with QQ_APP_ID, to the server. Status 1 shows the
        // success toast and passes the user to LoginSuccess. Status 0 shows the message if it is
        // non-empty.
        GetResponseTask.getGetResponseTaskInstance().qqLoginTask(
              access_token, mOpenidString, LetvLoginSdkManager.QQ_APP_ID,
                new SimpleResponse<UserBean>() {
                    @Override
                    public void onNetworkResponse(VolleyRequest<UserBean> request,UserBean result, DataHull reasonCache, NetworkResponseState state) {
                        super.onNetworkResponse(request, result, reasonCache, state);
                        LogInfo.log("JKL QQ ", "state="+state+", message="+reasonCache.message
                        );
                        if (result != null) {
                            if (result.getStatus()==1) {
                                //数据收集
                                DataReportUtil.getInstance().reportEvent(LetvLoginSdkManager.platName+"_page_login_result_qq", LetvLoginSdkManager.platName+"_page_login_result_qq");

                                            UITools.showToast(LetvLoginActivity.this,R.string.login_success,LetvLoginSdkManager.loginShowControl);
                                            LoginSuccess.getInstance().callBack(result);
                            } else if (result.getStatus()==0){
                                if(!TextUtils.isEmpty(result.getMessage())){
                                    UITools.showToast(LetvLoginActivity.this,result.getMessage());
                                }
                            }
                        }
                    }
                });
    }
    //点击微信登陆
    private void onWxClickLogin(){
        if(!NetworkUtils.isNetworkAvailable()){
            UITools.showToast(this, R.string.net_no);
        }else{
            // WeChat login needs the WeChat app installed. The request asks for the
            // snsapi_userinfo scope and carries a state string, which WeChat returns with its
            // reply.
            if(!api.isWXAppInstalled()){
                UITools.showToast(this,R.string.login_not_install_weixin);
            }else {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo";
                api.sendReq(req);
            }
        }
    }

    private void onSinaClickLogin() {
        if (!NetworkUtils.isNetworkAvailable()) {
            UITools.showToast(this, R.string.net_no);
        }else{
            // With the Weibo app installed, SSO authorization runs through a new SsoHandler. It is
            // kept in mSsoHandler so onActivityResult can forward the app's reply. Otherwise the
            // web OAuth page is used.
            if(LetvUtils.packageIsExist(this,
                LoginConstant.PACKAGE_NAME_SINA)){
                mSsoHandler = new SsoHandler(LetvLoginActivity.this, mAuthInfo);
                mSsoHandler.authorize(new AuthListener());
            }else{
                LetvThirdLoginActivity.launch(this,"http://sso.example/oauth/appsina", getResources().getString(R.string.login_weibo), "appsina");
            }
        }
        
    }

    /**
     * Auth 认证 Listener</br>微博授权回调接口
     */
    class AuthListener implements WeiboAuthListener {
        @Override
        public void onComplete(Bundle values) {
            // 从 Bundle 中解析 Token
            mAccessToken = Oauth2AccessToken.parseAccessToken(values);
            // A valid token is saved for the next time the page starts. doSinaLoginTask runs after
            // either branch, using whatever mAccessToken now holds.
            if (mAccessToken.isSessionValid()) {
                updateTokenView(false);
                // 保存 Token 到 SharedPreferences
                AccessTokenKeeper.writeAccessToken(LetvLoginActivity.this, mAccessToken);

            } else {
                String code = values.getString("code");
                String message = getString(R.string.weibosdk_demo_toast_auth_failed);
                if (!TextUtils.isEmpty(code)) {
                    message = message + "\nObtained the code: " + code;
                }
            }
            doSinaLoginTask();
        }

        @Override
        public void onCancel() {
            // Cancels and SDK errors only show a long toast. No server call is made.
            Toast.makeText(LetvLoginActivity.this,
                    R.string.weibosdk_demo_toast_auth_canceled, Toast.LENGTH_LONG)
                    .show();
        }

        @Override
        public void onWeiboException(WeiboException e) {
            Toast.makeText(LetvLoginActivity.this,
                    "Auth exception : " + e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /***新浪请求接口*/
    final void doSinaLoginTask() {
       
        // Sends the Weibo token and uid. Status 1 shows the success toast and passes the user to
        // LoginSuccess. Status 0 with an empty message returns without a toast. Otherwise the
        // message is shown.
        GetResponseTask.getGetResponseTaskInstance().sinaWeiboLoginTask(
                mAccessToken.getToken(), mAccessToken.getUid(),
                new SimpleResponse<UserBean>() {
                    @Override
                    public void onNetworkResponse(VolleyRequest<UserBean> request,UserBean result, DataHull reasonCache, NetworkResponseState state) {

                        if (result != null) {
                            if (result.getStatus()==1) {
                                //数据收集
                                DataReportUtil.getInstance().reportEvent(LetvLoginSdkManager.platName+"_page_login_result_sina", LetvLoginSdkManager.platName+"_page_login_result_sina");

                                            UITools.showToast(LetvLoginActivity.this,R.string.login_success,LetvLoginSdkManager.loginShowControl);
                                            LoginSuccess.getInstance().callBack(result);
                            } else if (result.getStatus()==0) {
							if (TextUtils.isEmpty(result.getMessage())) {
								return;
							}
							UITools.showToast(LetvLoginActivity.this,result.getMessage());
                            }
                        }

                    }
                });
    }

    /** 生成当前 Token 信息。*/
    
    final void updateTokenView(boolean hasExisted) {
        // Date treats getExpiresTime as epoch milliseconds, which are formatted as local
        // yyyy/MM/dd HH:mm:ss. That string and the token are placed into the format resource. When
        // hasExisted is true, a prefix line is added.
        String date = new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
                .format(new java.util.Date(mAccessToken.getExpiresTime()));
        String format = getString(R.string.weibosdk_demo_token_to_string_format_1);
        String message = String.format(format, mAccessToken.getToken(), date);

        if (hasExisted) {
            message = getString(R.string.weibosdk_demo_token_has_existed) + "\n"
                    + message;
        }
    }
    
    /**
     * Creates the Facebook helper bound to this activity. It is called only from onCreate, outside
     * CN, when Facebook login is enabled.
     */
    private void facebookLoginConfig(){
        mFaceBookLogin = new FaceBookLogin(this);
    }

    private void onTwitterClickLogin(){
        // Twitter has no SDK path here. The web OAuth page is always used.
        LetvThirdLoginActivity.launch(this,
                "http://sso.example/oauth/apptwitter", "Twitter", null);
    }
    
    private void onGoogleClickLogin() {
        if (!NetworkUtils.isNetworkAvailable()) {
            UITools.showToast(this, R.string.net_no);
        } else {
            // The sign-in Intent is built from mGoogleApiClient and started with RC_SIGN_IN, so
            // onActivityResult can route the result.
            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
            startActivityForResult(signInIntent, RC_SIGN_IN);
        }

    }

    /**
     * 超id登录，通过code同步超id token
     */
    private void getSuperIdTokenByCode(final String code){
        // First of three chained requests for super ID login. This one turns the code into an
        // access token. superIdLoginCheckBind then checks for a bound account, and getUserInfoTask
        // loads the user. A non-1 status shows the server message, and a null result is ignored.
        GetResponseTask.getGetResponseTaskInstance().getSupperIdLoginTokenByCode(code,new SimpleResponse<SuperIdLoginBean>(){
            @Override
            public void onNetworkResponse(VolleyRequest<SuperIdLoginBean> request,SuperIdLoginBean result, DataHull reasonCache, NetworkResponseState state) {
                if(result!=null){
                    if(result.getStatus() == 1){
                        LogInfo.log("JKL", "loginacticity 换取到token");
                            superIdLoginCheckBind(result.getAccesstk());
                    }else{
                        UITools.showToast(LetvLoginActivity.this,result.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 超id登录时，检查是否已经绑定过
     */
    final void superIdLoginCheckBind(final String token){
        // When the account is bound ("1"), the uid and SSO token go to getUserInfoTask. Otherwise
        // MessageAuthCodeActivity opens with the returned account name and this token.
        GetResponseTask.getGetResponseTaskInstance().getSupperIdLoginCheckBind(token,new SimpleResponse<SuperIdLoginBean>(){
            @Override
            public void onNetworkResponse(VolleyRequest<SuperIdLoginBean> request,SuperIdLoginBean result, DataHull reasonCache, NetworkResponseState state) {
                if(result!=null){
                    LogInfo.log("JKL", "checkbind status="+result.getStatus());
                    if(result.getStatus() == 1){
                        if("1".equals(result.getIsbind())){//checkbind
                            LogInfo.log("JKL", "checkbind  result.getUid()="+result.getUid());
                            getUserInfoTask(result.getUid(), result.getSsotk());
                        }else{
                            LogInfo.log("JKL", "checkbind false");
                            MessageAuthCodeActivity.lunch(LetvLoginActivity.this,false,
                                    result.getAccountname(),true, token);
                        }
                    }else{
                        UITools.showToast(LetvLoginActivity.this,result.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 通过uid获取用户信息
     */
    final void getUserInfoTask(String uid,final String ssoTk){
        // Only onCacheResponse is overridden, and it acts only on CacheResponseState.SUCCESS. The
        // PersonalInfoBean is copied into a new UserBean along with the SSO token, which is also
        // saved when non-empty. The user is returned through setResult and passed to the success
        // callback before the page closes.
        GetResponseTask.getGetResponseTaskInstance().getUserInfoByUid(uid,new SimpleResponse<PersonalInfoBean>(){
            @Override
            public void onCacheResponse(VolleyRequest<PersonalInfoBean> request,PersonalInfoBean result, DataHull reasonCache, CacheResponseState state) {

                if(state ==CacheResponseState.SUCCESS){
                    if(result!=null){
                        LogInfo.log("JKL", "superID  username"+result.getUsername());
                        UserBean user = new UserBean();
                        user.setUsername(result.getUsername());
                        user.setUid(result.getUid());
                        user.setStatus(result.getStatus());
                        user.setPicture(result.getPicture());
                        user.setPicture200x200(result.getPicture200x200());
                        user.setPicture70x70(result.getPicture70x70());
                        user.setPicture50x50(result.getPicture50x50());
                        user.setNickname(result.getNickname());
                        user.setMobile(result.getMobile());
                        user.setEmail(result.getEmail());
                        user.setSsoTK(ssoTk);
                        if(!TextUtils.isEmpty(ssoTk)){
                            PreferencesManager.getInstance().setSso_tk(ssoTk);
                        }
                        Intent data = new Intent();
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("userBean",user);
                        data.putExtras(mBundle);
                        // The caller and onActivityResult read the user under "userBean".
                        setResult(LoginConstant.LOGIN_SUCCESS, data);
                        LoginSuccessCallBack loginSuccessCallBack =
                                LoginSuccess.getInstance().getmLoginSuccessCallBack();
                        if(loginSuccessCallBack != null){
                            loginSuccessCallBack.loginSuccessCallBack(LoginSuccessState.LOGINSUCCESS, user);
                        }
                        finish();
                    }else{
                        // A successful cache state with a null result shows the no-network toast.
                        UITools.showToast(LetvLoginActivity.this,R.string.net_no);
                    }
                }
            }
        });
    }
    /**
     * SDK results are matched by request code and child screens by result code. The checks are
     * independent ifs, so one result can reach several blocks. For example, a child returning
     * LOGIN_SUCCESS also passes through the Sina handler whenever mSsoHandler exists.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogInfo.log("MNO login success onActivityResult resultCode =="+resultCode + " data == " + data);

        if (mIsFaceBookLogin){
            // The flag is cleared before forwarding, so a later non-Facebook result skips this
            // block.
            mIsFaceBookLogin = false;
            mFaceBookLogin.getCallbackManager().onActivityResult(requestCode, resultCode, data);
        }

        // The Google result is parsed from the Intent and handled in handleSignInResult.
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);

            handleSignInResult(result);
        }

        // These two request codes are forwarded to the Tencent SDK with a fresh BaseUiListener. On
        // completion, that listener runs doComplete and the QQ server login.
        if (requestCode == 11101||
                requestCode == 10102) {
                Tencent.onActivityResultData(requestCode,resultCode,data,new BaseUiListener());
        }

        // SSO 授权回调
        if (mSsoHandler != null) {
            // mSsoHandler exists only after a Sina SSO click. From then on, every later result is
            // offered to it.
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }

        // The country picker's result comes with the image URL and code. data is assumed
        // non-null.
        if (LoginConstant.CHOOSECOUNTRYAREASUCCESS == resultCode) {
            Bundle extras = data.getExtras();
            mCountryImageURL = extras.getString("IMAGEDATA");
            // The picked code replaces mSelectedCountryCode for the next doLoginTask. The flag
            // image is reloaded asynchronously.
            mSelectedCountryCode = extras.getString("COUNTRYCODE");
            ImageSDCardCacheHelper.getInstance().loadImage(mCountryImageURL,new ImageDownloadCallBack() {

                @Override
                public void onImageDownload(Bitmap bitmap) {
                    if (null != bitmap) {
                        mPhoneCodeImageView.setImageBitmap(bitmap);
                    }

                }
            });
        }
        // A LOGIN_SUCCESS from a child passes its userBean extra to the callback, then relays the
        // same Intent to this page's caller before closing. getUserInfoTask sets the same result
        // code on this page directly.
        if (LoginConstant.LOGIN_SUCCESS == resultCode) {
            LogInfo.log("MNO login success onActivityResult ======== ");
            LoginSuccessCallBack loginSuccessCallBack =
                    LoginSuccess.getInstance().getmLoginSuccessCallBack();
            if(loginSuccessCallBack != null){
                UserBean loginUserBean = (UserBean) data.getExtras().get("userBean");
                loginSuccessCallBack.loginSuccessCallBack(LoginSuccessState.LOGINSUCCESS, loginUserBean);
            }
            setResult(LoginConstant.LOGIN_SUCCESS, data);
            finish();
        }else {
            if (131 == resultCode) {//第三方账号绑定手机号成功

                // The phone extra from a successful binding opens MessageAuthCodeActivity for that
                // number with a null token.
                String phone = data.getStringExtra("phone");
                LogInfo.log("JKL", "login  onActivityResult  phone=="+phone);
                MessageAuthCodeActivity.lunch(this,
                        false,phone
                        ,true,null);
            }if(101 == resultCode){//处理超id登录code换取token的逻辑
                LogInfo.log("JKL",
                    "    ====>\n" +
                        "info:"+ com.fendetia.facesdk.common.UserInfoStore
                        .getString(LetvLoginActivity.this, "info")+"\n" +
                        "openid:"+ com.fendetia.facesdk.common.UserInfoStore
                        .getString(LetvLoginActivity.this, "open_id"));
                // The face SDK's stored server_request_token is used as the code for
                // getSuperIdTokenByCode.
                getSuperIdTokenByCode(com.fendetia.facesdk.common.UserInfoStore
                    .getString(LetvLoginActivity.this, "server_request_token"));
            }if(102 == resultCode){//超id登录cancel
                // Result 102 only shows a toast.
                UITools.showToast(this, R.string.loginactivity_third_part_login_superid_loser);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // releaseActivity is skipped only on API 15, ICE_CREAM_SANDWICH_MR1. The static toast
        // reference in UITools is cleared on every destroy.
        super.onDestroy();
        if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            LoginSuccess.getInstance().releaseActivity();
        }
        UITools.mToast = null;
    }
    /**
     * Computes a SHA-1 digest of each signing signature, Base64-encodes it and logs it. With
     * several signatures, only the last one is returned. Base64.DEFAULT output ends with a
     * newline. Any exception is logged, and the method returns whatever was computed before it, or
     * null if nothing was.
     */
    public static String printKeyHash(Activity context) {

        PackageInfo packageInfo;
        String key = null;
        try {
            String packageName = context.getApplicationContext().getPackageName();
            packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Log.e("Package Name=", context.getApplicationContext().getPackageName());
            for (Signature signature : packageInfo.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                key = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                Log.e("Key Hash=", key);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("Name not found", e.toString());
        }
        catch (NoSuchAlgorithmException e) {
            Log.e("No such an algorithm", e.toString());
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
        return key;
    }
    
}
