/*
 * Collects a live broadcast's title, description and cover, then hands them to LiveActivity,
 * together with the forum and type ids from its own intent, and closes. The cover comes from
 * MultiImageSelectorActivity, asked for a single image. Its path is held in coverPath until start
 * is pressed. Start does nothing while the title is empty, and it opens the picker instead of
 * starting while no cover is set. Back, whether the button or the key, shows the exit dialog, and
 * that dialog's listeners decide whether the screen is left.
 */
package com.letv.bbs.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import java.util.ArrayList;

import com.letv.bbs.R;
import com.letv.bbs.base.BasePageReportActivity;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.ui.SendGraphExitDialog;

/**
 * 直播预览: the live title and description are entered, and the cover picked with the image
 * selector, before LiveActivity starts the broadcast for the given forum and type.
 */
public class LivePreviewActivity extends BasePageReportActivity implements View.OnClickListener {

    /**
     * Request code that onActivityResult checks, so only this screen's cover pick is handled
     * there.
     */
    private static final int REQUEST_PICK_COVER = 1;
    /**
     * Exit confirmation shared by the back button and the back key; it is built once in onCreate
     * with its confirm and cancel listeners.
     */
    SendGraphExitDialog dialog;
    private EditText titleEdit;
    private EditText contentEdit;
    private ImageView coverImage;
    /** The picked cover's path; LiveActivity needs one. */
    String coverPath;

    @Override
    public void initData() {
        pageTracker = PageCode.LivePreviewActivity;
    }

    @Override
    public void initView() {
        currentActivity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_preview);
        titleEdit = (EditText) findViewById(R.id.title_edit);
        contentEdit = (EditText) findViewById(R.id.content_edit);
        // The title and description start from the caller's "title" and "content" extras, so text
        // passed in by the opener is kept.
        titleEdit.setText(getIntent().getStringExtra("title"));
        contentEdit.setText(getIntent().getStringExtra("content"));
        dialog = new SendGraphExitDialog(this);
        dialog.setConfirmListener(new LivePreviewCloseListener(this));
        dialog.setCancelListener(new LivePreviewDismissListener(this));
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.start_live).setOnClickListener(this);
        coverImage = (ImageView) findViewById(R.id.live_preview_cover_img);
        coverImage.setOnClickListener(this);
    }

    private void pickCover() {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        // Asks the picker for a single image, so the first entry of the result is the cover.
        intent.putExtra("max_select_count", 1);
        startActivityForResult(intent, REQUEST_PICK_COVER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result for another request code, leaves the previous cover and
        // coverPath untouched.
        if (requestCode == REQUEST_PICK_COVER && resultCode == RESULT_OK) {
            ArrayList<String> picked = data.getStringArrayListExtra("select_result");
            // The first returned path becomes the cover, and decodeFile loads that file into the
            // preview image.
            coverPath = picked.get(0);
            coverImage.setImageBitmap(BitmapFactory.decodeFile(coverPath));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            dialog.show();
        } else if (v.getId() == R.id.live_preview_cover_img) {
            pickCover();
        } else if (v.getId() == R.id.start_live) {
            // The title is trimmed, so a title of only spaces counts as empty and the tap is
            // ignored without any message.
            String title = titleEdit.getText().toString().trim();
            if (TextUtils.isEmpty(title)) {
                return;
            }
            // The live needs a cover: without one the picker opens first.
            if (coverPath == null) {
                pickCover();
                return;
            }
            // LiveActivity gets the trimmed title, the cover under "path" and the trimmed
            // description; fid and typeId pass through unchanged from this screen's intent. The
            // finish call then takes the preview off the back stack.
            Intent intent = new Intent(this, LiveActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("path", coverPath);
            intent.putExtra("content", contentEdit.getText().toString().trim());
            intent.putExtra("fid", getIntent().getStringExtra("fid"));
            intent.putExtra("typeId", getIntent().getStringExtra("typeId"));
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        dialog.show();
    }
}
