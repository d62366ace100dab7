package com.letv.bbs.base;

/**
 * A BaseTitleFragment2 used as a page of a pager: pageState is the pager's current page index,
 * which the page compares with its own index in initView to decide whether it reports itself.
 */
public abstract class BaseTitleFragment extends BaseTitleFragment2 {

    /** The host pager's current page index. */
    public int pageState;

    @Override
    protected void initData() {
    }
}
