/*
 * Provides file helpers: creating files and directories on demand, keeping a comma-separated
 * address list in a per-network-vendor file under the app directory, and appending timestamped
 * lines to a log file. getIpPath builds the address path from StorageUtils.getAppDir and
 * SystemUtils.getNetworkVendor, and both writeIpAddress and getIpAddress go through it. saveFile
 * prunes the log directory through handleLog whenever it has to create a new file.
 */
package com.quadatec.stvpush.util;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 文件操作类
 */
public class FileUtils {
	
	private final static boolean OPTION_SAVE_APK = false;
	private final static String FILE_IP = "address";
	
	/**
	 * 判断文件输出路径是否存在,如果不存在,创建输出路径
	 * 
	 * @param fileName
	 *            被检测的文件路径
	 */
	public static boolean isFileExist(String fileName) {
		// A missing file is created here; the result is true if it already existed or was just
		// created, and false for a null or empty name or a failed creation.
		boolean ret = true;
		
		if (fileName == null || fileName.length() == 0) {
			ret = false;
		} else {
		    File mFile = new File(fileName);
			if (!mFile.exists()) {
				try {
					ret = mFile.createNewFile();
				} catch (IOException e) {
					LogUtils.e(e);
				ret = false;
				}
			}
		}
		
		return ret;
	}

	/**
	 * 创建指定目录，如果目录已经存在，则忽略
	 * @param path
	 * @return
	 */
    public static boolean isDirExist(String path) {
        boolean ret = true;
        if (path == null || path.length() == 0) {
            ret = false;
        } else {
            File myFilePath = new File(path);
            if (!myFilePath.exists()) {
                // mkdirs also creates missing parents; an existing path, even a plain file,
                // returns true untouched.
                ret = myFilePath.mkdirs();
            }
        }
        return ret;
    }
	
    public static void writeIpAddress(Context ctx, String addr) {
        FileWriter fw = null;
        try {
            String filePath = getIpPath(ctx);
            // isFileExist creates a missing file before writing; a null path from getIpPath makes
            // it return false, so the method exits.
            if (!isFileExist(filePath)) {
                return;
            } else if (filePath != null && !filePath.trim().equals("")) {
                // This FileWriter truncates, so the new address string replaces the whole previous
                // content.
                fw = new FileWriter(filePath);
                fw.write(addr);
                fw.flush();
            }
        } catch (Exception ex) {
            LogUtils.e(ex);
        } finally {
            if (fw != null) {
                try {
                    fw.close();
                } catch (IOException ex) {
                    LogUtils.e(ex);
                }
            }
        }
    }
    
    private static String getIpPath(Context ctx) {
        String filePath = null;
        String pushDir = getPushDir(ctx);
        if (pushDir != null) {
            // For example, an app directory /data/push and vendor v give /data/push/address_v, so
            // each vendor keeps its own file.
            filePath = pushDir + "/" + FILE_IP + "_" + SystemUtils.getNetworkVendor(ctx);
        }
        return filePath;
    }
    
    /**
     * 获得存储目录
     * @return
     */
    private static String getPushDir(Context ctx) {
        String dir = StorageUtils.getAppDir();
        return dir;
    }
    

    
    public static List<String> getIpAddress(Context ctx) {
        List<String> list = null;
        
        String filePath = getIpPath(ctx);
        if (filePath != null && filePath.length() > 0) {
            File file = new File(filePath);
            if (file.exists()) {
                StringBuffer sb = new StringBuffer();
                BufferedReader br = null;
                String line = null;
                try {
                    br = new BufferedReader(new FileReader(file));
                    // Lines are joined with no separator, so a,b on one line and c on the next
                    // read as a,bc.
                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                    }
                } catch (IOException ex) {
                    LogUtils.e(ex);
                } finally {
                    if (br != null) {
                        try {
                            br.close();
                        } catch (IOException ex) {
                            LogUtils.e(ex);
                        }
                    }
                }
                if (sb.toString().length() > 0) {
                    // split drops trailing empty strings, so a,b, yields two entries; the list
                    // stays null when the file is missing, empty or holds only commas.
                    String[] strArray = sb.toString().split(",");
                    if (strArray != null && strArray.length > 0) {
                        list = new ArrayList<String>();
                        for (String str : strArray) {
                            list.add(str);
                        }
                    }
                }
            }
        }
        
        return list;
    }

	/**
	 * 将输入的数据保存到文件中
	 * 
	 * @param text
	 *            要存放信息
	 * @param file
	 *            输出目标文件
	 */
	public static void saveFile(String text, File file) {
        FileWriter fileWriter = null;
		try {
			if (!file.exists()) {
				file.createNewFile();
				// Pruning runs only when a new file had to be created, not on every append.
				handleLog();
			}

            // Append mode: each call adds one line of time, two spaces, then the text.
            fileWriter = new FileWriter(file, true);
			
            fileWriter.write(formatTime(System.currentTimeMillis()) + "  " + text + "\n");
            
			
		} catch (IOException ex) {
            Log.e(LogUtils.sTag, "", ex);
		} finally {
		    if (fileWriter != null) {
                try {
                    fileWriter.flush();
                    fileWriter.close();
                } catch (IOException ex) {
                    Log.e(LogUtils.sTag, "", ex);
                }
		    }
		}
	}
	
    // 删除日志目录中文件名不是日期或超过7天的文件
    private static void handleLog() {
        String dir = StorageUtils.getLogDir();
        if (dir != null) {
            File file = new File(dir);
            if (file.exists() && file.isDirectory()) {
                for (File f : file.listFiles()) {
                    String fileName = f.getName();
                    // Only eight-character names are tried as yyyyMMdd dates; every other entry is
                    // deleted.
                    if (fileName != null && 8 == fileName.length()) {
                        long l = StringUtils.parseDate(fileName, "yyyyMMdd");
                        // A parse result of 0 is also deleted; the age limit 7*24*60*60*1000 is
                        // 604800000 ms, which fits in int arithmetic.
                        if (0 == l || System.currentTimeMillis() - l >= 7 * 24 * 60 * 60 * 1000) {
                            f.delete();
                        }
                    } else {
                        f.delete();
                    }
                }
            }
        }
    }
    
    private static String formatTime(long time) {
        // SimpleDateFormat instances hold mutable state, so one is built per call instead of being
        // shared between threads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String cTime = sdf.format(new Date(time));
        
        return cTime;
    }
}
