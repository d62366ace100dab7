/*
 * Hosts a web page in a WebView with a title bar, progress bar and comment view, and wires it to a
 * JavaScript bridge, a page client, a chrome client, a download listener and a message handler.
 * All of these reach back into this fragment's package-private fields. onCreateView inflates the
 * layout once, and onViewCreated then builds the views, the bridge and the clients in that order.
 * The host is expected to route back keys, activity results and share results through the public
 * methods. Network state comes from a receiver registered on the application context in
 * onViewCreated and released in onDestroy.
 */
package com.letv.bbs.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.letv.bbs.LeMeCommunityApplication;
import com.letv.bbs.R;
import com.letv.bbs.activity.HomePageActivity;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.base.BaseFragment;
import com.letv.bbs.download.NetworkUtils;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.utils.SharedState;
import com.letv.bbs.utils.DensityUtils;
import com.letv.bbs.ui.JsAlertDialog;
import com.letv.bbs.utils.JumpUtil;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.webview.LeMeJSBridge;
import com.letv.bbs.webview.UploadHandler;
import com.letv.bbs.widget.CommentView;
import com.letv.bbs.widget.EmptyLayout;
import com.letv.bbs.widget.TitleView;

import java.util.HashMap;
import java.util.Map;

public class WebFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "WebViewFragment";

    /**
     * Compared with the "parent" argument by WebPageClient; when they match, the back arrow is
     * hidden and most links open in ShowWebActivity instead of loading here.
     */
    public static final String FROM_FRAGMENT = "fragment";
    public static final String FROM_ACTIVITY = "activity";

    FragmentActivity activity; // 宿主activity
    EmptyLayout emptyLayout;
    WebView webView;
    TitleView titleView;
    ProgressBar progressBar;
    LeMeJSBridge jsBridge;

    View videoLoadingView;

    // 文件上传
    public static final int REQUEST_FILE_CHOOSER = 3;
    /**
     * Set by WebViewChromeClient each time the page asks for a file; onActivityResult forwards
     * REQUEST_FILE_CHOOSER results to it, and onDestroy cancels it if it is still unanswered.
     */
    UploadHandler uploadHandler;

    /**
     * Seeded from the active network in onViewCreated and kept current by networkReceiver;
     * WebPageClient reads it at every page start.
     */
    boolean networkAvailable; // 网络状态是否可用
    Context appContext;

    private CommentView commentView;

    private WebViewClient webViewClient;
    private WebChromeClient webChromeClient;
    private IntentFilter networkFilter;
    /**
     * A connectivity broadcast that carries no network info leaves the stored state untouched.
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                NetworkInfo networkInfo = intent
                        .getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                if (networkInfo != null) {
                    setNetworkAvailable(networkInfo.isAvailable());
                }
            }
        }
    };
    private View rootView;
    private RelativeLayout container;
    private FrameLayout contentFrame;
    private FrameLayout inflatedLayout;
    private FrameLayout customViewFrame;
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Codes 6 and 7 are handled in WebViewHandler: 6 replays the saved JS call and 7 clears
     * SharedState.replayResult.
     */
    private final int MSG_REPLAY_JS = 6;
    /**
     * Used in initViews to add the inflated content layout to the container at full size.
     */
    private FrameLayout.LayoutParams fullLayoutParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
    private FrameLayout.LayoutParams centerLayoutParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT,
            Gravity.CENTER);
    private final int MSG_CLEAR_SHARE = 7;
    private String from;
    /**
     * Title, subtitle and title link are written by WebViewHandler (code 101) and nulled by
     * WebPageClient on each new link.
     */
    String pageTitle;
    String subtitle;
    String titleUrl;
    /**
     * True while the chrome client reports progress below 100, and false once it reaches 100.
     */
    boolean loading;

    String parent;

    /**
     * Current user id, refreshed in onStart; while it is empty, WebPageClient never redirects
     * links to ShowWebActivity.
     */
    String spaceUid = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept across view re-creation, so a second onCreateView returns the same
        // view and WebView, with its loaded page, instead of inflating new ones.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.le_web_view, null);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must exist first, because the bridge and the clients below are built around
        // webView, progressBar and commentView.
        initViews();

        appContext = getActivity().getApplicationContext();

        activity = getActivity();

        // network state
        ConnectivityManager connManager = ((ConnectivityManager) appContext
                .getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        // With no active network, the flag keeps its default of false.
        if (networkInfo != null) {
            networkAvailable = networkInfo.isAvailable();
        }
        networkFilter = new IntentFilter();
        networkFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Registered on the application context, so onDestroy must unregister on that same
        // context.
        appContext.registerReceiver(networkReceiver, networkFilter);

        // init js bridge
        jsBridge = new LeMeJSBridge(activity, webView, handler, progressBar, commentView);
        // Pages reach the bridge as window.LeMeJSBridge, which is the name WebPageClient uses to
        // pass meta tags after each load.
        webView.addJavascriptInterface(jsBridge, "LeMeJSBridge");

        // web view settings
        webViewClient = new WebPageClient(this);
        webView.setWebViewClient(webViewClient);
        webChromeClient = new WebViewChromeClient(this);
        webView.setWebChromeClient(webChromeClient);

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        // 登录用户变化时清除缓存和表单数据
        String loginName = AccountHelper.getInstance(
                appContext).getLoginName();
        LeMeCommunityApplication app = (LeMeCommunityApplication) appContext
                .getApplicationContext();
        // Example: if the account's login name differs from the name the application recorded, or
        // the application flags a login change, the previous user's cache and form data are wiped
        // before any page loads.
        if (!TextUtils.equals(loginName,
                app.currentLoginName) || app.loginChanged) {
            webView.clearCache(true);
            webView.clearFormData();
        }

        // The fragment must be given arguments; if it has none, getArguments() returns null and
        // the next line throws.
        Bundle arguments = getArguments();
        from = arguments.getString("from");
        parent = arguments.getString("parent");
        LemeLog.printD(TAG, "onViewCreated-->mCurrentParent: " + parent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-read on every start, so a login made on another screen is seen by WebPageClient's URL
        // checks.
        spaceUid = AccountHelper.getInstance(appContext).getUserId();
        LemeLog.printD(TAG, "onStart--> spaceUID :" + spaceUid);
    }

    @Override
    public void initView() {
        pageTracker = PageCode.WebViewFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        // When jsBridge.mLoginState is "0", the page's onSsoBack hook is called; when it is "1",
        // the page reloads; any other value changes nothing.
        if ("0".equals(jsBridge.mLoginState)) {
            webView.loadUrl("javascript:LeMe.appProxy.onSsoBack()");
        } else if ("1".equals(jsBridge.mLoginState)) {
            webView.reload();
        }

        // Both messages queue on the same handler in order, so the replay (6) runs while
        // replayResult is still set, and the clear (7) runs after it.
        if (!TextUtils.isEmpty(SharedState.replayResult)) {
            handler.obtainMessage(MSG_REPLAY_JS).sendToTarget();
            handler.obtainMessage(MSG_CLEAR_SHARE).sendToTarget();
        }

        // Shows the error state over the page when there is no network at resume time.
        if (!NetworkUtils.isNetworkAvailable(appContext)) {
            emptyLayout.setLoadState(EmptyLayout.STATE_ERROR);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the WebView's back/forward history into the bundle before the base class saves
        // its own state.
        webView.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Message 0 falls through to WebViewHandler's default case, which calls webView.onPause
        // about 200 ms later.
        handler.sendEmptyMessageDelayed(0, 200);
    }

    private void initViews() {
        container = (RelativeLayout) rootView.findViewById(R.id.container);
        // The content layout holds the empty/error layout and the content frames, while webView,
        // the title and the progress bar are found in the root layout.
        inflatedLayout = (FrameLayout) LayoutInflater.from(getActivity()).inflate(R.layout.le_webview_content, null);
        emptyLayout = (EmptyLayout) inflatedLayout.findViewById(R.id.empty_layout);
        emptyLayout.setLoadState(EmptyLayout.STATE_HIDDEN);
        contentFrame = (FrameLayout) inflatedLayout.findViewById(R.id.web_content);
        customViewFrame = (FrameLayout) inflatedLayout.findViewById(R.id.custom_content);
        container.addView(inflatedLayout, fullLayoutParams);
        webView = (WebView) rootView.findViewById(R.id.webview);
        titleView = (TitleView) rootView.findViewById(R.id.title);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar1);
        commentView = (CommentView) rootView.findViewById(R.id.commentView);
        // Code 10001 is sent with no object, so WebViewHandler calls titleView.setFunctionals with
        // null.
        handler.sendEmptyMessage(10001);
        titleView.leftImage.setOnClickListener(this);
        titleView.titleText.setOnClickListener(this);
        webView.setDownloadListener(new WebViewDownloadListener(this));
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setUseWideViewPort(true);//用于设置是否自适应手机屏幕
        webView.getSettings().setLoadWithOverviewMode(true);
        // Taps on the empty or error layout are handled by WebRetryClickListener.
        emptyLayout.setOnLayoutClickListener(new WebRetryClickListener(this));
    }

    /**
     * Created as a field initializer, so it already exists when initViews posts to it during
     * onViewCreated.
     */
    Handler handler = new WebViewHandler(WebFragment.this);

    final void setNetworkAvailable(boolean networkAvailable) {
        // Only a change of state is stored; a broadcast repeating the current state is ignored.
        if (networkAvailable != this.networkAvailable) {

            if (networkAvailable) {
                this.networkAvailable = true;
            } else {
                this.networkAvailable = false;
                if (loading) {
                }
            }
        }
    }

    private AlertDialog alertDialog;

    private void showBackgroundDialog() {
        LeMeCommunityApplication app = (LeMeCommunityApplication) getActivity().getApplicationContext();
        String className = getActivity().getComponentName().getClassName();
        // The dialog is built once, and only while the hosting activity is in the foreground; once
        // it has been made, later calls show nothing new.
        if (app.isForeground(className)) {
            if (alertDialog == null) {
                alertDialog = new AlertDialog.Builder(activity)
                        .setTitle(R.string.le_generic_error_title)
                        .setMessage(R.string.le_nostrict_mode_disk_message)
                        .setPositiveButton(R.string.le_positive_button, null).show();
            }
        } else {
            LemeLog.printI(TAG, "activity backgroud");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // An open file request is answered with RESULT_CANCELED so the page's callback gets a
        // reply, and the handler is then dropped.
        if (uploadHandler != null && !uploadHandler.handled()) {
            uploadHandler.onResult(Activity.RESULT_CANCELED, null);
            uploadHandler = null;
        }

        appContext.unregisterReceiver(networkReceiver);
        LemeLog.printD(TAG, "unregisterReceiver ----");

        LemeLog.printD(TAG, "onDestroy");
        if (webView != null) {
            // stopLoading ends any load still in progress before the WebView is destroyed.
            webView.stopLoading();
            webView.destroy();
        }
        // Closes the bridge popup, any JS alert dialog and the background dialog, so none of them
        // is left behind.
        jsBridge.dismissPopWindow();
        JsAlertDialog.dismissDialog();
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        LemeLog.printD(TAG, "onClick ");
        // The back arrow acts like goBack. A title tap opens titleUrl, or, when WebViewHandler set
        // no link, lets the page handle the tap through onTitleClick.
        if (v.getId() == titleView.leftImage.getId()) {
            goBack();
        } else if (v.getId() == titleView.titleText
                .getId()) {// 点titleview 若支持跳转 跳转之  否 则js 回调 用户处理
            if (TextUtils.isEmpty(titleUrl)) {
                String jsMethod = "javascript:LeMe.appProxy('onTitleClick',\"\")";
                webView.loadUrl(jsMethod);
            } else {
                JumpUtil.jumpFromUrl(getActivity(), titleUrl);
            }
        }
    }

    /**
     * 处理返回键
     */
    public void goBack() {
        // Steps back in page history when possible; otherwise it finishes the host activity, first
        // starting HomePageActivity in a new task when "from" is "push".
        if (webView != null && webView.canGoBack()) {
            goBackInWebView();
        } else {
            // back
            if (!TextUtils.isEmpty(from) && "push".equals(from)) {
                Intent intent = new Intent(appContext, HomePageActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            activity.finish();
            DensityUtils.onActivityFinish(activity);
        }
        jsBridge.dismissPopWindow();
    }

    /**
     * 在WebView中执行返回回退操作
     */
    private void goBackInWebView() {
        // After stepping back, the page's onSsoBack hook is called, which is the same call
        // onResume makes for login state "0".
        webView.goBack();
        webView.loadUrl("javascript:LeMe.appProxy.onSsoBack()");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        LemeLog.printD(TAG, "onActivityResult requestCode=" + requestCode + ",resultCode="
                + resultCode);
        if (webView != null) {
            // Only REQUEST_FILE_CHOOSER is routed; for any other code the WebView just gets focus
            // back.
            switch (requestCode) {
                case REQUEST_FILE_CHOOSER:
                    if (uploadHandler != null) {
                        uploadHandler.onResult(resultCode, intent);
                    }
                    break;
            }
            webView.requestFocus();
        }
    }

    /**
     * 捕捉返回事件按钮
     * <p/>
     * 返回 1: WebView 已回退; 返回 0: WebView 无法回退; 返回 -1: 不是返回键
     */
    public int handleBackPress(int keyCode, KeyEvent event) {
        // Unlike goBack, this never finishes the activity: with no history it returns 0 and leaves
        // closing to the caller.
        int type = -1;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null && webView.canGoBack()) {
                goBackInWebView();
                jsBridge.dismissPopWindow();
                type = 1;
            } else {
                type = 0;
            }
        }
        return type;
    }

    /**
     * The back key as a host hands it on: true when the WebView went back, so the key is used up.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return handleBackPress(keyCode, event) == 1;
    }

    /**
     * 登录用户变化时: drops the old login's cache and form data and loads the page again under the
     * new login.
     */
    public void reloadLoginState() {
        clearWebCache();
        webView.reload();
    }

    public void reload() {
        webView.reload();
    }

    /**
     * 分享回调
     */
    public void notifyShareResult(String result, boolean needShowLogin) {
        // Nothing is sent unless the bridge holds a share callback name.
        if (!TextUtils.isEmpty(jsBridge.mShareCallbackMethod)) {
            jsBridge.callJSMethod(jsBridge.mShareCallbackMethod, result, needShowLogin);
        }
    }

    /**
     * 带header值加载
     */
    public void loadUrl(String url, Map<String, String> headers) {
        // A null or empty header map takes the plain load, so callers may pass null.
        if (headers == null || headers.isEmpty()) {
            webView.loadUrl(url);
            LemeLog.printD(TAG, "onViewCreated-->across single url");
        } else {
            LemeLog.printD(TAG, "onViewCreated-->url :" + url);
            webView.loadUrl(url, headers);
            LemeLog.printD(TAG, "onViewCreated-->across with header url");
        }
    }

    /**
     * Does the same clearing that onViewCreated does on a login change; reloadLoginState pairs it
     * with a reload.
     */
    public void clearWebCache() {
        webView.clearCache(true); // 清理缓存
        webView.clearFormData(); // 清理表单数据
    }

    public void clearHistory() {
        webView.clearHistory();
    }
}
