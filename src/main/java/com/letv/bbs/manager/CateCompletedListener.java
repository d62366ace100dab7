/*
 * Failure-aware callback; SubCateListCallback calls onCompleted with nulls after storing
 * sub-categories.
 */
package com.letv.bbs.manager;

public interface CateCompletedListener extends FailureListener {

    public void onCompleted(String code, String msg);
}
