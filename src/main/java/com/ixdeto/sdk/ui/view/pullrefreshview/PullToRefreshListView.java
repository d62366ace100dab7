/*
 * Supplies a ListView as the refreshable view and tells the base when the list sits at its top or
 * its end, by reading the position of the first or last child. A no-more-data flag keeps pulls
 * from the end from being claimed.
 */
package com.ixdeto.sdk.ui.view.pullrefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A ListView to pull: down at its top to refresh, up at its end to load more until there is no
 * more data.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    private boolean mNoMoreData;

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        // Gives the list the standard android.R.id.list id.
        listView.setId(android.R.id.list);
        return listView;
    }

    /** With no more data a pull from the end loads nothing. */
    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
    }

    @Override
    protected boolean canPullFromEnd() {
        return !mNoMoreData;
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        getRefreshableView().setOnScrollListener(listener);
    }

    public boolean isScrollToBottom() {
        return isReadyForPullEnd();
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView list = getRefreshableView();
        // An empty list counts as being at both its top and its end, so either pull is allowed.
        if (list.getCount() == 0) {
            return true;
        }
        View first = list.getChildAt(0);
        // At the top only when position 0 is the first visible item and its top edge is not above
        // the top padding, that is, not partly scrolled off.
        return list.getFirstVisiblePosition() == 0 && first != null && first.getTop() >= list.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView list = getRefreshableView();
        int count = list.getCount();
        if (count == 0) {
            return true;
        }
        View last = list.getChildAt(list.getChildCount() - 1);
        // At the end only when the last adapter item is visible and the last child's bottom lies
        // within the list's height.
        return list.getLastVisiblePosition() == count - 1 && last != null && last.getBottom() <= list.getHeight();
    }
}
