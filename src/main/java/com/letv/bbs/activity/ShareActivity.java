/*
 * Shows a sheet anchored to the bottom of the screen that shares a web page to WeChat Moments,
 * WeChat chats, QQ contacts, Qzone or Weibo. When the launching intent carries a topic bundle, the
 * sheet also acts on that topic: favorite, stick, report, edit or delete. onCreate reads the
 * intent first, then builds one tappable icon per ShareChannel. onClick dispatches on the tapped
 * view's id, either to a LetvShare call or to an HTTP request built by HttpRequestFactory and
 * DetectionManager. Topic flags read from the bundle live in fields and are returned in finish(),
 * which the share, cancel, back and edit paths all reach, so the caller always gets RESULT_OK with
 * those flags.
 */
package com.letv.bbs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.base.BasePageReportActivity;
import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.constants.ShareChannel;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.ui.ShareItemListener;
import com.letv.bbs.utils.LemeLog;
import com.letv.leshare.utils.LetvShare;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.Arrays;
import java.util.List;

/**
 * Implements OnClickListener itself, so the share icons, the cancel button and the topic actions
 * all go through one handler, where the view id alone decides the action.
 */
public class ShareActivity extends BasePageReportActivity implements View.OnClickListener {

    private static final String TAG = "ShareActivity";
    private static final int CODE_WX_MOMENTS = 3001;// 朋友圈
    private static final int CODE_WX_CHATS = 3002;// 微信好友
    private static final int CODE_QQ_CONTACTS = 3003;// QQ好友
    private static final int CODE_QQ_QZONE = 3004;// QQ空间
    private static final int CODE_WEIBO = 3005;// 微博

    private static final String KEY_WX_MOMENTS = "wx_moments";// 朋友圈
    private static final String KEY_WX_CHATS = "wx_chats";// 微信好友
    private static final String KEY_QQ_CONTACTS = "qq_contacts";// QQ好友
    private static final String KEY_QQ_QZONE = "qq_qzone";// QQ空间
    private static final String KEY_WEIBO = "weibo";// 微博
    public static final String EXTRA_BUNDLE = "extra";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_DESCRIPTION = "description";
    public static final String EXTRA_ICON_PATH = "iconPath";
    /**
     * Stays -1 when the intent has no "from_page_name" extra. reportShareResult only acts on 2003,
     * 2004, 2007 and 2008, so the default records nothing.
     */
    private int fromPage = -1;
    private boolean isRefresh = false;
    /**
     * Time of creation or of the last ignored back or cancel press; presses within 200 ms of it
     * are dropped. Example: the sheet opens at t=0 and cancel at t=150 is ignored and moves this
     * to 150, so the next press must come after t=350 to close the sheet.
     */
    private long lastClickTime = 0;

    private ShareItemListener shareCallback;
    private TextView titleView;
    private String topicId;
    private LinearLayout favoriteView, stickView, reportView;
    private LayoutInflater inflater;
    private Button cancelButton;
    Context appContext;
    private String shareUrl;
    private String shareTitle;
    private String shareDescription;
    private String shareIconPath;
    /**
     * Passed to both QQ share calls and, for a 10103 result, to Tencent.onActivityResultData, so
     * QQ results reach the same listener.
     */
    IUiListener qqListener = new ShareQQListener(this);
    WeiboAuthListener weiboListener = new ShareWeiboListener(
            this);
    /**
     * Topic bundle from the EXTRA_BUNDLE extra. Null means share-only mode, with the title and the
     * topic action row left hidden.
     */
    private Bundle extras;
    /**
     * Every ShareChannel value in declaration order; this order is the left-to-right order of the
     * icons.
     */
    private List<ShareChannel> shareChannels;

