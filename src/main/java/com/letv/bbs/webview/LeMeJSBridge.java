/*
 * Connects a WebView page with native screens in both directions. The constructors store the
 * hosting activity, WebView and handler and call init, which turns on JavaScript and, while the
 * activity is alive, extends the user agent and sets up zoom, caching and storage. Methods marked
 * @JavascriptInterface are the ones page script can reach; WebView runs them on a background
 * thread, so they start activities, post work to the UI thread, or send Message objects with codes
 * 10001, 10003, 10004 and 101 to the supplied handler. The callJSMethod family, replayJSMethod and
 * callJSMethodAndGetResult go the other way, building script for the WebView and escaping string
 * arguments with escapeJsString.
 */
package com.letv.bbs.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.amazonaws.util.json.JSONException;
import com.amazonaws.util.json.JSONObject;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.account.LoginStateListener;
import com.letv.bbs.activity.DetailsPagesPreviewActivity;
import com.letv.bbs.activity.GroupBarDetailActivity;
import com.letv.bbs.activity.PersonalActivity;
import com.letv.bbs.activity.PlayVideoActivity;
import com.letv.bbs.activity.ReplayActivity;
import com.letv.bbs.activity.SendActivity;
import com.letv.bbs.activity.SetUpActivity;
import com.letv.bbs.bean.LCSignBean;
import com.letv.bbs.bean.ShareBean;
import com.letv.bbs.constants.IntentKeys;
import com.letv.bbs.request.RequestSigner;
import com.letv.bbs.sign.SignUtils;
import com.letv.bbs.dialog.ReplayPopwindow;
import com.letv.bbs.utils.SharedState;
import com.letv.bbs.utils.DensityUtils;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.NavJsonParser;
import com.letv.bbs.utils.NetworkUtils;
import com.letv.bbs.utils.ShareUtil;
import com.letv.bbs.utils.TimeUtils;
import com.letv.bbs.widget.CommentView;

import java.util.Iterator;
import java.util.TreeMap;

/**
 * WebView Js桥梁
 */
@SuppressLint("SetJavaScriptEnabled")
public class LeMeJSBridge {
    private static final String TAG = "LeMeJSBridge";

    WebView mWebView;

    JSCallBack mJSCallBack;

    /**
     * Optional: null when the three-argument constructor is used, which turns showThreadReplyBar,
     * dismissPopWindow and the hide listener set in init into no-ops.
     */
    CommentView commentView;
    /**
     * Optional like commentView; when null, HideLoadingPregress does nothing.
     */
    private ProgressBar pregressBar;

    Activity mActivity;
    private Context mContext;


    private ReplayPopwindow replayPopwindow;

    /**
     * Static, so every bridge instance shares it: init overwrites it with the package version name
     * and getAppVer returns it to page script. It stays empty if the lookup fails or no instance
     * ran init while its activity was alive.
     */
    public static String versionName = "";

    /**
     * 请求handler
     */
    private Handler mHandler;

    /**
     * Receives the raw result string from callJSMethodAndGetResult; addJSCallBack keeps only the
     * most recent one.
     */
    public interface JSCallBack {
        void onJSResultHandle(String result);
    }

    /**
     * Leaves pregressBar and commentView null. mContext is the application context, which outlives
     * the activity and is used where no activity is needed.
     */
    public LeMeJSBridge(Activity mActivity, WebView mWebView, Handler mHandler) {
        this.mActivity = mActivity;
        this.mContext = mActivity.getApplicationContext();
        this.mWebView = mWebView;
        this.mHandler = mHandler;
        init();
    }

    public LeMeJSBridge(Activity mActivity, WebView mWebView, Handler mHandler, ProgressBar pregressBar, CommentView commentView) {
        this.mActivity = mActivity;
        this.mContext = mActivity.getApplicationContext();
        this.mWebView = mWebView;
        this.mHandler = mHandler;
        this.pregressBar = pregressBar;
        this.commentView = commentView;
        init();
    }
    /**
     * Grouptype extra sent by showPostPlay; createThread passes the same value as a literal.
     */
    private String GroupType = "postplay";

