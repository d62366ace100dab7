/*
 * File helpers for the native-library download: fetching a URL into a file, unpacking a zip under
 * a target folder, and hashing a file as lowercase hex with SHA-1 or MD5. Failures are swallowed.
 * downloadToFile and unzip print the stack trace and stop, while the hash methods return null, so
 * callers see a failure only as a null digest or a missing file.
 */
package com.fendetia.facesdk.soloader;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SoFileUtils {
    
    // 将字节数组转换为16进制字符串，用于输出消息摘要
    private static String toHex(byte[] message) {
        // Each byte becomes exactly two hex digits. Adding 0x100 forces a three-digit value and
        // substring(1) drops the leading 1: 0x0A gives 266, "10a", then "0a", and 0xFF gives 511,
        // "1ff", then "ff".
        String result = "";
        for (byte b : message) {
            result += Integer.toString((b & 0xFF) + 0x100, 16).substring(1);
        }
        return result.toLowerCase();
    }
	
	//从url中下载，然后将数据写到文件
    public static void downloadToFile(String url,File filename) {
        // The whole body is read into memory before the file is opened, so a failed or
        // out-of-memory read never touches the file. OutOfMemoryError is caught for that case.
        byte[] data = null;
        InputStream inputStream;
        ByteArrayOutputStream outputStream;
        DataOutputStream dos;
        try {
            inputStream = openUrlStream(url);
            // A null stream means the URL was malformed or the connection failed, and nothing is
            // written.
            if (inputStream == null) {
                return;
            }
            outputStream = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int n;
            while ((n = inputStream.read(b)) > -1) {
                outputStream.write(b, 0, n);
            }
            data = outputStream.toByteArray();
            outputStream.close();
            inputStream.close();
            if(!filename.exists()){
            	filename.createNewFile();
            }
            dos = new DataOutputStream(new FileOutputStream(filename));
            dos.write(data);
            dos.flush();
            dos.close();
        } catch (IOException e) {
        	e.printStackTrace();
        } catch(OutOfMemoryError e){
        	e.printStackTrace();
        }
    }
    
    public static void unzip(String zipFile,String target){
    	// Entry names are appended straight to target, so it must end with a slash.
    	if (!target.endsWith("/")) {
    		target = target + "/";
		}
    	byte[] buffer = new byte[4096];
    	try {
			ZipInputStream zipinputstream = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)));
			ZipEntry zipentry = null;
			
			File targetDir = new File(target);
			while ((zipentry = zipinputstream.getNextEntry()) != null){
				// Entries whose canonical path falls outside the target folder, such as names with
				// ../ segments, are skipped rather than written.
				if (!isWithin(targetDir, new File(target + zipentry.getName()))) {
					zipinputstream.closeEntry();
					continue;
				}
				if (zipentry.isDirectory()){
					File file = new File(target + zipentry.getName());
					file.mkdirs();
				} else {
					File file = new File(target + zipentry.getName());
					File parent = file.getParentFile();
					// Zip entries need not list their parent folders, so parents are created on
					// demand.
					if (!parent.exists())
						parent.mkdirs();
					FileOutputStream fos = new FileOutputStream(file);
					
					int count = -1;
					// read returns -1 at the end of the current entry, not the end of the whole
					// archive.
					while((count = zipinputstream.read(buffer)) > 0){
						fos.write(buffer,0,count);
					}
					fos.close();
				}
				zipinputstream.closeEntry();
			}
			
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
    
    private static boolean isWithin(File baseDir, File file) throws IOException {
    	// Canonical paths resolve .. and symbolic links before comparing. Appending the separator
    	// keeps a sibling such as /data/files2 from matching a base of /data/files.
    	String basePath = baseDir.getCanonicalPath();
    	String filePath = file.getCanonicalPath();
    	return filePath.equals(basePath) || filePath.startsWith(basePath + File.separator);
    }
    
    //利用Java.security.MessageDigest计算sha1
    public static String sha1(String filePath){
    	FileInputStream fis = null;
    	String sha1 = null;
		try {
			fis = new FileInputStream(filePath);
			
			int tmp = 0;
        	byte[] b = new byte[1024];
        	MessageDigest digester = MessageDigest.getInstance("SHA-1");
        	// The loop ends when read returns -1, and only positive counts are fed to the digest.
        	while (tmp != -1) {
		       tmp = fis.read(b);
		       if (tmp > 0) {
		    	   digester.update(b, 0, tmp);
		       }
        	}
        	// Any exception, including a missing file or an unknown algorithm, leaves sha1 null.
        	sha1 = toHex(digester.digest());
        	
		} catch (Exception e) {
			
		} finally {
			 if (fis != null) {
                 try {
                     fis.close();
                 } catch (Exception e) {
                 }
             }
		}
    	return sha1;
	}
        
    //将Url转换为InputStream
	private static InputStream openUrlStream(String urlStr) {
        // Returns null instead of throwing when the URL is malformed or the connection cannot be
        // opened.
        InputStream is = null;
        try {
            URL url = new URL(urlStr);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            is = conn.getInputStream();
        } catch (MalformedURLException e) {
        	e.printStackTrace();
        } catch (IOException e) {
        	e.printStackTrace();
        }
        return is;
    }
    
    //利用Java.security.MessageDigest计算Md5
    public String md5(String filePath){
    	// Same read-and-digest loop as sha1 but with MD5. Unlike the other helpers it is an
    	// instance method, so it needs a SoFileUtils object.
    	FileInputStream fis = null;
    	String md5 = null;
		try {
			fis = new FileInputStream(filePath);
			
			int tmp = 0;
        	byte[] b = new byte[1024];
        	MessageDigest digester = MessageDigest.getInstance("MD5");
        	while (tmp != -1) {
		       tmp = fis.read(b);
		       if (tmp > 0) {
		    	   digester.update(b, 0, tmp);
		       }
        	}
        	md5 = toHex(digester.digest());
        	
		} catch (Exception e) {
			
		} finally {
			 if (fis != null) {
                 try {
                     fis.close();
                 } catch (Exception e) {
                 }
             }
		}
    	return md5;
	}
}
