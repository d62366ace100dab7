// Stand-in for the Weibo SDK: there is no Weibo app or API here, so sign-in, share and posting report that Weibo is not available.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject extends BaseMediaObject {
    public Bitmap image;

    public void setImageObject(Bitmap bitmap) {
        image = bitmap;
    }
}
