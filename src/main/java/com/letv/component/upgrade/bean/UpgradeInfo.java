/*
 * Holds the result of an upgrade check: whether and how the app should update, where and how to
 * fetch the package, how often to prompt the user, and upgrade data for linked apps. Each field is
 * read and written through plain accessors with no checks, so callers compare the int flags
 * against the constants declared at the top. Linked-app data arrives as a JSON string, is kept as
 * a map, and apps that still need updating are collected in a separate list.
 */
package com.letv.component.upgrade.bean;

import com.letv.component.core.http.bean.LetvBaseBean;

import java.util.ArrayList;
import java.util.HashMap;

public class UpgradeInfo implements LetvBaseBean {
    /**
     * UPGRADE_PROMPT and UPGRADE_YES share the value 1, so a comparison cannot tell which of the
     * two was meant.
     */
    public static final int   UPGRADE_PROMPT                  = 1;            // 终端升级
    public static final int   UPGRADE_YES                     = 1;            // 终端升级
    public static final int   UPGRADE_NO                      = 0;            // 终端不需要升级
    /**
     * Compared against uptype. An unset uptype stays 0, which matches neither 1 nor 2, so code
     * that only tests for UPTYPE_FORCE treats an unset type as not forced.
     */
    public static final int   UPTYPE_FORCE                    = 1;            // 强制升级
    public static final int   UPTYPE_NOT_FORCE                = 2;            // 非强制升级
    /**
     * Compared against promptAlways, which defaults to 0, the "not always" value.
     */
    public static final int   UPGRADE_PROMPT_NOT_ALWAYS       = 0;            // 不是每次都弹框提示
    public static final int   UPGRADE_PROMPT_ALWAYS           = 1;            // 每能弹框提示
    /**
     * Compared against isSilentDownload and isSilentInstall. Both default to 0, so an unset bean
     * means a visible download and a non-silent install.
     */
    public static final int   UN_SILENT_DOWNLOAD              = 0;            // 不静默下载
    public static final int   SILENT_DOWNLOAD                 = 1;            // 静默下载
    public static final int   UN_SILENT_INSTALL               = 0;            // 非静默安装
    public static final int   SILENT_INSTALL                  = 1;            // 静默安装

    private static final long serialVersionUID                = -881155820859279568L;

    /**
     * Starts at 0, which equals UPGRADE_NO, so a bean whose upgrade field was never set reports
     * that no upgrade is needed.
     */
    private int               upgrade                         = 0;            // 是否需要升级
    private int               uptype;                                         // 升级类型，1：强制升级，2：非强制升级
    private int               enable;                                         // 短信；状态开关，1：开，0：关
    /**
     * Set and read through getVersion and setVersion. It is a separate field from verName further
     * down, and nothing here keeps the two in step.
     */
    private String            version                         = null;

    private String            title;
    private String            desc;
    private String            upurl;                                          // 当前版本非强制升级版本下载地址
    private String            pkgname                         = null;         // 包名
    private long              apkFileSize;
    private String            appName;
    private int               isSilentDownload;                               // 是否静默下载
    private int               isSilentInstall;                                // 是否静默安装

    private int               relatedcheck;                                   // 是否需要检测联动版本
    private String            relatedInfoString;                              // 联动应用信息对应 Json 串，和下面的 relatedAppUpgradeInfo 字段对应。
    /**
     * Public, so it can be assigned directly as well as through its accessors. The setter does not
     * parse relatedInfoString, and setting that string does not fill this field.
     */
    public RelatedAppUpgradeInfo relatedAppUpgradeInfo;                       // 联动应用信息。
    /**
     * Starts empty, so it is never null. It has no accessor and is reached only through the public
     * field.
     */
    public HashMap<String, RelatedAppUpgradeInfo> relatedAppMaps  = new HashMap<String, RelatedAppUpgradeInfo>(); // 联动应用更新信息，从 Json 数据中解析出来的 map。
    /**
     * Starts empty, but setNeedUpgradeList can swap in another list, including null. The getter
     * returns this same list object, so adding to the returned list changes the bean.
     */
    public ArrayList<RelatedAppUpgradeInfo> needUpgradeList       = new ArrayList<RelatedAppUpgradeInfo> ();  // 填充进 relatedAppMaps 中，并通过检测联动应用需要更新后，存放进来。
    /**
     * Stored as given. No digest is computed here, so checking a downloaded file against it is
     * left to the caller.
     */
    private String            fileMd5;                                        // apk 文件 md5 值
    private int               isPrompt;
    private int               promptInterval;
    private int               promptAlways;
    private String            silentNotice;

