/*
 * Shows the user's name, avatar and the host app's icon for confirmation, then hands the chosen
 * avatar source to AuthPresenter for upload; the activity is also the presenter's AuthView for
 * loading and message display. initData reads intent extras and the stored request token, and
 * initView then builds the presenter and fills the views. The edit screen is opened with request
 * code 105, and its result 202 brings back a new name and photo flag and reloads the avatar from
 * the per-phone JPEG in the SDK directory. The saved jumped flag stops the automatic edit screen
 * from opening twice.
 */
package com.fendetia.facesdk.aty;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendetia.facesdk.RequestParamsBuilder;
import com.fendetia.facesdk.api.AvatarLoader;
import com.fendetia.facesdk.callback.AuthView;
import com.fendetia.facesdk.common.DialogHelper;
import com.fendetia.facesdk.common.FaceSdkUtils;
import com.fendetia.facesdk.common.ResourceUtil2;
import com.fendetia.facesdk.common.SdkConstants;
import com.fendetia.facesdk.common.UserInfoStore;
import com.fendetia.facesdk.login.AuthPresenter;
import com.fendetia.facesdk.view.LoadingView;

import java.io.File;

public class Aty_Auth extends BaseActivity implements AuthView {

	// 接口需要的参数
	private String appUserInfo;
	private String requestToken;
	private String appUid;
	private String userName;
	private String avatar;
	private String phoneNum;

	// UI
	private TextView titleBar;
	private TextView nameText;

	ImageView avatarView;
	private ImageView appIcon;
	private Bitmap avatarBitmap;
	private LoadingView loadingView;
	private Button saveButton;
	private Button authButton;

	/**
	 * Set once the editor has been opened automatically or has returned a result;
	 * onSaveInstanceState stores it so a recreated activity does not open the editor again.
	 */
	private boolean jumped;
	/**
	 * True only after the editor reports a newly taken photo; btnAuth then uploads the local JPEG
	 * instead of sending the avatar URL.
	 */
	public boolean takePhoto = false;

	// Presenter
	private AuthPresenter presenter;

	@Override
	protected void preInit() {
	}

	@Override
	protected int getLayoutId() {
		return ResourceUtil2.getLayoutId(this, "superid_activity_auth");
	}

	@Override
	protected void initData() {
		appUserInfo = getIntent().getExtras().getString("intent_appuserinfo", "");
		phoneNum = getIntent().getExtras().getString("intent_phonenum", "");
		requestToken = UserInfoStore.getString(this, "request_token");
		appUid = getIntent().getExtras().getString("intent_appuid", null);
		userName = getIntent().getExtras().getString("name");
		avatar = getIntent().getExtras().getString("avatar", "");
		// savedState is non-null only when the activity is recreated, so a fresh launch starts
		// with jumped false.
		if (savedState != null) {
			jumped = savedState.getBoolean("isJump", false);
		}

		if (getIntent().getExtras().getBoolean("isjump2securemail")) {
			showSecureEmailWarning();
		}

		// Opens the editor with backFinish true on the first launch only; the flag set here is
		// what onSaveInstanceState keeps.
		if (getIntent().getExtras().getBoolean("isjump2edit") && !jumped) {
			startEditUserinfo(true);
			jumped = true;
		}
	}

	@Override
	public void showMessage(String msg) {
		loadingView.showTitle(msg);
	}

	@Override
	public void showLoading(boolean isDisplay) {
		loadingView.dismissAfterDelay(this, isDisplay);
	}

