/*
 * Edits the display name and avatar and returns them to the caller with result 202. Taps on the
 * avatar go to AvatarClickListener; results for request codes 0 (from photoUri) and 1 (from the
 * returned data) are passed to Aty_ClipPicture under codes 3 and 4, whose success reloads the
 * per-phone JPEG and records takePhoto. The back key is ignored and the back button hidden, so the
 * screen is left through btnSave, which needs a non-blank name and an existing avatar file.
 */
package com.fendetia.facesdk.aty;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fendetia.facesdk.api.AvatarLoader;
import com.fendetia.facesdk.common.FaceSdkUtils;
import com.fendetia.facesdk.common.ResourceUtil2;
import com.fendetia.facesdk.common.SdkConstants;
import com.fendetia.facesdk.view.CircleImageView;

import java.io.File;

public class Aty_EditUserinfo extends BaseActivity {

	private TextView titleBar;
	private TextView phoneText;
	private EditText nameEdit;
	public CircleImageView avatarView;

	private File avatarFile;
	private String name;
	private String avatarUrl;
	private String phoneNum;

	Button clearButton;

	Uri photoUri = null;
	Bitmap avatarBitmap;

	ContentResolver contentResolver;

	private boolean takePhoto;
	/**
	 * Cleared only by a successful save, so onDestroy uploads step records only when the screen
	 * closes some other way.
	 */
	private boolean shouldReport = true;

	@Override
	protected void preInit() {
	}

	@Override
	protected int getLayoutId() {
		return ResourceUtil2.getLayoutId(this, "superid_activity_edituserinfo");
	}

	@Override
	protected void initView() {
		findViewByName("btn_back").setVisibility(View.GONE);

		titleBar = (TextView) findViewByName("bar_title");
		phoneText = (TextView) findViewByName("tv_phone");
		nameEdit = (EditText) findViewByName("ed_name");
		avatarView = (CircleImageView) findViewByName("edit_avatar");

		titleBar.setPadding(60, 0, 0, 0);
		titleBar.setText(ResourceUtil2.getStringId(this, "superid_title_editinfo"));
		clearButton = (Button) findViewByName("edit_nameclear");

		nameEdit.setText(name);
		// Puts the cursor after the name that initData trimmed; a missing name extra would already
		// have thrown there on trim.
		nameEdit.setSelection(name.length());

		phoneText.setText("+" + FaceSdkUtils.splitPhoneNumber(phoneNum)[0] + FaceSdkUtils.splitPhoneNumber(phoneNum)[1]);

		avatarFile = new File(SdkConstants.SDK_DIR + "/" + phoneNum + ".JPEG");

		AvatarLoader avatarLoader = new AvatarLoader();

		// A non-empty URL is loaded through AvatarLoader; otherwise an existing local JPEG is
		// decoded. With neither, the view keeps its layout image and btnSave refuses to return.
		if (!avatarUrl.equals("")) {
			avatarLoader.load(this, phoneNum, avatarView, avatarUrl, new EditAvatarLoadCallback(this));
		} else {
			if (avatarFile != null && avatarFile.exists()) {
				loadAvatar();
			}
		}
		initListeners();
	}

	private void loadAvatar() {
		avatarBitmap = BitmapFactory.decodeFile(SdkConstants.SDK_DIR + "/" + phoneNum + ".JPEG");
		// The rounded result, radius 480, replaces the decoded bitmap in the field, and onDestroy
		// recycles whatever the field holds last.
		avatarBitmap = FaceSdkUtils.roundCorners(avatarBitmap, (float) 480);
		avatarView.setImageBitmap(avatarBitmap);
	}

	@Override
	protected void initData() {
		name = getIntent().getExtras().getString("name").trim();
		avatarUrl = getIntent().getExtras().getString("avatar", "");
		phoneNum = getIntent().getExtras().getString("intent_phonenum");

	}

	protected void initListeners() {

		nameEdit.addTextChangedListener(new NameTextWatcher(this));

		avatarView.setOnClickListener(new AvatarClickListener(this));
	}

	public void btnNameEdClear(View v) {
		nameEdit.setText("");
		nameEdit.requestFocus();
		nameEdit.setFocusable(true);
		FaceSdkUtils.setSoftInputVisible(true, nameEdit, this);
	}

	public void btnSave(View v) {
		sdkContext.addStep("009");

		// Whitespace-only input passes the length check but trims to empty and shows the namenull
		// toast; an empty field does nothing.
		if (nameEdit.getText().length() > 0) {
			name = nameEdit.getText().toString().trim();
			if (name.equals("")) {
				Toast.makeText(Aty_EditUserinfo.this,
						ResourceUtil2.getResourceId(getApplication(), "string", "superid_tips_namenull"), Toast.LENGTH_SHORT).show();
			} else {
				// The local JPEG must exist even when an avatar URL was given; the URL is only
				// passed back unchanged.
				if (avatarFile != null && avatarFile.exists()) {
					Intent it = new Intent();
					it.putExtra("isTakePhoto", takePhoto);
					it.putExtra("name", name);
					it.putExtra("avatar", avatarUrl);
					// Aty_Auth reads name and isTakePhoto from this 202 result and reloads the
					// avatar file itself.
					setResult(202, it);
					shouldReport = false;
					finish();
				} else {
					Toast.makeText(Aty_EditUserinfo.this,
							ResourceUtil2.getResourceId(getApplication(), "string", "superid_tips_avatarnull"), Toast.LENGTH_SHORT)
							.show();
				}
			}
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Results other than RESULT_OK are ignored for every request code.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			// Each picked path goes to the clipper, whose RESULT_OK comes back under 3 or 4; both
			// reload the saved JPEG.
			case 0:
				String photoPath = FaceSdkUtils.getRealPathFromUri(Aty_EditUserinfo.this, photoUri);
				Aty_ClipPicture.start(this, photoPath, phoneNum, 3);
				break;
			case 1:
				String path = FaceSdkUtils.getRealPathFromUri(Aty_EditUserinfo.this, data.getData());
				Aty_ClipPicture.start(this, path, phoneNum, 4);
				break;
			case 3:
			case 4:
				loadAvatar();
				// The clipper sets isTakePhoto true on every successful save, so Aty_Auth will
				// upload the file.
				takePhoto = data.getExtras().getBoolean("isTakePhoto");
			}

		}
	}

	/**
	 * Ignoring the back key keeps the user here until btnSave succeeds.
	 */
	@Override
	public void onBackPressed() {
		// do nothing
	}

	@Override
	protected void onDestroy() {
		if (shouldReport) {
			sdkContext.upload();
		}
		avatarView = null;
		if (avatarBitmap != null && !avatarBitmap.isRecycled()) {
			avatarBitmap.recycle();
		}
		super.onDestroy();
	}

}
