/*
 * Callback contract for a failed HTTP request, receiving the exception and its message.
 */
package com.letv.bbs.manager;

import com.lidroid.xutils.exception.HttpException;

public abstract interface FailureListener {
    public abstract void onFailure(HttpException httpException, String errorMsg);
}
