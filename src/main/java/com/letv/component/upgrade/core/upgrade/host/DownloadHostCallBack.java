package com.letv.component.upgrade.core.upgrade.host;

/**
 * 下载主包完成回调接口
 * 
 */
public interface DownloadHostCallBack {

    /**
     * 主包下载完成，开始相关apk下载
     */
    public void startRelatedAppDownload();

}
