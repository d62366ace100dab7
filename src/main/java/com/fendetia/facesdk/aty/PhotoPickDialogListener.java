/*
 * Acts on the avatar chooser: index 0 opens the image gallery with request code 1, index 1 opens
 * the camera with request code 0, and any other index, including cancel at 2, just returns. The
 * camera path first inserts an empty media store entry and stores its URI in the activity's
 * photoUri, passing it as the camera's output target.
 */
package com.fendetia.facesdk.aty;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.Toast;

import com.fendetia.facesdk.common.FaceSdkUtils;
import com.fendetia.facesdk.common.ResourceUtil2;

/**
 * 选中图片弹窗
 * 
 * 
 */
class PhotoPickDialogListener implements DialogInterface.OnClickListener {
	final AvatarClickListener parent;

	PhotoPickDialogListener(AvatarClickListener listener) {
		this.parent = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		// default comes first, but switch dispatch does not depend on case order, so 0 and 1 still
		// reach their own cases.
		default:
			return;
		case 0:
			Intent picIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			parent.activity.startActivityForResult(picIntent, 1);
			return;
		case 1:
			parent.activity.contentResolver = parent.activity.getContentResolver();
			// insert returns null when the media store entry cannot be created; that case shows
			// the take-picture error toast instead of launching the camera.
			parent.activity.photoUri = parent.activity.getContentResolver().insert(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
			if (parent.activity.photoUri != null) {
				Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, parent.activity.photoUri);
				// Launches only if some activity can handle the capture intent, since starting one
				// with no handler throws; otherwise a short toast is shown (duration 0 is
				// Toast.LENGTH_SHORT).
				boolean flag = FaceSdkUtils.isIntentAvailable(parent.activity, captureIntent);
				if (flag) {
					parent.activity.startActivityForResult(captureIntent, 0);
				} else {
					Toast.makeText(
							parent.activity,
							ResourceUtil2.getResourceId(parent.activity.getApplication(), "string",
									"superid_title_srvitem"), 0).show();
				}
			} else {
				Toast.makeText(
						parent.activity,
						ResourceUtil2.getResourceId(parent.activity.getApplication(), "string",
								"superid_tips_takepicerror"), 0).show();
			}
		}
	}
}
