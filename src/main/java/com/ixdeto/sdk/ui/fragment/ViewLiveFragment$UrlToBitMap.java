package com.ixdeto.sdk.ui.fragment;

import android.graphics.Bitmap;

/**
 * Mutable holder for a bitmap. The bitmap is null until it is set.
 */
public class ViewLiveFragment$UrlToBitMap {
    private Bitmap mBitMap;
    final ViewLiveFragment fragment;

    public ViewLiveFragment$UrlToBitMap(ViewLiveFragment viewLiveFragment) {
        this.fragment = viewLiveFragment;
    }

    public Bitmap getmBitMap() {
        return this.mBitMap;
    }

    public void setmBitMap(Bitmap bitmap) {
        this.mBitMap = bitmap;
    }
}
