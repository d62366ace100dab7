/*
 * Shows an error notice that cannot be cancelled, with a caller-supplied string resource; its
 * single button simply closes it. Each call builds a new dialog and overwrites the static fields.
 */
package com.letv.bbs.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.letv.bbs.R;

/**
 *错误提示对话框
 * 
 */
public class PopFailDialog {
    /**
     * 实例化对话框
     */
    private static Dialog mDialog;
    /**
     * 确认按钮
     */
    private static Button mBtnAlert;
    /**
     * 提示信息标签
     */
    private static TextView mTvAlertLable;

    /**
     * The button keeps whatever label the layout defines, and back or outside touches cannot close
     * the dialog.
     */
    private static void initDialog(final Context context) {
        mDialog = new Dialog(context, R.style.CustomDialog);
        mDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        View view = View.inflate(context, R.layout.alert_dialog, null);
        mBtnAlert = (Button) view.findViewById(R.id.btn_alert);
        mTvAlertLable = (TextView) view.findViewById(R.id.tv_alert_lable);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

    }

    /**
     * 显示错误提示对话框
     * 
     * @param context
     * @param message
     */
    public static void showDialog(final Context context, int message) {
        initDialog(context);
        // Captured in a local so the click closes this particular dialog, even if a later
        // showDialog has reassigned mDialog in the meantime.
        final Dialog dialog = mDialog;
        mDialog.show();
        mTvAlertLable.setText(message);
        mBtnAlert.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

    }

}
