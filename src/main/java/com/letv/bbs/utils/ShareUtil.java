/*
 * Builds and starts share intents for web links, along two paths. One path sends an ACTION_SEND
 * intent and first fills in defaults: the title comes from a string resource, the description is
 * the URL, and the icon is copied once from assets to external storage. The other path opens the
 * app's own share screen by class name and passes the values under its own keys. The thread-id
 * overloads build the thread URL through UrlUtils and then hand it to one of these two paths.
 */
package com.letv.bbs.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.letv.bbs.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ShareUtil {

	private static final String TAG = ShareUtil.class.getSimpleName();

	/**
	 * Extra key that carries the raw URL next to the standard title and text extras.
	 */
	private static final String LE_SHARE_WEB_LINK_URL = "leshareWebLinkUrl";

	/**
	 * 分享网页链接
	 * @param context 上下文
	 * @param url 要分享的网页链接
	 * @param title 分享的标题
	 * @param description 分享的描述
	 * @param iconFilePath 分享的图标文件路径，若传null，则使用默认图标
	 */
	public static void shareWebLinks(Context context, String url, String title, String description, String iconFilePath) {
		if(context == null) {
			LemeLog.printI(TAG, "shareWebLinks context is null!");
			return;
		}

		// A null context returns before this check with only a log line, since showing the toast
		// needs a context.
		if(TextUtils.isEmpty(url)) {
			LemeLog.printI(TAG, "shareWebLinks url is null!");
			Toast.makeText(context, R.string.share_fail, Toast.LENGTH_SHORT).show();
			return;
		}

		LemeLog.printI(TAG, "url=" + url + "\ntitle=" + title + "\ndescription=" + description + "\niconFilePath=" + iconFilePath);

		// Fallbacks: the title is the url_share_text resource formatted with the URL, and the
		// description is the URL itself.
		if(TextUtils.isEmpty(title)) {
			title = context.getString(R.string.url_share_text, url);
		}

		if(TextUtils.isEmpty(description)) {
			description = url;
		}

		// The default icon lives at <external storage>/Leme/defaultShareIcon.png. The asset is
		// copied only when that file is missing, so later calls reuse the copy.
		if(TextUtils.isEmpty(iconFilePath)) {
			String sdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
			String defaultIconPath = sdCardPath + File.separator + "Leme" + File.separator + "defaultShareIcon.png";
			File defaultIconFile = new File(defaultIconPath);
			if(!defaultIconFile.exists()) {
				InputStream is = null;
				FileOutputStream fos = null;
				try {
					is = context.getAssets().open("defaultShareIcon.png");
					fos = new FileOutputStream(defaultIconFile);
					byte[] buffer = new byte[1024];
					int len;
					// Copies in blocks of up to 1024 bytes. The loop stops when read returns -1 at
					// end of stream.
					while((len = is.read(buffer)) > 0) {
						fos.write(buffer, 0, len);
					}
					fos.flush();
				} catch (Exception e) {
					LemeLog.printE(TAG, "shareWebLinks copy default share icon error!", e);
					// A failed copy deletes any partial file and sets the path to null, so the
					// icon extra is then null.
					defaultIconFile.delete();
					defaultIconPath = null;
				} finally {
					try {
						if(fos != null) {
							fos.close();
						}
						if(is != null) {
							is.close();
						}
					} catch (IOException e) {
						LemeLog.printE(TAG, "shareWebLinks copy default share icon complete close stream error!", e);
					}
				}
			}
			iconFilePath = defaultIconPath;
		}

		Intent action = new Intent();
		action.setAction(Intent.ACTION_SEND);
		action.setType("text/plain");
		action.putExtra(LE_SHARE_WEB_LINK_URL, url);
		action.putExtra(Intent.EXTRA_TITLE, title);
		action.putExtra(Intent.EXTRA_TEXT, description);
		// The icon is passed as a file path string under this key, not as a resource.
		action.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconFilePath);
		action.putExtra("leShareAppTag","leme");
		// Starting an activity from a context that is not an Activity needs
		// FLAG_ACTIVITY_NEW_TASK.
		if (!(context instanceof Activity)) {
			action.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(action);

	}

	/**
	 * Opens the app's share screen (activity.ShareActivity) for a web link; shareFrom names the
	 * page that shares, and extras go along to the share screen as they are.
	 */
	public static void shareWebLinks(Context context, int shareFrom, String url, String title, String description,
			String iconFilePath, Bundle extras) {
		// This path does not check context, url or the other values. The extras bundle is nested
		// under "extra" only when it is non-null.
		Intent intent = new Intent();
		intent.setClassName(context, "com.letv.bbs.activity.ShareActivity");
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		intent.putExtra("description", description);
		intent.putExtra("iconPath", iconFilePath);
		intent.putExtra("from_page_name", shareFrom);
		if (extras != null) {
			intent.putExtra("extra", extras);
		}
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	public static void shareWebLinksForThreadId(Context context, int shareFrom, String threadId, String title,
			String description, String iconFilePath) {
		// The thread URL is built with null as the second argument, and the call goes to the
		// share-screen path with no extras.
		String threadUrl = UrlUtils.getInstance(context).getUrlForViewThread(threadId, null);
		shareWebLinks(context, shareFrom, threadUrl, title, description, iconFilePath, null);
	}

	/**
	 * 分享帖子链接
	 * @param context 上下文
	 * @param threadId 帖子的id
	 * @param title 分享的标题
	 * @param description 分享的描述
	 * @param iconFilePath 分享的图标文件路径，若传null，则使用默认图标
	 */
	public static void shareWebLinksForThreadId(Context context, String threadId, String title, String description, String iconFilePath) {
		String threadUrl = UrlUtils.getInstance(context).getUrlForViewThread(threadId, null);
		LemeLog.printI(TAG, "shareWebLinksForThreadId threadUrl=" + threadUrl);

		// Unlike the overload above, this goes through the ACTION_SEND path, so its title,
		// description and icon defaults apply.
		shareWebLinks(context, threadUrl, title, description, iconFilePath);
	}

}
