/*
 * Background thread that downloads one image, caches it in memory, hands it to a handler and saves
 * a copy on disk. run opens the stream through the AvatarLoader and decodes it. It then stores a
 * SoftReference in the loader's shared bitmapCache, keyed by url, and sends message 0 carrying the
 * bitmap to the handler. Only after that does it write the file under
 * SdkConstants.IMAGE_CACHE_DIR.
 */
package com.fendetia.facesdk.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.fendetia.facesdk.common.SdkConstants;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;

class BitmapLoaderThread extends Thread {
    final String fileName;

    final Context context;

    final String url;

    final AvatarLoader imageLoader;

    final Handler handler;

    BitmapLoaderThread(AvatarLoader loader, String url, Context context, Handler handler, String fileName) {
        super();
        this.imageLoader = loader;
        this.url = url;
        this.context = context;
        this.handler = handler;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        InputStream stream = this.imageLoader.openStream(this.url, this.context);
        // With a null stream, nothing is cached, sent or written.
        if (stream != null) {
            // decodeStream returns null for data it cannot decode, and that null is still cached
            // and sent.
            Bitmap bmp = BitmapFactory.decodeStream(stream);
            // The shared cache map is created lazily by whichever loader thread first needs it.
            if (this.imageLoader.bitmapCache == null) {
                this.imageLoader.bitmapCache = new HashMap();
            }
            this.imageLoader.bitmapCache.put(this.url, new SoftReference(bmp));
            // The handler gets the bitmap before the disk write starts, so the receiver does not
            // wait on file I/O.
            Message msg = this.handler.obtainMessage(0, bmp);
            this.handler.sendMessage(msg);

            //保存图片到本地存储
            File imagePath = new File(SdkConstants.IMAGE_CACHE_DIR);
            if (!imagePath.exists()){
                imagePath.mkdirs();
            }

            // The file name is the caller-given fileName plus a .JPEG suffix; the stream below
            // overwrites any existing file.
            File file = new File(SdkConstants.IMAGE_CACHE_DIR + fileName + ".JPEG");
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                if (fileOutputStream != null) {
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                }
                fileOutputStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
            }
        }

    }
}
