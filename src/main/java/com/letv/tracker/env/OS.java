/*
 * Describes the operating system: base-band, kernel and UI versions, a release branch, root status
 * and an OS type. The main version is created up front and returned live for filling in place,
 * while the kernel and UI versions stay null until they are set.
 */
package com.letv.tracker.env;

import com.letv.tracker2.msg.bean.Version;

public class OS {

    private String releaseBranch;
    /**
     * Three states: -1 until setIsRoot is called, 1 for rooted and 0 for not rooted; getIsRoot
     * reports only 1 as true, so the unset state reads as false.
     */
    private int isRoot = -1;

    private volatile String baseBandVersion;

    private Version kernelVersion;
    private Version UIVersion;
    private Version version = new Version();
    public static enum Type { Android }

    private OS.Type type;

    public String getBaseBandVersion() {
        return baseBandVersion;
    }

    public void setBaseBandVersion(String baseBandVersion) {
        this.baseBandVersion = baseBandVersion;
    }

    public Version getKernelVersion() {
        return kernelVersion;
    }

    public void setKernelVersion(Version kernelVersion) {
        this.kernelVersion = kernelVersion;
    }

    public Version getUIVersion() {
        return UIVersion;
    }

    public void setUIVersion(Version UIversion) {
        this.UIVersion = UIversion;
    }

    public String getReleaseBranch() {
        return releaseBranch;
    }

    public void setReleaseBranch(String releaseBranch) {
        this.releaseBranch = releaseBranch;
    }

    public void setType(OS.Type type) {
        this.type = type;
    }

    public String getType() {
        // Returns the enum constant's name, for example "Android", or null when no type was set.
        return type !=null ? this.type.toString() : null;
    }

    public void setIsRoot(boolean isRoot) {
        if (isRoot) this.isRoot = 1; else this.isRoot = 0;
    }

    public boolean getIsRoot(){
        return isRoot == 1;
    }

    public Version getVersion() {
        return version;
    }
}
