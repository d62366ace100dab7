/*
 * A reply box that sits along the bottom of the screen and lets the user post text and up to eight
 * images to a thread. onCreate finds the views, reads the thread, post and forum ids from the
 * intent, and restores the draft text and any pending images. listKey and bitmapMap are the same
 * objects the grid adapter and UploadImageManager work on, so the uploader's changes show after
 * notifyDataSetChanged. Picked images go from MultiImageSelectorActivity to the uploader. Sending
 * needs a login, a network and a loaded user level, and when images are attached it waits for
 * uploaded attachment ids. The body that is sent is read from the "content" preference, not from
 * the EditText.
 */
package com.letv.bbs.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.letv.bbs.R;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.adapter.ReplayViewAdapter;
import com.letv.bbs.base.BasePageReportActivity;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.download.NetworkUtils;
import com.letv.bbs.home.MultiImageSelectorFragment;
import com.letv.bbs.manager.CateManager;
import com.letv.bbs.manager.SmallStringManager;
import com.letv.bbs.manager.UploadImageManager;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.utils.SharedState;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.PreferencesUtil;
import com.letv.bbs.widget.BadgeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReplayActivity extends BasePageReportActivity implements ActivityCompat.OnRequestPermissionsResultCallback, View.OnClickListener {

    private final String TAG = "ReplayActivity";
	private ImageView attachButton;
	private final int TYPE_TEXT = 1;
	private final int TYPE_IMAGE = 2;
	private String forumId;
	/**
	 * Limit on attached images. openImageSelector passes the remainder to the picker, so with 3
	 * images already attached at most 5 more can be chosen.
	 */
	private int maxSelectCount = 8;
	private final int TYPE_VOICE = 3;
	private final int TYPE_VIDEO = 4;
	private final int TYPE_FILE = 5;
	/**
	 * Request code for the image picker, matched in onActivityResult.
	 */
	private static final int REQUEST_SELECT_IMAGE = 160;
	/**
	 * Permission request code. A grant here leads to the camera request, which uses the literal
	 * code 100 and is handled in the same callback.
	 */
	private static final int REQUEST_STORAGE_PERMISSION = 101;
	private LinearLayout cancelLayout;
	HashMap<Integer, String> thumbMap = new HashMap<Integer, String>();
	/**
	 * Keys of the attached images, filled by the uploader's loadUploadData. Its size sets the
	 * badge number and the picker limit, and decides whether submitReply must wait for attachment
	 * ids.
	 */
	public List<String> listKey;
	String placeholder = "";
	private String draftContent;
	private String replayName;
	private String uploadAids;
	ImageView sendButton;
	String selectedIds;
	private String replyPid;
	private EditText contentEdit;
	private GridView imageGrid;
	private String replyTid;
	/**
	 * Bitmaps for the attached images. onDestroy looks them up under the keys "0", "1", … up to
	 * the map's size and recycles each one it finds.
	 */
	private Map<String, Bitmap> bitmapMap;
	private final int MAX_WIDTH = 120;
	private final int MAX_HEIGHT = 100;
	private RelativeLayout headerLayout;
	RelativeLayout toolbarLayout;
	private RelativeLayout inputLayout;
	ReplayViewAdapter imageAdapter;
	SmallStringManager draftManager;
	PreferencesUtil preferencesUtil = PreferencesUtil
			.getInstance(this);
	private TextView tipText;
	private int selectedIndex = -1;
	private int compressQuality = 100;
	Handler handler;
	UploadImageManager replayUploader = null;
	RelativeLayout loadingLayout;
	private int pickIndex = 0;
	private int uploadIndex = 0;
	ImageView loadingIcon;
	TextView hintText;
	String gridViewTag = "replaygridview";
	TextView retryText;
	/**
	 * Left unset unless the forum id is present. In onClick an empty value makes the send button
	 * do nothing, and "-1" sends a join-group request instead of the reply.
	 */
	String userLevel;
	BadgeView badgeView;
	private int pendingCount;
	/**
	 * Assigned only in loadUserInfo, so it stays null when the intent carries no forum id.
	 */
	private CateManager userManager;

	/**
	 * The handler is created here, so it exists before onCreate. onDestroy sets it to null, and
	 * every later post checks for null first.
	 */
	public ReplayActivity() {
		bitmapMap = new HashMap<String, Bitmap>();
		listKey = new ArrayList<String>();
		handler = new ReplayHandler(this);
	}

	/**
	 * Order matters here: initViews creates attachButton, initBadge anchors the badge to it, and
	 * restoreDraft then uses the adapter, the send button and the badge through updateSubmitState.
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.replay_activity_v2);
		LemeLog.printD(TAG, "onCreate thumbMap.add");

		// Full width with wrap-content height and bottom gravity keep the window sized to its
		// content and pinned to the bottom edge.
		final Window window = getWindow();
		window.setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.BOTTOM);
		initViews();
		initBadge();
		restoreDraft();

		draftManager = SmallStringManager.getInstance(this);
		placeholder = getResources().getString(R.string.replay_hint);


		// Stores "false" when the key is missing or empty; otherwise the current value is written
		// back as it is.
		if (TextUtils.isEmpty(preferencesUtil.getString(
				"change_view_tag", ""))) {
			preferencesUtil.putString("change_view_tag",
					"false");
		} else {
			preferencesUtil.putString("change_view_tag",
					preferencesUtil.getString(
							"change_view_tag", ""));
		}
	}

	/**
	 * Needs initViews and initBadge to have run. The draft text comes from the "content"
	 * preference. Pending images are loaded by a new uploader into listKey and bitmapMap, and the
	 * adapter is refreshed only when at least one bitmap came back.
	 */
	public void restoreDraft() {
		imageAdapter.setCountHint(tipText);
		draftContent = preferencesUtil.getString("content", "");
		if (draftContent != null && draftContent.length() > 0) {
			contentEdit.setText(draftContent);
			imageAdapter.setActionView(sendButton);
		}

		replayUploader = new UploadImageManager(this);
		replayUploader.setListener(new UploadStateCallback(this));
		// The connection opened here is released by disconnectService in onDestroy.
		replayUploader.connectService();
		replayUploader.loadUploadData(listKey, bitmapMap);
		LemeLog.printI(TAG, "langxw listkey: " + listKey.toString());
		if (null != bitmapMap && bitmapMap.size() > 0) {
			imageAdapter.notifyDataSetChanged();
			imageAdapter.setBadge(badgeView);
			imageAdapter.setActionView(sendButton);
		}
		updateSubmitState();
	}

	/**
	 * The badge is tied to attachButton, so this has to run after initViews. updateSubmitState
	 * sets its text to the image count.
	 */
	private void initBadge() {
		badgeView = new BadgeView(this, attachButton);
		badgeView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
		badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
		badgeView.setGravity(Gravity.CENTER);
		badgeView.setBackgroundResource(R.drawable.badge_count_circle_bg);
		badgeView.setTextColor(Color.WHITE);
	}

	/**
	 * Copies each extra into SharedState as well as the field. The group lookup runs only when a
	 * forum id is present; without it userLevel stays unset and the send button does nothing.
	 */
	private void readIntentExtras() {
		final Intent intent = getIntent();
		if (intent != null) {
			replyTid = intent.getStringExtra("replay_tid");
			SharedState.replyTid = replyTid;
			LemeLog.printD(TAG, "====tid=====" + replyTid);
			replyPid = intent.getStringExtra("replay_pid");
			SharedState.replyPid = replyPid;
			LemeLog.printD(TAG, "====reppid=====" + replyPid);

			forumId = intent.getStringExtra("replay_fid");
			SharedState.forumId = forumId;
			LemeLog.printD(TAG, "====fid=====" + forumId);

			replayName = intent.getStringExtra("reply_replay");
			SharedState.replayName = replayName;
			LemeLog.printD(TAG, "====replayName=====" + replayName);
			if (!TextUtils.isEmpty(forumId)) {
				loadUserInfo();
			} else {
				LemeLog.printI(TAG, "===========fidisnull=======");
			}

		}
	}

	/**
	 * Runs from inside initViews after every view has been found; calling it earlier would
	 * dereference null views.
	 */
	private void bindListeners() {
		sendButton.setOnClickListener(this);
		attachButton.setOnClickListener(this);
		cancelLayout.setOnClickListener(this);
		retryText.setOnClickListener(this);
		contentEdit.addTextChangedListener(new ReplayTextWatcher(this));
		contentEdit.setOnClickListener(new ReplayHideListener(this));
	}


	/**
	 * The adapter gets the activity's own listKey and bitmapMap, not copies. readIntentExtras runs
	 * here, so the group lookup starts before restoreDraft.
	 */
	private void initViews() {
		imageGrid = (GridView) findViewById(R.id.mImageGridView);

		imageAdapter = new ReplayViewAdapter(this, listKey, bitmapMap);
		imageGrid.setAdapter(imageAdapter);
		imageGrid.setOnItemClickListener(new ReplayItemClickListener(this));
		tipText = (TextView) findViewById(R.id.tip_text);
		headerLayout = (RelativeLayout) findViewById(R.id.header_layout);
		toolbarLayout = (RelativeLayout) findViewById(R.id.mToolbarLayout);
		inputLayout = (RelativeLayout) findViewById(R.id.mInputLayout);
		contentEdit = (EditText) findViewById(R.id.mContentEditTextView);
		attachButton = (ImageView) findViewById(R.id.mAttachButton);
		sendButton = (ImageView) findViewById(R.id.mSubmitButton);
		cancelLayout = (LinearLayout) findViewById(R.id.cancel_layout);
		loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
		loadingIcon = (ImageView) findViewById(R.id.loading_icon);
		hintText = (TextView) findViewById(R.id.hint_text);
		retryText = (TextView) findViewById(R.id.retry_text);
		imageAdapter.setHintViews(hintText, retryText);
		readIntentExtras();
		bindListeners();
		startLoadingAnimation();
		imageAdapter.setRemoveListener(new ReplayProgressCallback(this));
	}

	/**
	 * Hides the loading layout but keeps its icon turning from 0 to 359 degrees around its centre,
	 * once every 1.2 s at a steady speed, with no end. uploadReply makes the layout visible.
	 */
	private void startLoadingAnimation() {
		loadingLayout.setVisibility(View.GONE);
		final RotateAnimation rotateAnim = new RotateAnimation(0, 359,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnim.setDuration(1200);
		rotateAnim.setRepeatCount(Animation.INFINITE);
		rotateAnim.setInterpolator(new LinearInterpolator());
		loadingIcon.startAnimation(rotateAnim);
	}

	/**
	 * Asks for the camera permission with request code 100. On a grant, onRequestPermissionsResult
	 * opens the selector; if the permission is already held, the selector opens at once.
	 */
	final void requestCameraPermission() {
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
				!= PackageManager.PERMISSION_GRANTED) { // 没有访问该模块的权限
			// 动态申请相机权限
			ActivityCompat.requestPermissions(this,
					new String[] {Manifest.permission.CAMERA},
					100);
		} else {
			openImageSelector();
		}
	}

	/**
	 * Resets pickIndex and records the current image count in SharedState before the picker
	 * starts.
	 */
	private void openImageSelector() {
		pickIndex = 0;
		SharedState.selectedCount = listKey.size();
		// 剩余可选择的图片数量
		int maxCount = maxSelectCount - listKey.size();
		final Intent intent = new Intent(this,
				MultiImageSelectorActivity.class);
		intent.putExtra("max_select_count",
				maxCount);
		intent.putExtra("select_count_mode",
				MultiImageSelectorFragment.MODE_MULTI);
		startActivityForResult(intent, REQUEST_SELECT_IMAGE);
	}

	/**
	 * Only RESULT_OK is handled. A picked set clears SharedState.selectedPaths, is handed to the
	 * uploader, reloads listKey and bitmapMap, starts the upload, and finally goes to the handler
	 * as message 1.
	 */
	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case REQUEST_SELECT_IMAGE:
					if (resultCode == RESULT_OK) {
						if (SharedState.selectedPaths != null) {
							SharedState.selectedPaths.clear();
						}
						// 获取返回的图片列表
						final ArrayList<String> paths = data
								.getStringArrayListExtra("select_result");
						// data is read without a null check, so an OK result is expected to carry
						// the "select_result" list.
						replayUploader.setImagePaths(paths);
						replayUploader.loadUploadData(listKey, bitmapMap);
						uploadIfOnline();
						LemeLog.printI(TAG, "langxw onr listkey: "
								+ listKey.toString());
						if (handler != null) {
							handler.obtainMessage(
									1, paths)
									.sendToTarget();
						}
					}
					break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Online, this hides the retry text and starts uploading. Offline, it shows a toast and the
	 * retry text, and tapping that text calls this method again.
	 */
	private void uploadIfOnline() {
		if (NetworkUtils.isNetworkAvailable(this)) {
			retryText.setVisibility(View.GONE);
			replayUploader.startUpload();
		} else {
			LemeLog.printI(TAG, "image Translation no net");
			Toast.makeText(this, R.string.network_off_toast,
					Toast.LENGTH_SHORT).show();
			hintText.setVisibility(View.GONE);
			retryText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Handler messages are cleared first, so a pending delayed runnable such as ShowViewRunnable
	 * or ErrorToastRunnable does not run on a destroyed activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		LemeLog.printI(TAG, "onDestroy");
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
		if (null != bitmapMap && bitmapMap.size() > 0) {
			for (int i = 0; i < bitmapMap.size(); i++) {
				final Bitmap bmp = bitmapMap.get(String.valueOf(i));
				if (null != bmp) {
					bmp.recycle();
				} else {
					LemeLog.printI(TAG, "bitmap is null");
				}

			}
			bitmapMap.clear();
		}
		// replayUploader is created in restoreDraft during onCreate, so it is not null here.
		replayUploader.disconnectService();
	}

	/**
	 * The send path checks network first, then login. Without a login it opens LoginActivity and
	 * closes this screen.
	 */
	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
			case R.id.mSubmitButton:
				if (NetworkUtils.isNetworkAvailable(this)) {
					if (!AccountHelper.getInstance(
							getApplicationContext()).isLoggedIn()) {
						final Intent intent = new Intent(this,
								LoginActivity.class);
						intent.putExtra("isshowback", true);
						startActivity(intent);
						finish();
					} else {
						LemeLog.printI(TAG, "userlevel: " + userLevel);
						if (!TextUtils.isEmpty(userLevel)) {
							if (!userLevel.equals("-1")) {
								submitReply();
							} else {
								// forumId is parsed with Integer.valueOf, which throws
								// NumberFormatException for non-numeric text.
								HttpRequestFactory.joinGroup(ReplayActivity.this, userManager.newJoinOrOutCallBack(true), true, Integer.valueOf(forumId));
							}
						}

					}
				} else {
					Toast.makeText(this, R.string.network_unavailable,
							Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.mAttachButton:
				if (!AccountHelper.getInstance(
						getApplicationContext()).isLoggedIn()) {
					final Intent intent = new Intent(this,
							LoginActivity.class);
					intent.putExtra("isshowback", true);
					startActivity(intent);
					finish();
					hideKeyboard();
				} else {
					// The keyboard is hidden first, and ShowViewRunnable is posted 200 ms later.
					hideKeyboard();
					if (handler != null) {
						handler.postDelayed(new ShowViewRunnable(this), 200);
					}
				}
				break;
			case R.id.cancel_layout:
				finish();
				hideKeyboard();
				break;
			case R.id.retry_text:
				uploadIfOnline();
				break;
			default:
				break;

		}
	}


	/**
	 * Registers ReplayFinishCallback on draftManager before any request, so the post's outcome
	 * reaches this activity.
	 */
	public void submitReply() {
		 draftManager.setMessageListener(new ReplayFinishCallback(this));
		uploadAids = replayUploader.getAidString();
		LemeLog.printD(TAG, "uploadAID: " + uploadAids + ", listKey.size: "
				+ listKey.size());
		if (!TextUtils.isEmpty(uploadAids)) {
			// Drops one trailing comma from the id list, for example "12,34," becomes "12,34".
			if (uploadAids.lastIndexOf(",") == uploadAids.length() - 1) {
				uploadAids = uploadAids.substring(0, uploadAids.length() - 1);
				LemeLog.printD("uploadAID", "uploadAID=2===" + uploadAids);
			}
		}

		// With no images, the reply goes out as soon as a thread id is present. With images, it
		// waits until the uploader reports ids; until then only a toast is shown.
		if (listKey.size() == 0) {
			if (replyTid != null) {
				uploadReply();
			}
		} else if (listKey != null && listKey.size() > 0) {
			if (!TextUtils.isEmpty(uploadAids)) {
				if (replyTid != null) {
					uploadReply();
				}

			} else {
				Toast.makeText(getApplicationContext(),
						R.string.replayactivity_image_uploading_txt, Toast.LENGTH_SHORT).show();
			}
		}



	}

	/**
	 * Goes ahead only if there is draft text or an attachment id. The tid is parsed with parseInt,
	 * so it must be numeric, and a missing pid is sent as 0.
	 */
	public void uploadReply() {
		LemeLog.printD(TAG, "====preferencesUtil===="
				+ preferencesUtil.getString("content", ""));
		if (!TextUtils.isEmpty(preferencesUtil.getString(
				"content", ""))
				|| !TextUtils.isEmpty(uploadAids)) {
			// The loading layout is shown before the network check, so it appears in both
			// branches.
			loadingLayout.setVisibility(View.VISIBLE);
			if (NetworkUtils.isNetworkAvailable(this)) {
				HttpRequestFactory.createThreadPost(this, draftManager.sendReplyRequest(),
						Integer.parseInt(replyTid), replyPid != null ? Integer.parseInt(replyPid) : 0, preferencesUtil.getString(
								"content", ""), uploadAids);
			} else if (handler != null) {
				// When offline, ErrorToastRunnable runs after 3 s instead of a request.
				handler.postDelayed(new ErrorToastRunnable(this), 3000);
			}
		}

	}


	/**
	 * Enables send when selectedIds is non-empty or the "change_view_color" preference is "true".
	 * The badge is shown only in that case and only with images attached, for example "3" for
	 * three images.
	 */
	public void updateSubmitState() {
		if ((null != selectedIds && selectedIds.length() > 0)
				|| TextUtils.equals(
				preferencesUtil.getString(
						"change_view_color", ""),
				"true")) {
			sendButton.setEnabled(true);
			sendButton.setSelected(true);
			if (null != listKey && listKey.size() > 0) {
				badgeView.show();
				badgeView.setText(listKey.size() + "");
			} else {
				badgeView.hide();
				badgeView.setText("");
			}
		} else {
			sendButton.setEnabled(false);
			sendButton.setSelected(false);
			badgeView.hide();
			badgeView.setText("");
			// When send is disabled and no images remain, the uploader's static state is wiped
			// with clearAll.
			if (null == listKey || listKey.size() <= 0) {
				UploadImageManager.clearAll();
			}
		}
	}

	/**
	 * Uses contentEdit's window token, so views must already be initialised.
	 */
	public void hideKeyboard() {
		final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// 隐藏软键盘
		imm.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
	}

	@Override
	@SuppressLint("Override")
	public void onRequestPermissionsResult(
			int requestCode,
			@NonNull String[] permissions,
			@NonNull final int[] grantResults
	) {
		// An empty grantResults array counts as a denial here. For code 101 a grant moves on to
		// the camera request.
		if (requestCode == REQUEST_STORAGE_PERMISSION) {
			// 请求被中断时grantResults数组可能为空
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				requestCameraPermission();
			} else {
				Toast.makeText(ReplayActivity.this, "您拒绝了读取手机相册的权限", Toast.LENGTH_SHORT).show();
			}
		} else if (requestCode == 100) {
			// 请求被中断时grantResults数组可能为空
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// Code 100 is the camera request sent by requestCameraPermission.
				openImageSelector();
			} else {
				Toast.makeText(ReplayActivity.this, "您拒绝了调用相机权限", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Sets the page code that BasePageReportActivity reports for this screen.
	 */
	@Override
	public void initData() {
		pageTracker = PageCode.ReplayActivity;
	}

	/**
	 * Makes this activity the base class's currentActivity.
	 */
	@Override
	public void initView() {
		currentActivity = this;
	}

	/**
	 * Needs a non-empty, numeric forumId. The level listener is registered before the group
	 * request is sent, and the join-check listener right after it.
	 */
	public void loadUserInfo() {
		// 获取分组信息
		userManager = CateManager.getInstance(this);
		userManager.setSubCateInfoAltListener(new UserLevelCallback(this));
		HttpRequestFactory.getGroupShow(this, userManager.newSubCateInfoThirdCallBack(), Integer.valueOf(forumId));
		userManager.setJoinCheckListener(new JoinGroupCallback(this));
	}


}
