/*
 * Stacks a header, the subclass's refreshable view (which takes all spare height) and a footer
 * vertically, and turns a vertical drag at either end of that view into a refresh.
 * onInterceptTouchEvent watches the gesture from the down event. It claims the gesture once the
 * drag passes touch slop in an allowed direction while the subclass reports the view at that end.
 * onTouchEvent then feeds the halved drag distance to the header or footer; if the drag is
 * released past that layout's height, it starts a refresh and calls the listener. The refresh
 * stays on, blocking new pulls, until onRefreshComplete resets and hides both layouts.
 */
package com.ixdeto.sdk.ui.view.pullrefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.ixdeto.sdk.ui.view.pullrefreshview.internal.LoadingLayout;
import com.ixdeto.sdk.ui.view.pullrefreshview.internal.MyAnimLoadingLayout;

/**
 * A view that refreshes when it is pulled down at its top (or loads more when pulled up at its
 * end): a header and a footer LoadingLayout around the refreshable view.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        /**
         * DISABLED permits neither end and BOTH permits both.
         */
        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public enum Orientation {
        VERTICAL, HORIZONTAL
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** The pull, as a fraction of this height, that starts a refresh. */
    private static final float FRICTION = 2.0f;

    private final T mRefreshableView;
    private final LoadingLayout mHeaderLayout;
    private final LoadingLayout mFooterLayout;
    /**
     * BOTH by default, so a new view can be pulled at either end.
     */
    private Mode mMode = Mode.BOTH;
    private OnRefreshListener2<T> mOnRefreshListener2;
    /**
     * True from startRefresh until onRefreshComplete; while it is set, touches are not
     * intercepted.
     */
    private boolean mRefreshing;
    private boolean mBeingDragged;
    /**
     * Y of the last down event in this view's coordinates; both intercepting and touch handling
     * measure the drag from it.
     */
    private float mInitialY;
    /**
     * Which end the current drag belongs to; it is only read while mBeingDragged is true.
     */
    private Mode mCurrentMode;
    private final int mTouchSlop;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderLayout = new MyAnimLoadingLayout(context, Mode.PULL_FROM_START, Orientation.VERTICAL, null);
        mFooterLayout = new MyAnimLoadingLayout(context, Mode.PULL_FROM_END, Orientation.VERTICAL, null);
        // Called from this constructor, before the subclass's own field initialisers and
        // constructor body have run, so createRefreshableView must not rely on subclass fields.
        mRefreshableView = createRefreshableView(context, attrs);
        mHeaderLayout.setVisibility(GONE);
        mFooterLayout.setVisibility(GONE);
        addView(mHeaderLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Zero height with weight 1 gives the refreshable view all the space left after the header
        // and footer.
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(mFooterLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the refreshable view shows its first item at the top. */
    protected abstract boolean isReadyForPullStart();

    /** Whether the refreshable view shows its last item at the bottom. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final LoadingLayout getHeaderLayout() {
        return mHeaderLayout;
    }

    public final LoadingLayout getFooterLayout() {
        return mFooterLayout;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    public final Mode getMode() {
        return mMode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
    }

    public final boolean isRefreshing() {
        return mRefreshing;
    }

    /** Ends the refresh: the header or footer goes back. */
    public final void onRefreshComplete() {
        // Resets and hides both layouts whichever end refreshed; calling it with no refresh
        // running does the same.
        mRefreshing = false;
        mHeaderLayout.reset();
        mFooterLayout.reset();
        mHeaderLayout.setVisibility(GONE);
        mFooterLayout.setVisibility(GONE);
    }

    /** Whether a pull from the end may load more; PullToRefreshListView stops it with no more data. */
    protected boolean canPullFromEnd() {
        return true;
    }

    private void startRefresh(Mode from) {
        mRefreshing = true;
        // Any mode other than PULL_FROM_START uses the footer.
        LoadingLayout layout = from == Mode.PULL_FROM_START ? mHeaderLayout : mFooterLayout;
        layout.setVisibility(VISIBLE);
        layout.refreshing();
        if (mOnRefreshListener2 != null) {
            if (from == Mode.PULL_FROM_START) {
                mOnRefreshListener2.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // No gesture is claimed during a refresh or when pulls are disabled, so the child scrolls
        // normally.
        if (mRefreshing || mMode == Mode.DISABLED) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture clears any earlier drag flag.
                mInitialY = event.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mInitialY;
                // The drag must exceed touch slop in the direction of the pull: down for the
                // start, up for the end. For example, with a slop of 16 px, moving from y=100 to
                // y=120 gives dy=20 and, with the view at its top, claims a pull from the start.
                if (dy > mTouchSlop && mMode.permitsPullFromStart() && isReadyForPullStart()) {
                    mBeingDragged = true;
                    mCurrentMode = Mode.PULL_FROM_START;
                } else if (-dy > mTouchSlop && mMode.permitsPullFromEnd() && canPullFromEnd() && isReadyForPullEnd()) {
                    mBeingDragged = true;
                    mCurrentMode = Mode.PULL_FROM_END;
                }
                break;
            default:
                break;
        }
        // Once this returns true, this view gets the rest of the gesture and the child receives a
        // cancel.
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that are not part of a claimed pull go to LinearLayout's normal handling.
        if (!mBeingDragged) {
            return super.onTouchEvent(event);
        }
        // The finger distance is halved by FRICTION, so a 300 px drag counts as 150 px of pull.
        float pulled = Math.abs(event.getY() - mInitialY) / FRICTION;
        LoadingLayout layout = mCurrentMode == Mode.PULL_FROM_START ? mHeaderLayout : mFooterLayout;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                layout.setVisibility(VISIBLE);
                // Passes the pull as a fraction of the layout height, guarded against a zero
                // height before the first layout; for example, 150 px on a 100 px header gives
                // 1.5.
                layout.onPull(pulled / Math.max(layout.getHeight(), 1));
                // Past the layout's own height the label switches to release; going back under it
                // returns to pull, so the user can still back out.
                if (pulled > layout.getHeight()) {
                    layout.releaseToRefresh();
                } else {
                    layout.pullToRefresh();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                // The same threshold decides on release: over the height starts a refresh,
                // otherwise the layout is reset and hidden. Cancel is treated like up, so a
                // cancelled gesture past the threshold still refreshes.
                if (pulled > layout.getHeight()) {
                    startRefresh(mCurrentMode);
                } else {
                    layout.reset();
                    layout.setVisibility(GONE);
                }
                return true;
            default:
                return true;
        }
    }
}