    /**
     * Returned to the caller by finish(). isFavorite and isStick also decide whether the next tap
     * favorites or unfavorites, sticks or unsticks.
     */
    boolean isFavorite, isStick, isDeleted;
    private boolean isReport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Anchors the window at the bottom of the screen and plays the slide-in animation;
        // finish() plays the matching exit animation.
        getWindow().setGravity(Gravity.BOTTOM);
        overridePendingTransition(ResourceIds.anim.pop_up_in, 0);
        setContentView(ResourceIds.layout.activity_share);
        appContext = getApplicationContext();
        inflater = LayoutInflater.from(appContext);
        // Must run before initShareViews, which reads the shareChannels and extras that this call
        // fills; otherwise the channel loop would hit a null list.
        requestStoragePermission();
        initShareViews();
        // Starts the 200 ms window in which back and cancel are ignored, so a press arriving right
        // after opening is dropped.
        lastClickTime = System.currentTimeMillis();

    }

    /**
     * Copies the launching intent's extras into fields and builds the channel list; no permission
     * is requested here. Missing string extras leave the fields null, and they are passed to
     * LetvShare as they are.
     */
    protected void requestStoragePermission() {
        Intent intent = getIntent();
        extras = intent.getBundleExtra(EXTRA_BUNDLE);
        shareUrl = intent.getStringExtra(EXTRA_URL);
        shareTitle = intent.getStringExtra(EXTRA_TITLE);
        shareDescription = intent.getStringExtra(EXTRA_DESCRIPTION);
        shareIconPath = intent.getStringExtra(EXTRA_ICON_PATH);
        // from_page_name picks the reporting branch in reportShareResult.
        fromPage = intent.getIntExtra("from_page_name", -1);
        shareChannels = Arrays.asList(ShareChannel.values());
    }

    @Override
    protected void initData() {
        pageTracker = PageCode.ShareActivity;
    }

    @Override
    protected void initView() {
        currentActivity = this;
    }

    /**
     * Inflates one item per channel into share_view_container. When a topic bundle exists, it also
     * reveals the title, the topic action row and the divider line.
     */
    protected void initShareViews() {
        LinearLayout shareContainer = (LinearLayout) findViewById(ResourceIds.id.share_view_container);
        cancelButton = (Button) findViewById(ResourceIds.id.share_cancel_id);
        cancelButton.setOnClickListener(this);
        for (int i = 0; i < shareChannels.size(); i++) {
            ShareChannel shareChannel = shareChannels.get(i);
            // Inflated with a null parent, so the item's own root layout attributes are dropped
            // and the params built below apply instead.
            View shareItem = inflater.inflate(ResourceIds.layout.activity_share_item, null);
            ImageView iconView = (ImageView) shareItem
                    .findViewById(ResourceIds.id.share_item_btn);
            TextView nameView = (TextView) shareItem
                    .findViewById(ResourceIds.id.share_item_name);
            iconView.setImageResource(shareChannel.getIconRes());
            nameView.setText(shareChannel.getNameRes());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Weight 1 on every item splits the row's spare width evenly; with five channels, each
            // gets a fifth of the leftover space.
            params.weight = 1f;
            shareContainer.addView(shareItem, params);
            iconView.setOnClickListener(this);
            // The icon's id is replaced with the channel id, which is the value onClick compares
            // against.
            iconView.setId(shareChannel.getId());
        }
        if (extras != null) {
            titleView = (TextView) findViewById(ResourceIds.id.share_title);
            titleView.setVisibility(View.VISIBLE);
            LinearLayout topicOpLayout = (LinearLayout) findViewById(ResourceIds.id.top_op_layout);
            topicOpLayout.setVisibility(View.VISIBLE);
            initActionViews(topicOpLayout);
            findViewById(ResourceIds.id.share_line).setVisibility(
                    View.VISIBLE);
        }
    }

    /**
     * Reads the topic id, the permissions and the current states from the bundle; a missing
     * boolean reads as false. Favorite and report are always shown, while stick, edit and delete
     * appear only when allowed.
     */
    private void initActionViews(LinearLayout topicOpLayout) {
        topicId = extras.getString("ttid");
        boolean canStick = extras.getBoolean("alowedstick", false);
        boolean canEdit = extras.getBoolean("alowededit", false);
        boolean canDelete = extras.getBoolean("aloweddel", false);
        isFavorite = extras.getBoolean("isfavorite");
        isStick = extras.getBoolean("isstick");
        isReport = extras.getBoolean("isreport");

        favoriteView = (LinearLayout) topicOpLayout
                .findViewById(ResourceIds.id.topic_favorite_view);
        favoriteView.setVisibility(View.VISIBLE);
        updateFavoriteView(isFavorite);

        stickView = (LinearLayout) topicOpLayout
                .findViewById(ResourceIds.id.topic_stick_view);
        stickView.setVisibility(canStick ? View.VISIBLE : View.GONE);
        updateStickView(isStick);

        reportView = (LinearLayout) topicOpLayout
                .findViewById(ResourceIds.id.topic_report_view);
        reportView.setVisibility(View.VISIBLE);
        // Report has no update helper; its selected state alone reflects isReport.
        reportView.setSelected(isReport);

        LinearLayout editView = (LinearLayout) topicOpLayout
                .findViewById(ResourceIds.id.topic_edit_view);
        editView.setVisibility(canEdit ? View.VISIBLE : View.GONE);

        LinearLayout deleteView = (LinearLayout) topicOpLayout
                .findViewById(ResourceIds.id.topic_delete_view);
        deleteView.setVisibility(canDelete ? View.VISIBLE : View.GONE);

        // Only when all five actions are visible do they get width 0 and weight 1, so each takes
        // exactly a fifth of the row. With fewer visible, the layout params from the XML stay in
        // force.
        if (favoriteView.getVisibility() == View.VISIBLE
                && stickView.getVisibility() == View.VISIBLE
                && reportView.getVisibility() == View.VISIBLE
                && editView.getVisibility() == View.VISIBLE
                && deleteView.getVisibility() == View.VISIBLE) {
            favoriteView.setLayoutParams(new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            stickView.setLayoutParams(new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            reportView.setLayoutParams(new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            editView.setLayoutParams(new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            deleteView.setLayoutParams(new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /**
     * Expects child 0 to be an ImageView and child 1 a TextView. The selected state drives the
     * icon, and the label switches between the favorited and favorite strings.
     */
    void updateFavoriteView(boolean isFavorite) {
        ((ImageView) favoriteView.getChildAt(0)).setSelected(isFavorite);
        ((TextView) favoriteView.getChildAt(1)).setText(getString(
                isFavorite ? ResourceIds.string.favorited
                        : ResourceIds.string.favorite));
    }

    /**
     * Uses the same child layout as the favorite view; the label switches between the stuck and
     * stick strings.
     */
    void updateStickView(boolean isStick) {
        ((ImageView) stickView.getChildAt(0)).setSelected(isStick);
        ((TextView) stickView.getChildAt(1)).setText(getString(isStick ? ResourceIds.string.stuck
                : ResourceIds.string.stick));
    }

    @Override
    public void onClick(View v) {
        LemeLog.i("mUrl:" + shareUrl + "\n" +
                " mTitle:" + shareTitle + "\n" +
                " mDescription:" + shareDescription + "\n" +
                " mIconPath" + shareIconPath);
        // The three if-chains are tested one after another. A share branch finishes the activity
        // but does not return, so the later chains still compare the id.
        int id = v.getId();
        if (id == ShareChannel.WECHATMOMENTS.getId()) {
            // WeChat shares use the application context, while QQ and Weibo shares get the
            // activity and a listener. Each branch reports the channel and then closes the sheet.
            LetvShare.shareH5ToMoments(appContext, shareUrl, shareTitle, shareDescription, shareIconPath);
            reportShareResult(CODE_WX_MOMENTS);
            finish();
        } else if (id == ShareChannel.WECHAT.getId()) {
            LetvShare.shareH5ToWXChats(appContext, shareUrl, shareTitle, shareDescription, shareIconPath);
            reportShareResult(CODE_WX_CHATS);
            ShareActivity.this.finish();
        } else if (id == ShareChannel.MOBILEQQ.getId()) {
            LetvShare.shareH5ToQQContacts(ShareActivity.this, shareUrl, shareTitle, shareDescription, false, shareIconPath, qqListener);
            reportShareResult(CODE_QQ_CONTACTS);
            this.finish();
        } else if (id == ShareChannel.QZONE.getId()) {
            LetvShare.shareH5ToQzone(ShareActivity.this, shareUrl, shareTitle, shareDescription, false, shareIconPath, qqListener);
            reportShareResult(CODE_QQ_QZONE);
            ShareActivity.this.finish();
        } else if (id == ShareChannel.SINAWEIBO.getId()) {
            LetvShare.shareToWeiBo(ShareActivity.this, shareUrl, shareTitle, shareDescription, shareIconPath, weiboListener);
            reportShareResult(CODE_WEIBO);
            ShareActivity.this.finish();
        }
        // Favorite and stick toggle on the current flag; for example, with isFavorite true the tap
        // sends an unfavorite request.
        if (id == ResourceIds.id.topic_favorite_view) {
            if (isFavorite) {
                unfavoriteTopic(topicId);
            } else favoriteTopic(topicId);
        } else if (id == ResourceIds.id.topic_stick_view) {
            if (isStick) {
                unstickTopic(topicId);
            } else stickTopic(topicId);
        } else if (id == ResourceIds.id.topic_report_view) {
            setThreadStatus("topic_thread", topicId);
        } else if (id == ResourceIds.id.topic_edit_view) {
            // Opens the editor for this topic with from=4; request code 101 is matched in
            // onActivityResult.
            Intent intent = new Intent(this, TopicCreateActivity.class);
            intent.putExtra("ttid", topicId);
            intent.putExtra("from", 4);
            startActivityForResult(intent, 101);
        } else if (id == ResourceIds.id.topic_delete_view) {
            reportTopic(topicId);
        }
        // Cancel obeys the same 200 ms window as onBackPressed, and an ignored tap restarts the
        // window.
        if (id == cancelButton.getId()) {
            if ((System.currentTimeMillis() - lastClickTime) > 200) {
                finish();
                super.onBackPressed();
            } else {
                lastClickTime = System.currentTimeMillis();
                LemeLog.printI(TAG, "monkey test");
            }
        }
    }

    /**
     * Sends the favorite request, whose CommonBean reply goes to a ShareCollectCallback, and
     * records topicId through ReportDispatcher.setSdk. isFavorite is not changed by this method.
     */
    private void favoriteTopic(String topicId) {
        HttpRequestFactory.favoriteTopicThread(this, DetectionManager.getInstance(this).request(CommonBean.class, new ShareCollectCallback(this)), topicId);
        ReportDispatcher.getInstance(appContext).setSdk(topicId);
    }

    /**
     * Mirror of favoriteTopic, using ShareUncollectCallback and ReportDispatcher.setLib.
     */
    private void unfavoriteTopic(String topicId) {
        HttpRequestFactory.unfavoriteTopicThread(this, DetectionManager.getInstance(this).request(CommonBean.class, new ShareUncollectCallback(this)), topicId);
        ReportDispatcher.getInstance(appContext).setLib(topicId);
    }

    /**
     * Stick and unstick only send the request, answered by ShareLikeCallback and
     * ShareUnlikeCallback, and record nothing through ReportDispatcher.
     */
    private void stickTopic(String topicId) {
        HttpRequestFactory.stickTopicThread(this, DetectionManager.getInstance(this).request(CommonBean.class, new ShareLikeCallback(this)), topicId);
    }

    private void unstickTopic(String topicId) {
        HttpRequestFactory.unstickTopicThread(this, DetectionManager.getInstance(this).request(CommonBean.class, new ShareUnlikeCallback(this)), topicId);
    }

    /**
     * Called by the report action: sends the status "topic_thread" with the topic id through
     * reportContent, and ShareSuccessCallback handles the reply.
     */
    private void setThreadStatus(String status, String topicId) {
        HttpRequestFactory.reportContent(this, DetectionManager.getInstance(this).request(CommonBean.class, new ShareSuccessCallback(this)), status, topicId);
    }

    /**
     * Called by the delete action: sends destroyTopicThread for the topic, and ShareSubmitCallback
     * handles the reply.
     */
    private void reportTopic(String topicId) {
        HttpRequestFactory.destroyTopicThread(this, DetectionManager.getInstance(this).request(CommonBean.class, new ShareSubmitCallback(this)), topicId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored.
        if (resultCode == RESULT_OK) {
            // A 10103 result is handed to the Tencent SDK together with qqListener.
            if (requestCode == 10103) {
                Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
            } else if (requestCode == 101) {
                // After an edit returns OK, the sheet closes with isRefresh true. finish()
                // replaces the result set just before with one that carries all the flags.
                isRefresh = true;
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void finish() {
        // Every close passes back isfavorite, isstick, isreport, isdelete and isRefresh, always
        // with RESULT_OK.
        Intent data = new Intent();
        data.putExtra("isfavorite", isFavorite);
        data.putExtra("isstick", isStick);
        data.putExtra("isreport", isReport);
        data.putExtra("isdelete", isDeleted);
        data.putExtra("isRefresh", isRefresh);
        setResult(RESULT_OK, data);
        super.finish();
        // Runs after super.finish(), so the pop-up exit animation replaces the default transition.
        overridePendingTransition(0, ResourceIds.anim.pop_up_out);
    }

    @Override
    public void onBackPressed() {
        // A back press within 200 ms of opening, or of the last ignored press, is dropped and
        // restarts the window; lastClickTime has a worked example.
        if ((System.currentTimeMillis() - lastClickTime) > 200) {
            super.onBackPressed();
        } else {
            lastClickTime = System.currentTimeMillis();
            LemeLog.printI(TAG, "monkey test");
        }
    }

    public void setShareCallback(ShareItemListener shareCallback) {
        this.shareCallback = shareCallback;
    }

    /**
     * Maps a share code to a report according to fromPage. 2004 sends topicId through one setter
     * per channel, 2003 sends the channel key through setPort, and 2007 and 2008 send it through
     * setBucket. Any other fromPage reports nothing.
     */
    private void reportShareResult(int code) {
        // Fallback key, kept when the code matches no case.
        String rDimension = KEY_WX_MOMENTS;
        switch (fromPage) {
            case 2004:
                switch (code) {
                    case CODE_WX_MOMENTS:
                        ReportDispatcher.getInstance(appContext).setDimension(topicId);
                        break;
                    case CODE_WX_CHATS:
                        ReportDispatcher.getInstance(appContext).setMetric(topicId);
                        break;
                    case CODE_QQ_CONTACTS:
                        ReportDispatcher.getInstance(appContext).setTag(topicId);
                        break;
                    case CODE_QQ_QZONE:
                        ReportDispatcher.getInstance(appContext).setNote(topicId);
                        break;
                    case CODE_WEIBO:
                        ReportDispatcher.getInstance(appContext).setValue(topicId);
                        break;
                    default:
                        break;
                }
                break;
            case 2003:
                switch (code) {
                    case CODE_WX_MOMENTS:
                        rDimension = KEY_WX_MOMENTS;
                        break;
                    case CODE_WX_CHATS:
                        rDimension = KEY_WX_CHATS;
                        break;
                    case CODE_QQ_CONTACTS:
                        rDimension = KEY_QQ_CONTACTS;
                        break;
                    case CODE_QQ_QZONE:
                        rDimension = KEY_QQ_QZONE;
                        break;
                    case CODE_WEIBO:
                        rDimension = KEY_WEIBO;
                        break;
                    default:
                        break;
                }
                // Example: fromPage 2003 with CODE_QQ_QZONE gives setPort("qq_qzone").
                ReportDispatcher.getInstance(appContext).setPort(rDimension);
                break;
            case 2007:
                switch (code) {
                    case CODE_WX_MOMENTS:
                        rDimension = KEY_WX_MOMENTS;
                        break;
                    case CODE_WX_CHATS:
                        rDimension = KEY_WX_CHATS;
                        break;
                    case CODE_QQ_CONTACTS:
                        rDimension = KEY_QQ_CONTACTS;
                        break;
                    case CODE_QQ_QZONE:
                        rDimension = KEY_QQ_QZONE;
                        break;
                    case CODE_WEIBO:
                        rDimension = KEY_WEIBO;
                        break;
                    default:
                        break;
                }
                ReportDispatcher.getInstance(appContext).setBucket(rDimension);
                break;
            case 2008:
                switch (code) {
                    case CODE_WX_MOMENTS:
                        rDimension = KEY_WX_MOMENTS;
                        break;
                    case CODE_WX_CHATS:
                        rDimension = KEY_WX_CHATS;
                        break;
                    case CODE_QQ_CONTACTS:
                        rDimension = KEY_QQ_CONTACTS;
                        break;
                    case CODE_QQ_QZONE:
                        rDimension = KEY_QQ_QZONE;
                        break;
                    case CODE_WEIBO:
                        rDimension = KEY_WEIBO;
                        break;
                    default:
                        break;
                }
                // 2008 repeats the mapping and the setBucket target of 2007.
                ReportDispatcher.getInstance(appContext).setBucket(rDimension);
                break;
            default:
                break;
        }
    }

}
