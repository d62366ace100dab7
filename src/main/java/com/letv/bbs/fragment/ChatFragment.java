/*
 * Shows forum chat pages in a WebView, or a login view when no account is signed in. On resume it
 * chooses the last finished URL, else the chat URL, else a default. loadUrl either loads the URL
 * directly or, for Le domains, fetches an SSO token on a worker thread and posts URL and token to
 * mHandler, which loads the page with an SSOTK header. The same handler is passed to the title
 * view and the JS bridge and takes title setup, title-icon and page-title messages. The WebView
 * callbacks track the current URL and load errors, toggle the back icon and progress bar, and send
 * private-message view links to ShowWebActivity.
 */
package com.letv.bbs.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.letv.bbs.LeMeCommunityApplication;
import com.letv.bbs.R;
import com.letv.bbs.activity.HomePageActivity;
import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.bean.FunctionalAreas;
import com.letv.bbs.utils.AccountUtil;
import com.letv.bbs.utils.DataReportUtil;
import com.letv.bbs.utils.DialogUtils;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.UmengReportUtil;
import com.letv.bbs.utils.UrlUtils;
import com.letv.bbs.webview.LeMeJSBridge;
import com.letv.bbs.widget.TitleView;

import java.util.HashMap;
import java.util.Map;

public class ChatFragment extends BaseFragment implements View.OnClickListener {

	private static final String TAG = ChatFragment.class.getSimpleName();
	private static final int MSG_LOAD_URL = 1;
	private WebView mWebView;
	private View view;

	private View mLoginView;
	private Button mBtnLogin;
	private LinearLayout mLlRootView;

	private TitleView mTitleView;

	private ProgressBar mLoadPregress;

	private LeMeJSBridge mLeMeJSBridge;

	/**
	 * mCurrentPage stays NONE until onCreateView sets it to CHAT, and getUrl returns "" for NONE.
	 */
	public static final int NONE = -1;
	public static final int CHAT = 0;
	private int mCurrentPage = NONE;
	private Activity mActivity;

	/**
	 * Last URL that finished loading. onResume reloads it in preference to the chat URL, and
	 * onDestroyView clears it so a recreated view starts from the chat URL again.
	 */
	private String mCurrentUrl;
	/**
	 * Set by onReceivedError and cleared once onHiddenChanged has reloaded. Only showing a hidden
	 * fragment checks it.
	 */
	private boolean mIsLoadingError = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		LemeLog.printD(TAG, "onCreateView");
		view = View.inflate(container.getContext(), R.layout.activity_show_web, null);
		// mActivity is captured here and used by every later step. init skips all WebView setup
		// when it is null.
		mActivity = getActivity();
		mCurrentPage = CHAT;
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mWebView = (WebView) view.findViewById(R.id.m_webview);
		mTitleView = (TitleView) view.findViewById(R.id.titleview);
		mLoginView = view.findViewById(R.id.login_view);
		mLlRootView = (LinearLayout) view.findViewById(R.id.ll_root_view);
		mBtnLogin = (Button) view.findViewById(R.id.login_btn_login);
		mLoadPregress = (ProgressBar) view.findViewById(R.id.pb_loading_progress);

		mBtnLogin.setOnClickListener(this);
		mTitleView.iv_Back.setOnClickListener(this);

