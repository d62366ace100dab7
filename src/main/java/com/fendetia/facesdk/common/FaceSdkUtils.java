/*
 * Static helpers for a face-capture flow, plus device, phone-number, network and file utilities.
 * saveYuvFrame turns a camera NV21 frame into a rotated JPEG stored as face.bin under
 * SdkConstants.SDK_DIR. getFaceImageFiles later decodes that file downsampled, crops and mirrors
 * it with cropFaceSquareVertical, and writes it through saveBitmapAsJpeg. The crop helpers read
 * face bounds stored earlier in UserInfoStore under facerect_* keys. The file helpers join their
 * path argument straight onto SdkConstants.SDK_DIR with no separator added, so the Base64
 * read/write pair and getDeviceIdentifier must pass the same relative name.
 */
package com.fendetia.facesdk.common;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.YuvImage;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import org.apache.commons.codec.digest.DigestUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceSdkUtils {

	/**
	 * Compiled once and used with matches(), so the whole string must fit: word characters with
	 * optional -, + or . joined parts, an @, then a domain that needs at least one dot-separated
	 * part.
	 */
	private static final Pattern EMAIL_PATTERN =
	        Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");

	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public static int dp2px(Context pContext, float pDpValue) {
		DisplayMetrics dm = pContext.getResources().getDisplayMetrics();
		// Adding 0.5 before the int cast rounds to the nearest pixel for non-negative values, e.g.
		// 3dp at density 1.5 gives 4.5 + 0.5 = 5.0, so 5.
		return (int) (pDpValue * dm.density + 0.5f);
	}

	/**
	 * 计算Bitmap图片缩放的比例
	 * */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		int w = 1;
		int h = 1;
		int realHeight = options.outHeight;
		int realWidth = options.outWidth;
		// Downsamples only when the source is larger than the request on either side. w holds the
		// height ratio and h the width ratio, and the smaller one is returned. E.g. a 3000x4000
		// source against 600x800 gives round(4000/800)=5 and round(3000/600)=5, so 5. A 1200x300
		// source gives round(300/800)=0 and round(1200/600)=2, so 0, which BitmapFactory treats as
		// 1.
		if (realHeight > reqHeight || realWidth > reqWidth) {

			// Calculate ratios of height and width to requested height and
			// width
			w = Math.round((float) realHeight / (float) reqHeight);
			h = Math.round((float) realWidth / (float) reqWidth);

			// 选取较小的比例作为缩放的指标
			return w >= h ? h : w;
		}
		return 1;
	}

	/**
	 * 对原始图片进行旋转
	 */
	public static Bitmap rotateBitmap(int rotateDegree, Bitmap bitmap) {
		// Null passes through as null. For 90 or 270 degrees createBitmap returns the rotated
		// bounds, so a 640x480 input comes back 480x640.
		if (bitmap == null) {
			return null;
		} else {
			Matrix matrix = new Matrix();
			matrix.postRotate(rotateDegree);
			return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		}
	}

	/**
	 * 裁剪竖屏Bitmap
	 */
	public static Bitmap cropFaceSquareVertical(Context context, Bitmap bitmap) {
		Bitmap newbitmap = null;
		// Assumes a source at least 480 wide and 640 tall. A 480x480 square is cut across the full
		// width, with its vertical position set by the stored face centre.
		int screenWidth = 480, screenHeight = 640;
		int facerectHeight = 480;

		// With no stored bounds the defaults span 0 to 640, so the centre is 320.
		int facetop = UserInfoStore.getInt(context, "facerect_top", 0);
		int facebottom = UserInfoStore.getInt(context, "facerect_bottom", 640);
		int middle = facetop + (facebottom - facetop) / 2;

		// Turns the centre into the square's top edge, kept within 0..160. E.g. top 100, bottom
		// 300 gives centre 200; 200-240 < 0, so the top is 0. The defaults give 320-240 = 80. Top
		// 400, bottom 600 gives centre 500; 500+240 > 640, so the top is 160.
		if (middle - facerectHeight / 2 < 0)
			middle = 0;
		else if (middle + facerectHeight / 2 > screenHeight)
			middle = screenHeight - facerectHeight;
		else
			middle -= facerectHeight / 2;

		newbitmap = Bitmap.createBitmap(bitmap, 0, middle, screenWidth, facerectHeight);
		// The square is mirrored left to right before it is returned.
		newbitmap = flipHorizontal(newbitmap);
		return newbitmap;
	}

	/**
	 * 将本地的文件转成Bitmap 自己判断Png or Jpg
	 */
	public static Bitmap decodeBitmapFile(Context context, String strFilePath) {
		return decodeBitmapFileWithOptions(context, strFilePath, null);
	}

	/**
	 * 将本地的文件弄成Bitmap
	 */
	public static Bitmap decodeBitmapFileWithOptions(Context context, String strFilePath, BitmapFactory.Options options) {

		FileInputStream fis = null;
		Bitmap bitmap = null;
		try {
			// A first pass with inJustDecodeBounds fills only outWidth and outHeight and returns
			// null, so no pixels are allocated. The second pass then reopens the path through
			// decodeFile rather than reusing the already-read stream.
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			File file = new File(strFilePath);
			fis = new FileInputStream(file);
			bitmap = BitmapFactory.decodeStream(fis, null, opts);
			// The target is fixed at 600 wide by 800 tall, whatever options the caller passed.
			opts.inSampleSize = FaceSdkUtils.calculateInSampleSize(opts, 600, 800);
			// 这里一定要将其设置回false，因为之前我们将其设置成了true
			opts.inJustDecodeBounds = false;

			bitmap = BitmapFactory.decodeFile(strFilePath, opts);
		} catch (FileNotFoundException e) {
			// A missing file is only logged, so the method returns null.
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			// Out-of-memory is rethrown as an Error whose message lists total, free and max heap
			// in MB, with the original error as its cause.
			Runtime rt = Runtime.getRuntime();
			StringBuilder sb = new StringBuilder();
			sb.append(", totalMemory:").append(rt.totalMemory() / 1024 / 1024).append("mb");
			sb.append(", freeMemory:").append(rt.freeMemory() / 1024 / 1024).append("mb");
			sb.append(", maxMemory:").append(rt.maxMemory() / 1024 / 1024).append("mb");
			throw new Error(sb.toString(), e);
		} finally {
			if (null != fis) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return bitmap;
	}

	/**
	 * 图片水平翻转
	 */
	public static Bitmap flipHorizontal(Bitmap bitmap) {
		// The bitmap must be non-null, since nothing here checks for null. Scaling x by -1 mirrors
		// the image, and createBitmap maps the result back to positive coordinates, so the output
		// keeps the same w x h.
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();

		Matrix mtx = new Matrix();
		mtx.postScale(-1.0f, 1.0f);
		Bitmap refBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true);
		return refBitmap;
	}

	/**
	 * Draws an opaque rounded rectangle as a mask, then draws the source with SRC_IN, so only
	 * pixels inside the rounded shape stay visible. pixels is the corner radius on both axes. Null
	 * input returns null. The input bitmap is recycled, so callers must not use it afterwards.
	 */
	public static Bitmap roundCorners(Bitmap bitmap, float pixels) {
		if(bitmap == null){
			return null ;
		}
		Bitmap ouput = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888); // 创建一个新的底图
		Canvas canvas = new Canvas(ouput); // 使用底图创建画布
		// Any opaque colour works here: SRC_IN keeps the source colour wherever the mask has
		// alpha, so this colour never shows.
		final int color = 0xff424242;
		Paint paint = new Paint(); // 用来设置原图片的画笔
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()); // 原图片的大小及位置
		RectF rectF = new RectF(rect); // 原图片大小及位置（浮点）
		paint.setAntiAlias(true); // 抗锯齿

		canvas.drawARGB(0, 0, 0, 0); // 让矩形区域内的色彩透明化
		paint.setColor(color); // 设置画笔颜色
		canvas.drawRoundRect(rectF, pixels, pixels, paint); // 将已经处理成透明色彩的区域设置成圆角效果

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN)); // 圆角矩形以外的部分为透明色彩
		canvas.drawBitmap(bitmap, rect, rect, paint); // 重画原图片
		bitmap.recycle(); // 原图片回收
		return ouput ;
	}

	/**
	 * 根据一个最大值来生成Bitmap.
	 */
	public static Bitmap scaleBitmapToSize(Bitmap bm, int maxWidth) {
		Bitmap newbitmap = null;
		if (bm != null) {
			int width = bm.getWidth();
			int height = bm.getHeight();

			Matrix matrix = new Matrix();
			// Takes the larger of the two ratios, so the shorter side lands on maxWidth and the
			// longer side goes past it. E.g. 400x800 with maxWidth 200 gives max(0.5, 0.25) = 0.5,
			// so 200x400. Null input returns null.
			float scaleSize = Math.max(((float) maxWidth / width), (((float) maxWidth / height)));
			matrix.postScale(scaleSize, scaleSize);

			newbitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
		}
		return newbitmap;

	}

	/**
	 * Drawables转Bitmap
	 */
	public static Bitmap drawableToBitmap(Drawable drawable) {
		// Drawables that are not fully opaque get ARGB_8888 to keep alpha. Only opaque ones use
		// the 16-bit RGB_565.
		Bitmap.Config config =
				drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
		// The drawable must report positive intrinsic width and height, because createBitmap
		// rejects sizes of zero or less.
		Bitmap bitmap =
				Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), config);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		drawable.draw(canvas);
		return bitmap;
	}

	/**
	 * 指定位置保存bitmap
	 */
	public static File saveBitmapAsJpeg(Bitmap bitmap, String filename, int quality) {

		File file = null;
		try {
			String imgPath = "";
			// With an empty path, this checks and creates SDK_DIR itself.
			if (!isLocalFileExists(imgPath)) {
				getOrCreateDir(imgPath);
			}

			// The output is always SDK_DIR/<filename>.JPEG. Any existing file is deleted before
			// the stream recreates it.
			file = new File(SdkConstants.SDK_DIR, filename + ".JPEG");
			if (file.exists()) {
				file.delete();
			}

			FileOutputStream out = new FileOutputStream(file);


            // Caps the longest side at 320 while keeping the aspect ratio. E.g. 640x480 scales by
            // 0.5 to 320x240, and 480x640 to 240x320. Bitmaps already within 320x320 are written
            // unscaled.
            float wRate = 320 * 1.0f, hRate = 320 * 1.0f;
            float w = bitmap.getWidth(), h = bitmap.getHeight();
            float scale_w = 1.0f, scale_h = 1.0f;
            if (w > wRate || h > hRate) /* 需要进行缩放 */ {
                if (w > h) {
                    scale_w = wRate / w;
                    scale_h = wRate / w;
                } else {
                    scale_w = hRate / h;
                    scale_h = hRate / h;
                }
                Matrix matrix = new Matrix();
                matrix.postScale(scale_w, scale_h);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }

            /* 需要把bitmap compress进JPEG中 */
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
			out.flush();
			out.close();

		} catch (FileNotFoundException e) {
			// I/O failures are only logged and the File is still returned, so the return value
			// alone does not show whether the JPEG was written.
			e.printStackTrace();

		} catch (IOException e) {
			e.printStackTrace();
		}

		return file;
	}


	private static String randomAlphaNumeric(int length) {
		// Each of the length characters is drawn uniformly by SecureRandom from 36 symbols: ten
		// digits and 26 lowercase letters.
		final String alpha = "0123456789abcdefghijklmnopqrstuvwxyz";
		StringBuilder s = new StringBuilder(length);
		SecureRandom secureRandom = new SecureRandom();
		for (int i = 0; i < length; i++)
			s.append(alpha.charAt(secureRandom.nextInt(alpha.length())));
		return s.toString();
	}

	/**
	 * 获取图片的真实路径
	 */
	public static String getRealPathFromUri(Context context, Uri contentUri) {
		if (contentUri == null) {
			return null;
		}

		String imagePath = null;
		// contentUri must have a scheme. Content URIs are resolved by reading the MediaStore DATA
		// column of the first row. Any failure, including a null cursor, is logged and gives null.
		if (contentUri.getScheme().compareTo(ContentResolver.SCHEME_CONTENT) == 0) {
			Cursor cursor = null;
			try {
				String[] proj = {MediaStore.Images.Media.DATA};
				cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
				int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				if (cursor.moveToFirst()) {
					imagePath = cursor.getString(column_index);
				}
			} catch (Throwable e) {
				Log.d("getRealPath", "", e);
				imagePath = null;
			} finally {
				if (null != cursor) {
					cursor.close();
				}
			}
		} else if (contentUri.getScheme().compareTo(ContentResolver.SCHEME_FILE) == 0) {
			contentUri.toString();
			imagePath = contentUri.toString().replace("file://", "");
		}

		return imagePath;
	}



	/**
	 * 模拟中文的显示
	 */
	public static String limitDisplayLength(String source , Integer maxNum){
		// Counts characters in U+4E00–U+9FA5 as width 2 and all others as 1, and appends "..."
		// when another character arrives once maxNum is reached. E.g. maxNum 3 with "abcd" gives
		// "abc...". With "ab中文", after "ab" only one slot is left, so both wide characters are
		// skipped and the result is "ab" with no ellipsis. source must be non-null.
		Integer length = 0 ;
		StringBuffer buffer = new StringBuffer() ;
		final String CHINESE_REGEX = "[\u4e00-\u9fa5]" ;
		for(int i = 0 ; i < source.length() ; i++){
			String current = source.substring(i,i+1) ;
			boolean isChinese = current.matches(CHINESE_REGEX) ;
			if(length == maxNum){
				buffer.append("...");
	 			break ;
			}
			if(length == maxNum - 1 && isChinese){
				// 剩余一个位置放不下中文字符，跳过
			}else{
				if(isChinese){
					length += 2 ;
				}else{
					length ++ ;
				}
				buffer.append(current);
				if(length > maxNum){
					buffer.append("...");
					break ;
				}
			}
		}
	
		return buffer.toString() ;
	}
	

	
	/**
	 * 编码手机号码
	 */
	public static String encodePhoneNumber(String CountryNum, String PhoneNumber) {
		if (CountryNum.equals("+86")) {
			return PhoneNumber;
		} else {
			// Numbers outside +86 become "9", then the country code without its first character
			// zero-padded to four digits, then the number. E.g. "+1" and "5551234" give
			// "900015551234". The code after its first character must be digits, or
			// Integer.valueOf throws.
			return "9" + String.format("%04d", Integer.valueOf(CountryNum.substring(1))) + PhoneNumber;
		}
	}

	/**
	 * 获取application metaData中的value
	 */
	public static HashMap getMetaDataValues(Context context, String... keys) {
		ApplicationInfo appInfo = null;
		try {
			appInfo =
					context.getPackageManager().getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		HashMap result = new HashMap();
		for (int i = 0; i < keys.length; i++) {
			// Each requested key maps to the manifest meta-data string, which is null for an
			// absent key. Repeated keys collapse into one entry.
			result.put(keys[i], appInfo.metaData.getString(keys[i]));
		}
		return result;
	}

	/**
	 * Returns "face" pointing to face.bin and "avatar" pointing to faceImg.JPEG, or null when
	 * face.bin is absent. face.bin holds JPEG data written by saveYuvFrame, so BitmapFactory
	 * decodes it whatever its extension. It is downsampled, cropped vertically, mirrored and saved
	 * at quality 80 with its longest side capped at 320.
	 */
	public static Map getFaceImageFiles(Activity acvitity) {
		Map result = new HashMap();
		File faceBinFile = new File(SdkConstants.SDK_DIR + "/" + "face.bin");
		if (faceBinFile.exists()) {
			Bitmap bitmap = decodeBitmapFile(acvitity, SdkConstants.SDK_DIR + "/face.bin");
			FaceSdkUtils.saveBitmapAsJpeg(FaceSdkUtils.cropFaceSquareVertical(acvitity, bitmap), "faceImg", 80);
			File faceImgFile = new File(SdkConstants.SDK_DIR + "/faceImg.JPEG");
			// The decoded frame is recycled only after the crop has been copied out of it and
			// written.
			bitmap.recycle();

			result.put("face", faceBinFile);
			result.put("avatar", faceImgFile);
		} else {
			result = null;
		}
		return result;
	}

	/**
	 * 保存Yuv帧到本地
	 */
	public static void saveYuvFrame(Context context, byte[] data, int mQuality, int degree) {

		// Makes sure SDK_DIR exists before face.bin is written into it.
		if (!isLocalFileExists("")) {
			getOrCreateDir("");
		}

		if (data != null) {
			// The buffer is read as NV21 at a fixed 640x480, the same size FaceTracker tracks.
			YuvImage img = new YuvImage(data, ImageFormat.NV21, 640, 480, null);
			ByteArrayOutputStream os = new ByteArrayOutputStream();

			// Goes through a quality-100 JPEG so BitmapFactory can build a Bitmap from the YUV
			// data. mQuality applies only to the final file.
			img.compressToJpeg(new Rect(0, 0, 640, 480), 100, os);
			Bitmap originBitmap =
					BitmapFactory.decodeByteArray(os.toByteArray(), 0, os.toByteArray().length);
			// Rotates by the negative of degree. E.g. degree 90 rotates by -90, turning 640x480
			// into 480x640.
			Bitmap rotateBitmap = rotateBitmap(Integer.valueOf(-degree), originBitmap);
			try {
				os.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			String targetPath = SdkConstants.SDK_DIR + "/face.bin";
			File file = new File(targetPath);
			try {
				FileOutputStream fos = new FileOutputStream(file);
				// If decoding gave no bitmap, opening the stream has still created or truncated
				// face.bin, but nothing is written to it.
				if (rotateBitmap != null) {
					rotateBitmap.compress(Bitmap.CompressFormat.JPEG, mQuality, fos);

					try {
						fos.flush();
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
	}



	/**
	 * 递归删除文件夹
	 */
	public static void deleteRecursively(File file) {

		// Plain files are deleted directly. Directories are emptied depth-first before being
		// deleted, since File.delete fails on a non-empty directory. A path that is neither, such
		// as a missing one, is left alone. Delete results are not checked.
		if (file.isFile()) {
			file.delete();
			return;
		}
		if (file.isDirectory()) {

			File[] childFiles = file.listFiles();
			if (childFiles == null || childFiles.length == 0) {
				file.delete();
				return;
			}

			for (int i = 0; i < childFiles.length; i++) {
				deleteRecursively(childFiles[i]);
			}
			file.delete();
		}

	}
	
	// 控制软键盘的显示和隐藏
	public static void setSoftInputVisible(boolean visible, EditText etinput, Context context) {
		InputMethodManager imm =
				(InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Showing both requests input for the field and toggles the soft input with SHOW_FORCED.
		// Hiding uses the field's window token, which is null until the view is attached to a
		// window.
		if (visible) {
			imm.showSoftInput(etinput, InputMethodManager.SHOW_FORCED);
			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
		} else {
			imm.hideSoftInputFromWindow(etinput.getWindowToken(), 0);
		}
	}

	/**
	 * 设备是否有某个Activity能处理这个Intent
	 */
	public static boolean isIntentAvailable(Activity context, Intent i) {
		final PackageManager packageManager = context.getPackageManager();
		List<ResolveInfo> list =
				packageManager.queryIntentActivities(i, 0);
		// True when at least one activity resolves the intent. Flags 0 means matches are not
		// limited to default-category activities.
		return (list.size() > 0);
	}

	/**
	 * Tests SDK_DIR concatenated with targetPath and is true for a file or a directory. An empty
	 * path tests SDK_DIR itself.
	 */
	public static boolean isLocalFileExists(String targetPath) {
		File file = new File(SdkConstants.SDK_DIR + targetPath);
		boolean isFile = file.isFile();

		return file.exists();
	}

	/**
	 * 判断手机号码是否正确
	 */
	public static boolean isValidPhone(String number, boolean isInternational) {
		boolean result = false;
		if (isInternational == false) {
			if (number.length() == 11) {
				// Domestic numbers must be exactly 11 characters: 13x, 17x or 18x followed by any
				// digits, or 14x or 15x where the third digit is anything but 4. E.g. 13812345678
				// passes and 14412345678 fails. A domestic number must be non-null. An
				// international number only needs to be non-empty.
				String check =
						"^((13[0-9])|(14[^4,\\D])|(15[^4,\\D])|(18[0-9]))\\d{8}$|^1(7[0-9])\\d{8}$";
				Pattern regex = Pattern.compile(check);
				Matcher matcher = regex.matcher(number);
				result = matcher.matches();
			} else {
				result = false;
			}
		} else {
			if (number != null && !number.equals("")) {
				result = true;
			}
		}

		return result;
	}

	public static int[] getScreenSize(Context pContext) {

		int result[] = new int[2];
		Display display =
				((WindowManager) pContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		// The result is ordered height first, then width, in pixels.
		result[0] = outMetrics.heightPixels;
		result[1] = outMetrics.widthPixels;

		return result;
	}

	/**
	 * 裁剪横屏截取脸部图片
	 */
	public static Bitmap cropFaceSquareHorizontal(Context context, Bitmap bitmap) {
		Bitmap newbitmap = null;
		// Assumes a source at least 640 wide and 480 tall. A 480x480 square is cut at full height
		// and placed horizontally by the stored face centre, then mirrored.
		int screenWidth = 640;
		int facerectWidth = 480;

		int faceleft = UserInfoStore.getInt(context, "facerect_left", 0);
		int faceright = UserInfoStore.getInt(context, "facerect_right", 640);
		// E.g. left 100, right 300 gives centre 200, so the left edge is 0. The defaults 0 and 640
		// give centre 320 and left edge 80.
		int middle = faceleft + (faceright - faceleft) / 2;

		// Clamps the 480-pixel crop inside the 640-pixel width, and converts the centre into the
		// crop's left edge.
		if (middle - facerectWidth / 2 < 0)
			middle = 0;
		else if (middle + facerectWidth / 2 > screenWidth)
			middle = screenWidth - facerectWidth;
		else
			middle -= facerectWidth / 2;
		newbitmap = Bitmap.createBitmap(bitmap, middle, 0, facerectWidth, 480);
		newbitmap = flipHorizontal(newbitmap);
		return newbitmap;
	}

	/**
	 * 获取到暂时存储的文件夹 ;
	 */
	public static File getOrCreateDir(String path) {
		File dir = new File(SdkConstants.SDK_DIR + path);

		// Creates only the last directory level, and only when external storage is mounted,
		// because mkdir makes no missing parents. The File is returned whether or not creation
		// succeeded.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			dir.getAbsolutePath();
			boolean result = dir.mkdir();
		}
		return dir;
	}

	/**
	 * 获取校验证书的MD5
	 */
	public static String getAppSignature(Context context, String packageName) {
		String sign = null;
		try {
			PackageInfo packageInfo =
					context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
			Signature[] signatures = packageInfo.signatures;
			// Hashes only the first signing certificate into lowercase hex MD5. An unknown package
			// is logged and gives null.
			sign = DigestUtils.md5Hex(signatures[0].toByteArray());
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return sign;
	}

	public static void writeBase64File(String filePath, String fileContent) {
		// Makes sure a directory in the public external storage root exists. The file itself is
		// written under SDK_DIR + filePath.
		File base64File = Environment.getExternalStoragePublicDirectory(".SuperID");

		if (!base64File.exists() || !base64File.isDirectory()) {
			base64File.mkdirs();
		}

		// 文件已存在就删除，重新创建
		if (isLocalFileExists(filePath)) {
			// Deleting first means the append-mode stream below produces a file holding only this
			// content.
			File file = new File(SdkConstants.SDK_DIR + filePath);
			file.delete();
		}

		try {
			// true = append file
			FileOutputStream logOutStream = new FileOutputStream(SdkConstants.SDK_DIR + filePath, true);
			OutputStreamWriter logWriter = new OutputStreamWriter(logOutStream);

			// Encodes the content's default-charset bytes with Base64 DEFAULT flags, which insert
			// line breaks; readBase64File decodes with the same flags. Write errors are dropped
			// silently.
			logWriter.write(android.util.Base64.encodeToString(fileContent.getBytes(),
					android.util.Base64.DEFAULT));
			logWriter.flush();
			logWriter.close();
			logOutStream.close();

		} catch (FileNotFoundException e) {

		} catch (IOException e) {

		}
	}


	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		// No active network counts as unavailable.
		return info == null ? false : info.isAvailable();



	}

	/**
	 * 返回当前可用的网络类型信息
	 */
	public static NetworkInfo getActiveNetworkInfo(Context context) {
		NetworkInfo info = null;
		try {
			ConnectivityManager cm =
					(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			// A null ConnectivityManager shows up as a caught NullPointerException, so callers
			// just get null.
			info = cm.getActiveNetworkInfo();
		} catch (NullPointerException e) {
		}

		return info;
	}

	public static boolean getAppActionFlag(Context context, String appaction) {
		boolean result = false;
		JSONObject objectApps;
		try {
			// app_action holds a JSON object string. Invalid JSON or a missing key both give
			// false.
			objectApps = new JSONObject(UserInfoStore.getString(context, "app_action"));
			result = objectApps.optBoolean(appaction);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static String[] splitPhoneNumber(String phoneNumber) {
		String CountryNum, PhoneNumber;
		// Reverses encodePhoneNumber. Numbers not starting with 9 get country "86". Otherwise
		// characters 1–4 give the country code with leading zeros dropped, and the rest is the
		// number. E.g. "900015551234" gives {"1", "5551234"}. An empty string throws.
		if (!phoneNumber.substring(0, 1).equals("9")) {
			CountryNum = "86";
			PhoneNumber = phoneNumber;
		} else {
			CountryNum = String.valueOf(Integer.valueOf(phoneNumber.substring(1, 5)));
			PhoneNumber = phoneNumber.substring(5, phoneNumber.length());
		}
		String[] ret = new String[] {CountryNum, PhoneNumber};
		return ret;
	}

	public static String getVersionName(Context context) {
		String version = "";
		try {
			PackageInfo packageInfo =
					context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			// A failed lookup returns an empty string.
			version = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			version = "";
		}
		return version;
	}

	/**
	 * 判断是否具有权限
	 */
	public static boolean hasPermission(Context context, String permission) {
		PackageManager pm = context.getPackageManager();
		// The permission is checked against the calling app's package name.
		if (PackageManager.PERMISSION_GRANTED == pm.checkPermission(permission, context.getPackageName())) {
			return true;
		}
		return false;
	}


	/**
	 * 判断邮箱
	 */
	public static boolean isValidEmail(String email) {
		if (email == null || email.trim().length() == 0)
			return false;
		return EMAIL_PATTERN.matcher(email).matches();
	}

	/**
	 * Get Android ID as device ID
	 */
	public static String getAndroidId(Context context) {
		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// Falls back to 16 random characters when ANDROID_ID is null or empty. The fallback is not
		// stored, so each such call returns a different value.
		if (androidId == null || androidId.equals("")) {
			androidId = randomAlphaNumeric(16);
		}
		return androidId;
	}

	public static String readBase64File(String targetPath) {
		String fileContent = "";

		// A missing file gives an empty string. Bytes are read one at a time and cast to char,
		// which holds for Base64 text because it is ASCII. The decoded bytes become a String in
		// the default charset.
		if (isLocalFileExists(targetPath)) {
			String result = "";
			int len = 0;

			StringBuffer content = new StringBuffer();
			File file = new File(SdkConstants.SDK_DIR + targetPath);

			try {
				FileInputStream logInputStream = new FileInputStream(file);

				while ((len = logInputStream.read()) != -1) {
					content.append((char) len);
				}

				logInputStream.close();

			} catch (FileNotFoundException e) {

			} catch (IOException e) {

			}

			result = content.toString();

			fileContent = new String(android.util.Base64.decode(result.getBytes(),
					android.util.Base64.DEFAULT));
		}

		return fileContent;
	}

	/**
	 * 运营商
	 */
	public static String getOperatorCode(Context context) {
		TelephonyManager telephonyManager =
				(TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = telephonyManager.getNetworkOperator();
		String operator02 = telephonyManager.getSimOperator();
		String operatorCode = null;
		// Takes the first three characters, the mobile country code, of the network operator,
		// falling back to the SIM operator. Either one needs at least 5 characters, and null is
		// returned if neither qualifies.
		if (!TextUtils.isEmpty(operator) && operator.length() >= 5) {
			operatorCode = operator.substring(0, 3);
		}

		// Try the SIM card operator code
		if (TextUtils.isEmpty(operatorCode) && !TextUtils.isEmpty(operator02)
				&& operator02.length() >= 5) {
			operatorCode = operator02.substring(0, 3);
		}

		return operatorCode;
	}

	/**
	 * Get phone number from SIM card
	 */
	public static String getPhoneNumber(Context context) {
		String phoneNumber = "";
		try {
			TelephonyManager tm =
					(TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// Any failure, such as a missing phone-state permission, is logged and gives an empty
			// string. Non-empty numbers lose their first three characters, e.g. "+8613812345678"
			// gives "13812345678".
			phoneNumber = tm.getLine1Number();
			if (phoneNumber == null || phoneNumber.equals(""))
				phoneNumber = "";
			else {
				phoneNumber = phoneNumber.substring(3);
			}
		} catch (Exception e) {
			Logger.logWarn(e.toString());
		}

		return phoneNumber;
	}

	/**
	 * 获取设备标识符，优先读取本地文件，没有则从配置中读取
	 */

	public static String getDeviceIdentifier(Context mContext) {
		// Prefers the Base64 file decoded through readBase64File. Only an empty result falls back
		// to the device_id value in UserInfoStore.
		String uuid = readBase64File("dsd12ds3poi0983d.bin");

		if (uuid.equals("")) {
			// 从本地软件配置中获取
			uuid = UserInfoStore.getString(mContext, "device_id");
			return uuid;
		} else {
			return uuid;
		}
	}

}
