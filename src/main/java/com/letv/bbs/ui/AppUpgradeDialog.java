/*
 * Static holder for the app upgrade flow: a confirm dialog, an APK download, progress display and
 * install. show builds the dialog through initDialog and fills in the version, after which the
 * confirm and ignore listeners take over. startDownload closes the dialog and downloads to a fixed
 * file on external storage, and DownloadProgressListener reports progress to onProgress. At
 * completion, onProgress clears the notification and, if a notification builder exists, installApk
 * attaches an install intent to it. All state is static, so one flow runs at a time and each show
 * replaces the fields.
 */
package com.letv.bbs.ui;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.bean.UpdateBean.Version;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.net.UpgradeDownloadCallBack;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.PreferencesUtil;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.HttpHandler.State;

import java.io.File;

public class AppUpgradeDialog {
	private static final String TAG = "AppUpgradeDialog";

	/**
	 * Download URL of the version last passed to show.
	 */
	static String apkUrl = null;
	static Dialog dialog;

	private static Button confirmButton;
	private static Button cancelButton;
	private static TextView versionView;
	private static TextView logView;
	private static TextView sizeView;

	/**
	 * Set to false each time startUpdateThread runs.
	 */
	static boolean downloadCancelled = false;

	static boolean notified = false;
	/**
	 * Progress value out of MAX_PROGRESS that updateNotificationView draws into the notification
	 * bar.
	 */
	static int notifyProgress = 0;

	/**
	 * Null until createNotification runs. onProgress checks it before installing, while
	 * updateNotification and installApk use it directly.
	 */
	public static NotificationCompat.Builder notificationBuilder;
	public static NotificationManager notificationManager;

	public static DownloadProgressDialog progressDialog;
	static Boolean installOnDone = false;

	static DownloadProgressThread updateThread;
	/**
	 * One shared id, so progress updates, cancel and install all replace the same notification.
	 */
	public static int NOTIFICATION_ID = 102;

	static int MAX_PROGRESS = 100;
	static int percent;

	/**
	 * Empty until startDownload sets it. installApk builds the file Uri from this path.
	 */
	private static String apkPath = "";

	static ImageView imageView;

	/**
	 * Handle of the current download. isDownloading reads its state.
	 */
	static HttpHandler<File> downloadHandler = null;

	static PreferencesUtil prefs;

	/**
	 * Each call creates new dialog and view objects and overwrites the static references. show
	 * must therefore run before setDownloadListener or onProgress, which use progressDialog and
	 * notificationManager.
	 */
	private static void initDialog(Context context) {
		progressDialog = new DownloadProgressDialog(context);
		AppUpgradeDialog.notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		prefs = PreferencesUtil.getInstance(context);
		dialog = new Dialog(context, ResourceIds.style.Theme_Light_Dialog);
		dialog.getWindow().setBackgroundDrawableResource(
				ResourceIds.color.transparent1);
		View view = View.inflate(context,
				ResourceIds.layout.upgrade_version_layout, null);
		confirmButton = (Button) view.findViewById(ResourceIds.id.btn_down);
		cancelButton = (Button) view.findViewById(ResourceIds.id.btn_cancel);
		versionView = (TextView) view.findViewById(ResourceIds.id.versionName);
		logView = (TextView) view.findViewById(ResourceIds.id.description);
		sizeView = (TextView) view.findViewById(ResourceIds.id.fileSize);
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnDismissListener(new AppUpgradeDismissListener());
	}

	public static void show(Context context, Version version,
			DialogInterface.OnDismissListener dListener) {
		initDialog(context);
		confirmButton.setOnClickListener(new UpdateConfirmListener(context,
				version));
		cancelButton.setOnClickListener(new UpdateIgnoreListener(context,
				version));
		if (version.ver != null) {
			versionView.setText(version.ver);
		}
		if (version.log != null) {
			logView.setText(version.log);
		}
		apkUrl = version.url;
		LemeLog.printI(TAG, "mApkUrl:=" + apkUrl);
		// Replaces the AppUpgradeDismissListener set in initDialog, so on dismiss only dListener
		// runs.
		dialog.setOnDismissListener(dListener);
		dialog.show();
		ReportDispatcher.getInstance(context).setCategory(version.ver);
	}

	public static boolean isDownloading() {
		// WAITING, STARTED and LOADING count as downloading. A null handler or any other state
		// means no active download.
		return downloadHandler != null
				&& (downloadHandler.getState() == State.LOADING
						|| downloadHandler.getState() == State.WAITING || downloadHandler
							.getState() == State.STARTED);
	}

