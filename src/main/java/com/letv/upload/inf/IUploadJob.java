/*
 * Contract for an upload job: start, stop and progress-code updates.
 */
package com.letv.upload.inf;

public interface IUploadJob {

	/**
	 * 启动上传
	 */
	void start();

	/**
	 * 终止上传
	 */
	void stop();

	/**
	 * 上传进度
	 */
	void uploadInfoChange(int code);
}
