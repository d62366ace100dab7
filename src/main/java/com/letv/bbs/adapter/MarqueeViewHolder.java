/*
 * Looks up the two vertical marquee views of a row, their container and a more button once. Only
 * the top marquee is configured here: it is linked to the bottom one and given a flipping delay of
 * 0.
 */
package com.letv.bbs.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.letv.bbs.ResourceIds;
import com.letv.bbs.widget.UPMarqueeView;

/**
 * 跑马灯项视图
 */
public class MarqueeViewHolder extends RecyclerView.ViewHolder {
    final SameCityAdapter outer;

    View container;

    public UPMarqueeView topMarquee;
    public UPMarqueeView bottomMarquee;
    public View moreButton;

    public MarqueeViewHolder(SameCityAdapter adapter, View view) {
        super(view);
        outer = adapter;
        container = view.findViewById(ResourceIds.id.upview_container);
        topMarquee = (UPMarqueeView) view.findViewById(ResourceIds.id.upview1);
        bottomMarquee = (UPMarqueeView) view.findViewById(ResourceIds.id.upview2);
        moreButton = view.findViewById(ResourceIds.id.more_button);

        topMarquee.setBroadcastAaiable(true);
        topMarquee.setAnotherMarqueen(bottomMarquee);
        topMarquee.setFlippingDelay(0);
    }
}
