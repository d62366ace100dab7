/*
 * An activity that lets the user edit a nickname and send it to the server. Callers start it
 * through either lunch overload, passing the uid and current nickname as extras, which initData
 * loads into fields and the edit box. A text watcher turns on the save button and marks the edit
 * as changed. Saving validates the text, checks the network and calls updateUserNickName; on
 * success it either reports through ModifyNickNameSuccess or opens PersonalInfoActivity, then
 * finishes. Back, from the key or the image, asks for confirmation only once the text has changed.
 */
package com.letv.loginsdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.loginsdk.R;
import com.letv.loginsdk.bean.DataHull;
import com.letv.loginsdk.bean.UpdateUserInfoBean;
import com.letv.loginsdk.callback.ModifyNickNameSuccess;
import com.letv.loginsdk.db.PreferencesManager;
import com.letv.loginsdk.network.task.GetResponseTask;
import com.letv.loginsdk.network.volley.VolleyRequest;
import com.letv.loginsdk.network.volley.VolleyResponse.NetworkResponseState;
import com.letv.loginsdk.network.volley.toolbox.SimpleResponse;
import com.letv.loginsdk.utils.LetvUtils;
import com.letv.loginsdk.utils.LogInfo;
import com.letv.loginsdk.utils.NetworkUtils;
import com.letv.loginsdk.utils.UITools;
import com.letv.loginsdk.view.ClearEditText;
import com.letv.loginsdk.view.PromptDialog;
import com.letv.loginsdk.view.PromptDialog.PromptDialogCallback;
import com.letv.loginsdk.view.PromptDialog.PromptDialogCancelCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Title: ModifyNickNameActivity
 * Description: screen for editing the user's nickname
 */
public class ModifyNickNameActivity extends Activity implements OnClickListener {

	/**
	 * mNickName is set only by the text watcher, as trimmed text; it is the value the shortcut
	 * success path reports, while the request itself sends the untrimmed field text.
	 */
	String mUid, mNickName;
	private ImageView mGoBackImg;
	TextView mSaveText;
	ClearEditText mNickNameEditText;
	/**
	 * mNickNameIsChange turns true on the first edit and is never reset, so every later back press
	 * shows the prompt; mIsShortcutModify picks which success path runs.
	 */
	boolean mNickNameIsChange = false, mIsShortcutModify = false;

