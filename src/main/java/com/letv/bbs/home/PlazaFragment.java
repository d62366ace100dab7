/*
 * Hosts the plaza tabs: a ViewPager of three child fragments (topic, same city, group) that is
 * linked to a TabLayout. onViewCreated builds the pager adapter, but onStart attaches it only once
 * the login check passes. Page selection drives SameCityFragment's visible flag and its
 * loadIfVisible call. onHiddenChanged records pageVisible and forwards the change to the
 * registered ParentHiddenChangeListener objects.
 */
package com.letv.bbs.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.letv.bbs.R;
import com.letv.bbs.adapter.CommonPagerAdapter;
import com.letv.bbs.base.BaseFragment;
import com.letv.bbs.utils.LoginChecker;

import java.util.ArrayList;
import java.util.List;

public class PlazaFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    private static final String TAG = "PlazaFragment";
    /**
     * number of offscreen pages kept by the pager
     */
    private static final int PAGE_LIMIT = 5;
    private FrameLayout emptyContainer;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private String[] titles;
    private ArrayList<Class> pageClasses;
    private CommonPagerAdapter pagerAdapter;
    /**
     * Login result from the previous onStart; the adapter is attached only when this was false and
     * the new check is true.
     */
    private boolean lastVisible;
    private boolean pageVisible;
    private List<ParentHiddenChangeListener> hiddenListeners;
    private View loadingView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_plaza_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the adapter is built below, because the adapter takes titles and
        // pageClasses.
        initTabsAndPages();
        emptyContainer = (FrameLayout) view.findViewById(R.id.plaza_empty_container);
        tabLayout = (TabLayout) view.findViewById(R.id.plaza_tab_layout);
        viewPager = (ViewPager) view.findViewById(R.id.plaza_view_pager);
        loadingView = view.findViewById(R.id.plaza_loading_view);
        pagerAdapter = new CommonPagerAdapter(getChildFragmentManager(), titles, pageClasses, context);
        // There are only three pages, so a limit of five keeps every created page alive while the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(PAGE_LIMIT);
        viewPager.addOnPageChangeListener(this);
        pageVisible = true;
    }

    private void initTabsAndPages() {
        titles = getResources().getStringArray(R.array.plaza_titles);
        pageClasses = new ArrayList<>();
        // This order sets the tab indexes. onPageSelected casts index 1 to SameCityFragment, so
        // SameCityFragment has to stay second.
        pageClasses.add(TopicFragment.class);
        pageClasses.add(SameCityFragment.class);
        pageClasses.add(GroupFragment.class);
    }

    @Override
    public void onStart() {
        super.onStart();
        boolean login = LoginChecker.bindLoginView(getActivity(), loadingView, R.id.plaza_login_layout);
        // Example: the first onStart while logged in attaches the adapter, and later starts while
        // still logged in skip it. After a logged-out start, the next logged-in start attaches it
        // again.
        if (login && !lastVisible) {
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
        }
        lastVisible = login;
    }

    @Override
    public void initView() {
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Both branches check the adapter, its fragment list, the list size and the element. Because
     * of this, nothing happens before onStart has attached the adapter or before page 1 exists.
     * Leaving index 1 only clears the flag.
     */
    @Override
    public void onPageSelected(int position) {
        // the same-city page (index 1) is told whether it is the selected page
        if (position == 1 && viewPager.getAdapter() != null && ((CommonPagerAdapter) viewPager.getAdapter()).getFragments() != null
                && position < ((CommonPagerAdapter) viewPager.getAdapter()).getFragments().size() && ((CommonPagerAdapter) viewPager.getAdapter()).getFragments().get(position) != null) {
            ((SameCityFragment) ((CommonPagerAdapter) viewPager.getAdapter()).getFragments().get(position)).setVisibleFlag(true);
            ((SameCityFragment) ((CommonPagerAdapter) viewPager.getAdapter()).getFragments().get(position)).loadIfVisible();
        } else if (position != 1 && viewPager.getAdapter() != null && ((CommonPagerAdapter) viewPager.getAdapter()).getFragments() != null
                && 1 < ((CommonPagerAdapter) viewPager.getAdapter()).getFragments().size() && ((CommonPagerAdapter) viewPager.getAdapter()).getFragments().get(1) != null) {
            ((SameCityFragment) ((CommonPagerAdapter) viewPager.getAdapter()).getFragments().get(1)).setVisibleFlag(false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Indexes outside titles are ignored, and the jump has no animation. This needs onViewCreated
     * to have run, since titles and viewPager are set there.
     */
    public void selectTab(int index) {
        if (index >= 0 && index < titles.length) {
            viewPager.setCurrentItem(index, false);
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        pageVisible = !hidden;
        if (hiddenListeners != null) {
            // Walks the list backwards, so a listener that removes itself during the callback does
            // not cause the next one to be skipped.
            for (int i = hiddenListeners.size() - 1; i >= 0; i--) {
                hiddenListeners.get(i).onHiddenChanged(hidden);
            }
        }
    }

    public boolean isPageVisible() {
        return pageVisible;
    }

    /**
     * Null is ignored and the list is created on first use. A listener added twice is notified
     * twice.
     */
    public void addHiddenListener(ParentHiddenChangeListener listener) {
        if (listener != null) {
            if (hiddenListeners == null) {
                hiddenListeners = new ArrayList<>();
            }
            hiddenListeners.add(listener);
        }
    }

    public void removeHiddenListener(ParentHiddenChangeListener listener) {
        // List.remove drops only the first matching entry.
        if (listener != null && hiddenListeners != null && !hiddenListeners.isEmpty()) {
            hiddenListeners.remove(listener);
        }
    }
}
