/*
 * Shows another user's follow and fan lists as two fragment tabs under a TabLayout. onCreate
 * builds the two fragments and their titles into an adapter and binds the pager and tabs to it. It
 * then reads the target user's id and the starting tab from the intent; fragments can get that id
 * through getHisUid. The creation time is recorded last, and both the back button and system back
 * are ignored for 200 ms after it.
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
import com.letv.bbs.home.HisConcernFragment;
import com.letv.bbs.home.HisFansFragment;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.utils.DensityUtils;
import com.letv.bbs.utils.LemeLog;

import java.util.ArrayList;
import java.util.List;

/**
 *他人个人中心Activity
 */
public class HisActivity extends BasePageReportActivity implements View.OnClickListener {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ImageView backButton;
    private HisConcernFragment profileFragment;
    private HisFansFragment postFragment;
    private FollowsFansTabAdapter fragmentAdapter;

    private final String tag = "HisActivity";

    /**
     * Filled in the same order as titles, so index 0 is the concern tab and index 1 the fans tab.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Null until selectTabFromIntent reads the "hisuid" extra, and stays null if that extra is
     * absent.
     */
    private String hisUid;
    //页面创建时间，用于过滤快速点击
    private long lastClickTime = 0;

    @Override
    public void initData() {
        pageTracker = PageCode.HisActivity;
    }

    @Override
    public void initView() {
        currentActivity = this;
    }

    private void requestStoragePermission() {

        profileFragment = new HisConcernFragment();
        postFragment = new HisFansFragment();
        fragments.add(profileFragment);
        fragments.add(postFragment);
        titles.add(getString(R.string.his_concern));
        titles.add(getString(R.string.his_fans));
        fragmentAdapter = new FollowsFansTabAdapter(getSupportFragmentManager(), fragments, titles);
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {

        //此方法需放在在setContentView()之前
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_and_his);

        // Must precede findViews, which hands fragmentAdapter to the pager.
        requestStoragePermission();

        findViews();

        selectTabFromIntent();

        lastClickTime = System.currentTimeMillis();
    }

    private void selectTabFromIntent() {

        if (getIntent() != null) {
            hisUid = getIntent().getStringExtra("hisuid");
            // Defaults to 0; 1 opens the fans tab, and any other value leaves the pager on the
            // page it already shows.
            int tab = getIntent().getIntExtra(IntentKeys.PAGE_TAB, 0);
            if (tab == 0) {
                viewPager.setCurrentItem(0);
            } else if (tab == 1) {
                viewPager.setCurrentItem(1);
            }
        }
    }

    private void findViews() {
        tabLayout = (TabLayout) findViewById(R.id.tablayout_profile);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        backButton = (ImageView) findViewById(R.id.back_button);
        // If the activity is already finishing, the adapter, tab binding and back listener are all
        // skipped.
        if (!isFinishing()) {
            viewPager.setAdapter(fragmentAdapter);
            tabLayout.setupWithViewPager(viewPager);
            backButton.setOnClickListener(this);

            DensityUtils.setTabIndicatorMargin(getApplicationContext(), tabLayout, 20, 20);
        }
    }

    /**
     * 获取他人的Uid
     */
    public String getHisUid() {
        return hisUid;
    }

    /**
     * 返回按钮点击处理
     */
    @Override public void onClick(View v) {
        int id = v.getId();
        if (id == backButton.getId()) {
            // lastClickTime is set only at creation, so this filters taps in the first 200 ms: a
            // tap 150 ms after onCreate is logged and ignored, while one at 250 ms finishes the
            // activity.
            if (System.currentTimeMillis() - lastClickTime > 200) {
                finish();
            } else {
                LemeLog.printI(tag, "monkey test");
            }
        }
    }

    /**
     *简单处理快速点击问题
     */
    @Override public void onBackPressed() {
        // Applies the same 200 ms window as the back button, here to the system back key.
        if (System.currentTimeMillis() - lastClickTime > 200) {
            super.onBackPressed();
        } else {
            LemeLog.printI(tag, "monkey test");
        }
    }
}
