/*
 * Shows a web page whose URL arrives in the "URL" extra, with JavaScript enabled and file access
 * disabled. Its client keeps followed links inside the same WebView, and the back key steps
 * through page history before it finishes the activity.
 */
package com.letv.loginsdk.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.letv.loginsdk.R;

public class WebViewActivity extends Activity {
	String baseUrl;
	WebView webview;

	public static void lunch(Activity context, String url) {
		Intent intent = new Intent(context, WebViewActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("URL", url);
		intent.putExtras(bundle);
		context.startActivityForResult(intent, 0);
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_activity);
		baseUrl = getIntent().getExtras().getString("URL");
		webview = (WebView) findViewById(R.id.webview);
		// JavaScript is enabled, file access is blocked and built-in zoom controls are turned on
		// for the loaded page.
		WebSettings settings = webview.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(false);
		settings.setBuiltInZoomControls(true);

		webview.loadUrl(baseUrl);
		webview.setWebViewClient(new MyWebViewClient(this));
	}

	static class MyWebViewClient extends WebViewClient {

		final WebViewActivity activity;

		MyWebViewClient(WebViewActivity activity) {
			this.activity = activity;
		}

		/**
		 * Each link the user follows is loaded into this same WebView, and returning true tells
		 * the WebView the load was handled here.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back walks the page history first; with no history the screen finishes. Other keys get
		// the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
			webview.goBack();
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
