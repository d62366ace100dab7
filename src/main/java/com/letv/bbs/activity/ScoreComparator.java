/*
 * Gives FindLePaActivity a comparator that ranks LeparList entries by their score field.
 */
package com.letv.bbs.activity;

import com.letv.bbs.bean.LeparListBean;

import java.util.Comparator;

/**
 * Orders entries by score, highest first. Equal scores return 0.
 */
class ScoreComparator implements Comparator {
    final FindLePaActivity activity;

    ScoreComparator(FindLePaActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareScore((LeparListBean.LeparList) lhs, (LeparListBean.LeparList) rhs);
    }

    /**
     * For scores 3 and 7, compare returns 1, so the entry with 7 sorts ahead.
     */
    public int compareScore(LeparListBean.LeparList lhs, LeparListBean.LeparList rhs) {

        return lhs.score < rhs.score ? 1 : (lhs.score > rhs.score ? -1 : 0);
    }
}
