/*
 * Tab pager over fragments and titles given by the caller: page i shows fragments.get(i) under
 * titles.get(i), and the page count comes from the fragment list alone.
 */
package com.letv.bbs.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FollowsFansTabAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments; // 一个tab页面对应一个Fragment
    private List<String> titles; // 用于定义tab标题, 与Fragment是一一对应的

    public FollowsFansTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);

        this.fragments = fragments;
        this.titles = titles;
    }

    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public int getCount() {
        return fragments.size();
    }

    /**
     * titles must hold at least as many entries as fragments, or a title lookup throws
     * IndexOutOfBoundsException.
     */
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
