/*
 * Pages through a list of fragments supplied by the caller; the pager position indexes the list
 * directly, and the list size sets the page count.
 */
package com.letv.bbs.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MyAdapter extends FragmentPagerAdapter {
    private List<Fragment> totaList ;
    public MyAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        // Stored by reference, not copied.
        totaList = list ;
    }

    @Override
    public Fragment getItem(int position) {
        return totaList.get(position);
    }

    @Override
    public int getCount() {
        return totaList.size();
    }
}
