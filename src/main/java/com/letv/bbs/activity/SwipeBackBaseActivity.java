/*
 * The detector is built in onCreate and fed from dispatchTouchEvent before normal dispatch. Child
 * views therefore still receive every event, while a qualifying fling also calls the subclass's
 * requestStoragePermission.
 */
package com.letv.bbs.activity;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.letv.bbs.base.BasePageReportActivity;

/**
 * Base of screens that go back with a swipe to the right: a mostly horizontal fling to the right
 * calls requestStoragePermission, which the screen uses to return to its previous page.
 */
public abstract class SwipeBackBaseActivity extends BasePageReportActivity {

    private GestureDetector swipeDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                if (down == null || up == null) {
                    return false;
                }
                float dx = up.getX() - down.getX();
                float dy = up.getY() - down.getY();
                // The fling must travel right by more than a third of the screen width, with
                // vertical drift under half that travel. On a 1080-pixel screen dx must exceed
                // 360, and with dx at 400, |dy| must stay below 200.
                if (dx > getResources().getDisplayMetrics().widthPixels / 3 && Math.abs(dy) < dx / 2) {
                    requestStoragePermission();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (swipeDetector != null) {
            // The detector's return value is ignored; every event still goes on to normal
            // dispatch.
            swipeDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    protected abstract void requestStoragePermission();
}
