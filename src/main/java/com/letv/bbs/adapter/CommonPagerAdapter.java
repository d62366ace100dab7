/*
 * Supplies a view pager with pages built from a list of fragment classes, each titled by the
 * string at the same index. Every getItem call instantiates a new fragment by class name and
 * records it in a parallel list, and destroyItem empties that slot, so getFragments shows the
 * fragments currently alive.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.letv.bbs.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class CommonPagerAdapter extends FragmentStatePagerAdapter {
    private static final String      TAG             = "CommonPagerAdapter";
    private ArrayList<Class>         fragmentClasses = new ArrayList<Class>();
    private List<Fragment>           fragments       = new ArrayList<Fragment>();
    private String[]                 titles;
    private Context                  context;

    public CommonPagerAdapter(FragmentManager fm, String[] titles, ArrayList<Class> fragmentClasses,
            Context context) {
        super(fm);
        this.fragmentClasses = fragmentClasses;
        this.titles = titles;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh instance is created on every call, using the class's public no-argument
        // constructor.
        Fragment fragment = Fragment.instantiate(context, fragmentClasses.get(position).getName());
        LogHelper.printI(TAG, "getItem position=" + position + ", fragment[" + fragment.hashCode()
                             + "]");
        // Pads with nulls so set() stays in range; for example, position 2 on an empty list adds
        // three nulls, then slot 2 receives the fragment.
        while (fragments.size() <= position) {
            fragments.add(null);
        }
        fragments.set(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return fragmentClasses.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs an entry for every fragment class, or this throws
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        if (position < fragments.size()) {
            fragments.set(position, null);
        }
    }

    public List<Fragment> getFragments() {
        return fragments;
    }
}
