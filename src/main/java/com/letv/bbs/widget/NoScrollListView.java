/*
 * Forces the list to measure to the full height of all its rows, so it can sit inside a ScrollView
 * without the two scrolling against each other.
 */
package com.letv.bbs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 功能描述：ScrollView和ListView不冲突的ListView
 * 
 */
public class NoScrollListView extends ListView {

    public NoScrollListView(Context context)
    {
        super(context);
    }

    public NoScrollListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public NoScrollListView(Context context, AttributeSet attrs) 
    {
        super(context, attrs);
    }

    /**整个ListView Height原理就是尽可能大*/
    @Override
    public void onMeasure(int widthMeasureSpec,int heightMeasureSpec)
    {
        // AT_MOST with a very large limit makes ListView add up the height of every row rather
        // than filling only the available space.
        heightMeasureSpec=MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,  
                MeasureSpec.AT_MOST);  
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
