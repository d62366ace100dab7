/*
 * Holds a version either as free text or as numbers. toString prefers the text and otherwise joins
 * the numbers with dots, while hasRequiredFields decides whether the value is reported at all.
 */
package com.letv.tracker2.msg.bean;

import java.io.Serializable;

/**
 * Version of an app, OS or build: either one complete version string, or major, minor and patch
 * numbers with an optional build label.
 */
public class Version implements Serializable {

    private int major;
    private int minor;
    private int patch;
    private String build;
    private String version;

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public int getPatch() {
        return patch;
    }

    public String getBuild() {
        return build;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * True once a version string or any version number is known; only then is it reported.
     */
    public boolean hasRequiredFields() {
        // All-zero numbers with no text count as unknown, so a real version 0.0.0 without text is
        // never reported.
        return version != null || major != 0 || minor != 0 || patch != 0;
    }

    @Override
    public String toString() {
        if (version != null) {
            return version;
        }
        // Example: major 1, minor 2, patch 3 and build "b7" give "1.2.3.b7"; with a null build the
        // result is "1.2.3".
        return major + "." + minor + "." + patch + (build != null ? "." + build : "");
    }
}
