/*
 * Performs the blocking HTTP calls of an upload: a GET whose body Upload parses as the query
 * result, a POST of an in-memory byte array, and a POST that streams one chip of a file from disk.
 * Each call sets 10-second timeouts and reads the whole response into one string with line breaks
 * dropped. Failures during the request come back as null rather than as exceptions. doPOSTReal
 * also registers its connection in hcMap under the file name so another thread can disconnect it,
 * reports byte counts through UploadedData, and stores the parsed response in the static code and
 * json.
 */
package com.letv.upload.core;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HttpOpt
{
	/**
	 * Code of the most recent doPOSTReal response, -1 until one is parsed; being static, it is
	 * shared by every thread and call, and the last response wins.
	 */
	public static int code = -1;
	public static JSONObject json = null;
	
	/**
	 * 网络请求句柄和文件名一一对应(key值为文件名), 便于取消时断网使用
	 */
	public static Map<String, HttpURLConnection> hcMap = new HashMap<String, HttpURLConnection>();
	
	//上传数据量回调接口
	public interface UploadedData {
		
		//已上传数据 -- 用于计算进度
		public void uploadedData(long size);
		
	}
	
	//接口请求HTTP GET方法
	public static String doGet(String _url) throws IOException
	{
		if (_url == null || _url.equals("")) {
			throw new NullPointerException("url is not set");
		}
		
		HttpURLConnection httpURLConn = null;
		BufferedReader br = null;
		InputStream is = null;
		StringBuilder sb = new StringBuilder();
		
		// Any failure while connecting or reading is printed and turned into a null return; only
		// errors while closing in finally reach the caller as IOException.
		try {
			URL url = new URL(_url);
			
			httpURLConn = (HttpURLConnection) url.openConnection();
			
			httpURLConn.setDoOutput(true);
			httpURLConn.setRequestMethod("GET");
			httpURLConn.setRequestProperty("User-Agent", "Android Upload");
			httpURLConn.setConnectTimeout(10 * 1000); //10秒连接超时 (MS)
			httpURLConn.setReadTimeout(10 * 1000); //10秒读取超时 (MS)
			httpURLConn.connect();
			
			is = httpURLConn.getInputStream();
			br = new BufferedReader(new InputStreamReader(is));
			
			String line = null;
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (br != null) {
				br.close();
			}
			if (is != null) {
				is.close();
			}
			if (httpURLConn != null) {
				httpURLConn.disconnect();
			}
		}
		return sb.toString();
	}
	
	//接口请求HTTP POST方法 -- 发送一段字节数据
	public static String doPOST(String _url, byte[] data, long chip, long fstart, long fstop) throws IOException
	{
		if (_url == null || _url.equals("")) {
			throw new NullPointerException("url is not set");
		}
		
		HttpURLConnection httpURLConn = null;
		BufferedReader br = null;
		InputStream is = null;
		OutputStream os = null;
		StringBuilder sb = new StringBuilder();
		// The chip number and byte range are appended with a leading '&', so _url must already
		// carry a query string.
		StringBuilder requestURL = new StringBuilder(_url).append("&chip=" + String.valueOf(chip))
				.append("&fstart=" + String.valueOf(fstart))
				.append("&fstop=" + String.valueOf(fstop));
		
		try {
			URL url = new URL(requestURL.toString());
			
			httpURLConn = (HttpURLConnection) url.openConnection();
			
			httpURLConn.setDoOutput(true);
			httpURLConn.setRequestMethod("POST");
			httpURLConn.setRequestProperty("User-Agent", "Android Upload");
			httpURLConn.setConnectTimeout(10 * 1000); //10秒连接超时 (MS)
			httpURLConn.setReadTimeout(10 * 1000); //10秒读取超时 (MS)
			httpURLConn.setRequestProperty("Content-Type", "application/octet-stream");
			httpURLConn.setRequestProperty("Content-Length", String.valueOf(data.length));
			httpURLConn.setRequestProperty("Accept", "*/*");
			httpURLConn.connect();
			os = httpURLConn.getOutputStream();
			os.write(data);
			os.flush();
			os.close();
			
			is = httpURLConn.getInputStream();
			os = null;
			br = new BufferedReader(new InputStreamReader(is));
			
			String line = null;
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (br != null) {
				br.close();
			}
			if (is != null) {
				is.close();
			}
			if (os != null) {
				os.close();
			}
			if (httpURLConn != null) {
				httpURLConn.disconnect();
			}
		}
		return sb.toString();
	}
	
	//接口请求HTTP POST方法  -- 上传整片数据的方法
	public static String doPOSTReal(String _url, String fileName, long chip,
			long chipSize, long totalSize, UploadedData uploadedData, String StickCallback) throws IOException
	{
		
		if (_url == null || _url.equals("")) {
			throw new NullPointerException("url is not set");
		}
		
		HttpURLConnection httpURLConn = null;
		OutputStream os = null;
		InputStream is = null;
		BufferedReader br = null;
		
		String osName = System.getProperty("file.encoding");
		// The name's UTF-8 bytes are decoded with the platform's file.encoding; where that
		// encoding is UTF-8 the path is unchanged.
		File file = new File(new String(fileName.getBytes("UTF-8"), osName));
		// Opened before the try, so a missing file throws FileNotFoundException straight to the
		// caller instead of returning null.
		RandomAccessFile raf = new RandomAccessFile(file, "r");
		byte[] bf = new byte[1024];
		
		// Clamps totalSize to the end of this chip. Example: with chipSize 1,048,576 and totalSize
		// 5,000,000, chip 3 gives 3,145,728 ≤ 5,000,000, so totalSize becomes 3,145,728, startLoc
		// 2,097,152, chipBytesH 1,048,576 and fstop 3,145,727. Chip 5 gives 5,242,880 > 5,000,000,
		// so totalSize stays, startLoc is 4,194,304, chipBytesH 805,696 and fstop 4,999,999.
		if (chip * chipSize <= totalSize) {
			totalSize = chip * chipSize;
		}
		long startLoc = chipSize * (chip - 1);
		int chipBytesH = (int) (totalSize - startLoc);
		long fstop = totalSize - 1;
		
		StringBuilder sb = new StringBuilder();
		StringBuilder requestURL = new StringBuilder(_url);
		requestURL.append("&chip=" + String.valueOf(chip));
		requestURL.append("&fstart=" + String.valueOf(startLoc));
		requestURL.append("&fstop=" + String.valueOf(fstop));

		URL url = new URL(requestURL.toString());
		Log.i("newLoad", "upload--->request:" + requestURL);
		httpURLConn = (HttpURLConnection) url.openConnection();
		//以文件名为key保存当前连接, 便于取消时断开
		if (hcMap.containsKey(fileName)) {
			hcMap.remove(fileName);
		}
		hcMap.put(fileName, httpURLConn);
		Log.i("newLoad", "hcMap.put(" + String.valueOf(fileName) + ", httpURLConn)");
		try {
			httpURLConn.setDoOutput(true);
			httpURLConn.setRequestMethod("POST");
			httpURLConn.setRequestProperty("User-Agent", "Android Upload");
			httpURLConn.setConnectTimeout(10 * 1000); //10秒连接超时 (MS)
			httpURLConn.setReadTimeout(10 * 1000); //10秒读取超时 (MS)
			httpURLConn.setRequestProperty("Content-Type", "application/octet-stream");
			httpURLConn.setRequestProperty("Content-Length", String.valueOf(chipBytesH));
			httpURLConn.setRequestProperty("Accept", "*/*");
			httpURLConn.connect();
			
			int bytes = 0;
			int hasUploaded = 0;
			
			os = httpURLConn.getOutputStream();
			raf.seek(startLoc);
			
			// Reads up to 1024 bytes at a time from startLoc and stops once chipBytesH bytes are
			// counted or the file ends; after each write, the running byte count of this chip goes
			// to uploadedData.
			while (true)
			{
				if (hasUploaded >= chipBytesH || (bytes = raf.read(bf)) <= 0)
					break;
				os.write(bf, 0, bytes);
				hasUploaded += bytes;
				uploadedData.uploadedData(hasUploaded);
			}
			os.flush();
			os.close();
			os = null;
			raf.close();
			
			is = httpURLConn.getInputStream();
			br = new BufferedReader(new InputStreamReader(is));
			String line = null;
			while ((line = br.readLine()) != null)
				sb.append(line);
			Log.i("newLoad", "upload--->response:" + sb.toString());
			json = new JSONObject(sb.toString());
			code = json.optInt("code");
			if (is != null) {
				is.close();
			}
			
			return sb.toString();
			
		} catch (Throwable e) {
			// Every failure here, including a non-JSON body or a disconnect caused by a cancel,
			// ends in a null return.
			if (e != null) {
				return null;
			}
			throw new IOException();
		} finally {
			raf.close();
			if (br != null) {
				br.close();
			}
			if (is != null) {
				is.close();
			}
			if (os != null) {
				os.close();
			}
			// Runs on success and failure alike and drops the hcMap entry, so a later cancel finds
			// no connection for this file.
			httpURLConn.disconnect();
			//请求执行完毕, 移除网络请求映射
			if (fileName != null && hcMap.containsKey(fileName)) {
				hcMap.remove(fileName);
				Log.i("newLoad", "hcMap.remove(" + String.valueOf(fileName) + ")");
			}
		}
	}
}
