/*
 * Handles taps on the MultiImageSelectorFragment grid, but acts only on position 0 while the grid
 * adapter shows its camera cell. A tap there shows a toast when SharedState.cameraList already has
 * exactly 8 entries. Otherwise it asks for the CAMERA permission, or opens the camera through the
 * fragment if the permission is already granted.
 */
package com.letv.bbs.home;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;

import com.letv.bbs.utils.SharedState;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.ToastUtils;

class CameraItemClickListener implements AdapterView.OnItemClickListener {

    final MultiImageSelectorFragment fragment;

    CameraItemClickListener(MultiImageSelectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Taps on any other cell, or on any cell while no camera cell is shown, have no effect
        // here.
        if (fragment.imageAdapter.isShowCamera()) {
            if (i == 0) {
                LemeLog.printD("MultiImageSelector", "HelperUtils.carameList" + (SharedState.cameraList == null ? "null" : SharedState.cameraList.size()));
                // Only a size of exactly 8 blocks the camera; for example, 7 entries go on to the
                // permission check.
                if (SharedState.cameraList != null && SharedState.cameraList.size() == 8) {
                    ToastUtils.showText(fragment.getActivity(), "\u6700\u591a\u9009\u53d68\u5f20\u56fe\u7247");
                } else {
                    if (ContextCompat.checkSelfPermission(fragment.getActivity(),
                            Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        LemeLog.printD("TAG", "========\u6743\u9650\u6ca1\u6709\u5f00\u542f=========");
                        // Request code 100 equals the fragment's REQUEST_CAMERA, which its
                        // onRequestPermissionsResult answers by calling openCamera once the
                        // permission is granted.
                        ActivityCompat.requestPermissions(fragment.getActivity(),
                                new String[]{Manifest.permission.CAMERA},
                                100);
                    } else {
                        LemeLog.printD("TAG", "========\u6743\u9650\u6709\u5f00\u542f=========");
                        fragment.openCamera();
                    }

                }

            }
        }
    }
};
