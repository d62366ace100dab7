/*
 * Applies network results to SlidePictureDetalisActivity on the handler's thread, keyed by
 * msg.what. A message with what 1 carries the comment list posted by SlidePictureCommentsCallback;
 * what 2 carries the StatusShow posted by SlidePictureDetailCallback. Case 2 stores the status on
 * the activity, where the comment callbacks and the delete listener later read it. It then fills
 * the image grid, avatar, frame, name, text, time, product, more button and comment count. Most
 * optional fields are set only when present, so missing ones keep what the views already showed.
 */
package com.letv.bbs.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.letv.bbs.adapter.AvatarGridAdapter;
import com.letv.bbs.bean.StatusCommentsBean.StatusComments;
import com.letv.bbs.bean.StatusShowBean.StatusShow;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.utils.DateUtils;

import java.util.List;

class SlidePictureDetailHandler extends Handler {

    final SlidePictureDetalisActivity activity;
    SlidePictureDetailHandler(SlidePictureDetalisActivity activity){
        this.activity=activity;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // A null list is stored but not appended, so the adapter keeps its current rows.
                activity.comments = (List<StatusComments>) msg.obj;
                if (activity.comments != null) {
                    activity.adapter.appendComments(activity.comments);
                }
                break;
            case 2:
                // A response without a StatusShow is ignored; every later step dereferences it
                // without a check.
                if (msg.obj == null) {
                    break;
                }
                activity.statusShow = (StatusShow) msg.obj;
                // The grid gets a new adapter only when there is at least one image; with none it
                // keeps whatever adapter it had.
                if (activity.statusShow.images != null && activity.statusShow.images.length > 0) {
                    activity.imageAdapter = new AvatarGridAdapter(activity.statusShow.images, activity.getApplicationContext());
                    activity.imageGrid.setAdapter(activity.imageAdapter);
                }
                if (!TextUtils.isEmpty(activity.statusShow.avatar)) {
                    BitmapHelper.glideDisplay(activity.getApplicationContext(),activity.statusShow.avatar, activity.authorAvatar);
                }
                if (! TextUtils.isEmpty(activity.statusShow.avatar_frame)) {
                    BitmapHelper.displayWithTagCheck(activity.getApplicationContext(),activity.statusShow.avatar_frame, activity.headerImage);
                }
                if (!TextUtils.isEmpty(activity.statusShow.username)) {
                    activity.authorName.setText(activity.statusShow.username);
                }
                if (!TextUtils.isEmpty(activity.statusShow.message)) {
                    activity.contentView.setText(activity.statusShow.message);
                    activity.contentView.setVisibility(View.VISIBLE);
                } else {
                    // Unlike the other fields, an empty message hides the text view instead of
                    // leaving it as it was.
                    activity.contentView.setVisibility(View.GONE);
                }
                // The status year and the current year are both formatted as "yyyy". Equal years
                // show "MM-dd HH:mm", e.g. "03-14 09:30"; other years call formatTimestamp with a
                // null pattern, so DateUtils picks the format.
                if (!TextUtils.isEmpty(activity.statusShow.timestamp)) {
                    String stampData = DateUtils.formatTimestamp(activity.statusShow.timestamp, "yyyy");
                    String date = DateUtils.formatTimestamp(DateUtils.nowSecondsString(), "yyyy");
                    if (TextUtils.equals(stampData, date)) {
                        activity.timeView.setText(DateUtils.formatTimestamp(activity.statusShow.timestamp, "MM-dd HH:mm"));
                    } else {
                        activity.timeView.setText(DateUtils.formatTimestamp(activity.statusShow.timestamp,
                                null));
                    }
                }
                if (!TextUtils.isEmpty(activity.statusShow.product)) {
                    activity.statusView.setText(activity.statusShow.product);
                }
                // moreButton is only ever made visible here, never hidden, so with allowdel false
                // it stays as the layout set it.
                if (activity.statusShow.allowdel) {
                    activity.moreButton.setVisibility(View.VISIBLE);
                }
                // comments is shown unparsed in parentheses; the comment callbacks later increment
                // this same string.
                activity.scoreView.setText("(" + activity.statusShow.comments + ")");
                break;
        }
    }
}