		// init must run first so the bridge and clients exist. The 10001 message that follows
		// carries no obj, and the handler processes it on a later pass of its queue, not inline.
		init();
		// 初始化标题栏数据
		mHandler.sendEmptyMessage(10001);
	}

	@Override
	public void onResume() {
        // setPageName must come before super.onResume, which reports the page start under that
        // name.
        setPageName(TAG);
		super.onResume();
		if (isVisible()) {
			DataReportUtil.getInstance(mActivity).uploadChatPageShow();
			UmengReportUtil.getInstance(mActivity).uploadChatPageShow();
		}
		LemeLog.printD(TAG,"onResume mCurrentUrl="+mCurrentUrl);

		// A different login name than the one the application holds, or its clear flag, empties
		// the WebView cache and form data. History is cleared in every logged-in case.
		if (AccountUtil.isLogin(mActivity)) {
			String currentLoginName = AccountUtil.getLoginName(mActivity);
			LeMeCommunityApplication leMeApp = (LeMeCommunityApplication) mActivity.getApplicationContext();
			if (!TextUtils.equals(currentLoginName, leMeApp.mLoginName)
					|| leMeApp.mClearWebViewCache) {
				mWebView.clearCache(true);
				mWebView.clearFormData();
				LemeLog.printD(TAG, "cache is clear!!!  leMeApp.mClearWebViewCache"
						+ leMeApp.mClearWebViewCache);
			}
			mWebView.clearHistory();
			mLoginView.setVisibility(View.GONE);
			mLlRootView.setVisibility(View.VISIBLE);
			// Example: on the first resume after onCreateView, mCurrentUrl is null, so
			// getUrl(CHAT) supplies the chat URL. After a page finishes, the next resume reloads
			// that page instead. An empty result falls back to R.string.defaulturi.
			String url = "";
			if (mCurrentUrl == null) {
				url = getUrl(mCurrentPage);
			} else {
				url = mCurrentUrl;
			}
			if (TextUtils.isEmpty(url)) {
				url = mActivity.getResources().getString(R.string.defaulturi);
			}
			loadUrl(url);
		} else {
			// When logged out, the WebView area is hidden, the login view is shown and no URL is
			// loaded.
			mLoginView.setVisibility(View.VISIBLE);
			mLlRootView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			DataReportUtil.getInstance(mActivity).uploadChatPageShow();
			UmengReportUtil.getInstance(mActivity).uploadChatPageShow();
			// A reload happens only after a load error and while logged in. It restarts from
			// getUrl, not mCurrentUrl, and the flag is cleared as soon as loadUrl returns, even
			// when a Le-domain load is still waiting on the token thread.
			if (mIsLoadingError && AccountUtil.isLogin(mActivity)) {
				LemeLog.printD(TAG, "reloadUrl~~~~~");
				mWebView.clearHistory();
				String url = getUrl(mCurrentPage);
				LemeLog.printD(TAG, "onHiddenChanged  url:" + url);
				if (TextUtils.isEmpty(url)) {
					url = mActivity.getResources().getString(R.string.defaulturi);
				}
				loadUrl(url);
				mIsLoadingError = false;
			}
		}
	}

	private void init() {
		LemeLog.printD(TAG, "init mActivity=" + mActivity);
		if (mActivity != null) {
			mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
			mWebView.getSettings().setDomStorageEnabled(true);
			mLeMeJSBridge = new LeMeJSBridge(mActivity, mWebView, mHandler, mLoadPregress);
			// The bridge is exposed to page scripts as LeMeJSBridge, the name the javascript: call
			// in onPageFinished uses.
			mWebView.addJavascriptInterface(mLeMeJSBridge, "LeMeJSBridge");
			mWebView.setWebChromeClient(mWebChromeClient);
			mWebView.setWebViewClient(mWebViewClient);
		}
	}

	private String getUrl(int type) {
		LemeLog.printD(TAG, "getUrl type=" + type);
		String url = "";
		// NONE yields "", which the callers replace with the default URI. Any type other than NONE
		// and CHAT gets the default URI directly.
		switch (type) {
			case NONE:
				break;
			case CHAT:
				url = UrlUtils.getInstance(getActivity().getApplicationContext()).getUrlForChat();
				break;
			default:
				url = getString(R.string.defaulturi);
				break;
		}
		return url;
	}

	/**
	 * For back key presses, the WebView goes back in its history when it can. Otherwise the key
	 * passes to the host activity, which must be a HomePageActivity for the cast to succeed.
	 */
	public void goBack(int keyCode, KeyEvent event) {
		if (mWebView != null && mWebView.canGoBack()) {
			mWebView.goBack();
		} else {
			HomePageActivity activity = (HomePageActivity) getActivity();
			activity.handleBackPress(keyCode, event);
		}
	}

	private WebChromeClient mWebChromeClient = new WebChromeClient() {
		// Titles reported by the WebView are ignored here. The title bar is set through the 10003
		// handler case instead.
		@Override
		public void onReceivedTitle(WebView view, String title) {
		}

		// Returning true stops the WebView from showing its own alert. The page script waits until
		// the JsResult handed to DialogUtils is confirmed or cancelled.
		@Override
		public boolean onJsAlert(WebView view, String url, String message,
								 JsResult result) {
			LemeLog.printD(TAG, "onJsAlert url=" +url + ", message=" + message + ", result=" + result);
			DialogUtils.showDialog(mActivity, message, result);
			return true;
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			mLoadPregress.setProgress(newProgress);
		}
	};

	private WebViewClient mWebViewClient = new WebViewClient() {

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			LemeLog.printD(TAG, "onPageStarted url=" + url);
			// The back icon is hidden for URLs containing next_action=http or the chat
			// private-message marker, and shown otherwise. The progress bar appears at every page
			// start.
			if (url.contains("next_action=http")
					|| url.contains("mod=space&do=pm&from=chat")) {
				mTitleView.iv_Back.setVisibility(View.GONE);
				LemeLog.printD(TAG, "View.GONE  url---->>" + url);
			} else {
				mTitleView.iv_Back.setVisibility(View.VISIBLE);
				LemeLog.printD(TAG, "View.VISIBLE  url---->>" + url);
			}
			mLoadPregress.setVisibility(View.VISIBLE);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			LemeLog.printD(TAG, "onPageFinished url=" + url);
			// Only pages that finish loading become the URL that onResume returns to.
			mCurrentUrl = url;
			// The injected script reads the content of the leme-app-title meta tag, or '' when the
			// tag is absent, and passes it to getTitleFromMeta on the bridge registered in init.
			view.loadUrl("javascript:window.LeMeJSBridge.getTitleFromMeta(" +
					"document.querySelector('meta[name=\"leme-app-title\"]') ? document.querySelector('meta[name=\"leme-app-title\"]').getAttribute('content') : '' " +
					");");
			mLoadPregress.setVisibility(View.GONE);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			LemeLog.printD(TAG, "shouldOverrideUrlLoading url:" + url);
			boolean handle = false;
			// A private-message view link, with both the touid query and the &from=chat#last
			// suffix, opens in ShowWebActivity. Returning true keeps this WebView from loading it,
			// while every other URL returns false and loads here.
			if (url.contains("home.php?mod=space&do=pm&subop=view&touid=") && url.contains("&from=chat#last")) {
				view.stopLoading();
				Intent intent = new Intent(mActivity, ShowWebActivity.class);
				intent.putExtra("url", url);
				startActivity(intent);
				handle = true;
			}
			return handle;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
									String description, String failingUrl) {
			// This only flags the error. The reload waits until onHiddenChanged shows the fragment
			// again.
			mIsLoadingError = true;
		}

	};

	/**
	 * Carries the URL and token from the worker thread to the handler as a single Message obj.
	 */
	class UrlData {
		String url;
		String token;
	}

	private void loadUrl(final String url) {
		UrlUtils urlUtil = UrlUtils.getInstance(mActivity.getApplicationContext());
		boolean isLeDomainNavme = urlUtil.isLeDomainName(url);
		LemeLog.printD(TAG, "loadUrl isLeDomainName=" + isLeDomainNavme);
		// URLs outside the Le domain load at once, with no token header.
		if (!isLeDomainNavme) {
			mWebView.loadUrl(url);
		} else {
			final UrlData data = new UrlData();

			boolean isLeBBSDomainName = urlUtil.isLeBBSDomainName(url);
			LemeLog.printD(TAG, "loadUrl isLeBBSDomainName=" + isLeBBSDomainName);
			// Le URLs outside the BBS domain are rewritten by getUrlForHeader, and BBS URLs are
			// kept as they are.
			if (!isLeBBSDomainName) {
				data.url = urlUtil.getUrlForHeader(url);
			} else {
				data.url = url;
			}

			// getTokenSync是同步阻塞的，所以在子线程中获取token
			data.url += "&mobile=yes";
			// The suffix is added with &, so ...?mod=chat becomes ...?mod=chat&mobile=yes. The
			// handler is read into a local and checked because onDestroy nulls mHandler, and a
			// null handler drops the load.
			new Thread(new Runnable() {

				@Override
				public void run() {
					String token = AccountUtil.getTokenSync(mActivity);
					data.token = token;
					Handler handler = mHandler;
					if (handler != null) {
						Message msg = Message
								.obtain(handler, MSG_LOAD_URL, data);
						handler.sendMessage(msg);
					}
				}
			}).start();
		}
	}

	@Override
	public void onDestroyView() {
		LemeLog.printD(TAG, "onDestroyView");
		mCurrentUrl = null;
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pending messages are removed and the handler nulled, so a token thread that finishes
		// after destruction finds no handler and loads nothing.
		mHandler.removeCallbacksAndMessages(null);
		mHandler = null;
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			LemeLog.printD(TAG, "handleMessage what=" + msg.what);
			switch (msg.what) {
				// 初始化标题栏
				case 10001:
					// When sent from onViewCreated, the message has no obj, so initData receives
					// null.
					FunctionalAreas functionalAreas = (FunctionalAreas) msg.obj;
					mTitleView.initData(mHandler, functionalAreas);
					break;
				// 标题栏图标点击，调用页面JS方法
				case 10002:
					// The obj must be a FunctionalAreas.Functional. The bridge calls the page JS
					// method it names, with its argument.
					FunctionalAreas.Functional func = (FunctionalAreas.Functional) msg.obj;
					mLeMeJSBridge.calltitleIconJSMethod(func.func, func.arg);
					break;
				// 设置页面标题
				case 10003:
					String title = (String) msg.obj;
					LemeLog.printD(TAG, "title from html :" + title + " " +
							"" +
							" mWebView title:" +mWebView.getTitle());
					// An empty title falls back to the WebView's own title unless that contains
					// sso.le.com. A non-empty title containing fromjs is ignored.
					if (TextUtils.equals(title, "")) {
						LemeLog.printD(TAG, "title: " + mWebView.getTitle());
						if (!mWebView.getTitle().contains("sso.le.com")) {
							mTitleView.tv_TitleName.setText(mWebView.getTitle());
						}
					} else {
						if (!title.contains("fromjs")) {
							mTitleView.tv_TitleName.setText(title);
						}
					}
					break;
				case MSG_LOAD_URL:
					// A null obj gives an empty URL and token. The token travels as the SSOTK
					// request header.
					UrlData data = (UrlData) msg.obj;
					String token = "";
					String url = "";
					if (data != null) {
						token = data.token;
						url = data.url;
					}
					Map<String, String> header = new HashMap<String, String>();
					header.put("SSOTK", token);
					mWebView.loadUrl(url, header);
					break;
				default:
					break;
			}
		}
	};

	@Override
	public void onClick(View v) {
		int vid = v.getId();
		if (vid == R.id.login_btn_login) {
			// Starts adding an account. The page then loads only when the fragment next resumes
			// and AccountUtil reports a login.
			AccountUtil.addAccount(mActivity);
		} else if (vid == mTitleView.iv_Back.getId()) {
			if (mWebView != null && mWebView.canGoBack()) {
				mWebView.goBack();
			}
		}
	}
}
