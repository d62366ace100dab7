/*
 * Shows a notice that cannot be cancelled and is tied to an Activity. Its single button, labelled
 * with the cancel string, sets PlayVideoActivity.liveClosed, closes the dialog and finishes that
 * Activity. As with the other dialogs, each call replaces the static reference, so isShowing and
 * dismiss see only the latest dialog.
 */
package com.letv.bbs.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.activity.PlayVideoActivity;

/**
 * 播放视频用户提示对话框
 * 
 */
public class PlayVideoUserDialog {

    /**
     * 实例化对话框
     */
    private static Dialog mDialog;
    /**
     * 取消按钮
     */
    private static Button mBtnAlert;
    /**
     * 提示信息标签
     */
    private static TextView mTvAlertLable;

    /**
     * Builds a new dialog on every call, replacing the previous static views.
     */
    private static void initDialog(final Context context) {
        mDialog = new Dialog(context, R.style.CustomDialog);
        mDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        View view = View.inflate(context, R.layout.alert_dialog, null);
        mBtnAlert = (Button) view.findViewById(R.id.btn_alert);
        mTvAlertLable = (TextView) view.findViewById(R.id.tv_alert_lable);
        mBtnAlert.setText(R.string.cancel);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

    }

    /**
     * 显示对话框，点击按钮后关闭当前页面
     * 
     * @param context
     * @param message
     */
    public static void showDialog(final Activity context, int message) {
        initDialog(context);
        mTvAlertLable.setText(message);
        mBtnAlert.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is dismissed before finish() so its window does not outlive the
                // Activity it belongs to.
                PlayVideoActivity.liveClosed = true;
                mDialog.dismiss();
                context.finish();
            }
        });
        mDialog.show();

    }

    /**
     * False before the first showDialog, since mDialog is still null.
     */
    public static boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    /**
     * Call only after showDialog, because mDialog is null until then.
     */
    public static void dismiss() {
        mDialog.dismiss();
    }

}
