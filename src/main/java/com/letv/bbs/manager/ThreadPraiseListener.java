/*
 * Extends FailureListener with separate praise and unpraise callbacks, each taking tid, pid and
 * count.
 */
package com.letv.bbs.manager;

public interface ThreadPraiseListener extends FailureListener {
	abstract boolean onPraised(String tid, String pid, String praiseCount);
	abstract boolean onUnpraised(String tid, String pid, String praiseCount);
}
