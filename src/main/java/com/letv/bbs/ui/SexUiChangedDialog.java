package com.letv.bbs.ui;

import android.content.Context;

/**
 * Gender picker: confirm chooses male ("男"), cancel chooses female ("女").
 */
public class SexUiChangedDialog extends SendGraphExitDialog {

    public SexUiChangedDialog(Context context) {
        super(context);
        tipView.setText("性别");
        confirmButton.setText("男");
        cancelButton.setText("女");
    }
}
