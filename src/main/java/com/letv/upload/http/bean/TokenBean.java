/*
 * Holds the upload appkey plus a separate token and output key for each part (thumbnail, file,
 * full file), which ThreadUploadTask reads per part.
 */
package com.letv.upload.http.bean;

public class TokenBean {
	private static final long serialVersionUID = -6975313029119385055L;

	/**
	 * 上传appkey
	 */
	public String appkey;

	/**
	 * 缩略图上传token
	 */
	public String thumbnail_token;

	/**
	 * 文件上传token
	 */
	public String file_token;
	
	/**
	 * 全文件上传token
	 */
	public String fullfile_token;
	
	/**
	 * 缩略图文件key
	 */
	public String thumbnail_outkey;

	/**
	 * 文件key
	 */
	public String file_outkey;
	
	/**
	 * 全文件key
	 */
	public String fullfile_outkey;	

}