    public String getVerName() {
        return verName;
    }

    public void setVerName(String verName) {
        this.verName = verName;
    }

    /**
     * Declared after its accessors. Field order has no effect on behaviour.
     */
    private String verName;

    /**
     * 是否提示升级，1：升级；0：不升级
     */
    public int getIsPrompt() {
        return isPrompt;
    }

    public void setIsPrompt(int isPrompt) {
        this.isPrompt = isPrompt;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    /**
     * Returns 1 (UPGRADE_PROMPT_ALWAYS) or 0 (UPGRADE_PROMPT_NOT_ALWAYS) when the source supplied
     * one of those values. Any other int is returned unchanged.
     */
    public int getPromptAlways() {
        return promptAlways;
    }

    public void setPromptAlways(int promptAlways) {
        this.promptAlways = promptAlways;
    }

    public int getPromptInterval() {
        return promptInterval;
    }

    public void setPromptInterval(int promptInterval) {
        this.promptInterval = promptInterval;
    }

    public int getRelatedcheck() {
        return relatedcheck;
    }

    public void setRelatedcheck(int relatedcheck) {
        this.relatedcheck = relatedcheck;
    }

    public String getRelatedInfoString() {
        return relatedInfoString;
    }

    public void setRelatedInfoString(String relatedInfoString) {
        this.relatedInfoString = relatedInfoString;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPkgname() {
        return pkgname;
    }

    public void setPkgname(String pkgname) {
        this.pkgname = pkgname;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUpurl() {
        return upurl;
    }

    public void setUpurl(String upurl) {
        this.upurl = upurl;
    }

    public int getUpgrade() {
        return upgrade;
    }

    public void setUpgrade(int upgrade) {
        this.upgrade = upgrade;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public long getApkFileSize() {
        return apkFileSize;
    }

    public void setApkFileSize(long apkFileSize) {
        this.apkFileSize = apkFileSize;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public int getIsSilentDownload() {
        return isSilentDownload;
    }

    public void setIsSilentDownload(int isSilentDownload) {
        this.isSilentDownload = isSilentDownload;
    }

    public int getIsSilentInstall() {
        return isSilentInstall;
    }

    public void setIsSilentInstall(int isSilentInstall) {
        this.isSilentInstall = isSilentInstall;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUptype() {
        return uptype;
    }

    public void setUptype(int uptype) {
        this.uptype = uptype;
    }

    /**
     * Returns the same object held in the public field, so a direct assignment to the field is
     * seen here too.
     */
    public RelatedAppUpgradeInfo getRelatedAppUpgradeInfo() {
        return relatedAppUpgradeInfo;
    }

    public void setRelatedAppUpgradeInfo(RelatedAppUpgradeInfo relatedAppUpgradeInfo) {
        this.relatedAppUpgradeInfo = relatedAppUpgradeInfo;
    }

    public ArrayList<RelatedAppUpgradeInfo> getNeedUpgradeList() {
        return needUpgradeList;
    }

    public void setNeedUpgradeList(ArrayList<RelatedAppUpgradeInfo> needUpgradeList) {
        this.needUpgradeList = needUpgradeList;
    }

    public String getSilentNotice() {
        return silentNotice;
    }

    public void setSilentNotice(String silentNotice) {
        this.silentNotice = silentNotice;
    }
}
