package com.letv.bbs.ui;

/**
 * Share callback that a share screen keeps for its caller.
 */
public interface ShareItemListener {
}
