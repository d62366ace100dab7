/*
 * Runs face detection for a single action. preInit reads the stored app token and the
 * "intent_action" extra, and finishes with a toast when the token is empty. initData sets the
 * title and creates an AvatarPresenter with the base class's landscape flag, and initView starts
 * detection at once. After a detection reset, NormalDelayRunnable is posted after 500 ms;
 * restartDetect posts NormalFaceDetectRunnable after 800 ms.
 */
package com.fendetia.facesdk.aty;

import android.widget.Toast;

import android.view.View;

import com.fendetia.facesdk.callback.DialogHost;
import com.fendetia.facesdk.common.ResourceUtil2;
import com.fendetia.facesdk.common.UserInfoStore;
import com.fendetia.facesdk.login.AvatarPresenter;
import com.fendetia.facesdk.view.LoadingView;

import java.io.File;

public class Aty_NormalFaceDetect extends BaseFaceDetectActivity implements DialogHost{
  protected String appToken;
  AvatarPresenter presenter;
  int action;

  private void setupTitle() {
    // Only action 5 is handled; any other value shows a toast and finishes.
    switch(action){
      case 5:
        titleView.setText(ResourceUtil2.getResourceId(getApplication(), "string", "superid_title_faceinfo"));
        break;
      default:
        Toast.makeText(appContext, appContext.getResources().getString(ResourceUtil2.getResourceId(appContext, "string", "superid_tips_actionnull")), Toast.LENGTH_SHORT).show();
        finish();
        break;
    }
  }

  @Override
  protected int getLayoutId() {
    return ResourceUtil2.getLayoutId(this, "superid_activity_facedete");
  }

  @Override
  public void setAppToken(String appToken) {
    // Replaces the token read in preInit; getAppToken returns the current value.
    this.appToken = appToken;
  }

  @Override
  public void showMessageWithCode(String msg, int stringCode) {
    loadingView.showResult(msg, stringCode);
  }

  @Override
  protected void initData() {
    findViews();
    setupTitle();
    presenter = new AvatarPresenter(this, this);
    presenter.setPending(landscape);
  }

  public void btnBack(View v) {
    faceRegistView.stopPreview();
    faceRegistView.release();
    finish();
  }

  @Override
  protected void preInit() {
    appToken = UserInfoStore.getString(appContext, "app_token");
    action = this.getIntent().getExtras().getInt("intent_action", 0);
    if(appToken.equals("")){
      Toast.makeText(appContext, appContext.getResources().getString(ResourceUtil2.getResourceId(appContext, "string", "superid_tips_apptokennull")), Toast.LENGTH_SHORT).show();
      finish();
    }
  }

  @Override
  protected void initView() {
    startFaceDetect();
  }

  protected void restartDetect() {
    handler.postDelayed(new NormalFaceDetectRunnable(this), 800);
  }

  @Override
  public LoadingView getLoadingView() {
    return loadingView;
  }

  @Override
  public String getAppToken() {
    return appToken;
  }

  @Override
  public File getCacheFile() {
    return faceFile;
  }

  @Override
  protected boolean isFaceFileValid() {
    // The face file is treated as valid for any action.
    return true;
  }

  @Override
  protected void onFaceDetectReset() {
    super.onFaceDetectReset();
    cameraShadeView.setVisibility(View.VISIBLE);
    loadingView.showTitle("");
    handler.postDelayed(new NormalDelayRunnable(this), 500);
  }

}
