/*
 * Shows a shop's position by loading a marker page from a web map service in a WebView. It uses
 * the intent's "lat", "lng", "title" and "address" extras and puts the title in the header. The
 * empty layout starts in its loading state. LepaAddressWebViewClient, which gets the activity,
 * handles page events, and LepaAddressBackListener handles the back button.
 */
package com.letv.bbs.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.base.BasePageReportActivity;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.widget.EmptyLayout;

/**
 * 乐拍商家地址: shows the shop's location ("lat", "lng", "title", "address") on a web map page.
 */
public class LepaAddressActivity extends BasePageReportActivity {

    EmptyLayout emptyLayout;

    @Override
    public void initData() {
        pageTracker = PageCode.LepaAddressActivity;
    }

    @Override
    public void initView() {
        currentActivity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lepa_address);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.title_text)).setText(title);
        findViewById(R.id.back).setOnClickListener(new LepaAddressBackListener(this));
        emptyLayout = (EmptyLayout) findViewById(R.id.layout_empty);
        // The loading state is set before the page starts loading, so it shows while the page is
        // fetched.
        emptyLayout.setLoadState(EmptyLayout.STATE_LOADING);
        WebView webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new LepaAddressWebViewClient(this));
        // The extras are put into the query as given. For example, lat "39.9" and lng "116.4" give
        // location=39.9,116.4 for the marker.
        webView.loadUrl("http://api.map.baidu.com/marker?location=" + getIntent().getStringExtra("lat") + ","
                + getIntent().getStringExtra("lng") + "&title=" + title + "&content="
                + getIntent().getStringExtra("address") + "&output=html");
    }
}
