/*
 * RecyclerView that calls performClick itself when a touch is released between 50 and 200 ms after
 * going down and no move step exceeded 7 px; every event is still passed on to RecyclerView's own
 * handling.
 */
package com.ixdeto.sdk.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Description:<br>
 * 根据按下时间与滑动偏移判断是否执行点击事件<br>
 * Helper:<br>1.两因素是指：点击时间，模拟的偏移值，当偏移值小于一个范围时候，执行点击事件</p>
 */
public class MRecyclerView extends RecyclerView {
    float old_x=0;
    float old_y=0;
    private boolean mCanPerformOnClick=true;
    private long mDownTime=0;
    public MRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_UP:{
                // After an up or cancel mDownTime is 0, so an up without a preceding down gives a
                // huge interval and no click.
                long interval=System.currentTimeMillis()-mDownTime;
                if(interval>50&&interval<200){//点击事件时间限制,mCanPerformOnClick 50-200ms
                    if(mCanPerformOnClick){//是否可以执行该操作,根据滑动偏移值判断
                        performClick();
                    }
                }
                // Reset on up and cancel so the next gesture starts clickable.
                mCanPerformOnClick=true;
                mDownTime=0;
                break;
            }
            case MotionEvent.ACTION_CANCEL:{
                mCanPerformOnClick=true;
                mDownTime=0;
                break;
            }
            case MotionEvent.ACTION_DOWN:{
                old_x=ev.getX();
                old_y=ev.getY();
                mDownTime=System.currentTimeMillis();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Deltas are measured from the previous move, not from the down point, so a slow
                // drag in 5 px steps never cancels the click even after 30 px in total.
                float dx=ev.getX()-old_x;
                float dy=ev.getY()-old_y;
                // Stored as whole pixels, so the next delta drops the fractional part.
                old_x=(int)ev.getX();
                old_y=(int)ev.getY();
                if(mCanPerformOnClick) {
                    // Movement of more than 7 px in any direction cancels the click.
                    mCanPerformOnClick = !(Math.abs(dx) > 7 || Math.abs(dy) > 7);
                }
                break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
