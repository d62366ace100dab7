/*
 * Collects a score, a text and pictures, and posts them as a review of the shop "lepar_uid".
 * Pictures come back from MultiImageSelectorActivity and are handed to UploadImageManager. The
 * manager uploads them at once, fills selectedImages and imageCache for the grid, and reports
 * through LeparCommentCallback. Upload progress arrives on the handler as messages 3 to 5.
 * Sending, through refreshUploadState, passes along the ids of the pictures uploaded so far.
 * LeparCommentCreateCallback's reply leads to showUploadComplete. Back and the back key both open
 * the exit dialog rather than closing.
 */
package com.letv.bbs.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.adapter.GridImageAdapter;
import com.letv.bbs.base.BasePageReportActivity;
import com.letv.bbs.bean.CommonBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.home.MultiImageSelectorFragment;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.manager.UploadImageManager;
import com.letv.bbs.manager.UploadMode;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.ui.SendGraphExitDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 乐拍商家点评: a score, a text of at least 10 characters and up to 8 pictures are sent as a review of
 * the shop "lepar_uid".
 */
public class LeparCommentActivity extends BasePageReportActivity implements View.OnClickListener {

    private static final int REQUEST_PICK_IMAGE = 160;
    /**
     * Caps the pictures per review; the picker is told how many are still free.
     */
    private static final int MAX_IMAGE_COUNT = 8;
    TextView countBadge;
    SendGraphExitDialog exitDialog;
    UploadImageManager imageUploader;
    HashMap<Integer, String> imageIndexMap = new HashMap<>();
    FrameLayout loadingContainer;
    TextView publishButton;
    List<String> selectedImages = new ArrayList<>();
    /**
     * Bitmaps shown by the grid, keyed by path, and filled by the upload manager together with
     * selectedImages.
     */
    private final Map<String, Bitmap> imageCache = new HashMap<>();
    private GridImageAdapter imageAdapter;
    private TextView progressText;
    private EditText contentEdit;
    private RatingBar ratingBar;
    private String leparUid;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    progressText.setVisibility(View.VISIBLE);
                    // Message 3 carries the percent in obj; for example 45 shows the uploading
                    // text followed by "45%".
                    progressText.setText(getString(R.string.uploading_message) + "   " + msg.obj + "%");
                    break;
                case 4:
                    progressText.setVisibility(View.GONE);
                    break;
                case 5:
                    progressText.setVisibility(View.GONE);
                    // Message 5 hides the progress text and then posts the error toast as a
                    // separate step.
                    post(new LeparCommentErrorToastRunnable(LeparCommentActivity.this));
                    break;
            }
        }
    };

    @Override
    public void initData() {
        pageTracker = PageCode.LeparCommentActivity;
    }

    @Override
    public void initView() {
        currentActivity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lepar_comment);
        leparUid = getIntent().getStringExtra("lepar_uid");
        exitDialog = new SendGraphExitDialog(this);
        exitDialog.setConfirmListener(new LeparCommentConfirmClickListener(this));
        exitDialog.setCancelListener(new LeparCommentDismissClickListener(this));
        loadingContainer = (FrameLayout) findViewById(R.id.loading_container);
        publishButton = (TextView) findViewById(R.id.send_count_text);
        countBadge = (TextView) findViewById(R.id.send_count);
        progressText = (TextView) findViewById(R.id.progress_tv);
        contentEdit = (EditText) findViewById(R.id.content_edit);
        ratingBar = (RatingBar) findViewById(R.id.rating_bar);
        contentEdit.addTextChangedListener(new LeparCommentTextWatcher(this));
        publishButton.setOnClickListener(new LeparCommentSubmitClickListener(this));
        findViewById(R.id.back).setOnClickListener(this);
        // The send button starts disabled with a count of 0 until the text watcher enables it.
        updateSubmitState(publishButton, countBadge, 0, false);

        // The listener and mode are set before connecting, so the service works in review mode
        // from the first upload.
        imageUploader = new UploadImageManager(this);
        imageUploader.setListener(new LeparCommentCallback(this));
        imageUploader.setUploadMode(UploadMode.LEPAR_EVALUATE);
        imageUploader.connectService();
        GridView gridView = (GridView) findViewById(R.id.gridview);
        imageAdapter = new GridImageAdapter(this, selectedImages, imageCache);
        imageAdapter.setDeleteListener(new LeparCommentSelectListener(this));
        gridView.setAdapter(imageAdapter);
        gridView.setOnItemClickListener(new LeparCommentItemClickListener(this));
    }

    /** Opens the picker for the pictures still allowed. */
    void requestStoragePermission() {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        // For example, with 3 pictures already chosen, the picker allows at most 5 more.
        intent.putExtra("max_select_count", MAX_IMAGE_COUNT - selectedImages.size());
        intent.putExtra("select_count_mode", MultiImageSelectorFragment.MODE_MULTI);
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra("select_result");
            imageUploader.setImagePaths(paths);
            // Adds the new pictures to the grid's list and cache before the adapter refresh, then
            // starts uploading them.
            imageUploader.loadUploadData(selectedImages, imageCache);
            imageAdapter.notifyDataSetChanged();
            imageUploader.startUpload();
        }
    }

    /** The send button is enabled, and the count badge highlighted, once enough text is typed. */
    void updateSubmitState(TextView textView, TextView countView, int count, boolean enabled) {
        // The badge background and the button colour both follow enabled, so both always show the
        // same state.
        countView.setBackgroundResource(enabled ? R.drawable.corners_bottom_pink : R.drawable.corners_bottom_pink_disable);
        countView.setText(String.valueOf(count));
        textView.setEnabled(enabled);
        textView.setTextColor(getResources().getColor(enabled ? R.color.send_btn_color_enable : R.color.send_btn_color_disable));
    }

    /** Sends the review with the score, the text and the ids of the uploaded pictures. */
    void refreshUploadState() {
        String content = contentEdit.getText().toString().trim();
        // Text that is empty after trimming sends nothing, and the loading view stays hidden.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        loadingContainer.setVisibility(View.VISIBLE);
        // The rating is scaled by 20 and truncated to an int: 5 stars gives 100 and 3.5 gives 70.
        HttpRequestFactory.createLeparEvaluate(this, DetectionManager.getInstance(this).request(CommonBean.class,
                new LeparCommentCreateCallback(this)), leparUid, String.valueOf((int) (ratingBar.getRating() * 20)),
                content, imageUploader.getAidString());
    }

    /** Called once the review is stored: the loading view closes and the screen returns RESULT_OK. */
    void showUploadComplete() {
        loadingContainer.setVisibility(View.GONE);
        // Finishing is posted to the handler, so it runs after the loading view is hidden;
        // onDestroy's removeCallbacksAndMessages drops it if the screen has already gone.
        handler.post(new LeparCommentFinishRunnable(this));
    }

    @Override
    public void onClick(View v) {
        // Only the back view uses this listener, so it always opens the exit dialog.
        exitDialog.show();
    }

    @Override
    public void onBackPressed() {
        exitDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        // The upload service connected in onCreate is released here. clearAll empties
        // UploadImageManager's state held outside this instance.
        imageUploader.disconnectService();
        UploadImageManager.clearAll();
    }
}
