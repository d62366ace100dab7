/*
 * Second step of sign-up: the user sets a password for the phone number or email passed in through
 * lunch, and the next-step button asks the server to send a verification code, then opens
 * MessageAuthCodeActivity. A TextWatcher keeps mPassword in sync and enables the button only for
 * trimmed lengths 6 to 16, while onClick validates again and chooses the SMS or the email request.
 * Both request callbacks reset the loading state and, on error codes 1037 or 1048, open
 * VerificationCodeDialog. Submitting that dialog stores the captcha code and cookie id and repeats
 * the same request. A login success that comes back through onActivityResult goes to the shared
 * callback and is passed up to the caller before this screen closes.
 */
package com.letv.loginsdk.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.letv.loginsdk.LetvLoginSdkManager;
import com.letv.loginsdk.R;
import com.letv.loginsdk.bean.ClientSendCodeBean;
import com.letv.loginsdk.bean.DataHull;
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
import com.letv.loginsdk.utils.LetvUtils;
import com.letv.loginsdk.utils.LogInfo;
import com.letv.loginsdk.utils.NetworkUtils;
import com.letv.loginsdk.utils.UITools;
import com.letv.loginsdk.view.ClearEditText;
import com.letv.loginsdk.view.VerificationCodeDialog;
import com.letv.loginsdk.view.VerificationCodeDialog.VerificationCodeDialogCallback;

/**
 * 注册设置密码Activity
 */
