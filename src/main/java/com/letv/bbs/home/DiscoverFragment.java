/*
 * Hosts the discover section: a TabLayout over a ViewPager with three child fragments (video,
 * status list, live), plus a start-live button. Selecting a tab updates the static
 * currentPageIndex through DiscoverTabListener. onHiddenChanged forwards visibility changes only
 * to the fragment at that index, then notifies the registered VisibilityListeners. The button asks
 * for the camera permission and, when it is granted, opens the PopRegister flow. onResume checks
 * an "update_ui" preference and, when an UpdateListener is set, moves to the second tab, notifies
 * the listener and removes the flag.
 */
package com.letv.bbs.home;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.letv.bbs.LogHelper;
import com.letv.bbs.R;
import com.letv.bbs.adapter.CommonPagerAdapter;
import com.letv.bbs.base.BaseFragment;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.PopRegister;
import com.letv.bbs.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class DiscoverFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "DiscoverFragment";
    /**
     * Passed to PopRegister as a string page id.
     */
    private static final int PAGE_ID = 1331;
    /**
     * Static, so shared across instances: onViewCreated and DiscoverTabListener write it, and
     * onHiddenChanged reads it.
     */
    public static int currentPageIndex;
    /**
     * With three pages and a limit of 3, every tab's fragment is kept alive once created.
     */
    private static final int OFFSCREEN_LIMIT = 3;
    private String actionUrl;
    private static final int PERMISSION_REQUEST_CODE = 100;

    /**
     * 第一个tab下标，默认为0
     */
    public static final int FIRST_TAB = 0;
    private String[] titles;
    private ArrayList<Class> fragmentClasses;
    private TabLayout tabLayout;
    private FrameLayout contentLayout;
    private ViewPager viewPager;
    CommonPagerAdapter pagerAdapter;
    private PreferencesUtil preferences;

    private UpdateListener updateListener;
    private String actionTitle;
    private List<VisibilityListener> visibilityListeners;
    private View rootView;

    @Override
    public void initView() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is cached and returned again if the view is recreated; onViewCreated
        // still runs each time and builds a new adapter.
        if(rootView == null){
            rootView = inflater.inflate(R.layout.fragment_discover2,null);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initTabs must run before the adapter is built, because the adapter takes titles and
        // fragmentClasses.
        initTabs();
        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        contentLayout = (FrameLayout) (view.findViewById(R.id.contentLayout));

        viewPager.setOffscreenPageLimit(OFFSCREEN_LIMIT);
        pagerAdapter = new CommonPagerAdapter(getChildFragmentManager(), titles, fragmentClasses, context);
        List<Fragment> fragments = pagerAdapter.getFragments();
        // Each non-null fragment the adapter already holds gets initView, and currentPageIndex is
        // reset to the first tab.
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                currentPageIndex = FIRST_TAB;
                ((BaseFragment) fragment).initView();
            }
        }
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(FIRST_TAB,false);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setOnTabSelectedListener(new DiscoverTabListener(this,viewPager));
        preferences = PreferencesUtil.getInstance(getActivity());
        view.findViewById(R.id.iv_discover_botton).setOnClickListener(this);
    }

    /**
     * 设置选中某个tab
     */
    public void selectTab(int index) {
        // Indexes that are negative or not below the tab count are ignored.
        if (index >= FIRST_TAB && index < tabLayout.getTabCount()) {
            viewPager.setCurrentItem(index,false);
        }
    }

    /**
     * 初始化标题
     */
    private void initTabs() {
        // The titles and the three classes below are handed together to CommonPagerAdapter in
        // onViewCreated; the classes are listed in tab order.
        titles = getResources().getStringArray(R.array.discver_titles2);
        fragmentClasses = new ArrayList<>();
        fragmentClasses.add(VideoFragment.class);
        fragmentClasses.add(StatusListFragment.class);
        fragmentClasses.add(LiveFragment.class);
    }

    public View getContentView() {
        return contentLayout;
    }

    public void setCurrentPage(int index) {
        viewPager.setCurrentItem(index,false);
    }

    /** The start-live entry: going live needs the camera, and onRequestPermissionsResult goes on. */
    @Override
    public void onClick(View v) {
        requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        LogHelper.printI(TAG, "onHiddenChanged hidden=" + hidden + ", pageIndex=" + currentPageIndex);
        List<Fragment> fragmentList = pagerAdapter.getFragments();
        // Only the current page hears about the hidden change; an index beyond the list or a null
        // slot is skipped.
        if (fragmentList != null && currentPageIndex < fragmentList.size()) {
            Fragment fragment = fragmentList.get(currentPageIndex);
            if (fragment != null) {
                fragment.onHiddenChanged(hidden);
            }
        }

        if (visibilityListeners != null && !hidden) {
            // Walking backwards lets a listener remove itself during onVisible without another
            // listener being skipped.
            for (int i = visibilityListeners.size() - 1; i >= 0; i--) {
                visibilityListeners.get(i).onVisible();
            }
        }
    }

    public void addVisibilityListener(VisibilityListener listener) {
        if (visibilityListeners == null) {
            visibilityListeners = new ArrayList<VisibilityListener>();
        }

        // Null listeners are ignored; duplicates are not checked, so a listener added twice is
        // notified twice.
        if (listener != null) {
            visibilityListeners.add(listener);
        }
    }

    public void removeVisibilityListener(VisibilityListener listener) {
        if (listener != null && visibilityListeners != null && !visibilityListeners.isEmpty()) {
            visibilityListeners.remove(listener);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // A cancelled request could give an empty array, which counts as not granted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PopRegister popRegister = new PopRegister(getActivity(), String.valueOf(PAGE_ID), actionUrl);
                popRegister.RegisterPop();

            } else {
                // Shows a short toast saying the permission was refused.
                Toast.makeText(getActivity(), "您拒绝了权限", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is removed only after a listener has handled it; with no listener it stays and
        // is checked again on every resume. FIRST_TAB + 1 is index 1, the status list tab in
        // initTabs' order.
        if(!TextUtils.isEmpty(preferences.getString("update_ui",""))){
            LemeLog.printD(TAG, "preferencesUtil:=" + preferences.getString("update_ui",""));
            if(updateListener != null){
                setCurrentPage(FIRST_TAB + 1);
                updateListener.onUpdate();
                preferences.remove("update_ui");
            }
        }
    }
    public void setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }
}
