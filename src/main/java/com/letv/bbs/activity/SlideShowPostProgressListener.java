/*
 * Passes a photo removal, with its path and list position, to photoHelper.removeUpload on the post
 * activity.
 */
package com.letv.bbs.activity;

import com.letv.bbs.adapter.OnPhotoDeleteListener;

class SlideShowPostProgressListener implements OnPhotoDeleteListener {
    final SlideShowPostActivity activity;
    SlideShowPostProgressListener(SlideShowPostActivity activity){
        this.activity=activity;
    }

    @Override
    public void onDelete(String path,int position) {
        activity.photoHelper.removeUpload(path,position);
    }
}
