package com.letv.upload.core;

//vi:set ts=4 sw=4 noexpandtab :
//pl:set ts=4 sw=4 noexpandtab :

//ICallBack 回调类
public interface ICallBack {

	/**
	 * msg is a JSON string holding a code field and a msg field.
	 */
	public void callback(String msg);
	
}
