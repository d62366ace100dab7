package com.letv.bbs.ui;

import java.util.ArrayList;

/**
 * Confirm of a FilterPopupWindow, with the ticked tags.
 */
public interface OnFilterConfirmListener {
    void onConfirm(ArrayList<String> result);
}
