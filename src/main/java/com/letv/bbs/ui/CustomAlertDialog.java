/*
 * Dialog subclass that only passes its context and theme on to Dialog.
 */
package com.letv.bbs.ui;

import android.app.Dialog;
import android.content.Context;

/**
 * Alert dialog built by DialogBuilder.
 */
public class CustomAlertDialog extends Dialog {

    public CustomAlertDialog(Context context, int theme) {
        super(context, theme);
    }
}
