/*
 * Keeps one shared in-memory list of upload jobs and caps how many run at once. addJob appends a
 * job in NONE state unless its id is already queued. startJob then either marks the job INIT and
 * starts LetvUpLoadService with its id, or marks it WAIT when the count of INIT and RUNNING jobs
 * has reached MAX_UPLOAD_FILE. Jobs are found by id, and only COMPLETE jobs can be removed.
 */
package com.letv.upload.impl;

import android.content.Context;
import android.content.Intent;

import com.letv.upload.config.LetvUploadConfiguration;
import com.letv.upload.inf.IUploadManager;
import com.letv.upload.inf.IUploadStatus;
import com.letv.upload.service.LetvUpLoadService;
import com.letv.upload.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理上传任务：超过最大任务数的任务置为等待状态，对任务进行添加、启动和删除操作
 */

public class UploadManager implements IUploadManager {

	// 上传队列
	private ArrayList<UploadJob> mUploadQueue;
	/**
	 * Context from the first getInstance call, later used to start the service.
	 */
	private Context mContext;
	private static UploadManager mUploadManager;

	private UploadManager(Context mContext) {
		this.mContext = mContext;
		mUploadQueue = new ArrayList<UploadJob>();
	}

	/**
	 * Lazily creates the single instance; the context passed to later calls is ignored.
	 */
	public static UploadManager getInstance(Context context) {
		if (mUploadManager == null) {
			mUploadManager = new UploadManager(context);
		}
		return mUploadManager;
	}

	@Override
	public List<UploadJob> getUploadQueue() {
		// Returns the live list itself, so a caller that changes it changes the manager's queue.
		return mUploadQueue;
	}

	@Override
	public void addJob(UploadJob job) {
		if (findUploadJobById(job.getId()) == null) {
			LogUtils.log(LetvUploadConfiguration.UPLOAD_LOG_TAG,
					this.getClass().getName(), "添加任务:" + job.getId());
			addJobToQueue(job);
		} else {
			LogUtils.log(LetvUploadConfiguration.UPLOAD_LOG_TAG,
					this.getClass().getName(), "任务已存在:" + job.getId());
		}
	}

	@Override
	public void startJob(String jobId) {
		UploadJob job = findUploadJobById(jobId);
		if (job == null) {
			LogUtils.log(LetvUploadConfiguration.UPLOAD_LOG_TAG,
					this.getClass().getName(), "任务不存在,请先添加任务后再触发开始上传"
							+ jobId);
			return;
		}
		// Any other state, including WAIT, COMPLETE and the error codes, goes on to the limit
		// check.
		if (job.getState() == IUploadStatus.STATUS_INIT
				|| job.getState() == IUploadStatus.STATUS_RUNNING) {
			LogUtils.log(LetvUploadConfiguration.UPLOAD_LOG_TAG,
					this.getClass().getName(),
					"任务已在运行中,无需再次启动" + job.getFilePath());
			return;
		}

		judgeUploadJob(jobId);
	}

	@Override
	public void pauseJob(String jobId) {

	}

	@Override
	public void deleteJob(String jobId) {
		// Only a COMPLETE job with this id is removed; the break leaves the for-each loop right
		// after removal, before its iterator sees the changed list.
		for (UploadJob job : mUploadQueue) {
			if (jobId.equals(job.getId())
					&& job.getState() == IUploadStatus.STATUS_COMPLETE) {
				mUploadQueue.remove(job);
				break;
			}
		}
	}

	@Override
	public UploadJob findUploadJobById(String jobId) {
		// Linear scan returning the first job with this id, or null; a null jobId throws once the
		// queue holds a job.
		for (UploadJob job : mUploadQueue) {
			if (jobId.equals(job.getId())) {
				return job;
			}
		}
		return null;
	}

	/**
	 * 添加到上传队列-默认状态为 :未开始
	 * 
	 * @param job
	 * @return
	 */
	private UploadJob addJobToQueue(UploadJob job) {
		job.setState(IUploadStatus.STATUS_NONE);
		mUploadQueue.add(job);
		return job;
	}

	/**
	 * 可否触发上传任务
	 * 
	 * @param jobId
	 */
	private void judgeUploadJob(String jobId) {
		UploadJob job = findUploadJobById(jobId);
		// Marking INIT before startService matters because the service handles the intent later;
		// the mark counts toward the limit at once and makes startJob refuse a second start. With
		// a limit of 2 and two INIT or RUNNING jobs, a third becomes WAIT.
		if (getCurrentUploadingJob() < LetvUploadConfiguration.MAX_UPLOAD_FILE) {
			job.setState(IUploadStatus.STATUS_INIT);
			LogUtils.log(LetvUploadConfiguration.UPLOAD_LOG_TAG,
					this.getClass().getName(), "开始上传任务:" + jobId);
			startUploadService(jobId);
		} else {
			LogUtils.log(LetvUploadConfiguration.UPLOAD_LOG_TAG,
					this.getClass().getName(), "当前任务数已达到设置最大值:"
							+ LetvUploadConfiguration.MAX_UPLOAD_FILE
							+ "，已将新任务处于等待状态");
			job.setState(IUploadStatus.STATUS_WAIT);
		}
	}

	/**
	 * 准备开始上传
	 */
	private void startUploadService(String jobId) {
		Intent intent=new Intent(mContext, LetvUpLoadService.class);
		intent.putExtra("upload_id", jobId);
		mContext.startService(intent);
	}

	/**
	 * 获取当前正在运行的上传任务数
	 */
	private int getCurrentUploadingJob() {
		int val = 0;
		for (UploadJob job : mUploadQueue) {
			if (job.getState() == IUploadStatus.STATUS_INIT
					|| job.getState() == IUploadStatus.STATUS_RUNNING) {
				val++;
			}
		}
		return val;
	}

}