    /**
     * Must run after the fields are set, since it reads mWebView, mActivity and commentView.
     */
    private void init() {
        if (commentView != null) {
            // Tapping the hide control in the comment view asks the page to close its action menu.
            commentView.setViewListenerForHideWebWindow(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    callJSMethodAndHideFunctionWindow();
                }
            });
        }
        WebSettings settings = mWebView.getSettings();
        // JavaScript is enabled before the liveness check, so it is on even when the rest of the
        // setup is skipped for a finishing or destroyed activity.
        settings.setJavaScriptEnabled(true);
        String userAgent = settings.getUserAgentString();
        LemeLog.printD(TAG, "init userAgent=" + userAgent);
        if(!mActivity.isDestroyed() && !mActivity.isFinishing()){
            try {
                // On failure the exception is only printed and versionName keeps its previous
                // value, so the user agent may carry an empty or older version.
                versionName = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), PackageManager.GET_ACTIVITIES).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // Appended to the platform's own user agent, giving page code the app marker, the
            // version name, the network type from NetworkUtils and the trimmed language from
            // DensityUtils, each separated by a space.
            String appUserAgent = " LeMeMobileClient" + " LeMe/" + versionName + " NetType/" + NetworkUtils.getNetworkType(mActivity) + " Language/" + DensityUtils.getLanguage().trim();
            settings.setUserAgentString(userAgent + appUserAgent);
            LemeLog.printD(TAG, "userAgent===" + settings.getUserAgentString());
            settings.setDefaultTextEncodingName("GBK");

            settings.setLightTouchEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setSupportZoom(true); // 支持缩放
            settings.setBuiltInZoomControls(true); // 启用内置缩放装置
            settings.setDisplayZoomControls(false);
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL); // 布局
            settings.setLoadsImagesAutomatically(true);// 自动加载图片
            settings.setPluginState(WebSettings.PluginState.ON_DEMAND); // 插件支持
            settings.setJavaScriptCanOpenWindowsAutomatically(false);
            settings.setNeedInitialFocus(false);
            settings.setSupportMultipleWindows(false); // 新建窗口
            settings.setLoadWithOverviewMode(true);

            settings.setCacheMode(WebSettings.LOAD_DEFAULT); // 设置缓存模式
            // html5新的缓存api
            settings.setDomStorageEnabled(true);
            // getDir creates each private directory when missing, so database, app cache and
            // geolocation data each get a separate folder in the app's data area.
            settings.setDatabasePath(mActivity.getApplicationContext().getDir("WebDBCache", Context.MODE_PRIVATE).getPath());
            settings.setDatabaseEnabled(true);

            settings.setAppCachePath(mActivity.getApplicationContext().getDir("WebAppCache", Context.MODE_PRIVATE).getPath());
            // Long.MAX_VALUE sets no practical cap on the app cache from this side.
            settings.setAppCacheMaxSize(Long.MAX_VALUE);
            settings.setAppCacheEnabled(true);

            settings.setGeolocationDatabasePath(mActivity.getApplicationContext().getDir("WebGLCCache", Context.MODE_PRIVATE).getPath());
            settings.setGeolocationEnabled(true); // 使用定位

            settings.setSaveFormData(true);
            settings.setSavePassword(true);
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        }
    }

    /**
     * Replaces any earlier callback; passing null stops results from being forwarded.
     */
    public void addJSCallBack(JSCallBack mJSCallBack) {
        this.mJSCallBack = mJSCallBack;
    }


    /**
     * Starts at "-1" and becomes "0" once page script asks for the login screen; it is public and
     * nothing in this class resets it.
     */
    public String mLoginState = "-1";

    /**
     * js 调用显示登陆界面
     */
    @JavascriptInterface
    public void showLogin() {
        // Set before the liveness check, so it changes even when no login screen is opened.
        mLoginState = "0";

        if(!mActivity.isDestroyed() && !mActivity.isFinishing()){
            LemeLog.printD(TAG, "showLogin...");
            boolean isLogin = AccountHelper.getInstance(mActivity.getApplicationContext()).isLoggedIn();

            LemeLog.printD(TAG, "showLogin isLogin=" + isLogin);
            // Already signed in: only a toast is shown and no login flow starts.
            if (isLogin) {
                Toast.makeText(mActivity, "Current user has login!", Toast.LENGTH_SHORT).show();
            } else {
                // A null listener means the outcome of the login is not reported back through this
                // bridge.
                AccountHelper.getInstance(mActivity.getApplicationContext()).login(mActivity, (LoginStateListener) null);
            }
        }
    }

    /**
     * js 调用返回
     */
    @JavascriptInterface
    public void goBack() {
        LemeLog.printD(TAG, "goBack...");
        if( !mActivity.isDestroyed() && !mActivity.isFinishing()) {
            // Bridge methods run off the UI thread while WebView and activity calls must not, so
            // the work is posted to the handler passed in.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    boolean canBack = mWebView.canGoBack();
                    LemeLog.printD(TAG, "goBack canBack=" + canBack);
                    // Walks back through the WebView history first and finishes the activity only
                    // when there is no earlier page.
                    if (canBack) {
                        mWebView.goBack();
                    } else {
                        mActivity.finish();
                    }
                }
            });
        }
    }

    /**
     * js 调用显示分享弹框
     * @param title            分享标题
     * @param url              分享widgetlink
     * @param shareDescription 分享描述
     */
    @JavascriptInterface
    public void showShare(String title, String url, String shareDescription) {
        // Delegates with an empty callback name, so the four-argument overload clears any earlier
        // mShareCallbackMethod.
        showShare(title, url, shareDescription, "");
        LemeLog.printD(TAG, "description===:" + shareDescription);
    }

    public String mShareCallbackMethod = "";

    /**
     * 展示分享弹框
     *
     * @param title            标题
     * @param url              url地址
     * @param shareDescription 分享描述
     * @param callbackMethod   分享回调的js方法名
     */
    @JavascriptInterface
    public void showShare(String title, String url, String shareDescription, String callbackMethod) {

        if(!mActivity.isDestroyed() && !mActivity.isFinishing()) {
            // Replaces any earlier name. The share itself is started with request code 2001 and
            // null for the last two arguments.
            mShareCallbackMethod = callbackMethod;
            ShareUtil.shareWebLinks(mActivity, 2001, url, title, shareDescription, null, null);
            LemeLog.printD(TAG, "callbackMethod===:" + callbackMethod);
        }
    }

    /**
     * 话题帖
     *
     * @param url
     */
    @JavascriptInterface
    public void createThread(String url) {

        if(!mActivity.isDestroyed() && !mActivity.isFinishing()) {

            LemeLog.printD(TAG, "===createThread======");

            // The url argument travels as the "id" extra, with the grouptype fixed to "postplay".
            Intent intent = new Intent(mActivity, SendActivity.class);
            intent.putExtra("id", url);
            intent.putExtra("grouptype", "postplay");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mActivity.startActivity(intent);
        }
    }

    /**
     * 回复功能
     *
     * @param fid 圈子ID
     * @param tid 话题ID
     * @param pid 回复ID
     */
    @JavascriptInterface
    public void showThreadReplyTextarea(String fid, String tid, String pid, String replayPid) {
        if(!mActivity.isDestroyed() && !mActivity.isFinishing()) {
            // Any reply text held in shared state is dropped before a new reply screen opens; it
            // is also cleared by showThreadReplyBar.
            if (!TextUtils.isEmpty(SharedState.pendingReply)) {
                SharedState.pendingReply = null;
            }
            LemeLog.printD(TAG, "======showReplay=======" + fid);
            Intent intent = new Intent(mActivity, ReplayActivity.class);
            intent.putExtra("replay_tid", tid);
            intent.putExtra("replay_pid", pid);
            intent.putExtra("replay_fid", fid);
            intent.putExtra("reply_replay", replayPid);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mActivity.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void showThreadReplyBar(final String fid, final String tid, final String replies, final String praises, final int isPraised, final String replayCallback) {
        if(!mActivity.isDestroyed() && !mActivity.isFinishing()) {
            // The popup touches views, so it must run on the UI thread and not on the bridge's
            // background thread.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (!TextUtils.isEmpty(SharedState.pendingReply)) {
                        SharedState.pendingReply = null;
                    }
                    // Without a comment view nothing is shown, although the pending reply is still
                    // cleared.
                    if (commentView != null) {
                        commentView.showPopupWindow(tid, replies, praises, isPraised, mActivity, fid, replayCallback);
                    }
                    LemeLog.printD(TAG, "========ispraised==========" + isPraised);

                }
            });
        }
    }

    /*
        预览
     */
    @JavascriptInterface
    public void previewImage(String current, String url) {
        // An empty or null url list is ignored, leaving the previous preview list untouched.
        if(!mActivity.isDestroyed() && !mActivity.isFinishing() && !TextUtils.isEmpty(url)) {
            // Previous entries are removed so the new list replaces, not extends, the old one.
            if(SharedState.previewUrls !=null && SharedState.previewUrls.size()>0){
                SharedState.previewUrls.clear();
            }
            LemeLog.printD(TAG, "arrayList:=url" + url + "current:=" + current);
            // Comma-separated list: "a.jpg,b.jpg" yields two entries, "a,,b" yields three with an
            // empty middle one, and trailing empty pieces are dropped by String.split.
            String[] split = url.split(",");
            for (int i = 0; i < split.length; i++) {
                SharedState.previewUrls.add(split[i]);
            }
            // The intent carries only the current image and grouptype; the full list reaches the
            // preview screen through SharedState.previewUrls.
            Intent intent = new Intent(mActivity, DetailsPagesPreviewActivity.class);
            intent.putExtra("grouptype", "preview");
            intent.putExtra("current", current);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mActivity.startActivity(intent);
        }
    }

    /**
     * Not exposed to script, so it runs on the caller's thread; callers must be on the UI thread
     * to touch the popup.
     */
    public void dismissPopWindow() {
        if (commentView != null) {
            commentView.hide();
        }
    }

    /**
     * js 调用显示设置界面
     */
    @JavascriptInterface
    public void showSetting() {
        if(!mActivity.isDestroyed() && !mActivity.isFinishing()) {
            LemeLog.printD(TAG, "showSetting...");

            Intent intent = new Intent(mActivity, SetUpActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mActivity.startActivity(intent);
        }
    }

    // postplay
    @JavascriptInterface
    public void showPostPlay(String url) {

        // Same extras as createThread, but without FLAG_ACTIVITY_NEW_TASK, so the send screen
        // opens in the current task.
        if(!mActivity.isDestroyed() && !mActivity.isFinishing()) {
            LemeLog.printD(TAG, "showPostPlay...");
            Intent intent = new Intent(mActivity, SendActivity.class);
            intent.putExtra("id", url);
            intent.putExtra("grouptype", GroupType);
            mActivity.startActivity(intent);
        }
    }


    /**
     * 无参数调用js
     *
     * @param jsMethodName 方法名
     */
    public void callJSMethod(String jsMethodName) {
        // Builds a no-argument call, e.g. "refresh" becomes "javascript:refresh()"; like every
        // loadUrl here it must run on the WebView's thread.
        String javascriptFormat = "javascript:%s()";
        String javascript = String.format(javascriptFormat, jsMethodName);
        LemeLog.printD(TAG, "callJSMethod =" + javascript);
        mWebView.loadUrl(javascript);
    }

    /**
     * 带一个参数调用js
     *
     * @param jsMethodName 方法名
     */
    public void callJSMethod(String jsMethodName, String param, boolean isPathOrString) {

        String javascript = "";
        // 如果参数是字符串
        if (isPathOrString) {
            // String mode quotes and escapes the argument: name "f" with a"b gives
            // javascript:f("a\"b").
            String javascriptFormat = "javascript:%s(\"%s\")";
            javascript = String.format(javascriptFormat, jsMethodName, escapeJsString(param));
        } else {
            // Raw mode inserts the argument unchanged, so it must already be a valid script
            // expression such as 42 or {a:1}.
            String javascriptFormat = "javascript:%s(%s)";
            javascript = String.format(javascriptFormat, jsMethodName, param);
        }

        LemeLog.printD(TAG, "callJSMethod =" + javascript);
        mWebView.loadUrl(javascript);
    }

    /**
     * 带一个参数调用js
     *
     * @param jsMethodName 方法名
     */
    public void callJSMethodInNamespace(String jsMethodName, String param, boolean isPathOrString) {

        // Same as callJSMethod with three arguments, but the function is looked up on the page's
        // appProxy object.
        String javascript = "";
        // 如果参数是字符串
        if (isPathOrString) {
            String javascriptFormat = "javascript:LeMe.appProxy.%s(\"%s\")";
            javascript = String.format(javascriptFormat, jsMethodName, escapeJsString(param));
        } else {
            String javascriptFormat = "javascript:LeMe.appProxy.%s(%s)";
            javascript = String.format(javascriptFormat, jsMethodName, param);
        }

        LemeLog.printD(TAG, "callJSMethodInNamespace =" + javascript);
        mWebView.loadUrl(javascript);
    }

    /**
     * 调用JS隐藏页面的功能菜单
     */
    @SuppressLint("NewApi")
    public void callJSMethodAndHideFunctionWindow() {
        // Any exception from loading the script is silently swallowed, so a failure here never
        // reaches the click listener in init.
        try {
            String javascript = "javascript:LeMe.appProxy.actionMenu.hide()";
            LemeLog.printD(TAG, "calltitleIconJSMethod =" + javascript);
            mWebView.loadUrl(javascript);
        }catch (Exception ex){}
    }

    /**
     * 访问JS方法,并获取返回值
     */
    @SuppressLint("NewApi")
    public void callJSMethodAndGetResult(String javascript) {

        // Skipped for a finishing activity; the callback then never fires.
        if( !mActivity.isDestroyed() && !mActivity.isFinishing()) {
            // The argument is a function name turned into a call, e.g. "getData" becomes
            // "getData()"; evaluateJavascript takes plain script, so there is no javascript:
            // prefix.
            String javascriptFormat = "%s()";
            String js = String.format(javascriptFormat, javascript);
            mWebView.evaluateJavascript(js, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    //此处为 js 返回的结果
                    LemeLog.printD(TAG, "onReceiveValue value=" + value);
                    if (mJSCallBack != null) {
                        // The value arrives JSON-encoded by the WebView, e.g. a returned string
                        // abc comes back as "\"abc\"" and undefined as "null".
                        mJSCallBack.onJSResultHandle(value);
                    }

                }
            });
        }
    }

    @JavascriptInterface
    public void showTips(String text) {
        // Shows the given text for the long toast duration; it does not check whether the activity
        // is still alive.
        Toast.makeText(mActivity, text, Toast.LENGTH_LONG).show();

    }

    @JavascriptInterface
    public void onSumResult(int result) {
        // Only logs the number; nothing else reads it.
        LemeLog.printD(TAG, "onSumResult result=" + result);
    }

    /**
     * setTopNav
     */
    @JavascriptInterface
    public void setTopNav(String json) {
        LemeLog.printD(TAG, "setTopNav==>" + json);
        // NavJsonParser's result goes in obj with code 10001; sendMessage queues it on the
        // handler's thread, so the host updates the navigation bar there.
        Message msg = new Message();
        msg.obj = NavJsonParser.parseNavJson(json);
        msg.what = 10001;
        mHandler.sendMessage(msg);
    }

    /**
     * js 调用js
     */
    @JavascriptInterface
    public void calltitleIconJSMethod(String result, String state) {
        // Calls appProxy itself as a function with two escaped string arguments, e.g. ("ok", "1")
        // gives javascript:LeMe.appProxy("ok","1").
        final String javascript = "javascript:LeMe.appProxy(\"" + escapeJsString(result) + "\",\"" + escapeJsString(state) + "\")";
        LemeLog.printD(TAG, "calltitleIconJSMethod =" + javascript);
        // Called from page script on a background thread, so the load is posted to the WebView's
        // own thread.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl(javascript);
            }
        });
    }

    /**
     * 回复跳转
     *
     * @param tid           回复对象的TID
     * @param pid           回复对象的PID
     * @param fid           回复对象的FID
     * @param isReplayReply 是否是回复回复
     */
    public void replayJSMethod(String tid, String pid, String fid, String isReplayReply) {
        // The function name comes from SharedState.replayMethod and is inserted unescaped, so it
        // must be set before this runs.
        String javascriptFormat = "javascript:LeMe.appProxy.%s";
        String replayJSMethod = String.format(javascriptFormat, SharedState.replayMethod);
        // Each argument is escaped and quoted; a null argument becomes the text null inside
        // quotes, i.e. the script string "null", not a null value.
        String javascript = replayJSMethod + "(\"" + escapeJsString(tid) + "\",\"" + escapeJsString(pid) + "\",\"" + escapeJsString(fid) + "\",\"" + escapeJsString(isReplayReply) + "\")";
        LemeLog.printI(TAG, "=====replayJSMethod=====" + javascript);
        mWebView.loadUrl(javascript);
    }

    private static String escapeJsString(String value) {
        if (value == null) {
            // Returns the bare word null; callers that wrap the result in quotes therefore pass
            // the text "null".
            return "null";
        }
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '"': sb.append("\\\""); break;
                case '\'': sb.append("\\'"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                default:
                    if (c < 0x20 || c == '%' || c == '<' || c == '>' || c == '\u2028' || c == '\u2029') {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    @JavascriptInterface
    public void getTitleFromMeta(String metaTitle) {
        LemeLog.printI(TAG, "=====getTitleFromMeta===== " + metaTitle);
        // obtainMessage reuses a pooled Message with code 10003 and the title as obj; sendToTarget
        // queues it on the handler.
        mHandler.obtainMessage(10003, metaTitle).sendToTarget();
    }

    @JavascriptInterface
    public void HideLoadingPregress() {
        // The progress bar is a view, so hiding it is moved to the UI thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (pregressBar != null) {
                    pregressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 直播页，跳直播间
     *
     * @param liveID      直播ID
     * @param videoTItle  直播标题
     * @param liveLogoUrl 直播封面
     */
    @JavascriptInterface
    public void showLive(String liveID, String videoTItle, String tid, String liveLogoUrl) {
        // Starts the player screen in the current task, with the live id as "programId" and the
        // title as "liveUserName".
        if(!mActivity.isDestroyed() && !mActivity.isFinishing()) {
            LemeLog.printD(TAG, "PlayVideoUtils.liveId:=" + liveID);
            Intent intent = new Intent(mActivity, PlayVideoActivity.class);
            intent.putExtra("programId", liveID);
            intent.putExtra("liveUserName", videoTItle);
            intent.putExtra("tid", tid);
            intent.putExtra("liveImgPath", liveLogoUrl);
            mActivity.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void showGroupPage(String fname, String fid) {

        // Opens the group screen with the group name and fid as the "name" and "id" extras.
        if(!mActivity.isDestroyed() && !mActivity.isFinishing()) {
            LemeLog.printD(TAG, "groupname=" + fname + ":fid.:=" + fid);
            Intent intent = new Intent(mActivity, GroupBarDetailActivity.class);
            intent.putExtra("name", fname);
            intent.putExtra("id", fid);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mActivity.startActivity(intent);
        }
    }

    private static final String LE_SHARE_WEB_LINK_URL = "leshareWebLinkUrl";

    // 返回版本号
    @JavascriptInterface
    public String getAppVer() {
        // Returns the static value set by init, or an empty string if it was never set.
        return versionName;
    }

    /**
     * 分享
     *
     * @param shareSwitch 分享开开关
     * @param shareUrl    分享Url
     * @param shareTitle  分享标题
     * @param shareDes    分享说明
     * @param shareLogo   分享Logo
     * @param defaultDes  分享说明为空时使用的默认说明
     */
    @JavascriptInterface
    public void getShareInfo(String shareSwitch, String shareUrl, String shareTitle, String shareDes, String shareLogo, String defaultDes) {
        //shareSwitch= no 隐藏 yes显示
        LemeLog.printD(TAG, "shareSwitch ==> " + shareSwitch);
        LemeLog.printD(TAG, "getShareTitle ==> " + shareTitle);
        LemeLog.printD(TAG, "getShareUrl ==> " + shareUrl);
        LemeLog.printD(TAG, "getShareDes ==> " + shareDes);
        LemeLog.printD(TAG, "defaultDesc ==> " + defaultDes);
        // Only the exact string "no" suppresses sharing; null, "yes" or any other value goes on to
        // post the share data.
        if (!"no".equals(shareSwitch)) {
            Message msg = new Message();
            // An empty or null description falls back to defaultDes; the bean is tagged
            // "initsharefrommeta" so the host can tell it from setShare's bean.
            ShareBean shareBean = new ShareBean("initsharefrommeta", shareTitle, shareUrl, TextUtils.isEmpty(shareDes) ? defaultDes : shareDes, shareLogo);
            msg.what = 10004;
            msg.obj = shareBean;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Gate for setShare; false until page script calls switchShare(true).
     */
    private boolean mIsShareBtnShow = false;

    @JavascriptInterface
    public void switchShare(boolean isShow) {
        LemeLog.printD(TAG, "switchShare--> isShow :" + isShow);
        mIsShareBtnShow = isShow;
    }

    @JavascriptInterface
    public void setShare(String url, String title, String desc, String shareCallBack) {
        LemeLog.printD(TAG, "setShare--> url :" + url + " title: " + title + " description: " + desc + " shareCallBack: " + shareCallBack);
        // Without an earlier switchShare(true) the call is dropped; otherwise the same code 10004
        // is sent, tagged "initsharefromset" with no logo.
        if (mIsShareBtnShow) {
            ShareBean mfirebase = new ShareBean("initsharefromset", title, url, desc, null);
            mHandler.obtainMessage(10004, mfirebase).sendToTarget();
        }
    }

    /**
     * 修改标题信息
     *
     * @param title
     * @param subtitle
     * @param url
     */
    @JavascriptInterface
    public void setTopTitle(String title, String subtitle, String url) {
        LemeLog.printD(TAG, "title:" + title + "subtitle:=" + subtitle + "url:=" + url);
        Message msg = new Message();
        Bundle bundle = new Bundle();
        // String.valueOf turns a null title or subtitle into the text "null", while url is stored
        // as given and may be null.
        bundle.putString("title", String.valueOf(title));
        bundle.putString("subtitle", String.valueOf(subtitle));
        bundle.putString("url", url);
        msg.obj = bundle;
        msg.what = 101;
        mHandler.sendMessage(msg);
    }

    /**
     * 判断网络是否可用
     */
    @JavascriptInterface
    public boolean checkNetAvailable() {
        // Uses the application context so the check works even after the activity has finished.
        return NetworkUtils.isNetworkAvailable(mContext);
    }

    /**
     * 启动个人中心
     *
     * @param uid
     */
    @JavascriptInterface
    public void startNativePersonal(String uid) {
        // Started from the application context, which is not an activity, so
        // FLAG_ACTIVITY_NEW_TASK is required for startActivity to succeed.
        Intent intent = new Intent(mContext, PersonalActivity.class);
        intent.putExtra("user_id", uid);
        intent.putExtra(IntentKeys.PAGE_TAB, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);

    }

    /**
     * 滑动返回开关
     *
     * @param result
     */

    @JavascriptInterface
    public void setSwipeBackEnable(boolean result) {
        // Only logs the flag; swipe-back is not changed here.
        LemeLog.printD(TAG, "setSwipeBackEnable--> enable : " + result);
    }

    /**
     * 获取加密Sign字符串
     * @param paramOLD
     * @return
     */
    @JavascriptInterface
    public String makeSign(String paramOLD) {
        LemeLog.printD(TAG, "makeSign-ages->  "+paramOLD);
        // Parses the page's JSON parameters into a TreeMap, so keys stay sorted: {"b":"2","a":"1"}
        // plus the added keys iterates as a, appKey, b, lc, timeStamp.
        TreeMap<String, String> maps = parsJSON(paramOLD);
        if (maps == null) {
            maps = new TreeMap<>();
        }
        LCSignBean lcSign = new LCSignBean();
        String lc = RequestSigner.buildImeiSign(mContext);
        String timeStamp = TimeUtils.currentTimeStamp();
        // These three keys are put after parsing, so values the page sent under the same names are
        // overwritten.
        maps.put("lc",lc);
        maps.put("appKey", "lemeapp");
        maps.put("timeStamp",timeStamp);
        lcSign.appKey = "lemeapp";
        lcSign.lc = lc;
        lcSign.timeStamp = timeStamp;
        // The sign is computed over the full map, page parameters included, while the returned
        // bean carries only the four fields.
        lcSign.sign = SignUtils.createSign(maps);

        LemeLog.printD(TAG, "lcSign.toJSON()-->  "+lcSign.toJSON()+"  maps.size():"+maps.size());
        // toJSON is called a second time for the return value, after the one used for logging.
        return lcSign.toJSON();
    }

    /**
     * json 转map
     *
     * @param json
     * @return
     */
    public TreeMap<String, String> parsJSON(String json) {
        // Always returns a map: empty for null, empty or unparsable input.
        TreeMap<String, String> maps = new TreeMap<String, String>();
        try {
            if(!TextUtils.isEmpty(json)) {
                // Malformed JSON throws here before any key is read, so the map stays empty and
                // the exception is only printed.
                JSONObject jsonObject = new JSONObject(json);

                Iterator<?> it = jsonObject.keys();

                while (it.hasNext()) {
                    // Concatenation turns each key into a String whatever type the iterator
                    // yields.
                    String key = "" + it.next();
                    maps.put(key, jsonObject.getString(key));
                    LemeLog.printD(TAG, "key:" + key + "  jsonObject.getString(key):" + jsonObject.getString(key));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();

            e.printStackTrace();
        }
        return maps;
    }
}
