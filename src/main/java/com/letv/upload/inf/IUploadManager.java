/*
 * Operations on a queue of UploadJob objects addressed by string id: list, add, start, pause,
 * delete and look up; UploadManager implements it.
 */
package com.letv.upload.inf;

import com.letv.upload.impl.UploadJob;

import java.util.List;

public interface IUploadManager {
	
	/**
	 * 获取正在上传队列任务
	 */
	List<UploadJob> getUploadQueue();
	
	/**
	 * 添加新的上传任务
	 */
	void addJob(UploadJob job);
	
	/**
	 * 开启上传任务
	 */
	void startJob(String jobId);
	
	/**
	 * 暂停上传任务
	 */
	void pauseJob(String jobId);
	
	/**
	 * 删除上传任务
	 */
	void deleteJob(String jobId);
	
	/**
	 * 查询指定ID的任务
	 */
	UploadJob findUploadJobById(String jobId);

}
