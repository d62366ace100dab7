/*
 * Adds a single no-argument change callback on top of whatever HttpRequestFailure declares.
 */
package com.letv.bbs.callback;

import com.letv.bbs.manager.HttpRequestFailure;

/**
 * Told when a manager has new data from a request, or that the request failed.
 */
public interface HttpRequestChangeListener extends HttpRequestFailure {

    /**
     * Carries no data, so the implementer has to read the new state from the manager itself.
     */
    void onRequestChange();
}
