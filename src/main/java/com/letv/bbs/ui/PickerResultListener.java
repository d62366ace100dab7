package com.letv.bbs.ui;

/**
 * Result of a picker, one value per column.
 */
public interface PickerResultListener {
    void onResult(String[] values);
}
