/*
 * Ends the comment page with RESULT_OK and an empty Intent; setResult precedes finish so the
 * caller receives the result.
 */
package com.letv.bbs.activity;

import android.app.Activity;
import android.content.Intent;

class LeparCommentFinishRunnable implements Runnable {
    final LeparCommentActivity activity;
    LeparCommentFinishRunnable(LeparCommentActivity activity) { this.activity = activity; }
    @Override public void run() {
        activity.setResult(Activity.RESULT_OK, new Intent());
        activity.finish();
    }
}
