/*
 * Shared upload constants: broadcast action and extra names, progress and finish message codes,
 * upload type codes and timeouts in milliseconds.
 */
package com.letv.upload.config;

public class LetvUploadConstants {
	public static final String D11 = "D11";
	public static final String D2 = "D2";
	public static final String D3 = "D3";

	public static final String RECEIVER_UPLOAD_MSG = "receiver_upload_msg";
	public static final String EXTRA_UPLOAD_ID = "upload_id";
	/**
	 * Progress and finish codes come in pairs, each finish code one above its progress code, for
	 * image, file and full-file uploads.
	 */
	public static final int IMAGE_UPLOAD_PROGRESS = 10;
	public static final int IMAGE_UPLOAD_FINISH = 11;
	public static final int FILE_UPLOAD_PROGRESS = 12;
	public static final int FILE_UPLOAD_FINISH = 13;
	public static final int FULL_FILE_UPLOAD_PROGRESS = 14;
	public static final int FULL_FILE_UPLOAD_FINISH = 15;
	/* 上传视频规格 */
	public static final int UPLOAD_FILE_TYPE_LONG = 1;
	public static final int UPLOAD_FILE_TYPE_SHORT = 0;
	public static final int UPLOAD_FILE_TYPE_IMAGE = 2;

	/* 上传网络链接 */
	public static int HTTP_TIME_OUT = 5 * 1000;
	public static int HTTP_UPLOAD_IMG_TIME_OUT = 10 * 1000;
}
