/*
 * Implements every verification callback with an empty body, so subclasses override only the ones
 * they use.
 */
package com.letv.loginsdk.network.task;

import android.graphics.Bitmap;

public class VfResponseCallback implements VfResponseCallbackInterface {
    @Override
    public void responseUrl(String pathCode) {
    }

    @Override
    public void responseBitmap(Bitmap bitmap, String imageCode) {
    }

    @Override
    public void responseError() {
    }
}
