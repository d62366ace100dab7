/*
 * Uploads one job's parts in turn (thumbnail, then file, then full file) through Upload and
 * reports each step as a local broadcast. startNext picks the first part that has no URL yet and
 * whose file exists. The upload callback records progress and the returned address on the job,
 * then calls startNext again. The chain walks the parts until none is left, when the job is marked
 * COMPLETE and removed from UploadManager. Failures set STATUS_UNKNOW_ERROR.
 */
package com.letv.upload.task;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.letv.upload.config.LetvUploadConfiguration;
import com.letv.upload.core.ICallBack;
import com.letv.upload.core.Upload;
import com.letv.upload.impl.UploadJob;
import com.letv.upload.impl.UploadManager;
import com.letv.upload.inf.IUploadStatus;
import com.letv.upload.utils.FileUtils;
import com.letv.upload.utils.LogUtils;

import org.json.JSONObject;

/**
 * 后台执行上传任务
 */

public class ThreadUploadTask extends AbsAyThread {

	Upload mUpload;
	UploadJob mUploadJob;
	private Context mContext;
	LocalBroadcastManager mLocalBroadcastManager;
	Intent mIntent;

	public ThreadUploadTask(Context mContext, UploadJob mUploadJob) {

		this.mContext = mContext;
		this.mUploadJob = mUploadJob;

		mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);
		// One Intent with action receiver_upload_msg is reused for every broadcast; its code, id
		// and msg extras are overwritten each time, and sendBroadcastSync delivers it to receivers
		// before returning.
		mIntent = new Intent();
		mIntent.setAction("receiver_upload_msg");
	}

	@Override
	public Integer doInBackground() {
		
		LogUtils.log(
				LetvUploadConfiguration.UPLOAD_LOG_TAG,
				this.getClass().getName(),
				"doInBackground():"+mUploadJob.getId());

		if (mUploadJob != null) {
				
				startNext();
			}

		// The result is the base class's 0, whatever the upload outcome.
		return super.doInBackground();
	}

	/**
	 * background执行缩略图上传，文件上传和全文件上传
	 */
	final void startNext() {

		// A part is skipped when its URL is already set or its file is missing, so a restarted job
		// resumes at the first unfinished part. Example: with the thumbnail URL set, the file
		// missing, and the full file present without a URL, the full file is uploaded.
		if (TextUtils.isEmpty(mUploadJob.getThumbnailUrl())
				&& FileUtils.exists(mUploadJob.getThumbnailPath())) {

			doFileUploadTask("thumbnail");
			
			
		} else if (TextUtils.isEmpty(mUploadJob.getFileUrl())
				&& FileUtils.exists(mUploadJob.getFilePath())) {

			doFileUploadTask("file");
			
			
		} else if (TextUtils.isEmpty(mUploadJob.getFullFileUrl())
				&& FileUtils.exists(mUploadJob.getFullFilePath())) {

			doFileUploadTask("fullfile");
			
			
		} else {
			LogUtils.log(
					LetvUploadConfiguration.UPLOAD_LOG_TAG,
					this.getClass().getName(),"已完成该任务 id:"+mUploadJob.getId());
			
			// COMPLETE must be set first, because deleteJob removes a job only in that state.
			mUploadJob.setState(IUploadStatus.STATUS_COMPLETE);
			UploadManager.getInstance(mContext).deleteJob(mUploadJob.getId());
		}
	}
	
	public void stopTask() {
		
	}
	
	@Override
	public void onProgressUpdate(int values) {
		
		super.onProgressUpdate(values);
		
		// Forwards values sent through publishProgress to the job.
		mUploadJob.uploadInfoChange(values);
		LogUtils.log(LetvUploadConfiguration.UPLOAD_LOG_TAG, "onProgressUpdate progress values::" + values);	
	}

	@Override
	public void onPostExecute(Integer result) {
		super.onPostExecute(result);
		
		
	}

	/**
	 * 上传指定类型的文件
	 * 
	 * @param type
	 *            thumbnail、file 或 fullfile
	 */
	private void doFileUploadTask(final String type) {
		String mFilePath = "";
		String mOutKey = "";
		String mToken = "";
		try {
			// Picks the token, output key and file path of the requested part from the job's
			// TokenBean.
			if ("thumbnail".equals(type)) {
				mOutKey = mUploadJob.getTokenBean().thumbnail_outkey;
				mToken = mUploadJob.getTokenBean().thumbnail_token;
				mFilePath = mUploadJob.getThumbnailPath();
			} else if ("file".equals(type)) {

				mOutKey = mUploadJob.getTokenBean().file_outkey;
				mToken = mUploadJob.getTokenBean().file_token;
				mFilePath = mUploadJob.getFilePath();
			} else if ("fullfile".equals(type)) {

				mOutKey = mUploadJob.getTokenBean().fullfile_outkey;
				mToken = mUploadJob.getTokenBean().fullfile_token;
				mFilePath = mUploadJob.getFullFilePath();
			}

			// The anonymous callback is built per part, so each part gets its own retry counter.
			mUpload = new Upload(LetvUploadConfiguration.getUploadurl(),
					mUploadJob.getTokenBean().appkey, mToken, new ICallBack() {

						// Counts 2001 restarts for this part, capped at five.
						int times = 0;

						@Override
						public void callback(String progress) {
							// 回调内容为空表示没有进度
							if (!TextUtils.isEmpty(progress)) {
								LogUtils.log(
										LetvUploadConfiguration.UPLOAD_LOG_TAG,
										this.getClass().getName(),"doFileUploadTask："
												+ type + " progress:" + progress);
								try {
									JSONObject json = new JSONObject(progress);
									int code = json.optInt("code");// 状态码
									String msg = json.optString("msg");// 状态码为0时为进度，上传完成时为文件地址
									boolean flag = (code == 0);
									// Example: code 0 with msg "42.5" during the file part sets
									// the file progress to 42.5 and broadcasts code 12 with msg
									// 42.5; the thumbnail and full file parts use 10 and 14.
									if (flag) {
										Float percent = Float.parseFloat(msg);
										LogUtils.log(
												LetvUploadConfiguration.UPLOAD_LOG_TAG,
												this.getClass().getName(),"doFileUploadTask："
														+ type + " percent:"
														+ percent);
										if ("thumbnail".equals(type)) {
											mUploadJob
													.setThumbnailUploadProgress(percent);
											mIntent.putExtra(
													"code",
													10);
										} else if ("file".equals(type)) {
											mUploadJob
													.setFileUploadProgress(percent);
											mIntent.putExtra(
													"code",
													12);
										} else if ("fullfile".equals(type)) {
											mUploadJob
													.setFullFileUploadProgress(percent);
											mIntent.putExtra(
													"code",
													14);
										}
										mIntent.putExtra("id",
												mUploadJob.getId());
										mIntent.putExtra("msg", percent);
										mLocalBroadcastManager
												.sendBroadcastSync(mIntent);
									} else {

										// Code 10 marks a part done: msg becomes its URL and
										// progress 100, code 11, 13 or 15 is broadcast, and
										// startNext moves on because this URL is no longer empty.
										if (10 == code) {
											// 上传完成，继续上传下一个文件
											LogUtils.log(
													LetvUploadConfiguration.UPLOAD_LOG_TAG,
													this.getClass().getName(),"doFileUploadTask："
															+ type
															+ " percent:100 url:"
															+ msg);
											if ("thumbnail".equals(type)) {
												mUploadJob
														.setThumbnailUploadProgress(100f);
												mUploadJob.setThumbnailUrl(msg);
											
												mIntent.putExtra(
														"code",
														11);
											} else if ("file".equals(type)) {
												mUploadJob
														.setFileUploadProgress(100f);
												mUploadJob.setFileUrl(msg);
												mIntent.putExtra(
														"code",
														13);
											} else if ("fullfile".equals(type)) {
												mUploadJob
														.setFullFileUploadProgress(100f);
												mUploadJob.setFullFileUrl(msg);
												mIntent.putExtra(
														"code",
														15);
											}
											mIntent.putExtra("id",
													mUploadJob.getId());
											mIntent.putExtra("msg", 100f);
											mLocalBroadcastManager
													.sendBroadcastSync(mIntent);
											// Called after the broadcast, so receivers see this
											// part finished before the next part starts or the job
											// completes.
											startNext();
										} else if (30 == code
												|| -30 == code) {
											LogUtils.log(
													LetvUploadConfiguration.UPLOAD_LOG_TAG,
													this.getClass().getName(),"doFileUploadTask："
															+ type + " fault");
											// Also sent after a 2001 retry, once the retried upload
											// has finished the job or reported its failure; only a
											// job still running is marked failed here.
											if (mUploadJob.getState() == IUploadStatus.STATUS_RUNNING) {
												mUploadJob.setState(IUploadStatus.STATUS_UNKNOW_ERROR);
												mIntent.putExtra("code", code);
												mIntent.putExtra("id",
														mUploadJob.getId());
												mIntent.putExtra("msg", msg);
												mLocalBroadcastManager
														.sendBroadcastSync(mIntent);
											}
										} else if (2001 == code) {
											// 停止后重新上传当前文件，最多重试5次
											LogUtils.log(
													LetvUploadConfiguration.UPLOAD_LOG_TAG,
													this.getClass().getName(),"doFileUploadTask："
															+ type + " 2001");
											// After five restarts, later 2001 codes are only
											// logged and the job state is left as it is.
											if (mUpload != null && times < 5) {
												mUpload.stopUpload();
												mUpload.setRflag(false);
												if ("thumbnail".equals(type)) {
													mUpload.beginUpload(mUploadJob
															.getThumbnailPath());
												} else if ("file".equals(type)) {
													mUpload.beginUpload(mUploadJob
															.getFilePath());
												} else if ("fullfile"
														.equals(type)) {
													mUpload.beginUpload(mUploadJob
															.getFullFilePath());
												}
												times++;
											}
										}
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							} else {
								LogUtils.log(
										LetvUploadConfiguration.UPLOAD_LOG_TAG,
										this.getClass().getName(),
										"doFileUploadTask："
												+ type + " no progress");
							}
						}
					}, 1, (long) -1, (long) -1, mOutKey,
					mUploadJob.getTitle(), mUploadJob.getId());

			// Only this first call uses mFilePath; retries read the path from the job again.
			mUpload.beginUpload(mFilePath);

		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.log(
					LetvUploadConfiguration.UPLOAD_LOG_TAG,
					this.getClass().getName(),"doFileUploadTask："
							+ type + " "+ mUploadJob.getId());
			// A part that fails to start (e.g. the server answers the query with an
			// error code) fails the job in the same way.
			mUploadJob.setState(IUploadStatus.STATUS_UNKNOW_ERROR);
			// Start failures use code -30 with the exception text as msg, matching a failure code
			// the callback may report.
			mIntent.putExtra("code", -30);
			mIntent.putExtra("id", mUploadJob.getId());
			mIntent.putExtra("msg", e.toString());
			mLocalBroadcastManager.sendBroadcastSync(mIntent);
		}
	}

}
