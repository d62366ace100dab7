/*
 * Handles taps on the comment image grid. The tile just past the selected images acts as an add
 * button that checks storage permission. Any other tile opens PreviewActivity on the uploaded
 * images, starting at the tapped one.
 */
package com.letv.bbs.activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;

import com.letv.bbs.utils.SharedState;
import com.letv.bbs.utils.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

class LeparCommentItemClickListener implements AdapterView.OnItemClickListener {
    final LeparCommentActivity activity;
    LeparCommentItemClickListener(LeparCommentActivity activity) {
        this.activity = activity;
    }
    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The add tile sits at index selectedImages.size(): with 2 images selected, position 2 is
        // the add tile. A throttled fast second tap there falls through to the preview branch,
        // which opens a preview only if the position is below the uploaded-path count.
        if (position == activity.selectedImages.size() && !ClickThrottle.isFastDoubleClick()) {
            if (ContextCompat.checkSelfPermission(activity, READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Request code 101 is the value the activity's permission-result callback receives
                // for this request.
                ActivityCompat.requestPermissions(activity, new String[]{READ_EXTERNAL_STORAGE}, 101);
            } else {
                activity.requestStoragePermission();
            }
        } else {
            List<String> images = activity.imageUploader.getUploadedPaths();
            if (position >= 0 && position < images.size()) {
                Intent intent = new Intent(activity, PreviewActivity.class);
                // The index map is filled before it is shared, so the preview can look up each
                // path by position. Entries left from an earlier, longer list are not removed.
                for (int i = 0; i < images.size(); i++) {
                    activity.imageIndexMap.put(i, images.get(i));
                }
                SharedState.indexedImages = activity.imageIndexMap;
                intent.putExtra("arg2", position);
                intent.putExtra("image", "replaygridview");
                // The cast requires getUploadedPaths to return an ArrayList.
                intent.putStringArrayListExtra("imageList", (ArrayList<String>) images);
                activity.startActivity(intent);
            }
        }
    }
}
