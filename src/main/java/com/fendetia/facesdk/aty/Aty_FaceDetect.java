/*
 * Runs the face login and registration screen. preInit copies the launch intent's extras into
 * UserSession and local fields, and initData binds the views, creates a LoginPresenter and calls
 * startStep with the launch action. The presenter then drives the screen through the
 * ActivityCallback methods, which slide a guide overlay or the login or registration pop view in
 * over the camera shade. Each button hides its overlay and posts a runnable on handler after 500
 * or 800 ms, so the next step starts after the slide-out. The shared action field starts from the
 * intent, is overwritten before each presenter.setStep call, and is read back by getCount and
 * isFaceFileValid.
 */
package com.fendetia.facesdk.aty;

import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendetia.facesdk.RequestParamsBuilder;
import com.fendetia.facesdk.callback.ActivityCallback;
import com.fendetia.facesdk.common.AnimationFactory;
import com.fendetia.facesdk.common.CameraCallback;
import com.fendetia.facesdk.common.FaceSdkUtils;
import com.fendetia.facesdk.common.ResourceUtil2;
import com.fendetia.facesdk.common.UserInfoStore;
import com.fendetia.facesdk.common.UserSession;
import com.fendetia.facesdk.login.LoginPresenter;
import com.fendetia.facesdk.view.LoadingView;
import com.fendetia.facesdk.view.PopLoginView;
import com.fendetia.facesdk.view.PopRegistView;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class Aty_FaceDetect extends BaseFaceDetectActivity implements ActivityCallback, CameraCallback{
    PopLoginView loginView;
    PopRegistView registView;
    /**
     * Step code handed to the presenter: read from "intent_action" in preInit, set to 10 in
     * showDialog and to 8 in btnGrbRebundle, and returned by getCount.
     */
    int action;
    LoginPresenter presenter;
    boolean relogin;
    private boolean useLastPhone = false;

    /**
     * onBack resets this to 60 each time it schedules a CountdownTimerTask, so the starting 120
     * only holds until the first onBack.
     */
    int countdown = 120;
    private Button startButton, saveButton, fakeIdStartButton;
    private TextView guideRescanText, guideLockText, guideRebundleText;
    private RelativeLayout guideStartLayout, guideErrorLayout, guideErrorThreeLayout, guideLockLayout, guideRebundleLayout, guideFakeIdLayout;
    /**
     * lastPhone keeps the number given to setAccount, and btnRReg falls back to it when the phone
     * field is hidden; lockedPhone keeps the number from setPassword and is returned by
     * getUserName.
     */
    private String lastPhone, lockedPhone;
    /**
     * True when the launch intent carried no phone number, null or empty, as computed in preInit;
     * isRegistered returns it unchanged.
     */
    public boolean phoneNull;
    boolean landscapeAtLaunch;

    private String guideState;
    TimerTask countdownTask;
    /**
     * A single timer serves every countdown; onDestroy cancels it and sets it to null.
     */
    private Timer countdownTimer = new Timer();
    private String token = "";
    /**
     * Holds the "intent_count" extra, returned by getType.
     */
    private int totalCount;

    /**
     * Each hide helper attaches a slide-out animation before setting the overlay to GONE. This one
     * also makes rootLayout non-clickable again, undoing setClickable(true) from setEmail.
     */
    private void hideErrorGuide(){
        guideErrorLayout.setAnimation(AnimationFactory.slideOut(appContext, 500));
        guideErrorLayout.setVisibility(View.GONE);
        rootLayout.setClickable(false);
    }
    private void hideLockGuide(){
        guideLockLayout.setAnimation(AnimationFactory.slideOut(appContext, 500));
        guideLockLayout.setVisibility(View.GONE);
    }
    private void hideFakeIdGuide(){
        guideFakeIdLayout.setAnimation(AnimationFactory.slideOut(appContext, 500));
        guideFakeIdLayout.setVisibility(View.GONE);
    }
    private void hideErrorThreeGuide(){
        guideErrorThreeLayout.setAnimation(AnimationFactory.slideOut(appContext, 500));
        guideErrorThreeLayout.setVisibility(View.GONE);
    }
    private void hideRebundleGuide(){
        guideRebundleLayout.setAnimation(AnimationFactory.slideOut(appContext, 500));
        guideRebundleLayout.setVisibility(View.GONE);
    }
    private void hideStartGuide(){
        guideStartLayout.setAnimation(AnimationFactory.slideOut(appContext, 500));
        guideStartLayout.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return ResourceUtil2.getLayoutId(this, "superid_activity_facedete");
    }

    @Override
    public void showErrorCode(int stringResId) {
        titleView.setText(stringResId);
    }

    @Override
    public void handleActivityResult(int result, Intent intent) {
        this.setResult(result, intent);
        finish();
    }

    @Override
    public void onViewChanged(int changed, View view) {
        // Value 0 runs the login submit and 1 runs the registration submit; any other value does
        // nothing.
        if(changed == 0){
            btnLLogin(view);
        }else if(changed == 1){
            btnRReg(view);
        }
    }

    @Override
    public void showToast(String toast){
        loadingView.showTitle(toast);
    }
    @Override
    public void showMessageWithCode(String msg, int stringCode){
        loadingView.showResult(msg, stringCode);
    }
    /**
     * Despite its name, this switches the flow: action becomes 10, the presenter is told the new
     * step and saves the two strings as its token, and face detection starts.
     */
    @Override
    public void showDialog(String networkCode, String network) {
        action = 10;
        presenter.setStep(action);
        presenter.saveToken(networkCode, network);
        startFaceDetect();
    }

    @Override
    public void setLoading(boolean loading){
        loadingView.dismissAfterDelay(this, loading);
    }
    @Override
    protected void initData() {
        findViews();
        presenter = new LoginPresenter(this, this);
        guideRescanText = (TextView) findViewByName("gr_tv1");
        guideLockText = (TextView) findViewByName("gl_tv1");
        guideRebundleText = (TextView) findViewByName("grb_tv1");
        loginView = (PopLoginView) findViewByName("pop_loginview");
        registView = (PopRegistView) findViewByName("pop_registview");
        guideStartLayout = (RelativeLayout) findViewByName("rl_guidestart");
        guideErrorLayout = (RelativeLayout) findViewByName("rl_guideerror");
        guideErrorThreeLayout = (RelativeLayout) findViewByName("rl_guideerthree");
        guideLockLayout = (RelativeLayout) findViewByName("rl_guidelock");
        guideRebundleLayout = (RelativeLayout) findViewByName("rl_guiderebundle");
        guideFakeIdLayout = (RelativeLayout) findViewByName("rl_guidefakeid");

        saveButton = (Button) findViewByName("btn_save");
        saveButton.setText(ResourceUtil2.getStringId(this, "superid_action_sure"));
        fakeIdStartButton = (Button) findViewByName("btn_gfakeidstart");
        startButton = (Button) findViewByName("btn_gstart");

        // Starts the presenter at the step read from the intent in preInit; registView receives
        // phoneNull before both pop views get this activity as listener.
        presenter.startStep(action);
        registView.setsIsPhoneNull(phoneNull);

        registView.setListener(this);
        loginView.setListener(this);
    }

    @Override
    protected void initView() {
        saveButton.setOnClickListener(new SaveClickListener(this));
    }


    @Override
    protected void onFaceDetectReset() {
        // After the base reset, covers the preview with the shade, clears the loading title and
        // lets the presenter schedule its next step.
        super.onFaceDetectReset();
        cameraShadeView.setVisibility(View.VISIBLE);
        loadingView.showTitle("");
        presenter.scheduleStep();
    }

    @Override
    public void setTitleRes(int resultCode) {
        // Finishes with the given code as the result and no data intent.
        this.setResult(resultCode);
        finish();
    }

    /**
     * Shows the registration pop view. With a number, it is kept in lastPhone, the code-entry
     * state is shown and a code is sent to it at once; with null, the country list is refreshed so
     * the user can enter a number. codeText then gets the same value, null included, and btnRecode
     * falls back to it.
     */
    @Override
    public void setAccount(String phoneNet) {
        registView.startSmsListening(this);
        if(phoneNet != null){
            lastPhone = phoneNet;
            registView.showCodeInput(phoneNet);
            presenter.sendCode(phoneNet);
        }else{
            registView.refreshCountry();
        }
        registView.codeText = phoneNet;
        registView.setVisibility(View.VISIBLE);
        if(landscapeAtLaunch){
            saveButton.setVisibility(View.VISIBLE);
        }
        registView.startAnimation(AnimationFactory.slideIn(appContext, 500));
    }


    @Override
    public void setEmail(String phoneNet) {
        // Despite its name, shows the error guide. The number is written as "+" followed by the
        // first two parts from splitPhoneNumber, and rootLayout becomes clickable until
        // hideErrorGuide resets it.
        guideRescanText.setText("+" + FaceSdkUtils.splitPhoneNumber(phoneNet)[0] + FaceSdkUtils.splitPhoneNumber(phoneNet)[1]);

        cameraShadeView.setVisibility(View.VISIBLE);
        guideErrorLayout.setVisibility(View.VISIBLE);
        guideErrorLayout.setAnimation(AnimationFactory.slideIn(appContext, 500));
        rootLayout.setClickable(true);
        guideState = "GuideError";
    }

    @Override
    public void showRebundleGuide(String network) {
        guideRebundleText.setText("+" + FaceSdkUtils.splitPhoneNumber(network)[0] + FaceSdkUtils.splitPhoneNumber(network)[1]);
        cameraShadeView.setVisibility(View.VISIBLE);
        guideRebundleLayout.setVisibility(View.VISIBLE);
        guideRebundleLayout.setAnimation(AnimationFactory.slideIn(appContext, 500));
    }

    @Override
    public void dismissLoading() {
        // Shows the start guide over the camera shade; btnGuideStart hides it.
        cameraShadeView.setVisibility(View.VISIBLE);
        guideStartLayout.setVisibility(View.VISIBLE);
        guideStartLayout.setAnimation(AnimationFactory.slideIn(appContext, 500));
    }

    @Override
    public void setPassword(String network) {
        // Shows the lock guide and keeps the number in lockedPhone for getUserName.
        guideLockText.setText("+" + FaceSdkUtils.splitPhoneNumber(network)[0] + FaceSdkUtils.splitPhoneNumber(network)[1]);
        lockedPhone = network;
        cameraShadeView.setVisibility(View.VISIBLE);
        guideLockLayout.setVisibility(View.VISIBLE);
        guideLockLayout.setAnimation(AnimationFactory.slideIn(appContext, 500));
    }

    @Override
    public void hideKeyboard() {
        // Shows the fake-id guide, which btnGuideFakeid hides, as does showTip when it reaches 0.
        cameraShadeView.setVisibility(View.VISIBLE);
        guideFakeIdLayout.setVisibility(View.VISIBLE);
        guideFakeIdLayout.setAnimation(AnimationFactory.slideIn(appContext, 500));
    }

    @Override
    public void showLoginView() {
        // Clears and refreshes the login pop view before showing it and opening the soft keyboard;
        // the save button appears only when the screen was landscape at launch.
        loginView.resetInput();
        loginView.refreshCountry();
        loginView.setVisibility(View.VISIBLE);
        if(landscapeAtLaunch){
            saveButton.setVisibility(View.VISIBLE);
        }
        loginView.startAnimation(AnimationFactory.slideIn(appContext, 500));
        loginView.showSoftInput();
    }

    @Override
    public void showRegistView() {
        startFaceDetect();
    }


    /**
     * Both country pickers open the same page and pass the request code as the "requestcode" extra
     * too; onActivityResult applies a pick only when the result code equals that request code, 80
     * for login and 81 for registration.
     */
    public void btnLSelectCountry(View v){
        sdkContext.addStep("004");
        registView.hideKeyboard();
        Intent intent = new Intent(appContext, Aty_CountryPage.class);
        intent.putExtra("requestcode", 80);
        startActivityForResult(intent, 80);
    }

    public void btnRSelectCountry(View v){
        sdkContext.addStep("004");
        registView.hideKeyboard();

        Intent intent = new Intent(appContext, Aty_CountryPage.class);
        intent.putExtra("requestcode", 81);
        startActivityForResult(intent, 81);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 80 and 81 are the country picker requests for login and registration
        if(requestCode == 80){
            switch(resultCode){
                case 80:
                    loginView.setCountry(data.getStringExtra("countryname"), data.getStringExtra("countrycode"));
                    break;
            }
        }else if(requestCode == 81){
            switch(resultCode){
                case 81:
                    registView.setCountry(data.getStringExtra("countryname"), data.getStringExtra("countrycode"));
                    break;
            }
        }else{
            // Results from any other started activity: 106 is passed on as is, 110 becomes 104,
            // and 109 returns 101 with uid, phone, server request token and info copied from
            // UserInfoStore into the result intent. Any other code is ignored.
            switch(resultCode){
                case 106:
                    setTitleRes(106);
                    break;
                case 109:
                    Intent broadcastIntent = new Intent();
                    broadcastIntent.putExtra("uid", UserInfoStore.getString(appContext, "uid"));
                    broadcastIntent.putExtra("phone", UserInfoStore.getString(appContext, "phone"));
                    broadcastIntent.putExtra("server_request_token", UserInfoStore.getString(this, "server_request_token"));
                    broadcastIntent.putExtra("superiddata", UserInfoStore.getString(this, "info"));
                    handleActivityResult(101, broadcastIntent);
                    break;
                case 110:
                    setTitleRes(104);
                    break;
            }
        }
    }


    @Override
    public void onBackPressed() {
        sdkContext.addStep("000");
        super.onBackPressed();
    }
    @Override
    protected void onDestroy() {
        // Collected steps are uploaded only when the presenter reports its token as not ready; the
        // session is cleared in every case.
        if(!presenter.isTokenReady()){
            sdkContext.upload();
        }
        UserSession.getInstance().clear();
        if(countdownTimer != null){
            countdownTimer.cancel();
            countdownTimer = null;
        }
        super.onDestroy();
    }
    @Override
    public PopLoginView getLoginView() {
        return loginView;
    }
    @Override
    public LoadingView getLoadingView() {
        return loadingView;
    }
    @Override
    public void onPause() {
        // Turns off automatic night mode when the activity pauses while the error guide or the
        // registration view is showing.
        if (guideErrorLayout.getVisibility() == View.VISIBLE || registView.getVisibility() == View.VISIBLE){
            autoNightMode = false;
        }
        super.onPause();
    }
    @Override
    public File getCacheFile() {
        return faceFile;
    }
    @Override
    public boolean isRegistered() {
        return phoneNull;
    }
    @Override
    public void onMirrorChanged(boolean mirrored) {
        // The save button is only ever made visible when landscape at launch, so mirror and flash
        // changes only touch it then. Mirroring sets clickable, enabled and a highlight or
        // disabled text color; the flash callback only sets enabled.
        if(landscapeAtLaunch){
            saveButton.setClickable(mirrored);
            saveButton.setEnabled(mirrored);
            if(mirrored){
                saveButton.setTextColor(getResources().getColor(ResourceUtil2.getResourceId(appContext, "color", "s_color_font_hightlight")));
            }else{
                saveButton.setTextColor(getResources().getColor(ResourceUtil2.getResourceId(appContext, "color", "s_color_font_white_disable")));
            }
        }
    }
    @Override
    public void onFlashChanged(boolean lightened) {
        if(landscapeAtLaunch){
            saveButton.setEnabled(lightened);
        }
    }
    @Override
    public PopRegistView getRegistView() {
        return registView;
    }
    @Override
    public PopRegistView getCodeView() {
        // Returns the same registration view as getRegistView.
        return registView;
    }
    @Override
    public void hideViews() {
        // Despite its name, slides the registration view back in and shows the save button when
        // landscape at launch.
        registView.setAnimation(AnimationFactory.slideIn(Aty_FaceDetect.this, 500));
        registView.setVisibility(View.VISIBLE);
        if(landscapeAtLaunch){
            saveButton.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public View getContentView() {
        return cameraShadeView;
    }

    public void btnAgree(View v){
        sdkContext.addStep("007");
        Intent intent = new Intent(appContext, Aty_AgreeItem.class);
        startActivity(intent);
        loginView.hideSoftInput();
    }
    public void btnLLogin(View v){
        // The phone is read before focus is cleared and the view hidden. After 500 ms, the value
        // also passed to the slide-out, FaceDetectStatusRunnable is posted, or SureStatusRunnable
        // when relogin is set.
        sdkContext.addStep("003");

        String phone = loginView.getPhone();
        loginView.clearInputFocus();
        loginView.hideSoftInput();
        loginView.setAnimation(AnimationFactory.slideOut(appContext, 500));
        loginView.setVisibility(View.GONE);
        saveButton.setVisibility(View.GONE);
        if(!relogin){
            handler.postDelayed(new FaceDetectStatusRunnable(this, phone), 500);
        }else{
            handler.postDelayed(new SureStatusRunnable(this, phone), 500);
        }
    }

    public void btnRReg(View v){
        // Uses the typed number when the phone field is visible and otherwise lastPhone from
        // setAccount. The code is read before disableInput, and both go to
        // FaceDetectResultRunnable after 500 ms.
        sdkContext.addStep("006");
        String phone = "";
        if(registView.isPhoneVisible()){
            phone = registView.getPhoneNumber();
        }else{
            phone = lastPhone;
        }
        registView.setAnimation(AnimationFactory.slideOut(appContext, 500));
        registView.setVisibility(View.GONE);
        saveButton.setVisibility(View.GONE);
        String code = registView.getCode();
        registView.disableInput();
        handler.postDelayed(new FaceDetectResultRunnable(this, phone, code), 500);
    }

    public void btnRbEdClear(View v){
        // Clearing either phone field also records a removal flag in sdkContext.
        registView.setPhoneText("");
        sdkContext.setBindingPhoneRemove(1);
    }
    public void btnLEdClear(View v){
        loginView.setPhone("");
        sdkContext.setLoginPhoneRemove(1);
    }
    public void btnRecode(View v){
        sdkContext.addStep("005");
        // useLastPhone starts false and is not set in this class, so the number comes from the
        // phone field when the country code is visible and otherwise from codeText as set by
        // setAccount.
        String phone = useLastPhone ? lastPhone : (registView.isCountryCodeVisible() ? registView.getPhoneNumber() : registView.codeText);
        presenter.sendCode(phone);
    }

    public void btnSave(View v){
        // Both pop views share the one save button. The login view is checked first, and a tap
        // does nothing when neither view is visible.
        if(loginView.getVisibility() == View.VISIBLE){
            btnLLogin(v);
        }else if(registView.getVisibility() == View.VISIBLE){
            btnRReg(v);
        }
    }


    public void btnBack(View v){
        sdkContext.addStep("000");
        // The camera view is stopped and released before finishing with result 104.
        faceRegistView.stopPreview();
        faceRegistView.release();
        loginView.hideSoftInput();
        setResult(104);
        finish();
    }

    @Override
    public String getToken() {
        return token;
    }
    @Override
    public void onBack(){
        // Locks the send-code button and schedules a new task from 60, ticking every 1000 ms with
        // no initial delay. A fresh task is made each time because a TimerTask may be scheduled
        // only once.
        registView.lockSendCode();
        countdownTask = new CountdownTimerTask(this);
        countdown = 60;
        countdownTimer.schedule(countdownTask, 0, 1000);
    }

    @Override
    public int getType() {
        return totalCount;
    }
    public void btnGuideFakeid(View v){
        // The fake-id guide is hidden and the presenter's timer cancelled before the shade
        // runnable runs 800 ms later.
        hideFakeIdGuide();
        presenter.cancelTimer();
        handler.postDelayed(new ShadeHideStartRunnable(this), 800);
    }
    @Override
    public String getUserName() {
        return lockedPhone;
    }

    public void btnGrbRebundle(View v){
        sdkContext.addStep("211");
        // The presenter gets action 8 before the restart is posted, so getCount already returns
        // the new step.
        action = 8;
        presenter.setStep(action);
        hideRebundleGuide();
        handler.postDelayed(new ShadeHideStartDelayRunnable(this), 800);
    }
    public void btnGrbExit(View v){
        // This and btnGlExit both record their step and finish with result 102.
        sdkContext.addStep("212");
        setResult(102);
        finish();
    }
    @Override
    public void reset(){
        // Ends loading, then hides the detection view 800 ms later.
        setLoading(false);
        handler.postDelayed(new HideDetectViewRunnable(this), 800);
    }
    public void btnGrRescan(View v){
        // Rescan and change both hide the error guide, then post different runnables after 800 ms.
        sdkContext.addStep("201");
        hideErrorGuide();
        handler.postDelayed(new ShadeHideStartAltRunnable(this), 800);
    }
    public void btnGrChange(View v){
        sdkContext.addStep("202");
        hideErrorGuide();
        handler.postDelayed(new StartDetectRunnable(this), 800);
    }
    public void btnGuideStart(View v){
        sdkContext.addStep("200");
        // The start button is disabled first, so a second tap cannot post FirstStepRunnable twice.
        startButton.setEnabled(false);
        hideStartGuide();
        handler.postDelayed(new FirstStepRunnable(this), 800);
    }
    public void btnGlExit(View v){
        sdkContext.addStep("213");
        setResult(102);
        finish();
    }
    public void btnGlUnfreeze(View v){
        sdkContext.addStep("214");
        hideLockGuide();
        handler.postDelayed(new UnfreezeRunnable(Aty_FaceDetect.this), 800);
    }
    @Override
    public int getCount() {
        return action;
    }
    @Override
    protected void onNightModeSwitching() {
        // Night-mode switching logs the same step as a rescan tap and hides the error guide before
        // the base class switches.
        sdkContext.addStep("201");
        hideErrorGuide();
        super.onNightModeSwitching();
    }
    @Override
    protected boolean isFaceFileValid() {
        // The captured face file counts as valid for every action except 12.
        return action != 12;
    }
    @Override
    protected void preInit() {
        statsEnabled = true;
        token = RequestParamsBuilder.getInstance().getToken();
        UserSession.getInstance().appToken = UserInfoStore.getString(appContext, "app_token");
        // getExtras() must not be null here. Missing extras take their defaults: null for phone
        // number and app uid, "" for user info and app name, 0 for action and count.
        UserSession.getInstance().phoneNumber = this.getIntent().getExtras().getString("intent_phonenum", null);
        UserSession.getInstance().sessionId = this.getIntent().getExtras().getString("intent_appuid", null);
        action = this.getIntent().getExtras().getInt("intent_action", 0);
        UserSession.getInstance().country = this.getIntent().getExtras().getString("intent_userinfo", "");
        UserSession.getInstance().userKey = this.getIntent().getExtras().getString("intent_appname", "");

        totalCount = this.getIntent().getExtras().getInt("intent_count", 0);
        // For example, a missing or empty "intent_phonenum" makes phoneNull true.
        phoneNull = TextUtils.isEmpty(UserSession.getInstance().phoneNumber);
        // It is read only here, at launch.
        landscapeAtLaunch = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void showTip(int tipStringCode) {

        // The value is shown as a number: the button reads the start-scan text followed by it in
        // parentheses, such as "(3)". At 0 the button is disabled, the fake-id guide hidden and
        // HideViewRunnable posted after 800 ms.
        fakeIdStartButton.setText(getResources().getString(ResourceUtil2.getStringId(this, "superid_action_startscan")) + "(" + tipStringCode + ")");
        if (tipStringCode == 0){
            fakeIdStartButton.setEnabled(false);
            fakeIdStartButton.setClickable(false);
            hideFakeIdGuide();
            handler.postDelayed(new HideViewRunnable(this), 800);
        }
    }

}
