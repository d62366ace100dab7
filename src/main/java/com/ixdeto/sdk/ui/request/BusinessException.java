/*
 * Carries one of two business error codes, for a failed external-app login or for empty
 * external-app data, in the inherited errorCode field.
 */
package com.ixdeto.sdk.ui.request;

import com.ixdeto.sdk.core.http.exception.HttpException;

public class BusinessException extends HttpException {

	public static final int EXTERNAL_APP_LOGIN_ERROR = 2000;//外部App登陆错误
	public static final int EXTERNAL_DATA_NULL_ERROR = 2001;//从外部App获取偶的数据为空
	
	public BusinessException(int errorCode) {
		this.errorCode = errorCode;
	}

}
