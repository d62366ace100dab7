package com.letv.bbs.manager;

/**
 * Told when a category's details fail to load.
 */
public interface CateDetailListener extends HttpRequestFailure {
}
