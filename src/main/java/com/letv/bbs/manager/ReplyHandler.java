/*
 * Two outcomes: success with the raw JSON and the new attachment id, or failure with the error and
 * its message.
 */
package com.letv.bbs.manager;

import com.lidroid.xutils.exception.HttpException;

/**
 * Told the result of an upload that SmallStringManager runs for a screen (the live cover picture).
 */
public interface ReplyHandler {

    void onUploadSuccess(String json, String attachId);

    void onFailure(HttpException e, String msg);
}
