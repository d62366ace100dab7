/*
 * Fragment pager that serves its pages straight from the list and the array handed to its
 * constructor, with page i titled by titles[i].
 */
package com.letv.bbs.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over a fixed list of fragments; titles must have at least as many entries as fragments or
 * getPageTitle throws.
 */
public class HomeTabAdapter extends FragmentPagerAdapter {

    /**
     * Once the constructor has run, a null list would make the first getCount throw.
     */
    List<Fragment> fragments = new ArrayList<Fragment>();
    private String[] titles;

    public HomeTabAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        // The initial empty list is replaced by the caller's list, which the adapter then shares
        // without copying.
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed by page position, so titles[0] names fragments.get(0).
        return titles[position];
    }
}
