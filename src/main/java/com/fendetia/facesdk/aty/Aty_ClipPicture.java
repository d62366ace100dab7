/*
 * Loads an image from the path in the intent, scales it by the second value of getScreenSize,
 * turns it upright from its EXIF orientation and shows it in ClipImageView for cropping. Saving
 * clips the view, round-trips the crop through JPEG, writes it under the phone number, stores the
 * file path in UserInfoStore and returns RESULT_OK with isTakePhoto true. Callers launch it
 * through start with their own request code. A landscape start is forced to portrait.
 */
package com.fendetia.facesdk.aty;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fendetia.facesdk.common.FaceSdkUtils;
import com.fendetia.facesdk.common.ResourceUtil2;
import com.fendetia.facesdk.common.UserInfoStore;
import com.fendetia.facesdk.view.ClipImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class Aty_ClipPicture extends BaseActivity {

	String imagePath;
	String phone;
	private ClipImageView clipImageView;
	private TextView titleBar;

	private int getPictureRotation(String imagePath) {
		// Rotation defaults to 0, so missing EXIF data, an unreadable file and flipped or
		// transposed orientations all leave the image as decoded; e.g. ORIENTATION_ROTATE_90
		// yields 90.
		int rotation = 0;

		try {
			ExifInterface exifInterface = new ExifInterface(imagePath);
			int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);

			switch (orientation) {
			case ExifInterface.ORIENTATION_NORMAL:
				rotation = 0;
				break;
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotation = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				rotation = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotation = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return rotation;
	}

	/**
	 * Returns a rotated copy and recycles the source; if createBitmap runs out of memory, the
	 * source comes back unrotated and is kept. createBitmap may hand back the source itself, e.g.
	 * at 0 degrees, and the identity check then stops it from being recycled.
	 */
	public static Bitmap rotateBitmap(Bitmap source, int rotateDegree) {
		Matrix matrix = new Matrix();
		matrix.postRotate(rotateDegree);
		Bitmap rotaBitmap = null;
		try {
			rotaBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
		} catch (OutOfMemoryError e) {
		}
		if (rotaBitmap == null) {
			rotaBitmap = source;
		}

		if (source != rotaBitmap) {
			source.recycle();
		}
		return rotaBitmap;
	}

	/**
	 * The caller gets the result under the requestCode it passes; Aty_EditUserinfo uses 3 and 4.
	 */
	public static void start(Activity activity, String path, String phone, int requestCode) {
		Intent intent = new Intent(activity, Aty_ClipPicture.class);
		intent.putExtra("path", path);
		intent.putExtra("phone", phone);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void preInit() {
	}

	@Override
	protected int getLayoutId() {
		return ResourceUtil2.getLayoutId(this, "superid_activity_clippic");
	}

	@Override
	protected void initData() {
		Bundle bundle = getIntent().getExtras();
		// Without extras imagePath stays null, which initListeners treats as no picture and closes
		// the screen.
		if (bundle != null) {
			imagePath = bundle.getString("path");
			phone = bundle.getString("phone");
		}
	}

	@Override
	protected void initView() {
		findViewByName("btn_save").setVisibility(View.VISIBLE);
		clipImageView = (ClipImageView) findViewByName("src_pic");
		titleBar = (TextView) findViewByName("bar_title");
		titleBar.setText(ResourceUtil2.getStringId(this, "superid_action_clip"));
		initListeners();
	}

	protected void initListeners() {

		if (!TextUtils.isEmpty(imagePath)) {
			Bitmap bitmap = FaceSdkUtils.decodeBitmapFile(this, imagePath);
			int rotation = getPictureRotation(imagePath);

			// A null decode leaves the clip view empty instead of closing the screen.
			if (bitmap != null) {
				Bitmap scaledBMP = FaceSdkUtils.scaleBitmapToSize(bitmap, FaceSdkUtils.getScreenSize(this)[1]);
				Bitmap rotatedBMP = rotateBitmap(scaledBMP, rotation);
				clipImageView.setImageBitmap(rotatedBMP);
			}
		} else {
			// finish only schedules the close, so the toast created after it is still shown.
			finish();
			Toast.makeText(this, ResourceUtil2.getResourceId(getApplication(), "string", "superid_tips_picnotexist"),
					Toast.LENGTH_LONG).show();
		}
	}

	public void btnBack(View v) {
		finish();
	}

	public void btnSave(View v) {
		Bitmap bitmap = clipImageView.clip();

		if (bitmap != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// Compressing at quality 100 and decoding again gives a new bitmap, which
			// saveBitmapAsJpeg then writes at quality 80 under the phone number.
			bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, baos);
			byte[] data = baos.toByteArray();
			Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
			File imagePathFile = FaceSdkUtils.saveBitmapAsJpeg(bmp, phone, 80);
			// The saved path is stored under avatarpath; both bitmaps are recycled afterwards
			// since neither is shown again.
			UserInfoStore.putStrings(this, new String[] { "avatarpath", imagePathFile.getPath() });
			Intent intent = new Intent();
			intent.putExtra("isTakePhoto", true);
			bitmap.recycle();
			bmp.recycle();
			// When clip() returns null no result is set, so the caller's RESULT_OK check fails.
			setResult(RESULT_OK, intent);
		}
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// autoRotate is set before super.onCreate so it is already false when the base class runs;
		// a landscape start then requests portrait.
		autoRotate = false;
		super.onCreate(savedInstanceState);
		if (isLandscape()) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}
}
