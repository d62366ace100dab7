/*
 * Integer result codes for uploads: zero and one mean success, one when the file was already
 * uploaded, and negative values name failures.
 */
package com.letv.upload.core;

public class ErrorValue {
	public static final int SUCCESS = 0;
	public static final int SUCCESS_UPLOADED = 1; // 已上传过该文件

	public static final int EUPLOADISRUNNING = -1;
	public static final int EFILENAMEINVAILD = -2;
	public static final int EBASEURLINVAILD = -3;
	public static final int EAPPKEYINVAILD = -4;
	public static final int ETOKENINVAILD = -5;
	public static final int ENETWORKERROR = -6; // HTTP异常
	public static final int EUPLOADFAULURE = -7;
}
