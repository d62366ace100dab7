/*
 * Shows a forum topic in a full-screen WebView. onCreate removes the title bar, binds the view,
 * then sets up JavaScript, link routing and a JS bridge before loading the topic page built from
 * the "id" intent extra. https links to the topic host stay in the WebView; other links go to an
 * external ACTION_VIEW handler. Back presses walk WebView history before leaving the activity.
 */
package com.letv.bbs.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.letv.bbs.R;
import com.letv.bbs.webview.LeMeJSBridge;

public class Topicdetails extends Activity {

	private WebView wb_topicdetails;

	private static final String TOPIC_URL = "https://forum.example/forum.php?mod=viewthread&tid=";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_topicdetailss);
		// initView must come first because initData reads wb_topicdetails.
		initView();
		initData();
	}

	@SuppressLint("JavascriptInterface")
	private void initData() {
		WebSettings mWebSettings = wb_topicdetails.getSettings();
		// 设置支持javascript脚本
		mWebSettings.setJavaScriptEnabled(true);
		mWebSettings.setDatabaseEnabled(true);
		wb_topicdetails.setWebViewClient(new WebViewClient() {
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// 当点击webview中的链接时，默认是不处理的，这里处理一下
				// 返回true 当前WebView
				// 返回false 调转到手机默认浏览器
				Uri uri = Uri.parse(url);
				String host = uri.getHost();
				// The host check ignores case and the scheme must be https, so an http link to the
				// same host is sent outside the app.
				if (host != null
						&& host.equalsIgnoreCase(Uri.parse(TOPIC_URL).getHost())
						&& "https".equalsIgnoreCase(uri.getScheme())) {
					wb_topicdetails.loadUrl(url);
					return true;
				}
				// If no app can open the URI, the exception is swallowed and the tap does nothing;
				// returning true still keeps the WebView from loading it.
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, uri));
				} catch (ActivityNotFoundException e) {
				}
				return true;
			}
		});
		wb_topicdetails.setWebChromeClient(new WebChromeClient());
		Intent intent = getIntent();
		// A missing extra gives null, which the concatenation turns into "tid=null".
		String stringExtra = intent.getStringExtra("id");
		wb_topicdetails.requestFocus();
		// The bridge is added before loadUrl, so page scripts can reach it as "LeMeJSBridge".
		LeMeJSBridge leMeJSBridge = new LeMeJSBridge(this, wb_topicdetails,
				new Handler());
		wb_topicdetails.addJavascriptInterface(leMeJSBridge, "LeMeJSBridge");
		// 设置webview加载的页面的地址
		wb_topicdetails
				.loadUrl(TOPIC_URL
						+ stringExtra + "&extra=page%3D1");

	}

	private void initView() {
		wb_topicdetails = (WebView) findViewById(R.id.wb_topicdetails);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// With empty history this falls through to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && wb_topicdetails.canGoBack()) {
			wb_topicdetails.goBack(); // goBack()表示返回WebView的上一页面
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Shows the alert text in a dialog that cannot be cancelled; confirm() runs only on OK, and
	 * returning true marks the alert as handled.
	 */
	public boolean onJsAlert(WebView view, String url, String message,
			final JsResult result) {
		AlertDialog.Builder b = new AlertDialog.Builder(this);
		b.setTitle("提示");
		b.setMessage(message);
		b.setPositiveButton(android.R.string.ok,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						result.confirm();
					}
				});
		b.setCancelable(false);
		b.create();
		b.show();
		return true;
	}

}
