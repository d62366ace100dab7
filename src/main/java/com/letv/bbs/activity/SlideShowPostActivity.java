/*
 * Uploads pictures through UploadImageManager as they are picked, and posts a status with the
 * typed message and the returned attachment ids when send is tapped. onCreate wires up the exit
 * dialog, the buttons, the upload manager and the photo grid, then passes the launch intent's
 * "select_result" list to addPhotos. Later picks return through onActivityResult and take the same
 * path. photoList and photoCache are shared with PhotoGridAdapter and filled by the upload
 * manager, so the grid and the Weibo share read the same list. Weibo sharing is a toggle, and
 * turning it on with no stored token starts SSO authorisation.
 */
package com.letv.bbs.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.adapter.PhotoGridAdapter;
import com.letv.bbs.base.BasePageReportActivity;
import com.letv.bbs.bean.StatusCreateBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.home.MultiImageSelectorFragment;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.manager.UploadImageManager;
import com.letv.bbs.manager.UploadMode;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.ui.SendGraphExitDialog;
import com.letv.bbs.utils.PreferencesUtil;
import com.letv.bbs.utils.WeiboUtil;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.sina.weibo.sdk.net.WeiboParameters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布图片状态 (slide show post): the pictures picked in MultiImageSelectorActivity are uploaded, then
 * posted as a status with a message, optionally also to Weibo.
 */
public class SlideShowPostActivity extends BasePageReportActivity implements View.OnClickListener {

    /**
     * Request code that tells picker results apart from the other results arriving in
     * onActivityResult.
     */
    private static final int REQUEST_PICK_IMAGE = 160;
    /**
     * An empty token makes the Weibo toggle start authorisation and makes send skip the Weibo
     * share.
     */
    String accessToken = "";
    SendGraphExitDialog exitDialog;
    View failedView;
    /**
     * Receives message 1 from addPhotos. onDestroy clears its queue and then sets it to null.
     */
    Handler handler = new SlideShowPostHandler(this);
    PhotoGridAdapter photoAdapter;
    UploadImageManager photoHelper;
    /**
     * The grid's list, filled by loadUploadData. Its size counts toward the limit of 8 pictures,
     * and its first entry is the picture sent to Weibo.
     */
    List<String> photoList = new ArrayList<>();
    /**
     * Bitmaps keyed by path, shared with PhotoGridAdapter and filled together with photoList.
     */
    private Map<String, Bitmap> photoCache = new HashMap<>();
    TextView progressView;
    View sendButton;
    PreferencesUtil updateNotifier;
    String uploadLabel;
    View weiboButton;
    private EditText contentEdit;
    /**
     * Starts as true when Weibo is already authorised; each tap on the Weibo button flips it.
     */
    private boolean publishToWeibo;
    /**
     * Set only when authorisation starts; while it is non-null, onActivityResult forwards every
     * result to it.
     */
    private SsoHandler ssoHandler;

    @Override
    public void initData() {
        pageTracker = PageCode.SlideShowPostActivity;
    }

    @Override
    public void initView() {
        currentActivity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide_show_post);
        appContext = getApplicationContext();
        updateNotifier = PreferencesUtil.getInstance(this);
        uploadLabel = getString(R.string.uploading_message);
        publishToWeibo = WeiboUtil.getInstance().isWeiboAuthorized(this);
        accessToken = WeiboUtil.getInstance().getAccessToken(this);

        exitDialog = new SendGraphExitDialog(this);
        exitDialog.setConfirmListener(new SlideShowPostCloseClickListener(this));
        exitDialog.setCancelListener(new SlideShowPostDismissClickListener(this));
        contentEdit = (EditText) findViewById(R.id.content_edit);
        progressView = (TextView) findViewById(R.id.progress_tv);
        failedView = findViewById(R.id.upload_failed);
        sendButton = findViewById(R.id.send);
        weiboButton = findViewById(R.id.weibo_share);
        sendButton.setOnClickListener(this);
        weiboButton.setOnClickListener(this);
        failedView.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        // The icon has to match the initial flag before the user taps anything.
        updateWeiboIcon();

