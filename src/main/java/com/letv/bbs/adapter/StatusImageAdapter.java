package com.letv.bbs.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.letv.bbs.R;
import com.letv.bbs.base.BaseSingleLayoutAdapter;
import com.letv.bbs.bean.StatusListBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.utils.ViewHolder;

import java.util.List;

/**
 * Shows only the first image of each status item.
 */
public class StatusImageAdapter extends BaseSingleLayoutAdapter {

    public StatusImageAdapter(Context context, List items, int layoutId) {
        super(context, items, layoutId);
    }

    public StatusImageAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(Context context, ViewHolder holder, Object item,
                        int position) {
        final StatusListBean.StatusList feedback = (StatusListBean.StatusList)item;
        ImageView webImageView = ((ImageView) holder.getView(R.id.iv_topic_image));
        // Items with no images clear the view, its pending load and its url tag, so a recycled row
        // does not keep an old picture.
        if(feedback.images != null && feedback.images.length > 0){
            BitmapHelper.displayWithTagCheck(this.context, feedback.images[0], webImageView);
        } else {
            BitmapHelper.clearWithTagCheck(context, webImageView);
        }
    }

}
