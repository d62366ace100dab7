/*
 * Loads remote images in the background and caches them on disk. loadImage starts a worker thread,
 * and fetch uses the cached file if it exists or else downloads it. The bitmap is then posted to
 * the main thread. Each file lives in the app cache directory under loginsdk_images, named by the
 * MD5 of its address. removeFileFromSDCard deletes that same file, so the next load downloads it
 * again.
 */
package com.letv.loginsdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.letv.loginsdk.LetvLoginSdkManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads images (area flags, avatars) by address, keeping each in a file of the cache folder named
 * after the MD5 of its address; the bitmap is handed over on the main thread.
 */
public class ImageSDCardCacheHelper {
    private static final String DIR = "loginsdk_images";
    /**
     * Created lazily; the synchronized getInstance ensures only one instance exists.
     */
    private static ImageSDCardCacheHelper sInstance;

    /**
     * Bound to the main looper, so callbacks always run on the UI thread, whatever thread called
     * loadImage.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public interface ImageDownloadCallBack {
        void onImageDownload(Bitmap bitmap);
    }

    public static synchronized ImageSDCardCacheHelper getInstance() {
        if (sInstance == null) {
            sInstance = new ImageSDCardCacheHelper();
        }
        return sInstance;
    }

    public void loadImage(final String url, final ImageDownloadCallBack callBack) {
        // With a bad address or no callback the call returns at once and the callback is never
        // invoked.
        if (!LetvUtils.checkURL(url) || callBack == null) {
            return;
        }
        // Each call starts its own thread, so many loads at once mean many threads.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = fetch(url);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The bitmap is null when the download or decoding failed, so callbacks
                        // must accept null.
                        callBack.onImageDownload(bitmap);
                    }
                });
            }
        }).start();
    }

    /**
     * Deletes the stored copy of the image at this address.
     */
    public static void removeFileFromSDCard(String url) {
        File file = fileOf(url);
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /**
     * Gives null when the SDK context or the address is missing, which callers treat as "no
     * image".
     */
    private static File fileOf(String url) {
        Context context = LetvLoginSdkManager.getInstance();
        if (context == null || url == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), DIR);
        // Creates the folder on every lookup, so the download can always open its file.
        dir.mkdirs();
        return new File(dir, MD5.toMd5(url));
    }

    private Bitmap fetch(String url) {
        File file = fileOf(url);
        if (file == null) {
            return null;
        }
        // A file that exists is a cache hit and needs no network. The file is written only after
        // an HTTP 200.
        if (!file.exists()) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                // Connecting and reading may each take up to 10 seconds.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                InputStream in = connection.getInputStream();
                OutputStream out = new FileOutputStream(file);
                byte[] buffer = new byte[4096];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                out.close();
                in.close();
            } catch (Exception e) {
                // Removes a partly written file, so a failed download is not taken as a cache hit
                // next time.
                file.delete();
                return null;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        // Gives null if the file is not a decodable image.
        return BitmapFactory.decodeFile(file.getPath());
    }
}
