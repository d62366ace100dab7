/*
 * Forces the grid to report its full content height, so it can sit inside a scrolling parent
 * without scrolling itself.
 */
package com.letv.bbs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView{
	
	public MyGridView(Context context,
			AttributeSet attrs) {
		super(context, attrs);
		
	}
	
	/**整个GridView Height原理就是尽可能大*/
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
		// A huge AT_MOST limit lets GridView measure every row instead of capping at the parent's
		// height.
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
	    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
