package com.letv.component.upgrade.core.upgrade;

import com.letv.component.upgrade.bean.UpgradeInfo;

/**
 * Callbacks that drive the upgrade UI and state. The int codes are defined by the caller.
 */
public interface UpgradeCallBack {
    /**
     * 静默更新退出应用
     */
    void exitApp();

    /**
     * 设置升级界面类型（全局、局部）
     * 
     * @param isWhole
     *            是否全局
     * @param from
     *            来源
     */
    void setUpgradeType(int isWhole, int from);

    /**
     * 设置升级状态
     * 
     * @param status
     *            升级状态
     */
    void setUpgradeState(int status);

    /**
     * 设置升级文本信息
     * 
     * @param info
     *            升级文本信息
     */
    void setUpgradeData(UpgradeInfo info);

    /**
     * 设置升级提示方式
     * 
     * @param prompt
     *            提示方式
     */
    void setUpgradeDialog(int prompt, UpgradeInfo info);

    /**
     * 设置升级状态信息
     * 
     * @param info
     * @param progress
     * @param status
     */
    void upgradeData(UpgradeInfo info, int progress, int status);

}
