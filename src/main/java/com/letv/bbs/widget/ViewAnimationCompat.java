package com.letv.bbs.widget;

import android.annotation.TargetApi;
import android.view.View;

@TargetApi(16)
public class ViewAnimationCompat {

    /**
     * Posts the action to run on the next animation step.
     *
     * @param v the v
     * @param action the action
     */
    public static void postOnAnimation(View v, Runnable action) {
        // View.postOnAnimation needs API 16, which is why the class has the TargetApi annotation.
        v.postOnAnimation(action);
    }
}
