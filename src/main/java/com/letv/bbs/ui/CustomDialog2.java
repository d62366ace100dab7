package com.letv.bbs.ui;

import android.app.Dialog;
import android.content.Context;

/**
 * Alert dialog built by DialogBuilder.
 */
public class CustomDialog2 extends Dialog {

    public CustomDialog2(Context context, int theme) {
        super(context, theme);
    }
}
