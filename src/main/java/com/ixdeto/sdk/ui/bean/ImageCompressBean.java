/*
 * Wraps a single public result string, which is null until assigned.
 */
package com.ixdeto.sdk.ui.bean;

public class ImageCompressBean {
	private static final long serialVersionUID = -6975313029119385055L;

	/**
	 * 图片压缩后的存储地址
	 */
	public String result;
}
