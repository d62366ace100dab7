/*
 * Settings screen that shows the cache-size value and the app version name, with rows for clearing
 * the cache, checking for a new version, help and logout. onCreate requests the no-title feature
 * before setContentView, binds views, fills the cache text, starts an app-version request and sets
 * logout visibility. The clear-cache and new-version rows both need READ_EXTERNAL_STORAGE. The
 * clicked action is stored in pendingAction, and when permission has to be asked,
 * onRequestPermissionsResult resumes that action once it is granted. Version responses go to
 * dataListener, which is registered on the shared SmallStringManager before every request.
 */
package com.letv.bbs.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.letv.bbs.R;
import com.letv.bbs.base.BasePageReportActivity;
import com.letv.bbs.bean.UpdateBean;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.download.NetworkUtils;
import com.letv.bbs.manager.SmallStringManager;
import com.letv.bbs.net.ActionListener;
import com.letv.bbs.net.ProgressListener;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.ui.DialogBuilder;
import com.letv.bbs.utils.CacheUtil;
import com.letv.bbs.utils.CommonUtil;
import com.letv.bbs.utils.DeviceInfo;
import com.letv.bbs.utils.LemeLog;

public class SettingActivity extends BasePageReportActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, ProgressListener{

	/**
	 * Request code matched in onRequestPermissionsResult; both storage-gated rows share it, and
	 * pendingAction tells them apart.
	 */
	private static final int REQUEST_CODE_STORAGE = 101;

	private LinearLayout clearLayout, helpLayout, newVersionLayout, aboutLayout, shareLayout,logoutLayout;
	TextView versionView;
	private ImageView backButton;
	String versionName;
	SmallStringManager dataManager;

	String userTag = null;
	UpdateBean.Version newVersion = null;
	String cachePath;
 	boolean pushEnabled;
	/**
	 * Cleared after a new-version click and set back to true by requestStoragePermission.
	 */
	boolean autoCheck = true;
	ImageView newVersionDot;

	private static final String logTag = "SettingActivity";
	private DeviceInfo permissionHelper;
	/**
	 * Holds "linear_mine_clean" or "linear_mine_newVersion" between a click and the permission
	 * result; it is cleared when the action runs.
	 */
	private String pendingAction;
	private String dummyField = null;

