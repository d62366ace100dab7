/*
 * Runnable that uploads chips of one file through HttpOpt.doPOSTReal, passing itself as the
 * byte-count receiver. After each chip, the server's response names the next chip in fileChips, so
 * one runner keeps looping until the server reports the file complete, returns 2001, empty
 * responses exhaust the retries, or the runner is cancelled. status starts at -1 and becomes 0
 * only on completion without a cancel; Upload reads it after join. setRun(false) disconnects the
 * connection HttpOpt registered under the file name.
 */
package com.letv.upload.core;

import android.util.Log;

import com.letv.upload.utils.FileUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

//文件上传线程类 -- 实现多线程上传核心代码
public class UploadThread implements HttpOpt.UploadedData, Runnable {

	private String filename; // 文件路径参数
	private long filechip; // 视频片号参数, 初始为各自分片号
	private long chipsize; // 单片大小
	private long totalsize; // 整片大小
	private String uploadid; // 上传ID
	private String uploadurl; // 上传地址 
	private long uploaded; // 已上传数据量
	/**
	 * Last progress percentage from the server; it stays 0 until a chip response carries one, and
	 * while it is 0 uploadedData does nothing.
	 */
	private double progress;
	private ICallBack cb; // 上传进度返回回调类
	
	private int status; // 0表示正常，!0表示异常
	private boolean isRun; // 是否继续上传 
	private boolean isStop; // 是否终止上传
	private long chipStartTime;
	
	private String fileId;
	private String outkey;
	private String videoName;
	
	private String id;
	
	public UploadThread(String filename, int filechip, long chipsize,
			long totalsize, String uploadid, String uploadurl, ICallBack cb, String outkey, String fileId, String videoName, String id) {
		// Starts at -1, so a runner that exits early or never reaches completion reports failure.
		this.status = -1;
		this.filename = filename;
		this.filechip = filechip;
		this.chipsize = chipsize;
		this.totalsize = totalsize;
		this.uploadid = uploadid;
		this.uploadurl = uploadurl;
		this.cb = cb;
		this.isRun = true;
		this.outkey = outkey;
		this.fileId = fileId;
		this.videoName = videoName;
		this.id = id;
	}
	
	public UploadThread() {
		this.status = -1;
		this.filename = null;
		this.filechip = -1;
		this.chipsize = -1;
		this.totalsize = -1;
		this.uploadid = null;
		this.uploadurl = null;
		this.cb = null;
		this.isRun = true;
	}
	
	//取消上传时 isRun = false, 退出 run 方法
	public boolean isRun() {
		return isRun;
	}
	
	//停止上传时断开该文件当前的上传连接, 释放资源
	public void setRun(boolean isRun) {
		// Disconnecting makes a blocked doPOSTReal return null; the loop then sees isRun false,
		// exits, and sets status -1.
		this.isRun = isRun;
		if (filename != null && HttpOpt.hcMap.containsKey(filename)) {
			Log.i("newLoad", "HttpOpt.hcMap.get(fileJobInfo.fname).disconnect()");
			HttpOpt.hcMap.get(filename).disconnect();
			HttpOpt.hcMap.remove(filename);
		}
	}
	
	public int getStatus() {
		return status;
	}
	
