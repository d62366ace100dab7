/*
 * Keeps a list of views for each view type. addScrapView pushes onto the end and getScrapView pops
 * from the end, so the most recently removed view of a type is reused first. Views are matched by
 * type alone; the position arguments do not change which view is returned.
 */
package com.letv.bbs.widget;

import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the views removed from a pager, per view type, so pages created later can reuse them.
 */
public class ViewRecycler {
    private final SparseArray<List<View>> scrapViews = new SparseArray<List<View>>();
    /**
     * Types from 0 to viewTypeCount - 1 are accepted.
     */
    private int viewTypeCount = 1;

    public void setViewTypeCount(int count) {
        // Counts below 1 are rejected, since every view needs at least type 0.
        if (count < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }
        viewTypeCount = count;
    }

    /** Returns a kept view of the type, or null. */
    public View getScrapView(int position, int viewType) {
        List<View> scrap = scrapViews.get(viewType);
        // Returns null both when a type was never stored and when its list has been emptied; the
        // caller then has to build a new view.
        if (scrap == null || scrap.isEmpty()) return null;
        // Taking the last element of an ArrayList needs no shifting.
        return scrap.remove(scrap.size() - 1);
    }

    /** Keeps a removed view for reuse under its type. */
    public void addScrapView(View view, int position, int viewType) {
        // Views with an out-of-range type are dropped, not kept. With the default count of 1, only
        // type 0 is stored.
        if (viewType < 0 || viewType >= viewTypeCount) return;
        List<View> scrap = scrapViews.get(viewType);
        // A type's list is created the first time a view of that type is stored.
        if (scrap == null) {
            scrap = new ArrayList<View>();
            scrapViews.put(viewType, scrap);
        }
        scrap.add(view);
    }

    /**
     * Called before the pager refreshes. Every page the pager drops comes back through
     * addScrapView from destroyItem, so no view is held as active here and nothing moves.
     */
    public void scrapActiveViews() {
    }
}
