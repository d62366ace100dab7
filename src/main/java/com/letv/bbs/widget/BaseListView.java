/*
 * Passes each constructor straight to ListView and adds no behaviour, so subclasses get the
 * standard list under one shared base type.
 */
package com.letv.bbs.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView base of the app's own list views.
 */
public class BaseListView extends ListView {

    public BaseListView(Context context) {
        super(context);
    }

    public BaseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * ListView has this four-argument constructor only from API 21, so it may only be called on
     * those systems.
     */
    @TargetApi(21)
    public BaseListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
