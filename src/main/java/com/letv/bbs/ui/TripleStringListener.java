/*
 * Callback with three string results. JudgeCreateCallback passes the judge name, code and jrid
 * through it.
 */
package com.letv.bbs.ui;

public interface TripleStringListener {

	/**
	 * @param stringOne 返回的第一个参数
	 * @param stringTwo 返回的第二个参数
	 * @param stringThree 返回的第三个参数
	 */
	public void onResult(String stringOne, String stringTwo, String stringThree);
	
}
