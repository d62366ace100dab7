package com.fendetia.facesdk.api;

import android.content.Context;

import com.fendetia.facesdk.api.net.request.HttpMethod;

import java.io.File;

/**
 * Posts an image file as the "image" part; no callbacks reach the caller.
 */
public class ImageUploader {

    public ImageUploader(Context context, File file) {
        HttpRequest request = new HttpRequest(context, HttpMethod.POST, "",
                "image", file,
                new ImageUploadResponseListener(this),
                new ImageUploadErrorListener(this));
    }
}
