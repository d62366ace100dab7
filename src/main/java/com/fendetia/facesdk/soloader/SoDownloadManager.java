/*
 * Gets the native face libraries either from the system library path or from a downloaded zip.
 * startDownload starts DownloadService with a ProgressReceiver that checks and unpacks the zip
 * when the download is done. loadNativeLibraries first tries System.loadLibrary; on failure it
 * uses an unpacked copy in private storage, unpacking the external zip first if needed. All paths
 * come from the UserInfoStore values "sofoldername", "sourl" and "sosha1".
 */
package com.fendetia.facesdk.soloader;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;

import com.fendetia.facesdk.common.UserInfoStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SoDownloadManager {

	/**
	 * Stays empty while the system libraries load; otherwise it is set to the private folder that
	 * holds the unpacked libraries.
	 */
	public static String libraryPath = "";

	public static void startDownload(Context context, ProgressListener listener) {
		String soFolderName = UserInfoStore.getString(context, "sofoldername");
		String soPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + soFolderName;
		String soUrl = UserInfoStore.getString(context, "sourl");
		File soDir = Environment.getExternalStoragePublicDirectory(soFolderName);
		// The folder is created before the service writes into it, since FileOutputStream does not
		// create parent directories.
		if (!soDir.exists() || !soDir.isDirectory()) {
			soDir.mkdirs();
		}

		Intent intent = new Intent(context, DownloadService.class);
		intent.putExtra("url", soUrl);
		intent.putExtra("receiver", new ProgressReceiver(context, soPath, soFolderName, new Handler(), listener));
		context.startService(intent);
	}

	public static boolean loadNativeLibraries(Context context) {
		boolean result = true;
		String soFolderName = UserInfoStore.getString(context, "sofoldername");
		String soPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + soFolderName;
		String soSha1 = UserInfoStore.getString(context, "sosha1");
		try {
			// Both loads share one try, so if the second fails after the first succeeded, the
			// fallback still runs.
			System.loadLibrary("facesdk");
			System.loadLibrary("face-jni");
		} catch (UnsatisfiedLinkError e) {
			File soDir = Environment.getExternalStoragePublicDirectory(soFolderName);
			if (!soDir.exists() || !soDir.isDirectory()) {
				soDir.mkdirs();
			}
			
			File soFile = new File(soPath, SoFileNames.ZIP_FILE_NAME);
			String unzipPath = context.getFilesDir() + "/" + soFolderName;
			File soFileDir = new File(unzipPath, SoFileNames.SO_FILE_NAME);
			// An already unpacked library counts as success without checking the zip again.
			if(!soFileDir.exists())
			{
				if(!soFile.exists()){
					// With no unpacked library and no zip, the result is false and nothing is
					// unpacked.
					result = false;
				}else
				{
					String zipCopy = copyToPrivate(context, soFile);
					String digest = zipCopy == null ? null : SoFileUtils.sha1(zipCopy);
					if(digest != null && digest.equals(soSha1)){
						SoFileUtils.unzip(zipCopy, context.getFilesDir().getAbsolutePath() + "/" + soFolderName);
					}else{
						result = false;
					}
				}
			}
			// Set whenever the system load failed, even when result is false.
			libraryPath = context.getFilesDir() + "/" + soFolderName;
		}

		return result;
	}

	/**
	 * Copies source into the files directory under the zip's name, replacing any earlier copy. It
	 * returns the new absolute path, or null if either stream fails; try-with-resources closes
	 * both streams.
	 */
	static String copyToPrivate(Context context, File source) {
		File target = new File(context.getFilesDir(), SoFileNames.ZIP_FILE_NAME);
		try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
			byte[] buffer = new byte[8192];
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			return target.getAbsolutePath();
		} catch (IOException e) {
			return null;
		}
	}

}
