package com.letv.bbs.manager;

/**
 * Base of the photo and live list listeners: told when a request fails.
 */
public interface BaseListener extends HttpRequestFailure {
}
