/*
 * Singleton facade over the player's HomeJsonFileUtil. Every read and write is delegated with a
 * final argument of false. The one operation it adds, rename, works on the File objects that the
 * player utility's getLogFile returns. The stream-end dialog's log task calls the map write and
 * then the rename.
 */
package com.ixdeto.sdk.ui.util;

import android.content.Context;

import java.io.File;
import java.util.Map;

/**
 * The live UI's log files: the player's HomeJsonFileUtil, outside the ugc folder.
 */
public class HomeJsonFileUtil {

    /**
     * Created lazily under the class lock by getInstance, so concurrent first calls share one
     * instance.
     */
    private static HomeJsonFileUtil instance;

    /**
     * Fetched once per instance; because this class is itself a singleton, the player utility is
     * looked up only once.
     */
    private final com.ixdeto.sdk.player.manager.util.HomeJsonFileUtil files =
            com.ixdeto.sdk.player.manager.util.HomeJsonFileUtil.getInstance();

    public static synchronized HomeJsonFileUtil getInstance() {
        if (instance == null) {
            instance = new HomeJsonFileUtil();
        }
        return instance;
    }

    public void writePropertiesByFileName(Context context, String fileName, String key, String value, boolean isAppend) {
        files.writePropertiesByFileName(context, fileName, key, value, isAppend, false);
    }

    public void writePropertiesByFileName(Context context, String fileName, Map<String, String> infoMap) {
        files.writePropertiesByFileName(context, fileName, infoMap, false);
    }

    /** Keeps a copy of a finished stream's log under its own name. */
    public void writeBakPropertiesByFileName(Context context, String fileName, Map<String, String> infoMap) {
        // Delegates exactly as the map overload of writePropertiesByFileName does; only the file
        // name passed in decides where the copy goes.
        files.writePropertiesByFileName(context, fileName, infoMap, false);
    }

    public Map<String, String> readPropertiesByFileName(Context context, String fileName) {
        return files.readPropertiesByFileName(context, fileName, false);
    }

    /** Renames a log file, replacing any file of the new name. */
    public void renamePropertiesByFileName(Context context, String fileName, String newFileName) {
        File file = files.getLogFile(context, fileName, false);
        File target = files.getLogFile(context, newFileName, false);
        // Deleting first clears the way for File.renameTo, whose behaviour with an existing target
        // depends on the platform. Neither boolean result is checked, so the method returns
        // normally whether or not the file moved, and if the source is missing an existing target
        // is still deleted.
        target.delete();
        file.renameTo(target);
    }
}
