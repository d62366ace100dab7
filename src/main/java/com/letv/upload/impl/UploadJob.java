/*
 * Holds the state of one upload job and drives it. start hands the job itself to a new
 * ThreadUploadTask, so the task works directly on this object, and stop asks that task to stop and
 * marks the job paused. state moves from STATUS_NONE to STATUS_RUNNING on start and to
 * STATUS_PAUSE on stop, and setState can overwrite it with any value. Each of the three files has
 * its own path, url and progress field, and the setters store values as given without checks.
 */
package com.letv.upload.impl;

import android.content.Context;

import com.letv.upload.config.LetvUploadConfiguration;
import com.letv.upload.http.bean.TokenBean;
import com.letv.upload.inf.IUploadJob;
import com.letv.upload.inf.IUploadStatus;
import com.letv.upload.task.ThreadUploadTask;
import com.letv.upload.utils.LogUtils;

/**
 * One upload: a thumbnail, a file and a full file, each sent with the job's token. The url of each
 * part is set once it is uploaded.
 */
public class UploadJob implements IUploadJob {

	/**
	 * The application context is kept instead of the caller's, so a job that outlives an activity
	 * does not hold that activity.
	 */
	private final Context mContext;
	private String id;
	private int type;
	private int vid;
	private String title;
	/**
	 * Starts as STATUS_NONE; start and stop overwrite it without looking at the current value.
	 */
	private int state = IUploadStatus.STATUS_NONE;
	private TokenBean tokenBean;
	private String thumbnailPath;
	private String filePath;
	private String fullFilePath;
	private String thumbnailUrl;
	private String fileUrl;
	private String fullFileUrl;
	/**
	 * Progress values are stored exactly as given; no range is enforced on any of the three.
	 */
	private float thumbnailUploadProgress;
	private float fileUploadProgress;
	private float fullFileUploadProgress;
	/**
	 * Null until the first start, which is why stop checks it; replaced on every start.
	 */
	private ThreadUploadTask mTask;

	public UploadJob(Context context) {
		mContext = context.getApplicationContext();
	}

	@Override
	public void start() {
		// The state becomes RUNNING before execute, so getState reports running as soon as the
		// task is launched.
		state = IUploadStatus.STATUS_RUNNING;
		// Each start creates a new task; after two starts this field holds only the newer one, and
		// stop reaches only that one.
		mTask = new ThreadUploadTask(mContext, this);
		mTask.execute();
	}

	@Override
	public void stop() {
		if (mTask != null) {
			mTask.stopTask();
		}
		// Set to paused even when no task was ever started.
		state = IUploadStatus.STATUS_PAUSE;
	}

	@Override
	public void uploadInfoChange(int code) {
		// Only logs the code together with the job id; no field changes here.
		LogUtils.log(LetvUploadConfiguration.UPLOAD_LOG_TAG, getClass().getName(), "uploadInfoChange id:" + id + " code:" + code);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getVid() {
		return vid;
	}

	public void setVid(int vid) {
		this.vid = vid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public TokenBean getTokenBean() {
		return tokenBean;
	}

	public void setTokenBean(TokenBean tokenBean) {
		this.tokenBean = tokenBean;
	}

	public String getThumbnailPath() {
		return thumbnailPath;
	}

	public void setThumbnailPath(String thumbnailPath) {
		this.thumbnailPath = thumbnailPath;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getFullFilePath() {
		return fullFilePath;
	}

	public void setFullFilePath(String fullFilePath) {
		this.fullFilePath = fullFilePath;
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}

	public void setThumbnailUrl(String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}

	public String getFileUrl() {
		return fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

	public String getFullFileUrl() {
		return fullFileUrl;
	}

	public void setFullFileUrl(String fullFileUrl) {
		this.fullFileUrl = fullFileUrl;
	}

	public float getThumbnailUploadProgress() {
		return thumbnailUploadProgress;
	}

	public void setThumbnailUploadProgress(float progress) {
		this.thumbnailUploadProgress = progress;
	}

	public float getFileUploadProgress() {
		return fileUploadProgress;
	}

	public void setFileUploadProgress(float progress) {
		this.fileUploadProgress = progress;
	}

	public float getFullFileUploadProgress() {
		return fullFileUploadProgress;
	}

	public void setFullFileUploadProgress(float progress) {
		this.fullFileUploadProgress = progress;
	}
}
