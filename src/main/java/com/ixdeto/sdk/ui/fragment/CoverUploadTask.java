/*
 * TimerTask that captures the recorder's current frame, saves it locally under the fragment's
 * fixed file name, and uploads it as the room cover. The uploaded file name is stored back on the
 * fragment.
 */
package com.ixdeto.sdk.ui.fragment;

import android.graphics.Bitmap;

import com.ixdeto.sdk.ui.util.CoverUtil;
import com.ixdeto.sdk.core.util.DebugLog;

import java.util.TimerTask;

class CoverUploadTask extends TimerTask {

	final StartLiveFragment fragment;
	
	CoverUploadTask(StartLiveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		//上传截屏
		if (fragment.recorderController != null ) {
			// When run by a Timer, this executes on the timer's background thread, not the UI
			// thread.
			Bitmap bitmap = fragment.recorderController.getScreenShot();
			fragment.saveBitmap(bitmap, StartLiveFragment.FILE_NAME);
			DebugLog.log("UploadCover", "bitmap is "+bitmap+",roomId is "+fragment.roomId);
			// The return value of the upload overwrites the fragment's thumbnail file name on
			// every run, so the last upload wins.
			fragment.thumbnailFileName = CoverUtil.uploadCoverBitmap(fragment.getActivity(), bitmap, fragment.roomId);
		}
	}
}
