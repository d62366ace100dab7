/*
 * Settings-style screen that shows the value from CacheUtil.getCacheSize and starts an app-version
 * request through SmallStringManager. When the launching intent carries a "setuid" extra, it also
 * starts a user-profile request through DetectionManager. onCreate fills versionName first, then
 * binds views in initViews, and only then issues requests in loadUserData; the order matters
 * because fetchUserInfo uses dataManager and updateMessageVisibility uses messageLayout, both set
 * in initViews. A single onClick compares view ids against the bound layouts to open child screens
 * for result, show a clear-cache dialog, reload, or log out. onActivityResult copies returned
 * strings into the header and space text views and broadcasts name changes.
 */
package com.letv.bbs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.base.BasePageReportActivity;
import com.letv.bbs.bean.UserShowBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.download.NetworkUtils;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.manager.SmallStringManager;
import com.letv.bbs.net.ActionListener;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.ui.DialogBuilder;
import com.letv.bbs.utils.CacheUtil;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.UserNameChangeNotifier;
import com.letv.bbs.widget.TagTextView;

public class SetUpActivity extends BasePageReportActivity implements View.OnClickListener{

	/**
	 * Intent extra keys; EXTRA_ME and EXTRA_LEPA are also the exact values onClick expects under
	 * those same keys when choosing which profile screen to open.
	 */
	public static final String EXTRA_SETUID = "setuid";
	public static final String EXTRA_ME = "me";
	public static final String EXTRA_LEPA = "lepa";

	private DetectionManager userRequestManager;
	private final String logTag = SetUpActivity.class.getSimpleName();
	private RelativeLayout userInfoLayout,dialogLayout, refreshLayout, messageLayout, spaceBannerLayout, contactLayout, helpLayout;
	TextView nicknameView, accountView, tagView, interestView;
	TagTextView tagsView;
	private ImageView backButton;
	SmallStringManager dataManager;
	String userId;
	/**
	 * reload sets this to true, and the refresh click sets it back to false right after the
	 * version request has been issued.
	 */
	boolean needRefresh = true;
	private String versionName;
	boolean pendingRefresh;

	/**
	 * Request codes that tell child screens apart in onActivityResult; each must stay distinct.
	 */
	private int REQUEST_SPACE = 1;
	private int REQUEST_CONTACT = 2;
	private int REQUEST_ME = 3;
	private int REQUEST_LEPA = 4;

	/**
	 * Built at field initialisation around this activity; fetchUserInfo registers it on the shared
	 * SmallStringManager before each version request.
	 */
	private ActionListener dataListener = new SetUpUpdateCallback(this);


    @Override
    public void initData() {
        pageTracker = PageCode.SetUpActivity;
    }

    @Override
    public void initView() {
        currentActivity = this;
    }

	@Override
	protected void onRestart() {
		super.onRestart();
		// Login state can change while another screen is on top, so the logout row's visibility is
		// recomputed on return.
		updateMessageVisibility();
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setup_layout);

