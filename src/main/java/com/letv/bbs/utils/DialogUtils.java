/*
 * Shows a non-cancelable alert for a WebView JavaScript alert and confirms the JsResult when its
 * single button is pressed; initDialog rebuilds the dialog and its views into static fields on
 * each call.
 */
package com.letv.bbs.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.webkit.JsResult;
import android.widget.Button;
import android.widget.TextView;

import com.letv.bbs.R;

public class DialogUtils {
    private static Dialog mDialog;
    private static Button mBtnAlert;
    private static TextView mTvAlertLable;

    private static void initDialog(Context context) {
        mDialog = new Dialog(context, R.style.CustomDialog);

        Window window = mDialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);

        View view = android.view.View.inflate(context, R.layout.alert_dialog, null);
        mBtnAlert = (Button) view.findViewById(R.id.btn_alert);
        mTvAlertLable = (TextView) view.findViewById(R.id.tv_alert_lable);

        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(false);
        // With neither outside touches nor back able to close it, the button is the only exit the
        // dialog offers.
        mDialog.setCancelable(false);
    }

    public static void showDialog(Context context, String message, final JsResult result) {
        initDialog(context);
        // Captures this call's dialog, because the static field is replaced if another alert is
        // shown before this button is pressed.
        final Dialog dialog = mDialog;
        mDialog.show();
        mTvAlertLable.setText(message);

        mBtnAlert.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

                result.confirm();
            }
        });

    }
}
