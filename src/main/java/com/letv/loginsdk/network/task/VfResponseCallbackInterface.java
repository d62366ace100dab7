/*
 * Callbacks for a verification image request: a path string, a decoded bitmap with its code, or
 * failure.
 */
package com.letv.loginsdk.network.task;

import android.graphics.Bitmap;

public interface VfResponseCallbackInterface {

    public void responseUrl(String data);

    public void responseBitmap(Bitmap bitmap, String imageCode);

    public void responseError();

}
