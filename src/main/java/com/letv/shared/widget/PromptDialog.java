package com.letv.shared.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.letv.shared.R;

/**
 * Bottom sheet that shows a notice under the app's name, one line per item, with confirm and
 * cancel buttons. Set the listeners, call prepare to build it, then showDialog.
 */
public class PromptDialog extends BottomSheet {
    private final String title;
    private final String[] items;
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;

    public PromptDialog(Context context, String title, String[] items) {
        super(context);
        this.title = title;
        this.items = items;
    }

    public void setConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
    }

    public void setCancelClickListener(View.OnClickListener listener) {
        cancelListener = listener;
    }

    /** Called when the sheet is cancelled by back or an outside touch. */
    public void setDialogCancelListener(DialogInterface.OnCancelListener listener) {
        setOnCancelListener(listener);
    }

    /** Builds the content: confirm first, cancel second, the title above the joined items. */
    public void prepare() {
        Context context = getContext();
        int blue = context.getColor(R.color.le_permission_dialog_text_blue_color);
        setDefaultContent(TYPE_THREE_BUTTON, confirmListener, cancelListener, null, new String[]{
                        context.getString(R.string.le_permission_dialog_btn_agree),
                        context.getString(R.string.le_permission_dialog_btn_exit)},
                title, TextUtils.join("\n", items), null, new int[]{blue, blue}, false);
    }
}
