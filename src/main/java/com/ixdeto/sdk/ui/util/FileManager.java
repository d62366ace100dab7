/*
 * Gives callers a path string for the app-specific external cache directory that is never null, so
 * they can test for "" instead of null.
 */
package com.ixdeto.sdk.ui.util;

import android.content.Context;

import java.io.File;

public class FileManager {

    /** The app's external cache folder, or "" when there is no external storage. */
    public static String getExternalCacheString(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir.getAbsolutePath() : "";
    }
}
