/*
 * Shared failure hook; other listener interfaces such as BaseListener and CateDetailListener
 * extend it to gain onFailure.
 */
package com.letv.bbs.manager;

import com.lidroid.xutils.exception.HttpException;

/**
 * Told when a manager's request fails.
 */
public interface HttpRequestFailure {

    void onFailure(HttpException exception, String msg);
}
