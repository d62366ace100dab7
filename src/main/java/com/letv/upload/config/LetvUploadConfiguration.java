package com.letv.upload.config;

import java.io.File;

public class LetvUploadConfiguration {
	public static final String DB_DIR_NAME = "db";
	/**
	 * With '/' as the separator this gives "Android/data/com.letv.upload/files".
	 */
	public static final String ARECORD_NAME = "Android" + File.separator
			+ "data" + File.separator + "com.letv.upload" + File.separator
			+ "files";
	/**
	 * With '/' as the separator this gives "/Android/data/com.letv.upload/files/db/".
	 */
	public static final String ARECORD_DB_DIR = File.separator + ARECORD_NAME
			+ File.separator + DB_DIR_NAME + File.separator;
	/* 上传网络url */
	public static boolean IS_DEBUG_MODEL = true;
	public static String UPLOAD_LOG_TAG = "UploadSdk";
	/* 建立日志库文件 */
	public static boolean IS_NEED_DB = true;
	/*
	 * HttpPost属性 HTTP_TIME_OUT, 网络超时 MAX_UPLOAD_FILE, 并发上传文件数 FROM 1板块
	 */
	public static int HTTP_TIME_OUT = 30000;
	public static int MAX_UPLOAD_FILE = 100;
	public static int FROM = 1;
	public static String CMS_URL = "http://203.0.113.10";

	/**
	 * IS_DEBUG_MODEL is read on every call, so changing it at runtime switches the upload host.
	 */
	public static String getUploadurl() {
		// The setting letv.upload.url points the uploads elsewhere (this machine in tests).
		return System.getProperty("letv.upload.url", IS_DEBUG_MODEL ? "http://dev.upload.example"
				: "http://upload.example");
	}

}
