/*
 * Runs the screen where the user types a six-character code sent by SMS, or by email outside the
 * CN area, to log in, to register, or to log in and then bind a super-ID account. A caller starts
 * it through a lunch overload, and initView reads those extras to pick the mode, mask the address
 * and start a Handler-driven resend countdown. Each edit redraws six boxes; at six characters it
 * submits doRegisterTask, which chains into doLoginTask, or getMobileShortRegAndLoginTask, which
 * can chain through superIdLogin and bindSuperIdLogin. Each success path returns a UserBean under
 * LOGIN_SUCCESS and finishes.
 */
package com.letv.loginsdk.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendetia.facesdk.FaceLoginEntry;
import com.fendetia.facesdk.ServerTokenCallback;
import com.fendetia.facesdk.common.LoginDebugLog;
import com.letv.loginsdk.LetvLoginSdkManager;
import com.letv.loginsdk.R;
import com.letv.loginsdk.api.LetvRequest;
import com.letv.loginsdk.api.LoginSdkApi;
import com.letv.loginsdk.bean.ClientSendCodeBean;
import com.letv.loginsdk.bean.DataHull;
import com.letv.loginsdk.bean.SuperIdLoginBean;
import com.letv.loginsdk.bean.UserBean;
import com.letv.loginsdk.callback.LoginSuccess;
import com.letv.loginsdk.constant.LoginConstant;
import com.letv.loginsdk.db.PreferencesManager;
import com.letv.loginsdk.network.task.GetResponseTask;
import com.letv.loginsdk.network.volley.VolleyRequest;
import com.letv.loginsdk.network.volley.VolleyRequest.RequestManner;
import com.letv.loginsdk.network.volley.VolleyResponse.NetworkResponseState;
import com.letv.loginsdk.network.volley.toolbox.SimpleResponse;
import com.letv.loginsdk.network.volley.toolbox.VolleyNoCache;
import com.letv.loginsdk.parser.UserBeanParser;
import com.letv.loginsdk.utils.ConductAccountInfo;
import com.letv.loginsdk.utils.DataReportUtil;
import com.letv.loginsdk.utils.GetSmsContent;
import com.letv.loginsdk.utils.LetvUtils;
import com.letv.loginsdk.utils.LogInfo;
import com.letv.loginsdk.utils.NetworkUtils;
import com.letv.loginsdk.utils.UITools;
import com.letv.loginsdk.view.PromptDialog;
import com.letv.loginsdk.view.PromptDialog.PromptDialogCallback;
import com.letv.loginsdk.view.PromptDialog.PromptDialogCancelCallback;
import com.letv.loginsdk.view.VerificationCodeDialog;
import com.letv.loginsdk.view.VerificationCodeDialog.VerificationCodeDialogCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One activity serves as permission callback, TextWatcher for the hidden code field and click
 * listener, so its fields are shared state between UI callbacks, the handler and network
 * responses. All of these run on the main thread, which is why fields such as time and
 * mShowVerficationToast are read and written without locking.
 */
