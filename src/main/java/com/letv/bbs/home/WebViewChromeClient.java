/*
 * Handles the WebView's browser-side requests for WebFragment: JS alerts and confirms, geolocation
 * prompts, storage quotas, the video loading view, file pickers and load progress. Dialogs are
 * shown only while the host activity is in the foreground. File picks create an UploadHandler on
 * the fragment, so onActivityResult can deliver the chosen file back to the page.
 */
package com.letv.bbs.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.letv.bbs.LeMeCommunityApplication;
import com.letv.bbs.R;
import com.letv.bbs.ui.JsAlertDialog;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.webview.UploadHandler;

public class WebViewChromeClient extends WebChromeClient {


    final WebFragment fragment;

    public WebViewChromeClient(WebFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Left empty, so a page's request for focus does nothing.
     */
    @Override
    public void onRequestFocus(WebView view) {

    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message,
                             JsResult result) {
        LeMeCommunityApplication app = (LeMeCommunityApplication) fragment.getActivity().getApplicationContext();
        String className = fragment.getActivity().getComponentName().getClassName();
        // Returning true means the result is owned here: the dialog answers it when shown, and in
        // the background the result is cancelled so the script does not wait.
        if (app.isForeground(className)) {
            JsAlertDialog.show(fragment.activity, message, result);
        } else {
            LemeLog.printI("WebViewFragment", "activity backgroud onJsAlert, message: " + message);
            result.cancel();
        }

        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url,
                               String message, JsResult result) {
        LemeLog.printD("WebViewFragment", "======onJsConfirm=====" + "url:=" + url + "message:=" + message + "result:=" + result);
        LeMeCommunityApplication app = (LeMeCommunityApplication) fragment.getActivity().getApplicationContext();
        String className = fragment.getActivity().getComponentName().getClassName();
        // Confirms use the same dialog and the same foreground rule as alerts.
        if (app.isForeground(className)) {
            JsAlertDialog.show(fragment.activity, message, result);
        } else {
            LemeLog.printI("WebViewFragment", "activity backgroud onJsConfirm, message: " + message);
            result.cancel();
        }
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier,
                                        long quota, long estimatedDatabaseSize, long totalQuota,
                                        WebStorage.QuotaUpdater quotaUpdater) {
        // Grants a fixed quota, whatever size was asked for.
        quotaUpdater.updateQuota(204800 + 1);
    }

    @Override
    public void onReachedMaxAppCacheSize(long requiredStorage, long quota,
                                         WebStorage.QuotaUpdater quotaUpdater) {
        // 扩大缓存
        quotaUpdater.updateQuota(requiredStorage * 2);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin,
                                                   final GeolocationPermissions.Callback callback) {
        // Without an activity, the request is refused at once. Otherwise every way out of the
        // dialog (OK, Cancel or back) invokes the callback exactly once, and the choice is never
        // retained.
        if (fragment.activity == null) {
            callback.invoke(origin, false, false);
            return;
        }
        new AlertDialog.Builder(fragment.activity)
                .setMessage(origin)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, true, false);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, false, false);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        callback.invoke(origin, false, false);
                    }
                })
                .show();
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        super.onGeolocationPermissionsHidePrompt();
    }

    @Override
    public View getVideoLoadingProgressView() {
        // Inflated once and kept on the fragment, so later videos reuse the same view.
        if (fragment.videoLoadingView == null) {
            fragment.videoLoadingView = LayoutInflater.from(fragment.appContext).inflate(
                    R.layout.le_vedio_loading, null);
        }
        return fragment.videoLoadingView;
    }

    public void openFileChooserLegacy(ValueCallback<Uri> uploadFile,
                                      String acceptType, String capture) {
        LemeLog.printE("WebViewFragment", "openFileChooser acceptType=" + acceptType + ", capture="
                + capture);

        if (fragment.activity == null) {
            LemeLog.printE("WebViewFragment", "openFileChooser mActivity is null!");
            return;
        }
        // A new UploadHandler replaces any earlier one on the fragment each time the page asks for
        // a file.
        fragment.uploadHandler = new UploadHandler(fragment);
        fragment.uploadHandler.openFileChooser(uploadFile, acceptType, capture);
    }

    // for Android 5.0+
    @Override
    public boolean onShowFileChooser(WebView webView,
                                     ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Returning false tells the WebView that no chooser opened. Otherwise the picker is
        // limited to images, whatever the page's chooser parameters ask for.
        if (fragment.activity == null) {
            return false;
        }
        fragment.uploadHandler = new UploadHandler(fragment);
        fragment.uploadHandler.openFileChooser(webView, filePathCallback,
                "image/*", "");
        return true;
    }


    @Override
    public void onProgressChanged(WebView view, final int newProgress) {
        // The fragment's loading flag follows progress: it is set below 100 and cleared at 100.
        if (newProgress == 100) {
            if(fragment.loading)
            fragment.loading = false;
        } else {
            if(!fragment.loading)
            fragment.loading = true;
        }
        fragment.progressBar.setProgress(newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