		// If getCacheSize throws, the exception is only printed and versionName keeps its previous
		// value, which on first creation is null.
		try{
		versionName = CacheUtil.getCacheSize(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// initViews must run before loadUserData, because fetchUserInfo dereferences dataManager
		// and updateMessageVisibility uses messageLayout, both assigned in initViews.
		initViews();
		loadUserData();
	}

	private void loadUserData() {
		userRequestManager = DetectionManager.getInstance(currentActivity);
		fetchUserInfo();
		updateMessageVisibility();
		// The profile request is only issued for a non-empty setuid extra; its response is typed
		// as UserShowBean and goes to SetUpUserInfoCallback.
		if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_SETUID))) {
			HttpRequestFactory.getUserShow(currentActivity, userRequestManager.request(UserShowBean.class, new SetUpUserInfoCallback(this)), getIntent().getStringExtra(EXTRA_SETUID));
		}
	}

	private void initViews() {
		dataManager = SmallStringManager.getInstance(currentActivity);
		userInfoLayout = (RelativeLayout) findViewById(R.id.rl_setup_header);
		dialogLayout = (RelativeLayout) findViewById(R.id.rl_setup_cache);
		refreshLayout = (RelativeLayout) findViewById(R.id.rl_setup_logout);
		messageLayout = (RelativeLayout) findViewById(R.id.rl_setup_newversion);
		spaceBannerLayout = (RelativeLayout) findViewById(R.id.rl_setup_space);
		contactLayout = (RelativeLayout) findViewById(R.id.rl_setup_contact);
		helpLayout = (RelativeLayout) findViewById(R.id.rl_setup_help);
		nicknameView = (TextView) findViewById(R.id.tv_setup_header_name);
		accountView = (TextView) findViewById(R.id.tv_setup_header_count);
		tagView = (TextView) findViewById(R.id.tv_setup_space_ask);
		interestView = (TextView) findViewById(R.id.tv_setup_space_number);
		tagsView = (TagTextView) findViewById(R.id.setup_rt_tag);
		// Shows the cache-size value read in onCreate, so onCreate must fill versionName before
		// calling initViews.
		nicknameView.setText(versionName);
		backButton = (ImageView)findViewById(R.id.user_back);
		userInfoLayout.setOnClickListener(this);
		dialogLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
		refreshLayout.setOnClickListener(this);
		messageLayout.setOnClickListener(this);
		spaceBannerLayout.setOnClickListener(this);
		contactLayout.setOnClickListener(this);
		helpLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// userId must be non-empty. Then an extra "me" equal to "me" opens the
		// personal-information screen with REQUEST_ME; otherwise an extra "lepa" equal to "lepa"
		// opens the essential-information screen with REQUEST_LEPA. With neither extra the click
		// does nothing.
		if(v.getId() == userInfoLayout.getId()){
			if(!TextUtils.isEmpty(userId)){
				if (getIntent() != null) {
					if (TextUtils.equals(getIntent().getStringExtra(EXTRA_ME), EXTRA_ME)) {
						Intent intent = new Intent(currentActivity, PersionalEssentionalInformationActivity.class);
						intent.putExtra("persionuid", userId);
						startActivityForResult(intent, REQUEST_ME);
					} else if (TextUtils.equals(getIntent().getStringExtra(EXTRA_LEPA), EXTRA_LEPA)) {
						Intent intent = new Intent();
 						intent.setClass(currentActivity, EssentialInformationActivity.class);
						intent.putExtra("uid", userId);
						startActivityForResult(intent, REQUEST_LEPA);
					}
				}
			}else{
				LemeLog.printD(" userId    is  null  ");
			}
		}else if(v.getId() == dialogLayout.getId()){
			// requestStoragePermission only builds and shows the clear-cache confirmation dialog;
			// no permission is checked on this path.
			requestStoragePermission();
 		}else if(v.getId() == backButton.getId()){
			finish();
		}else if(v.getId() == refreshLayout.getId()){
			// reload sets needRefresh to true and issues the version request; the flag is cleared
			// here only after that call returns.
			reload();
			needRefresh = false;
		}else if(v.getId() == messageLayout.getId()){
			// Reporting state is rolled back before logout is requested; SetUpLogoutListener
			// receives the outcome together with the AccountHelper instance.
			ReportDispatcher.getInstance(getApplicationContext()).rollback();
			AccountHelper instance = AccountHelper.getInstance(getApplicationContext());
			instance.logout(this, new SetUpLogoutListener(this, instance));

		}else if(v.getId() == spaceBannerLayout.getId()){
			startActivityForResult(new Intent(currentActivity, SpaceBinnerActivity.class), REQUEST_SPACE);
		} else if(v.getId() == contactLayout.getId()){
			startActivityForResult(new Intent(currentActivity, ContactInformationActivity.class), REQUEST_CONTACT);
		}else if(v.getId() == helpLayout.getId()){
			Intent intent = new Intent(currentActivity, ShowWebActivity.class);
			intent.putExtra("show_page", ShowWebActivity.PAGE_HOT);
			startActivity(intent);
		}
	}

	public void requestStoragePermission() {
		DialogBuilder builder = new DialogBuilder(this);
		builder.setMessage(getString(R.string.lemeclub_cache_info));
		// Confirm goes to SetUpClearCacheListener and cancel to SetUpCancelListener, both bound to
		// this activity.
		builder.setPositiveButton(R.string.dialog_bit_confirm, new SetUpClearCacheListener(this));
		builder.setNegativeButton(R.string.dialog_bit_cancel, new SetUpCancelListener(this));
		builder.create().show();
	}

	// Returns true when the version parts in s1 are older than those in s2.
	public boolean compareVersion(String[] s1, String[] s2) {
		int len1 = s1.length;
		int len2 = s2.length;
		int lim = Math.min(len1, len2);
		int k = 0;
		boolean ret = false;

		// Each part is parsed with Integer.parseInt, so a non-numeric part throws
		// NumberFormatException. Example: for {"1","2"} against {"1","3"}, k=0 ties and sets ret
		// to false because the lengths are equal; then k=1 finds 2<3 and returns true. Empty
		// arrays skip the loop and return false.
		while (k < lim) {
			int key1 = Integer.parseInt(s1[k]);
			int key2 = Integer.parseInt(s2[k]);
			if (key1 < key2) {
				ret = true;
				break;
			} else if (key1 == key2) {
				// On a tie the shorter array counts as older, unless a later part decides. If
				// every compared part ties, the result is len2 > len1, so {"1","2"} against
				// {"1","2","0"} returns true.
				ret = len2 > len1;
				k++;
			} else {
				ret = false;
				break;
			}
		}
		return ret;
	}

	public void fetchUserInfo() {
		// The listener is registered before the request is sent so the response reaches
		// dataListener.
		dataManager.setLiveUploadListener(dataListener);
		// Without a network only a log line is written; nothing here retries the request.
		if(NetworkUtils.isNetworkAvailable(currentActivity)) {
			HttpRequestFactory.getAppVersion(currentActivity, dataManager.upgradeRequest());
		} else {
			LemeLog.printD(logTag, "Network can't available!");
		}	
	}
	
	public void reload() {
		needRefresh = true;
		fetchUserInfo();
	}

	public void updateMessageVisibility() {
		if(AccountHelper.getInstance(currentActivity).isLoggedIn()){
			messageLayout.setVisibility(View.VISIBLE);
		}else{
			// INVISIBLE keeps the row's space in the layout. An invisible view receives no clicks,
			// so the logout branch of onClick cannot be reached while logged out.
			messageLayout.setVisibility(View.INVISIBLE);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK with a non-empty "tag" extra updates interestView.
		if (requestCode == REQUEST_SPACE) {
			if (resultCode == RESULT_OK && data != null) {
				String mTag = data.getStringExtra("tag");
				if (!TextUtils.isEmpty(mTag)) {
					interestView.setText(mTag);
				}
			}
		}
			
		// This request accepts RESULT_CANCELED rather than RESULT_OK, so the contact screen's
		// "tag" is applied only when it returns with that code.
		if (requestCode == REQUEST_CONTACT) {
			if (resultCode == RESULT_CANCELED && data != null) {
				String mTag = data.getStringExtra("tag");
				if (!TextUtils.isEmpty(mTag)) {
					tagView.setText(mTag);
				}
			}
		}
		
		if (requestCode == REQUEST_ME) {
			if (resultCode == RESULT_CANCELED ) {
				LemeLog.printD(logTag,"data:="+data);
				if(data!=null){
					// The name may be null if the extra is missing; it is still shown and
					// broadcast through UserNameChangeNotifier.
					String name = data.getStringExtra(EXTRA_ME);
					accountView.setText(name);
					UserNameChangeNotifier.sendUserNameChanged(appContext, name);					
				}

			}
		}
		
		if (requestCode == REQUEST_LEPA) {
			// 1 equals Activity.RESULT_FIRST_USER, so RESULT_OK (-1) results are ignored for this
			// request.
			if (resultCode == 1 && data != null) {
				String name = data.getStringExtra(EXTRA_LEPA);
				accountView.setText(name);
				UserNameChangeNotifier.sendUserNameChanged(appContext, name);
			}
		}
	}
}
