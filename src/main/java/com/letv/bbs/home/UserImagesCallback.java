/*
 * Handles the image list answer for OfficialAccountsPictureListFragment. A success hides the empty
 * layout, updates hasMore and adds the new page to both the adapter and the fragment's flat
 * pictures list; when a refresh is pending, both are emptied first. A failure stops the spinner.
 * In both cases, if the adapter is still empty afterwards, an empty or failed state is shown whose
 * click calls loadData again.
 */
package com.letv.bbs.home;

import com.letv.bbs.bean.UserImagesBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.widget.EmptyLayout;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

class UserImagesCallback extends RequestCallBackAdapter<UserImagesBean> {
    final OfficialAccountsPictureListFragment fragment;

    UserImagesCallback(OfficialAccountsPictureListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(UserImagesBean response) {
        fragment.emptyLayout.setLoadState(EmptyLayout.STATE_HIDDEN);
        fragment.emptyLayout.setOnClickListener(null);
        if (response == null || response.data == null) {
            LemeLog.printI("OfficialAccountsPictureListFragment", "UserImagesBean onSuccess return");
            return;
        }
        LemeLog.printI("OfficialAccountsPictureListFragment", "UserImagesBean onSuccess " + response.data);
        List<UserImagesBean.Iageslist> images_list = response.data.images_list;
        // A page with fewer than 12 items ends paging: 8 items give hasMore false, 12 give true.
        if (images_list == null || images_list.size() < 12) {
            fragment.hasMore = false;
        } else {
            fragment.hasMore = true;
        }
        if (images_list != null && !images_list.isEmpty()) {
            int tempMaxtid = images_list.get(images_list.size() - 1).id;
            LemeLog.printI("OfficialAccountsPictureListFragment", "tempMaxtid: " + tempMaxtid);
            LemeLog.printI("OfficialAccountsPictureListFragment", "maxtid: " + fragment.maxTid);
            // The last item's id marks the page. If it equals maxTid, the page was already added
            // and is skipped, and the refreshing flag is left as it is.
            if (tempMaxtid != fragment.maxTid) {
                if (fragment.refreshing) {
                    fragment.pictures.clear();
                    fragment.adapter.clear();
                    fragment.refreshing = false;
                    if (fragment.listener != null) {
                        LemeLog.printI("OfficialAccountsPictureListFragment"
                                , "onSuccess picture list setItemCount: " + fragment.pictures.size());
                        // pictures was just cleared, so this reports a count of 0.
                        fragment.listener.onDimensionChanged(2, fragment.pictures.size());
                    }
                }
                fragment.adapter.addPictures(images_list);
                // The flat preview list grows separately from the grouped list;
                // PictureItemClickListener copies it for the preview screen.
                fragment.pictures.addAll(response.data.images_preview);
                fragment.maxTid = tempMaxtid;
            }
        }
        fragment.refreshLayout.setRefreshing(false);
        if (fragment.adapter.getItemCount() == 0) {
            fragment.emptyLayout.setLoadState(EmptyLayout.STATE_EMPTY);
            fragment.emptyLayout.setOnClickListener(new EmptyRetryClickListener(this));
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LemeLog.printI("OfficialAccountsPictureListFragment", "UserImagesBean onFailure " + error + ", var2: " + msg);
        fragment.refreshLayout.setRefreshing(false);
        // Items already on screen stay; the failed state replaces the list only when nothing is
        // loaded.
        if (fragment.adapter.getItemCount() == 0) {
            fragment.emptyLayout.setLoadState(EmptyLayout.STATE_FAILED);
            fragment.emptyLayout.setOnClickListener(new FailureRetryClickListener(this));
        }
    }

}
