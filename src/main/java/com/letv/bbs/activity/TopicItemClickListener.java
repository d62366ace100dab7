/*
 * The grid has one extra cell after the pictures, at index imagePaths.size(), which starts
 * checkPermissionAndPick. A picture cell copies every path into tagIdMap by index and publishes
 * the map through SharedState.indexedImages. It then starts PreviewActivity at the tapped position
 * with a copy of the path list.
 */
package com.letv.bbs.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.letv.bbs.utils.SharedState;

import java.util.ArrayList;

/**
 * Picture grid of the editor: the cell after the last picture adds pictures, a picture opens the
 * preview.
 */
class TopicItemClickListener implements AdapterView.OnItemClickListener {

    final TopicCreateActivity activity;

    TopicItemClickListener(TopicCreateActivity createActivity) {
        this.activity = createActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With 3 pictures, position 3 is the add cell and 0 to 2 are pictures; any other position
        // is ignored.
        if (position == activity.imagePaths.size()) {
            activity.checkPermissionAndPick();
        } else if (position >= 0 && position < activity.imagePaths.size()) {
            for (int i = 0; i < activity.imagePaths.size(); i++) {
                activity.tagIdMap.put(i, activity.imagePaths.get(i));
            }
            SharedState.indexedImages = activity.tagIdMap;
            Intent intent = new Intent(activity, PreviewActivity.class);
            intent.putExtra("arg2", position);
            intent.putExtra("image", "replaygridview");
            // A new list, so the preview receives its own copy of the paths.
            intent.putStringArrayListExtra("imageList", new ArrayList<>(activity.imagePaths));
            activity.startActivity(intent);
        }
    }
}
