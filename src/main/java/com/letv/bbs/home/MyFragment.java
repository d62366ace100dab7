/*
 * Hosts a WebFragment child that shows the signed-in user's page, or a login prompt when no
 * account is logged in. onViewCreated adds the web fragment, picks the start URL and hands it to
 * startPage, which posts MSG_LOAD_URL to MyFragmentHandler; the handler then calls
 * webFragment.loadUrl. onStart switches between the empty view and the web container by login
 * state and, after a login started from the button, rebuilds the URL and loads it again.
 * MyFragmentHandler reads the package-private webFragment field directly.
 */
package com.letv.bbs.home;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.letv.bbs.LeMeCommunityApplication;
import com.letv.bbs.R;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.activity.HomePageActivity;
import com.letv.bbs.base.BaseFragment;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.utils.ConfigPreferences;
import com.letv.bbs.utils.LemeLog;

public class MyFragment extends BaseFragment implements OnClickListener {
	private static final String TAG = "MyFragment";
	static final int MSG_SSO_TOKEN = 1;
	static final int MSG_LOAD_URL = 2;
	public static final int TYPE_USER = 0;
	public static final int TYPE_NONE = -1;

	private View rootView;
	/**
	 * Stays TYPE_NONE until onCreateView sets TYPE_USER; buildUrl returns an empty string for any
	 * other type.
	 */
	private int type = TYPE_NONE;
	private Activity activity;
	private String title;
	WebFragment webFragment;
	private Button loginButton;
	private View emptyView;
	private FrameLayout container;
	/**
	 * Filled with the account's user id by buildUrl and passed to getPageUrl.
	 */
	String token = "";
	/**
	 * Set when the login button is tapped and cleared in onStart after the page is loaded again.
	 */
	private boolean needReload = false;
	private String url = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = View.inflate(container.getContext(), R.layout.fragment_my_new, null);
		type = TYPE_USER;
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		activity = getActivity();
		FragmentManager fm = getChildFragmentManager();
		emptyView = view.findViewById(R.id.rl_empty_view);
		container = (FrameLayout) view.findViewById(R.id.fl_my_container);
		loginButton = (Button) view.findViewById(R.id.tv_login);
		loginButton.setOnClickListener(this);
		FragmentTransaction ft = fm.beginTransaction();
		webFragment = new WebFragment();
		Bundle bundle = new Bundle();
		bundle.putString("parent", "fragment");
		webFragment.setArguments(bundle);
		ft.replace(container.getId(), webFragment);
		ft.commit();
		// A non-null title is used as the URL as is; otherwise it comes from the account, and an
		// empty result falls back to a string resource.
		if (title == null) {
			url = buildUrl(type);
		} else {
			url = title;
		}
		if (TextUtils.isEmpty(url)) {
			url = activity.getResources().getString(R.string.lock_qr_voice_mall);
		}
		startPage(url);
	}

	@Override
	public void onStart() {
		super.onStart();
		if (AccountHelper.getInstance(activity.getApplicationContext()).isLoggedIn()) {// 已经登录
			String userName = AccountHelper.getInstance(activity.getApplicationContext()).getLoginName();
			LeMeCommunityApplication context = (LeMeCommunityApplication) activity.getApplicationContext();
			// The web view's login state is refreshed when the stored account name differs from
			// the one the application recorded, or when the application flags a login change.
			if (!TextUtils.equals(userName, context.currentLoginName) || context.loginChanged) {
				webFragment.reloadLoginState();
			}
			if (needReload) {
				webFragment.reload();
				if (title == null) {
					url = buildUrl(type);
				} else {
					url = title;
				}
				if (TextUtils.isEmpty(url)) {
					url = activity.getResources().getString(R.string.lock_qr_voice_mall);
				}
				startPage(url);
				needReload = false;
			}
			emptyView.setVisibility(View.GONE);
			container.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.VISIBLE);
			container.setVisibility(View.GONE);
		}
	}

	@Override
	public void initView() {

	}

	@Override
	public void onResume() {
		super.onResume();
		if (isVisible()) {
			ReportDispatcher.getInstance(activity).start();
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (webFragment != null) {
			webFragment.onHiddenChanged(hidden);
		}
		if (!hidden) {
			ReportDispatcher.getInstance(activity).start();
		}
	}

	@Override
	public void onDestroyView() {
		title = null;
		super.onDestroyView();
	}

	private String buildUrl(int type) {
		LemeLog.printD(TAG, "getUrl type=" + type);
		String url = "";
		switch (type) {
		case TYPE_USER:
			if (activity != null) {
				token = AccountHelper.getInstance(activity.getApplicationContext()).getUserId();
			}
			url = ConfigPreferences.getInstance(getActivity().getApplicationContext()).getPageUrl(token);
			break;
		default:
			break;
		}
		return url;
	}

	public boolean handleKeyEvent(int keyCode, KeyEvent event) {

		// without a web fragment the key is not passed on to the activity
		boolean veto = true;
		if (webFragment != null) {
			// A false result from the web fragment means it did not consume the key, so the
			// activity handles it; this method itself always reports the key as handled.
			veto = webFragment.handleKeyEvent(keyCode, event);
		}
		if (!veto) {
			((HomePageActivity) getActivity()).handleBackPress(keyCode, event);
		}
		return true;
	}

	private void startPage(String startUrl) {
		ConfigPreferences pref = ConfigPreferences.getInstance(activity.getApplicationContext());
		boolean isLe = pref.isLeDomainName(startUrl);
		LemeLog.printD(TAG, "loadUrl isLeDomainName=" + isLe);
		if (isLe) {
			boolean isBbs = pref.isLeBbsDomainName(startUrl);
			LemeLog.printD(TAG, "loadUrl isLeBBSDomainName=" + isBbs);
			String bbsUrl = startUrl;
			if (!isBbs) {
				bbsUrl = pref.toBbsDomain(startUrl);
			}
			// Le domain pages are moved to the bbs domain when needed and given the from=myself
			// and mobile=yes parameters, then loaded after a 500 ms delay; other URLs are queued
			// at once.
			Message msg = handler.obtainMessage(MSG_LOAD_URL, bbsUrl + "?from=myself&mobile=yes");
			handler.sendMessageDelayed(msg, 500);
		} else {
			Message msg = handler.obtainMessage(MSG_LOAD_URL, startUrl);
			msg.sendToTarget();
		}

	}

	private Handler handler = new MyFragmentHandler(this);

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pending load messages are dropped so the handler does not call into the web fragment
		// after destruction.
		handler.removeCallbacksAndMessages(null);
		handler = null;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_login) {
			AccountHelper.getInstance(activity.getApplicationContext()).login(activity, null);
			needReload = true;
		}

	}
}
