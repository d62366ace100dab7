/*
 * Moves the focus image pager forward one page per message and then queues the next message three
 * seconds later on the holder's scroll handler, so one posted message keeps the cycle going until
 * its messages are removed.
 */
package com.letv.bbs.focus;

import android.os.Handler;
import android.os.Message;

import com.letv.bbs.bean.FocusImages;

import java.util.List;

public class FocusAutoScrollHandler extends Handler {
    private List<FocusImages.FocusImage> images;
    final FocusImageHolder outer;

    public FocusAutoScrollHandler(FocusImageHolder outer, List images) {
        super();
        this.outer = outer;
        this.images = images;
    }

    @Override
    public void handleMessage(Message msg) {
        if (images.size() != 0) {
            // With 3 images and current item 2, (2 + 1) % 3 gives 0, which is the jump back to the
            // first page.
            int nextItem = (outer.viewPager.getCurrentItem() + 1) % images.size();
            // 回到第一张时不使用动画，直接切换
            if (nextItem == 0) {
                outer.viewPager.setCurrentItem(nextItem, false);
            } else {
                outer.viewPager.setCurrentItem(nextItem);
            }
        }

        // Reposts on the holder's current handler, which bind may have replaced, and does so even
        // when the list is empty.
        outer.scrollHandler.sendMessageDelayed(Message.obtain(), 3000);
    }
}
