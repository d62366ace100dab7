/*
 * Builds and shows an app-upgrade prompt from a server version record, and on confirmation
 * downloads the APK to external storage. Every showDialog call first rebuilds the dialog through
 * initDialog, then wires both buttons, fills in the version text and stores the download URL in a
 * static field that the confirm handler later passes to startUpgrade. However the dialog closes,
 * whether by either button, an outside touch or back, the dismiss listener saves today's date in
 * preferences. All state is static, so only the most recently built dialog is tracked, and the
 * badge view is hidden only if showOrunshow was called beforehand.
 */
package com.letv.bbs.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.bean.UpdateBean;
import com.letv.bbs.net.ProgressListener;
import com.letv.bbs.net.UpgradeDownloadCallBack;
import com.letv.bbs.http.HttpRequestFactory;
import com.letv.bbs.manager.SmallStringManager;
import com.letv.bbs.utils.DataReportUtil;
import com.letv.bbs.utils.DateUtils;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.PreferencesUtil;
import com.letv.bbs.utils.UmengReportUtil;

import java.io.File;

/**
 * 软件升级对话框
 * 
 */
public class AppUpgradeDialog {
    private static final String TAG = AppUpgradeDialog.class.getSimpleName();

    /**
     * Set from serverApp.url just before show() and read when confirm is clicked, so it always
     * holds the URL of the most recently shown dialog.
     */
    private static String mApkUrl = null;
    private static Button bt_Upgrade_Now, bt_withhold;
    private static TextView tv_new_version, tv_new_content, tv_version_size;
    /**
     * Stays null unless showOrunshow supplied a view; both buttons null-check it before hiding it.
     */
    private static ImageView imageView;//如果有新版本则显示imageView
    /**
     * 实例化对话框
     */
    private static Dialog mDialog;
    /**
     * Assigned in initDialog and read by the dismiss listener, so it is set before any dismissal
     * can happen.
     */
    private static PreferencesUtil sp;
    private static SmallStringManager smallStringmanager;

    /**
     * Creates a new Dialog and view on each call and overwrites every static widget reference.
     * showDialog relies on this running first, because the button and text fields are null until
     * then.
     */
    private static void initDialog(final Context context) {
        sp = PreferencesUtil.getInstance(context);
        mDialog = new Dialog(context, R.style.CustomDialog);
        mDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        View view = View.inflate(context, R.layout.newversion_item, null);
        bt_Upgrade_Now = (Button) view.findViewById(R.id.bt_Upgrade_Now);
        bt_withhold = (Button) view.findViewById(R.id.bt_withhold);
        tv_new_version = (TextView) view.findViewById(R.id.tv_new_version);
        tv_new_content = (TextView) view.findViewById(R.id.tv_new_content);
        tv_version_size = (TextView) view.findViewById(R.id.tv_version_size);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        // Fires on every dismissal path, including the dismiss() inside startUpgrade. The stored
        // value is therefore the year-month-day of the last time any upgrade prompt was closed.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                String currentFormatDate = DateUtils.formatNow("yyyy-MM-dd");
                LemeLog.printD(TAG, "dialog is dissmiss  currentFormatDate--->" + currentFormatDate);
                sp.putString("upgrade_dialog_dissmiss_date", currentFormatDate);
            }
        });
    }

    /**
     * 显示升级对话框
     * @param context
     * @param serverApp
     */
    public static void showDialog(final Context context, final UpdateBean.Version serverApp) {
        initDialog(context);
        // Reports the click to both analytics helpers. startUpgrade then closes the dialog before
        // it tries to download.
        bt_Upgrade_Now.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DataReportUtil.getInstance(context).uploadRecommenfUpgreadeOkClick(serverApp.ver);
                UmengReportUtil.getInstance(context).uploadRecommenfUpgreadeOkClick(serverApp.ver);
                startUpgrade(serverApp, mApkUrl, context);
                if(imageView != null) {
                	imageView.setVisibility(View.GONE);
                }
            }
        });
        // Only dismisses; the dismiss listener then records the date, just as it does for a
        // confirm.
        bt_withhold.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DataReportUtil.getInstance(context).uploadRecommenfUpgreadeCancelClick(serverApp.ver);
                UmengReportUtil.getInstance(context).uploadRecommenfUpgreadeCancelClick(serverApp.ver);
                mDialog.dismiss();
                if(imageView != null) {
                	imageView.setVisibility(View.GONE);
                }
            }
        });
        // A null version or log leaves whatever text the layout already shows.
        if(serverApp.ver != null){
            tv_new_version.setText(serverApp.ver);
        }
        if(serverApp.log != null){
            tv_new_content.setText(serverApp.log);
        }
        mApkUrl = serverApp.url;
        
        // The show event is reported only after show() has been called.
        mDialog.show();
        DataReportUtil.getInstance(context).uploadRecommenfUpgreadeShow(serverApp.ver);
        UmengReportUtil.getInstance(context).uploadRecommenfUpgreadeShow(serverApp.ver);
    }

    
    /**
     * 开始升级
     * 
     * @param serverApp
     * @param apkUrl
     * @param context
     */
    private static void startUpgrade(UpdateBean.Version serverApp, String apkUrl, Context context) {
        // Dismissal comes before the checks, so the prompt closes even when no download starts; an
        // empty URL or unmounted storage returns silently.
        mDialog.dismiss();
        if (TextUtils.isEmpty(apkUrl)) {
            return;
        }

        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {            
            return;
        }
        
        // The file always lands at <external storage>/Leme/Leme.apk, and the directory is created
        // if absent. Every download targets that same path.
        String basedir = Environment.getExternalStorageDirectory() + File.separator + "Leme";
        File f = new File(basedir);
        if (!f.exists()) {
            f.mkdirs();
        }
        String target = basedir + File.separator + "Leme.apk";

        if (TextUtils.isEmpty(target)) {
            LemeLog.printE("TAG", "startUpgrade target is null!");
            return;
        }
        
        // The callback receives the version record and context. The progress listener only logs,
        // for example total 5000, current 1200, isUploading false.
        UpgradeDownloadCallBack<File> downloadCallBack = new UpgradeDownloadCallBack<File>(serverApp, context, "DownloadCallBack");
        downloadCallBack.setProgressListener(new ProgressListener() {
            @Override
            public void onProgressChange(long total, long current, boolean isUploading) {
                LemeLog.printD(TAG, "total--->" + total + "  current--->" + current + "  isUploading--->" + isUploading);
            }
        });
        // The download runs through HttpRequestFactory, and anything done on completion is left to
        // downloadCallBack.
        HttpRequestFactory.downloadApkFile(context, apkUrl, target, downloadCallBack);
    }
    
    /**
     * Registers the badge view that either button hides; it must be called before a click for the
     * badge to be affected.
     */
    public static void showOrunshow(ImageView iv){
    	imageView = iv;
    };

}
