/*
 * Forwards each download report to the listener. On a value of 100 it copies the zip from
 * soDirPath into app-private storage and checks its SHA-1 against the stored "sosha1" value. Only
 * on a match does it unpack the zip into the files directory under soFolderName. The Handler
 * passed to the constructor decides which thread runs these steps.
 */
package com.fendetia.facesdk.soloader;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.fendetia.facesdk.common.UserInfoStore;

import java.io.File;

class ProgressReceiver extends ResultReceiver {

	ProgressListener listener;
	Context context;
	private String soDirPath;
	private String soFolderName;
	
	public ProgressReceiver(Context context,String soDirPath,String soFolderName,Handler handler,ProgressListener listener) {
		super(handler);
		this.listener = listener;
		this.context = context;
		this.soDirPath = soDirPath;
		this.soFolderName = soFolderName;
	}

	@Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);
        
        if (resultCode == DownloadService.PROGRESS_RESULT_CODE) {
        	int progress = resultData.getInt("progress");
        	listener.onProgress(progress);
        	
        	if(progress == 100){
        		// A null path from a failed copy, or a null digest, skips unpacking.
        		String zipPath = SoDownloadManager.copyToPrivate(context, new File(soDirPath, SoFileNames.ZIP_FILE_NAME));
        		String digest = zipPath == null ? null : SoFileUtils.sha1(zipPath);
        		if (digest != null && digest.equals(UserInfoStore.getString(context, "sosha1"))) {
        			SoFileUtils.unzip(zipPath, context.getFilesDir().getAbsolutePath() + "/" + soFolderName);
        		}
        	}
        }
    }
	
}
