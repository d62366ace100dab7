/*
 * Three callbacks with no return values; only onContentViewCreated receives a view, which is the
 * created root.
 */
package com.letv.bbs.listeners;

import android.view.View;

/**
 * Steps of a screen that loads its content: find its views once created, load when shown, and
 * reload on a retry.
 */
public interface ViewActionListener {
    void onContentViewCreated(View rootView);

    void onShow();

    void onDismiss();
}
