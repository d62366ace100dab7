/*
 * Shows the summary page after a live broadcast ends. onCreate binds the views, reads the extras
 * LiveActivity sends, requests the program-end data with a callback holding this activity, and
 * shows the publish button only for the anchor. The close, publish and back paths all pass through
 * the overridden finish(), which sets the static IntentKeys.FLAG_LIVE_OVER_CLOSED before closing.
 */
package com.letv.bbs.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.base.BasePageReportActivity;
import com.letv.bbs.constants.IntentKeys;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.utils.PopRegister;
import com.letv.bbs.utils.ShareUtil;
import com.letv.bbs.utils.StatusBarUtil;
import com.ixdeto.sdk.ui.manager.BusinessManager;

public class LiveOverActivity extends BasePageReportActivity implements View.OnClickListener {

    private static final String TAG = "LiveOverActivity";
    TextView shareButton;
    TextView liveTimeView;
    TextView viewersView;
    TextView durationView;
    TextView closeButton;
    TextView publishButton;
    String onlineCount = "0";
    String duration = "00:00";
    String viewCount = "0";
    String userName;
    String threadId;
    String imagePath;
    String shareContent;
    String shareTitle;
    boolean isAnchor;
    String programId;
    String forumId;
    String typeId;

    @Override
    public void initData() {

        this.pageTracker = PageCode.LiveOverActivity;
    }

    @Override
    public void initView() {
        currentActivity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.layout.activity_live_over);
        StatusBarUtil.setStatusBarColor(this, Color.WHITE);
        // Views are looked up before the extras are read, because reading ends by sending the
        // program-end request whose callback gets this activity. updatePublishVisibility must come
        // after, since it reads isAnchor.
        initViews();
        readIntentExtras();
        updatePublishVisibility();
    }

    private void initViews() {
        shareButton = (TextView) findViewById(ResourceIds.id.tv_share);
        liveTimeView = (TextView) findViewById(ResourceIds.id.live_time_text_view);
        viewersView = (TextView) findViewById(ResourceIds.id.live_viewers_view);
        durationView = (TextView) findViewById(ResourceIds.id.live_duration_view);
        closeButton = (TextView) findViewById(ResourceIds.id.btn_close);
        publishButton = (TextView) findViewById(ResourceIds.id.btn_send_post);

        shareButton.setOnClickListener(this);
        liveTimeView.setOnClickListener(this);
        viewersView.setOnClickListener(this);
        durationView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        publishButton.setOnClickListener(this);

    }

    /**
     * With no intent the fields keep their defaults, but the program-end request is still sent,
     * with a null programId.
     */
    private void readIntentExtras() {
        if (getIntent() != null) {
            Intent intent = getIntent();
            isAnchor = intent.getBooleanExtra("liveAnchor", false);
            userName = intent.getStringExtra("liveUserName");
            threadId = intent.getStringExtra("liveTId");
            imagePath = intent.getStringExtra("liveImgPath");
            programId = intent.getStringExtra("liveProgramId");
            shareContent = userName + getResources().getString(ResourceIds.string.share_live_title_content);
            shareTitle = getResources().getString(ResourceIds.string.share_live_title);
            forumId = intent.getStringExtra("fid");
            typeId = intent.getStringExtra("typeId");
        }
        requestProgramEnd();
    }

    private void updatePublishVisibility() {
        if (isAnchor) {
            publishButton.setVisibility(View.VISIBLE);
        } else {
            publishButton.setVisibility(View.GONE);
        }
    }

    private void requestProgramEnd() {
        BusinessManager.getProgramEnd(getApplicationContext(), programId, new LiveOverNetworkCallback(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds.id.btn_close) {
            closePage();
        } else if (id == ResourceIds.id.btn_send_post) {
            openPublishPage();
        } else if (id == ResourceIds.id.tv_share) {
            shareLive();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling already calls finish(). closePage calls it again, and both
        // calls pass through the override that sets the closed flag.
        super.onBackPressed();
        closePage();
    }

    private void closePage() {
        finish();
    }

    private void openPublishPage() {
        // A PopRegister built with the forum and type ids from LiveActivity runs RegisterPop, and
        // then this page closes.
        new PopRegister(this, forumId, typeId).RegisterPop();
        closePage();
    }

    private void shareLive() {
        // Sharing needs a thread id; without one, only a toast is shown.
        if (!TextUtils.isEmpty(threadId)) {
            ShareUtil.shareWebLinksForThreadId(this, 2006 ,threadId, shareContent, shareTitle, imagePath);
        } else {
            Toast.makeText(this, ResourceIds.string.share_live_null_toast, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void finish() {
        // The static flag is set before super.finish(), so it is already true whenever this page
        // finishes.
        IntentKeys.FLAG_LIVE_OVER_CLOSED = true;
        super.finish();
    }

}