public class LetvRegisterPasswordActivity extends Activity implements
        OnClickListener {
    private boolean mGoBackAndCloseIsShowFlag;
    private ImageView mGobackImageView;

    /**
     * Built in a field initializer, so the filter exists before onCreate attaches it to the
     * password field in initView.
     */
    private InputFilter filter = new SpaceInputFilter(this);
    ClearEditText mPasswordEditText;
    ImageView mImagePassword;
    private ImageView mPlainTextImageView;
    private boolean isPlainText = false;
    Button mNextStepButton;

    String mPhoneNumber;
    /**
     * Trimmed copy of the field text, refreshed on every edit by RegisterTextChangeListener; this
     * value, not the raw text, is what gets passed to MessageAuthCodeActivity.
     */
    String mPassword;
    RelativeLayout mLayout;

    /**
     * 图形验证码及其cookie id
     */
    String mVerificationCode;
    /**
     * Both stay null until the captcha dialog is submitted, so the first request from the
     * next-step button sends them as null.
     */
    String mVerCookeid;

    /**
     * Starts this screen for a result using the request code held by the LoginSuccess singleton,
     * so onActivityResult up the chain can tell the reply apart; the extra keys must match the
     * ones initView reads.
     */
    public static void lunch(Activity activity, boolean goBackAndClose,
            String mPhoneNumber) {
        Intent intent = new Intent(activity,
                LetvRegisterPasswordActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putBoolean("GOBACKORCLOSE", goBackAndClose);
        mBundle.putString("PHONE", mPhoneNumber);
        intent.putExtras(mBundle);
        activity.startActivityForResult(intent, LoginSuccess.getInstance()
                .getmLoginRequestCode());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.letv_register_password_activity);
        // Reports the page view before any view is set up.
        DataReportUtil.getInstance().reportEvent(LetvLoginSdkManager.platName + "_page_Signup2_PV", LetvLoginSdkManager.platName + "_page_Signup2_PV");
        initView();
    }

    private void initView() {
        Bundle mBundle = getIntent().getExtras();
        // Reads back the two extras written by lunch; the phone value may also be an email
        // address, which later decides the request type.
        mGoBackAndCloseIsShowFlag = mBundle.getBoolean("GOBACKORCLOSE");
        mPhoneNumber = mBundle.getString("PHONE");
        mGobackImageView = (ImageView) findViewById(R.id.imageView_Back);
        mPlainTextImageView = (ImageView) findViewById(R.id.plaintext_iamgeview);
        mPasswordEditText = (ClearEditText) findViewById(R.id.password_edittext);
        mPasswordEditText.setFilters(new InputFilter[] { filter });
        mImagePassword = (ImageView) findViewById(R.id.password_iamgeview);

        mNextStepButton = (Button) findViewById(R.id.password_nextstep_btn);
        mLayout = (RelativeLayout) findViewById(R.id.button_loading_layout);
        mPasswordEditText
                .addTextChangedListener(new RegisterTextChangeListener());
        mGobackImageView.setOnClickListener(this);
        mPlainTextImageView.setOnClickListener(this);
        mNextStepButton.setOnClickListener(this);

        // The button starts disabled and greyed out; only the TextWatcher turns it on once the
        // password length is in range.
        mNextStepButton.setEnabled(false);
        mNextStepButton.setBackgroundResource(R.drawable.letvloginsdk_btn_enable);
        mNextStepButton.setTextColor(getResources().getColor(
                R.color.login_color_8dc6ed));
    }

    @Override
    public void onClick(View view) {
        if (view == mGobackImageView) {
            finish();
        }
        // Flips between plain and masked text; the eye icon shows the current mode.
        if (view == mPlainTextImageView) {
            isPlainText = !isPlainText;
            if (isPlainText) {
                mPlainTextImageView
                        .setImageResource(R.drawable.letvloginsdk_eye_light);
                mPasswordEditText
                        .setTransformationMethod(HideReturnsTransformationMethod
                                .getInstance());
            } else {
                mPlainTextImageView
                        .setImageResource(R.drawable.letvloginsdk_eye_default);
                mPasswordEditText
                        .setTransformationMethod(PasswordTransformationMethod
                                .getInstance());
            }
            // Moves the cursor back to the end of the text after the display mode changes.
            mPasswordEditText.setSelection(mPasswordEditText.getText().length());
        } else if (view == mNextStepButton) {
            DataReportUtil.getInstance().reportEvent(LetvLoginSdkManager.platName + "_page_Signup2_click_nextstep", LetvLoginSdkManager.platName + "_page_Signup2_click_nextstep");
            // Clears the label and shows the loading layout at once; every failure path below, and
            // both request callbacks, must restore the label and hide the layout again.
            mNextStepButton.setText("");
            mLayout.setVisibility(View.VISIBLE);
            if (checkPasswordAndAuth()) {
                if (NetworkUtils.isNetworkAvailable()) {
                    if ("CN".equals(LetvLoginSdkManager.CURRENTAREA) || !mPhoneNumber.contains("@")) {
                        doGetAuthCodeTask();
                    } else {
                        doGetEmailAuthCodeTask();
                    }
                } else {
                    UITools.showToast(LetvRegisterPasswordActivity.this,
                            R.string.net_no);
                    mNextStepButton.setText(R.string.next_step);
                    mLayout.setVisibility(View.GONE);
                }
            } else {
                mNextStepButton.setText(R.string.next_step);
                mLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The network check is repeated here because the captcha dialog callback calls this method
     * directly, without going through onClick.
     */
    final void doGetAuthCodeTask() {
        if (!NetworkUtils.isNetworkAvailable()) {
            UITools.showToast(LetvRegisterPasswordActivity.this, R.string.net_no);
            return;
        }
        GetResponseTask.getGetResponseTaskInstance().getClientSendCodeTask(
                mPhoneNumber, mVerificationCode, mVerCookeid, "reg",
                new SimpleResponse<ClientSendCodeBean>() {
                    @Override
                    public void onNetworkResponse(
                            VolleyRequest<ClientSendCodeBean> request,
                            ClientSendCodeBean result,
                            DataHull dataHull,
                            NetworkResponseState state) {
                        LogInfo.log("ZSM doGetAuthCodeTask ==  " + state);
                        // The loading state is cleared before the state is checked, so a failed or
                        // empty response only restores the button and shows nothing else.
                        mNextStepButton.setText(R.string.next_step);
                        mLayout.setVisibility(View.GONE);
                        if (state == NetworkResponseState.SUCCESS
                                && result != null) {
                            if ("1".equals(result.getStatus())) {
                                DataReportUtil.getInstance().reportEvent(LetvLoginSdkManager.platName + "_page_Signup2_result_SMSSendSuccess", LetvLoginSdkManager.platName + "_page_Signup2_result_SMSSendSuccess");
                                // A nonzero count means a captcha was shown earlier, so this
                                // success also counts as a passed captcha.
                                if (mVerficationDialogShowNum != 0) {
                                    DataReportUtil.getInstance().reportEvent(LetvLoginSdkManager.platName + "_page_Singup2_result_captchaSuccess", LetvLoginSdkManager.platName + "_page_Singup2_result_captchaSuccess");
                                }

                                mShowVerficationToast = false;
                                UITools.showToast(
                                        LetvRegisterPasswordActivity.this,
                                        R.string.message_send_success);
                                // Hands the password and the current captcha code and cookie id to
                                // the next screen, which enters the received code.
                                MessageAuthCodeActivity.lunch(
                                        LetvRegisterPasswordActivity.this, true,
                                        mPhoneNumber, mPassword,
                                        mVerificationCode, mVerCookeid);
                            } else {
                                DataReportUtil.getInstance().reportEvent(LetvLoginSdkManager.platName + "_page_Signup2_result_SMSSendFail", LetvLoginSdkManager.platName + "_page_Signup2_result_SMSSendFail");
                                // 错误码1037、1048时重新弹出图形验证码对话框
                                if (result.getErrorCode() == 1037
                                        || result.getErrorCode() == 1048) {
                                    popVerficationDialog();
                                    // The toast flag is set only when this request came from a
                                    // dialog submission. On a first request from the next-step
                                    // button the dialog opens without a toast, and after a
                                    // rejected captcha the server message is shown as well.
                                    if(mShowVerficationToast){
                                        mShowVerficationToast = false;
                                        UITools.showToast(LetvRegisterPasswordActivity.this,
                                                result.getMessage());
                                    }
                                } else {
                                    mShowVerficationToast = false;
                                    UITools.showToast(
                                            LetvRegisterPasswordActivity.this,
                                            result.getMessage());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Mirrors doGetAuthCodeTask for email addresses outside CN: it uses the same flag handling,
     * error codes and next screen, but different report events and success text.
     */
    final void doGetEmailAuthCodeTask() {
        if (!NetworkUtils.isNetworkAvailable()) {
            UITools.showToast(LetvRegisterPasswordActivity.this, R.string.net_no);
            return;
        }
        GetResponseTask.getGetResponseTaskInstance()
                .getClientSendEmailCodeTask(mPhoneNumber, mVerificationCode,
                        mVerCookeid, new SimpleResponse<ClientSendCodeBean>() {
                            @Override
                            public void onNetworkResponse(
                                    VolleyRequest<ClientSendCodeBean> request,
                                    ClientSendCodeBean result,
                                    DataHull dataHull,
                                    NetworkResponseState state) {
                                LogInfo.log("YDD doGetEmailAuthCodeTask ==  " + state);
                                mNextStepButton.setText(R.string.next_step);
                                mLayout.setVisibility(View.GONE);
                                // A non-success state or a null result ends here with only the
                                // button restored.
                                if (state == NetworkResponseState.SUCCESS
                                        && result != null) {
                                    if ("1".equals(result.getStatus())) {
                                        DataReportUtil.getInstance().reportEvent(LetvLoginSdkManager.platName + "_page_Signup2_result_EmailSendSuccess", LetvLoginSdkManager.platName + "_page_Signup2_result_EmailSendSuccess");
                                        if (mVerficationDialogShowNum != 0) {
                                            DataReportUtil.getInstance().reportEvent(LetvLoginSdkManager.platName + "_page_Singup2_result_captchaSuccess", LetvLoginSdkManager.platName + "_page_Singup2_result_captchaSuccess");
                                        }
                                        mShowVerficationToast = false;
                                        UITools.showToast(
                                                LetvRegisterPasswordActivity.this,
                                                R.string.email_send_success);
                                        MessageAuthCodeActivity.lunch(
                                                LetvRegisterPasswordActivity.this,
                                                true, mPhoneNumber, mPassword,
                                                mVerificationCode, mVerCookeid);
                                    } else {
                                        DataReportUtil.getInstance().reportEvent(LetvLoginSdkManager.platName + "_page_Signup2_result_EmailSendFail", LetvLoginSdkManager.platName + "_page_Signup2_result_EmailSendFail");
                                        // 错误码1037、1048时重新弹出图形验证码对话框
                                        if (result.getErrorCode() == 1037
                                                || result.getErrorCode() == 1048) {
                                            popVerficationDialog();
                                            if(mShowVerficationToast){
                                                mShowVerficationToast = false;
                                                UITools.showToast(
                                                        LetvRegisterPasswordActivity.this,
                                                        result.getMessage());
                                            }
                                        } else {
                                            mShowVerficationToast = false;
                                            UITools.showToast(
                                                    LetvRegisterPasswordActivity.this,
                                                    result.getMessage());
                                        }
                                    }
                                }
                            }
                        });
    }

    /**
     * Runs when the button is pressed even though the watcher already gated it. Empty text gives
     * one toast, and text that fails LetvUtils.passwordFormat gives another; both move focus back
     * to the field. The untrimmed field text is checked here, while the trimmed mPassword is what
     * gets sent on.
     */
    private boolean checkPasswordAndAuth() {
        boolean flag = true;
        String password = mPasswordEditText.getText().toString();
        if (TextUtils.isEmpty(password)) {
            UITools.showToast(LetvRegisterPasswordActivity.this,
                    R.string.input_password);
            mPasswordEditText.requestFocus();
            flag = false;
        } else if (!LetvUtils.passwordFormat(mPasswordEditText.getText()
                .toString())) {
            UITools.showToast(LetvRegisterPasswordActivity.this,
                    R.string.input_right_password);
            mPasswordEditText.requestFocus();
            flag = false;
        }
        return flag;
    }

    /**
     * 弹出用户身份验证码验证
     */
    final void popVerficationDialog() {
        // Reaching this again after a dialog has already been shown means the last captcha was
        // rejected, so it is reported as a failure.
        if (mVerficationDialogShowNum != 0) {
            DataReportUtil.getInstance().reportEvent(LetvLoginSdkManager.platName + "_page_Singup2_result_captchaFail", LetvLoginSdkManager.platName + "_page_Singup2_result_captchaFail");
        }
        VerificationCodeDialog verificationCodeDialog = new VerificationCodeDialog(
                this, new VerificationCodeDialogCallback() {
                    @Override
                    public void onclick(String vertificationCode,
                            String cookieId) {
                        // Keeps the submitted code and cookie for the retried request and for
                        // MessageAuthCodeActivity; setting the toast flag lets the next 1037/1048
                        // reply show the server message.
                        mVerificationCode = vertificationCode;
                        mVerCookeid = cookieId;
                        mShowVerficationToast = true;
                        // Uses the same routing rule as onClick, so a retry goes to the same
                        // endpoint as the first request.
                        if ("CN".equals(LetvLoginSdkManager.CURRENTAREA) || !mPhoneNumber.contains("@")) {
                            doGetAuthCodeTask();
                        } else {
                            doGetEmailAuthCodeTask();
                        }
                    }
                });
        // Activity不能处于结束状态，否则显示对话框会报错
        if (this.isFinishing() || isRestricted()) {

        } else {
            try {
                verificationCodeDialog.show();
                // The count rises only after show() returns normally; when the activity is
                // finishing or restricted, or show() throws, the count and the report are skipped.
                mVerficationDialogShowNum++;
                DataReportUtil.getInstance().reportEvent(LetvLoginSdkManager.platName + "_page_Singup2_captcha", LetvLoginSdkManager.platName + "_page_Singup2_captcha");
            } catch (Exception e) {

            }
        }
    }

    /**
     * True from a dialog submission until the next response handles it; each response path resets
     * it to false.
     */
    boolean mShowVerficationToast = false;
    /**
     * Counts dialogs actually shown; any nonzero value switches on the captcha success and failure
     * reports.
     */
    int mVerficationDialogShowNum = 0;

    /* 密码输入TextWatcher */
    class RegisterTextChangeListener implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                int count) {
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public void afterTextChanged(Editable s) {
            // Stores the trimmed text, so leading or trailing spaces pasted in do not count toward
            // the length.
            mPassword = mPasswordEditText.getText().toString().trim();
            int passwordLen = mPassword.length();
            if (!TextUtils.isEmpty(mPassword)) {
                mImagePassword
                        .setImageDrawable(getResources().getDrawable(
                                R.drawable.letvloginsdk_password_input));
            } else {
                mImagePassword.setImageDrawable(getResources().getDrawable(
                        R.drawable.letvloginsdk_password));
            }

            // The range 6 to 16 is inclusive. For example, "  abc12 " trims to 5 characters and
            // keeps the button disabled, while "abcdef" gives 6 and enables it.
            if (!TextUtils.isEmpty(mPassword) && passwordLen >= 6
                    && passwordLen <= 16) {
                mNextStepButton.setEnabled(true);
                mNextStepButton
                        .setBackgroundResource(R.drawable.letvloginsdk_btn_blue_selecter);
                mNextStepButton.setTextColor(getResources().getColor(
                        R.color.letv_color_ffffff));
            } else {
                mNextStepButton.setEnabled(false);
                mNextStepButton
                        .setBackgroundResource(R.drawable.letvloginsdk_btn_enable);
                mNextStepButton.setTextColor(getResources().getColor(
                        R.color.login_color_8dc6ed));
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                int after) {
        }
    }

    /*
     * 登录成功回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other code leaves this screen open.
        if (resultCode == LoginConstant.LOGIN_SUCCESS) {
            LogInfo.log("ZSM login success onActivityResult ======== ");
            LoginSuccessCallBack mLoginSuccessCallBack = LoginSuccess
                    .getInstance().getmLoginSuccessCallBack();
            if (null != mLoginSuccessCallBack) {
                mLoginSuccessCallBack.loginSuccessCallBack(
                        LoginSuccessState.LOGINSUCCESS, (UserBean) data
                                .getExtras().get("userBean"));
            }
            setResult(LoginConstant.LOGIN_SUCCESS, data);
            LetvRegisterPasswordActivity.this.finish();
        }
    }

}
