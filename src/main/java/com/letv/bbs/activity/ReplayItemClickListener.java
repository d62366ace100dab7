/*
 * Handles taps on ReplayActivity's image grid. The cell right after the listKey entries adds an
 * image: it asks for storage read permission with request code 101, or moves on to the camera
 * permission check if that permission is already granted. Any other in-range position opens
 * PreviewActivity with the uploaded paths, the tapped position and the grid tag.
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
import com.letv.bbs.utils.LemeLog;

import java.util.ArrayList;
import java.util.List;

public class ReplayItemClickListener implements AdapterView.OnItemClickListener {

	final ReplayActivity activity;

	public ReplayItemClickListener(ReplayActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> p1, View v, int actionId, long p4) {
		int xiuSize = activity.listKey.size();
		LemeLog.printI("ReplayActivity", "item onclick, arg2: " + actionId + ", XIUsize: " + xiuSize);
		// With 3 entries in listKey, for example, positions 0–2 are images and position 3 is the
		// add cell.
		if (actionId == xiuSize) {
			// 判断读取SDCard的权限是否存在
			if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				// 请求权限
				ActivityCompat.requestPermissions(activity, new String[] { Manifest.permission.READ_EXTERNAL_STORAGE }, 101);
			} else {
				activity.requestCameraPermission();
			}
			return;
		}
		// 预览的图片
		List<String> pathList = activity.replayUploader.getUploadedPaths();
		// A position outside the uploaded path list only logs an error and opens nothing.
		boolean index = (actionId >= 0) & (actionId < pathList.size());
		if (index) {
			Intent intent = new Intent(activity, PreviewActivity.class);
			for (int i = 0; i < pathList.size(); i++) {
				activity.thumbMap.put(1, pathList.get(i));
			}
			SharedState.indexedImages = activity.thumbMap;
			intent.putExtra("arg2", actionId);
			intent.putExtra("image", activity.gridViewTag);
			// The cast requires getUploadedPaths to return an ArrayList.
			intent.putStringArrayListExtra("imageList", (ArrayList<String>) pathList);
			activity.startActivity(intent);
		} else {
			LemeLog.printE("ReplayActivity", "error item onclick, arg2: " + actionId + ", pathList.size: " + pathList.size());
		}
	}
}
