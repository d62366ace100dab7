/*
 * A GridView that measures itself to the full height of its rows, so inside a scrolling parent it
 * shows every item instead of scrolling.
 */
package com.letv.bbs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class AllShowGridView extends GridView{
    
    public AllShowGridView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    
    
    public AllShowGridView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
    
    
    public AllShowGridView(Context context)
    {
        super(context);
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The largest size the spec's size bits can hold; AT_MOST lets the grid grow to fit
            // all rows.
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
        }
    
    
}
