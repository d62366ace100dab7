/*
 * Shows two tabs, follows and fans, over a ViewPager and opens on the tab given by
 * IntentKeys.PAGE_TAB. The user id whose lists are shown is read lazily from the "hisuid" extra by
 * requestStoragePermission and cached in myUid. The fragment order and the title order built in
 * onCreate must match, because the adapter receives them as two parallel lists.
 */
package com.letv.bbs.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.letv.bbs.R;
import com.letv.bbs.adapter.FollowsFansTabAdapter;
import com.letv.bbs.base.BasePageReportActivity;
import com.letv.bbs.constants.IntentKeys;
import com.letv.bbs.home.MyFanFragment;
import com.letv.bbs.home.HisFollowsFragment;
import com.letv.bbs.report.PageCode;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注/粉丝: the signed-in user's follows and fans, the own-profile twin of HisActivity.
 */
public class MyActivity extends BasePageReportActivity implements View.OnClickListener {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ImageView backButton;
    /**
     * Null until requestStoragePermission first finds the extra; the value is then cached for
     * later calls.
     */
    private String myUid;

    @Override
    public void initData() {
        pageTracker = PageCode.MyActivity;
    }

    @Override
    public void initView() {
        currentActivity = this;
    }

    /**
     * The user whose lists are shown; the two fragments read it when they attach.
     */
    public String requestStoragePermission() {
        // The intent is read only while no id is cached; if the extra is absent, the result stays
        // null and the next call reads the intent again.
        if (myUid == null && getIntent() != null) {
            myUid = getIntent().getStringExtra("hisuid");
        }
        return myUid;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_and_his);
        // Fragments and titles are paired by index: 0 is the follows list under his_concern and 1
        // is the fans list under his_fans. PAGE_TAB indexes this same order.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        fragments.add(new HisFollowsFragment());
        fragments.add(new MyFanFragment());
        titles.add(getString(R.string.his_concern));
        titles.add(getString(R.string.his_fans));
        tabLayout = (TabLayout) findViewById(R.id.tablayout_profile);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        backButton = (ImageView) findViewById(R.id.back_button);
        viewPager.setAdapter(new FollowsFansTabAdapter(getSupportFragmentManager(), fragments, titles));
        // The tabs follow the pager's pages, so selecting a tab and swiping the pager stay in
        // step.
        tabLayout.setupWithViewPager(viewPager);
        backButton.setOnClickListener(this);
        if (getIntent() != null) {
            // The first tab is used when the extra is missing, and ViewPager clamps an index
            // beyond the last tab.
            viewPager.setCurrentItem(getIntent().getIntExtra(IntentKeys.PAGE_TAB, 0));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == backButton.getId()) {
            finish();
        }
    }
}
