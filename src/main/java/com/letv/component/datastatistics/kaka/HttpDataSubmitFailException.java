/*
 * Checked exception that carries either a wrapped cause exception or a plain text message.
 */
package com.letv.component.datastatistics.kaka;

public class HttpDataSubmitFailException extends Exception {

	private static final long serialVersionUID = -1989985506281961078L;

	public HttpDataSubmitFailException(Exception e) {
		super(e);
	}

	public HttpDataSubmitFailException(String msg) {
		super(msg);
	}

}
