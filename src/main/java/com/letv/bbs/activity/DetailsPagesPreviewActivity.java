/*
 * Shows full-screen pictures in a ViewPager and saves the shown one to the public Pictures folder.
 * onCreate builds the pager, the loading dialog and the listeners, then posts the shared list as
 * message 1 to DetailsPagesPreviewHandler, which fills the pager. The page-change listener and
 * this activity share currentIndex. The save button downloads SharedState.previewImageList at
 * currentIndex through HttpRequestFactory.downloadFile. GIFs and other pictures go to separate
 * callbacks and handlers, and scanMediaFile lets the gallery see a saved file.
 */
package com.letv.bbs.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.adapter.BannerPagerAdapter;
import com.letv.bbs.base.BasePageReportActivity;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.ui.DownloadProgressDialog;
import com.letv.bbs.utils.SharedState;
import com.lidroid.xutils.http.HttpHandler;

import java.io.File;

/**
 * 图片预览: pages through SharedState.previewImageList from the picture "current"; the shown picture
 * can be saved to the gallery.
 */
public class DetailsPagesPreviewActivity extends BasePageReportActivity implements View.OnClickListener {

    final String logTag = "DetailsPagesPreviewActivity";
    /**
     * Index of the picture on screen; it picks the file the save button downloads.
     */
    int currentIndex;
    String currentUrl;
    /**
     * Created with this activity; onDestroy clears its queue and drops it.
     */
    Handler handler = new DetailsPagesPreviewHandler(this);
    ViewPager imagePager;
    BannerPagerAdapter pagerAdapter;
    TextView pageIndicator;
    DownloadProgressDialog loadingDialog;
    /**
     * Two handles are kept so a GIF download and a JPEG download are tracked apart.
     */
    HttpHandler<File> gifDownload;
    HttpHandler<File> jpegDownload;

    @Override
    public void initData() {
        pageTracker = PageCode.DetailsPagesPreviewActivity;
    }

    @Override
    public void initView() {
        currentActivity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_pages_preview);
        imagePager = (ViewPager) findViewById(R.id.viewpager);
        pageIndicator = (TextView) findViewById(R.id.tv_pic_count);
        pagerAdapter = new BannerPagerAdapter(this);
        imagePager.setAdapter(pagerAdapter);
        imagePager.setPageTransformer(true, new PreviewPageTransformer(this));
        imagePager.addOnPageChangeListener(new PreviewPageChangeListener(this));
        loadingDialog = new DownloadProgressDialog(this);
        loadingDialog.setOnDismissListener(new DetailsPagesDismissListener(this));
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.save_image).setOnClickListener(this);
        // String.valueOf turns a missing "current" extra into the text "null" rather than a null
        // reference.
        currentUrl = String.valueOf(getIntent().getStringExtra("current"));
        // The list arrives through the handler, so the pager is filled when message 1 is handled
        // on the main thread after onCreate returns.
        handler.obtainMessage(1, SharedState.previewImageList).sendToTarget();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.save_image && currentIndex < SharedState.previewImageList.size()) {
            String url = SharedState.previewImageList.get(currentIndex);
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // The name is the current time in milliseconds plus the URL's type. For example, a URL
            // ending ".gif" saved at 1000 ms becomes Pictures/1000.gif, and any other URL gets
            // ".jpg".
            String target = new File(dir, System.currentTimeMillis() + (url.endsWith(".gif") ? ".gif" : ".jpg")).getPath();
            if (url.endsWith(".gif")) {
                gifDownload = HttpRequestFactory.downloadFile(this, url, target, new DetailsPagesDownloadCallback(this, target));
            } else {
                jpegDownload = HttpRequestFactory.downloadFile(this, url, target, new DetailsPagesSaveCallback(this, target));
            }
        }
    }

    /** Lets the gallery see a saved picture. */
    void scanMediaFile(String path) {
        // The media-scan broadcast for the file's URI makes the saved picture show up in gallery
        // apps.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        // Dropping the reference after clearing its queue leaves no handler for later posts from
        // this activity.
        handler = null;
    }
}
