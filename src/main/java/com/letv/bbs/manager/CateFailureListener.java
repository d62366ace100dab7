/*
 * Same shape as CateErrorListener: a code-and-message onResult plus the restated FailureListener
 * onFailure.
 */
package com.letv.bbs.manager;

import com.lidroid.xutils.exception.HttpException;

public interface CateFailureListener extends FailureListener {

    public void onResult(String code, String msg);

    @Override
    public void onFailure(HttpException e, String msg);
}
