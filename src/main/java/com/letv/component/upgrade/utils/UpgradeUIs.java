/*
 * Drives the upgrade user interface: toasts, the upgrade prompt dialog, a horizontal progress
 * dialog, and status bar notifications that show download progress and then offer to install the
 * downloaded APK. State lives in static fields shared by all calls: one Toast, one
 * NotificationManager and Notification pair, one ProgressDialog, and the checkType, downloadType
 * and appName captured by initNotification. The notification path therefore needs initNotification
 * or showReleatedNotification before updateNotiProgress, and the dialog path needs initDialog
 * before updateDialogProgress. Download events arrive as code 11 for progress, 12 for error and 13
 * for completion.
 */
package com.letv.component.upgrade.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.letv.component.upgrade.bean.DownloadInfo;
import com.letv.component.upgrade.bean.RelatedAppUpgradeInfo;
import com.letv.component.upgrade.bean.UpgradeInfo;
import com.letv.component.upgrade.core.service.DownLoadFunction;
import com.letv.component.upgrade.core.upgrade.UpgradeManager;
import com.letv.component.upgrade.core.upgrade.UpgradeSilenceCallBack;
import com.letv.component.upgrade.core.widget.CommonDialog;
import com.letv.component.upgrade.core.widget.DefaultDialog;
import com.letv.component.utils.DebugLog;

import java.io.File;

public class UpgradeUIs {

	/**
	 * Receives 200 for the confirm button and 201 for cancel, together with the dialog that was
	 * clicked.
	 */
	public interface DialogClickListener {
		public void onClick(int which, Dialog dialog);
	}

	/**
	 * Kept so that a new toast cancels the previous one instead of queueing behind it.
	 */
	private static Toast mToast;
	
	//关联应用升级参数
	private static int checkType;
	private static int downloadType;
	private static String appName;
	
	public static void showToast(Context context, int msgId) {
		if (mToast != null) {
			mToast.cancel();
		}
		mToast = Toast.makeText(context, msgId, Toast.LENGTH_SHORT);
		mToast.setText(msgId);
		mToast.setGravity(Gravity.CENTER, 0, 0);
		mToast.setDuration(Toast.LENGTH_SHORT);
		mToast.show();
	}

	/**
	 * Builds a CommonDialog when upgrade_silence_type is non-zero and a DefaultDialog otherwise,
	 * then routes code 200 to positive_listener and 201 to negative_listener; whichever listener
	 * matches the click must be non-null. The dialog is shown only while the activity is neither
	 * finishing nor restricted, and a null activity does nothing. A non-zero DialogGravity anchors
	 * the CommonDialog to the bottom and is also passed as its window animation style; the
	 * DefaultDialog path ignores it.
	 */
	public static void callDialogMsgPosNegCancel(final Activity context, UpgradeInfo info,
			final DialogClickListener positive_listener,
			final DialogClickListener negative_listener, boolean upgrade_silence, int upgrade_silence_type, int upgrade_update_type,int DialogGravity, String... extraMsg) {
		DebugLog.log("UpgradeUIs", "callDialogMsgPosNegCancel");
		if (context != null) {
			final Dialog upgradeDialog;
			if (upgrade_silence_type != 0) {
				upgradeDialog = new CommonDialog(context, info, upgrade_silence_type, upgrade_update_type, upgrade_silence, new CommonDialog.CommonDialogListener() {
					@Override
					public void onClick(int which, Dialog dialog) {
						// 200: 确定, 201: 取消
						switch (which) {
						case 200:
							positive_listener.onClick(which, dialog);
							break;
						case 201:
							negative_listener.onClick(which, dialog);
							break;
						default:
							break;
						}
					}
				});
				if (!context.isFinishing()) {
					if (!context.isRestricted()) {
						// The bt flag on UpgradeManager is raised only on the CommonDialog path,
						// and only when the dialog is about to be shown.
						UpgradeManager.getInstance().bt=true;
						if(DialogGravity != 0){
					        Window dialogWindow = upgradeDialog.getWindow(); 
					        dialogWindow.setGravity(Gravity.BOTTOM);  //设置显示在底部.  
					        dialogWindow.setWindowAnimations(DialogGravity);  //此处可以设置dialog显示的动画效果
						}
						
						upgradeDialog.show();
					}
				}
			}else{
			DebugLog.log("UpgradeUIs", "new default dialog");
				upgradeDialog = new DefaultDialog(context, info, upgrade_silence, new DefaultDialog.DefaultDialogListener() {
					@Override
					public void onClick(int which, Dialog dialog) {
						switch (which) {
							case 200:
								positive_listener.onClick(which, dialog);
								break;
							case 201:
								negative_listener.onClick(which, dialog);
								break;
							default:
								break;
						}
					}
				});
				if (!context.isFinishing()) {
					if (!context.isRestricted()) {
						DebugLog.log("UpgradeUIs", "show dialog");
						upgradeDialog.show();
					}
				}
			}
		}
	}
    /**
     * Base id; each download posts under NOTIFICATION_ID + index, so a null or 0 index maps to
     * 2246 and index 3 maps to 2249.
     */
    public static final int NOTIFICATION_ID = 2246;
    static NotificationManager notificationManager;
    static Notification notification;
    
