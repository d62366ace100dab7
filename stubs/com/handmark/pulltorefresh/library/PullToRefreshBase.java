// Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library): a vertical layout that wraps a scrolling
// view, shows a header or footer label while the user pulls past its start or end, and calls the refresh listener
// on release.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Header or footer that shows the pull, release and refreshing labels. */
    static class LoadingLayout extends TextView implements ILoadingLayout {
        CharSequence pullLabel = "Pull to refresh";
        CharSequence refreshingLabel = "Loading...";
        CharSequence releaseLabel = "Release to refresh";

        LoadingLayout(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setVisibility(GONE);
        }

        @Override
        public void setPullLabel(CharSequence pullLabel) {
            this.pullLabel = pullLabel;
        }

        @Override
        public void setRefreshingLabel(CharSequence refreshingLabel) {
            this.refreshingLabel = refreshingLabel;
        }

        @Override
        public void setReleaseLabel(CharSequence releaseLabel) {
            this.releaseLabel = releaseLabel;
        }
    }

    /** Hands label changes on to the header, the footer or both. */
    static class LoadingLayoutProxy implements ILoadingLayout {
        final LoadingLayout[] layouts;

        LoadingLayoutProxy(LoadingLayout... layouts) {
            this.layouts = layouts;
        }

        @Override
        public void setPullLabel(CharSequence label) {
            for (LoadingLayout l : layouts) l.setPullLabel(label);
        }

        @Override
        public void setRefreshingLabel(CharSequence label) {
            for (LoadingLayout l : layouts) l.setRefreshingLabel(label);
        }

        @Override
        public void setReleaseLabel(CharSequence label) {
            for (LoadingLayout l : layouts) l.setReleaseLabel(label);
        }
    }

    private final T refreshableView;
    private final LoadingLayout header;
    private final LoadingLayout footer;
    private final int touchSlop;
    private final int releaseDistance;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    private boolean refreshing;
    private boolean pulling;
    private boolean pullFromStart;
    private float downY;
    private float pullDistance;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        releaseDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
        header = new LoadingLayout(context);
        footer = new LoadingLayout(context);
        refreshableView = createRefreshableView(context, attrs);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the wrapped view shows its first row at the top. */
    protected abstract boolean isReadyForPullStart();

    /** True when the wrapped view shows its last row at the bottom. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final Mode getMode() {
        return mode;
    }

    public final ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        if (includeStart && includeEnd) return new LoadingLayoutProxy(header, footer);
        if (includeStart) return new LoadingLayoutProxy(header);
        if (includeEnd) return new LoadingLayoutProxy(footer);
        return new LoadingLayoutProxy();
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    /** Starts a refresh from the start as if the user had pulled down, calling the listener. */
    public final void setRefreshing() {
        startRefreshing(true);
    }

    public final void onRefreshComplete() {
        refreshing = false;
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
    }

    private void startRefreshing(boolean fromStart) {
        refreshing = true;
        LoadingLayout layout = fromStart ? header : footer;
        layout.setText(layout.refreshingLabel);
        layout.setVisibility(VISIBLE);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (fromStart) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (refreshing || !(mode.permitsPullFromStart() || mode.permitsPullFromEnd())) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (dy > touchSlop && mode.permitsPullFromStart() && isReadyForPullStart()) {
                    pulling = true;
                    pullFromStart = true;
                } else if (dy < -touchSlop && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
                    pulling = true;
                    pullFromStart = false;
                }
                break;
            default:
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pulling) {
            return event.getActionMasked() == MotionEvent.ACTION_DOWN && !refreshing
                    && (mode.permitsPullFromStart() || mode.permitsPullFromEnd());
        }
        LoadingLayout layout = pullFromStart ? header : footer;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                pullDistance = Math.abs(event.getY() - downY);
                layout.setVisibility(VISIBLE);
                layout.setText(pullDistance >= releaseDistance ? layout.releaseLabel : layout.pullLabel);
                return true;
            case MotionEvent.ACTION_UP:
                pulling = false;
                pullDistance = Math.abs(event.getY() - downY);
                if (pullDistance >= releaseDistance) {
                    startRefreshing(pullFromStart);
                } else {
                    layout.setVisibility(GONE);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                layout.setVisibility(GONE);
                return true;
            default:
                return true;
        }
    }
}
