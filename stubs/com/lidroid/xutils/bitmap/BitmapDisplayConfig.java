// Stand-in for xUtils 2: how BitmapUtils decodes and shows one image (size limit, placeholders, bitmap config).
package com.lidroid.xutils.bitmap;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.lidroid.xutils.bitmap.core.BitmapSize;

public class BitmapDisplayConfig {

    private BitmapSize bitmapMaxSize = BitmapSize.ZERO;
    private Drawable loadingDrawable;
    private Drawable loadFailedDrawable;
    private boolean showOriginal;
    private Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;

    public BitmapSize getBitmapMaxSize() {
        return bitmapMaxSize;
    }

    public void setBitmapMaxSize(BitmapSize bitmapMaxSize) {
        this.bitmapMaxSize = bitmapMaxSize == null ? BitmapSize.ZERO : bitmapMaxSize;
    }

    public Drawable getLoadingDrawable() {
        return loadingDrawable;
    }

    public void setLoadingDrawable(Drawable loadingDrawable) {
        this.loadingDrawable = loadingDrawable;
    }

    public Drawable getLoadFailedDrawable() {
        return loadFailedDrawable;
    }

    public void setLoadFailedDrawable(Drawable loadFailedDrawable) {
        this.loadFailedDrawable = loadFailedDrawable;
    }

    public boolean isShowOriginal() {
        return showOriginal;
    }

    public void setShowOriginal(boolean showOriginal) {
        this.showOriginal = showOriginal;
    }

    public Bitmap.Config getBitmapConfig() {
        return bitmapConfig;
    }

    public void setBitmapConfig(Bitmap.Config bitmapConfig) {
        this.bitmapConfig = bitmapConfig;
    }

    /** Key of the memory cache: the same uri decoded under another size limit is another entry. */
    public String cacheKey(String uri) {
        return showOriginal ? uri : uri + "#" + bitmapMaxSize.getWidth() + "x" + bitmapMaxSize.getHeight();
    }
}
