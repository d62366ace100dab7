/*
 * Shows images full screen in a ViewPager, in one of four modes picked by the "image" extra:
 * image, preview, gridview or replaygridview. After the views are set up, requestStoragePermission
 * reads the extras and sends one handler message whose code (1 to 4) names the mode and whose
 * object is the list to show. The selection lives in the static SharedState collections; the
 * checkbox updates selectedImages and selectedImagesCopy together, with a count cap only in image
 * mode. finish and onDestroy both empty and drop the handler, and back presses within 200 ms of
 * the last reference time are ignored.
 */
package com.letv.bbs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.adapter.BannerPagerAdapter;
import com.letv.bbs.base.BasePageReportActivity;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.utils.SharedState;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PreviewActivity extends BasePageReportActivity implements View.OnClickListener {

    private static final String logTag = "PreviewActivity";
    private ImageView backButton;
    private TextView cancelButton;
    ImageView selectCheckBox;
    private String currentPath;
    private List<String> imageList = new ArrayList<String>();

    /**
     * The overall cap on selected images; in image mode, images already counted in
     * existingImageCount reduce it.
     */
    private int maxSelectCount = 8;
    /**
     * Compared with existingImageCount. When they are equal (0 with no existing images), the full
     * cap of 8 applies.
     */
    private int selectionMode = 0;

    ViewPager viewPager;
    int currentIndex;
    /**
     * Handler message codes, one per display mode, so the handler knows which list it has
     * received.
     */
    private final int typeImage = 1;
    private final int typePreview = 2;
    private final int typeGridView = 3;
    private final int typeReplayGridView = 4;
    TextView countText;
    BannerPagerAdapter pagerAdapter;
    String imageType;
    int totalCount;
    int gridPosition;

    /**
     * The reference time for the back-press throttle, reset at creation and on each ignored press.
     */
    private long startTime = 0;

    public PreviewActivity() {
        // Captured once at construction, so later changes to the selection do not update it.
        totalCount = SharedState.selectedImages.size();
        selectedPaths = new ArrayList<String>();
        handler = new PreviewHandler(this);
    }

    @Override
    public void initData() {
        pageTracker = PageCode.PreviewActivity;

    }

    @Override
    public void initView() {
        currentActivity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ResourceIds.layout.activity_preview);
        initViews();

        // Despite the name, this only reads the extras and dispatches the mode; it requests no
        // permission.
        requestStoragePermission();
        //防止monkey测试--认为人手速度不可能小于0.2秒代表一个点击事件
        startTime = System.currentTimeMillis();
    }

    private void requestStoragePermission() {
        Intent i = getIntent();
        currentPath = i.getStringExtra("path");
        imageType = i.getStringExtra("image");
        imageList = i.getStringArrayListExtra("imageList");
        // A mode string outside the four handled here sends no message, so the pager stays empty.
        if (imageType.equals("image")) {

            selectedPaths.add(currentPath);
            if (SharedState.selectedImages.contains(currentPath)) {
                selectCheckBox.setSelected(true);
            } else {
                selectCheckBox.setSelected(false);
            }
            handler.obtainMessage(typeImage, selectedPaths).sendToTarget();
        } else if (imageType.equals("preview")) {

            // The contains result is discarded, so after this loop the checkbox is selected
            // whenever indexedImages has at least one entry.
            for (Map.Entry<Integer, String> entry : SharedState.indexedImages
                    .entrySet()) {
                SharedState.selectedImages.contains(entry.getValue());
                selectCheckBox.setSelected(true);
            }

            handler.obtainMessage(typePreview, SharedState.selectedImages).sendToTarget();
        } else if (imageType.equals("gridview")) {
            // Grid modes hide the checkbox, so the select branch of onClick cannot be reached in
            // them.
            selectCheckBox.setVisibility(View.GONE);
            gridPosition = i.getIntExtra("arg2", 0);

            for (Map.Entry<Integer, String> entry : SharedState.indexedImages
                    .entrySet()) {
                SharedState.selectedImages.contains(entry.getValue());
                selectCheckBox.setSelected(true);
            }
            // Gridview shows the shared grid list, while replaygridview below shows the
            // "imageList" extra, which is null if that extra is absent.
            handler.obtainMessage(typeGridView, SharedState.gridImages)
                    .sendToTarget();
        } else if (imageType.equals("replaygridview")) {
            selectCheckBox.setVisibility(View.GONE);
            gridPosition = i.getIntExtra("arg2", 0);

            for (Map.Entry<Integer, String> entry : SharedState.indexedImages
                    .entrySet()) {
                SharedState.selectedImages.contains(entry.getValue());
                selectCheckBox.setSelected(true);
            }
            handler.obtainMessage(typeReplayGridView, imageList).sendToTarget();
        }
    }

    private List<String> selectedPaths;
    private Handler handler;

    private void initViews() {
        viewPager = (ViewPager) findViewById(ResourceIds.id.viewpager);
        backButton = (ImageView) findViewById(ResourceIds.id.iv_back);
        cancelButton = (TextView) findViewById(ResourceIds.id.tv_cancel);
        selectCheckBox = (ImageView) findViewById(ResourceIds.id.iv_select_item);
        countText = (TextView) findViewById(ResourceIds.id.tv_pic_count);
        countText.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        selectCheckBox.setOnClickListener(this);
        pagerAdapter = new BannerPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
      /*注册监听*/
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Field initializers run during construction, before onCreate, so this listener already exists
     * when initViews registers it.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new PreviewPageListener(this);

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds.id.iv_back) {
            finish();
        } else if (v.getId() == ResourceIds.id.tv_cancel) {
            finish();
        } else if (v.getId() == ResourceIds.id.iv_select_item) {
            if (imageType.equals("image")) {
                if (SharedState.selectedImages.contains(currentPath)) {
                    SharedState.selectedImages.remove(currentPath);
                    SharedState.selectedImagesCopy.remove(currentPath);
                    selectCheckBox.setSelected(false);
                } else {
                    // With no existing images, the cap is 8. With 3 existing images, selection
                    // stops at 8 - 3 = 5; the checks use ==, so only an exact match blocks.
                    if (SharedState.existingImageCount == selectionMode) {
                        if (SharedState.selectedImages.size() == maxSelectCount) {
                            // Only this branch also disables the checkbox, which stays disabled
                            // for the rest of this screen.
                            selectCheckBox.setEnabled(false);
                            ToastUtils.show(this, ResourceIds.string.max_select_tip);
                            return;
                        }
                    } else {
                        if (SharedState.selectedImages.size() == maxSelectCount
                                - SharedState.existingImageCount) {
                            ToastUtils.show(this, ResourceIds.string.max_select_tip);
                            return;
                        }
                    }

                    SharedState.selectedImages.add(currentPath);
                    SharedState.selectedImagesCopy.add(currentPath);
                    selectCheckBox.setSelected(true);
                }
            }
            if (imageType.equals("preview")) {
                // Preview mode looks up the path of the page at currentIndex and toggles it with
                // no cap check.
                String selectPath = SharedState.indexedImages
                        .get(currentIndex);
                if (SharedState.selectedImages.contains(selectPath)) {
                    SharedState.selectedImages.remove(selectPath);
                    SharedState.selectedImagesCopy.remove(selectPath);
                    selectCheckBox.setSelected(false);
                } else {

                    SharedState.selectedImages.add(selectPath);
                    SharedState.selectedImagesCopy.add(selectPath);
                    selectCheckBox.setSelected(true);
                }

            }
        }
    }

    /**
     * 在onDestroy中handler设为null
     */
    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            // The handler is nulled so a second teardown (finish followed by onDestroy) skips it;
            // clearing selectedPaths twice is harmless.
            handler = null;
        }
        selectedPaths.clear();
        super.onDestroy();
    }

    /**
     * 在finish中handler设为null
     */
    @Override
    public void finish() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        selectedPaths.clear();
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Example: created at t=0, a back press at 150 ms is ignored and resets startTime to 150,
        // and a press at 400 ms (250 > 200) goes back.
        if (System.currentTimeMillis() - startTime > 200) {
            super.onBackPressed();
        } else {
            startTime = System.currentTimeMillis();
            //防monkey暴力测试，人不可能0.2秒内快速点击Back键
            LemeLog.printI(logTag, "monkey test");
        }
    }
}
