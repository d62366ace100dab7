/*
 * Hosts the image grid fragment and keeps the running selection. The fragment reports picks,
 * unpicks, camera shots and preview taps through the callback methods, and resultList collects the
 * paths in the order they are picked. The launch intent's limit, count mode, camera flag and
 * edit-page flag are copied into the fragment's arguments. The commit and cancel listeners are
 * given this activity and act on its state to close it.
 */
package com.letv.bbs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.letv.bbs.R;
import com.letv.bbs.base.BasePageReportActivity;
import com.letv.bbs.home.MultiImageSelectorCallback;
import com.letv.bbs.home.MultiImageSelectorFragment;
import com.letv.bbs.report.PageCode;

import java.io.File;
import java.util.ArrayList;

/**
 * 多图选择: hosts MultiImageSelectorFragment and hands the chosen paths back as "select_result"
 * (or on to SlideShowPostActivity when opened with TAG "slide_picture").
 */
public class MultiImageSelectorActivity extends BasePageReportActivity implements MultiImageSelectorCallback {

    /**
     * Paths in selection order; onImageSelected skips any path already present.
     */
    ArrayList<String> resultList = new ArrayList<>();
    int maxCount;
    String selectMode;

    @Override
    public void initData() {
        pageTracker = PageCode.MultiImageSelectorActivity;
    }

    @Override
    public void initView() {
        currentActivity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_image_selector);
        Intent intent = getIntent();
        // Without a limit in the intent, up to 8 images may be picked.
        maxCount = intent.getIntExtra(MultiImageSelectorFragment.EXTRA_MAX_SELECT_COUNT, 8);
        selectMode = intent.getStringExtra("TAG");
        // The fragment is added only on a fresh start. After a restore, the fragment manager
        // re-adds the earlier fragment itself, and adding another would stack two grids in
        // R.id.image_grid.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            bundle.putInt(MultiImageSelectorFragment.EXTRA_MAX_SELECT_COUNT, maxCount);
            bundle.putInt(MultiImageSelectorFragment.EXTRA_SELECT_COUNT_MODE,
                    intent.getIntExtra(MultiImageSelectorFragment.EXTRA_SELECT_COUNT_MODE, MultiImageSelectorFragment.MODE_MULTI));
            bundle.putBoolean(MultiImageSelectorFragment.EXTRA_SHOW_CAMERA,
                    intent.getBooleanExtra(MultiImageSelectorFragment.EXTRA_SHOW_CAMERA, true));
            bundle.putBoolean(MultiImageSelectorFragment.EXTRA_EDIT_PAGE,
                    intent.getBooleanExtra(MultiImageSelectorFragment.EXTRA_EDIT_PAGE, false));
            MultiImageSelectorFragment fragment = new MultiImageSelectorFragment();
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.image_grid, fragment).commit();
        }
        findViewById(R.id.commit).setOnClickListener(new ImageSelectorConfirmListener(this));
        findViewById(R.id.back).setOnClickListener(new ImageSelectorCancelListener(this));
    }

    @Override
    public void onCameraImageTaken(File filePath) {
        if (filePath != null) {
            resultList.add(filePath.getAbsolutePath());
            // A photo from the camera is added and committed at once, as if commit had been
            // pressed. A null file changes nothing.
            findViewById(R.id.commit).performClick();
        }
    }

    @Override
    public void onImageSelected(String path) {
        if (!resultList.contains(path)) {
            resultList.add(path);
        }
    }

    @Override
    public void onImageUnselected(String path) {
        // Removes the first equal path; a path not in the list leaves it unchanged.
        resultList.remove(path);
    }

    @Override
    public void onImagePreview(String path) {
        // The preview opens over the selector, so the selection is still there on return.
        Intent intent = new Intent(this, PreviewActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("image", "image");
        startActivity(intent);
    }
}
