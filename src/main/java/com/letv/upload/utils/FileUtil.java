/*
 * Static helpers that delete one file and append upload failure records to a log on external
 * storage. Every exception is printed and swallowed rather than thrown.
 */
package com.letv.upload.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;

public class FileUtil {
    /**
     * 删除文件
     * 
     * @param sPath 被删除文件的路径
     * @return 删除成功返回true，否则返回false
     */
    public static boolean delFile(String sPath) {
        // Stays false when the path is a directory, does not exist or cannot be deleted, and also
        // when building the File throws.
        boolean flag = false;
        try {
            File file = new File(sPath);
            // 路径为文件且存在则进行删除
            if (!file.isDirectory() && file.exists()) {
                flag = file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }


    /**
     * Appends an upload failure (message and code) to letvupload.log on external storage.
     */
    public static synchronized void writeInFile(String msg, int code) {
        try {
            // Append mode keeps earlier records, and the synchronized method stops concurrent
            // calls in this process from interleaving lines.
            FileWriter writer = new FileWriter(new File(Environment.getExternalStorageDirectory(), "letvupload.log"), true);
            // Each line holds epoch milliseconds, the message and the code, separated by spaces.
            writer.write(System.currentTimeMillis() + " " + msg + " " + code + "\n");
            writer.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
