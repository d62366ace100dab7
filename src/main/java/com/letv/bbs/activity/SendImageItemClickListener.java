/*
 * Handles taps on the send screen's image grid through the activity's path lists, uploader and
 * index map. A tap just past the last image acts as the add cell and runs a storage permission
 * request or, if storage is already granted, the activity's camera check. A tap on an uploaded
 * image publishes an index-to-path map through SharedState and opens PreviewActivity with the
 * position and the path list.
 */
package com.letv.bbs.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;

import com.letv.bbs.utils.SharedState;

import java.util.ArrayList;
import java.util.List;

public class SendImageItemClickListener implements AdapterView.OnItemClickListener {
    final SendActivity activity;

    public SendImageItemClickListener(SendActivity sendActivity) {
        activity = sendActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // A position equal to imagePaths.size() is the trailing add cell; with 3 images, position
        // 3 is the add cell.
        if (arg2 == this.activity.imagePaths.size()) {
            if (ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        101);
            } else {
                activity.checkCameraPermission();
            }
        } else {
            List<String> tmpPaths = activity.imageUploader.getUploadedPaths();
            // Bounds are checked against the uploaded list, not imagePaths, so a position with no
            // uploaded path opens nothing.
            boolean bool_size = (arg2 >= 0);
            boolean bool_right = arg2 < tmpPaths.size();
            if (bool_size & bool_right) {
                Intent intent = new Intent(activity, PreviewActivity.class);
                for (int i = 0; i < tmpPaths.size(); i++) {
                    activity.imageIndexMap.put(i, tmpPaths.get(i));
                }
                SharedState.indexedImages = activity.imageIndexMap;
                intent.putExtra("arg2", arg2);
                intent.putExtra("image", activity.gridTag);
                // The cast needs getUploadedPaths to return an ArrayList; any other List type
                // throws ClassCastException here.
                intent.putStringArrayListExtra("imageList", (ArrayList<String>) tmpPaths);
                activity.startActivity(intent);
            }
        }
    }
}
