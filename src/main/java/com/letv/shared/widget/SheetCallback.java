package com.letv.shared.widget;

/**
 * Receives each row's checked state while it is bound, plus confirm and cancel clicks.
 */
public interface SheetCallback {
    public void onItemChecked(int position, boolean checked);

    public void onConfirm();

    public void onCancel();
}