	/**
	 * This overload adds no SHORTCUTMODIFY key, so mIsShortcutModify stays false and a successful
	 * save opens PersonalInfoActivity.
	 */
	public static void lunch(String nickName, String uid, Activity context) {
		Intent intent = new Intent(context, ModifyNickNameActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("NICKNAME", nickName);
		bundle.putString("UID", uid);
		intent.putExtras(bundle);
		context.startActivityForResult(intent, 0);
	}

	/**
	 * isSkip is unboxed by putBoolean, so a null value throws NullPointerException here.
	 */
	public static void lunch(Boolean isSkip, String nickName, String uid, Activity context) {
		Intent intent = new Intent(context, ModifyNickNameActivity.class);
		Bundle bundle = new Bundle();
		bundle.putBoolean("SHORTCUTMODIFY", isSkip);// isSkip
														// true: report through ModifyNickNameSuccess,
														// else
														// open PersonalInfoActivity
		bundle.putString("NICKNAME", nickName);
		bundle.putString("UID", uid);
		intent.putExtras(bundle);
		context.startActivityForResult(intent, 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.modify_nick_name_activity);
		initView();
		initData();
	}

	private void initView() {
		mNickNameEditText = (ClearEditText) this.findViewById(R.id.nick_name_edittext);
		// no keyboard until the field is touched or clicked
		mNickNameEditText.setInputType(InputType.TYPE_NULL);

		mGoBackImg = (ImageView) this.findViewById(R.id.btn_back_ModifyNicknameActivity);
		mSaveText = (TextView) this.findViewById(R.id.save_nickname);
		// Save starts disabled and grey; only the text watcher enables it.
		mSaveText.setEnabled(false);
		mSaveText.setTextColor(getResources().getColor(R.color.letv_color_999999));

		mGoBackImg.setOnClickListener(this);
		mSaveText.setOnClickListener(this);
		mNickNameEditText.setOnClickListener(this);
		// Returning false lets the touch go on to the normal focus and cursor handling after text
		// input is restored.
		mNickNameEditText.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				mNickNameEditText.setInputType(InputType.TYPE_CLASS_TEXT);
				return false;
			}
		});
	}

	private void initData() {
		Bundle extras = getIntent().getExtras();
		mUid = extras.getString("UID");
		mNickNameEditText.setText(extras.getString("NICKNAME"));
		// The watcher is added after setText, so loading the preset nickname does not count as a
		// change or enable save.
		mNickNameEditText.addTextChangedListener(new LoginOnTextChangeListener(this));
		// Without the key, as from the first lunch overload, the field keeps its default of false.
		if (extras.containsKey("SHORTCUTMODIFY")) {
			mIsShortcutModify = extras.getBoolean("SHORTCUTMODIFY");
		}
	}

	@Override
	public void onClick(View v) {
		if (v == mGoBackImg) {
			pressGoBack();
		} else if (v == mNickNameEditText) {
			mNickNameEditText.setInputType(InputType.TYPE_CLASS_TEXT);
		} else if (v == mSaveText) {
			saveNickName();
		}
	}

	static class LoginOnTextChangeListener implements TextWatcher {

		final ModifyNickNameActivity activity;

		LoginOnTextChangeListener(ModifyNickNameActivity activity) {
			this.activity = activity;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@SuppressLint("ResourceAsColor")
		@Override
		public void afterTextChanged(Editable s) {
			// Any edit, even one that restores the original text, enables save and marks the
			// nickname changed.
			activity.mNickName = activity.mNickNameEditText.getText().toString().trim();
			activity.mSaveText.setEnabled(true);
			activity.mSaveText.setTextColor(activity.getResources().getColor(R.color.letv_color_00a0e9));
			activity.mNickNameIsChange = true;
		}
	}

	/**
	 * The keyboard is hidden and input turned off before checking; only the empty case turns text
	 * input back on, so after a format error the field stays read-only until touched or clicked.
	 * Input of two spaces passes the empty check on the raw text, and the format check then
	 * receives the trimmed empty string.
	 */
	final void saveNickName() {
		UITools.hideSoftkeyboard(this);
		mNickNameEditText.setInputType(InputType.TYPE_NULL);
		if (TextUtils.isEmpty(mNickNameEditText.getText())) {
			mNickNameEditText.setInputType(InputType.TYPE_CLASS_TEXT);
			UITools.showToast(this, R.string.personalinfo_head_nickname_cannot_empty);
		} else if (!LetvUtils.nickNameFormat(mNickNameEditText.getText().toString().trim())) {
			UITools.showToast(this, R.string.input_right_nickname);
		} else {
			updateNickName();
		}
	}

	private void pressGoBack() {
		if (mNickNameIsChange) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("title", getResources().getString(R.string.nicknamechange_prompt_dialog_title));
			map.put("content", getResources().getString(R.string.nicknamechange_prompt_dialog_content));
			map.put("YES", getResources().getString(R.string.nicknamechange_prompt_dialog_yesbutton));
			// Yes saves, which can leave the screen open if validation or the request fails;
			// cancel finishes without saving.
			new PromptDialog(this, false, map, new PromptDialogCallback() {
				@Override
				public void onclick() {
					saveNickName();
				}
			}, new PromptDialogCancelCallback() {
				@Override
				public void onclick() {
					finish();
				}

			}).show();
		} else {
			finish();
		}
	}

	private void updateNickName() {
		// When offline only a toast is shown and no request is sent.
		if (!NetworkUtils.isNetworkAvailable()) {
			UITools.showToast(ModifyNickNameActivity.this, R.string.net_no);
		} else {
			GetResponseTask.getGetResponseTaskInstance().updateUserNickName(mUid,
					mNickNameEditText.getText().toString(),
					new SimpleResponse<UpdateUserInfoBean>() {
						@Override
						public void onNetworkResponse(VolleyRequest<UpdateUserInfoBean> request, UpdateUserInfoBean response, DataHull hull, NetworkResponseState state) {
							// The response state picks the path: SUCCESS leaves the screen, and
							// every other state keeps it open for another try.
							switch (state) {

							case SUCCESS:
								LogInfo.log("updateNickName success ");
								if (mIsShortcutModify) {
									ModifyNickNameSuccess.getInstance().callBack(mNickName, mUid);
									finish();
								} else {
									PreferencesManager preferencesManager = PreferencesManager.getInstance();
									PersonalInfoActivity.lunch(ModifyNickNameActivity.this, mUid, preferencesManager.getSso_tk());
									// Result code 4096 goes back to the activity that started this
									// one for a result.
									setResult(4096);
									finish();
								}

								break;

							default:
								// Text input is restored so the user can correct the nickname and
								// retry; the toast shows the message carried in hull.
								mNickNameEditText.setInputType(InputType.TYPE_CLASS_TEXT);
								UITools.showToast(ModifyNickNameActivity.this,hull.message);
								break;
							}
						}
					});
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key goes through the same prompt as the back image and is consumed so
		// the default finish does not run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			pressGoBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
