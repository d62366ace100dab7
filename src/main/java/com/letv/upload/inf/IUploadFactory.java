package com.letv.upload.inf;

import android.content.Context;

import com.letv.upload.impl.UploadJob;

/**
 * 生产上传相关
 */
public interface IUploadFactory {

	/**
	 * 图片压缩任务
	 */
	void doImageCompressTask(UploadJob job);

	/**
	 * 初始化上传token
	 */
	void initUploadToken(UploadJob job);

	/**
	 * 视频批量上传；此方法包含：上传缩略图，上传文件，上传全体文件
	 */
	void doShareTask(UploadJob job);
	/**
	 *  修改上传状态
	 */
	void doUGCChangeTask(UploadJob job, String state);
	
	/**
	 * 注册监听
	 */
	void registerReceiver(Context	 context); 

}
