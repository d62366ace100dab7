/*
 * Shows a two-button prompt that cannot be cancelled, with the message and both button actions
 * supplied by the caller; the confirm button is relabelled with the login string. Each showDialog
 * builds a new dialog and replaces the static reference, so isShowing and dismiss act only on the
 * latest one.
 */
package com.letv.bbs.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.letv.bbs.R;

/**
 * 播放视频提示对话框
 * 
 */
public class PlayVideoDialog {

    /**
     * 实例化对话框
     */
    private static Dialog mDialog;
    /**
     * 确认、取消按钮
     */
    private static Button mBtnConfirm, mBtnCancel;
    /**
     * 提示信息标签
     */
    private static TextView mTvAlertLable;

    /**
     * Back and outside touches are disabled, so the dialog closes only through the caller's
     * listeners or dismiss().
     */
    private static void initDialog(final Context context) {
        mDialog = new Dialog(context, R.style.CustomDialog);
        mDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        View view = View.inflate(context, R.layout.dialog_normal_layout, null);
        mBtnConfirm = (Button) view.findViewById(R.id.positiveButton);
        mBtnCancel = (Button) view.findViewById(R.id.negativeButton);
        mBtnConfirm.setText(R.string.login);
        mTvAlertLable = (TextView) view.findViewById(R.id.message);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

    }

    /**
     * 显示对话框
     * 
     * @param context
     * @param message
     * @param pl 确认按钮点击事件
     * @param nl 取消按钮点击事件
     */
    public static void showDialog(final Context context, int message, View.OnClickListener pl, View.OnClickListener nl) {
        initDialog(context);
        // The text and listeners are set after show(), and they take effect on the already visible
        // views.
        mDialog.show();
        mTvAlertLable.setText(message);
        mBtnConfirm.setOnClickListener(pl);
        mBtnCancel.setOnClickListener(nl);

    }

    public static boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    /**
     * Call only after showDialog, because mDialog is null until the first initDialog.
     */
    public static void dismiss() {
        mDialog.dismiss();
    }

}
