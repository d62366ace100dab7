/*
 * Drives the login, bind and verify screens through a numeric step. startStep sets the title for
 * the step, then either fetches an app token or proceeds. A delayed StepRunnable later dispatches
 * on the step to the bind flow, the rebind flow or a helper task. The step is shared: the bind
 * flow changes it through onStep, and the helper runnables read and write the field directly. One
 * handler both posts the delayed tasks and runs the one-second countdown for step 9.
 */
package com.fendetia.facesdk.login;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.fendetia.facesdk.RequestParamsBuilder;
import com.fendetia.facesdk.analytics.BehaviourCollector;
import com.fendetia.facesdk.common.DialogHelper;
import com.fendetia.facesdk.common.FaceSdkUtils;
import com.fendetia.facesdk.common.Logger;
import com.fendetia.facesdk.common.ResourceUtil2;
import com.fendetia.facesdk.common.UserInfoStore;
import com.fendetia.facesdk.common.UserSession;
import com.fendetia.facesdk.callback.ActivityCallback;
import com.fendetia.facesdk.authflow.FaceBindFlow;
import com.fendetia.facesdk.authflow.FaceRebindFlow;

public class LoginPresenter implements com.fendetia.facesdk.authflow.StepCallback {

    ActivityCallback view;
    Activity activity;
    /**
     * Bind flow that makes most of the login requests. setListener registers this presenter with
     * it, so its step changes reach onStep.
     */
    FaceBindFlow tokenPresenter;
    public BehaviourCollector tracker;
    /**
     * Countdown value shown as a tip. It starts at 3, and TimerHandlerCallback decrements it once
     * a second down to 0.
     */
    int retryCount = 3;
    /**
     * Handler that uses TimerHandlerCallback. Message 0 drives the countdown, and postDelayed runs
     * the step tasks.
     */
    Handler timerHandler;
    /**
     * Current step, which StepRunnable switches on. startStep, setStep, onStep and the step-2
     * helper task all write it.
     */
    int step;
    /**
     * Stored by saveToken and passed to saveCredentials by StepRunnable for step 10, as
     * pendingToken then pendingCode.
     */
    String pendingCode;
    String pendingToken;
    FaceRebindFlow faceStepPresenter;

    public LoginPresenter(ActivityCallback view, Activity activity) {
        // Handler() binds to the looper of the constructing thread, so the presenter must be built
        // on a thread that has a looper.
        this.timerHandler = new Handler(new TimerHandlerCallback(this));
        this.view = view;
        this.activity = activity;
        // The tracker is obtained with the application context, not the activity.
        this.tracker = com.fendetia.facesdk.analytics.BehaviourCollector.getInstance(activity.getApplicationContext());
        this.tokenPresenter = new FaceBindFlow(view, activity, this.tracker);
        // Only the bind flow gets this presenter as its listener; the rebind flow is built without
        // one.
        this.tokenPresenter.setListener(this);
        this.faceStepPresenter = new FaceRebindFlow(view, activity, this.tracker);
    }

    void showNetError(ActionCallback actionCallback) {
        // Confirm reaches the callback's onConfirm through CancelWrapper. Back sets title resource
        // 106 and then calls onCancel through BackWrapper. Nothing is shown on a finishing
        // activity.
        if (!this.activity.isFinishing()) {
            DialogHelper.showConfirmDialog(this.activity, ResourceUtil2.getStringId(this.activity, "superid_tips_neterror"), ResourceUtil2.getStringId(this.activity, "superid_action_retry"), ResourceUtil2.getStringId(this.activity, "superid_action_back"), new CancelWrapper(this, actionCallback), new BackWrapper(this, actionCallback));
        }
    }

