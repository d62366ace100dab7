/*
 * Composes and posts a forum thread with up to eight pictures. Pictures are picked after a storage
 * check and then a camera check, through MultiImageSelectorActivity. Each returned batch goes to
 * UploadImageManager for upload, and message 1 with the batch is posted to uiHandler. Sending goes
 * through SendClickListener to checkAndSubmit, which posts the thread with the uploader's aid
 * string and schedules SendTimeoutTask. The many view and state fields are shared with the
 * listener, watcher and callback classes built with this activity. onDestroy clears pending
 * handler work and disconnects the upload service.
 */
package com.letv.bbs.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.adapter.GridImageAdapter;
import com.letv.bbs.base.BasePageReportActivity;
import com.letv.bbs.bean.SubCateInfoBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.home.MultiImageSelectorFragment;
import com.letv.bbs.manager.CateManager;
import com.letv.bbs.manager.SmallStringManager;
import com.letv.bbs.manager.UploadImageManager;
import com.letv.bbs.manager.UploadMode;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.ui.SendGraphExitDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发帖: a thread with a subject, a body and pictures is posted to the forum "id"; "grouptype"
 * (lucky_pai, normal, postplay) and "typeId" come from the screen that opened it.
 */
public class SendActivity extends BasePageReportActivity {

    /**
     * Request code that onActivityResult checks for a picker result.
     */
    private static final int REQUEST_PICK_IMAGE = 160;
    /**
     * Camera request code. onRequestPermissionsResult does not look at the code, so a storage
     * grant and a camera grant lead to the same next step.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 102;
    /**
     * Cap on pictures per thread; the picker is offered only what is left.
     */
    private static final int MAX_IMAGE_COUNT = 8;
    /**
     * subject and content are not assigned in this class's methods; checkAndSubmit posts whatever
     * they hold at that moment.
     */
    String subject;
    String content;
    String fid;
    String groupType;
    private String typeId;
    String gridTag = "gridview";
    String hintText;
    TextView countView;
    TextView sendButton;
    View faceButton;
    View emojiLayout;
    View toolbarView;
    View retryView;
    View loadingLayout;
    View loadingIcon;
    PopupWindow popupWindow;
    SendGraphExitDialog progressDialog;
    /**
     * Paths shown in the grid. The same list object is given to the grid adapter and passed to the
     * uploader in loadUploadData.
     */
    List<String> imagePaths = new ArrayList<>();
    /**
     * Bitmaps keyed by path, shared the same way with the adapter and the uploader.
     */
    private final Map<String, Bitmap> imageCache = new HashMap<>();
    HashMap<Integer, String> imageIndexMap = new HashMap<>();
    List<String> selectedImages = new ArrayList<>();
    SubCateInfoBean.SubCateInfo.ThreadType[] threadTypes;
    GridImageAdapter imageAdapter;
    UploadImageManager imageUploader;
    SmallStringManager uploadManager;
    /**
     * Created with the activity, so it is bound to the thread that constructs the activity, which
     * is the main thread.
     */
    Handler uiHandler = new SendUploadHandler(this);
    private EditText subjectEdit;
    private EditText contentEdit;

    @Override
    public void initData() {
        pageTracker = PageCode.SendActivity;
    }

    @Override
    public void initView() {
        currentActivity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send);
        Intent intent = getIntent();
        fid = intent.getStringExtra("id");
        groupType = intent.getStringExtra("grouptype");
        typeId = intent.getStringExtra("typeId");
        hintText = getString(R.string.uploading_message);
        uploadManager = SmallStringManager.getInstance(this);

        progressDialog = new SendGraphExitDialog(this);
        progressDialog.setConfirmListener(new SendConfirmExitListener(this));
        progressDialog.setCancelListener(new SendCancelListener(this));
        popupWindow = new PopupWindow(this);
        subjectEdit = (EditText) findViewById(R.id.title_edit);
        contentEdit = (EditText) findViewById(R.id.content_edit);
        countView = (TextView) findViewById(R.id.send_count);
        sendButton = (TextView) findViewById(R.id.progress_tv);
        faceButton = findViewById(R.id.create_image_btn);
        emojiLayout = findViewById(R.id.gallery_layout);
        toolbarView = findViewById(R.id.tag_layout);
        retryView = findViewById(R.id.upload_failed);
        loadingLayout = findViewById(R.id.loading_container);
        loadingIcon = findViewById(R.id.loading_view);
        subjectEdit.addTextChangedListener(new SendTitleWatcher(this));
        contentEdit.addTextChangedListener(new SendContentWatcher(this));
        faceButton.setOnClickListener(new SendActionListener(this));
        retryView.setOnClickListener(new SendActionListener(this));
        findViewById(R.id.send).setOnClickListener(new SendClickListener(this));
        findViewById(R.id.back).setOnClickListener(new SendShowDialogListener(this));

