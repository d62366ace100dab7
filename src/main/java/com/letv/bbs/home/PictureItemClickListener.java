/*
 * Opens the full-screen preview for a tapped picture group. The fragment's flat pictures list is
 * copied into SharedState.previewImageList, a static list kept outside the intent. The group
 * position is then turned into the index of that group's first picture in the flat list, and this
 * index goes into the "current" extra as a string.
 */
package com.letv.bbs.home;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.activity.DetailsPagesPreviewActivity;
import com.letv.bbs.adapter.OnItemClickListener;
import com.letv.bbs.bean.UserImagesBean;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.SharedState;

class PictureItemClickListener implements OnItemClickListener {
    final OfficialAccountsPictureListFragment fragment;

    PictureItemClickListener(OfficialAccountsPictureListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int groupPosition) {
        LemeLog.printD("OfficialAccountsPictureListFragment", "onItemClick--> groupPosition : " + groupPosition);
        if (SharedState.previewImageList != null && SharedState.previewImageList.size() > 0) {
            SharedState.previewImageList.clear();
        }
        SharedState.previewImageList.addAll(fragment.pictures);
        // index of the first picture of the clicked group: sum of the image counts of the groups before it
        int picPosition = 0;
        // Example: with group image counts 4, 2 and 5, groupPosition 2 gives picPosition 4 + 2 =
        // 6, which is the seventh picture.
        for (int i = 0; i < groupPosition; i++) {
            picPosition += fragment.adapter.getPictures().get(i).num;
        }
        LemeLog.printD("OfficialAccountsPictureListFragment", "onItemClick--> picPosition : " + picPosition);
        Intent intent = new Intent(fragment.context, DetailsPagesPreviewActivity.class);
        intent.putExtra("grouptype", "preview");
        intent.putExtra("current", String.valueOf(picPosition));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        fragment.startActivity(intent);
    }
}
