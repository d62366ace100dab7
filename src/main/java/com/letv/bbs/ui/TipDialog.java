package com.letv.bbs.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One app-wide tip dialog with a message and two buttons (login and exit); it cannot be
 * cancelled by back or an outside touch, the buttons' listeners decide.
 */
public class TipDialog {
    static Dialog dialog;

    /** Does nothing for a null or destroyed activity. */
    public static void show(Activity activity, int message, View.OnClickListener positive, View.OnClickListener negative) {
        if (activity == null || activity.isDestroyed()) return;
        dialog = new Dialog(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView messageView = new TextView(activity);
        messageView.setGravity(Gravity.CENTER);
        messageView.setText(message);
        root.addView(messageView);
        LinearLayout buttons = new LinearLayout(activity);
        Button negativeButton = new Button(activity);
        negativeButton.setText(android.R.string.cancel);
        negativeButton.setOnClickListener(negative);
        Button positiveButton = new Button(activity);
        positiveButton.setText(android.R.string.ok);
        positiveButton.setOnClickListener(positive);
        buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        dialog.setContentView(root);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public static void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
