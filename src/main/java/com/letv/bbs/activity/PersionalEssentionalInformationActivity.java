/*
 * Lets the user edit their nickname. onCreate builds the views, wires the clickable rows and the
 * picker dialog's two buttons, then requests the profile for the uid passed in EXTRA_UID through a
 * DetectionManager request whose callback receives this activity. While text changes,
 * afterTextChanged strips non-word characters and caps the name at 32 bytes. The save button
 * compares the field with userShow's username, then either closes, shows a too-short toast, or
 * sends an edit request.
 */
package com.letv.bbs.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.R;
import com.letv.bbs.ResourceIds;
import com.letv.bbs.base.BasePageReportActivity;
import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.bean.UserShowBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.ui.SexUiChangedDialog;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.TextLengthUtils;
import com.letv.bbs.utils.ToastUtils;

/**
 * 个人基本信息资料
 */
public class PersionalEssentionalInformationActivity extends
		BasePageReportActivity implements TextWatcher, View.OnClickListener{

	private final String TAG = "PersionalEssentionalInformation";
	public static final String EXTRA_UID = "persionuid";
	private ImageView backButton;
	private RelativeLayout avatarLayout;
	private RelativeLayout genderLayout;
	private RelativeLayout introLayout;
	private TextView titleText;
	TextView genderText;
	private TextView saveButton;
	DetectionManager userManager;
	EditText nameEdit;
	///网络请求的用户信息userShow对象
	UserShowBean.UserShow userShow;
	SexUiChangedDialog pickerDialog;
	public static final String TAG_ME = "me";
	/**
	 * Last filtered text from afterTextChanged, kept so the length check there measures the
	 * cleaned value.
	 */
	String name = "";

	@Override
	public void initData() {
		pageTracker = PageCode.PersionalEssentionalInformationActivity;
	}

	@Override
	public void initView() {
		currentActivity = this;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceIds.layout.persional_essential_infromation_activity);
		initViews();

        // 同步用户信息
        loadUserInfo();
	}


    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        // Without an intent or a non-empty uid extra no request is made, so userShow is left as it
        // is and saving compares the field against it unchanged.
        if (getIntent() == null || TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_UID))) {
            return;
        }
        final String mUid = getIntent().getStringExtra(EXTRA_UID);
        //个人设置页面-进行个人信息同步
        ApiRequestCallBack<String> requestTag = userManager.request(UserShowBean.class, new PersonalInfoUserShowCallback(this));
        HttpRequestFactory.getUserShow(this, requestTag, mUid);
    }


    private void initViews() {
		// loadUserInfo runs after this in onCreate and uses userManager, so initViews must come
		// first.
		userManager = DetectionManager.getInstance(currentActivity);

		backButton = (ImageView) findViewById(ResourceIds.id.back);
		avatarLayout = (RelativeLayout) findViewById(ResourceIds.id.avatar_layout);
		genderLayout = (RelativeLayout) findViewById(ResourceIds.id.ll_container_gender);
		introLayout = (RelativeLayout) findViewById(ResourceIds.id.intro_layout);
		titleText = (TextView) findViewById(ResourceIds.id.title_text);

		genderText = (TextView) findViewById(ResourceIds.id.tv_gender);
		nameEdit = (EditText) findViewById(ResourceIds.id.et_name);
		saveButton = (TextView) findViewById(ResourceIds.id.rank);
		pickerDialog = new SexUiChangedDialog(currentActivity);
		backButton.setOnClickListener(this);
		avatarLayout.setOnClickListener(this);
		genderLayout.setOnClickListener(this);
		introLayout.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		pickerDialog.setConfirmListener(new PersonalInfoMaleClickListener(this));
		pickerDialog.setCancelListener(new PersonalInfoFemaleClickListener(this));
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		//返回
		if (id == backButton.getId()) {
			finish();
		} else if (id == avatarLayout.getId()) {// 选择图片
		} else if (id == genderLayout.getId()) {// 通过选择器设置性别
			pickerDialog.show();
		} else if (id == introLayout.getId()) {
		} else if (id == saveButton.getId()) {// 保持个人基本资料
			// 资料无改变，直接finish
			if (TextUtils.equals(userShow != null ? userShow.username : null, nameEdit.getText().toString())) {
				finish();
			} else {
				// An empty field also just closes, so clearing the name never sends an edit.
				if (!TextUtils.isEmpty(nameEdit.getText().toString())) {
					// The minimum is measured in bytes as TextLengthUtils counts them, not in
					// characters. For example, "abc" counts as fewer than 4 bytes if each letter
					// counts as one byte, and it is rejected with a toast.
					if (TextLengthUtils.getByteLength(nameEdit.getText().toString()) >= 4) {
						//个人设置页面修改个人信息
						ApiRequestCallBack<String> requestTag = userManager.request(CommonBean.class, new PersonalInfoSaveCallback(this));
						// Only the nickname is sent; the other three edit fields go as empty
						// strings.
						HttpRequestFactory.editUser(this, requestTag, nameEdit.getText().toString(), "", "", "");
					} else {
						ToastUtils.showToast(appContext, R.string.nickname_too_short);
					}
				} else {
					finish();
				}
			}

		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		LemeLog.printD(TAG, "beforeTextChanged");
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		LemeLog.printD(TAG, "onTextChanged");
	}

	@Override
	public void afterTextChanged(Editable s) {
		LemeLog.printD(TAG, "afterTextChanged");
		name = s.toString();
		// Filtering comes before the length check, so the 32-byte cap applies to the cleaned name.
		name = TextLengthUtils.keepWordChars(name);
		LemeLog.printD(TAG, "mName:" + name);
		// The field is rewritten only when filtering removed something, and the cursor is moved to
		// the end, so an ordinary keystroke leaves the text and cursor alone.
		if (!TextUtils.equals(name, nameEdit.getText().toString())) {
			nameEdit.setText(name);
			nameEdit.setSelection(name.length());
		}
		// When both the filtered name and the field exceed 32 bytes, the field is cut to the
		// leading 32 bytes' worth of the name, e.g. a 40-byte entry keeps its first 32 bytes, and
		// the cursor is placed after it.
		if (TextLengthUtils.getByteLength(name) > 32
				&& TextLengthUtils.getByteLength(nameEdit.getText().toString()) > 32) {
			nameEdit.setText(TextLengthUtils.truncateByBytes(name,
					32));
			nameEdit.setSelection(TextLengthUtils.truncateByBytes(name,
					32).length());
		}
	}

}
