/*
 * Keeps link navigation inside the WebView it serves and hides the owning activity's loadingView
 * once a page finishes loading.
 */
package com.fendetia.facesdk.aty;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class AgreeWebViewClient extends WebViewClient {
		final Aty_AgreeItem activity;
  
		AgreeWebViewClient(Aty_AgreeItem activity) {
			super();
			this.activity = activity;
		}
          // 页面加载完成
          @Override
          public void onPageFinished(WebView view, String url) {
        	   activity.loadingView.setVisibility( View.GONE);
        	   super.onPageFinished(view, url);
           }

           // 用webview显示
           @Override
           public boolean shouldOverrideUrlLoading(WebView view, String url) {
               // Loading the URL here and returning true cancels the default handling, which could
               // otherwise pass the link to another app.
               view.loadUrl(url);
               return true;
        	  
           }
}
