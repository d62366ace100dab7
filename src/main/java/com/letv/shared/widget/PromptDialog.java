/*
 * Bottom sheet built from a title, a list of lines and two listeners. prepare hands these,
 * together with the two button labels and colours, to BottomSheet's default content, and isChecked
 * then reads the sheet's check box.
 */
package com.letv.shared.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.letv.shared.R;

/**
 * Bottom sheet that shows a notice under the app's name, one line per item, a "remember" check
 * box and confirm and cancel buttons. Set the listeners, call prepare to build it, then
 * showDialog.
 */
public class PromptDialog extends BottomSheet {
    private final String title;
    private final String[] items;
    /**
     * Read only when prepare runs; setting a listener after prepare does not change the buttons
     * already built.
     */
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;

    public PromptDialog(Context context, String title, String[] items) {
        super(context);
        this.title = title;
        // Kept as given; prepare joins the entries in array order, one per line.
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
        // Context.getColor needs API 23 or later; the same colour is used for both buttons.
        int blue = context.getColor(R.color.le_permission_dialog_text_blue_color);
        // The items are joined with newlines, so {"a", "b"} gives "a\nb"; a null array makes
        // TextUtils.join throw.
        setDefaultContent(TYPE_THREE_BUTTON, confirmListener, cancelListener, new RememberListener(), new String[]{
                        context.getString(R.string.le_permission_dialog_btn_agree),
                        context.getString(R.string.le_permission_dialog_btn_exit)},
                title, TextUtils.join("\n", items), "不再提示", new int[]{blue, blue}, false);
    }

    /** Whether the user ticked "remember". */
    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public void dismissDialog() {
        dismissSheet();
    }

    /** The box keeps its own state; isChecked reads it when a button is pressed. */
    static class RememberListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        }
    }
}
