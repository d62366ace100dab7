/*
 * Per-activity helper for runtime permissions. checkPermission asks the system when the permission
 * is missing. The answer comes back through the activity's onRequestPermissionsResult, whose
 * arguments checkGrantResult takes to decide whether everything was granted. A refusal raises a
 * non-cancelable dialog, at most once per helper, whose buttons go to AppSettingsClickListener and
 * FinishClickListener.
 */
package com.fendetia.facesdk.common;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Asks for a runtime permission and, when it is refused, offers the app's settings page or leaves
 * the screen.
 */
public class PermissionHelper {
	/**
	 * Request code that checkGrantResult matches; results with any other code are ignored.
	 */
	static final int REQUEST_CODE = 1;

	final Activity activity;
	boolean rationaleShown;

	public PermissionHelper(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Calls the Android 6.0 permission APIs directly, so callers use it only on API 23 or later.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	public boolean checkPermission(String permission) {
		if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
			return true;
		}
		// Returns false while the request is pending, since the outcome arrives later.
		activity.requestPermissions(new String[] { permission }, REQUEST_CODE);
		return false;
	}

	public boolean checkGrantResult(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode != REQUEST_CODE) {
			return false;
		}
		for (int result : grantResults) {
			// Any denied entry shows the dialog and returns false. Example: results {GRANTED,
			// DENIED} show the dialog and return false.
			if (result != PackageManager.PERMISSION_GRANTED) {
				show();
				return false;
			}
		}
		// An empty result array, as when the request is interrupted, returns false without the
		// dialog.
		return grantResults.length > 0;
	}

	public void show() {
		// rationaleShown is only ever set to true in this class, so a second refusal on the same
		// helper shows nothing.
		if (rationaleShown) {
			return;
		}
		rationaleShown = true;
		new AlertDialog.Builder(activity)
				.setMessage(ResourceUtil2.getStringId(activity, "superid_tips_cameraerrortips"))
				.setPositiveButton(ResourceUtil2.getStringId(activity, "superid_tips_cameraerror"),
						new AppSettingsClickListener(this))
				.setNegativeButton(ResourceUtil2.getStringId(activity, "superid_action_cancel"),
						new FinishClickListener(this))
				.setCancelable(false).show();
	}
}