	private void populateViews() {
		updateButtons();
		// The local avatar is named after the phone number, e.g. phone "123" maps to
		// SDK_DIR/123.JPEG.
		File avatarFile = new File(SdkConstants.SDK_DIR + "/" + phoneNum + ".JPEG");

		// A non-empty avatar URL wins over the cached file, which is decoded only when no URL was
		// passed.
		if (!avatar.equals("")) {
			new AvatarLoader().load(this, phoneNum, avatarView, avatar, new AvatarLoadCallback(this));
		} else {
			if (avatarFile.exists()) {
				avatarBitmap = BitmapFactory.decodeFile(SdkConstants.SDK_DIR + "/" + phoneNum + ".JPEG");
				avatarView.setImageBitmap(avatarBitmap);
			}
		}
		nameText.setText(FaceSdkUtils.limitDisplayLength(userName, 20));
		titleBar.setText(ResourceUtil2.getStringId(this, "superid_title_auth"));
		try {
			// Shows the host package's own icon; a NameNotFoundException is only logged and leaves
			// the icon view as laid out.
			appIcon.setImageBitmap(FaceSdkUtils.drawableToBitmap(getApplicationContext().getPackageManager().getApplicationIcon(getPackageName())));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	private void updateButtons() {
		saveButton.setText(ResourceUtil2.getStringId(Aty_Auth.this, "superid_action_sure"));

		// Landscape shows only the save button and portrait only the auth button; any other
		// orientation value leaves both as they were. Both buttons end up in btnAuth.
		int orientation = this.getResources().getConfiguration().orientation;
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			saveButton.setVisibility(View.VISIBLE);
			authButton.setVisibility(View.GONE);
		} else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			saveButton.setVisibility(View.GONE);
			authButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void initView() {

		appIcon = (ImageView) findViewByName("app_icon");
		titleBar = (TextView) findViewByName("bar_title");
		loadingView = (LoadingView) findViewByName("wiget_loading");
		avatarView = (ImageView) findViewByName("avatar");
		saveButton = (Button) findViewByName("btn_save");
		authButton = (Button) findViewByName("btn_auth");
		nameText = (TextView) findViewByName("tv_name");

		// The presenter must exist before any button tap, since btnAuth calls it directly.
		presenter = new AuthPresenter(this, this);
		populateViews();
		initListeners();
	}

	protected void initListeners() {
	}

	public void btnBack(View v) {
		// Result code 110 marks a back exit; onBackPressed sets the same code.
		setResult(110);
		finish();
	}

	public void btnEdit(View v) {
		sdkContext.addStep("010");
		startEditUserinfo(false);
	}

	public void btnSetMail(View v) {
		sdkContext.addStep("012");
		Intent intent = new Intent(this, Aty_SecureEmail.class);
		intent.putExtra("type", "judgefromnet");
		startActivity(intent);
	}

	private void startEditUserinfo(boolean backFinish) {
		Intent intent = new Intent(this, Aty_EditUserinfo.class);
		intent.putExtra("name", userName);
		intent.putExtra("backfinish", backFinish);
		intent.putExtra("avatar", avatar);
		intent.putExtra("intent_phonenum", phoneNum);
		// onActivityResult switches only on the result code, so the editor's 202 is what matters,
		// not the 105 request code.
		startActivityForResult(intent, 105);
	}

	public void btnSave(View v) {
		btnAuth(v);
	}

	public void btnAuth(View v) {
		sdkContext.addStep("011");

		File avatarFile = new File(SdkConstants.SDK_DIR + "/" + phoneNum + ".JPEG");

		// A fresh photo with the file present uploads the file; otherwise a non-empty URL is sent
		// as the avatar parameter with no file; otherwise the file object is passed whether or not
		// it exists.
		if (avatarFile.exists() && takePhoto) {
			String queryParams = RequestParamsBuilder.build(this, new String[] { "name", userName });
			presenter.uploadFace(queryParams, avatarFile, appUserInfo, requestToken);
		} else if (!avatar.equals("")) {
			String queryParams = RequestParamsBuilder.build(this, new String[] { "name", userName, "avatar", avatar });
			presenter.uploadFace(queryParams, null, appUserInfo, requestToken);
		} else {
			String queryParams = RequestParamsBuilder.build(this, new String[] { "name", userName });
			presenter.uploadFace(queryParams, avatarFile, appUserInfo, requestToken);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result 202 updates the name, the avatar image and takePhoto, and it also sets
		// jumped so a recreated screen will not reopen the editor.
		switch (resultCode) {
		case 202: {
			userName = data.getExtras().getString("name");
			nameText.setText(FaceSdkUtils.limitDisplayLength(userName, 20));

			File avatarFile = new File(SdkConstants.SDK_DIR + "/" + phoneNum + ".JPEG");

			if (avatarFile.exists()) {
				avatarBitmap = BitmapFactory.decodeFile(SdkConstants.SDK_DIR + "/" + phoneNum + ".JPEG");
				avatarView.setImageBitmap(avatarBitmap);
			}

			takePhoto = data.getExtras().getBoolean("isTakePhoto");
			jumped = true;
		}
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		setResult(110);
		finish();
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		sdkContext.upload();

		// Recycles only a bitmap this activity decoded itself and that is still live; images
		// loaded from a URL are not held in this field.
		if (avatarBitmap != null && !avatarBitmap.isRecycled()) {
			avatarBitmap.recycle();
		}
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("isJump", jumped);
	}

	private void showSecureEmailWarning() {
		// The dialog is shown only while the activity is not finishing; its cancel and confirm
		// actions go to two listener classes that both receive this activity.
		if (!Aty_Auth.this.isFinishing()) {
			DialogHelper.showConfirmDialog(Aty_Auth.this, ResourceUtil2.getStringId(this, "superid_tips_secureemailwarn"),
					ResourceUtil2.getStringId(this, "superid_action_sure"), ResourceUtil2.getStringId(this, "superid_action_back"),
					new SecureEmailCancelListener(this), new SecureEmailConfirmListener(this));
		}
	}

}
