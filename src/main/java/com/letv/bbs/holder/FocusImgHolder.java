/*
 * Binds the home page's header: a pager of focus images with a row of indicator dots, and a row of
 * entrance links. initView builds the dots first, then the pager, then the entrances. The dots
 * must exist before the pager code selects one. One MyHandler is created on the first bind and
 * kept. It posts a message to itself every 3 seconds to move the pager on, and the attach listener
 * pauses that loop while the pager is off screen. historyImageList keeps the first non-empty image
 * list, so isSameViewPager can compare a new list against it by url.
 */
package com.letv.bbs.holder;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.adapter.HomePagerApater;
import com.letv.bbs.bean.EntranceBean;
import com.letv.bbs.bean.FocusImages;
import com.letv.bbs.bitmap.BitmapHelp;
import com.letv.bbs.utils.DataReportUtil;
import com.letv.bbs.utils.DensityUtils;
import com.letv.bbs.utils.UmengReportUtil;
import com.letv.bbs.widget.HorizontalViewPager;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

public class FocusImgHolder {
    private Context mContext;
    public HorizontalViewPager vp_images;
    public LinearLayout ll_dot;
    public LinearLayout ll_entr;
    private HomePagerApater mPagerApater;
    /**
     * One indicator view per image, in image order; it is rebuilt by initDots only when the list
     * is non-empty.
     */
    private View[] dots;
    private BitmapUtils bitmapUtils;
    /**
     * Set once, from the first non-empty list passed to initViewPager, and not replaced
     * afterwards.
     */
    private List<FocusImages.FocusImage> historyImageList;
    /**
     * Shared by the pager adapter, the attach listener and its own rescheduling; null until the
     * first initViewPager.
     */
    private MyHandler mHandler;

