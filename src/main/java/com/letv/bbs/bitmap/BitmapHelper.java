/*
 * Loads and processes images through static entry points that use four paths: an xUtils
 * BitmapUtils instance that init creates once and that the display methods share; Glide requests
 * for views, blocking loads and callback delivery; Picasso requests for views and synchronous
 * fetches; and a raw OkHttp download. init must run before any method that touches bitmapUtils,
 * because that field stays null until then. The remaining methods are bitmap helpers for
 * converting between Bitmap and Drawable, making thumbnails, sampled decoding, and circular and
 * overlay crops, and several of them recycle their input. BitmapCallbackTarget routes Glide
 * results back through toBitmap.
 */
package com.letv.bbs.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;

public class BitmapHelper {
    private final static String TAG = "BitmapHelp";
    /**
     * Every xUtils method below uses this instance, and its default settings are changed in place,
     * so a setting made by one call stays in effect for later calls.
     */
    private static BitmapUtils bitmapUtils;

    public static void init(Context context, String folderName) {
        // Only the first call builds the instance; later calls leave it unchanged, even when they
        // pass another folder name.
        if (null == bitmapUtils) {
            bitmapUtils = new BitmapUtils(context, folderName);
            bitmapUtils.configDefaultLoadingImage(R.drawable.leme_default);
            // RGB_565 uses two bytes per pixel and has no alpha, which halves memory compared with
            // ARGB_8888.
            bitmapUtils.configDefaultBitmapConfig(Bitmap.Config.RGB_565);
        }

    }

    public static BitmapUtils getBitmapUtils() {
        return bitmapUtils;
    }

    /**
     * Resets both the loading image and the failure image to the default before displaying, which
     * undoes any image that displayWithImageRes set.
     */
    public static void display(View imageView, String uri) {
        bitmapUtils.configDefaultLoadingImage(R.drawable.leme_default);
        bitmapUtils.configDefaultLoadFailedImage(R.drawable.leme_default);
        bitmapUtils.configDefaultShowOriginal(true);
        bitmapUtils.display(imageView, uri);
    }

    public static void displayWithImageRes(View imageView, String uri, int imgResId) {
        bitmapUtils.configDefaultLoadingImage(imgResId);
        bitmapUtils.configDefaultLoadFailedImage(imgResId);
        bitmapUtils.configDefaultShowOriginal(true);
        bitmapUtils.display(imageView, uri);
    }

    /**
     * Keeps whatever loading and failure images the previous xUtils call configured; this method
     * sets only show-original.
     */
    public static void displayWithCallback(View imageView, String uri, BitmapLoadCallBack<View> callback) {
        bitmapUtils.configDefaultShowOriginal(true);
        bitmapUtils.display(imageView, uri, callback);
    }

    /**
     * Turns show-original off for this load and for all later xUtils loads, until another call
     * changes it.
     */
    public static void displayImage(ImageView imageView, String url) {
        bitmapUtils.configDefaultShowOriginal(false);
        bitmapUtils.display(imageView, url);
    }

    public static void setMaxSize(int width, int height) {
        bitmapUtils.configDefaultBitmapMaxSize(width, height);
    }

    public static Bitmap getFromMemCache(String uri, BitmapDisplayConfig config) {
        return bitmapUtils.getBitmapFromMemCache(uri, config);
    }

    public static File getDiskCacheFile(String uri) {
        return bitmapUtils.getBitmapFileFromDiskCache(uri);
    }

    public static BitmapUtils setShowOriginal(boolean showOriginView) {
        return bitmapUtils.configDefaultShowOriginal(showOriginView);

    }

