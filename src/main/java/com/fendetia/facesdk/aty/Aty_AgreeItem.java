/*
 * Shows a terms page in a WebView whose address is picked from the device locale's country, with a
 * title bar and a back button that closes the screen. Views and layout are looked up by resource
 * name, and the page is loaded once, from initView.
 */
package com.fendetia.facesdk.aty;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendetia.facesdk.common.ResourceUtil2;

/**
 * 查看《服务条款》的页面
 */
public class Aty_AgreeItem extends BaseActivity {

	private WebView webView;
	LinearLayout loadingView;
	TextView barTitle;

	@Override
	protected void preInit() {
	}

	@Override
	protected int getLayoutId() {
		return ResourceUtil2.getLayoutId(this, "superid_activity_agreeitem");
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initView() {
		barTitle = (TextView) findViewByName("bar_title");
		webView = (WebView) findViewByName("webView");
		loadingView = (LinearLayout) findViewByName("loading");
		barTitle.setText(ResourceUtil2.getStringId(this, "superid_title_srvitem"));
		initListeners();
	}

	protected void initListeners() {

		// Country code CN picks the first page, TW or HK the second, and every other country, an
		// empty code included, falls through to the third; the comparison is case-sensitive.
		if (this.getResources().getConfiguration().locale.getCountry().equals("CN")) {
			webView.loadUrl("http://docs.example/html/fwtk.html");
		} else if (this.getResources().getConfiguration().locale.getCountry().equals("TW")
				|| this.getResources().getConfiguration().locale.getCountry().equals("HK")) {
			webView.loadUrl("http://docs.example/html/fwtk_zh.html");
		} else {
			webView.loadUrl("http://docs.example/html/fwtk_en.html");
		}

		webView.setWebViewClient(new AgreeWebViewClient(this));
	}

	public void btnBack(View v) {
		finish();
	}

}
