/*
 * Adds nothing to LinearLayoutManager. It passes the context on and keeps the default vertical
 * layout.
 */
package com.letv.bbs.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * LinearLayoutManager of the app's recycler lists.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }
}
