/*
 * Lets the user compose a forum topic with a title, body text, background-uploaded images and
 * tags, then submits it as a new thread or as an edit of an existing one, optionally also posting
 * a status to Weibo. onCreate reads the intent extras and connects the image uploader, and
 * initViews wires the widgets, fetches the user's tag history and, when a thread id was passed,
 * loads that thread. Picked images and searched tags return through onActivityResult, and upload
 * progress arrives as messages that handleMessage turns into on-screen text. publishPost joins the
 * tags and uploaded attachment ids and sends the create or edit request, and onDestroy clears the
 * shared selection state and disconnects the uploader.
 */
package com.letv.bbs.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.letv.bbs.R;
import com.letv.bbs.adapter.GridImageAdapter;
import com.letv.bbs.adapter.OnItemDeleteListener;
import com.letv.bbs.base.BasePageReportActivity;
import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.bean.TopicThreadCreateBean;
import com.letv.bbs.bean.TopicThreadShowBean;
import com.letv.bbs.bean.UserTagsBean;
import com.letv.bbs.constants.AppConstants;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.download.NetworkUtils;
import com.letv.bbs.home.MultiImageSelectorFragment;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.manager.UploadImageManager;
import com.letv.bbs.manager.UploadMode;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.ui.SendGraphExitDialog;
import com.letv.bbs.utils.SharedState;
import com.letv.bbs.utils.DensityUtils;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.ToastUtils;
import com.letv.bbs.utils.WeiboUtil;
import com.letv.bbs.widget.FlowLayout;
import com.letv.bbs.widget.FlowLayoutParams;
import com.letv.bbs.widget.GridViewWithoutScroll;
import com.letv.bbs.widget.LoadingView;
import com.letv.bbs.widget.TagViewFactory;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicCreateActivity extends BasePageReportActivity implements Handler.Callback, OnItemDeleteListener, IWeiboHandler.Response {
    public static final String HISTORY_KEY = "history";
    /**
     * TYPE_DRAFT also serves as the from-extra value that selects the edit path in publishPost,
     * and TYPE_FAILED serves as the upload-failed message code in handleMessage.
     */
    private final int TYPE_ADD = 1;
    private final int TYPE_TAG = 2;
    private final int TYPE_IMAGE = 3;
    private final int TYPE_DRAFT = 4;
    private final int TYPE_FAILED = 5;
    public static final int MAX_IMAGE_COUNT = 8;
    /**
     * Static and not final. It caps how many tags can be picked from search; the size check runs
     * before the duplicate check, so with four tags already chosen even a repeated tag gets the
     * limit toast.
     */
    static int maxTopicCount = 4;
    private static final int PAGE_SIZE = 15;
    public static final int REQUEST_PICK_IMAGE = 160;
    public static final int REQUEST_SEARCH_TOPIC = 161;
    public static final int REQUEST_LOGIN = 101;
    public static final int REQUEST_CAMERA_PERMISSION = 102;
    public static final int REQUEST_FINISH = 164;
    public static final int MSG_REFRESH_IMAGES = 1;
    public static final int MSG_HIDE_PROGRESS = 2;
    public static final int MSG_UPDATE_PROGRESS = 3;
    public static final int MSG_UPLOAD_SUCCESS = 4;
    public static final String LOG_TAG = "TopicCreateActivity";
    /**
     * Starts empty and is filled from stored Weibo credentials in onCreate. publishWeibo starts
     * authorization when it is still empty, and requestWeibo sends nothing while it is null or
     * empty.
     */
    String accessToken = "";
    /**
     * Prepended to every progress line shown in progressText and to the hide log entry.
     */
    String progressPrefix = "";
    /**
     * Sent as the first argument of both the create and the edit request. In this class it is set
     * from the id half of a default_tags value.
     */
    String tagId;

    private String tagName;
    DetectionManager requestManager;
    SendGraphExitDialog exitDialog;
    GridImageAdapter imageAdapter;
    boolean isLoading;
    TextView countText;
    View weiboButton;
    RecyclerView imageRecycler;
    TextView countView;
    FlowLayout tagLayout;
    FlowLayout imageLayout;
    FrameLayout loadingContainer;
    private LoadingView loadingView;
    private TextView progressLabel;
    private TextView progressText;
    private LinearLayout addImageButton;
    EditText titleEdit;
    EditText contentEdit;
    /**
     * Despite its name, it holds the comma-joined attachment id string that publishPost builds.
     * Any cancelled activity result sets it to null, which is harmless because publishPost
     * reassigns it before using it.
     */
    private String selectedTagIds = "";
    private TextView tagsHint;
    private String defaultTags = "";
    boolean hasPendingSave;
    /**
     * Read from the from extra, with -1 when absent. The value 3 enables default tags in
     * initViews, and 4 switches publishPost to the edit request.
     */
    private int fromType;
    private boolean isVip;
    /**
     * Set on any cancelled activity result and reset on every startUpload call, whether or not the
     * upload actually starts.
     */
    private boolean uploadCanceled;
    /**
     * The same list and map instances are passed to the uploader's loadUploadData and to
     * GridImageAdapter, and MSG_REFRESH_IMAGES makes the adapter redraw after they change.
     */
    List<String> imagePaths = new ArrayList<String>();
    HashMap<Integer, String> tagIdMap = new HashMap<Integer, String>();
    Map<String, Bitmap> imageCache = new HashMap<String, Bitmap>();
    /**
     * Entries have the form "id:name", or just the name when search returned no id. They are
     * comma-joined into the request, and exact duplicates are rejected.
     */
    List<String> selectedTags = new ArrayList<String>();
    /**
     * Ids of images that already belong to the post. In draft mode they are joined ahead of the
     * new attachment ids, and openImageSelector subtracts their count from MAX_IMAGE_COUNT.
     */
    List<String> selectedImages = new ArrayList<String>();
    int pendingSelectCount;
    SafeHandler handler = new SafeHandler(this);
    UploadImageManager imageUploader;

    /**
     * Character budget for the shared status, consumed by buildWeiboText.
     */
    private static final int MAX_WEIBO_LENGTH = 140;
    private SsoHandler ssoHandler;
    private IWeiboShareAPI weiboApi = null;
    TagViewFactory tagViewFactory;
    WeiboAuthListener weiboAuthListener = new TopicWeiboAuthListener(this);
    private boolean publishToWeibo;
    private RequestListener weiboRequestListener = new TopicWeiboRequestListener(this);
    private String topicId = "";


    @Override
    public void initData() {
        pageTracker = PageCode.TopicCreateActivity;
    }

    @Override
    public void initView() {
        currentActivity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_create_topic);
        Intent intent = this.getIntent();
        // Falls back to the empty default when the extra is missing, so the isEmpty check in
        // initViews never sees null; defaultTags below uses the same pattern.
        topicId = null == intent.getStringExtra("ttid") ? topicId : intent.getStringExtra("ttid");
        isVip = intent.getBooleanExtra("is_vip", false);
        fromType = intent.getIntExtra("from", -1);
        defaultTags = null == intent.getStringExtra("default_tags") ? defaultTags : intent.getStringExtra("default_tags");
        imageUploader = new UploadImageManager(this);
        imageUploader.setListener(new TopicUploadCallback(this));
        // The uploader is connected and asked to fill imagePaths and imageCache before initViews
        // builds the adapter over those same collections.
        imageUploader.connectService();
        imageUploader.loadUploadData(imagePaths, imageCache);
        imageUploader.setUploadMode(UploadMode.TOPIC);
        requestManager = DetectionManager.getInstance(this);
        weiboApi = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
        weiboApi.registerApp();
        // On recreation the launching intent is handed back to the share SDK, so a pending share
        // result still reaches onResponse.
        if (savedInstanceState != null) {
            weiboApi.handleWeiboResponse(getIntent(), this);
        }
        // Stored authorization sets the initial share toggle, but initViews forces it off in
        // non-debug builds.
        publishToWeibo = WeiboUtil.getInstance().isWeiboAuthorized(this);
        accessToken = WeiboUtil.getInstance().getAccessToken(this);
        tagViewFactory = new TagViewFactory(this);
        initViews();
    }

    private void initViews() {
        exitDialog = new SendGraphExitDialog(this);
        exitDialog.setTip(getString(R.string.send_graph_quit_topic_snb_bbs));
        exitDialog.setCanceledOnTouchOutside(false);//设置点击屏幕Dialog不消失
        exitDialog.setCancelable(false);
        exitDialog.setConfirmListener(new TopicCancelClickListener(this));
        exitDialog.setCancelListener(new TopicDismissClickListener(this));

        //初始化选中的标签区域
        FlowLayoutParams flowParams = new FlowLayoutParams(FlowLayoutParams.WRAP_CONTENT, FlowLayoutParams.WRAP_CONTENT);
        flowParams.rightMargin = DensityUtils.dip2px(this, 10);
        flowParams.bottomMargin = DensityUtils.dip2px(this, 10);
        flowParams.setMargins(0, 0, DensityUtils.dip2px(this, 10), DensityUtils.dip2px(this, 10));//设置4个方向的边距

        loadingContainer = findViewById(R.id.loading_container);
        loadingView = findViewById(R.id.loading_view);
        progressLabel = findViewById(R.id.progress_label);
        tagLayout = findViewById(R.id.tag_layout);
        tagsHint = findViewById(R.id.tags_hint);

        countView = findViewById(R.id.send_count);
        countView.setVisibility(View.VISIBLE);
        progressText = findViewById(R.id.progress_tv);
        countText = findViewById(R.id.send_count_text);
        // The send control starts disabled with a count of 0.
        updateSendButton(countText, countView, 0, false);

        //分享到微博
        weiboButton = findViewById(R.id.weibo_share);
        // In non-debug builds the share button is hidden and sharing is switched off, regardless
        // of any stored authorization.
        if (!AppConstants.isDebug) {
            weiboButton.setVisibility(View.GONE);
            //分享到微博的开关
            publishToWeibo = false;
        }
        updateWeiboIcon(publishToWeibo);

        imageLayout = findViewById(R.id.gallery_layout);
        titleEdit = findViewById(R.id.title_edit);
        contentEdit = findViewById(R.id.content_edit);
        titleEdit.addTextChangedListener(new TopicTitleWatcher(this));
        contentEdit.addTextChangedListener(new TopicContentWatcher(this));
        // The title is limited to 30 characters and the body to 5000.
        titleEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5000)});
        titleEdit.setOnFocusChangeListener(new TopicSuggestFocusListener(this));

        addImageButton = findViewById(R.id.create_image_btn);
        addImageButton.setOnClickListener(new CreateClickListener(this));

        GridViewWithoutScroll gridview = findViewById(R.id.gridview);
        assert gridview != null;
        gridview.setOnItemClickListener(new TopicItemClickListener(this));
        imageAdapter = new GridImageAdapter(this, imagePaths, imageCache);
        imageAdapter.setDeleteListener(new TopicListCallback(this));
        imageAdapter.setLimitViews(addImageButton, progressText);
        gridview.setAdapter(imageAdapter);

        imageRecycler = findViewById(R.id.image_recycler);
        // Lays out the recycler in four columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        imageRecycler.setLayoutManager(gridLayoutManager);

        // Requests page 1 of the tag history, 15 entries per page, under the history key;
        // TopicTagHistoryCallback handles the result.
        HttpRequestFactory.getUserTags(this, requestManager.request(UserTagsBean.class, new TopicTagHistoryCallback(this)), HISTORY_KEY, 1, PAGE_SIZE);

        //如果有默认标签,显示默认标签
        if (!defaultTags.isEmpty() && fromType == 3) {
            selectedTags.add(defaultTags);
            setTagsVisible(true);
            // The raw string is already in selectedTags before the split. A value without ':'
            // makes index [1] throw, which is logged, and no tag view is added.
            try {
                tagId = defaultTags.split(":")[0];
                tagName = defaultTags.split(":")[1];
                // Created as type 0 with no remove listener, so unlike search-picked tags this tag
                // cannot be removed from the layout.
                tagLayout.addView(tagViewFactory.createTagView(0, tagName, tagLayout));
            } catch (IndexOutOfBoundsException e) {
                LemeLog.printE(LOG_TAG, "the format of default_tag is error");
            }
        }
        // A non-empty thread id means an existing thread is edited, so its data is fetched for
        // display.
        if (!topicId.isEmpty()) {
            HttpRequestFactory.showTopicThread(this, requestManager.request(TopicThreadShowBean.class, new TopicThreadShowCallback(this)), topicId);
        }
    }

    //为已选标签逐个添加可删除的标签视图
    void requestStoragePermission() {
        setTagsVisible(true);
        for (String tag : selectedTags) {
            LinearLayout tagView = tagViewFactory.createTagView(1, tag.split(":")[1], tagLayout);
            View removeView = tagView.findViewById(R.id.remove_tag);
            removeView.setOnClickListener(new TopicTagViewRemoveListener(this, tagView));
            tagLayout.addView(tagView);
        }
    }

    /**
     * Click handler for the back control; the exit dialog's confirm and cancel listeners decide
     * whether the screen closes.
     */
    public void back(View view) {
        if (!isDestroyed()) {
            exitDialog.show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press shows the exit dialog and consumes the key. If the dialog is
        // already showing, or the activity is destroyed, the key falls through to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && !isDestroyed()) {
            if (!exitDialog.isShowing()) {
                exitDialog.show();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens tag search; the chosen tag returns under REQUEST_SEARCH_TOPIC.
     */
    public void jumpAddTopic(View view) {
        Intent intent = new Intent(this, SearchTopicsActivity.class);
        startActivityForResult(intent, REQUEST_SEARCH_TOPIC);
        ReportDispatcher.getInstance(appContext).restore();
    }

    /*
     * 更新发送按钮
     * */
    @SuppressWarnings("deprecation")
	void updateSendButton(TextView textView, TextView countView, int count, boolean enabled) {
        int normalColor = getResources().getColor(R.color.send_btn_color_enable);
        int disabledColor = getResources().getColor(R.color.send_btn_color_disable);
        int drawableId = enabled ? R.drawable.corners_bottom_pink : R.drawable.corners_bottom_pink_disable;
        // The count badge gets the pink or the disabled background, and the label is both disabled
        // and greyed when enabled is false.
        countView.setBackgroundResource(drawableId);
        countView.setText(String.valueOf(count));
        textView.setEnabled(enabled);
        textView.setTextColor(enabled ? normalColor : disabledColor);
    }

    /**
     * 权限检查
     */
    void checkPermissionAndPick() {
        // When camera permission is not granted, this call only requests it with
        // REQUEST_CAMERA_PERMISSION and does not open the selector.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        } else {
            openImageSelector();
        }
    }

    /**
     * 打开图片选择
     */
    private void openImageSelector() {
        // Publishes the current image count in shared state for the selector. With three existing
        // images, leftCount is 8 - 3 = 5.
        SharedState.imageCount = imagePaths.size();
        int leftCount = MAX_IMAGE_COUNT - selectedImages.size();
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        intent.putExtra("max_select_count", leftCount);
        intent.putExtra("select_count_mode", MultiImageSelectorFragment.MODE_MULTI);
        intent.putExtra("EDIT_PAGE", true);
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case MSG_REFRESH_IMAGES: {
                imageAdapter.notifyDataSetChanged();
            }
            break;
            case MSG_HIDE_PROGRESS: {
                progressText.setVisibility(View.GONE);
                // Hides the progress text once the delayed message from a successful upload
                // arrives.
                LemeLog.printE(progressPrefix + "  MSG_SET_GONE 0%");
            }
            break;
            case MSG_UPDATE_PROGRESS: {
                progressText.setVisibility(View.VISIBLE);
                // message.obj must be non-null, because its toString() forms the percentage text,
                // for example "45" shows as "45%".
                progressText.setText(progressPrefix + "   " + message.obj.toString() + "%");
                LemeLog.printI(LOG_TAG, "uploading" + message.obj.toString());
            }
            break;
            case MSG_UPLOAD_SUCCESS: {
                LemeLog.printI(LOG_TAG, "upload success");
                progressText.setText(progressPrefix + "  100%");
                // Shows 100% first and hides the text 800 ms later, so the completed state is
                // visible briefly.
                handler.sendEmptyMessageDelayed(MSG_HIDE_PROGRESS, 800);
            }
            break;
            // The message with code 5 marks a failed upload; the add button comes back so the user
            // can retry.
            case TYPE_FAILED: {
                LemeLog.printI(LOG_TAG, "upload failed");
                progressText.setVisibility(View.GONE);
                addImageButton.setVisibility(View.VISIBLE);
            }
        }
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Weibo SSO authorization also returns through this callback, so it is forwarded before
        // any other result handling.
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        // Any cancelled result returns early, before super.onActivityResult runs.
        if (resultCode == RESULT_CANCELED) {
            selectedTagIds = null;
            uploadCanceled = true;
            return;
        }
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_FINISH:
                hideKeyboard();
                finish();
                break;
            case REQUEST_PICK_IMAGE:
                // Clears the selector's shared last selection so it does not carry into the next
                // pick.
                if (SharedState.lastSelectedPaths != null) {
                    SharedState.lastSelectedPaths.clear();
                }
                // The picked paths go to the uploader, the shared collections are reloaded, the
                // grid is refreshed and the upload starts, in that order.
                ArrayList<String> selectImages = data.getStringArrayListExtra("select_result");
                imageUploader.setImagePaths(selectImages);
                imageUploader.loadUploadData(imagePaths, imageCache);
                handler.obtainMessage(MSG_REFRESH_IMAGES, selectImages).sendToTarget();
                startUpload();
                break;
            case REQUEST_SEARCH_TOPIC:
                DensityUtils.closeKeyboard((Context) this);
                String tagName = data.getStringExtra("tag");
                // This local variable shadows the field. A value of -1 means search returned no
                // id, so the tag is stored as the bare name.
                int tagId = data.getIntExtra("tagId", -1);
                setTagsVisible(true);
                if (selectedTags.size() < maxTopicCount) {
                    //标签样式自定义
                    LinearLayout tagView = tagViewFactory.createTagView(1, tagName, tagLayout);
                    View removeView = tagView.findViewById(R.id.remove_tag);
                    // The remove listener is attached before the duplicate check, so a rejected
                    // duplicate's view is simply never added.
                    removeView.setOnClickListener(new TopicTagViewRemoveDuplicateListener(this, tagView));
                    String tag;
                    if (tagId != -1) {
                        tag = tagId + ":" + tagName;
                    } else {
                        tag = tagName;
                    }
                    // Comparison is on the whole string, so "7:Travel" and "Travel" count as
                    // different tags.
                    if (!selectedTags.contains(tag)) {
                        selectedTags.add(tag);
                        tagLayout.addView(tagView);
                    } else {
                        ToastUtils.show(this, getString(R.string.tag_repetition_snb_bbs), Toast.LENGTH_SHORT);
                    }
                } else {
                    ToastUtils.show(this, getString(R.string.tag_num_limit_snb_bbs), Toast.LENGTH_SHORT);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 形如e.g.11,12,13
     */
    private String joinWithComma(List<String> strings) {
        // For example, ["7:Travel", "Food"] becomes "7:Travel,Food", and an empty list yields "".
        if (strings.isEmpty()) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < strings.size(); i++) {
            stringBuilder.append(strings.get(i));
            if (i != strings.size() - 1) {
                stringBuilder.append(",");
            }
        }
        return stringBuilder.toString();
    }

    //较验,不能以","结尾，也不能以","开始
    String trimCommas(String aString) {
        // Strips at most one leading and one trailing comma. In draft mode with no existing ids
        // the joined value is ",5,6", which becomes "5,6"; ",," becomes "," and then "".
        String validString = aString;
        if (!TextUtils.isEmpty(validString) && validString.charAt(0) == ',') {
            validString = validString.substring(1);
        }
        if (!TextUtils.isEmpty(validString) && validString.lastIndexOf(",") == validString.length() - 1) {
            validString = validString.substring(0, validString.length() - 1);
        }
        return validString;
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(titleEdit.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
    }

    /**
     * 开始图片上传
     */
    public void startUpload() {
        // Without a network connection no upload starts; the progress text is hidden and the add
        // button is restored.
        if (NetworkUtils.isNetworkAvailable(this)) {
            progressText.setVisibility(View.VISIBLE);
            addImageButton.setVisibility(View.GONE);
            imageUploader.startUpload();
        } else {
            ToastUtils.show(this, R.string.network_error_try_again);
            progressText.setVisibility(View.GONE);
            addImageButton.setVisibility(View.VISIBLE);
        }
        uploadCanceled = false;
    }


    public void publishPost(View view) {
        DensityUtils.closeKeyboard((Context) this);
        // At least one tag is required before anything is sent.
        if (selectedTags.isEmpty()) {
            ToastUtils.show(this, getString(R.string.phrase_select_tag_snb_bbs));
        } else {
            // In draft mode the existing image ids are placed before the newly uploaded attachment
            // ids, for example ["3","4"] plus "9" gives "3,4,9".
            if (fromType == TYPE_DRAFT) {
                selectedTagIds = joinWithComma(selectedImages);
                selectedTagIds = selectedTagIds + "," + imageUploader.getAidString();
            } else {
                selectedTagIds = imageUploader.getAidString();
            }
            selectedTagIds = trimCommas(selectedTagIds);
            // Blocks submission when the id string is empty while the image adapter reports more
            // than one item.
            if (TextUtils.isEmpty(selectedTagIds) && imageAdapter.getCount() > 1) {
                ToastUtils.show(this, getString(R.string.upload_error_try_again));
            } else {
                // The status share is fired before the server request and does not wait for its
                // outcome.
                if (publishToWeibo) {
                    shareToWeibo();
                }
                loadingContainer.setVisibility(View.VISIBLE);
                loadingView.startLoading();
                // Any fromType other than 4 creates a new thread; 4 edits the existing one, with a
                // CommonBean response and no trailing empty argument.
                if (fromType != 4) {
                    HttpRequestFactory.createTopicThread(this, requestManager.request(TopicThreadCreateBean.class, new TopicThreadCreateCallback(this)), tagId, titleEdit.getText().toString(), contentEdit.getText().toString(), joinWithComma(selectedTags), selectedTagIds, "");
                } else {
                    HttpRequestFactory.editTopicThread(this, requestManager.request(CommonBean.class, new TopicThreadCreateCommonCallback(this)), tagId, titleEdit.getText().toString(), contentEdit.getText().toString(), joinWithComma(selectedTags), selectedTagIds);
                }
            }
        }
    }


    /**
     * Shows the loading bar at 100 and runs the finish task 300 ms later, so the full bar is seen
     * before the screen closes.
     */
    void finishUpload() {
        progressLabel.setText(getString(R.string.uploading_message));
        loadingView.setCurrent(100);
        handler.postDelayed(new TopicFinishRunnable(this), 300);
    }

    /**
     * 设置标签可见
     */
    void setTagsVisible(boolean visible) {
        // The hint and the tag layout are always shown one at a time.
        tagsHint.setVisibility(visible ? View.GONE : View.VISIBLE);
        tagLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void publishWeibo(View view) {
        // Toggling works only in debug builds; otherwise the user just gets a toast.
        if (!AppConstants.isDebug) {
            ToastUtils.show(this, R.string.toast_weibo_func);
        } else {
            publishToWeibo = !publishToWeibo;
            weiboButton.setBackground(publishToWeibo ?
                    getResources().getDrawable(R.drawable.icon_weibo_selected) :
                    getResources().getDrawable(R.drawable.icon_weibo_unselected));
            // Turning sharing on without a token starts SSO authorization, whose result comes back
            // through onActivityResult to weiboAuthListener.
            if (publishToWeibo && accessToken.isEmpty()) {
                AuthInfo authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://sso.example/oauth/appsinacallbackdata",
                        "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
                ssoHandler = new SsoHandler(this, authInfo);
                ssoHandler.authorize(weiboAuthListener);
            }
        }
    }


    public void updateWeiboIcon(boolean booleanExtra) {
        weiboButton.setBackground(booleanExtra ?
                getResources().getDrawable(R.drawable.icon_weibo_selected) :
                getResources().getDrawable(R.drawable.icon_weibo_unselected));
    }

    void shareToWeibo() {
        String sendText = buildWeiboText();
        WeiboParameters weiboParameters = buildWeiboParameters(sendText, "", "");
        // When images exist, the first shared selected path is decoded and sent through the upload
        // endpoint; otherwise a text-only status update is sent.
        if (imageAdapter.getCount() > 1 && !SharedState.selectedPaths.isEmpty()) {
            Bitmap bitmap = BitmapFactory.decodeFile(SharedState.selectedPaths.get(0));
            weiboParameters.put("pic", bitmap);
            requestWeibo("https://api.weibo.com/2/statuses/upload.json", weiboParameters, "POST", weiboRequestListener);
        } else {
            requestWeibo("https://api.weibo.com/2/statuses/update.json", weiboParameters, "POST", weiboRequestListener);
        }
    }

    String buildWeiboText() {
        StringBuilder sendTextBuilder = new StringBuilder();
        sendTextBuilder.append('#').append(titleEdit.getText().toString()).append('#');
        // leftLength is 140 minus the title wrapped in '#' marks, the fixed phrase and the fixed
        // link. For example, a 10-character title takes 12; if the phrase and link take 60,
        // leftLength is 68, and a longer body is cut to its first 67 characters.
        int leftLength = MAX_WEIBO_LENGTH - sendTextBuilder.length()
                - getString(R.string.phrase_all_snb_bbs).length()
                - "http://h5.example/app.html?scheme=app://dl/me".length();
        CharSequence subSequence;
        if (contentEdit.length() > leftLength) {
            subSequence = contentEdit.getText().subSequence(0, leftLength - 1);
        } else {
            subSequence = contentEdit.getText();
        }
        sendTextBuilder.append(subSequence);
        sendTextBuilder.append(getString(R.string.phrase_all_snb_bbs)).append("http://h5.example/app.html?scheme=app://dl/me");
        return sendTextBuilder.toString();
    }

    protected void requestWeibo(String url, WeiboParameters weiboParameters, String method, RequestListener listener) {
        // If any argument is missing, or the token is null or empty, the call is only logged and
        // nothing is sent.
        boolean checkParams = accessToken == null
                || accessToken.isEmpty()
                || TextUtils.isEmpty(url)
                || null == weiboParameters
                || TextUtils.isEmpty(method)
                || null == listener;
        if (checkParams) {
            LemeLog.d("error params" + weiboParameters);
        } else {
            // The token is added to the parameters only after validation passes, just before the
            // asynchronous request.
            weiboParameters.put("access_token", accessToken);
            AsyncWeiboRunner asyncWeiboRunner = new AsyncWeiboRunner(appContext);
            asyncWeiboRunner.requestAsync(url, weiboParameters, method, listener);
        }
    }

    /**
     * Latitude and longitude are added only when non-empty; shareToWeibo passes empty strings for
     * both, so only the status is sent.
     */
    private WeiboParameters buildWeiboParameters(String text, String lat, String lon) {
        WeiboParameters weiboParameters = new WeiboParameters("YOUR_WEIBO_APP_KEY");
        weiboParameters.put("status", text);
        if (!TextUtils.isEmpty(lon)) {
            weiboParameters.put("long", lon);
        }
        if (!TextUtils.isEmpty(lat)) {
            weiboParameters.put("lat", lat);
        }
        return weiboParameters;
    }

    @Override
    protected void onDestroy() {
        // Shared SharedState selections are reset so the next editor starts clean; the handler is
        // stopped before being nulled so no queued message reaches the destroyed views.
        super.onDestroy();
        SharedState.pendingPath = null;
        SharedState.sharedTitle = null;
        SharedState.selectedPaths.clear();
        handler.removeCallbacksAndMessages(null);
        handler = null;
        imageUploader.disconnectService();
        UploadImageManager.clearAll();
    }

    @Override
    public void onItemDelete(int position) {
        try {
            selectedImages.remove(position);
        } catch (Exception e) {
            LemeLog.printE("position of list is wrong");
        }
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        // Error codes 0, 1 and 2 show success, cancel and failure toasts; any other code, or a
        // null response, shows nothing.
        if (baseResponse != null) {
            switch (baseResponse.errCode) {
                case 0:
                    ToastUtils.show(this, "同步成功");
                    break;
                case 1:
                    ToastUtils.show(this, "同步取消");
                    break;
                case 2:
                    ToastUtils.show(this, "同步失败");
                    break;
            }
        }
    }
}
