package com.letv.bbs.adapter;

/**
 * Callback pair reporting a file path as selected or deselected.
 */
public interface ImageSelectionListener {
    public void onImageSelected(String path);

    public void onImageDeselected(String path);

}
