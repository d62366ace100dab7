/*
 * Shows a user's profile page. onCreate reads the target user id and starting tab from the intent,
 * binds the header and follow-info holders, and builds one custom-view tab per entry of a string
 * array, with tab content shown through lazily created fragments. Each onResume checks the
 * logged-in account to decide whether the page is the viewer's own and reloads the profile when
 * required. bindUserShow then fills share data, the avatar and background, and switches the
 * greeting, settings and more buttons between the own-page and other-user layouts. Several members
 * are package-visible, and the callback and listener objects created here are given this activity.
 */
package com.letv.bbs.activity;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TabLayout.OnTabSelectedListener;
import android.support.design.widget.TabLayout.Tab;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.graphics.Palette;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.ResourceIds;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.base.BasePageReportActivity;
import com.letv.bbs.bean.UserHiBean;
import com.letv.bbs.bean.UserShowBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.constants.IntentKeys;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.focus.PersonalAttentionHolder;
import com.letv.bbs.focus.UserShowHolder;
import com.letv.bbs.home.FollowDynamicFragment;
import com.letv.bbs.home.OfficialAccountsPictureListFragment;
import com.letv.bbs.home.ProfileFragment;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.net.DimensionListener;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.ui.PublishDialog;
import com.letv.bbs.utils.DensityUtils;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.WeiboUtil;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

public class PersonalActivity extends BasePageReportActivity implements DimensionListener {

    private static final String TAG = "PersonalActivity";
    /**
     * Position 0 is the tab that initViews handles specially, because it is already selected once
     * added.
     */
    private static final int TAB_DEFAULT = 0;
    private static final int TAB_FEED = 1;
    private static final int TAB_IMAGE = 2;
    private static final int TAB_FOLLOW = 3;

    CollapsingToolbarLayout collapsingToolbar;

    TabLayout tabLayout;

    private View fragmentContainer;

    boolean isSelf;
    /**
     * Starts true so that the first onResume loads the profile. After that it is set only when the
     * login account changes away from the user shown on an own page.
     */
    boolean needsRefresh = true;
	/**
	 * A value of 1 turns on the generated background and the settings button in bindUserShow. It
	 * stays 0 unless set from outside the code here.
	 */
	public int userType = 0;

	private UserShowHolder headerHolder;

	private View infoLayout;
	private PersonalAttentionHolder infoHolder;

	private ImageView backButton;
	private ImageView shareButton;
	ImageView settingsButton;
	ImageView chatButton;
	private ImageView moreButton;
	TextView hiCountText;

	private int tabIndex;

	private String pendingUserId = "";

	String userId = "";
    private String userName = "";

	FragmentInfo feedTab;
	FragmentInfo imageTab;
	/**
	 * The fragment currently shown; showFragment compares against it to skip redundant
	 * transactions and to hide the previous fragment.
	 */
	private FragmentInfo currentTab;

	Bitmap avatarBitmap;

	PublishDialog progressDialog;

	SsoHandler ssoHandler;

	@Override
	public void initData() {
		pageTracker = PageCode.PersonalActivity;
	}

