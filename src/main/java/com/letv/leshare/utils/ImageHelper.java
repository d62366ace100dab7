/*
 * Static helpers that load bitmaps from files and shrink them into small share thumbnails. Pixel
 * size is cut by decoding with an inSampleSize worked out from the decoded bounds (getimageByte,
 * compressScale). Byte size is cut by re-encoding as JPEG at falling quality until it is under a
 * limit (compressQualityToByte). compressImageToByte and compressImage chain these two steps,
 * while bmpToByteArray and bmpTocompress crop into a fixed 140×140 RGB_565 bitmap.
 */
package com.letv.leshare.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;

import com.letv.bbs.utils.LemeLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ImageHelper {
	
	/**
	 * Edge in pixels of the square crop used by bmpToByteArray and bmpTocompress.
	 */
	public static final int SHARE_ICON_WIDTH=140;

	private static final String TAG = "ImageHelper";
	
	/**
	 * Byte limit for quality compression: 32 × 1024 = 32768 bytes, kept as a float so encoded
	 * lengths compare directly.
	 */
	public static final float SHARE_TITLE_ICON_MAXSIZE = 32 * 1024;
	
	@SuppressLint("NewApi")
    public static Bitmap getBitmapByPath(Context context, String sharePicPath){
		Bitmap returnBitmap=null;
		if (!TextUtils.isEmpty(sharePicPath)){
			returnBitmap = BitmapFactory.decodeFile(sharePicPath);
			// A file that exists but fails to decode falls back to the default icon from
			// LetvShare; an empty path skips decoding and returns null.
			if (returnBitmap == null) {
                returnBitmap = BitmapFactory.decodeFile(LetvShare.getDefaultShareIcon(context, ""));
            }
		}
		return returnBitmap;
	}

	public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {  
	    int i = SHARE_ICON_WIDTH;
	    int j = SHARE_ICON_WIDTH;
	    // The source's top-left 140×140 region is copied pixel for pixel, not scaled; if the
	    // source is smaller, only its own area is drawn.
	    Bitmap bitmap = Bitmap.createBitmap(SHARE_ICON_WIDTH, SHARE_ICON_WIDTH, Bitmap.Config.RGB_565);
	    Canvas canvas = new Canvas(bitmap);

	    while (true) {  
	        canvas.drawBitmap(bmp, new Rect(0, 0, i,  
	                j), new Rect(0, 0, i, 
	                        j), null);  
	        // Once needRecycle is true the caller's bitmap is recycled here, so it must not be
	        // used after this call.
	        if (needRecycle)  
	            bmp.recycle();  
	        ByteArrayOutputStream output = new ByteArrayOutputStream();
	        // PNG is lossless, so the quality argument has no effect on the output.
	        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
	        bitmap.recycle();

	        byte[] result = output.toByteArray();  
	        try {
	            output.close();
	            return result;  
	        } catch (Exception e) {  
	            i = bmp.getHeight();
	            j = bmp.getHeight();  
	        }  
	    }  
	}
	
	/**
	 * Crops the top-left 140×140 of bmp into a new RGB_565 bitmap without scaling; bmp itself is
	 * left as is.
	 */
	public static Bitmap bmpTocompress(final Bitmap bmp) {
        Bitmap bitmap = Bitmap.createBitmap(SHARE_ICON_WIDTH, SHARE_ICON_WIDTH, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bmp, new Rect(0, 0, SHARE_ICON_WIDTH, SHARE_ICON_WIDTH), new Rect(0, 0, SHARE_ICON_WIDTH, SHARE_ICON_WIDTH), null);
        return bitmap;
	}

	public static byte[] getimageByte(String filePath) {
		final float IMG_SIZE = 55;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
		// allocated.
		BitmapFactory.decodeFile(filePath, options);
		options.inJustDecodeBounds = false;
		int w = options.outWidth;
		int h = options.outHeight;
		int be = 1;
		// A square image takes the width branch.
		if (w >= h && w > IMG_SIZE) {
			// Example: a 1100×800 image gives be = 1100 / 55 = 20; BitmapFactory may round
			// inSampleSize down to a power of two.
			be = (int) (options.outWidth / IMG_SIZE);
		} else if (w < h && h > IMG_SIZE) {
			be = (int) (options.outHeight / IMG_SIZE);
		}
		if (be <= 0){
			be = 1;
		}
		options.inSampleSize = be;
		// The sampled bitmap is JPEG-encoded under 32 KB, decoded back, cropped to 140×140 PNG
		// bytes, and that middle bitmap is recycled.
		return bmpToByteArray(compressQuality(BitmapFactory.decodeFile(filePath, options), SHARE_TITLE_ICON_MAXSIZE), true);
	}

	public static Bitmap compressScale(Bitmap image,final float IMG_HEIGHT,final float IMG_WIDTH) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Encoding to bytes lets the bounds be read back from a stream without touching the
		// caller's bitmap.
		image.compress(Bitmap.CompressFormat.PNG, 100, baos);
		// Byte length divided by 1024 is in kilobytes, so the re-encode runs only above 1024 KB.
		if( baos.toByteArray().length / 1024>1024) {
			baos.reset();
			image.compress(Bitmap.CompressFormat.PNG, 80, baos);
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		newOpts.inJustDecodeBounds = true;
		Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
		newOpts.inJustDecodeBounds = false;
		int w = newOpts.outWidth;
		int h = newOpts.outHeight;
		int be = 1;
		// As in getimageByte, a square image takes the width branch here.
		if (w >= h && w > IMG_WIDTH) {
			// Math.ceil rounds up, unlike getimageByte: 300×200 with a 140 bound gives ceil(2.14)
			// = 3.
			be = (int) Math.ceil(newOpts.outWidth / IMG_WIDTH);
		} else if (w < h && h > IMG_HEIGHT) {
			be = (int) Math.ceil(newOpts.outHeight / IMG_HEIGHT);
		}
		if (be <= 0) {
			be = 1;
		}
		LemeLog.printD(TAG, "compressScale--> be : " + be + " w :" + w + " h : " + h);
		newOpts.inSampleSize = be;
		// A fresh stream is needed because the bounds-only decode has consumed the first one.
		isBm = new ByteArrayInputStream(baos.toByteArray());
		bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);

		if (null != baos) {
			try {
				baos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (null != isBm) {
			try {
				isBm.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}

	/**
	 * 根据图片质量压缩
	 * @param maxSize  压缩后的最大字节数
	 */
	public static Bitmap compressQuality(final Bitmap thumb, final float maxSize) {
		// Decodes the size-limited JPEG bytes into a new bitmap; thumb is not recycled.
		byte[] bytes = compressQualityToByte(thumb, maxSize);

		ByteArrayInputStream isBm = new ByteArrayInputStream(bytes);
		Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
		if (null != isBm) {
			try {
				isBm.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}

	/**
	 * 根据图片质量压缩
	 * @param maxSize  压缩后的最大字节数
	 */
	public static byte[] compressQualityToByte(final Bitmap thumb, final float maxSize) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int options = 100;
		float bytesLength = maxSize;
		// bytesLength starts equal to maxSize so at least one encode always runs; each pass lowers
		// quality by 5.
		while (bytesLength >= maxSize) {
			baos.reset();
			thumb.compress(Bitmap.CompressFormat.JPEG, options, baos);
			bytesLength = baos.toByteArray().length;
			options -= 5; // 每次都减少5
			LemeLog.printD(TAG, "compressQualityToByte--> options : " + options);
			// After the pass at quality 0, options becomes -5 and the loop ends, so the quality-0
			// bytes are returned even if still over maxSize.
			if (options < 0) {
				break;
			}
		}
		byte [] bytes = baos.toByteArray();
		if (null != baos) {
			try {
				baos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bytes;
	}

    /**
     * Pixel byte size by platform level: row bytes × height before HONEYCOMB_MR1, getByteCount
     * before KITKAT, then getAllocationByteCount, which counts a reused larger buffer.
     */
    public static int getBitmapSize(Bitmap bitmap) {
        //Pre HC-MR1
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
            return bitmap.getRowBytes() * bitmap.getHeight();
        }
        //HC-MR1
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return bitmap.getByteCount();
        }
        //After KitKat
        return bitmap.getAllocationByteCount();
    }

    public static byte[] compressImageToByte(Bitmap bmp,float height, float width) {  
        // Samples bmp so its longer side nears the given bound, then JPEG-encodes it under 32 KB.
        return compressQualityToByte(compressScale(bmp, height, width), SHARE_TITLE_ICON_MAXSIZE);
    }

    public static Bitmap compressImage(Bitmap bmp,float height, float width) {  
        // Same chain as compressImageToByte, but decodes the result back into a Bitmap.
        return compressQuality(compressScale(bmp, height, width), SHARE_TITLE_ICON_MAXSIZE);
    }

}