    public FocusImgHolder(View convertView,Context context) {
        ll_dot = (LinearLayout) convertView.findViewById(R.id.ll_dot);
        vp_images = (HorizontalViewPager) convertView.findViewById(R.id.vp_images);
        ll_entr = (LinearLayout) convertView.findViewById(R.id.ll_entr);
        mContext=context;
        bitmapUtils= BitmapHelp.getBitmapUtils();
        // The auto scroll runs only while the pager is in a window: it stops when the screen
        // closes and starts again when the pager is shown again.
        vp_images.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The pager can be attached before initView has run, when no handler exists yet.
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(null);
                    // Clearing first leaves exactly one pending tick; without it each attach would
                    // start another chain and the pages would advance faster.
                    mHandler.sendMessageDelayed(Message.obtain(), 3000);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(null);
                }
            }
        });

    }

    /**
     * Order matters: initViewPager calls setDotState(0), which indexes the dots array that
     * initDots fills.
     */
    public void initView(List<FocusImages.FocusImage> imageList, List<EntranceBean.Entrance> entranceList) {
        initDots(imageList);
        initViewPager(imageList);
        initEntrance(entranceList);

    }

    /**
     * Old entries are removed first so repeated binds do not stack, and a null or empty list
     * leaves the row empty. Each entry gets weight 1 and the weight sum equals the count, so 4
     * entrances each take a quarter of the row.
     */
    private void initEntrance(List<EntranceBean.Entrance> entranceList) {
        ll_entr.removeAllViews();
        if(entranceList==null||entranceList.isEmpty())
            return;
        for (int i=0;i<entranceList.size();i++) {
            ll_entr.setWeightSum(entranceList.size());
            View view = View.inflate(mContext, R.layout.entrance_item_view, null);
            ImageView entr_icon = (ImageView) view.findViewById(R.id.iv_entr_icon);
            TextView entr_title = (TextView) view.findViewById(R.id.tv_entr_title);
            final EntranceBean.Entrance entrance=entranceList.get(i);
            if(!TextUtils.isEmpty(entrance.image)){
                bitmapUtils.display(entr_icon,entrance.image);
            }
            entr_title.setText(entrance.title);
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            params.weight=1;
            view.setLayoutParams(params);
            // A click reports the entrance title to both report utilities, then opens
            // ShowWebActivity in url mode with the entrance's url.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DataReportUtil.getInstance(mContext).uploadHomePageOperateClick(entrance.title);
                    UmengReportUtil.getInstance(mContext).uploadHomePageOperateClick(entrance.title);
                    Intent intent=new Intent(mContext, ShowWebActivity.class);
                    intent.putExtra("show_page", ShowWebActivity.PAGE_URL);
                    intent.putExtra("url",entrance.url);
                    mContext.startActivity(intent);
                }
            });
            ll_entr.addView(view);
        }
    }

    // Advances the focus images every 3 seconds, jumping back to the first without animation.
    public class MyHandler extends Handler {
        /**
         * The list captured at construction supplies the page count for every later tick.
         */
        private List<FocusImages.FocusImage> imageList;
        public MyHandler(List<FocusImages.FocusImage> imageList) {
            this.imageList=imageList;
        }
        @Override
        public void handleMessage(Message msg) {
            // With no images the pager is left alone, but the next tick is still scheduled below.
            if (imageList.size() != 0) {
                // Example with 3 images: from page 2, (2+1)%3 = 0, so it jumps back to page 0
                // without animation; from page 0 it animates to page 1.
                int nextIndex = (vp_images.getCurrentItem() + 1) % imageList.size();
                if (nextIndex == 0) {
                    vp_images.setCurrentItem(nextIndex, false);
                } else {
                    mPagerApater.notifyDataSetChanged();
                    vp_images.setCurrentItem(nextIndex);
                }
            }
            // Rescheduling on every message keeps the 3-second loop running until
            // removeCallbacksAndMessages clears it.
            mHandler.sendMessageDelayed(Message.obtain(), 3000);
        }
    }

    /**
     * Each call builds a new adapter that is handed the shared handler, then restarts the 3-second
     * timer.
     */
    private void initViewPager(final List<FocusImages.FocusImage> imageList) {
        if(mHandler==null)
            mHandler=new MyHandler(imageList);
        mPagerApater = new HomePagerApater(mContext,mHandler);
        mPagerApater.addData(imageList);
        // Only the first non-empty list becomes the history used by isSameViewPager.
        if(historyImageList==null&&imageList.size()>0){
            historyImageList=imageList;
        }
        vp_images.setAdapter(mPagerApater);
        // The page listener and the first dot are set only for a non-empty list, since both index
        // the dots array.
        if(imageList.size()!=0){
            vp_images.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The modulo keeps the selected position inside the dots range.
                    setDotState(position % imageList.size());
                }
            });
            setDotState(0);
        }
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendMessageDelayed(Message.obtain(), 3000);
    }

    /**
     * Clears every dot, then selects one; selectPosition must be below dots.length.
     */
    private void setDotState(int selectPosition) {
        for (int i = 0; i < dots.length; i++) {
            dots[i].setSelected(false);
        }
        dots[selectPosition].setSelected(true);
    }

    /**
     * Dots are 8dp squares with a 5dp gap before every dot but the first, so 3 images give a row
     * 3*8 + 2*5 = 34dp wide.
     */
    private void initDots(List<FocusImages.FocusImage> imageList) {
        ll_dot.removeAllViews();
        if (imageList.size() != 0) {
            dots = new View[imageList.size()];
            for (int i = 0; i < imageList.size(); i++) {
                dots[i] = new View(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dip2px(mContext, 8), DensityUtils
                        .dip2px(mContext, 8));
                if (i != 0) {
                    params.leftMargin = DensityUtils.dip2px(mContext, 5);
                }
                dots[i].setLayoutParams(params);
                dots[i].setBackgroundResource(R.drawable.dot_selector);
                ll_dot.addView(dots[i]);
            }
        }
    }

    /**
     * Returns true only when a history exists and both lists have the same size and equal urls at
     * every index. Without a history it returns false, and [a, b] against [a, c] stops at index 1
     * with false.
     */
    public boolean isSameViewPager(List<FocusImages.FocusImage> imageList) {
        boolean isSame=false;
        if(historyImageList!=null){
            if(imageList.size()==historyImageList.size()){
                for (int i=0;i<imageList.size();i++){
                    if(!imageList.get(i).url.equals(historyImageList.get(i).url))
                        return isSame;
                }
                isSame=true;
            }
        }
        return isSame;
    }
}
