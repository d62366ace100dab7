/*
 * Upload and hashing sizes in bytes: BUFFER_SIZE and CHIPLINE are 524288, EACH_CHIP_SIZE is 65536,
 * and DEFAULT_CHIP_SIZE is 1048576.
 */
package com.letv.upload.core;

public class Configuration {
	public static final String URI = "/uss/query?";
	public static final int CONNECTTIMEOUT = 10000;
	public static final int RESPONSETIMEOUT = 10000;
	public static final int BUFFER_SIZE = 1024 * 512;
	/**
	 * FileID.calc samples this many blocks from files larger than CHIPLINE.
	 */
	public static final int BLOCK_COUNTER = 8;
	public static final int EACH_CHIP_SIZE = BLOCK_COUNTER * 8 * 1024;
	public static final long CHIPLINE = BUFFER_SIZE;
	public static final long DEFAULT_CHIP_SIZE = BLOCK_COUNTER * 128 * 1024;
	public static final int DEFAULT_THREAD_NUM = 1;
}