	/**
	 * Built at field initialisation around this activity and registered on SmallStringManager
	 * before each version request.
	 */
	private ActionListener dataListener = new SettingUpdateCallback(this);

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        currentActivity = this;
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must come before setContentView, or Android throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.mine_setting_layout);

		permissionHelper = new DeviceInfo(this);
		// initViews must run before bindClickListeners, which sets listeners on the views it
		// finds; versionView must also exist before the setText below.
		initViews();
		bindClickListeners();
		
		// On failure the exception is only printed and versionName keeps its previous value.
		try{
			versionName = CacheUtil.getCacheSize(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

        versionView.setText(versionName);
        refreshData();
        updateLogoutVisibility();
	}

	private void bindClickListeners() {
		clearLayout.setOnClickListener(this);
		helpLayout.setOnClickListener(this);
		newVersionLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
		logoutLayout.setOnClickListener(this);
	}

	private void initViews() {
		clearLayout = (LinearLayout)findViewById(R.id.linear_mine_clean);
		versionView = (TextView)findViewById(R.id.mine_version_numbers);
		helpLayout = (LinearLayout)findViewById(R.id.linear_mine_help);
		newVersionLayout = (LinearLayout)findViewById(R.id.linear_mine_newVersion);
		aboutLayout = (LinearLayout)findViewById(R.id.linear_mine_about);
		((TextView)findViewById(R.id.mine_version)).setText(CommonUtil.getVersionName(this));
		newVersionDot = (ImageView)findViewById(R.id.mine_new_version_dot);
		backButton = (ImageView)findViewById(R.id.setting_back);
		logoutLayout = (LinearLayout)findViewById(R.id.linear_mine_logout);
	}

	@Override
	public void onClick(View v) {
		// Ids are compared to R.id constants directly; the five views bound in bindClickListeners
		// call back here.
		if(v.getId() == R.id.linear_mine_clean){
			// Recorded before the permission check so onRequestPermissionsResult can resume this
			// action.
			pendingAction = "linear_mine_clean";
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE_STORAGE);
			}else {
				try {
					showClearCacheDialog();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}else if(v.getId() == R.id.linear_mine_newVersion){
			pendingAction = "linear_mine_newVersion";
			// The referrer is set to the installed app's version name before the permission check.
			ReportDispatcher.getInstance(getApplicationContext()).setReferrer(CommonUtil.getVersionName(this));
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE_STORAGE);
			}else {
				requestStoragePermission();
			}
			// If permission is already granted, requestStoragePermission sets autoCheck to true
			// and this line then sets it to false, so it ends false. If permission is asked for,
			// it stays false until the grant path calls requestStoragePermission.
			autoCheck = false;
		} else if(v.getId() == R.id.setting_back){
			finish();
		} else if(v.getId() == R.id.linear_mine_help){
			// Pending report data is discarded before the help page opens.
			ReportDispatcher.getInstance(getApplicationContext()).discard();
			Intent intent = new Intent(this, ShowWebActivity.class);
			intent.putExtra("show_page", ShowWebActivity.PAGE_HOT);
			startActivity(intent);
		} else if (v.getId() == R.id.linear_mine_share) {
		} else if(v.getId() == R.id.linear_mine_logout){
			// Reporting state is rolled back, then logout is requested; SettingLogoutListener gets
			// the outcome along with the AccountHelper instance.
			ReportDispatcher.getInstance(getApplicationContext()).rollback();
			AccountHelper instance = AccountHelper.getInstance(getApplicationContext());
			instance.logout(this, new SettingLogoutListener(this, instance));
		}
	}

	@Override
	public void onProgressChange(long total, long current, boolean isUpload) {
		LemeLog.printD(logTag, "onProgressChange total="+total+", current="+current+", isUploading="+isUpload);	
	}

	@Override
	protected void onRestart(){
		super.onRestart();
		// Returning from another screen refreshes the cache-size text and the logout row, but does
		// not repeat the version request.
		try{
			versionName = CacheUtil.getCacheSize(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
        versionView.setText(versionName);
		updateLogoutVisibility();
		LemeLog.printD(logTag,"======onRestart=====");
    }

	public void requestStoragePermission() {
		// Clears pendingAction so a later permission result does not rerun this, sets autoCheck,
		// and then issues the same app-version request as refreshData.
		pendingAction = null;
		autoCheck = true;
		dataManager = SmallStringManager.getInstance(this);
		dataManager.setLiveUploadListener(dataListener);
		if(NetworkUtils.isNetworkAvailable(this)) {
			HttpRequestFactory.getAppVersion(this, dataManager.upgradeRequest());
		} else {
			LemeLog.printD(logTag, "Network can't available!");
		}
	}

	public void showClearCacheDialog(){
		// This can run from the permission callback after the activity has begun finishing;
		// showing a dialog then would fail, so it returns early.
		if (this.isFinishing() || isDestroyed()) {
			LemeLog.printI(logTag,"The activity is invisible");
			return;
		}
		
		pendingAction = null;
		DialogBuilder builder = new DialogBuilder(this);
		builder.setMessage("浏览过的帖子和图片将会被清除");
		// Confirm goes to SettingClearCacheListener and cancel to SettingCancelListener.
		builder.setPositiveButton("确定", new SettingClearCacheListener(this));
		builder.setNegativeButton("取消", new SettingCancelListener(this));
		
		builder.create().show();
	}

	@Override
	public void onCheckedChanged(CompoundButton comp, boolean checked) {
		LemeLog.printD(logTag, "onCheckedChanged isChecked="+checked);	
	}

	public void updateLogoutVisibility() {
		if(AccountHelper.getInstance(getApplicationContext()).isLoggedIn()){
			logoutLayout.setVisibility(View.VISIBLE);
		}else{
			// GONE removes the logout row from the layout entirely while not logged in.
			logoutLayout.setVisibility(View.GONE);
		}
	}

	public void refreshData() {
		dataManager = SmallStringManager.getInstance(this);
		dataManager.setLiveUploadListener(dataListener);
		if(NetworkUtils.isNetworkAvailable(this)) {
			HttpRequestFactory.getAppVersion(this, dataManager.upgradeRequest());
		} else {
			LemeLog.printD(logTag, "Network can't available!");
		}	
	}

	@Override
	@SuppressLint("Override")
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode == REQUEST_CODE_STORAGE) {
			// Only the first result is checked because one permission is requested. An empty
			// array, as when the request is interrupted, counts as a denial and shows a toast
			// telling the user the permission was refused.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// If pendingAction is null or holds any other value, a grant does nothing.
				if (TextUtils.equals(pendingAction, "linear_mine_clean")) {
					try {
						showClearCacheDialog();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if (TextUtils.equals(pendingAction, "linear_mine_newVersion")) {
					requestStoragePermission();
				}
			} else {
				Toast.makeText(this, "您拒绝了权限，请在设置中手动开启", Toast.LENGTH_SHORT).show();
			}
		}
	}

	// Returns true when the version parts in s1 are older than those in s2.
	public boolean compareVersion(String[] s1, String[] s2) {
		int len1 = s1.length;
		int len2 = s2.length;
		int lim = Math.min(len1, len2);
		LemeLog.printD(logTag, "index length:" + lim);
		int k = 0;
		boolean ret = false;
		// Example: for {"2","0"} against {"1","9"}, k=0 finds 2>1 and returns false at once. For
		// {"1","0"} against {"1"}, k=0 ties and sets ret to 1 > 2, which is false; the loop then
		// ends at lim 1 and returns false.
		while (k < lim) {
			int key1 = Integer.parseInt(s1[k]);
			int key2 = Integer.parseInt(s2[k]);
			if (key1 < key2) {
				ret = true;
				break;
			} else if (key1 == key2) {
				ret = len2 > len1;
				k++;
			} else {
				ret = false;
				break;
			}
		}
		return ret;
	}
}