	/*****************************************************************************
	 * funName: run
	 * input description: 线程执行的run方法
	 *****************************************************************************/
	@Override
	public void run() {
		// Missing fields end the thread at once, with status still -1.
		if (filename == null || filename.equals("") || filechip == -1
				|| chipsize == -1 || totalsize == -1 || uploadid == null
				|| uploadid.equals("") || uploadurl == null
				|| uploadurl.equals(""))
			return;
		
		int RETRY_TIME=0;
		try {
			breakPoint:
			while (isRun)
			{
				chipStartTime = System.currentTimeMillis();

				String res = HttpOpt.doPOSTReal(uploadurl, filename, filechip, chipsize, totalsize, this, id);
				Log.e("newLoad", "==上传单片时间==="+(System.currentTimeMillis()-chipStartTime));
				//res 为null, 上传单片失败
				if(res==null||res.equals(""))
				{
					Log.i("newLoad", "BREFORE-------RETRY_TIME==============");
					// Empty responses are retried: counting from 0, a chip gets five retries (six
					// attempts) before failing, and a good chip response resets the count.
					if(RETRY_TIME<5)
					{
						Log.i("newLoad", "RETRY_TIME=============="+String.valueOf(RETRY_TIME));
						RETRY_TIME++;
						continue;
					}
					FileUtil.writeInFile("sockettimeout", -1);
					status = -1;
					return; // 上传失败返回
				}
				
				JSONObject json = new JSONObject(res);
				
				//code = 2000 或 2002 时处理上传结果, 上传完成后 msg 推送 downloadURL
				if (json.getInt("code") == 2000 || json.getInt("code") == 2002) {
					JSONObject json_res = json.getJSONObject("result");
					//上传分片
					if(!json_res.has("complete")||!json_res.getBoolean("complete"))
					{
						if (cb != null) {
							cb.callback("{\"code\":0, \"msg\": \""
									+ json_res.getString("progress") + "\"}");
						}
						// Otherwise the stored progress and the next chip number, taken from
						// fileChips[0], come from this response, so the next pass uploads that
						// chip.
						if(json_res.optDouble("progress")!=-1)
						{
							progress = json_res.optDouble("progress");
							filechip=json_res.getJSONArray("fileChips").getInt(0);
							
						}
						//上传单片状态重置，准备开始下次
						RETRY_TIME=0;
					}
					else
					{
						if (cb != null) {
							//视频上传成功
							cb.callback("{\"code\":10, \"msg\": \""
									+ json_res.getString("downloadUrl") + "\"}");
						}
						break breakPoint;
					}
				}
				//code = 2001 上传过程异常 --> 停止上传
				else if (json.getInt("code") == 2001) {
					if (cb != null) {
						cb.callback("{\"code\":"
								+ String.valueOf(2001) + ", \"msg\": \""
								+ "failured" + "\"}");
					}
					status = -1;
					return; // 上传失败返回
				}
				
				//其他情况 sleep 100ms 后再继续上传 
				else { 
					// Any other code waits 100 ms and resends the same chip; setting RETRY_TIME to
					// 1 leaves four retries for following empty responses.
					Thread.sleep(100);
					RETRY_TIME = 1;
				}
			}
			// Also reached after a cancel, which is reported as -1.
			status = isRun ? 0 : -1; // 上传成功返回
		} catch (UnsupportedEncodingException e) {
			status = -1;
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			status = -1;
			e.printStackTrace();
		} catch (IOException e) {
			Log.i("newLoad", "IOException-----------");
			// Besides marking failure, IOException and UploadServerException also record a marker
			// through FileUtil.writeInFile.
			FileUtil.writeInFile("IOException", -30);
			status = -1;
			e.printStackTrace();
		} catch (JSONException e) {
			status = -1;
			e.printStackTrace();
		} catch (UploadServerException e) {
			status = -1;
			Log.i("newLoad", "UploadServerException---------------");
			FileUtil.writeInFile("UploadServerException", -30);
			e.printStackTrace();
		} catch (InterruptedException e) {
			status = -1;
			e.printStackTrace();
		}
	}

	/*****************************************************************************
	 * funName: uploadedData
	 * input params: 已上传数据大小
	 * input description: 上传进度回调, 根据本片已上传数据计算总上传量
	 *****************************************************************************/
	@Override
	public void uploadedData(long uploaded_one_chip) {
		if(progress!=0)
		{
			// Bytes covered by the server's progress plus the bytes of this chip; for example,
			// progress 50, totalsize 10,000,000 and 1,024 chip bytes give 5,001,024.
			uploaded = (long)((progress/100)* totalsize) + uploaded_one_chip;
			double process = 100 * uploaded / totalsize;
		}
		
	}
}
