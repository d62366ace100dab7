/*
 * Uploads one file to a server that splits it into chips. A caller sets the server address, appKey
 * and token, plus an optional callback, thread count and chip size, then calls beginUpload with a
 * path. The method validates those values, sends a query to /uss/query and, unless the server
 * already holds the file, starts one UploadThread per chip the server lists. It waits for all of
 * them and maps the outcome to an int code. rflag keeps runs from overlapping and freezes the
 * setters, and stopUpload cancels the running threads.
 */
package com.letv.upload.core;

import android.util.Log;

import java.io.IOException;
import java.net.URLEncoder;
import java.security.NoSuchAlgorithmException;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Upload {

	private String baseURL; //上传服务器地址
	private String appKey; //请求参数. 应用appKey
	private String token; //请求参数. 应用token
	private ICallBack cb; // 回调类
	// ---------------- 扩展参数 ----------------
	private int tNum; //上传线程 [ 未设置则默认为 1 thread ]
	private long cSize; //单片大小 [ 未设置则默认为 1M ]
	private long chipline;

	/**
	 * Set for the length of beginUpload and cleared by its finally block on every exit; while set,
	 * a second call returns -1 and the setters ignore new values.
	 */
	private boolean rflag; //执行标识. 防止对象执行过程中再被调用重复执行
	private Vector<UploadThread> uploadThreads; //多线程存储向量
	private ProcessCallback processCallback; //返回进度的回调类
	private int code;
	private String videoName;
	
	private String id;
	
	public Upload() {
		baseURL = null;
		appKey = null;
		token = null;
		cb = null;
		// A value of -1 in tNum and cSize makes beginUpload fall back to one thread and
		// 1,048,576-byte chips.
		tNum = -1;
		cSize = -1;
		chipline = -1;
		rflag = false;
		uploadThreads = new Vector<UploadThread>();
	}
	
	//上传接口初始化方法
	public Upload(String baseURL, String appKey, String token, ICallBack cb, 
			int tNum, long cSize, long chipline, String outKey,String videoName , String id)
	{
		this.baseURL = baseURL;
		this.appKey = appKey;
		this.token = token;
		this.cb = cb;
		this.tNum = tNum;
		this.cSize = cSize;
		this.chipline = chipline;
		this.rflag = false;
		this.uploadThreads = new Vector<UploadThread>();
		this.outkey = outKey;
		this.videoName = videoName;
		this.id = id;
	}
	
	public Upload(String baseURL, String appKey, String token) {
		this.baseURL = baseURL;
		this.appKey = appKey;
		this.token = token;
		this.cb = null;
		this.tNum = -1;
		this.cSize = -1;
		this.chipline = -1;
		this.rflag = false;
		this.uploadThreads = new Vector<UploadThread>();
	}

	public String getBaseURL() {
		return baseURL;
	}

	public void setBaseURL(String baseURL) {
		// Changes are ignored while an upload runs, so the values sent to the server stay the ones
		// validated at the start.
		if (!rflag) {
			this.baseURL = baseURL;
		}
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		if (!rflag) {
			this.appKey = appKey;
		}
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		if (!rflag) {
			this.token = token;
		}
	}

	public ICallBack getCb() {
		return cb;
	}

	public void setCb(ICallBack cb) {
		if (!rflag) {
			this.cb = cb;
		}
	}

	public int gettNum() {
		return tNum;
	}

	public void settNum(int tNum) {
		if (!rflag) {
			this.tNum = tNum;
		}
	}

	/**
	 * Flags every runner to stop before its next chip and disconnects the connection currently
	 * registered under the file name; beginUpload, still waiting in join, returns once they end.
	 */
	public void stopUpload() {
		for (int i = 0; i < uploadThreads.size(); i++) {
			uploadThreads.get(i).setRun(false);
		}
		uploadThreads.clear();
	}

	private String outkey;
	
	/*****************************************************************************
	 * funName: beginUpload
	 * input type: String
	 * input params: 需要上传的文件路径
	 * input description: 
	 * return params: code [ 1:秒传, 0:分片上传完成, -1:正在上传, -2:文件路径错误, -3:上传服务器地址错误, 
	 * 					  -4:AppKey错误, -5:Token错误, -6:上传失败, -7:所有分片上传失败, -101:文件ID计算失败 ]
	 * return description: 
	 *****************************************************************************/
	public int beginUpload(String filename) throws UploadServerException,
			IOException, InterruptedException, NoSuchAlgorithmException, JSONException {
		Log.i("newLoad", "beginUpload");
		//执行锁
		if (rflag) {
			return -1;
		}
		// 参数异常时给出对应的错误码
		if (filename == null || filename.equals("")) {
			// The checks run in this order, so with several bad values the first failing one picks
			// the code: path -2, server -3, appKey -4, token -5.
			return -2;
		}
		if (baseURL == null || baseURL.equals("")) {
			return -3;
		}
		if (appKey == null || appKey.equals("")) {
			return -4;
		}
		if (token == null || token.equals("")) {
			return -5;
		}
		
		// 程序上锁
		rflag = true; 
		try {
		uploadThreads.clear();
		
		//获取文件ID以及计算过程
		FileID ffid = FileID.calc(filename);
		if (ffid == null) {
			rflag = false;
			return -101;
		}
		
		//预上传请求地址生成及调用
		StringBuilder requestURL = new StringBuilder();
		
		if (baseURL.substring(baseURL.length() - 1).equals("/"))
			requestURL.append(baseURL.substring(0, baseURL.length() - 1));
		else
			requestURL.append(baseURL);
		requestURL.append("/uss/query?");
		requestURL.append("appkey=" + appKey + "&");
		requestURL.append("token=" + token + "&");
		requestURL.append("filename=" + URLEncoder.encode(ffid.getName(), "UTF-8") + "&");
		requestURL.append("fileid=" + ffid.getId() + "&");
		requestURL.append("size=" + ffid.getSize() + "&");
		requestURL.append("ctype=3&");
		// Files over 524,288 bytes send chip=-1 with chipsize and threadnum, which default to
		// 1,048,576 and 1 when negative; files of 524,288 bytes or less send only chip=1.
		if (ffid.getSize() > 512 * 1024) {
			requestURL.append("chip=-1" + "&" + "chipsize="
					+ (cSize < 0 ? 1024 * 1024
							: cSize) + "&" + "threadnum="
					+ (tNum < 0 ? 1 : tNum));
		}
		else {
			requestURL.append("chip=1");
		}
		Log.i("newLoad", "uploading---request---"+requestURL.toString().replace(token, "***"));
		//调用预上传请求
		String res = HttpOpt.doGet(requestURL.toString());
		Log.i("newLoad", "uploading---result---"+res);
		//处理预上传请求返回内容
		if (res == null || res.equals("")) {
			// An empty or failed query reports code -30 to the callback and returns -6.
			if (cb != null)
				cb.callback("{\"code\":-30, \"msg\": \"failured\"}");
			rflag = false;
			return -6;
		} else {
			JSONObject json = new JSONObject(res);
			//预上传失败
			if (json.getInt("code") != 2000) {
				//预请求返回错误时抛出异常停止上传
				if (json.has("msg")) {
					// Throws with the server's code; rflag is released when the method exits.
					throw new UploadServerException(String.valueOf(json.getInt("code")));
				}
				throw new UploadServerException(String.valueOf(json.getInt("code")));
			} 
			JSONObject json_res = json.getJSONObject("result");
			// upload == 1 means no chips are sent: the callback gets code 10 with downloadUrl, and
			// the method returns 1.
			if (json_res.getInt("upload") == 1)
			{
				String url = json_res.optString("downloadUrl");
				if (cb != null)
					cb.callback("{\"code\":10, \"msg\": \"" + url + "\"}");
				rflag = false;
				return 1;
			}
			//分片上传, 每个分片一个线程
			JSONArray ja_res = json_res.getJSONArray("fileChips");
			if (cb != null)
				cb.callback("{\"code\":" + String.valueOf(0) + ", \"msg\": \"" + String.valueOf(0) + "\"}");
			Thread[] threads = new Thread[ja_res.length()];
			UploadThread[] uts = new UploadThread[ja_res.length()];
			// One runner per entry of fileChips, each starting at that chip number; chipSize and
			// totalSize arrive as strings, so a non-numeric value throws before that thread
			// starts.
			for (int i = 0; i < ja_res.length(); ++i) {
				uts[i] = new UploadThread(filename, //文件路径
						ja_res.getInt(i),  //分片号
						Integer.parseInt(json_res.getString("chipSize")),  //服务器计算的分片大小
						Long.parseLong(json_res.getString("totalSize")),  //服务器计算的视频大小
						json_res.getString("uploadId"), //上传ID
						json_res.getString("uploadUrl"), //上传地址 
						cb, //进度返回接口
						outkey,
						ffid.getId()
						, videoName
						,id
						);
				uploadThreads.add(uts[i]);
				threads[i] = new Thread(uts[i]);
				threads[i].start();;
			}
			// Blocks the caller until every runner has ended, whether by completion, failure or
			// stopUpload.
			for (int i = 0; i < ja_res.length(); ++i) {
				threads[i].join();
			}
			int fcount = 0;
			for (int i = 0; i < ja_res.length(); ++i) {
				if (uts[i].getStatus() != 0) {
					fcount++;
				}
			}
			// -7 is returned when every chip failed, with or without a callback. A chip thread ends
			// with status 0 only once the server reports the whole file complete, so with a partial
			// failure the file is still uploaded and the result is 0.
			if (fcount >= ja_res.length()) {
				if (cb != null)
					cb.callback("{\"code\":-30, \"msg\": \"failured\"}");
				rflag = false;
				return -7;
			}
			rflag = false;
			return 0;
		}
		} finally {
			// Clears the lock on every exit, including exceptions from FileID, the query or the
			// joins.
			rflag = false;
		}
	}
	public ProcessCallback getProcessCallback() {
		return processCallback;
	}

	public void setProcessCallback(ProcessCallback phCallback) {
		this.processCallback = phCallback;
	}
	
	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public boolean isRflag() {
		return rflag;
	}

	public void setRflag(boolean rflag) {
		this.rflag = rflag;
	}
	
}
