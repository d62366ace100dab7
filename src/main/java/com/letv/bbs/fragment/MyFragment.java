/*
 * Shows the signed-in user's own forum space in a WebView, and a login prompt when nobody is
 * signed in. onResume and onHiddenChanged pick a URL through getUrl and then loadUrl. loadUrl
 * fetches an account token on a worker thread and hands the URL and token back through mHandler,
 * which loads the page with an SSOTK header. mHandler is also the shared channel for the title bar
 * and the JS bridge: both receive it and post messages for title updates, title-icon actions and
 * popup dismissal. The WebView clients toggle the back arrow, clear history on the space root and
 * open blog posts in a separate activity.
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

public class MyFragment extends BaseFragment implements View.OnClickListener
{
    private static final String TAG = MyFragment.class.getSimpleName();

    // 空间 spaceType
    public static final int HOMESPACE = 0;
    /**
     * Message whose obj is a UrlData whose token is already filled in by the worker thread in
     * loadUrl.
     */
    private static final int MSG_LOAD_URL = 1;
    public static final int NONE = -1;
    private WebView mWebView;
    /**
     * Stays NONE until onCreateView sets HOMESPACE; getUrl returns an empty string for any other
     * value.
     */
    private int mCurrentPage = NONE;
    private TitleView mTitleview;
    private Activity mActivity;
    private View view;
    /**
     * Set only by onReceivedError and cleared by onHiddenChanged after it reloads, so an error is
     * retried the next time the fragment is shown.
     */
    private boolean mIsLoadingError = false;
    private View mLoginView;
    private LeMeJSBridge mLeMeJSBridge;
    private static final int DISMISS_POPWINDOW = 5;
    private Button mBtnLogin;
    private LinearLayout mLlRootView;

    /**
     * 当前URL
     */
    private String mCurrentUrl;
    private ProgressBar mLoadPregress;
    /**
     * Bound to the looper of the thread that creates the fragment. Every WebView and title change
     * arrives here, so the token thread in loadUrl never touches views itself.
     */
    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            LemeLog.printD(TAG, "handleMessage what=" + msg.what);
            switch (msg.what)
            {
            case MSG_LOAD_URL:
            {
                // A null obj still loads, with an empty URL and an empty SSOTK value.
                UrlData data = (UrlData) msg.obj;
                String token = "";
                String url = "";
                if (data != null)
                {
                    token = data.token;
                    url = data.url;
                }
                Map<String, String> header = new HashMap<String, String>();
                header.put("SSOTK", token);
                mWebView.loadUrl(url, header);
            }
                break;
            case DISMISS_POPWINDOW:
            {
                mLeMeJSBridge.dismissPopWindow();
            }
                break;
            // onViewCreated sends this with sendEmptyMessage, so msg.obj is null and initData
            // receives a null FunctionalAreas.
            case 10001:
            {
                mTitleview.initData(mHandler, (FunctionalAreas) msg.obj);
                break;
            }
            // Forwards a title-bar action to page JavaScript, using the Functional's func name and
            // arg.
            case 10002:
            {
                FunctionalAreas.Functional func = (FunctionalAreas.Functional) msg.obj;
                mLeMeJSBridge.calltitleIconJSMethod(func.func, func.arg);
                break;
            }
            // An empty title falls back to the WebView's own title unless that title contains the
            // SSO host. For example "" with a WebView title of "My Space" shows "My Space". A
            // non-empty title containing "fromjs" is ignored, and any other title is shown as
            // given.
            case 10003:
            {
                String title = (String) msg.obj;
                LemeLog.printD(TAG, "title from html :" + title + "  mWebView title:" + mWebView.getTitle());
                if (TextUtils.equals(title, ""))
                {
                    LemeLog.printD(TAG, "title: " + mWebView.getTitle());
                    if (!mWebView.getTitle().contains("sso.le.com"))
                    {
                        mTitleview.tv_TitleName.setText(mWebView.getTitle());
                    }
                }
                else
                {
                    if (!title.contains("fromjs"))
                    {
                        mTitleview.tv_TitleName.setText(title);
                    }
                }
                break;
            }
            default:
                break;
            }
        }
    };

    /**
     * WebChromeClient
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient()
    {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result)
        {
            LemeLog.printD(TAG, "onJsAlert url=" + url + ", message=" + message + ", result=" + result);
            // Returning true tells the WebView the alert is handled; DialogUtils receives the
            // JsResult and must confirm or cancel it, or the page's script stays blocked.
            DialogUtils.showDialog(mActivity, message, result);
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress)
        {
            mLoadPregress.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title)
        {
            LemeLog.printD(TAG, "title--:" + title + "  getTitle()-->" + mWebView.getTitle());
        }
    };
    /**
     * Filled by getUrl(HOMESPACE); every URL pattern below compares against whatever value it
     * holds at that moment.
     */
    String spaceUID="";
    /**
     * WebViewClient
     */
    private WebViewClient mWebViewClient = new WebViewClient()
    {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            super.onPageStarted(view, url, favicon);
            LemeLog.printD(TAG, "onPageStarted url=" + url);
            // 显示或隐藏返回按钮
            if (url.contains("mod=space&do=favorite")
                    || url.contains("space-uid-" + spaceUID + ".html")
                    || (url.contains("mod=space") & url.contains("do=thread") & url.contains("uid=" + spaceUID))
                    || url.contains("mod=space&uid=" + spaceUID + "&do=blog&view=me"))
            {
                // These are the top-level pages of the user's own space (favorites, space page,
                // own threads, own blog list), so no in-page back arrow is shown and any bridge
                // popup is dismissed.
                mTitleview.iv_Back.setVisibility(View.GONE);
                mHandler.sendEmptyMessage(DISMISS_POPWINDOW);
            }
            else
            {
                mTitleview.iv_Back.setVisibility(View.VISIBLE);
            }
            mLoadPregress.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            super.onPageFinished(view, url);
            LemeLog.printD(TAG, "onPageFinished url=" + url);
            // Reaching the own space page wipes history, so a later goBack falls through to
            // HomePageActivity instead of returning to earlier pages.
            if (url.contains("space-uid-" + spaceUID + ".html"))
            {
                mWebView.clearHistory();
            }
            
            // Reads the leme-app-title meta tag and passes its content, or '' when the tag is
            // absent, to the bridge's getTitleFromMeta. It depends on the interface name
            // registered in init.
            view.loadUrl("javascript:window.LeMeJSBridge.getTitleFromMeta(document.querySelector('meta[name=\"leme-app-title\"]') ? document.querySelector('meta[name=\"leme-app-title\"]').getAttribute('content') : '' );");

            mLoadPregress.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
        {
            // Only records the failure; the reload happens in onHiddenChanged.
            mIsLoadingError = true;
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload)
        {
            super.doUpdateVisitedHistory(view, url, isReload);
            LemeLog.printD(TAG, "isReload---->>" + isReload + "   url---->>" + url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // Own blog posts, e.g. "...home.php?mod=space&uid=42&do=blog&id=7" when spaceUID is
            // "42", open in ShowWebActivity. Returning true keeps this WebView on its current
            // page.
            if (url.contains("home.php?mod=space&uid=" + spaceUID + "&do=blog&id="))
            {
                view.stopLoading();
                Intent intent = new Intent(mActivity, ShowWebActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                return true;
            }
            return false;
        }
    };

    /**
     * 加载View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        LemeLog.printD(TAG, "onCreateView");
        // The layout is inflated with no parent and container serves only as the Context, so a
        // null container throws here.
        view = View.inflate(container.getContext(), R.layout.activity_show_web, null);
        mCurrentPage=HOMESPACE;
        return view;
    }

    /**
     * 加载主框架后，加载页面控件
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        mWebView = (WebView) view.findViewById(R.id.m_webview);
        this.mActivity = getActivity();
        mTitleview = (TitleView) view.findViewById(R.id.titleview);
        mLoginView = view.findViewById(R.id.login_view);
        mLlRootView = (LinearLayout) view.findViewById(R.id.ll_root_view);
        mBtnLogin = (Button) view.findViewById(R.id.login_btn_login);
        mLoadPregress = (ProgressBar) view.findViewById(R.id.pb_loading_progress);
        mBtnLogin.setOnClickListener(this);
        mTitleview.iv_Back.setOnClickListener(this);
        // init must run before message 10001 is sent so the bridge and clients exist when the
        // handler runs.
        this.init();
        mHandler.sendEmptyMessage(10001);
    }

    /**
     * onResume 方法
     */
    @Override
    public void onResume()
    {
        // The page name is set before super.onResume so the base class sees it.
        setPageName(TAG);
        super.onResume();
        if (isVisible())
        {
            DataReportUtil.getInstance(mActivity).uploadMyPageShow();
            UmengReportUtil.getInstance(mActivity).uploadMyPageShow();
        }

        LemeLog.printD(TAG, "onResume mCurrentUrl=" + mCurrentUrl);

        if (AccountUtil.isLogin(mActivity))
        {
            String currentLoginName = AccountUtil.getLoginName(mActivity);
            LeMeCommunityApplication leMeApp = (LeMeCommunityApplication) mActivity.getApplicationContext();
            // A changed login name or the application's clear flag drops cached pages and form
            // data left by the previous account. The flag is not reset here, so it keeps clearing
            // on every resume while it stays set.
            if (!TextUtils.equals(currentLoginName, leMeApp.mLoginName) || leMeApp.mClearWebViewCache)
            {
                mWebView.clearCache(true);
                mWebView.clearFormData();
            }
            // History is cleared on every resume, so back navigation starts fresh from the page
            // loaded below.
            mWebView.clearHistory();
            
            mLoginView.setVisibility(View.GONE);
            mLlRootView.setVisibility(View.VISIBLE);

            // URL priority: mCurrentUrl, then the URL for mCurrentPage, then the defaulturi string
            // resource.
            String url = mCurrentUrl;
            if (url == null)
            {
                url = getUrl(mCurrentPage);
            }
            if (TextUtils.isEmpty(url))
            {
                url = mActivity.getResources().getString(R.string.defaulturi);
            }
            loadUrl(url);
        }
        else
        {
            // 未登录时显示登录界面
            mLoginView.setVisibility(View.VISIBLE);
            mLlRootView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        // Hiding returns at once; only a newly shown fragment reports the page view and may
        // reload.
        if (!hidden)
        {
            DataReportUtil.getInstance(mActivity).uploadMyPageShow();
            UmengReportUtil.getInstance(mActivity).uploadMyPageShow();
        }
        else
        {
            return;
        }
        if (!AccountUtil.isLogin(mActivity))
        {
            return;
        }
        LemeLog.printD(TAG, "reloadUrl~~~~~");
        // Also refreshes spaceUID from the current account before the URL checks below.
        String url = getUrl(mCurrentPage);
        if (mIsLoadingError)
        {
            LemeLog.printD(TAG, "onHiddenChanged  url:" + url);
            if (TextUtils.isEmpty(url))
            {
                url = getString(R.string.defaulturi);
            }
            loadUrl(url);
            mIsLoadingError = false;
        }
        LemeLog.printD(TAG, "url:" + url + "  mWebView.getUrl():" + mWebView.getUrl());
        
        // Returns to the space home unless the WebView already shows the own space page or own
        // blog list. After an error reload this can call loadUrl a second time.
        if (!TextUtils.isEmpty(mWebView.getUrl()) && !mWebView.getUrl().contains("space-uid-" + spaceUID + ".html")&& !mWebView.getUrl().contains("mod=space&uid=" + spaceUID + "&do=blog&view=me"))
        {
            mWebView.clearHistory();
            loadUrl(url);
        }
    }

    @Override
    public void onDestroyView()
    {
        LemeLog.printD(TAG, "onDestroyView");
        // Cleared so a recreated view starts again from getUrl.
        mCurrentUrl = null;
        super.onDestroyView();
    }

    /**
     * 初始化控件
     */
    private void init()
    {
        LemeLog.printD(TAG, "init mActivity=" + mActivity);
        if (mActivity != null)
        {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            mWebView.getSettings().setDomStorageEnabled(true);
            mLeMeJSBridge = new LeMeJSBridge(mActivity, mWebView, mHandler, mLoadPregress);
            // The name "LeMeJSBridge" must match window.LeMeJSBridge in the script injected by
            // onPageFinished.
            mWebView.addJavascriptInterface(mLeMeJSBridge, "LeMeJSBridge");// 和js绑定
            mWebView.setWebChromeClient(mWebChromeClient);
            mWebView.setWebViewClient(mWebViewClient);
        }
    }

    /**
     * 根据类型获得相应的Url
     * 
     * @param type
     * @return
     */
    private String getUrl(int type)
    {
        LemeLog.printD(TAG, "getUrl type=" + type);
        String url = "";
        switch (type)
        {
        case HOMESPACE:

            if (mActivity != null)
            {
                spaceUID = AccountUtil.getUserId(mActivity);
            }
            // Uses getActivity() instead of mActivity, so it needs the fragment to be attached.
            url = UrlUtils.getInstance(getActivity().getApplicationContext()).getUrlForSpace(spaceUID);
            break;
        default:
            break;
        }
        return url;
    }

    /**
     * 返回
     * 
     * @param keyCode
     * @param event
     */
    public void goBack(int keyCode, KeyEvent event)
    {
        if (mWebView != null && mWebView.canGoBack())
        {
            mWebView.goBack();
        }
        else
        {
            // The host must be a HomePageActivity, or this cast throws ClassCastException.
            HomePageActivity activity = (HomePageActivity) getActivity();
            activity.handleBackPress(keyCode, event);
        }
    }

    private void loadUrl(String url)
    {
        UrlUtils urlUtil = UrlUtils.getInstance(mActivity.getApplicationContext());
        // URLs outside the site's domains skip the token step and load at once with no SSOTK
        // header.
        boolean isLeDomainName = urlUtil.isLeDomainName(url);
        LemeLog.printD(TAG, "loadUrl isLeDomainName=" + isLeDomainName);
        if (isLeDomainName)
        {
            final UrlData data = new UrlData();
            boolean isLeBBSDomainName = urlUtil.isLeBBSDomainName(url);
            LemeLog.printD(TAG, "loadUrl isLeBBSDomainName=" + isLeBBSDomainName);
            // BBS-domain URLs are used as they are; other site URLs are first rewritten by
            // getUrlForHeader.
            data.url = isLeBBSDomainName ? url : urlUtil.getUrlForHeader(url);
            // Appended unconditionally, e.g. ".../space-uid-5.html" becomes
            // ".../space-uid-5.html?from=myself&mobile=yes".
            data.url += "?from=myself&mobile=yes";
            
            // getTokenSync runs off the UI thread; the finished UrlData returns through
            // MSG_LOAD_URL so the WebView is loaded on the handler's thread.
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    String accountToken = AccountUtil.getTokenSync(mActivity);
                    data.token = accountToken;
                    // 页面销毁后 mHandler 为 null
                    Handler handler = mHandler;
                    if (handler != null)
                    {
                        Message msg = Message.obtain(handler, MSG_LOAD_URL, data);
                        handler.sendMessage(msg);
                    }
                }
            }).start();
        }
        else
        {
            mWebView.loadUrl(url);
        }
    }

    /**
     * Holds the URL and token passed from the worker thread to the handler in one message.
     */
    class UrlData
    {
        String url;
        String token;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Pending messages are removed before the handler is dropped, so a queued MSG_LOAD_URL
        // cannot reach a destroyed WebView.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        // Branches are checked in order, so if the title view's back arrow has this id it goes
        // back without the canGoBack check.
        if (id == R.id.iv_back)
        {
            mWebView.goBack();
        }
        else if (id == R.id.login_btn_login)
        {
            // Starts the account sign-in flow; a later onResume that finds the user logged in
            // swaps the login view for the web content.
            AccountUtil.addAccount(mActivity);
        }
        else if (id == mTitleview.iv_Back.getId())
        {
            if (null != mWebView && mWebView.canGoBack())
                mWebView.goBack();
        }

    }

}