	@Override
	public void initView() {
		currentActivity = this;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Missing extras give a null userId and tab 0. loadUserShow then requests nothing, because
		// it checks for an empty id.
		userId = getIntent().getStringExtra("user_id");
		tabIndex = getIntent().getIntExtra(IntentKeys.PAGE_TAB, 0);
		setContentView(ResourceIds.layout.activity_personal2);

		collapsingToolbar = (CollapsingToolbarLayout) findViewById(ResourceIds.id.toolbar);
		fragmentContainer = findViewById(ResourceIds.id.fragment_container);

		View headerView = findViewById(ResourceIds.id.layout_header);
		headerHolder = new UserShowHolder(headerView);

		View infoView = findViewById(ResourceIds.id.layout_info);
		infoHolder = new PersonalAttentionHolder(infoView);

		backButton = (ImageView) findViewById(ResourceIds.id.iv_back);
		settingsButton = (ImageView) findViewById(ResourceIds.id.iv_settings);
		shareButton = (ImageView) findViewById(ResourceIds.id.iv_share);

		infoLayout = findViewById(ResourceIds.id.sub_header_layout);
		chatButton = (ImageView) findViewById(ResourceIds.id.iv_hi);
		hiCountText = (TextView) findViewById(ResourceIds.id.tv_hi_she);
		moreButton = (ImageView) findViewById(ResourceIds.id.iv_more);

		initViews();


		backButton.setOnClickListener(clickListener);
		settingsButton.setOnClickListener(clickListener);
		shareButton.setOnClickListener(clickListener);
		moreButton.setOnClickListener(clickListener);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A new intent does not rebind this page: the activity finishes, dismisses any progress
		// dialog, and starts a fresh instance with the new intent.
		finish();
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		startActivity(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshLoginState();
		ReportDispatcher.getInstance(appContext).seek();
		// 根据微博授权状态更新按钮
		if (settingsButton != null && settingsButton.isEnabled()) {
			boolean authorized = WeiboUtil.getInstance().isWeiboAuthorized(this);
			settingsButton.setEnabled(!authorized);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	private void initViews() {
		tabLayout = (TabLayout) findViewById(ResourceIds.id.tab_layout);
		String[] items = getResources().getStringArray(ResourceIds.array.personal_tab_tag_array);
		// Each tab gets an inflated custom view whose tv_title holds the array label. TabLayout
		// places tab text from setText into the custom view's text1, which is what updateTabColor
		// and updateTabTitles rely on.
		for (int i = 0; i < items.length; i++) {
			View view = View.inflate(PersonalActivity.this, ResourceIds.layout.activity_personal_tab_item, null);
			TextView titleView = (TextView) view.findViewById(ResourceIds.id.tv_title);
			titleView.setText(items[i]);
			tabLayout.addTab(tabLayout.newTab().setCustomView(view));
		}
		Bundle args = new Bundle();
		// The feed and image fragments share the same Bundle with the viewed uid and a from value
		// of 4.
		args.putString("uid", userId);
		args.putInt("from", 4);
		feedTab = new FragmentInfo(FollowDynamicFragment.class, args);
		imageTab = new FragmentInfo(OfficialAccountsPictureListFragment.class, args);
		tabLayout.setOnTabSelectedListener(tabSelectedListener);
		LemeLog.e("tab:" + tabIndex);
		Tab tab = tabLayout.getTabAt(tabIndex);
		tab.select();
		// The first tab added is selected automatically before the listener is attached, so
		// select() on index 0 reports no new selection. The listener is therefore called by hand
		// to show its content.
		if (tabIndex == TAB_DEFAULT) {
			tabSelectedListener.onTabSelected(tab);
		}

	}

	/**
	 * Fragments are created on first use, added to the container and afterwards only shown or
	 * hidden, so switching tabs keeps each fragment's state instead of recreating it.
	 */
	void showFragment(FragmentInfo tabInfo) {
		if (tabInfo != currentTab) {
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction ft = fragmentManager.beginTransaction();
			if (tabInfo.fragment == null) {
				tabInfo.fragment = Fragment.instantiate(this, tabInfo.clazz.getName(), tabInfo.args);
				ft.add(ResourceIds.id.fragment_container, tabInfo.fragment);
			} else {
				ft.show(tabInfo.fragment);
			}
			if (currentTab != null) {
				ft.hide(currentTab.fragment);
			}
			ft.commit();
			currentTab = tabInfo;
		}
	}

	void updateTabColor(Tab tab, boolean activated) {
		View view = tab.getCustomView();
		// The count (text1) and the label (tv_title) both turn red when active. When inactive the
		// count turns gray and the label dark gray.
		TextView numberText = (TextView) view.findViewById(android.R.id.text1);
		TextView titleText = (TextView) view.findViewById(ResourceIds.id.tv_title);
		if (activated) {
			numberText.setTextColor(getResources().getColor(ResourceIds.color.red));
			titleText.setTextColor(getResources().getColor(ResourceIds.color.red));
		} else {
			numberText.setTextColor(getResources().getColor(ResourceIds.color.gray));
			titleText.setTextColor(getResources().getColor(ResourceIds.color.dark_gray));
		}
	}

	@Override
	public void onDimensionChanged(int width, int height) {
		loadUserShow();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The Weibo SDK delivers the SSO authorization result through this forward, so it must
		// stay in onActivityResult.
		if (ssoHandler != null) {
			// SSO 授权回调
			// 重要：发起 SSO 登陆的 Activity 必须重写 onActivityResult
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	/**
	 * 每次onResume()时做检查，当用户账号变化时重新加载用户信息
	 */
	private void refreshLoginState() {
		// Example: the page shows uid A as self and the account changes to B. isSelf is still true
		// and A differs from B, so needsRefresh is set, isSelf becomes false, and the profile
		// reloads. Logging out only clears isSelf and does not reload.
		if (AccountHelper.getInstance(this).isLoggedIn()){
			final String loginUid = AccountHelper.getInstance(this).getUserId();
			if (isSelf && !userId.equals(loginUid)) {
				// 原为本人主页，而当前登录账号已变化，则需要刷新页面
				needsRefresh = true;
			}
			if (!TextUtils.isEmpty(loginUid) && loginUid.equals(userId)) {
				isSelf = true;
			} else {
				isSelf = false;
			}
		} else {
			isSelf = false;
		}
		if (needsRefresh) {
			loadUserShow();
			needsRefresh = false;
		}
	}

	private void loadUserShow() {
		// An empty id sends nothing. The reply goes to a callback given this activity.
		if (!TextUtils.isEmpty(userId)) {
			DetectionManager dm = DetectionManager.getInstance(this);
			ApiRequestCallBack<String> tag = dm.request(UserShowBean.class, new PersonalUserShowCallback(this));
			//个人中心的接口
			HttpRequestFactory.getUserShow(this, tag, userId);
		}
	}

	void loadUserHi(String uid) {
		DetectionManager dm = DetectionManager.getInstance(this);
		ApiRequestCallBack<String> tag = dm.request(UserHiBean.class, new PersonalUserHiCallback(this));
		//个人中心 发送打招呼请求
		HttpRequestFactory.sayHiToUser(this, tag, uid);
	}

	void bindUserShow(UserShowBean.UserShow user) {
		// 缓存名字（分享使用）
		userName = user.username;
		// header
		headerHolder.bind(user, null, true, userType);
		// 头像
		loadAvatar(user.avatar);
		// 设置背景
		if (userType == 1) {
			// The background resource is picked from userId by DensityUtils. The palette is
			// extracted from that same bitmap before it is set on the toolbar.
			int resId = DensityUtils.getBackgroundResId(userId);
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
			extractPalette(bitmap);
			collapsingToolbar.setBackgroundResource(resId);
		}
		// sub_header
		infoLayout.setVisibility(View.VISIBLE);
		if (isSelf) {
			if (userType == 1) {
				// 设置（授权）
				settingsButton.setVisibility(View.VISIBLE);
				// 微博已授权则禁用
				boolean authorized = WeiboUtil.getInstance().isWeiboAuthorized(this);
				settingsButton.setEnabled(!authorized);
			}
			// 自己的主页不能打招呼
			chatButton.setEnabled(false);
			// 打招呼
			hiCountText.setText(getString(ResourceIds.string.hi_tip, String.valueOf(user.hinum)));
			moreButton.setVisibility(View.VISIBLE);
			infoHolder.getRootView().setVisibility(View.GONE);
		} else {
			// 打招呼按钮
			if (user.is_hi == 0) {
				hiCountText.setText(ResourceIds.string.hi_she);
				chatButton.setOnClickListener(clickListener);
				requestStoragePermission();
			} else {
				chatButton.setEnabled(false);
				hiCountText.setText(getString(ResourceIds.string.hi_tip, String.valueOf(user.hinum)));
			}
			moreButton.setVisibility(View.GONE);
			// 关注信息
			infoHolder.getRootView().setVisibility(View.VISIBLE);
			// The follow holder receives whether is_fan equals 1.
			infoHolder.bind(userId, user.is_fan == 1);
		}
		setContentPadding(isSelf);
	}

	private void setContentPadding(boolean isSelf) {
		if (isSelf) {
			// 我自己
			fragmentContainer.setPadding(0, 0, 0, 0);
		} else {
			// 手动调整内容底部边距
			fragmentContainer.setPadding(0, 0, 0, DensityUtils.dip2px(this, 48.0F));
		}
	}

	private void bindShareInfo(String avatarUrl) {
		shareButton.setVisibility(View.VISIBLE);
		// The share link comes from a resource template filled with a deep link that carries
		// userId.
		shareUrl = getResources().getString(
				ResourceIds.string.public_width_download_url, "leme://dl/me?uid=" + userId);
		this.avatarUrl = avatarUrl;
		LemeLog.e(this.avatarUrl);
		shareTitle = String.format(getString(ResourceIds.string.share_personal_title), userName);
		shareDescription = String.format(getString(ResourceIds.string.share_personal_content), userName);
	}

	private void loadAvatar(String avatarUrl) {
		bindShareInfo(avatarUrl);
		// Share data is set from the URL before the avatar bitmap is loaded, so the share button
		// works even if the image download is still pending.
		BitmapHelper.displayToCallback(this, avatarUrl, new PersonalBitmapCallback(this));
	}

	void blurBackground(Bitmap avatarBitmap) {
		// No blur work is started for a page that is closing. The blur runs on a new plain thread
		// with the given bitmap.
		if (!isDestroyed() && !isFinishing()) {
			new Thread(new PersonalBlurRunnable(this, avatarBitmap)).start();
		}
	}

	void extractPalette(Bitmap bitmap) {
		Palette.from(bitmap).generate(new PersonalPaletteListener(this));
	}

	/**
	 * Holds a shake animator; it is assigned from outside the code here.
	 */
	ObjectAnimator animator;

	void updateTabTitles(UserShowBean.UserShow user) {
		TabLayout.Tab tab = tabLayout.getTabAt(0);
		// The four tabs receive, in order, the feed, image, follow and fan counts formatted by
		// ProfileFragment.formatCount.
		tab.setText(ProfileFragment.formatCount(user.feednum));
		tab = tabLayout.getTabAt(1);
		tab.setText(ProfileFragment.formatCount(user.imagenum));
		tab = tabLayout.getTabAt(2);
		tab.setText(ProfileFragment.formatCount(user.follownum));
		tab = tabLayout.getTabAt(3);
		tab.setText(ProfileFragment.formatCount(user.fannum));
	}

    public void requestStoragePermission() {
        if (chatButton.isEnabled()) {
            // The shake starts 500 ms after posting, and only while the greeting button is
            // enabled.
            chatButton.postDelayed(new AnimationStarter(this), 500);
        }
    }

    String shareUrl = "";
    String shareTitle = "";
    String avatarUrl = "";
    String shareDescription = "";

    public static ObjectAnimator createShakeAnimator(final View view) {
        // With a shake length of, say, 10 px over the 1000 ms run, the view swings to -10, +10 and
        // so on for six swings by 450 ms, returns to 0 at 500 ms, and stays still for the second
        // half.
        final int translationX = view.getResources()
                .getDimensionPixelOffset(ResourceIds.dimen.shake_length);
        PropertyValuesHolder shakeX = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X,
                Keyframe.ofFloat(0F, 0F),
                Keyframe.ofFloat(0.05F, -translationX),
                Keyframe.ofFloat(0.13F, translationX),
                Keyframe.ofFloat(0.21F, -translationX),
                Keyframe.ofFloat(0.29F, translationX),
                Keyframe.ofFloat(0.37F, -translationX),
                Keyframe.ofFloat(0.45F, translationX),
                Keyframe.ofFloat(0.5F, 0F),
                Keyframe.ofFloat(1F, 0F));
        return ObjectAnimator.ofPropertyValuesHolder(view, shakeX).setDuration(1 * 1000);
    }

    /**
     * Tab selection is handled in a separate listener class that receives this activity; initViews
     * also calls it directly for tab 0.
     */
    OnTabSelectedListener tabSelectedListener = new PersonalTabListener(this);

	View.OnClickListener clickListener = new PersonalClickListener(this);

	/**
	 * Receives the Weibo authorization result once ssoHandler is set and onActivityResult forwards
	 * the SSO callback.
	 */
	WeiboAuthListener weiboAuthListener = new PersonalWeiboAuthListener(this);
}
