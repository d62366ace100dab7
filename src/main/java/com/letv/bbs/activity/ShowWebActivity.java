/*
 * Hosts a WebFragment and decides which URL it loads. onCreate adds the fragment, resolves a URL
 * from the launching intent and registers a receiver for the "com.letv.leshare.callback"
 * broadcast. onNewIntent resolves a URL again for a reused instance. The URL comes either from the
 * "url" query parameter of the intent's data Uri or from a page-type extra mapped through
 * ConfigPreferences, and it is handed to ShowWebHandler as message 2 rather than loaded directly.
 * Back keys go to the fragment first, and onDestroy clears preference keys and static shared
 * state.
 */
package com.letv.bbs.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.home.WebFragment;
import com.letv.bbs.manager.UploadImageManager;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.utils.SharedState;
import com.letv.bbs.utils.ConfigPreferences;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.PreferencesUtil;

/**
 * The PAGE_* values are read from the EXTRA_SHOW_PAGE extra, and the KEY_* extras supply each
 * page's parameters.
 */
public class ShowWebActivity extends SwipeBackBaseActivity {
    public static final String EXTRA_SHOW_PAGE = "show_page";
    public static final String EXTRA_PAGE_INDEX = "page_index";
    /**
     * Default when EXTRA_SHOW_PAGE is absent; like PAGE_URL, it takes the URL straight from the
     * KEY_URL extra.
     */
    public static final int PAGE_NONE = -1;

    public static final int PAGE_FORUM = 0;

    public static final int PAGE_THREAD = 1;

    public static final int PAGE_GROUP = 2;

    public static final int PAGE_SPACE = 3;

    public static final int PAGE_BLOG = 4;

    public static final int PAGE_URL = 5;

    public static final int PAGE_LATEST = 6;

    public static final int PAGE_HOT = 7;

    public static final int PAGE_PM = 8;

    public static final int PAGE_NOTICE = 9;

    public static final String KEY_FORUM_FID = "forum_display_fid";

    public static final String KEY_VIEW_THREAD_TID = "view_thread_tid";

    public static final String KEY_GROUP_FID = "group_fid";

    public static final String KEY_SPACE_UID = "space_uid";

    public static final String KEY_BLOG_UID = "blog_uid";

    public static final String KEY_BLOG_ID = "blog_blogid";

    public static final String KEY_PM_TO_UID = "pm_touid";

    /**
     * Also the name of the query parameter read from a data Uri.
     */
    public static final String KEY_URL = "url";

    public static final int PAGE_WEBVIEW_DEFAULT = 1;
    private static final String TAG = "ShowWebActivity";
    private static final int PAGE_DEFAULT = 2;
    /**
     * Null until onCreate adds the fragment, and stays null if onCreate returns early; every use
     * checks for null.
     */
    WebFragment webFragment;
    /**
     * Source read from the launching intent; the value "push" makes the final back key open
     * HomePageActivity.
     */
    private String fromSource;
    /**
     * Time of opening or of the last ignored back press; presses within 200 ms of it are dropped.
     */
    private long lastBackTime = 0;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private ShowWebShareReceiver receiver = new ShowWebShareReceiver(this);
    /**
     * Receives the URLs that loadUrl posts as message 2.
     */
    private Handler handler = new ShowWebHandler(this);

    @Override
    protected void initData() {
        pageTracker = PageCode.ShowWebActivity;
    }

