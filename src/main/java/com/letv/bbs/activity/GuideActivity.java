/*
 * Shows the guide as a ViewPager over guideImages, with one dot per image. onCreate sets the
 * layout, then requestStoragePermission attaches the adapter and a page-change listener given this
 * activity, builds the dots and selects the first. indicatorViews is sized from guideImages when
 * the object is constructed, so the two arrays have the same length; with the current empty array
 * no dots are made, and selectIndicator(0) selects none because 0 is not below 0. Leaving with
 * back resets the ReportDispatcher.
 */
package com.letv.bbs.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.letv.bbs.R;
import com.letv.bbs.adapter.GuidePagerAdapter;
import com.letv.bbs.base.BasePageReportActivity;
import com.letv.bbs.report.PageCode;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.utils.DensityUtils;

/**
 *引导页Activity
 */
public class GuideActivity extends BasePageReportActivity {

    private static final String tag = "GuideActivity";
    //ViewPager实现页面切换
    private ViewPager viewPager;
    //显示指示器的小圆点
    private LinearLayout indicatorLayout;
    //适配器
    GuidePagerAdapter guideAdapter;
    //引导图图片
    private int[] guideImages = new int[0];
    //指示器对应的View
    private View[] indicatorViews = new View[guideImages.length];

    @Override
    public void initData() {
        pageTracker = PageCode.GuideActivity;
    }

    @Override
    public void initView() {
        currentActivity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_guide);

        requestStoragePermission();
    }

    /**
     * 获取组件
     */
    private void requestStoragePermission() {
        //获取要控制的ViewPager
        viewPager = (ViewPager) findViewById(R.id.viewpager_guide);
        //获取指示器容器
        indicatorLayout = (LinearLayout) findViewById(R.id.indicator_layout);
        //创建适配器
        guideAdapter = new GuidePagerAdapter(guideImages, this);
        viewPager.setAdapter(guideAdapter);
        viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));

        //创建指示器圆点
        createIndicators();
        //选中指示器
        this.selectIndicator(0);
    }

    /**
     * 创建指示器圆点
     */
    private void createIndicators() {

        // For 3 images this makes three 8dp dots, the second and third each with an 8dp start
        // margin.
        for (int i = 0; i < guideImages.length; ++i) {
            indicatorViews[i] = new View(getApplicationContext());
            indicatorViews[i].setBackgroundResource(R.drawable.base_drawable_indicator);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                DensityUtils.dip2px(getApplicationContext(), 8.0F), DensityUtils.dip2px(getApplicationContext(), 8.0F));
            if (i != 0) {
                // A start margin rather than a left margin, so the spacing follows right-to-left
                // layouts.
                lp.setMarginStart(DensityUtils.dip2px(getApplicationContext(), 8.0F));
            }
            indicatorViews[i].setLayoutParams(lp);
            indicatorLayout.addView(indicatorViews[i]);
        }
    }

    /**
     * 选中指定页面对应的指示器
     *
     * @param index 页面索引
     */
    public void selectIndicator(int index) {
        // All dots are cleared first so only one stays selected. An index past the last dot
        // selects none.
        for (int i = 0; i < indicatorViews.length; ++i) {
            indicatorViews[i].setSelected(false);
        }
        // A negative index passes this check and throws ArrayIndexOutOfBoundsException.
        if (index < indicatorViews.length) {
            indicatorViews[index].setSelected(true);
        }
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling has started finishing the activity.
        ReportDispatcher.getInstance(getApplicationContext())
            .reset();
    }
}