@SuppressLint("InlinedApi")
public class MessageAuthCodeActivity extends Activity implements
        ActivityCompat.OnRequestPermissionsResultCallback, TextWatcher,
        OnClickListener {

    /**
     * Only READ_SMS is requested at runtime, and onCreate checks just index 0, so adding a
     * permission here also means changing that check and the result handling.
     */
    private static final String[] PERMS = new String[] {
            Manifest.permission.READ_SMS
    };

    /**
     * Copied once, when the activity is constructed, so a later change to the static flag does not
     * affect a screen that is already open; doLoginTask reads this copy to decide whether to open
     * the personal info page.
     */
    boolean showPersonInfoFlag = LetvLoginSdkManager.showFlag;

    private ImageView mBackImageView;
    private TextView mPhoneNumberText;

    /**
     * Shows the resend prompt; during the countdown it also shows the seconds left, built from
     * three string resources around the number.
     */
    TextView mCountdownTextView;
    /**
     * Acts as the resend button; it is disabled and greyed while the countdown runs and re-enabled
     * with a selector colour when it ends.
     */
    TextView mGetAuthCodeAgain;
    TextView mTitleText;
    EditText mEditText;

    /**
     * mPhoneNumber holds either a phone number or, in the email flow, an address.
     * mVerificationCode and mVerCookeid are the image-captcha pair, first from the extras and
     * later replaced by a VerificationCodeDialog; mPassword is set only when the password step
     * flag is true.
     */
    String mPhoneNumber, mVerificationCode, mVerCookeid, mPassword;
    /**
     * Chooses between registering (doRegisterTask) and SMS login (getMobileShortRegAndLoginTask)
     * once six characters are entered, and picks the Signup3 or SMSlogin2 report event names.
     */
    boolean mHasPasswordStepFlag;

    /**
     * Parallel lists filled in layout order: index i of mTextTops shows character i of the code,
     * and index i of mTextBottoms is the underline coloured for that slot.
     */
    private List<TextView> mTextTops = new ArrayList<TextView>();
    private List<TextView> mTextBottoms = new ArrayList<TextView>();
    /**
     * BACK_TIME, SET_CURSOR_POSITION and POP_KEYBOARD are the message codes that mHandler switches
     * on; they only need to differ from each other.
     */
    private final int BACK_TIME = 1;
    private final int SET_CURSOR_POSITION = 2;
    private final int POP_KEYBOARD = 3;
    /**
     * Seconds left before resend is allowed. The handler shows this value, then lowers it, so each
     * countdown shows 60 down to 1 before the button is enabled again.
     */
    int time = 60;

    /**
     * Decides whether a captcha failure also shows the server message: it is set to true only
     * after the user submits a captcha dialog, and it is cleared on each send response that shows
     * the message or reports success.
     */
    boolean mShowVerficationToast = false;
    /**
     * Holds the SMS login result during the super-ID steps, because bindSuperIdLogin finishes
     * later in another callback and returns this bean, not its own result.
     */
    UserBean mUserBean = null;

    /**
     * Starts the screen with a password, a captcha pair and the phone, for the flow that registers
     * and then logs in. The bundle keys must match the ones initView reads.
     */
    public static void lunch(Activity activity, boolean hasPasswordStepFlag,
            String phoneNumber, String password, String vcode, String cookeid) {
        Intent intent = new Intent(activity,
                MessageAuthCodeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("HASPASSWORD", hasPasswordStepFlag);
        bundle.putString("PHONE", phoneNumber);
        bundle.putString("PASSWORD", password);
        bundle.putString("VERFICATION", vcode);
        bundle.putString("COOKEID", cookeid);
        intent.putExtras(bundle);
        // The request code comes from the LoginSuccess singleton, so the caller's onActivityResult
        // can match it and read the "userBean" extra set on success.
        activity.startActivityForResult(intent, LoginSuccess
                .getInstance().getmLoginRequestCode());
        LogInfo.log("YDD",
                "MessageAuthCodeActivity requestcode=="
                        + LoginSuccess.getInstance().getmLoginRequestCode());
    }

    /**
     * Same as the overload above but without a password, so mPassword stays null; this suits the
     * SMS login flow, where doRegisterTask is not reached unless HASPASSWORD is true.
     */
    public static void lunch(Activity activity, boolean hasPasswordStepFlag,
            String phoneNumber, String vcode, String cookeid) {
        Intent intent = new Intent(activity,
                MessageAuthCodeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("HASPASSWORD", hasPasswordStepFlag);
        bundle.putString("PHONE", phoneNumber);
        bundle.putString("VERFICATION", vcode);
        bundle.putString("COOKEID", cookeid);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, LoginSuccess
                .getInstance().getmLoginRequestCode());
        LogInfo.log("YDD",
                "MessageAuthCodeActivity requestcode=="
                        + LoginSuccess.getInstance().getmLoginRequestCode());
    }

    /**
     * Starts the super-ID flow: no captcha pair is passed, so both fields begin as null and the
     * first SMS send waits for the captcha dialog that initView shows. registerAtSuperId, when
     * non-empty, is later used as the access token for binding.
     */
    public static void lunch(Activity activity, boolean hasPasswordStepFlag,
            String phoneNumber, boolean ifRegisterAtSuperId,
            String registerAtSuperId) {
        Intent intent = new Intent(activity,
                MessageAuthCodeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("HASPASSWORD", hasPasswordStepFlag);
        bundle.putString("PHONE", phoneNumber);
        bundle.putBoolean("ISSUPERID", ifRegisterAtSuperId);
        bundle.putString("ISREGISTERATSUPERID", registerAtSuperId);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, LoginSuccess
                .getInstance().getmLoginRequestCode());
        LogInfo.log("YDD",
                "MessageAuthCodeActivity requestcode=="
                        + LoginSuccess.getInstance().getmLoginRequestCode());
    }

    /**
     * The layout is chosen before initUI runs, because initUI looks up views by id, and both
     * layouts are expected to hold the same ids.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the exact value "en-us" picks the English layout; any other value, including null,
        // gives the default layout.
        if ("en-us".equals(LetvLoginSdkManager.LANGUAGE)) {
            setContentView(R.layout.message_login_authcode_en_activity);
        } else {
            setContentView(R.layout.message_login_authcode_activity);
        }

        // Must run before the observer is built below, since GetSmsContent is handed mEditText and
        // mHandler, and initView also registers the observer itself on older releases.
        initUI();
        // From Android 6.0 onward READ_SMS needs a runtime grant; below that, initView registers
        // the observer with no check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,
                    PERMS[0]) != PackageManager.PERMISSION_GRANTED) {
                // The request is asynchronous; the answer arrives in onRequestPermissionsResult,
                // which registers the observer or closes the screen.
                ActivityCompat.requestPermissions(this, PERMS, 111);
            } else {
                content = new GetSmsContent(MessageAuthCodeActivity.this,
                        mHandler, mEditText);
                // Passing true for descendants makes changes under any sub-URI of the SMS provider
                // notify the observer, not only the root URI.
                getContentResolver().registerContentObserver(
                        Uri.parse("content://sms/"), true, content);
            }
        }
    }

    /**
     * Handles the single permission request made in onCreate; it does not check requestCode
     * because no other request is made here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty grantResults array means the request was interrupted; it is treated like a
        // denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            content = new GetSmsContent(MessageAuthCodeActivity.this,
                    mHandler, mEditText);
            getContentResolver().registerContentObserver(
                    Uri.parse("content://sms/"), true, content);
        } else {
            // Finishing without setResult leaves the default result code, RESULT_CANCELED, for the
            // caller.
            finish();
        }

    }

    /**
     * Finds and wires every view, then calls initView, which fills them from the intent extras.
     */
    private void initUI() {
        mCountdownTextView = (TextView) findViewById(R.id.countdown_text);
        mGetAuthCodeAgain = (TextView) findViewById(R.id.get_authcode_text_again);
        mBackImageView = (ImageView) findViewById(R.id.imageView_Back);
        mGetAuthCodeAgain.setOnClickListener(this);
        mBackImageView.setOnClickListener(this);
        // Resend stays disabled until the first countdown ends; only the super-ID branch of
        // initView enables it at once.
        mGetAuthCodeAgain.setEnabled(false);

        mEditText = (EditText) findViewById(R.id.edittext);
        // The single EditText holds the real code; the six boxes only mirror it in
        // afterTextChanged.
        mEditText.addTextChangedListener(this);
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        mEditText.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the EditText place the cursor where it was touched; 200 ms
                // later SET_CURSOR_POSITION moves it back to the end, so new digits always append
                // and the boxes fill left to right.
                mHandler.sendEmptyMessageDelayed(SET_CURSOR_POSITION, 200);
                return false;
            }
        });
        mPhoneNumberText = (TextView) findViewById(R.id.send_message_phone_text);
        mTitleText = (TextView) findViewById(R.id.message_login_authcode_title_text);
        // Order matters: the list index must equal the position of the character that the box
        // shows.
        mTextTops.add((TextView) findViewById(R.id.text1));
        mTextTops.add((TextView) findViewById(R.id.text2));
        mTextTops.add((TextView) findViewById(R.id.text3));
        mTextTops.add((TextView) findViewById(R.id.text4));
        mTextTops.add((TextView) findViewById(R.id.text5));
        mTextTops.add((TextView) findViewById(R.id.text6));
        mTextBottoms.add((TextView) findViewById(R.id.t1));
        mTextBottoms.add((TextView) findViewById(R.id.t2));
        mTextBottoms.add((TextView) findViewById(R.id.t3));
        mTextBottoms.add((TextView) findViewById(R.id.t4));
        mTextBottoms.add((TextView) findViewById(R.id.t5));
        mTextBottoms.add((TextView) findViewById(R.id.t6));
        // Called last because it writes into views that must already be found above.
        initView();
    }

    /**
     * Reads the launch extras and sets up one of three display modes: email, super-ID phone, or
     * plain phone. Only the non-super-ID modes start the countdown and keyboard here.
     */
    private void initView() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // A missing HASPASSWORD extra reads as false, which selects SMS login.
        mHasPasswordStepFlag = bundle.getBoolean("HASPASSWORD");
        if (mHasPasswordStepFlag) {
            DataReportUtil.getInstance().reportEvent(
                    LetvLoginSdkManager.platName + "_page_Signup3_PV",
                    LetvLoginSdkManager.platName + "_page_Signup3_PV");
            mPassword = bundle.getString("PASSWORD");
        } else {
            DataReportUtil.getInstance().reportEvent(
                    LetvLoginSdkManager.platName + "_page_SMSlogin2_PV",
                    LetvLoginSdkManager.platName + "_page_SMSlogin2_PV");
        }
        mVerCookeid = bundle.getString("COOKEID");
        mVerificationCode = bundle.getString("VERFICATION");
        mPhoneNumber = bundle.getString("PHONE");
        LogInfo.log("YDD", "phone" + mPhoneNumber);
        // The same area-and-'@' test is repeated in mHandler and onClick; the three must stay in
        // sync or the email text and email resend would be mixed with SMS ones.
        if (!"CN".equals(LetvLoginSdkManager.CURRENTAREA)
                && mPhoneNumber.contains("@")) {
            mTitleText.setText(R.string.message_login_authcode_title_email);
            // The initial text carries a literal "60", which matches the value time starts with,
            // so the first tick shows no jump.
            mCountdownTextView.setText(getResources().getString(
                    R.string.countdown_get_again_text_one_emial)
                    + getResources().getString(
                            R.string.countdown_get_again_text_middle)
                    + "60"
                    + getResources().getString(
                            R.string.countdown_get_again_text_two));
            String emialName = mPhoneNumber.substring(0,
                    mPhoneNumber.indexOf("@"));
            if (emialName.length() >= 5) {
                mPhoneNumberText.setText(mPhoneNumber.substring(0, 2)
                        + replaceString(emialName.length() - 4)
                        + emialName.substring(emialName.length() - 2)
                        + mPhoneNumber.substring(mPhoneNumber.indexOf("@")));
            } else {
                mPhoneNumberText
                        .setText(replaceString(emialName.length())
                                + mPhoneNumber.substring(mPhoneNumber
                                        .indexOf("@")));
            }
        } else {
            // Read straight from the intent, not the bundle; the same extra also decides which
            // response path getMobileShortRegAndLoginTask takes.
            boolean ifRegisterAtSuperId = getIntent().getBooleanExtra(
                    "ISSUPERID", false);
            if (ifRegisterAtSuperId) {
                mTitleText.setText(R.string.message_login_authcode_supertitle);

                // Masking is done only for numbers longer than seven characters; for "13812345678"
                // it shows "138", 11 - 7 = 4 asterisks and "5678", i.e. "138****5678".
                if (mPhoneNumber.length() > 7) {
                    mPhoneNumberText.setText(mPhoneNumber.substring(0, 3)
                            + replaceString(mPhoneNumber.length() - 7)
                            + mPhoneNumber.substring(mPhoneNumber.length() - 4));
                }
                // Only the prompt text is shown, with no seconds, because no countdown runs until
                // a code has been sent.
                mCountdownTextView.setText(getResources().getString(
                        R.string.countdown_get_again_text_one));
                ColorStateList colorStateList = getResources()
                        .getColorStateList(
                                R.drawable.letvloginsdk_blue_clicked_text_selecter);
                mGetAuthCodeAgain.setTextColor(colorStateList);
                // Enabled at once so the user can ask for the first SMS, which the captcha dialog
                // below also triggers.
                mGetAuthCodeAgain.setEnabled(true);
                // The dialog collects a captcha before the first SMS is sent in this mode; its
                // callback saves the new pair and requests the code with it.
                VerificationCodeDialog verificationCodeDialog = new VerificationCodeDialog(
                        this, new VerificationCodeDialogCallback() {
                            @Override
                            public void onclick(String vcode, String cookeid) {
                                mTitleText
                                        .setText(R.string.message_login_authcode_title);
                                mVerificationCode = vcode;
                                mVerCookeid = cookeid;
                                // The request's response is handled in a later callback, so
                                // mShowVerficationToast is already true by then; a repeated
                                // captcha failure then shows the server message as well.
                                getAuthCodeClick();
                                mShowVerficationToast = true;
                            }
                        });
                verificationCodeDialog.show();
            } else {
                mTitleText.setText(R.string.message_login_authcode_title);
                // Same masking as the super-ID branch but without the length check: "13812345678"
                // shows as "138****5678".
                mPhoneNumberText.setText(mPhoneNumber.substring(0, 3)
                        + replaceString(mPhoneNumber.length() - 7)
                        + mPhoneNumber.substring(mPhoneNumber.length() - 4));
                mCountdownTextView.setText(getResources().getString(
                        R.string.countdown_get_again_text_one)
                        + getResources().getString(
                                R.string.countdown_get_again_text_middle)
                        + "60"
                        + getResources().getString(
                                R.string.countdown_get_again_text_two));
            }
        }
        // In the super-ID mode the countdown starts only after a code is sent (in
        // getAuthCodeClick) and the keyboard is not popped here.
        if (!getIntent().getBooleanExtra("ISSUPERID", false)) {
            // First tick after one second. With time at 60 the ticks show 60, 59, ... 1, and the
            // tick after the one showing 1 finds time at 0 and enables resend, about 61 seconds
            // after start.
            mHandler.sendEmptyMessageDelayed(BACK_TIME, 1000);
            // Delayed so the EditText has focus and is attached to its window; showSoftInput has
            // no effect on a view that is not yet served by the input method.
            mHandler.sendEmptyMessageDelayed(POP_KEYBOARD, 500);
            // Before Android 6.0 there is no runtime prompt, so the observer is registered here;
            // from 6.0 on onCreate or onRequestPermissionsResult does it.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
                content = new GetSmsContent(MessageAuthCodeActivity.this,
                        mHandler, mEditText);
                getContentResolver().registerContentObserver(
                        Uri.parse("content://sms/"), true, content);
            }
        }
    }

    /**
     * Field initialisers run when the activity is constructed, before onCreate, so this null never
     * overwrites the observer set later.
     */
    private GetSmsContent content = null;

    /**
     * Stays null when the permission was denied or, before Android 6.0, in super-ID mode; the null
     * check avoids unregistering an observer that was never registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (content != null) {
            getContentResolver().unregisterContentObserver(content);

        }
    }

    /**
     * Created during construction on the main thread, so the no-argument Handler binds to the main
     * looper and all three messages run on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            // One countdown tick: while time is positive it shows the seconds, keeps resend
            // disabled and schedules the next tick; at zero it stops, restores the prompt and
            // enables resend.
            case BACK_TIME:
                if (time > 0) {
                    // Same email test as in initView, so the email countdown uses its own first
                    // string.
                    if (!"CN".equals(LetvLoginSdkManager.CURRENTAREA)
                            && mPhoneNumber.contains("@")) {
                        mCountdownTextView
                                .setText(getResources()
                                        .getString(
                                                R.string.countdown_get_again_text_one_emial)
                                        + getResources()
                                                .getString(
                                                        R.string.countdown_get_again_text_middle)
                                        + time
                                        + getResources().getString(
                                                R.string.countdown_get_again_text_two));
                    } else {
                        mCountdownTextView.setText(getResources().getString(
                                R.string.countdown_get_again_text_one)
                                + getResources().getString(
                                        R.string.countdown_get_again_text_middle)
                                + time
                                + getResources().getString(
                                        R.string.countdown_get_again_text_two));
                    }
                    // Colour and disabled state are reapplied each tick, because a resend started
                    // from a captcha dialog can start a countdown while the button was enabled.
                    mGetAuthCodeAgain.setTextColor(getResources().getColor(
                            R.color.letv_color_a0a0a0));
                    mGetAuthCodeAgain.setEnabled(false);
                    // The next tick is scheduled before time is lowered; the displayed value is
                    // therefore the one before the decrement.
                    mHandler.sendEmptyMessageDelayed(BACK_TIME, 1000);
                    time--;
                } else {
                    // Clears any other pending tick, for example one queued by a send response, so
                    // no later tick disables the button again.
                    mHandler.removeMessages(BACK_TIME);
                    mCountdownTextView.setText(getResources().getString(
                            R.string.countdown_get_again_text_one));
                    // Reset here so the next send starts from 60; the send callbacks also reset it
                    // before rescheduling.
                    time = 60;
                    ColorStateList colorStateList = getResources()
                            .getColorStateList(
                                    R.drawable.letvloginsdk_blue_clicked_text_selecter);
                    mGetAuthCodeAgain.setTextColor(colorStateList);
                    mGetAuthCodeAgain.setEnabled(true);
                }
                break;
            // Sent 200 ms after a touch on the EditText.
            case SET_CURSOR_POSITION:
                Editable etext = mEditText.getText();
                // Puts the cursor after the last character, whatever position the touch chose.
                Selection.setSelection(etext, etext.length());
                break;
            case POP_KEYBOARD:
                InputMethodManager imm = (InputMethodManager) mEditText
                        .getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                // Flag 0 asks for the keyboard with no extra options.
                imm.showSoftInput(mEditText, 0);
                break;
            }

        }

    };

    /**
     * Required by TextWatcher; nothing is needed before a change.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    /**
     * Required by TextWatcher; all work is done in afterTextChanged.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Called on every change, including the setText("") done after error code 1022, so clearing
     * the field also clears all six boxes.
     */
    @Override
    public void afterTextChanged(Editable s) {
        int l = s.length();
        // Only the exact length 6 submits; typing past six does not submit again, and deleting
        // back to six submits once more.
        if (l == 6) {
            LogInfo.log("YDD", "edittext=1=");
            if (mHasPasswordStepFlag) {
                doRegisterTask();
            } else {
                // The flag is true when a captcha value is held; in that case
                // getMobileShortRegAndLoginTask sends null for the captcha and its cookie, and
                // otherwise sends the stored pair.
                getMobileShortRegAndLoginTask(!TextUtils
                        .isEmpty(mVerificationCode));
            }
        }
        // For input "123": boxes 0 to 2 show "1", "2", "3" with the active underline colour, and
        // boxes 3 to 5 are blanked and grey. Characters beyond the sixth are not shown.
        for (int i = 0; i < 6; ++i) {
            if (i < l) {
                mTextTops.get(i).setText("" + s.charAt(i));
                mTextBottoms.get(i).setBackgroundColor(
                        getResources().getColor(R.color.login_color_0f93de));
            } else {
                mTextTops.get(i).setText("");
                mTextBottoms.get(i).setBackgroundColor(
                        getResources().getColor(R.color.letv_color_a0a0a0));
            }
        }
    }

    /**
     * Handles back and resend; the two checks are independent ifs, but a view matches at most one.
     */
    @Override
    public void onClick(View v) {
        if (v == mBackImageView) {
            // Closes without setResult, so the caller sees RESULT_CANCELED.
            finish();
        }
        if (v == mGetAuthCodeAgain) {
            // Without a network only a toast is shown; no event is reported and the countdown is
            // not touched.
            if (!NetworkUtils.isNetworkAvailable()) {
                UITools.showToast(this, R.string.net_no);
            } else {
                if (mHasPasswordStepFlag) {
                    DataReportUtil.getInstance().reportEvent(
                            LetvLoginSdkManager.platName
                                    + "_page_Signup3_click_resend",
                            LetvLoginSdkManager.platName
                                    + "_page_Signup3_click_resend");
                } else {
                    DataReportUtil.getInstance().reportEvent(
                            LetvLoginSdkManager.platName
                                    + "_page_SMSlogin2_click_resend",
                            LetvLoginSdkManager.platName
                                    + "_page_SMSlogin2_click_resend");
                }
                // The email test again decides between the email send and the SMS send, both of
                // which reuse the stored captcha pair.
                if (!"CN".equals(LetvLoginSdkManager.CURRENTAREA)
                        && mPhoneNumber.contains("@")) {
                    doGetEmailAuthCodeTask();
                } else {
                    getAuthCodeClick();
                }
            }
        }

    }

    /**
     * Submits the six-character code for SMS login or registration. Status 0 is the failure path,
     * whose error code chooses the extra handling; any other status is success, which either
     * starts the super-ID steps or stores the account and returns the UserBean.
     */
    private void getMobileShortRegAndLoginTask(boolean isNeedCaptcha) {
        if (!NetworkUtils.isNetworkAvailable()) {
            UITools.showToast(this, R.string.net_no);
        } else {
            // NETWORK_ONLY with VolleyNoCache makes each submission go to the server, so an old
            // reply is never replayed for a new code.
            new LetvRequest<UserBean>(UserBean.class)
                    .setRequestType(RequestManner.NETWORK_ONLY)
                    .setCache(new VolleyNoCache())
                    .setUrl(LoginSdkApi.getInstance()
                            .getShortRegAndLoginBaseUrl())
                    .addPostParams(
                            LoginSdkApi.getInstance()
                                    .getShortRegAndLoginParameter(
                                            isNeedCaptcha ? null
                                                    : mVerificationCode,
                                            isNeedCaptcha ? null : mVerCookeid,
                                            mPhoneNumber, mEditText.getText()
                                                    .toString().trim()))
                    .setParser(new UserBeanParser())
                    .setCallback(new SimpleResponse<UserBean>() {
                        @Override
                        public void onNetworkResponse(
                                VolleyRequest<UserBean> request,
                                UserBean result, DataHull hull,
                                NetworkResponseState state) {
                            LogInfo.log("ZSM", "getMobileShortRegAndLoginTask onNetworkResponse == " + state);
                            LogInfo.log("ZSM", "getMobileShortRegAndLoginTask hull == " + hull.message);
                            // Only SUCCESS is acted on; the other states fall through to break
                            // with no message to the user.
                            switch (state) {
                            case SUCCESS:
                                // A SUCCESS with no parsed bean is ignored, leaving the code in
                                // place.
                                if (result == null) {
                                    break;
                                }
                                // For status 0, error 1003 also opens the freeze dialog and 1022
                                // clears the field, which resets the six boxes through
                                // afterTextChanged; the server message, when present, is shown in
                                // every case.
                                if (result.getStatus() == 0) {
                                    if (result.getErrorCode() == 1003) {
                                        accountFreeze();
                                    }
                                    if (result.getErrorCode() == 1022) {
                                        mEditText.setText("");
                                    }
                                    if (result.getMessage() != null) {
                                        UITools.showToast(
                                                MessageAuthCodeActivity.this,
                                                result.getMessage());
                                    }
                                } else {
                                    // In the super-ID mode the bean is kept in mUserBean and the
                                    // screen stays open until bindSuperIdLogin succeeds.
                                    boolean ifSuperId = getIntent()
                                            .getBooleanExtra("ISSUPERID", false);
                                    if (ifSuperId) {
                                        mUserBean = result;
                                        superIdLogin(result.getSsoTK());
                                        // Returning here skips the account storage, result and
                                        // finish below; bindSuperIdLogin does its own.
                                        return;
                                    }
                                    DataReportUtil.getInstance().reportEvent(
                                            LetvLoginSdkManager.platName
                                                    + "_page_SMSlogin2_result_loginsuccess",
                                            LetvLoginSdkManager.platName
                                                    + "_page_SMSlogin2_result_loginsuccess");
                                    // The account is stored under the number the user entered,
                                    // along with the uid and sso token from the response.
                                    String mUserName = mPhoneNumber;
                                    ConductAccountInfo.getInstance()
                                            .saveUserInfo(
                                                    getApplicationContext(),
                                                    mUserName,
                                                    result.getUid(), result.getSsoTK());
                                    Intent i = new Intent();
                                    Bundle b = new Bundle();
                                    b.putSerializable("userBean", result);
                                    i.putExtras(b);
                                    // Hands the UserBean back to the launching activity under
                                    // result code LOGIN_SUCCESS, with the key "userBean".
                                    setResult(LoginConstant.LOGIN_SUCCESS, i);
                                    // Shown after setResult; finish then returns the result to the
                                    // caller.
                                    UITools.showToast(
                                            MessageAuthCodeActivity.this,
                                            R.string.login_success,
                                            LetvLoginSdkManager.loginShowControl);
                                    finish();
                                }
                                break;
                            // These states are listed only to share the default branch; none of
                            // them shows anything.
                            case PRE_FAIL:
                            case NETWORK_NOT_AVAILABLE:
                            case NETWORK_ERROR:
                            case RESULT_ERROR:
                            case RESULT_NOT_UPDATE:
                            default:
                                break;
                            }
                        }
                    }).add();
        }
    }

    /**
     * Without a stored "ISREGISTERATSUPERID" value, the sso token is first exchanged through
     * FaceLoginEntry.exchangeSsoToken and getSuperIdTokenByCode. With a value, that value is used
     * directly as the access token for binding.
     */
    final void superIdLogin(final String ssoToken) {
        String isRegisterAtSuperId = getIntent().getStringExtra(
                "ISREGISTERATSUPERID");
        // An empty or missing "ISREGISTERATSUPERID" extra both take the exchange path.
        if (TextUtils.isEmpty(isRegisterAtSuperId)) {
            FaceLoginEntry.exchangeSsoToken(MessageAuthCodeActivity.this, ssoToken,
                    new ServerTokenCallback() {

                        @Override
                        public void onSuccess(String serverToken) {
                            LoginDebugLog.log(">serverToken>>>");
                            LogInfo.log("YDD", "serverToken received");
                            // The server token from the exchange becomes the code sent to
                            // getSuperIdTokenByCode, and the original sso token is passed along
                            // for binding.
                            getSuperIdTokenByCode(serverToken, ssoToken);
                        }

                        // A failed exchange is only logged; the user stays on the screen with no
                        // message.
                        @Override
                        public void Fail(int errorCode, String message) {
                            LogInfo.log("YDD", "message=" + message);
                            LoginDebugLog.log(">>>>>" + errorCode + ">>>>" + message);
                        }

                    });
        } else {
            bindSuperIdLogin(isRegisterAtSuperId, ssoToken);
        }
    }

    /**
     * Trades the exchanged code for a super-ID access token. Status 1 passes that token and the
     * sso token to bindSuperIdLogin; any other status shows the server message.
     */
    final void getSuperIdTokenByCode(String Code, final String ssoToken) {
        GetResponseTask.getGetResponseTaskInstance()
                .getSupperIdLoginTokenByCode(Code,
                        new SimpleResponse<SuperIdLoginBean>() {
                            @Override
                            public void onNetworkResponse(
                                    VolleyRequest<SuperIdLoginBean> request,
                                    SuperIdLoginBean result, DataHull hull,
                                    NetworkResponseState state) {
                                // A null result is ignored and the network state is not examined,
                                // so a network failure ends the flow silently.
                                if (result != null) {
                                    if (result.getStatus() == 1) {
                                        bindSuperIdLogin(
                                                result.getAccesstk(), ssoToken);
                                    } else {
                                        UITools.showToast(
                                                MessageAuthCodeActivity.this,
                                                result.getMessage());
                                    }
                                }
                            }
                        });
    }

    /**
     * Binds the super-ID access token to the sso token. Only a status of 1 with result "1"
     * completes the login, storing the sso token of mUserBean and returning it with LOGIN_SUCCESS.
     * mUserBean must have been set by the SMS login response first.
     */
    final void bindSuperIdLogin(String accessToken, String ssoToken) {
        GetResponseTask.getGetResponseTaskInstance().getSupperIdLoginBindTask(
                accessToken, ssoToken, new SimpleResponse<SuperIdLoginBean>() {
                    @Override
                    public void onNetworkResponse(
                            VolleyRequest<SuperIdLoginBean> request,
                            SuperIdLoginBean result, DataHull hull,
                            NetworkResponseState state) {
                        // A null result is ignored, as in getSuperIdTokenByCode.
                        if (result != null) {
                            if (result.getStatus() == 1) {
                                // With status 1 but a result other than "1" nothing happens: no
                                // toast, no result, and the screen stays open.
                                if ("1".equals(result.getResult())) {
                                    // Read from mUserBean, the SMS login result, not from this
                                    // response; an empty token is simply not stored.
                                    String sso_tk = mUserBean.getSsoTK();
                                    if (!TextUtils.isEmpty(sso_tk)) {
                                        PreferencesManager.getInstance()
                                                .setSso_tk(sso_tk);
                                    }
                                    Intent i = new Intent();
                                    Bundle b = new Bundle();
                                    b.putSerializable("userBean", mUserBean);
                                    i.putExtras(b);
                                    setResult(LoginConstant.LOGIN_SUCCESS, i);
                                    UITools.showToast(
                                            MessageAuthCodeActivity.this,
                                            R.string.login_success,
                                            LetvLoginSdkManager.loginShowControl);
                                    finish();
                                }
                            } else {
                                UITools.showToast(MessageAuthCodeActivity.this,
                                        result.getMessage());
                            }
                        }
                    }

                });

    }

    /**
     * Shows the account-freeze dialog for error code 1003, built from a map of title, content and
     * the "YES" button text.
     */
    final void accountFreeze() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("title", getResources().getString(R.string.account_freeze_prompt_dialog_title));
        map.put("content", getResources().getString(R.string.account_freeze_prompt_dialog_content));
        map.put("YES", getResources().getString(R.string.account_freeze_prompt_dialog_Yesbutton));

        PromptDialog mPromptDialog = new PromptDialog(this, true, map, new PromptDialogCallback() {

            @Override
            public void onclick() {
                // Opens the find-password page on top; this screen is not finished, so the user
                // comes back to it.
                FindPasswordWebview.lunch(MessageAuthCodeActivity.this);

            }
        }, new PromptDialogCancelCallback() {
            // The cancel callback does nothing; the dialog just closes.
            @Override
            public void onclick() {

            }
        });
        mPromptDialog.show();
    }

    /**
     * Registers with the phone number, mPassword and the entered code. On success it logs in with
     * the same phone and password through doLoginTask, so the caller gets a logged-in UserBean
     * rather than a bare registration result.
     */
    private void doRegisterTask() {
        if (!NetworkUtils.isNetworkAvailable()) {
            UITools.showToast(this, R.string.net_no);
        } else {
            // Same no-cache, network-only setup as the SMS login request, so each code is checked
            // by the server.
            new LetvRequest<UserBean>(UserBean.class)
                    .setRequestType(RequestManner.NETWORK_ONLY)
                    .setCache(new VolleyNoCache())
                    .setUrl(LoginSdkApi.getInstance().getRegisterBaseUrl())
                    .addPostParams(
                            LoginSdkApi.getInstance().getRegisterParameter(
                                    "1.0", mPhoneNumber, mPassword,
                                    mEditText.getText().toString().trim()))
                    .setParser(new UserBeanParser())
                    .setCallback(new SimpleResponse<UserBean>() {

                        @Override
                        public void onNetworkResponse(
                                VolleyRequest<UserBean> request,
                                UserBean result, DataHull hull,
                                NetworkResponseState state) {
                            LogInfo.log("ZSM", "doRegisterTask onNetworkResponse == " + state);
                            LogInfo.log("ZSM", "doRegisterTask hull == " + hull.message);
                            switch (state) {
                            case SUCCESS:
                                if (result != null) {
                                    // Status 0 is a failure: 1022 clears the field, which also
                                    // blanks the boxes, and the server message is shown.
                                    if (result.getStatus() == 0) {
                                        if (result.getErrorCode() == 1022) {
                                            mEditText.setText("");
                                        }
                                        UITools.showToast(
                                                MessageAuthCodeActivity.this,
                                                result.getMessage());
                                    } else {
                                        DataReportUtil.getInstance().reportEvent(
                                                LetvLoginSdkManager.platName
                                                        + "_page_Signup3_result_SignupSuccess",
                                                LetvLoginSdkManager.platName
                                                        + "_page_Signup3_result_SignupSuccess");
                                        UITools.showToast(
                                                MessageAuthCodeActivity.this,
                                                R.string.register_success_to_login);
                                        // The login reuses mPhoneNumber and mPassword, so both
                                        // must still hold the values used to register.
                                        doLoginTask(mPhoneNumber, mPassword);
                                    }
                                }
                                break;
                            // Unlike the SMS login, every failure state here shows the no-network
                            // toast.
                            case PRE_FAIL:
                            case NETWORK_NOT_AVAILABLE:
                            case NETWORK_ERROR:
                            case RESULT_ERROR:
                            case RESULT_NOT_UPDATE:
                                UITools.showToast(MessageAuthCodeActivity.this,
                                        R.string.net_no);
                                break;
                            default:
                                break;
                            }
                        }
                    }).add();
        }
    }

    /**
     * Logs in with a user name and password plus the device GSM info, two empty strings and "1.0".
     * On success it stores the account, marks the bean as a fresh registration carrying the
     * password, and returns it under LOGIN_SUCCESS.
     */
    final void doLoginTask(String username, String password) {
        GetResponseTask
                .getGetResponseTaskInstance()
                .getLoginTask(LetvUtils.getGSMInfo(), username, password, "", "","1.0",new SimpleResponse<UserBean>() {

                    @Override
                    public void onNetworkResponse(
                            VolleyRequest<UserBean> request, UserBean result,
                            DataHull hull, NetworkResponseState state) {
                        LogInfo.log("ZSM doLoginTask == " + state);
                        // Any state other than SUCCESS, and a null result, are ignored without a
                        // message.
                        if (state == NetworkResponseState.SUCCESS) {
                            if (result != null) {
                                if (result.getStatus() == 0) {
                                    // The freeze dialog for 1003 appears only when the server also
                                    // sent a message; with an empty message nothing is shown for
                                    // any error code.
                                    if (!TextUtils
                                            .isEmpty(result.getMessage())) {
                                        if (result.getErrorCode() == 1003) {
                                            accountFreeze();
                                        } else {
                                            UITools.showToast(
                                                    MessageAuthCodeActivity.this,
                                                    result.getMessage());
                                        }
                                    }
                                } else {
                                    // This toast uses logistShowControl, a different flag from the
                                    // loginShowControl used by the other success toasts.
                                    UITools.showToast(
                                            MessageAuthCodeActivity.this,
                                            R.string.login_success,
                                            LetvLoginSdkManager.logistShowControl);
                                    String mUserName = mPhoneNumber;
                                    ConductAccountInfo.getInstance()
                                            .saveUserInfo(
                                                    MessageAuthCodeActivity.this.getApplicationContext(),
                                                    mUserName,
                                                    result.getUid(),
                                                    result.getSsoTK());
                                    // The password and the register mark are added to the returned
                                    // bean only; the stored account info above holds the uid and
                                    // token.
                                    result.setPw(mPassword);
                                    result.setIsRegister(true);
                                    Intent i = new Intent();
                                    Bundle b = new Bundle();
                                    b.putSerializable("userBean", result);
                                    i.putExtras(b);
                                    setResult(LoginConstant.LOGIN_SUCCESS, i);
                                    // The personal info page is opened with request code 88 from
                                    // this activity just before it finishes, so the screen behind
                                    // it will be the caller.
                                    if (showPersonInfoFlag) {
                                        PersonalInfoActivity.lunch(
                                                MessageAuthCodeActivity.this,
                                                result.getUid(),
                                                result.getSsoTK(), 88);
                                    }
                                    MessageAuthCodeActivity.this.finish();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Asks the server to send an SMS code to mPhoneNumber with the current captcha pair and the
     * "shortloginreg" type. On success it restarts the countdown; on errors 1037 or 1048 it asks
     * for a new captcha and retries from the dialog, otherwise it shows the server message.
     */
    final void getAuthCodeClick() {
        if (!NetworkUtils.isNetworkAvailable()) {
            UITools.showToast(this, R.string.net_no);
        } else {
            GetResponseTask
                    .getGetResponseTaskInstance()
                    .getClientSendCodeTask(
                            mPhoneNumber,
                            mVerificationCode,
                            mVerCookeid,
                            "shortloginreg",
                            new SimpleResponse<ClientSendCodeBean>() {
                                @Override
                                public void onNetworkResponse(
                                        VolleyRequest<ClientSendCodeBean> request,
                                        ClientSendCodeBean result,
                                        DataHull hull, NetworkResponseState state) {
                                    LogInfo.log("ZSM getAuthCodeClick ==  " + state);
                                    // Only SUCCESS with a non-null bean is handled; other outcomes
                                    // leave the screen unchanged with no toast.
                                    if (state == NetworkResponseState.SUCCESS) {
                                        if (result != null) {
                                            // Status is compared as the string "1", unlike the int
                                            // status of UserBean.
                                            if ("1".equals(result.getStatus())) {
                                                if (mHasPasswordStepFlag) {
                                                    DataReportUtil.getInstance()
                                                            .reportEvent(
                                                                    LetvLoginSdkManager.platName
                                                                            + "_page_Signup3_result_SMSSendSuccess",
                                                                    LetvLoginSdkManager.platName
                                                                            + "_page_Signup3_result_SMSSendSuccess");
                                                } else {
                                                    DataReportUtil.getInstance()
                                                            .reportEvent(
                                                                    LetvLoginSdkManager.platName
                                                                            + "_page_SMSlogin2_result_SMSSendSuccess",
                                                                    LetvLoginSdkManager.platName
                                                                            + "_page_SMSlogin2_result_SMSSendSuccess");
                                                }
                                                UITools.showToast(
                                                        MessageAuthCodeActivity.this,
                                                        R.string.message_send_success);
                                                mShowVerficationToast = false;
                                                // time is reset and a tick scheduled so the
                                                // countdown restarts at 60 after each successful
                                                // send.
                                                time = 60;
                                                mHandler.sendEmptyMessageDelayed(BACK_TIME, 1000);
                                            } else {
                                                if (mHasPasswordStepFlag) {
                                                    DataReportUtil.getInstance()
                                                            .reportEvent(
                                                                    LetvLoginSdkManager.platName
                                                                            + "_page_Signup3_result_SMSSendFail",
                                                                    LetvLoginSdkManager.platName
                                                                            + "_page_Signup3_result_SMSSendFail");
                                                } else {
                                                    DataReportUtil.getInstance()
                                                            .reportEvent(
                                                                    LetvLoginSdkManager.platName
                                                                            + "_page_SMSlogin2_result_SMSSendFail",
                                                                    LetvLoginSdkManager.platName
                                                                            + "_page_SMSlogin2_result_SMSSendFail");
                                                }
                                                // These two codes lead to the captcha dialog; any
                                                // other failure code only shows the message.
                                                if (result.getErrorCode() == 1037
                                                        || result.getErrorCode() == 1048) {
                                                    VerificationCodeDialog verificationCodeDialog = new VerificationCodeDialog(
                                                            MessageAuthCodeActivity.this,
                                                            new VerificationCodeDialogCallback() {
                                                                @Override
                                                                public void onclick(
                                                                        String vcode,
                                                                        String cookeid) {
                                                                    // In super-ID mode the title is switched from the
                                                                    // super-ID title to the normal one once a captcha is
                                                                    // entered.
                                                                    if (getIntent()
                                                                            .getBooleanExtra(
                                                                                    "ISSUPERID",
                                                                                    false)) {
                                                                        mTitleText
                                                                                .setText(R.string.message_login_authcode_title);
                                                                    }
                                                                    mVerificationCode = vcode;
                                                                    mVerCookeid = cookeid;
                                                                    // Retries the same send with the new pair; the flag
                                                                    // set next is already true when that retry's
                                                                    // response is handled.
                                                                    getAuthCodeClick();
                                                                    mShowVerficationToast = true;
                                                                }
                                                            });
                                                    // A dialog is not shown on a finishing or restricted
                                                    // activity, and any exception from show is ignored
                                                    // so a window that cannot take the dialog does not
                                                    // crash the screen.
                                                    if (!MessageAuthCodeActivity.this
                                                            .isFinishing()
                                                            && !MessageAuthCodeActivity.this
                                                                    .isRestricted()) {
                                                        try {
                                                            verificationCodeDialog
                                                                    .show();
                                                        } catch (Exception e) {

                                                        }
                                                    }
                                                    // Trace: first 1037 reply with the flag false shows
                                                    // only the dialog; after the user submits a captcha
                                                    // the flag is true, so a second 1037 shows a new
                                                    // dialog and the message, and clears the flag.
                                                    if (mShowVerficationToast) {
                                                        mShowVerficationToast = false;
                                                        UITools.showToast(
                                                                MessageAuthCodeActivity.this,
                                                                result.getMessage());
                                                    }

                                                } else {
                                                    // Non-captcha failures always show the message and
                                                    // clear the flag.
                                                    mShowVerficationToast = false;
                                                    UITools.showToast(
                                                            MessageAuthCodeActivity.this,
                                                            result.getMessage());
                                                }
                                            }
                                        }
                                    }
                                }
                            });
        }
    }

    /**
     * Email version of getAuthCodeClick: it sends the code to the address in mPhoneNumber with the
     * current captcha pair, restarts the countdown on status "1", and handles errors 1037 and 1048
     * with the same captcha dialog and message logic.
     */
    final void doGetEmailAuthCodeTask() {
        if (!NetworkUtils.isNetworkAvailable()) {
            UITools.showToast(this, R.string.net_no);
        } else {
            GetResponseTask
                    .getGetResponseTaskInstance()
                    .getClientSendEmailCodeTask(
                            mPhoneNumber,
                            mVerificationCode,
                            mVerCookeid,
                            new SimpleResponse<ClientSendCodeBean>() {
                                @Override
                                public void onNetworkResponse(
                                        VolleyRequest<ClientSendCodeBean> request,
                                        ClientSendCodeBean result,
                                        DataHull hull, NetworkResponseState state) {
                                    LogInfo.log("YDD doGetEmailAuthCodeTask ==  "
                                            + state);
                                    if (state == NetworkResponseState.SUCCESS) {
                                        if (result != null) {
                                            if ("1".equals(result.getStatus())) {
                                                // Email events are always reported under the Signup3
                                                // names, whatever mHasPasswordStepFlag holds.
                                                DataReportUtil.getInstance()
                                                        .reportEvent(
                                                                LetvLoginSdkManager.platName
                                                                        + "_page_Signup3_result_EmailSendSuccess",
                                                                LetvLoginSdkManager.platName
                                                                        + "_page_Signup3_result_EmailSendSuccess");
                                                UITools.showToast(
                                                        MessageAuthCodeActivity.this,
                                                        R.string.email_send_success);
                                                mShowVerficationToast = false;
                                                time = 60;
                                                mHandler.sendEmptyMessageDelayed(BACK_TIME, 1000);
                                            } else {
                                                DataReportUtil.getInstance()
                                                        .reportEvent(
                                                                LetvLoginSdkManager.platName
                                                                        + "_page_Signup3_result_EmailSendFail",
                                                                LetvLoginSdkManager.platName
                                                                        + "_page_Signup3_result_EmailSendFail");
                                                if (result.getErrorCode() == 1037
                                                        || result.getErrorCode() == 1048) {
                                                    VerificationCodeDialog verificationCodeDialog = new VerificationCodeDialog(
                                                            MessageAuthCodeActivity.this,
                                                            new VerificationCodeDialogCallback() {
                                                                @Override
                                                                public void onclick(
                                                                        String vcode,
                                                                        String cookeid) {
                                                                    mVerificationCode = vcode;
                                                                    mVerCookeid = cookeid;
                                                                    // Retries the email send, not the SMS one, and
                                                                    // unlike the SMS dialog callback it leaves the title
                                                                    // as it is.
                                                                    doGetEmailAuthCodeTask();
                                                                    mShowVerficationToast = true;
                                                                }
                                                            });
                                                    if (!MessageAuthCodeActivity.this
                                                            .isFinishing()
                                                            && !MessageAuthCodeActivity.this
                                                                    .isRestricted()) {
                                                        try {
                                                            verificationCodeDialog
                                                                    .show();
                                                        } catch (Exception e) {

                                                        }
                                                    }
                                                    // Same flag logic as the SMS path: the message is
                                                    // shown with the dialog only after a captcha was
                                                    // already submitted.
                                                    if (mShowVerficationToast) {
                                                        mShowVerficationToast = false;
                                                        UITools.showToast(
                                                                MessageAuthCodeActivity.this,
                                                                result.getMessage());
                                                    }

                                                } else {
                                                    mShowVerficationToast = false;
                                                    UITools.showToast(
                                                            MessageAuthCodeActivity.this,
                                                            result.getMessage());
                                                }
                                            }
                                        }
                                    }
                                }
                            });
        }
    }

    // Builds a mask of the given number of asterisks.
    private StringBuilder replaceString(int length) {
        // A zero or negative length skips the loop and gives an empty builder, so callers' string
        // concatenation adds nothing; replaceString(4) gives "****".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append("*");
        }
        return sb;
    }
}
