/*
 * Downloads a zip of favor icon images on a background thread and checks its MD5 digest against
 * the key it was requested under. It then extracts only the png and jpg entries into a new
 * timestamped folder and records that folder in preferences under the same key. isExistFavorFolder
 * reads that stored path to tell whether a non-empty icon folder is already on disk. setFavorIcon
 * gives a ChatView a loader that decodes the files of a folder into bitmaps. Success or failure is
 * reported through the static callBack: downloadFavorIcon sets it, and upZipFile also reads it, so
 * both report to the most recently registered non-null callback.
 */
package com.ixdeto.sdk.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.letv.component.upgrade.utils.MD5Util;
import com.ixdeto.sdk.ui.view.ChatView;
import com.ixdeto.sdk.ui.view.FavorLayout.RegisterFavorDrawables;

import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipFile;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class FavorIconUtils {

	// 下载回调
	public interface FavorCallBack {
		void FavorDownloadComplete(String folder); // 下载成功回调

		void FavorDownloadError(); // 下载失败回调
	}

	// 回调对象
	static FavorCallBack callBack = null;

	/**
	 * 用于判断本地是否存在用户点赞图标文件夹
	 */
	public static boolean isExistFavorFolder(String cacheMD5Key, Context context) {
		boolean isExistFavorFolder = false;
		// The stored value is the extraction folder that upZipFile saved under this MD5 key; the
		// empty default means nothing was ever extracted for it.
		String cachePath = PreferenceUtil.getString(cacheMD5Key, "", context);
		if (!TextUtils.isEmpty(cachePath)) {
			File file = new File(cachePath);
			// An existing but empty folder still counts as missing, so the caller can download
			// again.
			if (file.exists() && file.listFiles().length > 0) {
				isExistFavorFolder = true;
			}
		}
		return isExistFavorFolder;
	}

	// 下载点赞图标zip包(根据是否有sd卡，图标zip下载到不同路径下)
	public static void downloadFavorIcon(final String address,
			final String cacheMD5Key, final Context context,
			final FavorCallBack favorCallBack) {

		new Thread() {
			@Override
			public void run() {
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
				try {
					// A null argument leaves the previously stored callback in place rather than
					// clearing it.
					if (favorCallBack != null) {
						FavorIconUtils.callBack = favorCallBack;
					}
					// 判断下载地址为空，爱心功能不生效
					if (TextUtils.isEmpty(address)) {
						if (callBack != null) {
							callBack.FavorDownloadError();
						}
						return;
					}
					String path = null;
					// With external storage the icons go under the app's root folder; otherwise
					// they go into the private app directory.
					if (Utils.isSdcardExist()) {
						path = LiveConstants.rootFolder + "/favorIcon";
					} else {
						path = context.getDir("favorIcon", Context.MODE_PRIVATE)
								.getAbsolutePath();
					}
					File file = new File(path);
					if (!file.exists()) {
						file.mkdirs();
					}
					// 组合拼接路径
					long mTime = System.currentTimeMillis();
					String folderName = "icon_" + mTime;
					String zipName = "icon_zip_" + mTime;

					File zipFile = new File(file.getAbsolutePath()
							+ File.separator + zipName);
                    HttpURLConnection conn = (HttpURLConnection) new URL(
                            address).openConnection();
                    // Any status other than 200 throws, and the catch below turns that into
                    // FavorDownloadError.
                    if (conn.getResponseCode() != 200) {
                        throw new Exception("\u72b6\u6001\u7801\u9519\u8bef");
                    }

                    inputStream = conn.getInputStream();
                    fileOutputStream = new FileOutputStream(zipFile);
                    byte[] buffer = new byte[1024];
                    int len = -1;
                    while ((len = inputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, len);
                    }
                    fileOutputStream.flush();
					inputStream.close();
					// 校验MD5码
					String zipMd5 = MD5Util.fileMd5(zipFile);
					if (TextUtils.isEmpty(zipMd5)
							|| !zipMd5.equals(cacheMD5Key)) {
						throw new Exception("MD5\u4e0d\u5339\u914d");
					}
					// 解压zip文件
					FavorIconUtils.upZipFile(
							zipFile,
							path + File.separator + folderName, cacheMD5Key,
							context);
				} catch (Exception e) {
					// This also catches the IOException that upZipFile rethrows, so extraction
					// failures reach FavorDownloadError too.
					e.printStackTrace();
					if (callBack != null) {
						callBack.FavorDownloadError();
					}
				} finally {
                    // On success the input stream was already closed above; closing it again here
                    // is harmless.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
			}
		}.start();
	}

	/**
	 * upZipFile: 用途-解压Zip文件
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static void upZipFile(File zipFile, String folderPath,
			String cacheMD5Key, Context context) throws IOException {
		ZipFile zf = null;
		try {
			File desDir = new File(folderPath);
			if (!desDir.exists()) {
				// 如果desDir不存在，创建目录
				desDir.mkdirs();
			}
			// Entry names are read as GBK, so Chinese file names inside the zip decode correctly.
			zf = new ZipFile(zipFile, "GBK");// 以GBK编码读取中文文件名
			Enumeration entries = zf.getEntries();
			byte buffer[] = new byte[1024];
			while (entries.hasMoreElements()) {
				ZipEntry entry = (ZipEntry) entries.nextElement();

				File file = new File(folderPath + File.separator
						+ entry.getName());
				// 跳过目录，只解压png和jpg图片到目标目录下
				if (entry.isDirectory()) {
					continue;
				}

				if (!(file.getName().endsWith(".png") || file.getName()
						.endsWith(".jpg"))) {
					continue;
				}
				// Only the last name part is kept, so "a/heart.png" is written as
				// folderPath/heart.png; entries with the same name overwrite each other.
				file = new File(folderPath + File.separator + file.getName());
				if (!file.exists()) {
					file.createNewFile();
				}

				// 执行转换
				InputStream in = zf.getInputStream(entry);
				BufferedOutputStream out = new BufferedOutputStream(
						new FileOutputStream(file));
				int len = 0;
				// Each entry is copied in 1024-byte chunks until read returns nothing more.
				while ((len = in.read(buffer)) > 0) {
					out.write(buffer, 0, len);
				}
				out.flush();
				out.close();
			}
			// The zip is deleted and the path saved only after every entry is written, so a failed
			// extraction never records the folder as ready.
			zipFile.delete();
			PreferenceUtil.putString(cacheMD5Key, folderPath, context);// 存储数据
			if (callBack != null) {
				callBack.FavorDownloadComplete(folderPath);
			}
		} catch (Exception e) {
			// Rethrown unchanged so the download thread's catch reports the error.
			throw e;
		} finally {
			if (zf != null) {
				try {
					zf.close();
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * getRealFileName: 用途（创建目录并返回其中的文件）
	 */
	public static File getRealFileName(String baseDir, String absFileName) {
		// Creates baseDir if needed; the returned file itself is not created.
		File ret = new File(baseDir);
		if (!ret.exists()) {
			ret.mkdirs();
		}

		File f = new File(ret.getAbsolutePath() + File.separator + absFileName);

		return f;
	}

	/**
	 * setFavorIcon：功能（设置自定义图片到SDK）
	 */
	public static void setFavorIcon(ChatView chatView,
			final String localFavorPath, Context context) {
		if (chatView != null) {
			chatView.setRegisterFavorDrawables(new RegisterFavorDrawables() {
				@Override
				public List<Bitmap> initFavorDrawables() {
					List<Bitmap> mList = null;
					/************** 解压目录加载动画 ****************/
					File zipFolder = new File(localFavorPath);
					// The loader returns null when the folder is missing or empty, and otherwise a
					// list that may be empty.
					if (zipFolder.exists()
							&& zipFolder.listFiles().length > 0) {
						int size = zipFolder.listFiles().length;
						mList = new ArrayList<Bitmap>();
						File files[] = zipFolder.listFiles();
						for (int i = 0; i < size; i++) {
							// Subfolders and null slots are skipped, so only plain files are
							// decoded.
							if (null == files[i] || !files[i].isFile()) {
								continue;
							}
							try {
								// Whatever decodeFile returns is added as-is, so a file that fails
								// to decode still adds an entry to the list.
								mList.add(BitmapFactory.decodeFile(files[i]
										.getAbsolutePath()));
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
					return mList;
				}
			});
		}
	}
}
