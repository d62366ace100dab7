/*
 * Drives the focus area at the top of a feed: an auto-scrolling image pager, a row of indicator
 * dots and a row of quick-entrance buttons. bind compares the new image list with the adapter's
 * list, and only when they differ does it rebuild the dots, reset the pager and refill the
 * entrances. The scroll handler and the page change listener call back into this holder, reading
 * viewPager and scrollHandler and calling selectDot, so these fields are shared state. setupDots
 * runs before setupPager because selectDot reads the dots array that setupDots builds.
 */
package com.letv.bbs.focus;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.adapter.FocusImagePagerAdapter;
import com.letv.bbs.bean.EntranceBean;
import com.letv.bbs.bean.FocusImages;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.utils.DensityUtils;
import com.letv.bbs.widget.HorizontalViewPager;

import java.util.List;

public class FocusImageHolder {
    private static final String TAG = "FocusImgHolder";

    public LinearLayout dotContainer;
    public HorizontalViewPager viewPager;
    public LinearLayout entranceContainer;
    /**
     * Package-visible so that EntranceClickListener can start activities from it.
     */
    Context context;

    private FocusImagePagerAdapter pagerAdapter;
    private View[] dots;
    /**
     * Package-visible so the handler's own messages can be reposted through whichever handler is
     * current.
     */
    FocusAutoScrollHandler scrollHandler;

    public FocusImageHolder(View focusPager, Context context) {
        this.context = context;
        dotContainer = (LinearLayout) focusPager.findViewById(com.letv.bbs.R.id.dot_container);
        viewPager = (HorizontalViewPager) focusPager.findViewById(com.letv.bbs.R.id.focusImagePager);
        entranceContainer = (LinearLayout) focusPager.findViewById(com.letv.bbs.R.id.entrance_container);
    }

    public void bind(List<FocusImages.FocusImage> images, List<EntranceBean.Entrance> entrances) {
        if (scrollHandler == null) {
            // Created on the first bind; a later bind with a different, non-empty images list
            // replaces it below so the wrap-around count follows the current list.
            scrollHandler = new FocusAutoScrollHandler(FocusImageHolder.this, images);
        }

        if (pagerAdapter == null) {
            pagerAdapter = new FocusImagePagerAdapter(context, scrollHandler);
        }

        // Comparison uses equals on the lists, and an equal list skips all rebuilding, so
        // entrances that changed on their own are not redrawn.
        List<FocusImages.FocusImage> myList = pagerAdapter.getImages();
        /**
         * 如果原先的数据为空，或原先的数据不等于要更新的数据
         */
        if (myList == null || myList.isEmpty() || !myList.equals(images)) {
            // An empty list keeps the current handler and adapter. A non-empty one gets a fresh
            // pair, and the old handler's pending messages are dropped first so that two scroll
            // loops do not run at once.
            if (!images.isEmpty()) {
                scrollHandler.removeCallbacksAndMessages(null);
                scrollHandler = new FocusAutoScrollHandler(FocusImageHolder.this, images);
                pagerAdapter = new FocusImagePagerAdapter(context, scrollHandler);
            }
            setupDots(images);
            setupPager(images);
            bindEntrances(entrances);
        }
    }

    /**
     * 渲染快捷入口的视图
     */
    private void bindEntrances(List<EntranceBean.Entrance> entrances) {
        // A null or empty list returns early and leaves the earlier entrance views in place.
        if (entrances == null || entrances.isEmpty()) return;
        entranceContainer.removeAllViews();
        for (int index = 0; index < entrances.size(); index++) {
            // The weight sum equals the entrance count, and each item below has weight 1, so with
            // 4 entrances each one gets a quarter of the width.
            entranceContainer.setWeightSum(entrances.size());

            // 视图的容器
            View entrance = View.inflate(context, com.letv.bbs.R.layout.focus_entrance_item, null);
            ImageView entranceIcon = (ImageView) entrance.findViewById(com.letv.bbs.R.id.entrance_icon);

            TextView entranceTitle = (TextView) entrance.findViewById(com.letv.bbs.R.id.entrance_title);

            EntranceBean.Entrance entranceBean = entrances.get(index);
            if (!TextUtils.isEmpty(entranceBean.image)) {
                // An entrance with no image url leaves the icon view untouched.
                BitmapHelper.display((View) entranceIcon, entranceBean.image);
            }

            entranceTitle.setText(entranceBean.title);
            // 设置布局权重，令各布局平分容器的宽度
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            entrance.setLayoutParams(layoutParams);
            // 设置点击监听
            entrance.setOnClickListener(new EntranceClickListener(this, entranceBean));

            entranceContainer.addView(entrance);
        }
    }

    private void setupPager(List<FocusImages.FocusImage> images) {
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.setImages(images);
        viewPager.setCurrentItem(0);
        // An empty list installs no page listener, because FocusPageChangeListener takes the
        // position modulo the list size.
        if (images.size() != 0) {
            viewPager.setOnPageChangeListener(new FocusPageChangeListener(this, images));
            selectDot(0);
        }

        // Clearing before posting leaves a single pending message and starts a fresh three-second
        // wait.
        scrollHandler.removeCallbacksAndMessages(null);
        scrollHandler.sendMessageDelayed(Message.obtain(), 3000);
    }

    /**
     * Deselects every dot, then selects the one at position; a position at or past the array
     * length selects none.
     */
    void selectDot(int position) {
        for (int i = 0; i < dots.length; i++) {
            dots[i].setSelected(false);
        }
        if (position < dots.length) {
            dots[position].setSelected(true);
        }
    }

    /**
     * Makes one 8dp square dot per image, with a 5dp start margin on every dot but the first so
     * the dots sit 5dp apart.
     */
    private void setupDots(List<FocusImages.FocusImage> images) {
        dotContainer.removeAllViews();
        if (images.size() != 0) {
            dots = new View[images.size()];
            for (int i = 0; i < images.size(); i++) {
                dots[i] = new View(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dip2px(context, 8),
                        DensityUtils.dip2px(context, 8));
                if (i != 0) {
                    layoutParams.setMarginStart(DensityUtils.dip2px(context, 5));
                }
                dots[i].setLayoutParams(layoutParams);
                dots[i].setBackgroundResource(com.letv.bbs.R.drawable.circle_indicator);
                dotContainer.addView(dots[i]);
            }
        }
    }
}
