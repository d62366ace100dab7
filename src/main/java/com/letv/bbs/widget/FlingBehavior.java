/*
 * Keeps an app bar fling moving the same way as the last nested scroll. onNestedPreScroll records
 * whether that scroll went down, and onNestedFling fixes the velocity's sign from that record
 * before handing over to the default behaviour.
 */
package com.letv.bbs.widget;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class FlingBehavior extends AppBarLayout.Behavior {

    private static final int FLING_POSITION_LIMIT = 3;

    private boolean scrollingDown;

    public FlingBehavior() {
        super();
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx,
            int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // A positive dy means the content is being scrolled down. Only the sign of the latest
        // pre-scroll is kept.
        scrollingDown = dy > 0;
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX,
            float velocityY, boolean consumed) {

        // The sign flips when it disagrees with the recorded direction. For example, velocityY
        // 1200 after a dy of -15 becomes -1200.
        if (velocityY > 0 && !scrollingDown || velocityY < 0 && scrollingDown) {
            velocityY = velocityY * -1;
        }
        if (target instanceof RecyclerView && velocityY < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;
            final View firstChild = recyclerView.getChildAt(0);
            final int childAdapterPosition = recyclerView.getChildAdapterPosition(firstChild);
            // The position check has no effect; the fling is never reported as consumed
            if (childAdapterPosition > FLING_POSITION_LIMIT) {
            }
        }
        // The fling is always passed on with consumed set to false, whatever the caller reported.
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, false);
    }
}
