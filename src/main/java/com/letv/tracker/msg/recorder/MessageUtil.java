/*
 * Stores serialized request bytes on disk under a root directory (msgPath) and reads them back for
 * the per-request-type subclasses. Each record is a 4-byte big-endian length followed by the
 * payload, and writeInt and readInt encode that prefix. writeReq picks the target. Sent requests
 * append to rolling files name.0, name.1 and so on, capped by the configured record file size.
 * Unsent (cache) requests go into recN subdirectories, capped by the configured entry count, and
 * each is marked by a done file. getReq and getReqWithDone read those layouts back, and clearFile
 * and deleteDir remove data once it is read. setMsgPath must be called before the relative-path
 * methods, since they prefix msgPath.
 */
package com.letv.tracker.msg.recorder;

import com.letv.tracker.error.TrackerException;
import com.letv.tracker2.agnes.Agnes;
import com.letv.tracker2.util.TrackerLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class MessageUtil {
	
    private static final String TAG = "AgnesTracker_MsgUtl";
	private static String cachePath = null;
	private static String unsentPath = null;
	
	//synchronized 
	private static String msgPath = null;

	/**
	 * Package-private, so the same-package subclasses can extend it while code in other packages
	 * cannot construct it.
	 */
	MessageUtil(){}
	
	public synchronized static void setMsgPath(String path){
		msgPath = path;
	}
	public synchronized static String getMsgPath(){
		return msgPath;
	}
	/**
	 * Byte limit for one rolling file, read from the Agnes config on each call, so the next write
	 * sees the current value.
	 */
	private synchronized static int getRecFileSize(){
		return Agnes.getInstance().getConfig().getRecFileSize();
	}
	
	/**
	 * Derives unsentPath as cachePath + "/unsent" and creates that directory if missing; a failed
	 * mkdirs is only logged, not thrown.
	 */
	public static void setCachePath(String path){
		cachePath = path;

		unsentPath = cachePath + "/unsent";
		File f = new File(unsentPath);
		if (!f.exists()) {
			if (f.mkdirs()) {
				TrackerLog.log(TAG, "", "path:" + unsentPath + " create success");
			} else {
				TrackerLog.log(TAG, "", "path:" + unsentPath + " create fail");
			}
		}
	}
	
	public static String getCachePath(){
		return cachePath;
	}
	public static String getUnsentPath(){
		return unsentPath;
	}
	
	/**
	 * Returns the first pre_N path that does not exist, counting N up from 0; e.g. with pre_0 and
	 * pre_1 present it returns pre_2.
	 */
	public static String getSaveFileName(String pre){
		int idx = 0;
		String ret = pre + "_" + Integer.toString(idx);
		
        while (true) {
            try {
                File f = new File(ret);
                if (!f.exists()) {
                    return ret;
                }
                idx++;
            } catch (Exception ex) {
                TrackerLog.error(TAG, "", "failed to get filename");
            }
            ret = pre + "_" + Integer.toString(idx);
        }
	}
	
	/**
	 * Maximum number of entries allowed in one recN directory, read from the Agnes config on each
	 * call.
	 */
	private static synchronized int getRecFiles(){
	    return Agnes.getInstance().getConfig().getRecFiles();
	}
	
    /**
     * Appends one record. For a cache write the last path segment becomes a leaf directory, and a
     * recN directory is inserted before it. That is the first recN under the parent that is
     * missing or holds fewer than getRecFiles() entries. Otherwise the first name.N file that is
     * missing or shorter than getRecFileSize() bytes is chosen.
     */
    protected static void writeReq(String path, String filename, byte[] reqAry, boolean isCache) {
        if (isCache) {
    		int idx = path.lastIndexOf("/");
    		// A cache path with no slash writes nothing.
    		if (idx > -1) {
    			
    			// E.g. "/Unsent/PlayRequest/7/3/1500" splits into beforeRec
    			// "/Unsent/PlayRequest/7/3" and afterRec "/1500", so the record lands in
    			// ".../7/3/rec0/1500" when rec0 has room.
    			String beforeRec = path.substring(0, idx);
    			String afterRec = path.substring(idx);
                
                String dir = getDir(beforeRec);
                String recPath = "";
                int size = 0;
                // With a limit of 100 and rec0 holding 100 entries, rec1 is tried; a missing recN
                // is accepted as well, because writeRequest creates it.
                while(true){
                    recPath = String.format("/rec%d", size);
                    try {
                        File parentFile = new File(dir + recPath);
                        
                        if(parentFile.exists() && parentFile.isDirectory()){
                            File[] sonFileList = parentFile.listFiles();
                            //文件夹内文件数量少于上限就跳出循环，否则的话继续使用下一个文件夹
                            if(sonFileList.length < getRecFiles()){
                                break;
                            }
                        }else{
                            break;
                        }
                    } catch (Exception e) {
                        TrackerLog.error(TAG, path, "Failed to get file size");
                        break;
                    }
                    size++;
                }
    			writeRequest(beforeRec + recPath + afterRec, filename, reqAry, isCache);
    		}
        } else {
           
           // 找到第一个不存在或未写满的日志文件
           String dir = getDir(path);
           int fileNum = 0;
           String currentFileName = filename + "." + fileNum;
           
            // The size check runs before appending, so a file under the limit can grow past it;
            // e.g. with a limit of 1000 and name.0 at 990 bytes, name.0 still takes the next
            // record.
            while(true) {
                try {
                    File logFile = new File(dir + "/" + currentFileName);
                    
                    if(!logFile.exists()) {
                        break;
                    }
                    else if(logFile.length() < getRecFileSize()) {
                        break;
                    }
                } catch (Exception e) {
                    TrackerLog.error(TAG, path, "Failed to get file size"); 
                    break;
                }

                fileNum++;
                currentFileName = filename + "." + fileNum;
            }
            
            // The path stays relative because writeRequest resolves it again through getDir.
            writeRequest(path, currentFileName, reqAry, isCache);

        }
    }
    
	/**
	 * Opens the file in append mode and writes the length prefix, then the payload. For cache
	 * writes it creates an empty done file beside the record afterwards, so getReqWithDone reads a
	 * directory only once its record is on disk. Errors are logged, not thrown, and the stream is
	 * closed in the finally block.
	 */
	private static void writeRequest(String path, String filename, byte[] reqAry, boolean isCache){
		OutputStream out = null;
		try {
			
		    String dir = getDir(path);
		    out = new FileOutputStream(dir + "/" + filename, true);
			writeInt(out, reqAry.length);
			out.write(reqAry);
			if(isCache) {
    			File done = new File(dir + "/done");
    			boolean flag = done.createNewFile();
    			// createNewFile returns false when done already exists, e.g. for a second record
    			// written to the same leaf directory.
    			if (!flag) {
    				TrackerLog.error(TAG, path, "Failed to write a done file");
    			}
    		}
		    
		} catch (Exception ex) {
			TrackerLog.error(TAG, path, "Failed to write message to file.", ex);
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (Exception e) {
					TrackerLog.error(TAG, path, "Failed to close file", e);
				}
			}
		}
	}
	/**
	 * Lists the entry names directly under msgPath + path, or returns an empty list when that path
	 * is missing or is not a directory.
	 */
	protected static List<String> getReqFiles(String path){
		File f = new File(getMsgPath() + path);
		List<String> res = new ArrayList<String>();
		if(f.exists() && f.isDirectory()){
			File[] files = f.listFiles();
			for(File sf : files){
				res.add(sf.getName());
			}
		}
		
		return res;
	}
	
	/**
	 * Reads records until available() reports no more bytes. Any exception, including readInt
	 * reaching end of file, discards everything read so far and returns an empty list.
	 */
	protected static List<byte[]> getReq(String path){
		InputStream is = null;
		List<byte[]> ret = new ArrayList<byte[]>();
		try {
			is = new FileInputStream(getMsgPath() + path);
			if (is != null) {
				while (is.available() > 0) {
					int size = readInt(is);
					byte[] req = new byte[size];
					if (is.read(req) > -1) {
						ret.add(req);
					} else {
					    TrackerLog.error(TAG, path, "Failed to read message from file.");
					}
				}
			}
		} catch (Exception ex) {
		    TrackerLog.error(TAG, path, "Failed to read message from file.", ex);
			return new ArrayList<byte[]>();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
				    TrackerLog.error(TAG, path, "Failed to close file", e);
				}
			}
		}
		return ret;
	}
	
	/**
	 * For each subdirectory of msgPath + path that has a done marker, reads only the first record
	 * of its filename file. Subdirectories without done are skipped, and a read error in one is
	 * logged without stopping the others.
	 */
	protected static List<byte[]> getReqWithDone(String path, String filename){
		List<byte[]> ret = new ArrayList<byte[]>();
		File f = new File(getMsgPath() + path);
		for(File sf : f.listFiles()){
			if(sf.isDirectory()){
				InputStream is = null;
				File inf = new File(sf.getAbsolutePath() + "/" + filename);
				File indone = new File(sf.getAbsolutePath() + "/done");
				
				if (!indone.exists()) {
					continue;
				}
				
				
				try {
					is = new FileInputStream(inf);
					if (is != null) {
						int size = readInt(is);
						byte[] req = new byte[size];
						if (is.read(req) > -1) {
							ret.add(req);
						} else {
						    TrackerLog.error(TAG, path, "Failed to read message from file.");
						}
					}
				} catch (Exception e) {
				    TrackerLog.error(TAG, path, "Failed to read message from file.", e);
				} finally {
					if (is != null) {
						try {
							is.close();
						} catch (Exception e) {
						    TrackerLog.error(TAG, path, "Failed to close file", e);
						}
					}
				}
			}
		}
		return ret;
	}
	
	/**
	 * Resolves path against msgPath, creates the directories if missing and returns the absolute
	 * path. Only a thrown exception becomes a TrackerException; mkdirs returning false does not.
	 */
	protected static String getDir(String path){
		String nPath = getMsgPath() + path;
		File f = new File(nPath);
		if(!f.exists()){
			try {
				f.mkdirs();
			} catch (Exception e) {
				throw new TrackerException("Failed to make directory to save message instance.", e);
			}
		}
		return f.getAbsolutePath();
	}
	
	protected static boolean isFileExsited(String path){
		String nPath = getMsgPath() + path;
		File f = new File(nPath);
		return f.exists();
	}
	
	/**
	 * Deletes depth first, children before their parent, because File.delete fails on a non-empty
	 * directory; each failure is logged.
	 */
	protected static void deleteDir(String path){
		try {
			File f = new File(path);
			if(!f.exists()) return;
			if(f.isDirectory()){
				File[] subs = f.listFiles();
				for(File subF : subs){
					deleteDir(subF.getAbsolutePath());
				}
			}
			if(!f.delete()){
			    TrackerLog.error(TAG, path, "Failed to delete file.");
			}
		} catch (Exception e) {
		    TrackerLog.error(TAG, path, "Failed to delete file.", e);
		}
	}
	
	/**
	 * With flag false the path is taken relative to msgPath; with flag true it is used as given.
	 * clearFile(String, boolean) follows the same rule.
	 */
	protected static void deleteDir(String relativePath, boolean flag){
	    if(!flag){
	        deleteDir(getMsgPath() + relativePath);
	    }else{
	        deleteDir(relativePath);
	    }
	}
	
	/**
	 * Empties a regular file by opening it without append, which truncates it to zero length;
	 * missing files and directories are left alone.
	 */
	protected static void clearFile(String path){
		File f = new File(path);
		if(!f.exists() || f.isDirectory()) return;
		OutputStream out = null;
		
		try {
			out = new FileOutputStream(f);
			out.write("".getBytes("UTF-8"));
		} catch (Exception ex) {
		    TrackerLog.error(TAG, path, "Failed to clear file.", ex);
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (Exception e) {
				    TrackerLog.error(TAG, path, "Failed to close file", e);
				}
			}
		}
	}
	
	protected static void clearFile(String path, boolean flag){
	    if(!flag){
	        clearFile(getMsgPath() + path);
	    }else{
	        clearFile(path);
	    }
	}
	
	/**
	 * Writes i as four bytes, most significant first; e.g. 300 becomes 00 00 01 2C.
	 */
	public static void writeInt(OutputStream os, int i) throws IOException{
		os.write((i >>> 24) & 0xFF);
		os.write((i >>> 16) & 0xFF);
		os.write((i >>> 8) & 0xFF);
		os.write((i >>> 0) & 0xFF);
	}
	
	public static int readInt(InputStream is) throws IOException {
		int ch1 = is.read();
		int ch2 = is.read();
		int ch3 = is.read();
		int ch4 = is.read();
		// InputStream.read returns -1 at end of stream, so OR-ing the four values gives a negative
		// number if any byte is missing.
		if ((ch1 | ch2 | ch3 | ch4) < 0){
			throw new TrackerException(READ_INT_FAILED);
		}
		
		return ((ch1 << 24) + (ch2 << 16) + (ch3 << 8) + (ch4 << 0));
	}
	
	/**
	 * Messages shared with the subclasses for logging; readInt throws READ_INT_FAILED.
	 */
	protected static final String MAKE_DIR_FAILED = "Failed to make directory to save message instance.";
	
	protected static final String WRITE_MSG_FAILED = "Failed to write message to file.";
	protected static final String READ_MSG_FAILED = "Failed to read message from file.";
	protected static final String DELETE_FILE_FAILED = "Failed to delete file.";
	protected static final String CLOSE_FILE_FAILED = "Failed to close file";
	protected static final String DONE_FAILED = "Failed to write a done file";
	
	protected static final String CLEAR_FILE_FAILED = "Failed to clear file.";
	protected static final String READ_INT_FAILED = "Failed to read a int value from file, reach the end of the file.";
	protected static final String PARSE_MSG_FAILED = "Failed to parse message from file.";
}
