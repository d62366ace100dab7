/*
 * Binds each live thread to a row with a cover image, a live badge and the author name. The base
 * class supplies the row holder and calls convert for each item.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.base.BaseSingleLayoutAdapter;
import com.letv.bbs.bean.LePaiLiveThreadBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.utils.ViewHolder;

import java.util.List;

/**
 * 乐拍帖列表适配器
 */
public class LiveThreadAdapter extends BaseSingleLayoutAdapter {
    public LiveThreadAdapter(Context context, List list, int layoutRes) {
        super(context, list, layoutRes);
    }

    public LiveThreadAdapter(Context context, int layoutRes) {
        super(context, layoutRes);
    }

    @Override
    public void convert(Context context, ViewHolder holder, Object t, int position) {
        LePaiLiveThreadBean.LePaiLiveThread thread = (LePaiLiveThreadBean.LePaiLiveThread) t;
        ImageView avatar = (ImageView) holder.getView(R.id.avatar_img);
        TextView status = (TextView) holder.getView(R.id.live_status);
        TextView author = (TextView) holder.getView(R.id.author);
        // The cover is the thread's first image when it has any, otherwise the author's avatar.
        // images must be non-null.
        BitmapHelper.displayWithTagCheck(context, thread.images.length==0?thread.avatar:thread.images[0], avatar);
        // Comparing against the literal means a null livestatus hides the badge instead of
        // throwing. Only the exact value "living" shows the badge.
        if ("living".equals(thread.livestatus)) {
            status.setVisibility(View.VISIBLE);
        } else {
            status.setVisibility(View.GONE);
        }
        author.setText(thread.author);
    }
}