        photoHelper = new UploadImageManager(this);
        photoHelper.setListener(new SlideShowPostUploadListener(this));
        // The mode and the listener are set before the service is connected and before addPhotos
        // can start an upload.
        photoHelper.setUploadMode(UploadMode.STATUES);
        photoHelper.connectService();
        GridView gridView = (GridView) findViewById(R.id.gridview);
        photoAdapter = new PhotoGridAdapter(this, photoList, photoCache);
        photoAdapter.setOnDeleteListener(new SlideShowPostProgressListener(this));
        gridView.setAdapter(photoAdapter);
        gridView.setOnItemClickListener(new SlideShowPostItemClickListener(this));
        // Pictures picked before this screen opened; a null or empty extra adds nothing.
        addPhotos(getIntent().getStringArrayListExtra("select_result"));
    }

    /**
     * Hands the new paths to the upload manager, which loads them into photoList and photoCache.
     * It then notifies the handler, hides the failure view and starts the upload. A null or empty
     * list returns early, so a cancelled pick never restarts the upload.
     */
    private void addPhotos(ArrayList<String> paths) {
        if (paths == null || paths.isEmpty()) {
            return;
        }
        photoHelper.setImagePaths(paths);
        photoHelper.loadUploadData(photoList, photoCache);
        handler.sendEmptyMessage(1);
        failedView.setVisibility(View.GONE);
        photoHelper.startUpload();
    }

    /** Opens the picker for the pictures still allowed (8 in all). */
    void addPicture() {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        // With 3 pictures already chosen the picker allows 5 more; with 8 it allows 0.
        intent.putExtra("max_select_count", 8 - photoList.size());
        intent.putExtra("select_count_mode", MultiImageSelectorFragment.MODE_MULTI);
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is offered to the SSO handler first, because its request code is not
        // checked here.
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        // Only a successful picker result with data adds photos; a cancelled pick leaves the list
        // as it was.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            addPhotos(data.getStringArrayListExtra("select_result"));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            exitDialog.show();
        } else if (id == R.id.upload_failed) {
            // Retry: hides the failure view and restarts the upload of whatever the manager still
            // holds.
            failedView.setVisibility(View.GONE);
            photoHelper.startUpload();
        } else if (id == R.id.weibo_share) {
            publishToWeibo = !publishToWeibo;
            updateWeiboIcon();
            // Turning the toggle off never clears the token; only turning it on with no token
            // starts authorisation.
            if (publishToWeibo && TextUtils.isEmpty(accessToken)) {
                AuthInfo authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://sso.example/oauth/appsinacallbackdata", "");
                ssoHandler = new SsoHandler(this, authInfo);
                ssoHandler.authorize(createWeiboListener());
            }
        } else if (id == R.id.send) {
            // An empty id string means nothing has been uploaded yet, so the tap does nothing and
            // the button stays enabled.
            String picids = photoHelper.getAidString();
            if (TextUtils.isEmpty(picids)) {
                return;
            }
            // Disabled so a second tap cannot post twice; nothing in this class enables it again.
            sendButton.setEnabled(false);
            String message = contentEdit.getText().toString();
            // The Weibo share is started on its own before the status request, and its outcome
            // does not hold up the post.
            if (publishToWeibo && !TextUtils.isEmpty(accessToken)) {
                shareToWeibo(message);
            }
            // The message is sent untrimmed, together with the id string from the upload manager.
            HttpRequestFactory.createStatus(this, DetectionManager.getInstance(this).request(StatusCreateBean.class,
                    new SlideShowPostCreateCallback(this)), message, picids);
        }
    }

    /**
     * Hook for the SSO listener; StatusCreateActivity overrides it to supply its own.
     */
    WeiboAuthListener createWeiboListener() {
        return new SlideShowPostWeiboListener(this);
    }

    private void updateWeiboIcon() {
        weiboButton.setBackground(getResources().getDrawable(publishToWeibo ?
                R.drawable.icon_weibo_selected : R.drawable.icon_weibo_unselected));
    }

    /**
     * Without pictures it posts text only. With pictures, only the first path is decoded and sent
     * to the upload endpoint; with 3 pictures, for example, just photoList.get(0) reaches Weibo.
     */
    private void shareToWeibo(String message) {
        WeiboParameters parameters = new WeiboParameters("YOUR_WEIBO_APP_KEY");
        parameters.put("status", message);
        parameters.put("access_token", accessToken);
        String url = "https://api.weibo.com/2/statuses/update.json";
        if (!photoList.isEmpty()) {
            parameters.put("pic", BitmapFactory.decodeFile(photoList.get(0)));
            url = "https://api.weibo.com/2/statuses/upload.json";
        }
        new AsyncWeiboRunner(appContext).requestAsync(url, parameters, "POST", new SlideShowPostRequestListener(this));
    }

    @Override
    public void onBackPressed() {
        exitDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are removed before the handler is set to null, so a queued message 1
        // cannot run after destroy.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        photoHelper.disconnectService();
        // clearAll is called on the class, not on photoHelper.
        UploadImageManager.clearAll();
    }
}