	/**
	 * 开始下载
	 */
	static void startDownload(Version version, String url, Context context) {
		// The dialog closes first, so it closes even when the download cannot start.
		dialog.dismiss();
		// With no URL or no mounted external storage, nothing downloads and apkPath keeps its
		// previous value.
		if (TextUtils.isEmpty(url)
				|| !Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
			return;
		}
		// The target is a fixed subdirectory and file name under the external storage root, so
		// each download writes to the same path.
		String apkdir = Environment.getExternalStorageDirectory() + File.separator
				+ "Leme";
		File file = new File(apkdir);
		if (!file.exists()) {
			file.mkdirs();
		}
		apkPath = apkdir + File.separator + "Leme.apk";
		if (TextUtils.isEmpty(apkPath)) {
			LemeLog.printE("TAG", "startUpgrade target is null!");
			return;
		}
		UpgradeDownloadCallBack<File> callBack = new UpgradeDownloadCallBack<File>(
				version, context, "DownloadCallBack");
		callBack.setProgressListener(new DownloadProgressListener(context));
		// Keeps the returned handle so isDownloading can track this download.
		downloadHandler = HttpRequestFactory.downloadFile(context, url, apkPath, callBack);
	}

	public static void setImageView(ImageView imageView) {
		AppUpgradeDialog.imageView = imageView;
	}

	public static void onProgress(long total, long current, Context context) {
		// Floors the ratio to a whole percent. For example, total 2000 and current 1499 give
		// 0.7495, which floors to 74.
		double precentDoublt = (double) current / (double) total;
		LemeLog.printD(TAG, "precentDoublt" + precentDoublt);
		percent = (int) Math.floor((precentDoublt * (double) MAX_PROGRESS));
		LemeLog.printD(TAG, "precent" + percent);
		progressDialog.setProgress(percent);
		progressDialog.setMessage(String.valueOf(percent) + "%");
		Long objectTotal = new Long(total);
		Long objectCurrent = new Long(current);
		// Compares the boxed values by equality, so the finish steps run only when current equals
		// total exactly.
		if (objectCurrent.equals(objectTotal)) {
			progressDialog.dismiss();
			progressDialog.setProgress(0);
			notificationManager.cancel(NOTIFICATION_ID);
			// The install intent is attached only when a notification builder was created.
			// Otherwise the download ends with the notification cancelled and no install step.
			if (null != notificationBuilder) {
				installApk(context);
			}
		}
	}

	public static void setDownloadListener(Context context) {
		progressDialog.setActionListener(new UpdateCancelListener(context));
	}

	static void createNotification(Context context) {
		notificationBuilder = new NotificationCompat.Builder(context);
		// setDefaults(0) turns off the default sound, vibration and lights. With auto cancel, a
		// tap removes the notification.
		notificationBuilder.setWhen(System.currentTimeMillis()).setPriority(NotificationCompat.PRIORITY_DEFAULT)
				.setOngoing(false).setAutoCancel(true).setDefaults(0)
				.setSmallIcon(ResourceIds.drawable.icon_leme_notification);
	}

	public static void startUpdateThread(Context context) {
		AppUpgradeDialog.downloadCancelled = false;
		// A new thread starts only when none exists or the last one has finished, so at most one
		// runs at a time.
		if (AppUpgradeDialog.updateThread == null
				|| !AppUpgradeDialog.updateThread.isAlive()) {
			AppUpgradeDialog.updateThread = new DownloadProgressThread(context);
			AppUpgradeDialog.updateThread.start();
		}
	}

	public static void updateNotification(int progress) {
		// Shows a determinate bar of progress out of MAX_PROGRESS. Notifying with the same id
		// replaces the earlier notification.
		notificationBuilder.setProgress(MAX_PROGRESS, progress, false);
		notificationManager
				.notify(NOTIFICATION_ID, notificationBuilder.build());
	}

	static void updateNotificationView(String message, Context context) {
		RemoteViews views = new RemoteViews(context.getPackageName(),
				ResourceIds.layout.notification_layout);
		views.setImageViewResource(ResourceIds.id.icon,
				ResourceIds.drawable.icon_leme_notification);
		views.setTextViewText(ResourceIds.id.title, "乐谜社区");
		views.setTextViewText(ResourceIds.id.desc, message);
		// The bar is shown while notifyProgress is below MAX_PROGRESS and an update thread exists.
		// Otherwise it is hidden and its range set to zero.
		if (notifyProgress < MAX_PROGRESS && updateThread != null) {
			views.setProgressBar(ResourceIds.id.progress, MAX_PROGRESS,
					notifyProgress, false);
			views.setViewVisibility(ResourceIds.id.progress, View.VISIBLE);
		} else {
			views.setProgressBar(ResourceIds.id.progress, 0, 0, false);
			views.setViewVisibility(ResourceIds.id.progress, View.GONE);
		}
		notificationBuilder.setContent(views).setTicker("乐谜更新");
		Notification notification = notificationBuilder.build();
		// Assigns the custom view to the built Notification's contentView as well as through the
		// builder.
		notification.contentView = views;
		notificationManager.notify(NOTIFICATION_ID, notification);
	}

	public static void installApk(Context context) {
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(android.content.Intent.ACTION_VIEW);
		// This is the MIME type of Android package archives, so the system routes the view intent
		// to the package installer.
		intent.setDataAndType(Uri.fromFile(new File(apkPath)),
				"application/vnd.android.package-archive");

		// Request code 0 and flags 0. The intent fires only when the user taps the notification.
		PendingIntent pi = PendingIntent.getActivity(context, 0, intent, 0);
		notificationBuilder.setContentIntent(pi);
		notificationManager
				.notify(NOTIFICATION_ID, notificationBuilder.build());
	}
}
