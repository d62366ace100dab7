/*
 * Adds a load step to BaseTitleLayoutFragment: loadData runs once, after the base class has added
 * the content and run initData and initViews. initData is left empty here, so subclasses need to
 * supply only the views and the load.
 */
package com.letv.bbs.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * A BaseTitleLayoutFragment used as a page of a pager: pageState is the pager's current page index,
 * which the page compares with its own index in initView to decide whether it reports itself.
 * The page loads once its views exist; a retry tap on its empty layout loads it again.
 */
public abstract class BaseTitleFragment extends BaseTitleLayoutFragment {

    /** The host pager's current page index. */
    public int pageState;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // super runs first, so loadData sees the views that initViews set up.
        loadData();
    }

    /**
     * Empty, so the base class's initData call does nothing unless a subclass overrides it.
     */
    @Override
    protected void initData() {
    }
}
