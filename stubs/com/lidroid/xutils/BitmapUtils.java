// Stand-in for xUtils 2: loads images from http(s) URLs or local paths off the main thread, keeps them in a memory and a disk cache, and shows them in views.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.bitmap.core.BitmapSize;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapUtils {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final LruCache<String, Bitmap> MEMORY = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    /** The uri each view was last asked to show. */
    private static final Map<View, String> BOUND = Collections.synchronizedMap(new WeakHashMap<View, String>());

    private final Context context;
    private final File diskCacheDir;
    private final BitmapDisplayConfig defaultConfig = new BitmapDisplayConfig();
    private boolean memoryCacheEnabled = true;
    private int connectTimeout = 15000;
    private int readTimeout = 15000;

    public BitmapUtils(Context context) {
        this(context, null);
    }

    public BitmapUtils(Context context, String diskCachePath) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.diskCacheDir = diskCachePath == null || diskCachePath.length() == 0
                ? new File(this.context.getCacheDir(), "xBitmapCache") : new File(diskCachePath);
    }

    public BitmapUtils configDefaultLoadingImage(int resId) {
        defaultConfig.setLoadingDrawable(context.getResources().getDrawable(resId));
        return this;
    }

    public BitmapUtils configDefaultLoadingImage(Bitmap bitmap) {
        defaultConfig.setLoadingDrawable(new BitmapDrawable(context.getResources(), bitmap));
        return this;
    }

    public BitmapUtils configDefaultLoadFailedImage(int resId) {
        defaultConfig.setLoadFailedDrawable(context.getResources().getDrawable(resId));
        return this;
    }

    public BitmapUtils configDefaultLoadFailedImage(Bitmap bitmap) {
        defaultConfig.setLoadFailedDrawable(new BitmapDrawable(context.getResources(), bitmap));
        return this;
    }

    public BitmapUtils configDefaultBitmapMaxSize(int maxWidth, int maxHeight) {
        defaultConfig.setBitmapMaxSize(new BitmapSize(maxWidth, maxHeight));
        return this;
    }

    public BitmapUtils configDefaultBitmapConfig(Bitmap.Config config) {
        defaultConfig.setBitmapConfig(config);
        return this;
    }

    public BitmapUtils configDefaultShowOriginal(boolean showOriginal) {
        defaultConfig.setShowOriginal(showOriginal);
        return this;
    }

    public BitmapUtils configMemoryCacheEnabled(boolean enabled) {
        this.memoryCacheEnabled = enabled;
        return this;
    }

    public BitmapUtils configDefaultConnectTimeout(int timeout) {
        this.connectTimeout = timeout;
        return this;
    }

    public BitmapUtils configDefaultReadTimeout(int timeout) {
        this.readTimeout = timeout;
        return this;
    }

    public <T extends View> void display(T container, String uri) {
        display(container, uri, defaultConfig, null);
    }

    public <T extends View> void display(T container, String uri, BitmapDisplayConfig config) {
        display(container, uri, config, null);
    }

    public <T extends View> void display(T container, String uri, BitmapLoadCallBack<T> callBack) {
        display(container, uri, defaultConfig, callBack);
    }

    public <T extends View> void display(final T container, final String uri, BitmapDisplayConfig displayConfig,
            final BitmapLoadCallBack<T> callBack) {
        if (container == null) return;
        final BitmapDisplayConfig config = displayConfig == null ? defaultConfig : displayConfig;
        BOUND.put(container, uri);
        if (callBack != null) callBack.onLoadStarted(container, uri, config);
        if (uri == null || uri.length() == 0) {
            failed(container, uri, config, callBack);
            return;
        }
        Bitmap cached = getBitmapFromMemCache(uri, config);
        if (cached != null) {
            completed(container, uri, cached, config, BitmapLoadFrom.MEMORY_CACHE, callBack);
            return;
        }
        if (callBack == null && config.getLoadingDrawable() != null) show(container, config.getLoadingDrawable());
        EXECUTOR.execute(new Runnable() {
            public void run() {
                BitmapLoadFrom from = BitmapLoadFrom.DISK_CACHE;
                File file = getBitmapFileFromDiskCache(uri);
                if (file == null) {
                    file = fetch(uri);
                    from = BitmapLoadFrom.URI;
                }
                final Bitmap bitmap = file == null ? null : decode(file, config);
                if (bitmap != null && memoryCacheEnabled) MEMORY.put(config.cacheKey(uri), bitmap);
                final BitmapLoadFrom loadFrom = from;
                MAIN.post(new Runnable() {
                    public void run() {
                        // The view may have been handed another uri meanwhile (recycled list rows).
                        if (!uri.equals(BOUND.get(container))) return;
                        if (bitmap == null) failed(container, uri, config, callBack);
                        else completed(container, uri, bitmap, config, loadFrom, callBack);
                    }
                });
            }
        });
    }

    public Bitmap getBitmapFromMemCache(String uri, BitmapDisplayConfig config) {
        if (uri == null || !memoryCacheEnabled) return null;
        return MEMORY.get((config == null ? defaultConfig : config).cacheKey(uri));
    }

    public File getBitmapFileFromDiskCache(String uri) {
        if (uri == null) return null;
        if (!uri.startsWith("http://") && !uri.startsWith("https://")) {
            File local = new File(uri.startsWith("file://") ? uri.substring(7) : uri);
            return local.exists() ? local : null;
        }
        File f = new File(diskCacheDir, md5(uri));
        return f.exists() ? f : null;
    }

    private File fetch(String uri) {
        if (!uri.startsWith("http://") && !uri.startsWith("https://")) return null;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(uri).openConnection();
            conn.setConnectTimeout(connectTimeout);
            conn.setReadTimeout(readTimeout);
            if (conn.getResponseCode() >= 300) return null;
            diskCacheDir.mkdirs();
            File target = new File(diskCacheDir, md5(uri));
            File tmp = new File(diskCacheDir, target.getName() + ".tmp");
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(tmp);
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            } finally {
                out.close();
                in.close();
            }
            return tmp.renameTo(target) ? target : null;
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    private static Bitmap decode(File file, BitmapDisplayConfig config) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = config.getBitmapConfig();
        BitmapSize max = config.getBitmapMaxSize();
        if (!config.isShowOriginal() && max.getWidth() > 0 && max.getHeight() > 0) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
            int sample = 1;
            while (bounds.outWidth / (sample * 2) >= max.getWidth() && bounds.outHeight / (sample * 2) >= max.getHeight()) {
                sample *= 2;
            }
            opts.inSampleSize = sample;
        }
        return BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
    }

    private static <T extends View> void completed(T container, String uri, Bitmap bitmap, BitmapDisplayConfig config,
            BitmapLoadFrom from, BitmapLoadCallBack<T> callBack) {
        if (callBack != null) {
            callBack.onLoadCompleted(container, uri, bitmap, config, from);
        } else if (container instanceof ImageView) {
            ((ImageView) container).setImageBitmap(bitmap);
        } else {
            container.setBackground(new BitmapDrawable(container.getResources(), bitmap));
        }
    }

    private static <T extends View> void failed(T container, String uri, BitmapDisplayConfig config, BitmapLoadCallBack<T> callBack) {
        if (callBack != null) {
            callBack.onLoadFailed(container, uri, config.getLoadFailedDrawable());
        } else if (config.getLoadFailedDrawable() != null) {
            show(container, config.getLoadFailedDrawable());
        }
    }

    private static void show(View container, Drawable drawable) {
        if (container instanceof ImageView) ((ImageView) container).setImageDrawable(drawable);
        else container.setBackground(drawable);
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            return String.valueOf(s.hashCode());
        }
    }
}
