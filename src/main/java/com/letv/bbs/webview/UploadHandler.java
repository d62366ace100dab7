/*
 * Serves a page's file input. Either openFileChooser stores the WebView's callback and starts a
 * GET_CONTENT chooser from the fragment under REQUEST_FILE_CHOOSER. onResult, called with that
 * activity result, then answers whichever callbacks are stored.
 */
package com.letv.bbs.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.letv.bbs.home.WebFragment;

/**
 * Picks a file for a page's file input: opens the system chooser from the web fragment, which hands
 * the result back through onResult, and passes the picked file (or none) on to the page.
 */
public class UploadHandler {

    private final WebFragment fragment;
    private ValueCallback<Uri> uploadFile;
    private ValueCallback<Uri[]> filePathCallback;
    private boolean handled;

    public UploadHandler(WebFragment fragment) {
        this.fragment = fragment;
    }

    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        this.uploadFile = uploadFile;
        startChooser(acceptType);
    }

    /**
     * The Uri[] callback is the form WebView uses from Lollipop on; neither overload uses capture.
     */
    public void openFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, String acceptType,
            String capture) {
        this.filePathCallback = filePathCallback;
        startChooser(acceptType);
    }

    private void startChooser(String acceptType) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // A null or empty accept type opens the chooser for any file type.
        intent.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
        fragment.startActivityForResult(Intent.createChooser(intent, null), WebFragment.REQUEST_FILE_CHOOSER);
    }

    /** Whether the page has had its answer. */
    public boolean handled() {
        return handled;
    }

    public void onResult(int resultCode, Intent intent) {
        // A cancel, a failed pick or a missing intent still answers with null, so the page is
        // never left waiting for a value.
        Uri uri = resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
        if (uploadFile != null) {
            uploadFile.onReceiveValue(uri);
        }
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
        }
        handled = true;
    }
}
