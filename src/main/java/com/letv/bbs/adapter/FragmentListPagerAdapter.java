/*
 * Pages a list of fragments, one per position, in list order. The list is held by reference, so
 * its size at any moment is the page count.
 */
package com.letv.bbs.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;


    public FragmentListPagerAdapter( FragmentManager fm ,List<Fragment> fragments ) {
        super(fm);
        this.fragments =fragments;
    }
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position) ;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
