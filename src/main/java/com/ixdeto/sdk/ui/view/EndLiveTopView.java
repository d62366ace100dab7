/*
 * Top strip for ending a live stream that follows vertical scrolling: while scrolling it
 * highlights its end-live text when that text sits below the status bar, and when the finger lifts
 * in that state it calls the stop-live listener. The constructor casts its context to Activity, so
 * it must be created with one.
 */
package com.ixdeto.sdk.ui.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.ui.util.Utils;

/**
 * Description:<br>
 * 结束直播的上部显示<br>
 * PS：滑动结束时若该区域处于可见位置，则回调停止直播<br>
 */
public class EndLiveTopView extends LinearLayout implements MRelativelayout.OnScrollVerticalListener {
    private TextView mEndLiveTV;
    private boolean mEndLiveTVShow=false;
    private Activity activity;
    private int statusHeight;
    private OnStopLiveListener mOnStopLiveListener;
    public EndLiveTopView(Context context) {
        super(context);
        activity=(Activity) context;
        statusHeight= Utils.getStatusHeight(activity);
        init();
    }
    void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.layout_endlive_top,this,true);
        mEndLiveTV=(TextView) findViewById(R.id.top_endlive_tv);
    }
    public void setOnStopLiveListener(OnStopLiveListener onStopLiveListener){
        mOnStopLiveListener = onStopLiveListener;
    }
    public View getFirstVisiableView() {
        int[] outValue=new int[2];
        mEndLiveTV.getLocationOnScreen(outValue);
        // Visible means the text's top on screen lies below the status bar; with a 60 px status
        // bar, a top at y=60 counts as hidden and y=61 as shown.
        mEndLiveTVShow=outValue[1]-statusHeight>0;
        if(mEndLiveTVShow){
            mEndLiveTV.setBackgroundResource(R.drawable.top_action_bg_selected);
        }else {
            mEndLiveTV.setBackgroundResource(R.drawable.top_action_bg_normal);
        }
        // Always returns null; callers use it only for the background update above.
        return null;
    }
    @Override
    public void onScroll(float percent) {
        getFirstVisiableView();
    }

    @Override
    public void onScrollEndAcyionUp() {
        // Recomputes the position instead of reusing mEndLiveTVShow, so the check reflects where
        // the text sits at release.
        if(mOnStopLiveListener !=null){
            int[] outValue=new int[2];
            mEndLiveTV.getLocationOnScreen(outValue);
            boolean showFlag=outValue[1]-statusHeight>0;
            if(showFlag){
                mOnStopLiveListener.onStopLive();
            }
        }
    }
    public interface OnStopLiveListener{
        void onStopLive();
    }
}
