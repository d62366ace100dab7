/*
 * Callback pair that a manager fires once per request: success with the data ready, or failure
 * with the HTTP error.
 */
package com.letv.bbs.net;

import com.lidroid.xutils.exception.HttpException;

/**
 * Told when a manager's request has finished and its data is ready, or has failed.
 */
public interface ActionListener {

    void onTaskFinished();

    void onFailure(HttpException exception, String msg);
}
