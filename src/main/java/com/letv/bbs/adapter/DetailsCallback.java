/*
 * Declares the callback the image pager uses to ask its host to close.
 */
package com.letv.bbs.adapter;

public interface DetailsCallback {
    public void onCloseRequest();
}