        imageUploader = new UploadImageManager(this);
        imageUploader.setListener(new SendUploadCallback(this));
        imageUploader.setUploadMode(UploadMode.THREAD);
        imageUploader.connectService();
        GridView gridView = (GridView) findViewById(R.id.gridview);
        imageAdapter = new GridImageAdapter(this, imagePaths, imageCache);
        imageAdapter.setDeleteListener(new SendTagListener(this));
        gridView.setAdapter(imageAdapter);
        gridView.setOnItemClickListener(new SendImageItemClickListener(this));

        // The group info is requested only when fid is a non-empty run of digits, because it is
        // parsed with Integer.parseInt.
        if (!TextUtils.isEmpty(fid) && TextUtils.isDigitsOnly(fid)) {
            CateManager cateManager = CateManager.getInstance(this);
            cateManager.setSubCateInfoAltListener(new SendSubCateCallback(this));
            HttpRequestFactory.getGroupShow(this, cateManager.newSubCateInfoThirdCallBack(), Integer.parseInt(fid));
        }
    }

    /** Opens the picker (storage already granted), asking for the camera first when needed. */
    void checkCameraPermission() {
        // After the camera is granted, onRequestPermissionsResult calls this method again, which
        // then opens the picker.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        } else {
            Intent intent = new Intent(this, MultiImageSelectorActivity.class);
            // With 3 pictures already added the picker allows 5; with 8 already added it is passed
            // 0.
            intent.putExtra("max_select_count", MAX_IMAGE_COUNT - imagePaths.size());
            intent.putExtra("select_count_mode", MultiImageSelectorFragment.MODE_MULTI);
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        }
    }

    /** The add-picture action: the storage permission comes first. */
    void requestStoragePermission() {
        // Hides the upload-failed retry view before a new pick starts.
        retryView.setVisibility(View.GONE);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 101 is not checked on return, so any first grant continues into
            // checkCameraPermission.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 101);
        } else {
            checkCameraPermission();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, or an empty result from an interrupted request, stops here without a message.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkCameraPermission();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra("select_result");
            // The uploader receives the new batch first, then the shared path list and cache. The
            // handler message with the batch is queued before startUpload is called.
            imageUploader.setImagePaths(paths);
            imageUploader.loadUploadData(imagePaths, imageCache);
            uiHandler.obtainMessage(1, paths).sendToTarget();
            imageUploader.startUpload();
        }
    }

    /** Posts the thread once the checks in SendClickListener passed. */
    void checkAndSubmit() {
        loadingLayout.setVisibility(View.VISIBLE);
        // A missing or non-numeric typeId is sent as -1; "12" is sent as 12.
        int type = TextUtils.isEmpty(typeId) || !TextUtils.isDigitsOnly(typeId) ? -1 : Integer.parseInt(typeId);
        // Pictures go in as the uploader's aid string rather than as file paths.
        HttpRequestFactory.createThread(this, uploadManager.sendMessageRequest(), Integer.parseInt(fid), subject, content,
                "", "", imageUploader.getAidString(), type);
        // SendTimeoutTask runs 30 seconds later unless it is removed first; onDestroy removes it
        // along with all other handler work.
        uiHandler.postDelayed(new SendTimeoutTask(this), 30000);
    }

    void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the content field's window token, which identifies this screen's window for the
        // input method manager.
        imm.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly: it closes the keyboard and asks through the exit dialog.
        hideKeyboard();
        progressDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message and runnable, including the timeout, so none
        // of them runs after the screen is gone.
        uiHandler.removeCallbacksAndMessages(null);
        // Pairs with connectService in onCreate.
        imageUploader.disconnectService();
        // clearAll is called on the class, not on imageUploader.
        UploadImageManager.clearAll();
    }
}
