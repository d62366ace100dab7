/*
 * Pairs a url with its loaded Bitmap in two public mutable fields.
 */
package com.ixdeto.sdk.ui.bean;

import android.graphics.Bitmap;

/**
 * A picture url and the bitmap loaded from it.
 */
public class UrlToBitmapInfo {

    public String url;
    public Bitmap bitmap;
}
