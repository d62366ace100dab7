package com.letv.bbs.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.letv.bbs.R;
import com.letv.bbs.adapter.CommonPagerAdapter;
import com.letv.bbs.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Follow tab: the dynamics, people and subscription pages in a ViewPager with tabs. The pages that
 * are showing register to hear when the tab itself is hidden or shown again.
 */
public class FollowPageFragment extends BaseFragment {

    private static final int PAGE_LIMIT = 3;

    private String[] titles;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private final List<ParentHiddenChangeListener> pageListeners = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_follow_page, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title array must match the page classes in order and length.
        titles = getResources().getStringArray(R.array.follow_titles);
        ArrayList<Class> pageClasses = new ArrayList<>();
        pageClasses.add(FollowDynamicFragment.class);
        pageClasses.add(FollowMusicPeopleFragment.class);
        pageClasses.add(FollowSubscriptionFragment.class);
        tabLayout = (TabLayout) view.findViewById(R.id.follow_tab_layout);
        viewPager = (ViewPager) view.findViewById(R.id.follow_view_pager);
        viewPager.setOffscreenPageLimit(PAGE_LIMIT);
        viewPager.setAdapter(new CommonPagerAdapter(getChildFragmentManager(), titles, pageClasses, context));
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * An index outside the titles range is ignored.
     */
    public void selectPage(int index) {
        if (viewPager != null && index >= 0 && index < titles.length) {
            viewPager.setCurrentItem(index, false);
        }
    }

    public void addPageListener(ParentHiddenChangeListener listener) {
        if (listener != null && !pageListeners.contains(listener)) {
            pageListeners.add(listener);
        }
    }

    public void removePageListener(ParentHiddenChangeListener listener) {
        pageListeners.remove(listener);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Backwards, so a listener may remove itself while being told.
        for (int i = pageListeners.size() - 1; i >= 0; i--) {
            pageListeners.get(i).onHiddenChanged(hidden);
        }
    }
}