    /**
     * Disk caching is off, so an image that is not in memory is fetched from its source again on
     * every load; fitCenter scales it to fit inside the view.
     */
    public static void glideDisplay(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.leme_default)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    /**
     * Skips the memory cache but keeps Glide's default disk caching, so a repeated load decodes
     * again from disk rather than reusing a decoded image.
     */
    public static void glideDisplayNoAnimate(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.leme_default)
                .skipMemoryCache(true)
                .into(imageView);
    }

    /**
     * Decodes the image as a static bitmap and crops it to fill the view; there is no placeholder,
     * so the default image appears only when the load fails.
     */
    public static void glideDisplayCenterCrop(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .asBitmap()
                .centerCrop()
                .error(R.drawable.leme_default)
                .into(imageView);
    }

    /**
     * Rounds the corners with a 4-pixel radius and no margin before display.
     */
    public static void glideDisplayRounded(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.leme_default)
                .bitmapTransform(new RoundedCornersTransformation(Glide.get(context).getBitmapPool(), 4, 0))
                .into(imageView);
    }

    /**
     * Crops the image to a centered circle, using bitmaps from Glide's shared pool.
     */
    public static void glideDisplayWithTransform(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.leme_default)
                .bitmapTransform(new CropCircleTransformation(Glide.get(context).getBitmapPool()))
                .into(imageView);
    }

    /**
     * Sends the same request as glideDisplay but delivers the result through GlideImageTarget.
     */
    public static void glideDisplayWithTarget(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.leme_default)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(new GlideImageTarget(imageView));
    }

    /**
     * The view's tag holds the last url it was given, so a repeated call with the same url does
     * nothing and no load restarts when a view is bound again. Memory cache reads and writes are
     * both off, and images decode as RGB_565. An unmeasured view (width or height 0) gets the
     * image at full size; otherwise the image is resized to the measured size and center-cropped,
     * so a 300x200 view gets a 300x200 bitmap. An empty url leaves both view and tag untouched.
     */
    public static void displayWithTagCheck(Context context, String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url)) {
            String tag = (String) imageView.getTag();
            if (tag == null || !TextUtils.equals(tag, url)) {
                RequestCreator b=Picasso.with(context).load(url).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .config(Bitmap.Config.RGB_565)
                        .placeholder(R.drawable.leme_default)
                        .error(R.drawable.leme_default);
                if (imageView.getMeasuredWidth()==0||imageView.getMeasuredHeight()==0){
                    b.into(imageView);
                }else{
                    b.resize(imageView.getMeasuredWidth(), imageView.getMeasuredHeight())
                            .centerCrop()
                            .into(imageView);
                }

                // The tag is set when the request starts, not when it succeeds, so a failed load
                // is not tried again for the same url until clearWithTagCheck resets the tag.
                imageView.setTag(url);
            }
        }
    }

    /** Undoes displayWithTagCheck: cancels its pending load and clears the image and the url tag. */
    public static void clearWithTagCheck(Context context, ImageView imageView) {
        Picasso.with(context).cancelRequest(imageView);
        imageView.setImageDrawable(null);
        imageView.setTag(null);
    }

    /**
     * A null or empty url shows resId directly; otherwise resId serves as the placeholder while
     * Picasso loads.
     */
    public static void displayOrSetResource(final Context context, final String url, final ImageView imageView, int resId) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(resId);
        } else {
            Picasso.with(context)
                    .load(url)
                    .placeholder(resId)
                    .into(imageView);
        }
    }

    /**
     * With no url the view is left as it was and keeps any earlier image.
     */
    public static void displayIfNotEmpty(final Context context, final String url, final ImageView imageView) {
        if (!TextUtils.isEmpty(url)){
            Picasso.with(context)
                    .load(url)
                    .into(imageView);
        }
    }

    public static void displayFile(final Context context, File file, final ImageView imageView, int resId) {
        Picasso.with(context)
                .load(file)
                .placeholder(resId)
                .into(imageView);
    }

    /**
     * Blocks the calling thread until Picasso returns the bitmap. Returns null when context or url
     * is null, or when the load throws IOException.
     */
    public static Bitmap getBitmapSync(Context context, String url) {
        Bitmap bitmap = null;
        if (context != null && url != null) {
            try {
                bitmap = Picasso.with(context).load(url).get();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }


    /**
     * Resizes the image to the display's full width and three quarters of its height. The height
     * is divided before it is multiplied, so 1920 gives 3 * 480 = 1440, and 1921 also gives 1440.
     * The memory cache is neither read nor written.
     */
    public static void displayScreenSized(final Context context, final String url, final ImageView imageView) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        LemeLog.printD(TAG, "width:=" + width + "~height:=" + height);
        Picasso.with(context)
                .load(url)
                .resize(width, 3 * (height / 4))
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .placeholder(R.drawable.leme_default)
                .error(R.drawable.leme_default)
                .into(imageView);
    }

    /**
     * Shows the default image only on failure; there is no placeholder while loading.
     */
    public static void displayTransformed(final Context context, final String url, final ImageView imageView) {
        Picasso.with(context)
                .load(url)
                .error(R.drawable.leme_default)
                .transform(new PicassoTransformation())
                .into(imageView);
    }

    /**
     * Shows the default image while loading and on failure, and the output of
     * CircleBitmapTransformation on success.
     */
    public static void displayCircle(final Context context, final String url, final ImageView imageView) {
        Picasso.with(context)
                .load(url)
                .placeholder(R.drawable.leme_default)
                .error(R.drawable.leme_default)
                .transform(new CircleBitmapTransformation())
                .into(imageView);
    }


    /**
     * Blocking
     */
    public static Bitmap downloadBitmap(final String url) {
        return downloadScaledBitmap(url, 0, 0);
    }

    /**
     * Runs the HTTP call on the calling thread and decodes the whole response body. If width or
     * height is 0, the image comes back at its decoded size; otherwise extractThumbnail
     * center-crops it to exactly width x height and recycles the full-size bitmap. On IOException
     * the bitmap stays null.
     */
    public static Bitmap downloadScaledBitmap(final String url, int width, int height) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        Bitmap bitmap = null;
        try {
            InputStream inputStream = client.newCall(request).execute().body().byteStream();
            try {
                bitmap = BitmapFactory.decodeStream(inputStream);
            } finally {
                // Closing in finally releases the response stream even when decoding throws.
                inputStream.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        if (width != 0 && height != 0) {
            return extractThumbnail(bitmap, width, height);
        }

        return bitmap;
    }

    /**
     * Integer.MIN_VALUE for both sizes is Glide's SIZE_ORIGINAL, so the bitmap is requested at the
     * image's own size, and get() blocks until the load finishes. Returns null if the wait is
     * interrupted or the load fails.
     */
    public static Bitmap getBitmapBlocking(final Context context, final String url) {
        Bitmap bitmap = null;
        try {
            bitmap = Glide.with(context)
                    .load(url)
                    .asBitmap()
                    .fitCenter()
                    .into(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
        } catch (InterruptedException e) {
            e.printStackTrace();

        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Blocks until Glide delivers a bitmap bounded by width x height. With center true, fitCenter
     * keeps the whole image inside the bounds; with center false, centerCrop fills the bounds and
     * cuts off the overflow. Returns null on interruption or load failure.
     */
    public static Bitmap loadBitmapSized(Context context, String url, int width, int height, boolean center) {
        Bitmap bitmap = null;
        try {
            if (center) {
                bitmap = Glide.with(context)
                        .load(url)
                        .asBitmap()//强制以Bitmap显示
                        .fitCenter()
                        .into(width, height).get();
            } else {
                bitmap = Glide.with(context)
                        .load(url)
                        .asBitmap()//强制以Bitmap显示
                        .centerCrop()
                        .into(width, height).get();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();

        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    public static void displayToCallback(final Context context, final String url, final BitmapCallback callback) {
        displayToCallbackSized(context, url, callback, 0, 0);
    }

    /**
     * The target size is fixed only when both dimensions are non-zero; if either is 0, the target
     * falls back to SimpleTarget's default, the image's original size. The result reaches the
     * callback through BitmapCallbackTarget, which converts it with toBitmap.
     */
    public static void displayToCallbackSized(final Context context, final String url, final BitmapCallback callback, int width, int height) {
        BitmapCallbackTarget bitmapCallbackTarget;
        if(width!=0&&height!=0) {
            bitmapCallbackTarget = new BitmapCallbackTarget(callback, width, height);
        }else {
            bitmapCallbackTarget = new BitmapCallbackTarget(callback);
        }
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.leme_default)
                .into(bitmapCallbackTarget);
    }


    /**
     * Wraps the given bitmap itself rather than a copy.
     */
    public static Drawable toDrawable(final Bitmap bitmap) {
        return new BitmapDrawable(bitmap);
    }

    /**
     * A BitmapDrawable yields its own backing bitmap, so recycling the result also affects the
     * drawable. Any other drawable is drawn into a new ARGB_8888 bitmap at its intrinsic size, and
     * as a side effect its bounds are overwritten to that size. Null input returns null.
     */
    public static Bitmap toBitmap(final Drawable drawable) {
        Bitmap bitmap = null;
        if (drawable != null) {
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
                try {
                    Bitmap target;
                    if (drawable instanceof ColorDrawable || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                        // A color, like any drawable without an intrinsic size (which reports -1),
                        // fills any bounds, so a single pixel is enough.
                        target = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                    } else {
                        target = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                                Bitmap.Config.ARGB_8888);
                    }
                    Canvas canvas = new Canvas(target);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                    bitmap = target;
                } catch (OutOfMemoryError e) {
                    // bitmap stays null when memory runs out
                }
            }
        }
        return bitmap;
    }

    public static Bitmap extractThumbnail(final Bitmap source, int width, int height) {
        // OPTIONS_RECYCLE_INPUT recycles source once the center-cropped copy is made, so callers
        // must not use source afterwards.
        return ThumbnailUtils.extractThumbnail(source, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }

    /**
     * Decodes a file at reduced resolution, then center-crops it to exactly width x height. Both
     * values must be positive, because a zero makes the ratio division throw ArithmeticException.
     */
    public static Bitmap decodeSampledBitmap(final String pathName, int width, int height) {
        final BitmapFactory.Options options = new BitmapFactory.Options();

        // This first pass reads only the dimensions into outWidth and outHeight and allocates no
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);

        options.inJustDecodeBounds = false;
        final int heightRatio = options.outHeight / height;
        final int widthRatio = options.outWidth / width;

        // Taking the smaller ratio keeps both decoded sides at least as large as the target.
        // Example: a 4000x3000 file for 400x400 gives widthRatio 10 and heightRatio 7, so
        // inSampleSize is 7. The decoder rounds that down to a power of two, 4, and decodes
        // 1000x750 before cropping.
        options.inSampleSize = widthRatio >= heightRatio ? heightRatio : widthRatio;
        // A source smaller than the target gives a ratio of 0, which is raised to 1 so the file
        // decodes at full size.
        options.inSampleSize = options.inSampleSize > 0 ? options.inSampleSize : 1;
        Bitmap bitmap = BitmapFactory.decodeFile(pathName, options);

        return ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }

    /**
     * Makes the same centered-circle crop as CircleBitmapTransformation, but leaves source intact;
     * recycling it stays the caller's job.
     */
    public static Bitmap toCircle(final Bitmap source) {

        int size = Math.min(source.getWidth(), source.getHeight());

        // These are the offsets of the centered square: a 300x200 bitmap gives size 200, x 50 and
        // y 0.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Shader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Shifting the shader by -x,-y puts the square's corner at the canvas origin, so the oval
        // drawn in the size x size rect shows only the centered square.
        matrix.setTranslate(-x, -y);
        shader.setLocalMatrix(matrix);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);

        Bitmap target = Bitmap.createBitmap(size, size, source.getConfig());
        Canvas canvas = new Canvas(target);
        RectF rect = new RectF(0, 0, size, size);
        canvas.drawOval(rect, paint);
        return target;
    }

    /**
     * Cuts a centered region shaped by aspectRatio, keeps 60% of its width and height, darkens it
     * with translucent black (alpha 0x66), and recycles the input.
     */
    public static Bitmap cropWithOverlay(Bitmap bitmap, float aspectRatio, boolean preferQuality) {
        // True when the requested shape is wider than the source, in which case the height is
        // reduced; otherwise the width is derived from the height.
        boolean ratioAboveSource = (aspectRatio > (float) bitmap.getWidth() / bitmap.getHeight());
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int centerX = width / 2;
        int centerY = height / 2;

        if (ratioAboveSource) {
            height = (int) (height / aspectRatio);
        } else {
            width = (int) (height * aspectRatio);
        }
        // Example: a 1000x800 source with aspectRatio 1.0 takes the else branch, so width becomes
        // 800; taking 60% gives a 480x480 crop starting at (260, 160).
        int startX = (int) (centerX - width * 0.6f / 2.0f);
        int startY = (int) (centerY - height * 0.6f / 2.0f);
        // preferQuality is passed as the filter flag.
        Bitmap target = Bitmap.createBitmap(bitmap, startX, startY, (int) (width * 0.6f), (int) (height * 0.6f), null, preferQuality);
        Canvas canvas = new Canvas(target);
        canvas.drawColor(0x66000000);
        // The source is recycled after the crop, so callers must not use it again.
        bitmap.recycle();
        return target;
    }


    /**
     * Decodes a raw resource as RGB_565, which uses two bytes per pixel and has no alpha.
     */
    public static Bitmap decodeRawResource(Context context, int resId) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeStream(context.getResources().openRawResource(resId), null, options);
    }

}
