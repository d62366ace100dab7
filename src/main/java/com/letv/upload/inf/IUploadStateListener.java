/*
 * Callback receiving a job id with code, type and value integers.
 */
package com.letv.upload.inf;

public interface IUploadStateListener {
	void onUploadStateCallBack(String id, int code, int type, int value);	
}