	/**
	 * Stores checkType, downloadType and title in static fields that updateNotiProgress reads
	 * later, so a second call replaces them for every download in progress. The name text views
	 * prefer appName, falling back to title when it is null, and the notification is posted only
	 * for downloadType 2.
	 */
	public static void initNotification(Context context,String title, int checkType, int downloadType,Integer index,String appName) {
		UpgradeUIs.checkType=checkType;
		UpgradeUIs.downloadType=downloadType;
		DebugLog.log("upgrade_dev", "fuzhile");
		UpgradeUIs.appName=title;
        notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        notification = new Notification();
        Intent updateIntent = new Intent();
        // A placeholder intent with no action or target; code 13 in updateNotiProgress swaps in
        // the install intent.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, updateIntent, 0);// 设置点击通知栏该notification的执行内容
        RemoteViews contentView = new RemoteViews(context.getPackageName(),
                ResourceUtil.getLayoutId(context, "upgrade_notification_layout"));
        contentView.setTextViewText(ResourceUtil.getId(context, "upgrade_app_name"), appName == null ? title : appName);
        contentView.setTextViewText(ResourceUtil.getId(context, "upgrade_app_name_end"), appName != null ? appName : title);
        notification.contentView = contentView;// 设置通知布局
        notification.contentIntent = contentIntent;// 设置PendingIntent对象
        if(2==downloadType){
        notification.icon = ResourceUtil.getAnimId(context, "upgrade_notification_download");// 设置通知的图标
        notification.tickerText = context.getApplicationContext().getString(ResourceUtil.getStringId(context, "upgrade_update_asynctask_downloading"));
        notification.contentView.setViewVisibility(ResourceUtil.getId(context, "upgrade_progress_text_ll"), View.VISIBLE);// 设置通知进度条可见
        notification.contentView.setViewVisibility(ResourceUtil.getId(context, "upgrade_progressbar_ll"), View.VISIBLE);// 设置通知进度条可见
        }
        if(2==downloadType){
            if(index == null){
            	index=0;
            }
            notificationManager.notify(NOTIFICATION_ID+index, notification);
        }
    }
	/**
	 * Mutates the shared notification, so initNotification or showReleatedNotification must have
	 * run first. Code 11 redraws progress for downloadType 2, and 12 cancels the notification for
	 * the index. Code 13 passes the file to LetvUtil.changeFileMode, points the tap intent at an
	 * ACTION_VIEW of the APK, and switches the view from progress to an install tip.
	 */
	public static void updateNotiProgress(final Context context, DownloadInfo downloadInfo,final int what, Integer index,UpgradeInfo upgradeInfo) {
        switch (what) {
        case 11:// 下载进度
    		// The title row is hidden on every progress event, even when downloadType is not 2 and
    		// nothing is re-posted.
    		notification.contentView.setViewVisibility(ResourceUtil.getId(context, "upgrade_app_name_ll"), View.GONE);// 设置标题隐藏
        	
    		DebugLog.log("releated_silent_down", "关联客户端静默下载进度" + getProgress(downloadInfo) + "%");
    		
    		if(2==downloadType){
	            int progress = getProgress(downloadInfo);
	    		notification.contentView.setViewVisibility(ResourceUtil.getId(context, "upgrade_progress_value"), View.VISIBLE);// 设置通知进度条可见
	
	            notification.contentView.setProgressBar(ResourceUtil.getId(context, "upgrade_progress_value"), 100,
	                    progress, false);
	            notification.contentView.setTextViewText(ResourceUtil.getId(context, "upgrade_progress_text"),
	                    progress + "%");
	            if(index == null){
	            	index=0;
	            }
	            notificationManager.notify(NOTIFICATION_ID+index, notification);
    		}
            break;
        case 12:// 下载出错
            int notificationIndex;
            // Cancels regardless of downloadType; a null index targets the base id.
            if(index==null){
            	notificationIndex=0;
            }else{
            	notificationIndex=index;
            }
            notificationManager.cancel(NOTIFICATION_ID+notificationIndex);
            break;
        case 13:// 下载完成
        	
				LetvUtil.changeFileMode(downloadInfo.fileDir + "/" + downloadInfo.fileName);
	            Intent intent = new Intent();
	            intent.setAction("android.intent.action.VIEW");
	            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            intent.setDataAndType(Uri.fromFile(new File(downloadInfo.fileDir + "/" + downloadInfo.fileName)),
	                    "application/vnd.android.package-archive");
	
	            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, 0);
	            notification.contentIntent = contentIntent;
	            notification.icon = ResourceUtil.getDrawableId(context, "upgrade_notification01");;// 设置通知的图标
	
	            notification.contentView.setViewVisibility(ResourceUtil.getId(context, "upgrade_progress_text_ll"), View.GONE);// 隐藏进度文字
	            notification.contentView.setViewVisibility(ResourceUtil.getId(context, "upgrade_progressbar_ll"), View.GONE);// 隐藏进度条
	    		notification.contentView.setViewVisibility(ResourceUtil.getId(context, "upgrade_app_name_ll"), View.VISIBLE);// 显示标题

	    		if(2==downloadType){
		            notification.contentView.setTextViewText(ResourceUtil.getId(context, "upgrade_install_tip"),
		                    context.getString(ResourceUtil.getStringId(context, "upgrade_downloaded_tip")));// 设置安装提示
	    		}else{
		            notification.contentView.setTextViewText(ResourceUtil.getId(context, "upgrade_install_tip"),
		                    context.getString(ResourceUtil.getStringId(context, "upgrade_silent_releated_downloaded_tip")));// 设置安装提示
	    		}
	    		
	    		// Only downloadType 2 re-posts the finished notification and starts installation;
	    		// any other type is treated as a related-app download and hands control back to
	    		// UpgradeManager without re-posting.
	    		if(2==downloadType){
	    			if(index == null){
	    				index=0;
	    			}
	            // Copied into a final local because the callback below runs later and must post
	            // under the same id.
	            final int mIndex = index;
	            notificationManager.notify(NOTIFICATION_ID+index, notification);
	            
	            // Defaults to 0 when no UpgradeInfo is given; otherwise the info's silent-install
	            // value is passed to installApk.
	            int slience = 0;
	            if(upgradeInfo != null){
	            	slience = upgradeInfo.getIsSilentInstall();
	            }
				
	            LetvUtil.installApk(context, downloadInfo.fileDir + File.separator + downloadInfo.fileName, slience,null, new UpgradeSilenceCallBack() {
					
					@Override
					public void updateNotification() {
						// Edits the static notification as it is when the callback fires, then
						// re-posts it under mIndex.
						notification.contentView.setTextViewText(ResourceUtil.getId(context, "upgrade_install_tip"), context.getString(ResourceUtil.getStringId(context, "upgrade_downloaded_finishing_slience")));
						
						notificationManager.notify(NOTIFICATION_ID+mIndex, notification);
					}
				});
	    		}else{
					//关联应用下载完成
		            UpgradeManager.getInstance().isRelatedFileDownloaded=true;
	            	//关联应用下载完成后再检查是否显示升级框
	            	UpgradeManager.getInstance().checkShowUpgradeDialog();
	    		}
            break;
        }
    }
    private static ProgressDialog mProgressDialog; 
    /**
     * 描述：初始化下载进度dialog
     */
	public static void initDialog(Context context, String appName) {
		// The context must be an Activity or this cast throws ClassCastException. Back presses and
		// outside taps cannot cancel the dialog, so only code 13 in updateDialogProgress closes
		// it.
		mProgressDialog = new ProgressDialog((Activity) context);
		
		mProgressDialog.setCancelable(false);
		mProgressDialog.setCanceledOnTouchOutside(false);
       
		mProgressDialog.setTitle(ResourceUtil.getStringId(context, "upgrade_dialog_default_title"));
		mProgressDialog.setIcon(ResourceUtil.getDrawableId(context, "upgrade_dialog_icon"));
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		mProgressDialog.setMax(100);
		mProgressDialog.setMessage(context.getResources().getString(ResourceUtil.getStringId(context, "upgrade_updatedownload_asynctask"), appName));
		mProgressDialog.show();
	}

	/**
	 * Requires initDialog first; code 11 sets the percentage and 13 dismisses, while any other
	 * code, including 12, leaves the dialog as it is.
	 */
	public static void updateDialogProgress(Context context, DownloadInfo downloadInfo,final int what) {
		switch (what) {
		case 11:// 下载进度
            final int progress = getProgress(downloadInfo);
            mProgressDialog.setProgress(progress);
			break;

		case 13:// 下载完成
            mProgressDialog.dismiss();
			break;
		}
	}
    /**
     * Returns the downloaded share of the total as a percentage, rounded down, and 0 when the
     * total is 0. Example: 512 of 2048 bytes gives 51200 / 2048 = 25.
     */
    protected static int getProgress(DownloadInfo downloadInfo) {
        long t = downloadInfo.total;
        long d = downloadInfo.downloaded;
        if (t != 0) {
            return (int) ((d * 100) / t);
        }
        return 0;
    }
	public static void notifyNoti() {
		// Both fields stay null until a notification is built; these two helpers only touch the
		// base id, which is the index 0 slot.
		if(notificationManager != null && notification != null){
			notificationManager.notify(NOTIFICATION_ID, notification);
		}
		
	}
	public static void cancelNoti() {
		if(notificationManager != null && notification != null){
			notificationManager.cancel(NOTIFICATION_ID);
		}
		
	}
	public static void showReleatedNotification(Context context,RelatedAppUpgradeInfo relatedDownloadInfo,int index) {
        // Replaces the shared manager and notification, so later updateNotiProgress calls act on
        // this notification. The file path joins DownLoadFunction's fileDir with the related app's
        // name, and the notification is built straight in its finished state with the progress
        // views hidden.
        notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        notification = new Notification();
        String filePath = DownLoadFunction.getInstance(context).fileDir+File.separator+relatedDownloadInfo.getAppName();
		LetvUtil.changeFileMode(filePath);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(filePath)),
                "application/vnd.android.package-archive");

        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, 0);
        RemoteViews contentView = new RemoteViews(context.getPackageName(),
                ResourceUtil.getLayoutId(context, "upgrade_notification_layout"));
        contentView.setTextViewText(ResourceUtil.getId(context, "upgrade_app_name_end"), relatedDownloadInfo.getVerName());
        notification.contentView = contentView;
        notification.contentIntent = contentIntent;
        notification.icon = ResourceUtil.getDrawableId(context, "upgrade_notification01");;// 设置通知的图标

        notification.contentView.setViewVisibility(ResourceUtil.getId(context, "upgrade_progress_text_ll"), View.GONE);// 隐藏进度文字
        notification.contentView.setViewVisibility(ResourceUtil.getId(context, "upgrade_progressbar_ll"), View.GONE);// 隐藏进度条
		notification.contentView.setViewVisibility(ResourceUtil.getId(context, "upgrade_app_name_ll"), View.VISIBLE);// 显示标题

        notification.contentView.setTextViewText(ResourceUtil.getId(context, "upgrade_install_tip"),
                context.getString(ResourceUtil.getStringId(context, "upgrade_silent_releated_downloaded_tip")));// 设置安装提示
        
        notificationManager.notify(NOTIFICATION_ID+index, notification);
	}

	/**
	 * Shows a one-button dialog whose message is formatted with the client's version name, and
	 * passes the positive click to listener. As with the prompt dialog, it is skipped for a null,
	 * finishing or restricted activity.
	 */
	public static void callDialogMsgPositiveButton(Activity context, DialogInterface.OnClickListener listener) {
		if(context != null){
			String versionName = LetvUtil.getClientVersionName(context);
			
			final Dialog dialog = new AlertDialog.Builder(context)
			.setTitle(context.getString(ResourceUtil.getStringId(context, "upgrade_dialog_default_title")))
			.setIcon(ResourceUtil.getDrawableId(context, "upgrade_dialog_icon"))
			.setMessage(context.getResources().getString(ResourceUtil.getStringId(context,
					"upgrade_dialog_default_msg"), versionName))
			.setPositiveButton(ResourceUtil.getStringId(context, "upgrade_dialog_default_ok"), listener).create();
			if (!context.isFinishing()) {
				if (!context.isRestricted()) {
					dialog.show();					
				}
			}
		}
	}
	

}
