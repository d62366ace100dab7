/*
 * Job state codes numbered 400 to 412; UploadManager counts INIT and RUNNING as active, gives new
 * jobs NONE, and deletes only COMPLETE jobs.
 */
package com.letv.upload.inf;

public interface IUploadStatus {
    		 int	STATUS_NONE = 400;
	         int	STATUS_INIT = 401;
	         int	STATUS_WAIT = 402;
	         int	STATUS_RUNNING = 403;
	         int	STATUS_RUN_WAIT = 404;
	         int	STATUS_COMPLETE = 405;
	         int    STATUS_PAUSE        = 406;//暂停
	         int    STATUS_FILE_NOT_EXIST =407;//视频不存在
	         int    STATUS_NO_NET = 408; //无网络
	         int    STATUS_SDCARD_LOWER = 409;//存储空间不足
	         int    STATUS_UNKNOW_ERROR = 410;//未知错误
	         int    STATUS_SUB_INFO_ERROR = 411;//接口访问 错误
	         int    STATUS_SUB_INFO_OK = 412;//接口访问 成功

}