    public void cancelTimer() {
        // Removes pending messages with what 0, which is the code the countdown reposts.
        this.timerHandler.removeMessages(0);
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void sendToken(String phone) {
        this.tokenPresenter.login(phone);
    }

    public void saveToken(String token, String code) {
        this.pendingToken = token;
        this.pendingCode = code;
    }

    public void scheduleStep() {
        // StepRunnable reads the step when it runs after 500 ms, so a step changed in the meantime
        // is the one dispatched.
        this.timerHandler.postDelayed(new StepRunnable(this), 500L);
    }

    /**
     * Sets the step and shows its title. Then it calls checkToken when the session app token is
     * empty, or proceed otherwise. Unknown steps log an error and finish the view, but they still
     * reach that token check.
     */
    public void startStep(int step) {
        this.step = step;
        switch (step) {
            case 1:
                this.tracker.addStep("193");
                this.view.showErrorCode(ResourceUtil2.getStringId(this.activity, "superid_title_login"));
                // Step 1 becomes step 11 only when the onekeySignup flag is set and both the
                // session phone and user key are non-empty. For example, with the flag on and both
                // values set, StepRunnable later calls checkCredentials, and the title stays the
                // login title.
                if (FaceSdkUtils.getAppActionFlag(this.activity, "onekeySignup") && !TextUtils.isEmpty(UserSession.getInstance().phoneNumber) && !TextUtils.isEmpty(UserSession.getInstance().userKey)) {
                    this.step = 11;
                }
                break;
            case 2:
                this.tracker.addStep("192");
                this.view.showErrorCode(ResourceUtil2.getStringId(this.activity, "superid_title_bundle"));
                break;
            case 3:
                this.tracker.addStep("191");
                this.view.showErrorCode(ResourceUtil2.getStringId(this.activity, "superid_title_verify"));
                break;
            case 9:
                this.view.showErrorCode(ResourceUtil2.getStringId(this.activity, "superid_title_fakeid"));
                // Shows tip 3 and starts the countdown; the first decrement arrives a second later
                // and shows 2.
                this.view.showTip(3);
                this.timerHandler.sendEmptyMessageDelayed(0, 1000L);
                break;
            case 12:
                this.tracker.addStep("193");
                this.view.showErrorCode(ResourceUtil2.getStringId(this.activity, "superid_title_login"));
                break;
            default:
                Logger.logError(this.activity.getResources().getString(ResourceUtil2.getStringId(this.activity, "superid_tips_actionnull")));
                this.view.finish();

        }
        // equals is called on the session appToken directly, so it must be non-null before
        // startStep runs.
        if (UserSession.getInstance().appToken.equals("")) {
            this.checkToken();
        } else {
            this.proceed();
        }
    }

    public void sendCode(String phoneNumber) {
        this.view.getRegistView().showSendingCode();
        this.view.getRegistView().startSmsObserver();
        // The phone goes to the failure callback so that error handling and retries reuse it.
        new com.fendetia.facesdk.api.UidRequestOwner(this.activity, UserSession.getInstance().appToken, phoneNumber, new StartCallback(this), new ResultCallback(this, phoneNumber));
    }

    public void saveCredentials(String phone, String token) {
        this.tokenPresenter.loginWithToken(phone, token);
    }

    public void checkToken() {
        this.view.showToast(this.activity.getResources().getString(ResourceUtil2.getStringId(this.activity, "superid_tips_init")));
        // On success, TokenCallback stores the app token and runs proceed after 800 ms. On
        // failure, FailureCallback shows the retry dialog, which calls this method again.
        RequestParamsBuilder.requestAppToken(this.activity, new TokenCallback(this), new FailureCallback(this));
    }

    public void setTimerValue(int value) {
        this.tokenPresenter.setRetryCount(value);
    }

    public void checkCode(String code) {
        this.tokenPresenter.unfreeze(code);
    }

    public void checkCredentials(String phone, String key) {
        this.tokenPresenter.requestAuthState(phone, key);
    }

    /**
     * Step 9 only hides the keyboard. For other steps, a stored isfirststep of no shows the
     * registration view. Any other value, including none, dismisses loading and stores yes.
     */
    public void proceed() {
        if (this.step == 9) {
            this.view.hideKeyboard();
        } else {
            if (UserInfoStore.getString(this.activity, "isfirststep").equals("no")) {
                this.view.showRegistView();
            } else {
                this.view.dismissLoading();
                UserInfoStore.putStrings(this.activity, new String[]{"isfirststep", "yes"});
            }
        }
    }

    @Override
    public void onStep(int i) {
        // Called by the bind flow to move the shared step.
        this.step = i;
    }

    public void submitPhone(String phone) {
        this.tokenPresenter.requestBind(phone);
    }

    public void submitCredentials(String phone, String data) {
        this.tokenPresenter.sendCode(phone, data);
    }

    public void startFaceCapture() {
        this.tokenPresenter.rebind();
    }

    public void startFaceCheck() {
        this.faceStepPresenter.startBind();
    }

    public boolean isTokenReady() {
        return this.tokenPresenter.isVerified();
    }
}
