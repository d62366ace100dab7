/*
 * Network callback that fills AllAttentionAcitivity's tag list with the media items from a
 * MiscMediasBean response. It keeps the adapter and the activity's miscMedias list in step; a
 * failed request changes nothing.
 */
package com.letv.bbs.activity;

import com.letv.bbs.bean.MiscMediasBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;

public
class AllAttentionCallback extends RequestCallBackAdapter<MiscMediasBean>{
    final AllAttentionAcitivity activity;

    public AllAttentionCallback(AllAttentionAcitivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(MiscMediasBean bean){
        final ArrayList<MiscMediasBean.MiscMedias> more
                = bean.data;
        // While the activity's loaded flag is false, the old items are cleared first, so that load
        // replaces them; once the flag is true, further responses append.
        if (!activity.loaded){
            activity.tagAdapter.clear();
            activity.tagAdapter.notifyDataSetChanged();
            activity.miscMedias.clear();
        }
        activity.tagAdapter.appendAll(more);
        activity
                .miscMedias.addAll(more);
    }

    @Override
    public void onFailure(HttpException exception, String msg){

    }
}
