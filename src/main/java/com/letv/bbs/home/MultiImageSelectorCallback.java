/*
 * Lets the hosting activity receive image paths from the selector: a captured camera file,
 * selections, unselections and previews.
 */
package com.letv.bbs.home;

import java.io.File;

/**
 * 上报选择好图片的地址
 */
public interface MultiImageSelectorCallback
{
    /**
     * 上报拍摄图片地址
     */
    void onCameraImageTaken(File filePath);

    /**
     * 上报选择好的图片地址
     */
    void onImageSelected(String path);

    /**
     * 上报不选择的图片地址
     */
    void onImageUnselected(String path);

    void onImagePreview(String path);
}
