package com.ixdeto.sdk.ui.view.pullrefreshview.internal;

import android.view.View;

public interface EmptyViewMethodAccessor {

    /**
     * Allows the calling PullToRefreshBase to set it's Empty View. The View
     * set here should be the one provided by the calling View.
     * 
     * @param emptyView - Empty View to be used when required
     */
    public void setEmptyView(View emptyView);

    /**
     * Used by the refresh container to attach its empty view directly to the wrapped view.
     */
    public void setEmptyViewInternal(View emptyView);
}
