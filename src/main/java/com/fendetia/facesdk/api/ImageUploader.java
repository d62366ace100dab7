/*
 * Sends an image file as a POST upload with listeners built here; the caller passes no tokens and
 * gets no callback.
 */
package com.fendetia.facesdk.api;

import android.content.Context;

import com.fendetia.facesdk.api.http.core.HttpMethod;

import java.io.File;

public class ImageUploader {

    public ImageUploader(Context context, File file) {
        HttpRequest2 request = new HttpRequest2(context, HttpMethod.POST, "",
                "image", file,
                new ImageUploadResponseListener(this),
                new ImageUploadErrorListener(this));
    }
}