    @Override
    protected void initView() {
        currentActivity = this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LemeLog.printI(TAG, "onCreate");
        // Resizes the window for the soft keyboard and keeps the keyboard hidden on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(ResourceIds.layout.activity_web_show);
        Intent intent = getIntent();
        // Returning here skips the fragment, the URL loading and the receiver registration,
        // leaving webFragment null.
        if (intent == null) {
            LemeLog.printI(TAG, "intent is null!");
            return;
        }
        fromSource = intent.getStringExtra("from");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        webFragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString("from", fromSource);
        args.putString("parent", "activity");
        webFragment.setArguments(args);
        ft.add(ResourceIds.id.content, webFragment, "showweb");
        // Committed with commitAllowingStateLoss, so a commit after the state is saved does not
        // throw. The URL then travels through the handler, not through a direct call on the
        // fragment.
        ft.commitAllowingStateLoss();
        loadPageFromIntent(intent);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.letv.leshare.callback");
        registerReceiver(receiver, filter);
        // Starts the 200 ms back window.
        lastBackTime = System.currentTimeMillis();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LemeLog.printI(TAG, "onNewIntent");
        if (intent == null) {
            LemeLog.printI(TAG, "intent is null!");
            return;
        }
        // A reused instance loads the new intent's page into the same fragment. fromSource and
        // getIntent() still reflect the first launch, because setIntent is not called.
        loadPageFromIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        if (intent != null) {
            // Only push launches are reported, on every resume, with the message id and the
            // notification title and text.
            String fromSource = intent.getStringExtra("from");
            LemeLog.printD(TAG, "onResume from=" + fromSource);
            if (!TextUtils.isEmpty(fromSource) && TextUtils.equals("push", fromSource)) {
                String messageId = intent.getStringExtra("messageId");
                String contentTitle = intent.getStringExtra("contentTitle");
                String contentText = intent.getStringExtra("contentText");
                ReportDispatcher.getInstance(getApplicationContext()).setDeviceInfo(messageId, contentTitle, contentText);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the "content", "change_view_color" and "change_view_tag" preferences, the upload
        // image manager and the static SharedState.entries list, so none of them carry over past
        // this screen.
        PreferencesUtil preferencesUtil = PreferencesUtil.getInstance(this);
        preferencesUtil.removeNow("content");
        UploadImageManager.clearAll();
        unregisterReceiver(receiver);
        SharedState.entries.clear();
        preferencesUtil.removeNow("change_view_color");
        preferencesUtil.removeNow("change_view_tag");
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

        }
        if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES) {

        } else if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) {

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (webFragment != null) {
            // 0 means the fragment has nothing left to go back to and 1 means it handled the key;
            // any other value falls through to the default key handling.
            int result = webFragment.handleBackPress(keyCode, event);
            if (result == 0) {
                // For push launches, HomePageActivity is started in a new task before finishing,
                // so leaving the page lands on the home page.
                if (!TextUtils.isEmpty(fromSource) && "push".equals(fromSource)) {
                    Intent hpIntent = new Intent(this, HomePageActivity.class);
                    hpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(hpIntent);
                }
                finish();
                return true;
            } else if (result == 1) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * With a data Uri, only its "url" query parameter is used. Otherwise EXTRA_SHOW_PAGE picks the
     * URL builder; for example, PAGE_THREAD with tid "7" and index "2" calls getThreadUrl("7",
     * "2"). Unknown types and empty results fall back to the notfound string.
     */
    private void loadPageFromIntent(Intent intent) {
        String url = null;
        Uri data = intent.getData();
        if (data == null) {
            int type = intent.getIntExtra(EXTRA_SHOW_PAGE, PAGE_NONE);
            String index = intent.getStringExtra(EXTRA_PAGE_INDEX);
            LemeLog.printD(TAG, "showPageForwWeb type=" + type + ", pageIndex=" + index);
            switch (type) {
                case PAGE_NONE:
                    url = intent.getStringExtra(KEY_URL);
                    break;

                case PAGE_FORUM:
                    String fid = intent.getStringExtra(KEY_FORUM_FID);
                    url = ConfigPreferences.getInstance(getApplicationContext()).getForumUrl(fid, index);
                    break;

                case PAGE_THREAD:
                    String tid = intent.getStringExtra(KEY_VIEW_THREAD_TID);
                    url = ConfigPreferences.getInstance(getApplicationContext()).getThreadUrl(tid, index);
                    break;

                case PAGE_GROUP:
                    String groupFid = intent.getStringExtra(KEY_GROUP_FID);
                    url = ConfigPreferences.getInstance(getApplicationContext()).getGroupUrl(groupFid, index);
                    break;

                case PAGE_SPACE:
                    String uid = intent.getStringExtra(KEY_SPACE_UID);
                    url = ConfigPreferences.getInstance(getApplicationContext()).getSpaceUrl(uid);
                    break;

                case PAGE_BLOG:
                    String blogUid = intent.getStringExtra(KEY_BLOG_UID);
                    String blogId = intent.getStringExtra(KEY_BLOG_ID);
                    url = ConfigPreferences.getInstance(getApplicationContext()).getBlogUrl(blogUid, blogId);
                    break;

                case PAGE_URL:
                    url = intent.getStringExtra(KEY_URL);
                    break;

                case PAGE_LATEST:
                    url = ConfigPreferences.getInstance(getApplicationContext()).getLatestUrl();
                    break;

                case PAGE_HOT:
                    url = ConfigPreferences.getInstance(getApplicationContext()).getHotUrl();
                    break;

                case PAGE_PM:
                    String toUid = intent.getStringExtra(KEY_PM_TO_UID);
                    url = ConfigPreferences.getInstance(getApplicationContext()).getPmUrl(toUid);
                    break;

                case PAGE_NOTICE:
                    url = ConfigPreferences.getInstance(getApplicationContext()).getNoticeUrl();
                    break;

                default:
                    url = getString(ResourceIds.string.notfound);
                    break;
            }
        } else {
            url = data.getQueryParameter(KEY_URL);
        }
        LemeLog.printD(TAG, "showPageForwWeb original url=" + url);
        if (TextUtils.isEmpty(url)) {
            url = getString(ResourceIds.string.notfound);
        }
        loadUrl(url);
    }

    /**
     * Le-domain URLs that are not BBS URLs are converted by toBbsUrl, and all other URLs pass
     * unchanged. Either way the URL is posted as message 2 and handled later on the handler's
     * looper.
     */
    private void loadUrl(String url) {
        ConfigPreferences configPreferences = ConfigPreferences.getInstance(getApplicationContext());
        boolean isLeDomainName = configPreferences.isLeDomainName(url);
        LemeLog.printD(TAG, "loadUrl isLeDomainName=" + isLeDomainName);
        if (isLeDomainName) {
            boolean isLeBBSDomainName = configPreferences.isLeBBSDomainName(url);
            LemeLog.printD(TAG, "loadUrl isLeBBSDomainName=" + isLeBBSDomainName);
            String bbsUrl = url;
            if (!isLeBBSDomainName) {
                bbsUrl = configPreferences.toBbsUrl(url);
            }
            handler.obtainMessage(2, bbsUrl).sendToTarget();
        } else {
            handler.obtainMessage(2, url).sendToTarget();
        }
    }

    /** Shows or hides the web page's menu (chat pages have none). */
    void setMenuVisible(boolean visible) {
        // Does nothing before the fragment exists.
        if (webFragment != null) {
            webFragment.setMenuVisibility(visible);
        }
    }

    @Override
    public Resources getResources() {
        // Every call resets the configuration to its defaults, including a fontScale of 1.0, so
        // the system font-size setting does not scale this screen.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    protected void requestStoragePermission() {
        // Steps the web page back; does nothing before the fragment exists.
        LemeLog.printD(TAG, "returnPrevious--> go");
        if (webFragment != null) {
            webFragment.goBack();
        }
    }

    @Override
    public void onBackPressed() {
        // Uses the same 200 ms window as ShareActivity: a press too soon after opening, or after
        // an ignored press, is dropped and restarts the window. If onCreate returned early,
        // lastBackTime stays 0 and no press is dropped.
        if ((System.currentTimeMillis() - lastBackTime) > 200) {
            super.onBackPressed();
        } else {
            lastBackTime = System.currentTimeMillis();
            LemeLog.printI(TAG, "monkey test");
        }
    }

}
